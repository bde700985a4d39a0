/*
 * Shows Post items in a RecyclerView, one row each with a formatted title and a formatted excerpt,
 * and passes row taps on as positions to an ItemClickListener. setData swaps the whole list and
 * redraws every row, while add extends it and announces only the appended range. Titles pass
 * through FormattingHelper.formatpost and excerpts through FormattingHelper.formatText before
 * display. The listener, registered through setItemClickListener, receives the row's position as
 * of its last binding.
 */
package com.gardanor.telanganaexams.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.utils.FormattingHelper;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Post> data = new ArrayList<>();
    private LayoutInflater inflater;
    final int PARENT = 0;

    //constructor
    public ListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The given list is kept as is, so add appends into it.
     */
    public ListAdapter(Context context, ArrayList<Post> datas) {
        inflater = LayoutInflater.from(context);
        this.data = datas;
    }

    public void setData(List<Post> rPostData) {
        data = rPostData;
        notifyDataSetChanged();
    }

    private Post getItem(int position) {
        return (position >= data.size()) ? null : data.get(position);
    }

    /**
     * Example: 10 posts shown plus 5 fetched gives an insert of positions 10 to 14. Rows 0 to 9
     * are not rebound, and since new items only go at the end, their stored positions stay valid.
     */
    public void add(List<Post> pData) {
        int position = data.size();
        data.addAll(pData);
        notifyItemRangeInserted(position, pData.size());
    }

    public List<Post> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //setup your view holder

        final Post post = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Logs the post each time a row is bound.
        Log.d("Post", "***"+post);

        viewHolder.tvTitle.setText(FormattingHelper.formatpost(post.getTitle()));
        // Both branches show the formatted excerpt; only the non-empty branch also logs the length
        // of the full content and the formatted text.
        if(post.getExcerpt().length() != 0){
        int trimcounter = post.getContent().length();
        Log.d("Post Excerpt", " "+ trimcounter);
            String content = FormattingHelper.formatText(post.getExcerpt());
        Log.d("Excerpt", " "+ content);
            viewHolder.tvContent.setText(content);
        }else {
            String content = FormattingHelper.formatText(post.getExcerpt());
            viewHolder.tvContent.setText(content);
        }

        // The position is captured when the row is bound, and the handler is replaced on every
        // rebind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClicked(position);
            }
        });

        }

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private ListAdapter.ItemClickListener itemClickListener;

    public void setItemClickListener(ListAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    //view holder class
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            tvContent = (TextView) itemView.findViewById(R.id.heading);
        }
    }
}
