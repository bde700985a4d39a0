/*
 * Shows a fixed list of 11 exam subjects and opens the topic list for whichever subject is tapped.
 * onCreateView inflates the shared notification layout and calls fetchData once, and the retry
 * button calls it again. fetchData rebuilds categoryArrayList from string resources only when
 * NetworkUtil reports a connection, otherwise it shows the error layout. It then sets a new
 * adapter and attaches a click listener. A tap passes the zero-based row index as "tpsc_position"
 * to a TPSCListFragment, which uses it to choose that subject's rows and its FIRST_TOPIC offset.
 */
package com.gardanor.telanganaexams.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class TPSCMaterialFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static String TAG = EducationFragment.class.getSimpleName();
  /**
   * Switches the layout between its progress, list and error children by view id.
   */
  private CustomViewAnimator customViewAnimator;
  /**
   * Unlike TPSCListFragment's list, this one is cleared and refilled on every successful fetchData
   * call.
   */
  private List<CurrentAffairs> categoryArrayList = new ArrayList<>();
  /**
   * Created on the first showProgressDialog call and reused after that, so every use first checks
   * for null.
   */
  private ProgressDialog progressDialog;
  /**
   * Replaced by a new adapter on each fetchData call.
   */
  private NotificationMainAdapter currentAffairsAdapter;
  private Context mContext;
  private RecyclerView recyclerView;

  private String mParam1;
  private String mParam2;

  private ApiService apiService;

  /**
   * Hides without releasing, so the same dialog can be shown again. The null check covers a dialog
   * that was never created.
   */
  protected void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.hide();
    }
  }

  /**
   * Dismisses the dialog so its window does not outlive the fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /**
   * Uses the default_error_message string resource as the message.
   */
  protected void showErrorMessage() {
    showErrorMessage(getString(R.string.default_error_message));
  }

  protected void showErrorMessage(String msg) {
  }

  /**
   * The dialog is built against the host activity on first use. The message and the non-cancelable
   * outside touch are applied again on every show.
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
   * Gets the shared ApiService from the ApiServiceManager singleton and copies param1 and param2
   * only when arguments were supplied.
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
   * Needs no arguments, because the subject list is the same for every instance.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_notification_main, container, false);
    customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
    Button tryAgainButton = (Button) view.findViewById(R.id.btn_retry);
    tryAgainButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        fetchData();
      }
    });

    // Must be assigned before fetchData runs, because fetchData sets the layout manager and
    // adapter on it.
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

    fetchData();
    return view;
  }

  /**
   * Safe to call repeatedly from the retry button, because each call clears the rows and builds a
   * new adapter.
   */
  public void fetchData() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    currentAffairsAdapter = new NotificationMainAdapter(getActivity());
    Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));

    // Everything below runs synchronously, so this progress child is replaced before the method
    // returns.
    customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);

    if (NetworkUtil.isConnectedToNetwork(getActivity())) {
      customViewAnimator.setDisplayedChildId(R.id.recycler_view);
      // Clearing first stops a retry after a successful load from appending a second copy of all
      // 11 rows.
      categoryArrayList.clear();
      // Row order decides the tapped index that is passed on. The row with id 1 is index 0, and
      // index 10 (id 11) is the last subject. TPSCListFragment's branches and its FIRST_TOPIC
      // table expect this order, so reordering or inserting rows here changes which topics open.
      categoryArrayList.add(
          new CurrentAffairs(1, getResources().getString(R.string.currentAffairs)));
      categoryArrayList.add(
          new CurrentAffairs(2, getResources().getString(R.string.environament)));
      categoryArrayList.add(new CurrentAffairs(3, getResources().getString(R.string.geography)));
      categoryArrayList.add(
          new CurrentAffairs(4, getResources().getString(R.string.indainculture)));
      categoryArrayList.add(new CurrentAffairs(5, getResources().getString(R.string.tsculture)));
      categoryArrayList.add(
          new CurrentAffairs(6, getResources().getString(R.string.state_central)));
      categoryArrayList.add(new CurrentAffairs(7, getResources().getString(R.string.socaity)));
      categoryArrayList.add(new CurrentAffairs(8, getResources().getString(R.string.tshistory)));
      categoryArrayList.add(
          new CurrentAffairs(9, getResources().getString(R.string.indianpolitics)));
      categoryArrayList.add(
          new CurrentAffairs(10, getResources().getString(R.string.sociaty_development)));
      categoryArrayList.add(new CurrentAffairs(11, getResources().getString(R.string.econame)));
      currentAffairsAdapter.setData(categoryArrayList);
    } else {
      // Offline, the new adapter gets no data and the error child with its retry button is shown.
      customViewAnimator.setDisplayedChildId(R.id.error_layout);
    }
    // Set in both branches, so the RecyclerView always shows the adapter made by the latest call.
    recyclerView.setAdapter(currentAffairsAdapter);

    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext,
        new RecyclerItemClickListener.OnItemClickListener() {
          @Override public void onItemClick(View view, int position) {
            Log.d("CFF", "Fragment replacing and postion clicked is : " + position);
            Bundle bundle = new Bundle();
            // The index is zero-based. Tapping the fourth row, for example, sends 3, which
            // TPSCListFragment reads as its history-and-culture branch with ten rows.
            bundle.putInt("tpsc_position", position);
            Fragment fragment;
            // Every case runs the same back-stack replace of TPSCListFragment into
            // R.id.notification. Back therefore returns to this list.
            switch (position) {
              // For example, tapping the first row sends 0. TPSCListFragment then builds its four
              // rows for that subject and numbers them from FIRST_TOPIC[0] = 0.
              case 0:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 1:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 2:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 3:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 4:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 5:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 6:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 7:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 8:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 9:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              case 10:
                fragment = new TPSCListFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.notification, fragment)
                    .commit();
                break;
              // An index outside 0 to 10 opens nothing, which keeps every index that is passed on
              // within TPSCListFragment's 11-entry FIRST_TOPIC table.
              default:
                break;
            }
          }
        }));
  }
}
