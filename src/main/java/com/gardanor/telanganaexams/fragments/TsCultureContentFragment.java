/*
 * Shows one list of posts fetched from the server, choosing among three requests by an integer
 * "position" read from the fragment's arguments. onCreateView inflates the layout, wires a retry
 * button and calls fetchData, which picks the Retrofit call and hands it to callToServer.
 * callToServer builds a fresh ListAdapter, switches the view animator to the progress child and
 * enqueues the call. On a reply it fills the adapter or switches to the error child. The fetched
 * list is kept in categoryArrayList, and the item click handler passes it whole to
 * NewsCardActivity along with the tapped index.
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

public class TsCultureContentFragment extends Fragment {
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
     * Starts empty and is replaced by each successful response; the click handler reads this field
     * when a row is tapped, so it sends the most recent list rather than the one present when the
     * listener was set.
     */
    private List<Post> categoryArrayList = new ArrayList<>();;
    private ApiService apiService;


    /**
     * Hides without releasing the dialog, so a later showProgressDialog can show the same instance
     * again.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismiss, not hide, is used here because the dialog will not be shown again once the
        // fragment is destroyed.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {
    }

    protected void showProgressDialog() {
        // Created lazily on first use and then kept, so repeated calls reuse one dialog; the
        // message and the touch-outside rule are set again on every show.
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
     * The two strings go into the arguments Bundle so onCreate can read them back; the framework
     * keeps arguments when it recreates the fragment.
     */
    public static TsCultureContentFragment newInstance(String param1, String param2) {
        TsCultureContentFragment fragment = new TsCultureContentFragment();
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

        // Fetched here because onCreate runs before onCreateView, and onCreateView already calls
        // fetchData, which needs the service.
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
        // Bundle.getInt returns 0 when the key is absent, which makes fetchData pick the first
        // request; the value is also captured by the retry listener below.
        int position = getArguments().getInt("position");
        Log.d("trueeeeee","&&&&&"+position);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button btnRetry = (Button) view.findViewById(R.id.btn_retry);
        // Retry re-runs the request for the same position, which puts the animator back on the
        // progress child and builds a new adapter.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchData(position);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // The first load starts as soon as the view is inflated, so the request is already in
        // flight before the view is attached.
        fetchData(position);
        return view;
    }

    /**
     * Each call builds a new adapter and click listener, so a retry replaces the old adapter
     * instead of reusing it; the raw Call parameter is enqueued with a callback that expects a
     * JsonModel body.
     */
    public void callToServer(Call call) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(getActivity());
        // Only logs whether a network is available; the request is enqueued either way, and a
        // connection error comes back through onFailure.
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
        // Retrofit runs the call off the main thread and, on Android, delivers these callbacks on
        // the main thread, so they can change views directly.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {


                try {
                    // The list is shown before the body is read, so if reading fails the catch
                    // switches to the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();
                    Log.d("Response", "status" + statusCode);
                    // For a non-2xx reply Retrofit gives a null body. The exception this causes is
                    // caught below, which shows the error layout.
                    categoryArrayList = response.body().getPosts();
                    // By the time this runs, callToServer has already returned and attached the
                    // adapter to the RecyclerView, so setting the data is enough to fill the list.
                    listAdapter.setData(categoryArrayList);

                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }
            }


            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Reached on network or conversion errors rather than on HTTP error codes, which
                // go to onResponse.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });

        listAdapter.setItemClickListener(new ListAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                Intent cardIntent=new Intent(getActivity(),NewsCardActivity.class);
                // The raw cast lets the List field be passed where putParcelableArrayListExtra
                // expects an ArrayList; the new activity receives the whole list plus the tapped
                // index.
                cardIntent.putParcelableArrayListExtra("data", (ArrayList) categoryArrayList);
                cardIntent.putExtra("position", position);
                Log.d("NewssFragment"," Position "+position);
                getActivity().startActivity(cardIntent);
                // Called right after startActivity so the enter and exit animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        // Retries call this method again on the same RecyclerView, so the guard keeps a single
        // divider instead of adding one more per retry.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(listAdapter);
    }


    /**
     * Maps position 0, 1 and 2 to the three culture requests; any other value leaves call null.
     */
    public void fetchData(int position) {
        Call<JsonModel> call = null;
        if(position==0)
            call = apiService.getCultureArtSandliterature();
        else if(position==1)
            call=apiService.getSociatyHeritage();
        else if(position==2)
            call=apiService.getCelberationsfairsFestivals();
        callToServer(call);
    }


}
