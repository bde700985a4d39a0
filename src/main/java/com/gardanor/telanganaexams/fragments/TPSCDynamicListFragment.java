/*
 * Loads one of fifty post lists with Retrofit, picked by the integer argument
 * notification_position, which runs from 0 to 49. onCreate takes the shared ApiService, and
 * onCreateView reads the index and calls fetchData, which turns it into a Call and passes it to
 * callToServer. callToServer installs a fresh adapter, shows the progress layout and enqueues the
 * request. Its callbacks switch the animator to the list or error layout and keep the posts in
 * categoryArrayList. A tapped row opens NotificationActivity with that list and its index, and the
 * retry button repeats the same fetch.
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
import com.gardanor.telanganaexams.activites.NotificationActivity;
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

public class TPSCDynamicListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = LatestUpdatesFragment.class.getSimpleName();
    private ProgressDialog progressDialog;


    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Replaced by each response rather than appended to, so the click handler below always sends
     * whatever list the last response stored.
     */
    private List<Post> categoryArrayList = new ArrayList<>();
    /**
     * hide keeps the dialog object in the field so showProgressDialog can reuse it, while
     * onDestroy's dismiss ends it for good.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // The dialog is built once on first use. Every show reapplies its message and blocks
        // tapping outside to close it.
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
        // No arguments are read here. The only one this fragment uses is notification_position,
        // read in onCreateView.
        apiService = ApiServiceManager.getInstance().getApiService();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, so arguments without this key load the
        // index 0 list. The retry listener captures this value, so retries ask for the same
        // endpoint.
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
        // The animator and recycler view are assigned above because callToServer uses both as soon
        // as it is called.
        fetchData(position);

        return view;
    }

    public void callToServer(final Call call) {

        // A new layout manager and adapter are installed on every call, so a retry starts with an
        // empty list instead of the previous rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationAdapter = new NotificationAdapter(getActivity());
        // Connectivity is only logged. The request is enqueued regardless, and an offline attempt
        // reaches onFailure.
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);
        // Retrofit performs the request in the background and, on Android, calls back on the main
        // thread, so views can be changed directly in these callbacks.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                try {
                    // The list layout is shown before the body is read. If reading the body
                    // throws, the catch shows the error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);

                    // A non-2xx response gives a null body() in Retrofit, so this line throws and
                    // the catch shows the error layout. No status code is checked here.
                    categoryArrayList = response.body().getPosts();
                    // The adapter is taken from the field when the response arrives, so the posts
                    // fill the adapter installed by the most recent callToServer.
                    notificationAdapter.setData(categoryArrayList);

                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }

            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Both network errors and response conversion failures arrive here. Nothing
                // retries on its own, and the user must press the retry button, which calls
                // fetchData again.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });


        // categoryArrayList is read when the row is tapped, not when the listener is set, so the
        // newest loaded list goes to NotificationActivity under data, with the index under
        // position.
        notificationAdapter.setItemClickListener(new NotificationAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                final Intent intent = new Intent(getActivity(), NotificationActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList) categoryArrayList);
                intent.putExtra("position", position);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Item decorations stay on the RecyclerView when its adapter changes, so this check keeps
        // repeated fetches from stacking extra dividers.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(notificationAdapter);
    }


    /**
     * Maps the index to a Call through equality tests checked top to bottom, and each index from 0
     * to 49 matches exactly one branch. The Call is only built here and is enqueued later by
     * callToServer. Example: notification_position 9 fails the first nine tests and builds
     * getIndia.
     */
    public void fetchData(int position){
        Call<JsonModel> call = null;
        if (position == 0) {
            call = apiService.getPhysics();
        } else if (position == 1) {
            call = apiService.getChemistry();
        } else if (position == 2) {
            call = apiService.getBiology();
        } else if (position == 3) {
            call = apiService.getDevlopment();
        }
        else if (position == 4) {
            call = apiService.getParyavaranaitems();
        }
        else if (position == 5) {
            call = apiService.getDisasterMang();
        }
        else if (position == 6) {
            call = apiService.getDisasters();
        }
        else if (position == 7) {
            call = apiService.getPreventionMeasure();
        }
        else if (position == 8) {
            // Each branch is an independent equality test on position, so an index always selects
            // the same endpoint no matter how far down its branch sits.
            call = apiService.getWorld();
        }
        else if (position == 9) {
            call = apiService.getIndia();
        }
        else if (position == 10) {
            call = apiService.getTelangana();
        }
        else if (position == 11) {
            call = apiService.getAncientIndianHistory();
        }
        else if (position == 12) {
            call = apiService.getMedievalIndainHistory();
        }
        else if (position == 13) {
            call = apiService.getModernIndianHistory();
        }
        else if (position == 14) {
            call = apiService.getCulture();
        }
        else if (position == 15) {
            call = apiService.getMusic();
        }
        else if (position == 16) {
            call = apiService.getPainting();
        }
        else if (position == 17) {
            call = apiService.getArchitecture();
        }
        else if (position == 18) {
            // Example: index 18 passes through eighteen earlier comparisons, builds
            // getClassicalDance, and its posts appear after the progress layout gives way to the
            // list.
            call = apiService.getClassicalDance();
        }
        else if (position == 19) {
            call = apiService.getReligions();
        }
        else if (position == 20) {
            call = apiService.getCulturalInst();
        }
        else if (position == 21) {
            call = apiService.getCultureArtSandliterature();
        }
        else if (position == 22) {
            call = apiService.getSociatyHeritage();
        }
        else if (position == 23) {
            call = apiService.getCelberationsfairsFestivals();
        }
        else if (position == 24) {
            // Example: index 24 selects getStatePoiciesSchemes, and a tap on its second row opens
            // NotificationActivity with position 1 and the full fetched list.
            call = apiService.getStatePoiciesSchemes();
        }
        else if (position == 25) {
            call = apiService.getCentralPoiciesSchemes();
        }
        else if (position == 26) {
            call = apiService.getStatePoiciesSchemes();
        }
        else if (position == 27) {
            call = apiService.getSocialExclusion();
        }
        else if (position == 28) {
            call = apiService.getProblems();
        }
        else if (position == 29) {
            call = apiService.getSchemes();
        }
        else if (position == 30) {
            call = apiService.getHistory1948();
        }
        else if (position == 31) {
            call = apiService.getHistroy1970();
        }
        else if (position == 32) {
            call = apiService.getHistory2014();
        }
        else if (position == 33) {
            call = apiService.getConstitution();
        }
        else if (position == 34) {
            call = apiService.getAmendments();
        }
        else if (position == 35) {
            call = apiService.getElection();
        }
        else if (position == 36) {
            call = apiService.getWelfare();
        }
        else if (position == 37) {
            call = apiService.getChallenges();
        }
        else if (position == 38) {
            call = apiService.getLegalSystem();
        }
        else if (position == 39) {
            call = apiService.getSocialProblems();
        }
        else if (position == 40) {
            call = apiService.getAgetations();
        }
        else if (position == 41) {
            call = apiService.getTsSocialProblems();
        }
        else if (position == 42) {
            call = apiService.getWelfareSchemes();
        }
        else if (position == 43) {
            call = apiService.getIssuesChallenges();
        }
        else if (position == 44) {
            call = apiService.getEconomics();
        }
        else if (position == 45) {
            call = apiService.getChangeIssues();
        }
        else if (position == 46) {
            call = apiService.getBudget();
        }
        else if (position == 47) {
            call = apiService.getTsBudget();
        }
        else if (position == 48) {
            call = apiService.getOthers();
        }
        else if (position == 49) {
            call = apiService.getOthers();
        }
        // Every index ends here, so the first load and each retry share the same path that resets
        // the adapter and enqueues the request.
        callToServer(call);

    }
}
