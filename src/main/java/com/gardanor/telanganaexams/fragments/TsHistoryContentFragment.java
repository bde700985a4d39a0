/*
 * Shows one list of posts fetched from the server, and is laid out like the culture fragment but
 * with three history requests. An integer "position" from the arguments chooses the request in
 * fetchData, and callToServer enqueues it. The view animator moves between three states: the
 * progress child while loading, the list on success, and the error layout on failure. A retry
 * button repeats the same request. Tapping a row opens NewsCardActivity with the whole fetched
 * list and the row index.
 */
package com.gardanor.telanganaexams.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.gardanor.telanganaexams.activites.NewsCardActivity;
import com.gardanor.telanganaexams.adapters.ListAdapter;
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

public class TsHistoryContentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = CurrentAffairsDynamicFragment.class
            .getSimpleName();
    private String mParam1;
    private String mParam2;
    private ProgressDialog progressDialog;
    private ListAdapter listAdapter;
    private RecyclerView recyclerView;
    private CustomViewAnimator customViewAnimator;
    /**
     * Replaced on each successful reply; the click handler reads the field at tap time, so it gets
     * the newest list.
     */
    private List<Post> categoryArrayList = new ArrayList<>();;
    private ApiService apiService;


    /**
     * Keeps the dialog instance for reuse by showProgressDialog, unlike onDestroy, which releases
     * it.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here because no further show can follow destruction.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {
    }

    protected void showProgressDialog() {
        // One dialog is created on first use and reused afterwards; its message and outside-touch
        // setting are applied again on every show.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void showSuccessMessage(String string) {
    }

    /**
     * Both strings are stored in the arguments Bundle, which survives recreation of the fragment,
     * and are read back in onCreate.
     */
    public static TsHistoryContentFragment newInstance(String param1, String param2) {
        TsHistoryContentFragment fragment = new TsHistoryContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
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

        // Must be set before onCreateView, since that method calls fetchData right away.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bundle.getInt yields 0 for a missing key, so the first request is chosen by default; the
        // retry listener captures this same value.
        int position = getArguments().getInt("position");
        Log.d("trueeeeee","&&&&&"+position);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button btnRetry = (Button) view.findViewById(R.id.btn_retry);
        // Retry repeats the same request, which resets the animator to progress and replaces the
        // adapter.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData(position);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);


        // The request starts during view creation, before the view is attached to its parent.
        fetchData(position);

        return view;
    }

    /**
     * Builds a new adapter, click listener and layout manager on every call, so each retry starts
     * from an empty list until the reply arrives.
     */
    public void callToServer(Call call) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(getActivity());
        // Logs connectivity only; the call is enqueued even without a network, and the resulting
        // IOException reaches onFailure.
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));

        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);

        // On Android, Retrofit delivers these callbacks on the main thread, so they can switch
        // views and update the adapter directly.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {

                try {
                    // The list is switched in before the body is read, so if parsing fails the
                    // catch switches to the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();
                    Log.d("Response", "status" + statusCode);
                    // A non-2xx reply has a null body in Retrofit. The exception is caught below,
                    // which shows the error layout.
                    categoryArrayList = response.body().getPosts();
                    // setAdapter below has already run when this callback fires, so updating the
                    // adapter data fills the visible list.
                    listAdapter.setData(categoryArrayList);

                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }
            }


            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Only network or conversion failures arrive here; HTTP error codes go through
                // onResponse.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });

        listAdapter.setItemClickListener(new ListAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                Intent cardIntent = new Intent(getActivity(), NewsCardActivity.class);
                // The raw cast turns the List field into the ArrayList that
                // putParcelableArrayListExtra takes; the whole list travels with the tapped index.
                cardIntent.putParcelableArrayListExtra("data", (ArrayList) categoryArrayList);
                cardIntent.putExtra("position", position);
                Log.d("NewssFragment", " Position " + position);
                getActivity().startActivity(cardIntent);
                // Follows startActivity so the enter and exit animations apply to this launch.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        // callToServer runs again on every retry with the same RecyclerView; without the check,
        // each retry would add another divider.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(listAdapter);
    }


    /**
     * Positions 0, 1 and 2 select the three history requests; any other value leaves call null.
     */
    public void fetchData(int position) {
        Call<JsonModel> call = null;
        if(position==0)
            call = apiService.getHistory1948();
        else if(position==1)
            call=apiService.getHistroy1970();
        else if(position==2)
            call=apiService.getHistory2014();
        callToServer(call);
    }
}
