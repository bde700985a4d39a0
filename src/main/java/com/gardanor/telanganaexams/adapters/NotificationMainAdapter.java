/*
 * Lists CurrentAffairs items in a RecyclerView using the notification row layout, each row showing
 * the item's name, with no tap handling. The list is passed to the second constructor or to
 * setData, which replaces it and redraws all rows. add appends to the end and reports only the new
 * range, which begins at the previous size.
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

public class NotificationMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CurrentAffairs> data = new ArrayList<>();
    private LayoutInflater inflater;
    final int PARENT = 0;
    //constructor
    public NotificationMainAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    /**
     * Keeps the passed list rather than copying it, so later add calls grow the caller's list.
     */
    public NotificationMainAdapter(Context context, ArrayList<CurrentAffairs> datas) {
        inflater = LayoutInflater.from(context);
        this.data = datas;
    }

    public void setData(List<CurrentAffairs> caData) {
        data = caData;
        notifyDataSetChanged();
    }

    /**
     * Yields null for positions at or past the end instead of throwing.
     */
    private CurrentAffairs getItem(int position) {
        return (position >= data.size()) ? null : data.get(position);
    }

    /**
     * Example: 3 items plus 4 new ones reports positions 3 to 6 as inserted, leaving rows 0 to 2
     * untouched.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notificationmain_item, parent, false);
            return new NotificationMainAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //setup your view holder
        final CurrentAffairs post = getItem(position);
        // The cast holds because onCreateViewHolder returns only this holder type.
        final NotificationMainAdapter.ViewHolder viewHolder = (NotificationMainAdapter.ViewHolder) holder;

        viewHolder.tvTitle.setText(post.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //view holder class
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
