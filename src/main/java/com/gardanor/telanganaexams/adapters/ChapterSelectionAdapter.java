/*
 * Shows a list of RListData items in a RecyclerView, one row per item with its source text as the
 * title, and reports row taps by position to an ItemClickListener. setData swaps the whole backing
 * list and redraws every row. add grows the list at its end and announces only the new range.
 * onCreateViewHolder inflates the rows, and onBindViewHolder fills them and attaches the tap
 * handler, so setItemClickListener should be called before the user can tap a row.
 */
package com.gardanor.telanganaexams.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.model.RListData;

import java.util.ArrayList;
import java.util.List;

public class ChapterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ImageView likeImageView;
    private List<RListData> data = new ArrayList<>();
    private static String TAG=ChapterSelectionAdapter.class.getSimpleName();
    private ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private Context context;



    public ChapterSelectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later add calls append into that same
     * list.
     */
    public void setData(List<RListData> rListData) {
        data = rListData;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    private RListData getItem(int position) {
        return (position >= data.size()) ? null : data.get(position);
    }

    /**
     * Example: with 5 rows shown and 3 new items, positions 5 to 7 are announced as inserted.
     * Earlier rows keep their positions, so the positions held by their tap handlers stay right.
     */
    public void add(List<RListData> rListData) {
        int position = data.size();
        data.addAll(rListData);
        notifyItemRangeInserted(position, rListData.size());
    }

    public List<RListData> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reading_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //setup your view holder
        final RListData listData = getItem(position);
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvTitle.setText(listData.getSource());

        // The handler captures the position at bind time and is replaced whenever the row is
        // rebound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListener(ChapterSelectionAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClicked(int position);
    }



    //view holder class
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
