package com.gardanor.telanganaexams.adapters;

import android.content.Context;

import com.gardanor.telanganaexams.data.model.Post;

/**
 * The post list's adapter for saved posts; the saved lists hand the tapped post on.
 */
public class ShowSavedAdapter extends ListAdapter {

    public ShowSavedAdapter(Context context) {
        super(context);
    }

    public Post getItem(int position) {
        return getData().get(position);
    }
}
