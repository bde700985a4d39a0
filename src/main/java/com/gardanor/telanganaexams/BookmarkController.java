/*
 * Lazily created singleton that stores, removes and looks up Post objects in the local news table.
 * Every call opens a fresh DatabaseHandler on the context from App.getContext, which is null until
 * App.onCreate runs. The save and remove overloads delegate to saveToDatabase and
 * removeFromDatabase, and the list form saves posts one at a time in list order.
 */
package com.gardanor.telanganaexams;

import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;

import java.util.List;

public class BookmarkController {
    private static volatile BookmarkController uniqueInstance;

    public static BookmarkController getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new BookmarkController();
        }
        return uniqueInstance;
    }

    public Post getSavedNews(Post news) {
        return database().getPostNews(news);
    }

    public void saveToDatabase(Post post) {
        database().saveNews(post);
    }

    public void removeFromDatabase(Post post) {
        database().deletePostNews(post);
    }

    /**
     * The news table of the app's database, opened with the application context.
     */
    private DatabaseHandler database() {
        return new DatabaseHandler(App.getContext());
    }

    public void save(Post post) {
        saveToDatabase(post);
    }

    public void remove(Post news) {
        removeFromDatabase(news);
    }

    public void save(final List<Post> newsList) {
        for (Post post : newsList) {
            saveToDatabase(post);
        }
    }

    public boolean isSaved(Post post) {
        return database().isSavedNews(post);
    }

}
