/*
 * Gives the home screen its toolbar and options menu. Content screens are shown in contentFrame.
 * The reading-corner item swaps ReadingCornerFragment into that frame. The two saved-list items
 * each start their own activity.
 */
package com.gardanor.telanganaexams.activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.fragments.ReadingCornerFragment;

/**
 * The toolbar screen of the home grid: contentFrame holds a screen's content, and the frame
 * notification lies over it for lists opened from within a section. Its menu reaches the reading
 * corner and the saved lists.
 */
public class BaseActivity extends AppCompatActivity implements ReadingCornerFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The toolbar must be the support action bar before the menu is built, or the items
        // inflated in onCreateOptionsMenu have no bar to appear in.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated base_menu visible.
        getMenuInflater().inflate(R.menu.base_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_reading_corner:
                // replace drops whatever fragment held contentFrame. addToBackStack lets Back
                // bring that earlier content back instead of leaving the activity.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentFrame, new ReadingCornerFragment())
                        .addToBackStack(null)
                        .commit();
                return true;
            case R.id.menu_saved_news:
                // The saved lists are separate activities, not fragments in contentFrame, so Back
                // from them returns here with the frame untouched.
                startActivity(new Intent(this, ShowSavedNewsContentActivity.class));
                return true;
            case R.id.menu_saved_reading:
                startActivity(new Intent(this, ShowSavedReadingContentActivity.class));
                return true;
            default:
                // Items not handled here, such as the home button, fall through to the default
                // handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Required by ReadingCornerFragment's listener interface; nothing is done with the Uri.
     */
    @Override
    public void onReadFragmentInteraction(Uri uri) {
    }
}
