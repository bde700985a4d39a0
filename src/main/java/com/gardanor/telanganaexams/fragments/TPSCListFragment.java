/*
 * Turns one subject index into a list of topic rows and then turns a tapped row into one global
 * topic number. onCreateView reads "tpsc_position" from the arguments and passes it to fetchData,
 * which is also what the retry button runs. fetchData fills categoryArrayList from string
 * resources when NetworkUtil reports a connection and shows the error layout when it does not. It
 * then installs a fresh adapter and a click listener. The click handler adds the row index to the
 * subject's FIRST_TOPIC entry and passes that number as "notification_position" to a new
 * TPSCDynamicListFragment, which it pushes onto the back stack.
 */
package com.gardanor.telanganaexams.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.adapters.NotificationMainAdapter;
import com.gardanor.telanganaexams.adapters.RecyclerItemClickListener;
import com.gardanor.telanganaexams.data.api.ApiService;
import com.gardanor.telanganaexams.data.api.ApiServiceManager;
import com.gardanor.telanganaexams.data.model.CurrentAffairs;
import com.gardanor.telanganaexams.utils.NetworkUtil;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sub-topic list for one subject, chosen by the "tpsc_position" argument. Tapping a row
 * opens TPSCDynamicListFragment on that topic's posts in the R.id.notification container.
 */
public class TPSCListFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static String TAG = EducationFragment.class.getSimpleName();
  /** TPSCDynamicListFragment's entry of each subject's first topic, in TPSCMaterialFragment's order. */
  private static final int[] FIRST_TOPIC = {0, 4, 8, 11, 21, 25, 27, 30, 33, 39, 43};
  /**
   * Switches the layout between its progress, list and error children by view id.
   */
  private CustomViewAnimator customViewAnimator;
  /**
   * Belongs to the fragment instance, not its view. When the view is rebuilt, such as on return
   * through the back stack, fetchData finds the list non-empty and reuses the rows.
   */
  private List<CurrentAffairs> categoryArrayList = new ArrayList<>();
  /**
   * Created on the first showProgressDialog call and reused after that. It is null until then, so
   * every use checks it first.
   */
  private ProgressDialog progressDialog;
  /**
   * Replaced by a new instance on every fetchData call.
   */
  private NotificationMainAdapter currentAffairsAdapter;
  private Context mContext;
  private RecyclerView recyclerView;

  private String mParam1;
  private String mParam2;

  private ApiService apiService;

  /**
   * hide() keeps the dialog object so showProgressDialog can show it again. The null check covers
   * a dialog that was never created.
   */
  protected void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.hide();
    }
  }

  /**
   * dismiss() releases the dialog's window when the fragment goes away. hide() alone would leave
   * it attached to the activity.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /**
   * Falls back to the default_error_message string resource.
   */
  protected void showErrorMessage() {
    showErrorMessage(getString(R.string.default_error_message));
  }

  protected void showErrorMessage(String msg) {
  }

  /**
   * Builds the dialog against the host activity only once. The message and the rule that touching
   * outside does not cancel it are set again on each show.
   */
  protected void showProgressDialog() {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
    }
    progressDialog.setMessage(getString(R.string.loading_message));
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();
  }

  protected void showSuccessMessage(final String string) {
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Gets the shared ApiService from the ApiServiceManager singleton. It reads param1 and param2
   * only when arguments exist, because getArguments() returns null when none were set.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    apiService = ApiServiceManager.getInstance().getApiService();
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

  }

  /**
   * Unlike onCreate, this calls getArguments() without a null check, so the fragment must be
   * created with arguments. If "tpsc_position" is missing, Bundle.getInt returns 0 and the first
   * subject is shown.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Declared final so the retry listener below can capture it.
    final int position = getArguments().getInt("tpsc_position");
    View view = inflater.inflate(R.layout.fragment_notification_main, container, false);
    customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
    Button tryAgainButton = (Button) view.findViewById(R.id.btn_retry);
    tryAgainButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // A retry rebuilds the same subject's list. If the earlier attempt was offline, the list
        // is still empty, so it gets filled now.
        fetchData(position);
      }
    });

    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

    fetchData(position);
    return view;
  }

  /**
   * Rebuilds the layout manager and adapter on each call, so repeated calls from the retry button
   * start from a fresh adapter. The rows themselves are kept in categoryArrayList.
   */
  public void fetchData(int position) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    currentAffairsAdapter = new NotificationMainAdapter(getActivity());
    Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));

    // All the work below is synchronous on the calling thread, so this progress child is replaced
    // before the method returns.
    customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);

    // The rows come only from string resources, yet they are shown only when a connection is
    // reported. Offline, the error child with its retry button is shown instead.
    if (NetworkUtil.isConnectedToNetwork(getActivity())) {
      customViewAnimator.setDisplayedChildId(R.id.recycler_view);
      // The category list is built once per fragment instance
      if (categoryArrayList.size() == 0) {
        // Each branch appends the rows for one subject in display order. A position outside 0 to
        // 10 matches no branch and leaves the list empty.
        if (position == 0) {
          categoryArrayList.add(new CurrentAffairs(1, getResources().getString(R.string.physics)));
          categoryArrayList.add(new CurrentAffairs(2, getResources().getString(R.string.chemistry)));
          categoryArrayList.add(new CurrentAffairs(3, getResources().getString(R.string.biology)));
          categoryArrayList.add(
              new CurrentAffairs(4, getResources().getString(R.string.science_tech)));
        }
        if (position == 1) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.env_issues)));
          categoryArrayList.add(new CurrentAffairs(2, getResources().getString(R.string.disasters)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.indian_diasasters)));
          categoryArrayList.add(
              new CurrentAffairs(4, getResources().getString(R.string.prevention_measure)));
        }

        if (position == 2) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.world_geography)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.indian_geography)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.ts_geography)));
        }
        if (position == 3) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.ancient_indian_history)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.medieval_indian_history)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.modern_indian_history)));
          categoryArrayList.add(
              new CurrentAffairs(4, getResources().getString(R.string.bharat_culture)));
          categoryArrayList.add(
              new CurrentAffairs(5, getResources().getString(R.string.bharat_music)));
          categoryArrayList.add(
              new CurrentAffairs(6, getResources().getString(R.string.bharat_painting)));
          categoryArrayList.add(new CurrentAffairs(7, getResources().getString(R.string.arche)));
          categoryArrayList.add(
              new CurrentAffairs(8, getResources().getString(R.string.classical_dance)));
          categoryArrayList.add(new CurrentAffairs(9, getResources().getString(R.string.religions)));
          categoryArrayList.add(
              new CurrentAffairs(10, getResources().getString(R.string.culture_institutions)));
        }
        if (position == 4) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.cultural_letrature)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.sociatyheritage)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.celebrate_festivals)));
        }
        if (position == 5) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.policies_schemes)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.ts_policies)));
        }
        if (position == 6) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.social_exclusion)));
          categoryArrayList.add(new CurrentAffairs(2, getResources().getString(R.string.problems)));
          categoryArrayList.add(new CurrentAffairs(3, getResources().getString(R.string.schemes)));
        }
        if (position == 7) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.ts_history_1948)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.ts_1948_1970)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.ts_1970_2014)));
        }
        if (position == 8) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.consistution)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.amendments)));
          categoryArrayList.add(new CurrentAffairs(3, getResources().getString(R.string.election)));
          categoryArrayList.add(new CurrentAffairs(4, getResources().getString(R.string.welfare)));
          categoryArrayList.add(new CurrentAffairs(5, getResources().getString(R.string.challeges)));
          categoryArrayList.add(
              new CurrentAffairs(6, getResources().getString(R.string.legalsystem)));
        }
        if (position == 9) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.social_issues)));
          categoryArrayList.add(new CurrentAffairs(2, getResources().getString(R.string.agetations)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.tssocialproblems)));
          categoryArrayList.add(
              new CurrentAffairs(4, getResources().getString(R.string.welfare_schemes)));
        }
        if (position == 10) {
          categoryArrayList.add(
              new CurrentAffairs(1, getResources().getString(R.string.issueschallenges)));
          categoryArrayList.add(
              new CurrentAffairs(2, getResources().getString(R.string.tseconomics)));
          categoryArrayList.add(
              new CurrentAffairs(3, getResources().getString(R.string.changesissues)));
          categoryArrayList.add(new CurrentAffairs(4, getResources().getString(R.string.budget)));
          categoryArrayList.add(new CurrentAffairs(5, getResources().getString(R.string.tsbudget)));
        }
      }
      // Hands the adapter the fragment's own list instance, so the rows survive the adapter being
      // replaced.
      currentAffairsAdapter.setData(categoryArrayList);

    } else {
      // In this branch the new adapter never receives data, so the list behind the error layout
      // has no rows.
      customViewAnimator.setDisplayedChildId(R.id.error_layout);
    }

    // The adapter is set in both branches, so the RecyclerView always holds the adapter made by
    // the latest call.
    recyclerView.setAdapter(currentAffairsAdapter);

    // The listener's handler relies on this fragment's arguments and fragment manager at tap time.
    recyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
          // This position parameter shadows the subject position. TPSCDynamicListFragment numbers
          // the topics of all subjects in one run, so the subject's first entry is added.
          @Override public void onItemClick(View view, int position) {
            Log.d("CFF", "Fragment replacing and postion clicked is : " + position);
            Bundle bundle = new Bundle();
            // Worked example: subject 3 with row 2 tapped gives FIRST_TOPIC[3] + 2 = 11 + 2 = 13.
            bundle.putInt("notification_position", FIRST_TOPIC[getArguments().getInt("tpsc_position")] + position);
            Fragment fragment = new TPSCDynamicListFragment();
            fragment.setArguments(bundle);
            // Replacing R.id.notification with addToBackStack means Back pops
            // TPSCDynamicListFragment and brings this list back. The list then comes back with its
            // rows kept in categoryArrayList.
            FragmentManager manager = getFragmentManager();
            manager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.notification, fragment)
                .commit();
          }
        }));
  }
}
