/*
 * Lists the chapters of one exam section and opens ChapterDetailedActivity for the tapped chapter.
 * onCreate reads the section name from the "title" extra and compares it case-insensitively with
 * six section string resources. For the matching section it fills tcList with one RListData per
 * chapter, each pairing the section string with a chapter string. The adapter shows tcList in the
 * order it was built, and the click listener maps a position back into that list and passes the
 * entry under "d". ChapterDetailedActivity then matches the same string pair to pick its request.
 */
package com.gardanor.telanganaexams.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.gardanor.telanganaexams.BookmarkController;
import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.adapters.ChapterSelectionAdapter;
import com.gardanor.telanganaexams.data.api.ApiService;
import com.gardanor.telanganaexams.data.api.ApiServiceManager;
import com.gardanor.telanganaexams.data.model.RListData;
import com.gardanor.telanganaexams.data.persistance.SharedPreference;
import com.gardanor.telanganaexams.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChaptersSelectionActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ChapterSelectionAdapter rListAdapter;

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private BookmarkController bookmarkController;
    private ApiService apiService;

    /**
     * Backing list for the adapter; positions given to the click listener index into it, so its
     * order is the display order.
     */
    private List<RListData> tcList = new ArrayList<>();
    private RListData data;
    SharedPreference sharedPreference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telangana_charithra);

        // Required, because the section checks below call a method on it; it also becomes the
        // toolbar title.
        String title = getIntent().getStringExtra("title");
        Log.d("title", "%%%%%%%" + String.valueOf(title));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.homeback);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        bookmarkController = BookmarkController.getInstance();
        apiService = ApiServiceManager.getInstance().getApiService();

        recyclerView = (RecyclerView) findViewById(R.id.readingcornerrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each section string is read once and used both for the comparison and as the first value
        // of every entry, so the detailed screen compares against exactly the same text.
        String general_studies = getResources().getString(R.string.general_studies);
        String history_culture = getResources().getString(R.string.history_culture);
        String constituancy = getResources().getString(R.string.constituancy);
        String finance_dev = getResources().getString(R.string.finance_dev);
        String society_dev = getResources().getString(R.string.society_dev);
        String tel_movement = getResources().getString(R.string.tel_movement);


        rListAdapter = new ChapterSelectionAdapter(this);

        // A title that matches no section leaves tcList empty, so the list shows no rows and
        // nothing can be clicked.
        if(title.equalsIgnoreCase(general_studies)){
            tcList.add(new RListData(general_studies, getResources().getString(R.string.physics)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.chemistry)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.biology)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.science_tech)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.environment)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.world_geo)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.indian_geo)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.tel_geo)));
            tcList.add(new RListData(general_studies, getResources().getString(R.string.social_rights)));


        }
        else if(title.equalsIgnoreCase(history_culture)){


            tcList.add(new RListData(history_culture, getResources().getString(R.string.indian_history)));
            tcList.add(new RListData(history_culture, getResources().getString(R.string.telangan_history)));


        }
        else if(title.equalsIgnoreCase(constituancy)){


            tcList.add(new RListData(constituancy, getResources().getString(R.string.constitution)));


        }
        else if(title.equalsIgnoreCase(society_dev)){


            tcList.add(new RListData(society_dev, getResources().getString(R.string.socailstructure)));
            tcList.add(new RListData(society_dev, getResources().getString(R.string.socialmovements)));
            tcList.add(new RListData(society_dev, getResources().getString(R.string.telanganasocialproblems)));
            tcList.add(new RListData(society_dev, getResources().getString(R.string.welfareschemes)));


        }

        else if(title.equalsIgnoreCase(finance_dev)){


            tcList.add(new RListData(finance_dev, getResources().getString(R.string.indianeconomy)));
            tcList.add(new RListData(finance_dev, getResources().getString(R.string.telanganaeconomy)));
            tcList.add(new RListData(finance_dev, getResources().getString(R.string.developmentproblems)));


        }
        else if(title.equalsIgnoreCase(tel_movement)){


            tcList.add(new RListData(tel_movement, getResources().getString(R.string.telanganaideology)));
            tcList.add(new RListData(tel_movement, getResources().getString(R.string.telangana71)));
            tcList.add(new RListData(tel_movement, getResources().getString(R.string.telanganaformation)));


        }

        rListAdapter.setData(tcList);

        rListAdapter.setItemClickListener(new ChapterSelectionAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {

                // Looks up the clicked row in tcList. For example, position 0 under general
                // studies yields the physics entry, which ChapterDetailedActivity turns into
                // getPhysicsData.
                data = tcList.get(position);

                Log.d("data","**"+ String.valueOf(data));

                Intent i = new Intent(ChaptersSelectionActivity.this,ChapterDetailedActivity.class);
                // Sent as a Parcelable extra under "d", the key ChapterDetailedActivity reads.
                i.putExtra("d",data);
                startActivity(i);
                // Sets the animation for opening the detailed screen, which plays its own slide
                // transition when it closes.
                overridePendingTransition(R.anim.enter, R.anim.exit);



            }
        });
        // Adds a divider between rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(rListAdapter);

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after the default back handling and finish, so the return slide animation is used
        // for leaving this screen.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
