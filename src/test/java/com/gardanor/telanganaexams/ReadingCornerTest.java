/*
 * Drives the reading corner under Robolectric against the content server that RunningApp starts.
 * The menu entry opens a category list, a category opens its subjects, and a subject opens
 * ChapterDetailedActivity, whose pager is filled once its posts arrive. The bookmark menu item
 * saves the shown post through a confirm dialog into DatabaseHandler, and the saved list and card
 * screens show it again. Two tests stop the server: in one the load fails, and in the other a
 * socket that never answers holds the load open, so the spinner and bookmark can be checked in
 * both states. Each next screen is built by hand from the Intent a click recorded, since
 * Robolectric does not start it.
 */
package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardanor.telanganaexams.activites.ChapterDetailedActivity;
import com.gardanor.telanganaexams.activites.ChaptersSelectionActivity;
import com.gardanor.telanganaexams.activites.MainActivity;
import com.gardanor.telanganaexams.activites.ReadingSavedCardActivity;
import com.gardanor.telanganaexams.activites.ShowSavedReadingContentActivity;
import com.gardanor.telanganaexams.data.model.RListData;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;
import com.gardanor.telanganaexams.fragments.ReadingCornerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Arrays;

public class ReadingCornerTest extends RunningApp {

    /**
     * The "d" extra holds General Studies and Physics as an RListData, so every test that uses
     * this intent loads the same subject's posts.
     */
    private static Intent physics() {
        return new Intent(App.getContext(), ChapterDetailedActivity.class)
                .putExtra("d", new RListData("General Studies", "Physics"));
    }

    /**
     * The pager's adapter is set only after the posts arrive, so this polls, idling the main
     * looper each time, until it exists; callers then act on a loaded screen.
     */
    private static ChapterDetailedActivity openPhysics() {
        ChapterDetailedActivity screen = Robolectric.buildActivity(ChapterDetailedActivity.class, physics()).setup().get();
        ViewPager pager = screen.findViewById(R.id.chapter_detail_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return screen;
    }

    /**
     * Checks by title that the newest dialog is the expected confirm dialog, then taps its
     * positive button. It idles the main looper so the save and its toast happen, and returns the
     * newest toast's text for the caller to assert.
     */
    private static String pressOk(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void menuReachesCornerCategorySubjectAndItsCards() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.menu_reading_corner);
        idle();
        Fragment corner = main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertEquals(ReadingCornerFragment.class, corner.getClass());
        // rows() lists only the rows the RecyclerView has laid out, so 6 is what the phone-sized
        // screen shows; the subject list below uses the adapter for its full count.
        assertEquals(6, rows(corner.getView(), R.id.readingcornerrv).size());

        // clickRow only records the Intent the row sends, so the next screen is built from it by
        // hand.
        Intent category = clickRow(main, corner.getView(), R.id.readingcornerrv, 0);
        assertStarts(ChaptersSelectionActivity.class, category);
        ChaptersSelectionActivity subjects = Robolectric.buildActivity(ChaptersSelectionActivity.class, category).setup().get();
        View root = subjects.getWindow().getDecorView();
        assertEquals("Physics", rows(root, R.id.readingcornerrv).get(0));
        // The adapter's count covers every subject, including rows that are not laid out.
        assertEquals(9, ((RecyclerView) root.findViewById(R.id.readingcornerrv)).getAdapter().getItemCount());
        Intent subject = clickRow(subjects, root, R.id.readingcornerrv, 0);
        assertStarts(ChapterDetailedActivity.class, subject);

        ChapterDetailedActivity cards = Robolectric.buildActivity(ChapterDetailedActivity.class, subject).setup().get();
        ViewPager pager = cards.findViewById(R.id.chapter_detail_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void savedPostIsReplacedNotCopiedAndListed() {
        ChapterDetailedActivity screen = openPhysics();
        // The first bookmark shows a dialog titled Save; the second, for the same post, asks to
        // replace it, and afterwards the database must still hold one post, not two.
        shadowOf(screen).clickMenuItem(R.id.menu_bookmark);
        assertEquals("Successfully saved for offline reading", pressOk("Save"));
        shadowOf(screen).clickMenuItem(R.id.menu_bookmark);
        assertEquals("Successfully saved for offline reading", pressOk("Already exists want to replace ?"));
        assertEquals(1, new DatabaseHandler(screen).getAllPostsReading().size());

        // Opened from the home menu of a fresh MainActivity, the saved list must show the single
        // post kept above.
        ShowSavedReadingContentActivity list = openFromMenu(R.id.menu_saved_reading, ShowSavedReadingContentActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals(Arrays.asList("Laws of Motion: Basics"), rows(root, R.id.rv_showsaved));
        Intent card = clickRow(list, root, R.id.rv_showsaved, 0);
        assertStarts(ReadingSavedCardActivity.class, card);
        ReadingSavedCardActivity saved = Robolectric.buildActivity(ReadingSavedCardActivity.class, card).setup().get();
        // Lets the card screen finish filling its views after setup before its title is read.
        idle();
        assertEquals("Laws of Motion: Basics", ((TextView) saved.findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void failedLoadLeavesBookmarkIdleAndUpLeaves() {
        // With the server stopped the load fails; waiting until the spinner closes makes sure the
        // failure is handled before the bookmark is tried.
        server.stop();
        ChapterDetailedActivity screen = Robolectric.buildActivity(ChapterDetailedActivity.class, physics()).setup().get();
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor(() -> !spinner.isShowing());
        shadowOf(screen).clickMenuItem(R.id.menu_bookmark);
        // The newest dialog is still the closed spinner, so tapping bookmark with nothing loaded
        // opened no save dialog.
        assertSame(spinner, ShadowDialog.getLatestDialog());
        // android.R.id.home is the action bar's up button, and it must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingWhileLoadingDismissesSpinner() throws Exception {
        server.stop();
        // A loopback socket on the app's port that never accepts: connections wait in its backlog
        // of 50 and get no answer, so the load stays pending and the spinner stays up.
        try (ServerSocket silent = new ServerSocket(URI.create(App.getContext().getString(R.string.base_url)).getPort(),
                50, InetAddress.getLoopbackAddress())) {
            ActivityController<ChapterDetailedActivity> screen = Robolectric.buildActivity(ChapterDetailedActivity.class, physics()).setup();
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            // Tearing the activity down while the load hangs must close the spinner rather than
            // leave it showing.
            screen.pause().stop().destroy();
            assertFalse(spinner.isShowing());
        }
    }

    @Test
    public void unknownCategoryListsNoSubjects() {
        // The "title" extra picks the category, and no subjects are listed for this one.
        Intent intent = new Intent(App.getContext(), ChaptersSelectionActivity.class).putExtra("title", "Astronomy");
        ChaptersSelectionActivity subjects = Robolectric.buildActivity(ChaptersSelectionActivity.class, intent).setup().get();
        idle();
        // rows() would wait for a first row and time out on an empty list, so this idles once and
        // reads the adapter's count directly.
        assertEquals(0, ((RecyclerView) subjects.findViewById(R.id.readingcornerrv)).getAdapter().getItemCount());
    }
}
