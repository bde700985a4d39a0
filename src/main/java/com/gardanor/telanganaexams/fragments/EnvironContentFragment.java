/*
 * Displays posts loaded by one of four ApiService calls, picked by the int "position" argument, in
 * a ListAdapter, and opens NewsCardActivity on a tap. onCreate takes the shared ApiService.
 * onCreateView inflates fragment_news, hooks the retry button and calls fetchData, which chooses
 * the Retrofit call and gives it to callToServer. callToServer moves the view animator from
 * progress to the list or the error layout when the request ends. The response callback replaces
 * categoryArrayList, and the click listener later sends that list to the next screen.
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

public class EnvironContentFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Holds an empty ArrayList until a successful response replaces it with that response's posts.
     */
    private List<Post> categoryArrayList = new ArrayList<>();
    private ApiService apiService;
    /**
     * Takes CurrentAffairsDynamicFragment's simple name as the log tag, so this class logs under
     * that name.
     */
    private static String TAG = CurrentAffairsDynamicFragment.class.getSimpleName();
    private ListAdapter listAdapter;
    private CustomViewAnimator customViewAnimator;
    private ProgressDialog progressDialog;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Leaves the dialog instance in place for reuse, and does nothing while the field is still
     * null.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the dialog for good on destroy; hide() would only make it invisible.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Supplies the default_error_message string to the String overload; getString requires the
     * fragment to be attached.
     */
    protected void showErrorMessage() {
        showErrorMessage(getString(R.string.default_error_message));
    }

    protected void showErrorMessage(String msg) {

    }

    /**
     * A single dialog is created from getActivity() on the first call and shown again on later
     * calls, with its message and outside-touch setting reset each time.
     */
    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    protected void showSuccessMessage(String string) {

    }

    private String mParam1;
    private String mParam2;

    /**
     * Only param1 and param2 are stored; without a "position" int, onCreateView reads 0 and
     * fetchData(0) requests getParyavaranaitems.
     */
    public static EnvironContentFragment newInstance(String param1, String param2) {
        EnvironContentFragment fragment = new EnvironContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor that the framework needs when re-creating the fragment;
     * arguments carry its state.
     */
    public EnvironContentFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved, so after re-creation onCreateView fetches the list again.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed before onCreateView, whose fetchData call uses apiService at once.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() must be non-null here; without a "position" key the value is 0.
        final int position = getArguments().getInt("position");

        Log.d("trueeeeee", "&&&&&" + position);


        View view = inflater.inflate(R.layout.fragment_news, container, false);
        customViewAnimator = (CustomViewAnimator) view.findViewById(R.id.view_animator);
        Button btnReTry = (Button) view.findViewById(R.id.btn_retry);

        // Retry captures the same position and so repeats the same request.
        btnReTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(position);
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Runs after recyclerView and customViewAnimator are found, since callToServer uses both
        // immediately.
        fetchData(position);

        return view;
    }

    /**
     * The Call must be non-null. Each run makes a new ListAdapter and LinearLayoutManager, so a
     * retry starts from an empty adapter. enqueue returns at once, so the click listener and
     * adapter are attached before the data; onResponse fills the list later through setData.
     */
    public void callToServer(Call call) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ListAdapter(getActivity());
        Log.d(TAG, "Network" + NetworkUtil.isConnectedToNetwork(getActivity()));
        // The progress child stays until a callback below shows the list or the error layout.
        customViewAnimator.setDisplayedChildId(R.id.progress_bar_layout);

        // Retrofit on Android calls these methods on the main thread, so they can update views
        // directly.
        call.enqueue(new Callback<JsonModel>() {
            @Override
            public void onResponse(Call<JsonModel> call, Response<JsonModel> response) {
                try {
                    // The list is shown before the body is read. If anything below throws, for
                    // example because the body is null on an error status, the catch shows the
                    // error layout.
                    customViewAnimator.setDisplayedChildId(R.id.recycler_view);

                    int statusCode = response.code();

                    Log.d("Response", "status" + statusCode);
                    // The field is replaced before setData, so a tap sends the posts of this
                    // response.
                    categoryArrayList = response.body().getPosts();
                    listAdapter.setData(categoryArrayList);

                } catch (Exception e) {
                    e.printStackTrace();
                    customViewAnimator.setDisplayedChildId(R.id.error_layout);
                }
            }

            @Override
            public void onFailure(Call<JsonModel> call, Throwable t) {
                // Reached when no response arrives; the error layout stays until btnReTry triggers
                // fetchData.
                customViewAnimator.setDisplayedChildId(R.id.error_layout);
                Log.e("Failure", "****" + t.getLocalizedMessage());
            }
        });
        // Attached before the response, and it reads categoryArrayList only at the moment of a
        // tap.
        listAdapter.setItemClickListener(new ListAdapter.ItemClickListener() {


            @Override
            public void onItemClicked(int position) {
                Intent intent = new Intent(getActivity(), NewsCardActivity.class);
                // The cast works only while the stored list is an ArrayList, as the initial empty
                // list is.
                intent.putParcelableArrayListExtra("data", (ArrayList<Post>) categoryArrayList);
                intent.putExtra("position", position);
                Log.d("NewssFragment", " Position " + position);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // Each retry calls callToServer on the same RecyclerView, and this check leaves exactly
        // one divider.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Only ids 0 to 3 produce a call here; 4 or any other value leaves call null for callToServer,
     * so "position" must stay in 0 to 3. For example, 2 selects getDisasters.
     */
    public void fetchData(int id) {
        Call<JsonModel> call = null;
        if (id == 0) {
            call = apiService.getParyavaranaitems();
        } else if (id == 1) {
            call = apiService.getDisasterMang();
        } else if (id == 2) {
            call = apiService.getDisasters();
        } else if (id == 3) {
            call = apiService.getPreventionMeasure();
        }
        callToServer(call);
    }
}
