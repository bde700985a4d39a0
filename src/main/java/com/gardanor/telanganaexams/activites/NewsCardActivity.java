/*
 * Shows a list of posts as swipeable cards in a ViewPager and keeps a bookmark toolbar item in
 * step with the card on screen. onCreate reads the posts through readPosts, which subclasses
 * override to supply a single saved post. It then builds the pager with ChapterDetailedActivity's
 * adapter and jumps to the tapped position. Both page changes and bookmark taps call
 * refreshBookmarkIconState. That method reads the shown post from the pager and asks the shared
 * BookmarkController whether it is saved. The bookmark item exists only after onCreateOptionsMenu
 * runs, so the icon stays unset until then.
 */
package com.gardanor.telanganaexams.activites;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.gardanor.telanganaexams.BookmarkController;
import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.model.Post;

import java.util.List;

/**
 * Pages through a list's posts ("data") as cards, opening at "position". The bookmark item saves
 * the shown post to, or removes it from, the saved news.
 */
public class NewsCardActivity extends AppCompatActivity {
    /**
     * Its current item index is the index into posts that getCurrentPost uses.
     */
    private ViewPager viewPager;
    private List<Post> posts;
    /**
     * Null until onCreateOptionsMenu inflates the menu, and stays null when a subclass skips
     * inflating it.
     */
    private MenuItem menuItemBookmark;
    /**
     * The process-wide controller, so a save made on one card screen is seen by every other card
     * and list screen.
     */
    private BookmarkController bookmarkController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_detailed_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.homeback);
        bookmarkController = BookmarkController.getInstance();
        // Must run before the adapter is built, since the adapter is given this same list.
        posts = readPosts();
        viewPager = (ViewPager) findViewById(R.id.chapter_detail_viewpager);
        viewPager.setAdapter(new ChapterDetailedActivity.ViewPagerAdapter(getSupportFragmentManager(), posts));
        // A missing "position" extra opens the first card (index 0).
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        // The listener is added after setCurrentItem, so the jump to the tapped card does not
        // trigger it. The first icon refresh happens in onCreateOptionsMenu instead.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshBookmarkIconState();
            }
        });
    }

    /**
     * Returns the "data" list extra; subclasses override this to supply posts from another extra.
     */
    protected List<Post> readPosts() {
        return getIntent().getParcelableArrayListExtra("data");
    }

    private Post getCurrentPost() {
        // Example: opened with position 1 and not swiped, this returns posts.get(1), the tapped
        // post.
        return posts.get(viewPager.getCurrentItem());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_menu, menu);
        menuItemBookmark = menu.findItem(R.id.menu_bookmark);
        // The pager already shows the opening card here, so the icon matches it from the first
        // frame.
        refreshBookmarkIconState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_bookmark:
                Post post = getCurrentPost();
                // Acts as a toggle: the same item saves an unsaved post and removes a saved one.
                if (bookmarkController.isSaved(post)) {
                    bookmarkController.remove(post);
                    Toast.makeText(this, "Removed from saved news", Toast.LENGTH_SHORT).show();
                } else {
                    bookmarkController.save(post);
                    Toast.makeText(this, "Saved to saved news", Toast.LENGTH_SHORT).show();
                }
                // Redrawn after the change so the icon shows the new saved state immediately.
                refreshBookmarkIconState();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Filled icon when the shown post is saved, outline otherwise.
     */
    private void refreshBookmarkIconState() {
        // Guards the calls that run before the menu exists, and screens that never inflate it.
        if (menuItemBookmark != null) {
            menuItemBookmark.setIcon(bookmarkController.isSaved(getCurrentPost())
                    ? R.drawable.ic_bookmark_black_english : R.drawable.ic_bookmark_border);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the custom slide replaces the default close animation.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
