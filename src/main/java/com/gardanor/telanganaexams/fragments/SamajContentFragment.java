/*
 * Fetches the post list for one society topic and shows it in a RecyclerView, and a tap opens a
 * detail screen. onCreateView reads a position argument and calls fetchData. fetchData picks one
 * of three ApiService calls and passes it to callToServer. callToServer creates a new adapter,
 * shows the progress layout and enqueues the request. The callbacks then switch the
 * CustomViewAnimator to the list or to the error layout. The retry button repeats the same fetch.
 * categoryArrayList is written by the response callback and read by the item click listener, which
 * sends it to NewsCardActivity.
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

public class SamajContentFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static String TAG = CurrentAffairsDynamicFragment.class.getSimpleName();


    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    /**
     * Built on the first showProgressDialog call and reused after that; onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;
    private ListAdapter listAdapter;
    /**
     * Replaced by each successful response. The click listener reads it at tap time, so it gets
     * the most recently assigned posts.
     */
    private List<Post> categoryArrayList = new ArrayList<>();
    private ApiService apiService;
    private CustomViewAnimator customViewAnimator;


    /**
     * hide leaves the dialog object in place for the next showProgressDialog call.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps a showing dialog from outliving the fragment and leaking its
        // window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Falls back to the default error string resource and passes it to the overload.
     */
    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {
    }

    protected void showProgressDialog() {
        // One dialog per fragment instance; repeat calls reset the message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.loading_message));
        // The dialog cannot be closed by touching outside it while loading.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void showSuccessMessage(String string) {
    }

    public SamajContentFragment() {
        // Required empty public constructor
    }


    /**
     * Only param1 and param2 go into the arguments; onCreateView reads a separate "position" key
     * that this method does not set.
     */
    public static SamajContentFragment newInstance(String param1, String param2) {
        SamajContentFragment fragment = new SamajContentFragment();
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
        // Taken from the shared manager here because onCreate precedes onCreateView, where
        // fetchData first uses it.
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Requires non-null arguments, unlike onCreate. A missing "position" key yields 0, the
        // social exclusion endpoint.
        int position = getArguments().getInt("position");
        Log.d("trueeeeee", "&&&&&" + position);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button buton = (Button) view.findViewById(R.id.btn_retry);
        // Retry repeats fetchData with the same position, which builds a new adapter and a new
        // call.
        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fetchData(position);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // customViewAnimator and recyclerView are assigned above because this fetch uses both
        // right away.
        fetchData(position);
        return view;
    }

    /**
     * Called on every fetch and retry, so the layout manager and adapter are recreated each time.
     * Retrofit on Android posts the callbacks to the main thread after this method returns, so the
     * listener and adapter below are already attached when a result arrives.
     */
    public void callToServer(Call call) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(getActivity());
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        // Shows the progress layout until a callback replaces it.
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                try {
                    // The list is shown before the body is read; the catch switches to the error
                    // layout if that read fails.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();
                    Log.d("Response", "status" + statusCode);
                    // A non-2xx response has a null body, so this line throws. The catch shows
                    // the error layout.
                    categoryArrayList = response.body().getPosts();
                    listAdapter.setData(categoryArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }
            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Reached for I/O or conversion failures rather than HTTP error codes.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });
        listAdapter.setItemClickListener(new ListAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {

                Intent data = new Intent(getActivity(), NewsCardActivity.class);
                // Passes the full current list plus the tapped index to NewsCardActivity as "data"
                // and "position".
                data.putParcelableArrayListExtra("data", (ArrayList) categoryArrayList);
                data.putExtra("position", position);
                Log.d("NewssFragment", " Position " + position);
                getActivity().startActivity(data);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // The same RecyclerView survives retries, so the divider is added only when none exists
        // yet.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Positions 0, 1 and 2 map to social exclusion, problems and schemes. Any other value leaves
     * call null, which callToServer then enqueues, so position must stay within 0 to 2.
     */
    public void fetchData(int position) {

        Call<JsonModel> call = null;
        if (position == 0) {
            call = apiService.getSocialExclusion();
        } else if (position == 1) {
            call = apiService.getProblems();
        } else if (position == 2) {
            call = apiService.getSchemes();
        }
        callToServer(call);
    }
}
