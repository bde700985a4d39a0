package com.gardanor.telanganaexams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gardanor.telanganaexams.activites.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Runs the app under Robolectric against the content server stand-in and its data file, on the
 * port of the app's base URL setting, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class RunningApp {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(Paths.get("stubs/contentserver/posts.json"),
                URI.create(App.getContext().getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the home grid's cell and returns the fragment it puts in contentFrame. */
    protected static Fragment openCell(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** Waits for the rows of the list under root and returns their titles. */
    protected static List<String> rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    protected static List<String> rows(Fragment fragment) {
        return rows(fragment.getView(), R.id.recycler_view);
    }

    /** Selects a tab of a tab section and returns its page fragment. */
    protected static Fragment page(Fragment tabs, int tab) {
        ViewPager pager = tabs.getView().findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    /** Touches a row as a finger does: down and up on its middle. */
    protected static void touchRow(Fragment fragment, int row) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        View child = list.getChildAt(row);
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks a row of the list under root and returns the screen it starts. */
    protected static Intent clickRow(Activity activity, View root, int id, int row) {
        RecyclerView list = root.findViewById(id);
        list.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks the home menu's entry and opens the screen it starts. */
    protected static <T extends Activity> T openFromMenu(int entry, Class<T> screen) {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertStarts(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
