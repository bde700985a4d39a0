/*
 * Lists the saved reading posts from DatabaseHandler and opens the tapped one in
 * ReadingSavedCardActivity. It is built the same way as the saved-news list. It uses
 * getAllPostsReading() instead, adds a custom Up icon, and has no empty-state view.
 */
package com.gardanor.telanganaexams.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.adapters.ShowSavedAdapter;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;
import com.gardanor.telanganaexams.utils.DividerItemDecoration;

import java.util.List;

public class ShowSavedReadingContentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ShowSavedAdapter showSavedAdapter;
    private DatabaseHandler db;
    /**
     * Not used by this class's code.
     */
    static final int REQUERST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_saved_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Replaces the default Up arrow with the homeback drawable. It only runs when the
            // toolbar was installed as the action bar.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.homeback);
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_showsaved);
        db = new DatabaseHandler(this);
        // Loaded once in onCreate, so the list stays as it was at creation. There is no empty-list
        // branch, so zero posts simply leaves the RecyclerView blank.
        List<Post> posts = db.getAllPostsReading();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSavedAdapter = new ShowSavedAdapter(this);
        showSavedAdapter.setData(posts);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        showSavedAdapter.setItemClickListener(new ShowSavedAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int postion) {
                Intent i = new Intent(ShowSavedReadingContentActivity.this, ReadingSavedCardActivity.class);
                // The Post at the clicked position travels under "singlePost", the same key the
                // news variant uses.
                i.putExtra("singlePost", showSavedAdapter.getItem(postion));
                startActivity(i);
            }
        });
        recyclerView.setAdapter(showSavedAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Defers to AppCompatActivity and inflates no menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; the superclass decides what each selection, Up included, does.
        return super.onOptionsItemSelected(item);
    }
}
