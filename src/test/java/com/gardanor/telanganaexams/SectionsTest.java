/*
 * Opens each cell of the home grid through RunningApp's helpers and checks the first row each one
 * lists, going into the first tab when the cell is a TabsFragment. Other tests check one tab
 * section's own tabs, and the retry button after the server was down. They also check that every
 * list shows its error view when the server answers each request with an error status. After each
 * cell the test presses back, so the next openCell finds the home grid again.
 */
package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.gardanor.telanganaexams.activites.MainActivity;
import com.gardanor.telanganaexams.fragments.DevelopContentFragment;
import com.gardanor.telanganaexams.fragments.EconomyContentFragment;
import com.gardanor.telanganaexams.fragments.EnvironContentFragment;
import com.gardanor.telanganaexams.fragments.PolityContentFragment;
import com.gardanor.telanganaexams.fragments.SamajContentFragment;
import com.gardanor.telanganaexams.fragments.TabsFragment;
import com.gardanor.telanganaexams.fragments.TsCultureContentFragment;
import com.gardanor.telanganaexams.fragments.TsHistoryContentFragment;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import org.junit.Test;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import contentserver.ContentServer;

public class SectionsTest extends RunningApp {

    @Test
    public void everyCellListsItsSection() {
        // The expected first row for each grid cell, indexed by cell position from 0 to 11.
        String[] firstRows = {"Exam Calendar 2026 Released", "Current Affairs: 12 January",
                "Indian Rivers and Dams", "Daily Test: Indian Polity 1", "General Science",
                "Practice Test: Reasoning Set 1", "A 90-Day Study Plan for Group II", "ASSC Exam Pattern",
                "TSPSC Syllabus Overview", "Careers After a Degree", "Group 2 Notification 2026",
                "Bank Clerk Openings"};
        MainActivity activity = startMain();
        for (int cell = 0; cell < 12; cell++) {
            Fragment section = openCell(activity, cell);
            // A tab section keeps its lists in a pager, so the first tab's page is the list to
            // read.
            Fragment list = section instanceof TabsFragment ? page(section, 0) : section;
            assertEquals("cell " + cell, firstRows[cell], rows(list).get(0));
            // Back returns to the home grid, which openCell needs for the next cell.
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void eachTabListsItsOwnCategory() {
        Fragment section = openCell(startMain(), 1);
        TabLayout tabs = section.getView().findViewById(R.id.tabs);
        // Cell 1 has six tabs; tab 1, titled Weekly, must list only its own two posts, not the
        // posts of the other tabs.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Weekly", tabs.getTabAt(1).getText());
        assertEquals(Arrays.asList("Weekly Roundup & Quiz: Week 2", "Weekly Roundup: Week 3"), rows(page(section, 1)));
    }

    @Test
    public void failedRequestShowsErrorAndRetryFetchesAgain() throws Exception {
        server.stop();
        MainActivity activity = startMain();
        Fragment list = openCell(activity, 0);
        assertShowsError(list);
        // startServer puts a new server on the same port, so the retry has something to reach; the
        // fragment object is the same one and must fetch again by itself.
        startServer();
        list.getView().findViewById(R.id.btn_retry).performClick();
        assertEquals(Arrays.asList("Exam Calendar 2026 Released", "Admit Cards Available Now"), rows(list));

        server.stop();
        // The same failure and retry for cell 6, whose list must recover in the same way.
        Fragment plan = openCell(activity, 6);
        assertShowsError(plan);
        startServer();
        plan.getView().findViewById(R.id.btn_retry).performClick();
        assertEquals("A 90-Day Study Plan for Group II", rows(plan).get(0));
    }

    /**
     * Waits for the animator to switch to the error layout; waitFor throws an AssertionError after
     * about ten seconds if it never does.
     */
    private static void assertShowsError(Fragment list) {
        CustomViewAnimator animator = list.getView().findViewById(R.id.view_animator);
        waitFor(() -> animator.getDisplayedChildId() == R.id.error_layout);
    }

    @Test
    public void errorStatusShowsErrorViewInEveryList() throws Exception {
        server.stop();
        Path empty = Files.write(Files.createTempFile("posts", ".json"), "[]".getBytes());
        server = ContentServer.start(empty, URI.create(App.getContext().getString(R.string.base_url)).getPort());
        MainActivity activity = startMain();
        // Cell 4 is left out here and checked one level down below.
        for (int cell : new int[]{0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11}) {
            Fragment section = openCell(activity, cell);
            assertShowsError(section instanceof TabsFragment ? page(section, 0) : section);
            activity.onBackPressed();
            idle();
        }
        // Touching the first row of cell 4's list, then the first row of the list it puts in
        // R.id.notification, reaches the list that must show the error.
        touchRow(openCell(activity, 4), 0);
        touchRow(activity.getSupportFragmentManager().findFragmentById(R.id.notification), 0);
        assertShowsError(activity.getSupportFragmentManager().findFragmentById(R.id.notification));
        // Each of these content fragments is made with null arguments and put in contentFrame;
        // commitNow creates its view at once, so its animator can be found.
        for (Fragment list : new Fragment[]{DevelopContentFragment.newInstance(null, null),
                EconomyContentFragment.newInstance(null, null), EnvironContentFragment.newInstance(null, null),
                PolityContentFragment.newInstance(null, null), SamajContentFragment.newInstance(null, null),
                TsCultureContentFragment.newInstance(null, null), TsHistoryContentFragment.newInstance(null, null)}) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, list).commitNow();
            assertShowsError(list);
        }
    }
}
