/*
 * Shows the home screen of category cells and opens the matching content screen when a cell is
 * tapped. onCreate inflates the grid layout into the contentFrame container, which comes from the
 * inherited base layout, and binds a CustomAdapter to the grid. A click listener then maps the
 * tapped cell's position, from 0 to 11, to a newly created fragment. It swaps that fragment into
 * the same contentFrame through a back-stacked transaction, so pressing Back returns to the
 * previous screen.
 */
package com.gardanor.telanganaexams.activites;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.adapters.CustomAdapter;
import com.gardanor.telanganaexams.fragments.AcademicFragment;
import com.gardanor.telanganaexams.fragments.BurningIssuesFragment;
import com.gardanor.telanganaexams.fragments.CompetitiveFragment;
import com.gardanor.telanganaexams.fragments.CurrentAffairsFragment;
import com.gardanor.telanganaexams.fragments.DailyTestFragment;
import com.gardanor.telanganaexams.fragments.EducationFragment;
import com.gardanor.telanganaexams.fragments.GeneralKnowledgeFragment;
import com.gardanor.telanganaexams.fragments.GrandTestModelPapersfragment;
import com.gardanor.telanganaexams.fragments.JobsFragment;
import com.gardanor.telanganaexams.fragments.LatestUpdatesFragment;
import com.gardanor.telanganaexams.fragments.SelfEmployeementFragment;
import com.gardanor.telanganaexams.fragments.TPSCMaterialFragment;

public class MainActivity extends BaseActivity {

    /**
     * Reassigned on every grid click from getSupportFragmentManager(); it holds nothing between
     * clicks that later code depends on.
     */
    private FragmentManager mFragmentManager;
    /**
     * A new transaction is begun for each click because a committed FragmentTransaction cannot be
     * committed again.
     */
    private FragmentTransaction mFragmentTransaction;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInstance returns the app-wide analytics object bound to this activity's context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
        // The grid layout is inflated as a child of contentFrame rather than set as the whole
        // content view, so it sits inside the base activity's surrounding layout.
        getLayoutInflater().inflate(R.layout.activity_main, contentFrame);


        // CustomAdapter decides the order of the grid cells, and the position checks below rely on
        // that order.
        CustomAdapter customAdapter = new CustomAdapter(this);
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customAdapter);

        // Each cell position is tied to one fragment class by the if-checks below. If cells are
        // reordered or added in CustomAdapter, these numbers must be changed to match.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


                // The checks are separate ifs rather than else-ifs, but a click has a single
                // position, so at most one branch runs.
                if (position == 0) {

                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    // replace() removes any fragment already added to contentFrame, for example
                    // one opened by an earlier tap, and adds the new one.
                    mFragmentTransaction.replace(R.id.contentFrame, new LatestUpdatesFragment());
                    // A null back-stack name means the entry is only reachable by popping. Back
                    // undoes this replace and returns to whatever contentFrame showed before.
                    mFragmentTransaction.addToBackStack(null);
                    // commit() schedules the transaction to run later on the main thread rather
                    // than applying it at once.
                    mFragmentTransaction.commit();

                }

                if (position == 1) {

                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new CurrentAffairsFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();


                }
                if (position == 2) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new GeneralKnowledgeFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();

                }
                if (position == 3) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new DailyTestFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                if (position == 4) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new TPSCMaterialFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                if (position == 5) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new GrandTestModelPapersfragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                if (position == 6) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new BurningIssuesFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }if (position == 7) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new AcademicFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                if (position == 8) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new CompetitiveFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                if (position == 9) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new EducationFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                if (position == 10) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new JobsFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
                // Position 11 is the highest position handled. A position of 12 or more matches no
                // branch, so tapping such a cell does nothing.
                if (position == 11) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.contentFrame, new SelfEmployeementFragment());
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }


            }
        });
    }
}
