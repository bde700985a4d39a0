/*
 * Tests the helpers under Robolectric: date formatting, removing favourites by an equal answer,
 * entity-decoded previews, and the database after an upgrade. The favourites test reads its
 * answers from JSON with Gson, as the server's answers are read.
 */
package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardanor.telanganaexams.data.model.JsonModel;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;
import com.gardanor.telanganaexams.data.persistance.SharedPreference;
import com.gardanor.telanganaexams.utils.FormattingHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void postDateFormatsAsMonthAndDayOrNullWhenUnreadable() {
        Post post = new Post();
        // A timestamp in the server's format is expected to come out as the month name and day of
        // month.
        post.setDate("2026-03-05 10:00:00");
        assertEquals("March 5", FormattingHelper.getFormattedDate(post));
        // Text that does not match the server pattern is expected to give null rather than throw.
        post.setDate("5 March");
        assertNull(FormattingHelper.getFormattedDate(post));
    }

    @Test
    public void favouriteIsRemovedByAnEqualAnswer() {
        Gson gson = new Gson();
        // The two answers differ only in their post id, 1 versus 2.
        String first = "{\"status\":\"ok\",\"count\":1,\"posts\":[{\"id\":1}]}";
        SharedPreference preference = new SharedPreference();
        preference.addFavorite(App.getContext(), gson.fromJson(first, JsonModel.class));
        preference.addFavorite(App.getContext(), gson.fromJson("{\"status\":\"ok\",\"count\":1,\"posts\":[{\"id\":2}]}", JsonModel.class));
        // The removed model is a fresh object parsed from the same JSON. It is found only because
        // JsonModel.equals compares status, count and posts, and Post compares ids.
        preference.removeFavorite(App.getContext(), gson.fromJson(first, JsonModel.class));
        assertEquals(1, preference.getFavorites(App.getContext()).size());
        // The answer that remains is the second one, identified by its single post having id 2.
        assertEquals(2, preference.getFavorites(App.getContext()).get(0).getPosts().get(0).getId());
    }

    @Test
    public void previewOfLongTextWithManyEntitiesKeepsItAll() {
        // Eleven 7-character entities make 77 raw characters. The expected preview turns each
        // entity into an apostrophe, keeps all eleven, and adds "...".
        String quotes = "&#8217;&#8217;&#8217;&#8217;&#8217;&#8217;&#8217;&#8217;&#8217;&#8217;&#8217;";
        assertEquals("'''''''''''...", FormattingHelper.formatAmp(quotes));
    }

    @Test
    public void databaseUpgradeLeavesTablesToSaveIn() {
        DatabaseHandler db = new DatabaseHandler(App.getContext());
        // An upgrade from version 1 to 2 must leave the news table usable, checked by saving into
        // it straight afterwards.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        Post post = new Post();
        post.setId(7);
        db.saveNews(post);
        // isSavedNews finds the post by id 7.
        assertTrue(db.isSavedNews(post));
    }
}
