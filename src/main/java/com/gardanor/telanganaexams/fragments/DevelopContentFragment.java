/*
 * Shows one of four post lists, chosen by the integer "position" argument and loaded over the
 * network with Retrofit. onCreateView inflates the shared news layout, wires the retry button and
 * calls fetchData. fetchData maps the position to one ApiService request and passes it to
 * callToServer. callToServer switches the view animator to its progress child, enqueues the
 * request and installs a new ListAdapter whose click handler opens NewsCardActivity with the full
 * list and the tapped index. The asynchronous callback then shows the list or the error child and
 * stores the returned posts in categoryArrayList, which the click handler reads at tap time.
 */
package com.gardanor.telanganaexams.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

public class DevelopContentFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = CurrentAffairsDynamicFragment.class
            .getSimpleName();
    private String mParam1;
    private String mParam2;
    /**
     * Created lazily by showProgressDialog and reused for every later show, then dismissed in
     * onDestroy.
     */
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    /**
     * Replaced by a new instance on every callToServer call, including retries.
     */
    private ListAdapter listAdapter;
    /**
     * Posts of the latest reply, starting empty. Each response replaces the field, and the click
     * handler reads it when tapped, so it always forwards the newest list.
     */
    private List<Post> categoryArrayList = new ArrayList<Post>();
    /**
     * Switches between the progress, list and error children of the layout. It is assigned in
     * onCreateView, so callToServer can only run after the view exists.
     */
    private CustomViewAnimator customViewAnimator;

    private ApiService apiService;

    /**
     * Hide progress dialog
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            // hide keeps the dialog object so showProgressDialog can show it again.
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // Dismissing releases the dialog window together with the fragment.
            progressDialog.dismiss();
        }
    }

    /**
     * Show simple error message
     */
    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    /**
     * Show simple error message
     *
     * @param msg message to be displayed
     */
    protected void showErrorMessage(String msg) {
    }

    /**
     * Show progress dialog
     */
    protected void showProgressDialog() {
        // Only one dialog exists per fragment. Later calls reset the message and show the same
        // instance.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    protected void showSuccessMessage(String string) {
    }


    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DevelopContentFragment.
     */
    public static DevelopContentFragment newInstance(String param1, String param2) {
        DevelopContentFragment fragment = new DevelopContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The framework keeps these arguments and hands them back when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    public DevelopContentFragment() {
        // Required empty public constructor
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
        // Obtained before any view exists, because fetchData uses it as soon as onCreateView runs.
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
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // getInt yields 0 when the key is absent. newInstance stores only param1 and param2, so a
        // fragment built through it loads getSocialProblems.
        final int position = getArguments().getInt("position");
        Log.d("trueeeeee", "&&&&&" + position);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button retry = (Button) view.findViewById(R.id.btn_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the same position, so fetchData builds a new Call, since a Retrofit
                // Call can be enqueued only once.
                fetchData(position);
            }

        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // recyclerView and customViewAnimator are assigned above, and callToServer needs both.
        fetchData(position);
        return view;
    }

    /**
     * Each request builds a fresh adapter and adds the divider once, before enqueueing. The
     * callback fills the adapter later.
     */
    public void callToServer(Call call) {
        // A new layout manager is set on every call, and RecyclerView drops the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(getActivity());
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        // The progress child is shown first and stays until a callback picks the list child or the
        // error child.
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);

        // On Android, Retrofit runs the request off the main thread and delivers these callbacks
        // on the main thread, so they can change views.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                try {
                    // The list is shown before parsing. On a non-2xx reply, body() is null and
                    // getPosts throws into the catch, which shows the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();
                    Log.d("Response", "status" + statusCode);

                    // Also becomes the list the click handler forwards to NewsCardActivity.
                    categoryArrayList = response.body().getPosts();
                    listAdapter.setData(categoryArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }
            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Called when no HTTP reply arrives at all, for example with no connection, as
                // opposed to a reply with an error status.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });

        // The callback is posted to the main thread, so it cannot run before this method finishes
        // and the listener is attached.
        listAdapter.setItemClickListener(new ListAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                Intent intent = new Intent(getActivity(), NewsCardActivity.class);
                // Passes the whole list plus the tapped index so NewsCardActivity can open at that
                // post. The cast needs getPosts to return an ArrayList of Parcelable posts.
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) categoryArrayList);
                intent.putExtra("position", position);
                Log.d("NewssFragment", " Position " + position);
                getActivity().startActivity(intent);
                // Applies the enter and exit animations to the activity switch started just above.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // callToServer runs again on every retry, so without this check each retry would stack one
        // more divider.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The new adapter replaces the previous adapter and its rows.
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Values 0 to 3 map to getSocialProblems, getAgetations, getTsSocialProblems and
     * getWelfareSchemes, in that order.
     */
    public void fetchData(int position) {
        Call<JsonModel> call = null;
        if (position == 0)
            call = apiService.getSocialProblems();
        else if (position == 1)
            call = apiService.getAgetations();
        else if (position == 2)
            call = apiService.getTsSocialProblems();
        else if (position == 3)
            call = apiService.getWelfareSchemes();
        callToServer(call);
    }

}
