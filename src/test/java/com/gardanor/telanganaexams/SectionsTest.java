package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.gardanor.telanganaexams.activites.MainActivity;
import com.gardanor.telanganaexams.fragments.TabsFragment;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import org.junit.Test;

import java.util.Arrays;

public class SectionsTest extends RunningApp {

    @Test
    public void everyCellListsItsSection() {
        String[] firstRows = {"Exam Calendar 2026 Released", "Current Affairs: 12 January",
                "Indian Rivers and Dams", "Daily Test: Indian Polity 1", "General Science",
                "Practice Test: Reasoning Set 1", "A 90-Day Study Plan for Group II", "ASSC Exam Pattern",
                "TSPSC Syllabus Overview", "Careers After a Degree", "Group 2 Notification 2026",
                "Bank Clerk Openings"};
        MainActivity activity = startMain();
        for (int cell = 0; cell < 12; cell++) {
            Fragment section = openCell(activity, cell);
            Fragment list = section instanceof TabsFragment ? page(section, 0) : section;
            assertEquals("cell " + cell, firstRows[cell], rows(list).get(0));
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void eachTabListsItsOwnCategory() {
        Fragment section = openCell(startMain(), 1);
        TabLayout tabs = section.getView().findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Weekly", tabs.getTabAt(1).getText());
        assertEquals(Arrays.asList("Weekly Roundup & Quiz: Week 2", "Weekly Roundup: Week 3"), rows(page(section, 1)));
    }

    @Test
    public void failedRequestShowsErrorAndRetryFetchesAgain() throws Exception {
        server.stop();
        Fragment list = openCell(startMain(), 0);
        CustomViewAnimator animator = list.getView().findViewById(R.id.view_animator);
        waitFor(() -> animator.getDisplayedChildId() == R.id.error_layout);
        startServer();
        list.getView().findViewById(R.id.btn_retry).performClick();
        assertEquals(Arrays.asList("Exam Calendar 2026 Released", "Admit Cards Available Now"), rows(list));
    }

    @Test
    public void categoryUnknownToServerShowsEmptyList() {
        Fragment list = page(openCell(startMain(), 1), 2);
        CustomViewAnimator animator = list.getView().findViewById(R.id.view_animator);
        waitFor(() -> animator.getDisplayedChildId() == R.id.recycler_view);
        assertEquals(0, ((RecyclerView) list.getView().findViewById(R.id.recycler_view)).getChildCount());
    }
}
