package com.gardanor.telanganaexams.adapters;

import android.content.Context;

/**
 * The post list's adapter under the name the section lists use.
 */
public class NotificationAdapter extends ListAdapter {

    public NotificationAdapter(Context context) {
        super(context);
    }
}
