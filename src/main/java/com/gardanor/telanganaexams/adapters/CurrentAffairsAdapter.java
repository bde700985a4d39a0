/*
 * Shows a list of CurrentAffairs items in a RecyclerView, one row per item showing its name, with
 * no tap handling. The data comes either from the second constructor or from setData, which
 * replaces the list and redraws all rows. add appends items and announces only the inserted range,
 * which starts at the old size.
 */
package com.gardanor.telanganaexams.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.model.CurrentAffairs;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CurrentAffairs> data = new ArrayList<>();
    private LayoutInflater inflater;
    final int PARENT = 0;
    //constructor
    public CurrentAffairsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    /**
     * Uses the given list directly, so later add calls append into the caller's list.
     */
    public CurrentAffairsAdapter(Context context, ArrayList<CurrentAffairs> datas) {
        inflater = LayoutInflater.from(context);
        this.data = datas;
    }

    public void setData(List<CurrentAffairs> caData) {
        data = caData;
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end give null rather than an exception.
     */
    private CurrentAffairs getItem(int position) {
        return (position >= data.size()) ? null : data.get(position);
    }

    /**
     * Example: with 4 items and 2 more added, positions 4 and 5 are reported as inserted and rows
     * 0 to 3 are not rebound.
     */
    public void add(List<CurrentAffairs> caData) {
        int position = data.size();
        data.addAll(caData);
        notifyItemRangeInserted(position, caData.size());
    }

    public List<CurrentAffairs> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currentaffairs_item, parent, false);
            return new CurrentAffairsAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //setup your view holder
            final CurrentAffairs post = getItem(position);
            // The cast holds since onCreateViewHolder creates only this holder type.
            final CurrentAffairsAdapter.ViewHolder viewHolder = (CurrentAffairsAdapter.ViewHolder) holder;

            viewHolder.tvTitle.setText(post.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //view holder class
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
