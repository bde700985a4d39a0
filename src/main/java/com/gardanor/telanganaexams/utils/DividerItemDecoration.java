package com.gardanor.telanganaexams.utils;

import android.content.Context;

/**
 * The support library's list divider, under the name the lists use.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
