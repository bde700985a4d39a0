/*
 * Shows one chapter's study cards in a swipeable pager, with a bookmark action that saves the
 * visible card for offline reading. onCreate reads the RListData extra "d" and picks one
 * ApiService request by matching its two strings against section and chapter resources. loadData
 * runs that request asynchronously behind a spinner, and a response with a body fills posts and
 * installs the pager adapter. Page changes and bookmark taps read the card at the pager's current
 * index and query DatabaseHandler to choose the dialog and the icon, and onDestroy cancels the
 * request and dismisses the spinner.
 */
package com.gardanor.telanganaexams.activites;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.gardanor.telanganaexams.BookmarkController;
import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.api.ApiService;
import com.gardanor.telanganaexams.data.api.ApiServiceManager;
import com.gardanor.telanganaexams.data.model.JsonModel;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.data.model.RListData;
import com.gardanor.telanganaexams.data.persistance.DatabaseHandler;
import com.gardanor.telanganaexams.fragments.ChapterCardFargment;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChapterDetailedActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private static String TAG = ChapterDetailedActivity.class.getSimpleName();
    private ViewPager viewPager;

    private CustomViewAnimator customViewAnimator;

    private BookmarkController bookmarkController;
    private ApiService apiService;
    /**
     * The single request started in onCreate, kept so onDestroy can cancel it.
     */
    private Call<JsonModel> call;
    /**
     * Null until a response with a body arrives, and stays null after a failure or when no chapter
     * matched; the bookmark handler checks this before indexing it.
     */
    private List<Post> posts;
    private ProgressDialog dialog;
    private MenuItem menuItemBookmark;
    /**
     * Local store used for every bookmark read and write on this screen.
     */
    private DatabaseHandler db;
    /**
     * Spinner of the latest loadData call, shared with onDestroy, which dismisses it.
     */
    ProgressDialog pd;

    /**
     * Shows a modal spinner, then enqueues the request. Retrofit on Android delivers both
     * callbacks on the main thread, so the views are touched directly there. Each call replaces
     * pd, so only the latest spinner is reachable from onDestroy.
     */
    public void loadData(Call<JsonModel> postsCall) {

        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage("Please Wait while Loading...");
        pd.show();

         postsCall.enqueue(new retrofit2.Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                Log.d(TAG, "" + response.body());
                JsonModel reading = response.body();
                // error responses carry no body
                if (reading == null) {
                    pd.dismiss();
                    return;
                }
                // The pager pages through exactly this list, so page i is posts.get(i).
                posts = reading.getPosts();
                Log.d(TAG, "Posts" + posts);

                pd.dismiss();
                // The adapter is set only now, so the pager has no pages until data arrives, and
                // getCurrentNewsCard reads the same list the adapter shows.
                viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), posts));
            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {

                // On failure the spinner is dismissed, the pager is left without an adapter and
                // the user is told, unless the screen cancelled the request when it closed.
                pd.dismiss();
                Log.e(TAG, "" + t.getLocalizedMessage());
                if (!call.isCanceled()) {
                    Toast.makeText(ChapterDetailedActivity.this, "unable to load please try later", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_detailed_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.homeback);
        db = new DatabaseHandler(this);
        viewPager = (ViewPager) findViewById(R.id.chapter_detail_viewpager);
        apiService = ApiServiceManager.getInstance().getApiService();
        // The caller passes the chosen entry as a Parcelable extra under "d";
        // ChaptersSelectionActivity builds it from a section string and a chapter string.
        RListData data =getIntent().getParcelableExtra("d");

        // source takes the entry's title and title takes its source. The chain below compares
        // source with section names and title with chapter names, so this pairing must match how
        // ChaptersSelectionActivity builds the entry.
        String source = data.getTitle();
        String title = data.getSource();



       // Both strings are compared case-insensitively with string resources, and the first
       // matching pair picks the endpoint. For example, a general studies entry whose chapter
       // equals the physics string calls getPhysicsData. If no pair matches, no request is made,
       // call stays null and the pager gets no adapter.
       if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.physics))){
           call = apiService.getPhysicsData();
           loadData(call);
       }
      else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.chemistry))){
          call = apiService.getChemistryData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.biology))){
          call = apiService.getBiologyData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.science_tech))){
          call = apiService.getScienceTechData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.environment))){
          call = apiService.getEnvData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.world_geo))){
          call = apiService.getWorldGeoData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.indian_geo))){
          call = apiService.getindianGeoData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.tel_geo))){
          call = apiService.getTelanganaGeoData();
          loadData(call);
      }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.general_studies)) && title.equalsIgnoreCase(getResources().getString(R.string.social_rights))){
          call = apiService.getSocialRightsData();
          loadData(call);
      }


        else if(source.equalsIgnoreCase(getResources().getString(R.string.history_culture)) && title.equalsIgnoreCase(getResources().getString(R.string.indian_history))){
             call =  apiService.getIndianHistoryCultureData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.history_culture)) && title.equalsIgnoreCase(getResources().getString(R.string.telangan_history))){
            call = apiService.getTelanganaHistoryCultureData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.constituancy)) && title.equalsIgnoreCase(getResources().getString(R.string.constitution))){


           call = apiService.getConstitutionData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.society_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.socailstructure))){


            call = apiService.getSocialStructureData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.society_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.socialmovements))){


            call = apiService.getSocialMovementsData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.society_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.telanganasocialproblems))){


            call = apiService.getTelanganaSocialProblemsData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.society_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.welfareschemes))){


            call = apiService.getWelfareSchemesData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.finance_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.indianeconomy))){


            call = apiService.getIndianEconomyData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.finance_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.telanganaeconomy))){


            call = apiService.getTelanganaEconomyData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.finance_dev)) && title.equalsIgnoreCase(getResources().getString(R.string.developmentproblems))){


            call = apiService.getDevProblemsData();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.tel_movement)) && title.equalsIgnoreCase(getResources().getString(R.string.telanganaideology))){


            call = apiService.getTelIdeology();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.tel_movement)) && title.equalsIgnoreCase(getResources().getString(R.string.telangana71))){


            call = apiService.getTel_71();
            loadData(call);
        }
        else if(source.equalsIgnoreCase(getResources().getString(R.string.tel_movement)) && title.equalsIgnoreCase(getResources().getString(R.string.telanganaformation))){
            call = apiService.getTelFormation();
            loadData(call);
        }
        // Runs right after the request is enqueued and before any callback, since callbacks cannot
        // run until onCreate returns. It only sets the starting page, and the adapter installed
        // later starts at page 0.
        viewPager.setCurrentItem(0);
        // Keeps up to two pages on each side of the visible one, so neighbouring cards are built
        // before the user swipes to them.
        viewPager.setOffscreenPageLimit(2);
        // Registers this activity so every page change refreshes the bookmark icon.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Pages over a fixed list of posts, creating one ChapterCardFargment from each post.
     * FragmentStatePagerAdapter may destroy pages far from the current one, keeping only their
     * saved state, and rebuilds them through getItem. The class is static, so it holds no
     * reference to the activity.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Post> data;

        public ViewPagerAdapter(FragmentManager fm, List<Post> data) {
            super(fm);
            this.data = data;

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ChapterCardFargment.create(data.get(position));

        }

    }

    /**
     * Returns the post on the visible page. It needs posts loaded and the pager index inside
     * posts, which holds while the adapter built from posts is installed.
     */
    private Post getCurrentNewsCard() {
        return posts.get(viewPager.getCurrentItem());

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called on every page change, swipes included, so the icon matches the new card.
        refreshBookmarkIconState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.news_menu, menu);
        // Kept for refreshBookmarkIconState, which changes this item's icon; it stays null until
        // the menu is inflated.
        menuItemBookmark = menu.findItem(R.id.menu_bookmark);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_bookmark:
                // Nothing to save while loading, after a failed fetch or for an empty list.
                if (posts == null || posts.isEmpty()) {
                    break;
                }
                // Resolved at the tap: the bookmark acts on whichever card is visible then.
                final Post post = getCurrentNewsCard();

                // A post already stored leads to the replace dialog; otherwise the user is asked
                // to confirm the save.
                if (db.isSavedReading(post)) {
                    showAlertDialog(post);


                } else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setTitle("Save");
                    builder1.setCancelable(true);
                    builder1.setMessage(" save the content for offline reading");
                    builder1.setPositiveButton(
                            "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // Checked again when OK is pressed, because the store may
                                        // have changed while the dialog was open; a save that
                                        // would now duplicate goes to the replace dialog instead.
                                        if (db.isSavedReading(post)) {
                                            showAlertDialog(post);


                                        } else {
                                            db.saveReading(post);
                                            Toast.makeText(ChapterDetailedActivity.this, "Successfully saved for offline reading", Toast.LENGTH_LONG).show();
                                            refreshBookmarkIconState();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(ChapterDetailedActivity.this, "unable to save please try later", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                    builder1.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                // Cancel does nothing beyond the dialog's default dismissal.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                }


                break;

            default:
                return super.onOptionsItemSelected(item);

        }

        // Home and bookmark are consumed here; other items go to the superclass.
        return true;
    }

    /**
     * Asks before overwriting a stored post. On OK, the old copy is deleted before saveReading
     * runs, so the store then holds the new copy. If the copy has disappeared in the meantime, the
     * post is simply saved.
     */
    public void showAlertDialog(final Post post) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ChapterDetailedActivity.this);
        builder1.setTitle("Already exists want to replace ?");
        builder1.setCancelable(true);
        builder1.setMessage("It will replace with existing content");
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            if (db.isSavedReading(post)) {
                                db.deletePostReading(post);
                                db.saveReading(post);


                                Toast.makeText(ChapterDetailedActivity.this, "Successfully saved for offline reading", Toast.LENGTH_LONG).show();
                            } else {

                                db.saveReading(post);
                                Toast.makeText(ChapterDetailedActivity.this, "Successfully saved for offline reading", Toast.LENGTH_LONG).show();
                            }
                            // Runs after either branch so the icon shows the saved state after any
                            // successful save.
                            refreshBookmarkIconState();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ChapterDetailedActivity.this, "unable to save please try later", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * Sets the filled icon when the visible post is stored and the outline icon otherwise. It
     * reads both menuItemBookmark and the current post, so it needs the menu inflated and posts
     * loaded.
     */
    private void refreshBookmarkIconState() {


        if (db.isSavedReading(getCurrentNewsCard())) {
            menuItemBookmark.setIcon(R.drawable.ic_bookmark_black_english);
        } else {
            menuItemBookmark.setIcon(R.drawable.ic_bookmark_border);
        }
    }

    /**
     * A request still in flight is cancelled and its spinner dismissed, so neither outlives the
     * screen.
     */
    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called right after finish, so this animation is used for leaving the screen.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
