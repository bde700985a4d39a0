/*
 * Lists the news posts saved in the local database and opens one in NewsSavedCardActivity when
 * tapped. onCreate reads the posts once from DatabaseHandler and shows either the list or an
 * empty-state label. It then hands the posts to ShowSavedAdapter, whose click callback sends the
 * chosen Post to the detail screen.
 */
package com.gardanor.telanganaexams.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.adapters.ShowSavedAdapter;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;
import com.gardanor.telanganaexams.utils.DividerItemDecoration;

import java.util.List;

public class ShowSavedNewsContentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ShowSavedAdapter showSavedAdapter;
    private DatabaseHandler db;
    /**
     * Not read anywhere in this class.
     */
    static final int REQUERST_CODE = 1;
    private TextView emptyView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.show_saved_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }


        recyclerView = (RecyclerView) findViewById(R.id.rv_showsaved);
        emptyView = (TextView) findViewById(R.id.empty_view);

        db = new DatabaseHandler(this);

        // getAllPostsNews() is called once, here. Posts saved or removed later do not show until
        // the activity is created again. The result must not be null, since isEmpty() is called on
        // it directly.
        List<Post> posts = db.getAllPostsNews();

        // Logs "true" or "false" under the tag "posts" at error level, whether or not the list is
        // empty.
        Log.e("posts", "" + posts.isEmpty());

        // Exactly one of the list and the empty label is visible. With zero posts the adapter is
        // still built and attached, just hidden.
        if (posts.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showSavedAdapter = new ShowSavedAdapter(this);
        showSavedAdapter.setData(posts);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        showSavedAdapter.setItemClickListener(new ShowSavedAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int postion) {
                Intent i = new Intent(ShowSavedNewsContentActivity.this, NewsSavedCardActivity.class);
                // The adapter maps the clicked position back to its Post. The extra key
                // "singlePost" must match the key the detail activity reads.
                i.putExtra("singlePost", showSavedAdapter.getItem(postion));
                startActivity(i);
            }
        });
        recyclerView.setAdapter(showSavedAdapter);
    }

    /**
     * Adds no menu items of its own and returns the superclass result.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every menu selection, the toolbar's Up arrow included, is handled only by the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
