/*
 * Walks three levels of lists under home cell 4. Touching a subject puts a topic list in
 * R.id.notification, touching a topic puts that topic's posts there, and clicking a post starts
 * NotificationActivity with it; back then brings TPSCListFragment into the container again. A
 * second test removes the active network after the subjects have loaded. It then checks that both
 * the next list and a retry of the subjects show the error view.
 */
package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.gardanor.telanganaexams.activites.MainActivity;
import com.gardanor.telanganaexams.activites.NotificationActivity;
import com.gardanor.telanganaexams.fragments.TPSCListFragment;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class TpscTest extends RunningApp {

    /**
     * Topic and post lists both appear in the R.id.notification container, so this returns
     * whichever one is there now.
     */
    private static Fragment topicList(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.notification);
    }

    @Test
    public void subjectTopicPostsAndCardJoinUp() {
        MainActivity activity = startMain();
        // The topics of subject row 5 start with Central Policies & Schemes; topic row 1 then
        // lists exactly one post.
        touchRow(openCell(activity, 4), 5);
        assertEquals("Central Policies & Schemes", rows(topicList(activity)).get(0));
        touchRow(topicList(activity), 1);
        assertEquals(Collections.singletonList("National Health Mission"), rows(topicList(activity)));

        // clickRow records the post's Intent, which is built into the card screen; its title must
        // match the post.
        Intent card = clickRow(activity, topicList(activity).getView(), R.id.recycler_view, 0);
        assertStarts(NotificationActivity.class, card);
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, card).setup().get();
        idle();
        assertEquals("National Health Mission", ((TextView) screen.findViewById(R.id.tv_title)).getText());

        // Back on the main activity takes the posts list away, so TPSCListFragment is in the
        // container again.
        activity.onBackPressed();
        idle();
        assertEquals(TPSCListFragment.class, topicList(activity).getClass());
    }

    @Test
    public void offlineSubjectAndTopicListsShowError() {
        MainActivity activity = startMain();
        Fragment subjects = openCell(activity, 4);
        // A null active network reads as offline while the server is still up, so the error below
        // is not caused by a failed request to the server.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        touchRow(subjects, 0);
        // No waitFor here: touchRow already idles the main looper, and the error view must be
        // showing by then.
        assertEquals(R.id.error_layout, ((CustomViewAnimator) topicList(activity).getView().findViewById(R.id.view_animator)).getDisplayedChildId());
        activity.onBackPressed();
        idle();
        // Retry on the subjects list while still offline must keep its error view.
        subjects.getView().findViewById(R.id.btn_retry).performClick();
        assertEquals(R.id.error_layout, ((CustomViewAnimator) subjects.getView().findViewById(R.id.view_animator)).getDisplayedChildId());
    }
}
