/*
 * End-to-end tests of the post card screens, built on the RunningApp helpers. One test opens the
 * Latest list, taps its second post and checks the card shown and paging back. The other bookmarks
 * that card and finds it in the database and the saved news list. It then opens it from there,
 * removes it through the saved card's bookmark, and sees the saved list come back empty.
 */
package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gardanor.telanganaexams.activites.MainActivity;
import com.gardanor.telanganaexams.activites.NewsCardActivity;
import com.gardanor.telanganaexams.activites.NewsSavedCardActivity;
import com.gardanor.telanganaexams.activites.ShowSavedNewsContentActivity;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PostCardTest extends RunningApp {

    /** Opens the Latest list, taps its second post and opens the card screen it starts. */
    private static NewsCardActivity openSecondLatestPost() {
        MainActivity activity = startMain();
        // Cell 0 of the home grid is Latest.
        Fragment list = openCell(activity, 0);
        rows(list);
        // Row index 1 is the second post. The returned intent is the one the list tried to start.
        Intent intent = clickRow(activity, list.getView(), R.id.recycler_view, 1);
        assertStarts(NewsCardActivity.class, intent);
        // The screen is built from that same intent so the "data" and "position" extras reach
        // onCreate.
        NewsCardActivity card = Robolectric.buildActivity(NewsCardActivity.class, intent).setup().get();
        // Lets the pager attach its page fragments before their views are read.
        idle();
        return card;
    }

    private static String shownTitle(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.chapter_detail_viewpager);
        // instantiateItem returns the fragment already attached for the current item, so its view
        // holds the shown title.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    private static int bookmarkIcon(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Compares icons by the drawable resource they were created from, since the drawables
        // themselves differ per call.
        return shadowOf(toolbar.getMenu().findItem(R.id.menu_bookmark).getIcon()).getCreatedFromResId();
    }

    @Test
    public void cardOpensAtTappedPostAndPages() {
        NewsCardActivity card = openSecondLatestPost();
        // The card opens on the tapped index 1, not on the first post.
        assertEquals("Admit Cards Available Now", shownTitle(card));
        ((ViewPager) card.findViewById(R.id.chapter_detail_viewpager)).setCurrentItem(0);
        idle();
        // After paging to index 0, the list's first post is shown.
        assertEquals("Exam Calendar 2026 Released", shownTitle(card));
    }

    @Test
    public void bookmarkSavesToSavedNewsAndRemovesThere() {
        NewsCardActivity card = openSecondLatestPost();
        // The post starts unsaved, so this click saves it.
        shadowOf(card).clickMenuItem(R.id.menu_bookmark);
        assertEquals("Saved to saved news", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_bookmark_black_english, bookmarkIcon(card));
        // Reading straight from DatabaseHandler shows that the bookmark writes to the database.
        List<Post> saved = new DatabaseHandler(card).getAllPostsNews();
        assertEquals(1, saved.size());
        assertEquals("Admit Cards Available Now", saved.get(0).getTitle());

        ShowSavedNewsContentActivity list = openFromMenu(R.id.menu_saved_news, ShowSavedNewsContentActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals("Admit Cards Available Now", rows(root, R.id.rv_showsaved).get(0));
        // Tapping the only saved row must start the single-post card screen.
        Intent savedIntent = clickRow(list, root, R.id.rv_showsaved, 0);
        assertStarts(NewsSavedCardActivity.class, savedIntent);

        NewsSavedCardActivity savedCard = Robolectric.buildActivity(NewsSavedCardActivity.class, savedIntent).setup().get();
        idle();
        assertEquals("Admit Cards Available Now", shownTitle(savedCard));
        // The icon starts filled because the post read back from the database matches the saved
        // one by id.
        assertEquals(R.drawable.ic_bookmark_black_english, bookmarkIcon(savedCard));
        // Because the post is saved, this click removes it and the outline icon returns.
        shadowOf(savedCard).clickMenuItem(R.id.menu_bookmark);
        assertEquals(R.drawable.ic_bookmark_border, bookmarkIcon(savedCard));
        // Checked through the shared controller with the database copy, which matches by id.
        assertFalse(BookmarkController.getInstance().isSaved(saved.get(0)));

        ShowSavedNewsContentActivity reopened = Robolectric.buildActivity(ShowSavedNewsContentActivity.class).setup().get();
        // A new saved news screen, with nothing left saved, shows its empty view.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.empty_view).getVisibility());
    }
}
