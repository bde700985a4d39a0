/*
 * Shows one of five job and scheme post lists fetched with Retrofit, picked by the integer
 * argument notification_position. onCreate takes the shared ApiService, and onCreateView reads the
 * index and calls fetchData, which maps it to an endpoint and hands the Call to callToServer.
 * callToServer builds a fresh adapter, switches the view animator to its progress layout and
 * enqueues the request. The callbacks then switch to the list or error layout and store the posts
 * in categoryArrayList. Tapping a row opens NewsCardActivity with that list and the tapped index,
 * and the retry button repeats the same fetch.
 */
package com.gardanor.telanganaexams.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.activites.NewsCardActivity;
import com.gardanor.telanganaexams.adapters.NotificationAdapter;
import com.gardanor.telanganaexams.data.api.ApiService;
import com.gardanor.telanganaexams.data.api.ApiServiceManager;
import com.gardanor.telanganaexams.data.model.JsonModel;
import com.gardanor.telanganaexams.data.model.Post;
import com.gardanor.telanganaexams.utils.DividerItemDecoration;
import com.gardanor.telanganaexams.utils.NetworkUtil;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfEmployeementDynamicFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = LatestUpdatesFragment.class.getSimpleName();
    private ProgressDialog progressDialog;
    private String mParam1;
    private String mParam2;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Holds the posts from the latest response. It starts empty and is replaced, not appended to,
     * so the click handler forwards whatever list the last response stored.
     */
    private List<Post> categoryArrayList = new ArrayList<>();
    /**
     * Hides rather than dismisses, so the same dialog stays in the field and showProgressDialog
     * can show it again.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike the hide above, dismiss ends the dialog for good, which matches the end of the
        // fragment's life.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {

    }

    protected void showProgressDialog() {
        // The dialog is created lazily once and then reused. Its message and touch-outside setting
        // are reapplied on every show, so a tap outside cannot close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void showSuccessMessage(String message) {

    }

    private NotificationAdapter notificationAdapter;

    private RecyclerView recyclerView;
    private ApiService apiService;
    private CustomViewAnimator customViewAnimator;
    /**
     * Stores the two strings under param1 and param2 for onCreate to read back. This bundle has no
     * notification_position, and Bundle.getInt returns 0 for a missing key, so onCreateView then
     * loads the index 0 list.
     */
    public static SelfEmployeementDynamicFragment newInstance(String param1, String param2) {
        SelfEmployeementDynamicFragment fragment = new SelfEmployeementDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is fetched before any view exists because fetchData uses apiService as soon
        // as onCreateView runs.
        apiService = ApiServiceManager.getInstance().getApiService();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The retry listener below captures this index, so a retry requests the same endpoint as
        // the first load.
        int position = getArguments().getInt("notification_position");
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button retryButton = (Button) view.findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData(position);
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The animator and recycler view must be assigned before this call, because callToServer
        // uses both right away.
        fetchData(position);

        return view;
    }

    public void callToServer(final Call call) {

        // Each call installs a new layout manager and a new adapter, so a retry starts from an
        // empty list rather than the old rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationAdapter = new NotificationAdapter(getActivity());
        // This only logs connectivity. The request is enqueued either way, and a call made with no
        // network ends in onFailure.
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
        // Retrofit runs the request off the main thread and, on Android, delivers these callbacks
        // on the main thread, so they can update views directly.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                try {
                    // The list layout is switched in before the body is read. If reading the body
                    // throws, the catch logs the error and shows the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();

                    Log.d("Response", "status" + statusCode);
                    // For a non-2xx status Retrofit's body() returns null, so this line throws and
                    // ends in the catch. The status code above is only logged.
                    categoryArrayList = response.body().getPosts();
                    // notificationAdapter is read from the field when the response arrives, so the
                    // posts go to whichever adapter callToServer installed last.
                    notificationAdapter.setData(categoryArrayList);

                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }

            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });


        // categoryArrayList is read at click time, so a tap sends the list from the latest
        // response together with the tapped index.
        notificationAdapter.setItemClickListener(new NotificationAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                final Intent intent = new Intent(getActivity(), NewsCardActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList) categoryArrayList);
                intent.putExtra("position", position);
                Log.d("NewssFragment"," Position "+position);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // RecyclerView keeps item decorations when its adapter is replaced, so without this check
        // each retry would add another divider.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(notificationAdapter);
    }


    /**
     * Turns the index into a Call that has not yet run, one endpoint for each of 0 to 4. Example:
     * index 2 builds getStateSchemesLoans, and callToServer shows the progress layout until that
     * response arrives.
     */
    public void fetchData(int position){
        Call<JsonModel> call = null;
        if (position == 0) {
            call = apiService.getPrivateJobs();
        } else if (position == 1) {
            call = apiService.getJobmela();
        } else if (position == 2) {
            call = apiService.getStateSchemesLoans();
        } else if (position == 3) {
            call = apiService.getCentralSchemesLoans();
        }
        else if (position == 4) {
            call = apiService.getStartUps();
        }


        // The first load and every retry both pass through this single path, which resets the list
        // and enqueues the request.
        callToServer(call);

    }
}
