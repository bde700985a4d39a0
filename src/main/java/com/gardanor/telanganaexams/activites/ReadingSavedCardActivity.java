package com.gardanor.telanganaexams.activites;

import android.view.Menu;

/**
 * The card of one post saved for offline reading ("singlePost"); it has no bookmark item.
 */
public class ReadingSavedCardActivity extends NewsSavedCardActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
