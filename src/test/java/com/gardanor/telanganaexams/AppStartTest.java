/*
 * Start-up checks on top of the RunningApp test base. The first test checks the home grid: twelve
 * labelled cells, a loaded bold font, and a recycled cell view being relabelled. The second test
 * checks that opening a push notification starts the home activity in a new task.
 */
package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gardanor.telanganaexams.activites.MainActivity;
import com.gardanor.telanganaexams.utils.FontUtils;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;

public class AppStartTest extends RunningApp {

    @Test
    public void homeShowsTwelveLabelledSections() {
        GridView grid = startMain().findViewById(R.id.grid);
        // Twelve children means every section cell is laid out, not just some.
        assertEquals(12, grid.getChildCount());
        assertEquals("Latest", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_text)).getText());
        assertEquals("Self Employment", ((TextView) grid.getChildAt(11).findViewById(R.id.grid_text)).getText());
        assertNotNull(FontUtils.getRobotoBold());
        // Position 11 is requested with cell 0's view as the convertView. The adapter must
        // overwrite the recycled label rather than keep "Latest".
        View reused = grid.getAdapter().getView(11, grid.getChildAt(0), grid);
        assertEquals("Self Employment", ((TextView) reused.findViewById(R.id.grid_text)).getText());
    }

    @Test
    public void openedNotificationStartsHome() {
        // Opening goes through the handler OneSignal has been given. The test then checks that the
        // started activity is the home screen.
        OneSignal.handleNotificationOpened(new OSNotificationOpenResult());
        Intent intent = shadowOf(App.getContext()).getNextStartedActivity();
        assertStarts(MainActivity.class, intent);
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
