/*
 * Fetches the post list for one polity topic and shows it in a RecyclerView, and a tap opens a
 * detail screen. onCreateView reads a position argument and calls fetchData. fetchData maps that
 * position to an ApiService call and passes it to callToServer. callToServer builds a fresh
 * adapter, shows the progress layout and enqueues the call. When the call finishes, the
 * CustomViewAnimator switches to the list or to the error layout. The retry button runs the same
 * fetch again. categoryArrayList is shared between the response callback, which replaces it, and
 * the item click listener, which sends it to NewsCardActivity.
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

public class PolityContentFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static String TAG = CurrentAffairsDynamicFragment.class.getSimpleName();


    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    /**
     * Created lazily by showProgressDialog and reused after that; onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;
    private ListAdapter listAdapter;
    /**
     * Each successful response replaces this list. The click listener reads the field when a tap
     * happens, so it sends the most recently assigned list.
     */
    private List<Post> categoryArrayList = new ArrayList<>();
    private ApiService apiService;
    private CustomViewAnimator customViewAnimator;


    /**
     * hide keeps the dialog object so showProgressDialog can reuse it; only onDestroy dismisses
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
        // Dismissing here stops a dialog that is still showing from outliving the fragment and
        // leaking its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Passes the default error string to the one-argument overload.
     */
    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {
    }

    protected void showProgressDialog() {
        // Only one dialog is built per fragment instance; later calls just reset the message and
        // show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.loading_message));
        // Touches outside the dialog do not close it while loading is in progress.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void showSuccessMessage(String string) {
    }

    public PolityContentFragment() {
        // Required empty public constructor
    }


    /**
     * Stores param1 and param2 under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back. It does
     * not store the "position" key that onCreateView reads.
     */
    public static PolityContentFragment newInstance(String param1, String param2) {
        PolityContentFragment fragment = new PolityContentFragment();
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
        // Set here because onCreate runs before onCreateView, and the fetchData call made there
        // needs apiService.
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

        // Unlike onCreate, this line assumes the arguments are non-null. Bundle.getInt returns 0
        // when "position" is absent, which selects the constitution endpoint in fetchData.
        int position = getArguments().getInt("position");
        Log.d("trueeeeee", "&&&&&" + position);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button buton = (Button) view.findViewById(R.id.btn_retry);
        // Retry runs fetchData again with the same position, which rebuilds the adapter and
        // enqueues a new call.
        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fetchData(position);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The fetch starts at once, so customViewAnimator and recyclerView must already be
        // assigned above.
        fetchData(position);
        return view;
    }

    /**
     * Runs for every fetch, retries included, so it replaces the layout manager and adapter each
     * time. Retrofit on Android delivers callbacks on the main thread after this method returns,
     * so the click listener and adapter set below are in place before any result is shown.
     */
    public void callToServer(Call call) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(getActivity());
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        // The progress layout stays up until one of the callbacks swaps in the list or the error
        // layout.
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                // For a non-2xx response the body is null and getPosts throws. The catch then
                // shows the error layout.
                try {
                    // The list is shown first; if reading the body throws, the catch replaces it
                    // with the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();
                    Log.d("Response", "status" + statusCode);
                    categoryArrayList = response.body().getPosts();
                    listAdapter.setData(categoryArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }
            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Network and conversion failures reach this method instead of onResponse.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });
        listAdapter.setItemClickListener(new ListAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {

                Intent data = new Intent(getActivity(), NewsCardActivity.class);
                // Sends the whole current list and the tapped index to NewsCardActivity under the
                // keys "data" and "position".
                data.putParcelableArrayListExtra("data", (ArrayList) categoryArrayList);
                data.putExtra("position", position);
                Log.d("NewssFragment", " Position " + position);
                getActivity().startActivity(data);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Retries reuse the same RecyclerView, so this guard adds the divider once instead of
        // stacking one per fetch.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Position selects the endpoint: 0 constitution, 1 amendments, 2 election, 3 welfare, 4
     * challenges, 5 legal system. Position must be 0 to 5; any other value leaves call null, and
     * callToServer then calls enqueue on it.
     */
    public void fetchData(int position) {

        Call<JsonModel> call = null;
        if (position == 0) {
            call = apiService.getConstitution();
        } else if (position == 1) {
            call = apiService.getAmendments();
        } else if (position == 2) {
            call = apiService.getElection();
        } else if (position == 3) {
            call = apiService.getWelfare();
        } else if (position == 4) {
            call = apiService.getChallenges();
        } else if (position == 5) {
            call = apiService.getLegalSystem();
        }
        callToServer(call);
    }
}
