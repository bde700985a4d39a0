/*
 * Shows one academic category's posts as a scrolling list loaded from the server, and opens a
 * tapped post in NewsCardActivity. onCreateView reads an int category index, fetchData maps it to
 * one of six ApiService calls, and callToServer enqueues that call and attaches a fresh adapter to
 * the RecyclerView. A view animator switches among the progress, list and error layouts as the
 * request moves on. The retry button repeats the fetch for the same index. categoryArrayList keeps
 * the loaded posts so the click handler can send the whole list with the tapped position.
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

public class AcademicDynamicFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = LatestUpdatesFragment.class.getSimpleName();
    /**
     * Starts empty and is replaced by each successful response's list; the click handler reads the
     * field when a tap happens, so it sends whichever list was loaded last.
     */
    private List<Post> categoryArrayList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private android.support.v4.app.FragmentManager mFragmentManager;
    private android.support.v4.app.FragmentTransaction mFragmentTransaction;
    /**
     * Created lazily by showProgressDialog and reused afterwards; stays null until the first show.
     */
    private ProgressDialog progressDialog;
    private CustomViewAnimator customViewAnimator;
    private NotificationAdapter notificationAdapter;
    private ApiService apiService;

    /**
     * hide keeps the dialog object so showProgressDialog can reuse it, while onDestroy dismisses
     * it for good.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment whose dialog was never shown; dismissing releases the
        // dialog window along with the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void showErrorMessage() {
        // Uses the app's default error text from resources, and getString needs the fragment to be
        // attached to a context.
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {
    }

    protected void showProgressDialog() {
        // Builds at most one dialog per fragment; later calls only refresh its message and show it
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }

        progressDialog.setMessage(getString(R.string.loading_message));
        // Taps outside the dialog do not close it while loading.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void showSuccessMessage(String string) {
    }


    /**
     * Use this factory method to create a new instance of
     * this Fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AcademicDynamicFragment.
     */
    public static AcademicDynamicFragment newInstance(String param1, String param2) {
        AcademicDynamicFragment fragment = new AcademicDynamicFragment();
        Bundle args = new Bundle();
        // The values go into the arguments Bundle, which the system keeps when it recreates the
        // fragment; onCreate reads them back under the same keys.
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


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service comes from the shared ApiServiceManager and must be set here, before
        // onCreateView calls fetchData.
        apiService = ApiServiceManager.getInstance().getApiService();

        // The null check lets the fragment be created without arguments, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The index is read from the notification_position key, which newInstance does not put; a
        // Bundle returns 0 for a missing int key, and fetchData maps 0 to the SSC call.
        final int position = getArguments().getInt("notification_position");
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button retryButton = (Button) view.findViewById(R.id.btn_retry);
        // The listener captures the final position, so a retry requests the same category again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fetchData(position);
            }
        });
        // Must be assigned before fetchData runs, because callToServer sets this RecyclerView up
        // straight away.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        fetchData(position);


        return view;
    }

    /**
     * Each call builds a new layout manager and adapter, shows the progress layout and enqueues
     * the request, then attaches the still-empty adapter; the response fills it later. The
     * parameter is a raw Call, so the Callback<JsonModel> is matched unchecked to whatever
     * fetchData passes.
     */
    public void callToServer(Call call) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationAdapter = new NotificationAdapter(getActivity());
        // Only logs the connection state; the request is enqueued whether or not a network is
        // present.
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        //Updating Intro UI State TO progress
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);


        // enqueue returns at once; on Android, Retrofit delivers both callbacks on the main
        // thread, so they can touch the views directly.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                try {
                    // Retrofit also calls onResponse for error status codes, and their body is
                    // null. The exception from getPosts is caught after the list is already shown,
                    // and the catch switches to the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);
                    int statusCode = response.code();
                    Log.d("Response", "status" + statusCode);
                    categoryArrayList = response.body().getPosts();
                    // The adapter gets the same list object held in the field, so a tapped
                    // position indexes the list the user sees.
                    notificationAdapter.setData(categoryArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }

            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Called for transport problems such as no connection or a timeout, when no HTTP
                // response arrives.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });
        // Registering the listener after enqueue still comes before any response, since the
        // callback is posted to the main thread after this method returns.
        notificationAdapter.setItemClickListener(new NotificationAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                Intent intent = new Intent(getActivity(), NewsCardActivity.class);
                // The cast requires the list to be an ArrayList whose Post items are Parcelable;
                // the whole list and the tapped index go to the card screen together.
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) categoryArrayList);
                intent.putExtra("position", position);
                Log.d("NewssFragment", " Position " + position);
                getActivity().startActivity(intent);
                // overridePendingTransition applies the enter and exit animations to the
                // startActivity call just made.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Each retry calls this method again on the same RecyclerView; the count check stops
        // dividers from stacking, e.g. the second call sees 1 decoration and adds none.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(notificationAdapter);

    }

    /**
     * Maps the category index to its endpoint: 0 SSC, 1 intermediate, 2 graduation, 3 post
     * graduation, 4 BTech, 5 professional guide; the chosen call then goes to callToServer.
     */
    public void fetchData(int position) {
        Call<JsonModel> call = null;
        if (position == 0) {
            call = apiService.getSsc();
        } else if (position == 1) {
            call = apiService.getIntermediate();
        } else if (position == 2) {
            call = apiService.getGraduation();
        } else if (position == 3) {
            call = apiService.getPostGraduation();
        } else if (position == 4) {
            call = apiService.getBtech();
        } else if (position == 5) {
            call = apiService.getProfessionalGudie();
        }
        callToServer(call);
    }
}
