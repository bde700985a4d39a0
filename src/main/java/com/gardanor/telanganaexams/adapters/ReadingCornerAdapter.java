package com.gardanor.telanganaexams.adapters;

import android.content.Context;

/**
 * Rows of reading-corner categories (RCData), shown and tapped as the subject rows are.
 */
public class ReadingCornerAdapter extends ChapterSelectionAdapter {

    public ReadingCornerAdapter(Context context) {
        super(context);
    }
}
