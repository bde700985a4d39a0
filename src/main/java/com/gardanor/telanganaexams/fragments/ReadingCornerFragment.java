package com.gardanor.telanganaexams.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.activites.ChaptersSelectionActivity;
import com.gardanor.telanganaexams.adapters.ReadingCornerAdapter;
import com.gardanor.telanganaexams.data.api.ApiService;
import com.gardanor.telanganaexams.data.api.ApiServiceManager;
import com.gardanor.telanganaexams.data.model.RCData;
import com.gardanor.telanganaexams.views.CustomViewAnimator;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ReadingCornerFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ReadingCornerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReadingCornerFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private ReadingCornerAdapter readingCornerAdapter;
    private CustomViewAnimator customViewAnimator;
    private RecyclerView recyclerView;
    private ApiService apiService;
    private OnFragmentInteractionListener mListener;
    /**
     * Raw list of RCData entries. The click handler casts each element back to RCData.
     */
    private ArrayList readingCornerList = new ArrayList<>();
    RCData data;

    public ReadingCornerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReadingCornerFragment.
     */
    public static ReadingCornerFragment newInstance(String param1, String param2) {
        ReadingCornerFragment fragment = new ReadingCornerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiServiceManager.getInstance().getApiService();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_reading_corner, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.readingcornerrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view can be recreated while the fragment instance is kept
        readingCornerList.clear();
        // The order of these six entries decides which position each row reports on click.
        // Inserting or reordering entries changes which title is sent for a row.
        readingCornerList.add(new RCData(getResources().getString(R.string.general_studies)));
        readingCornerList.add(new RCData(getResources().getString(R.string.history_culture)));
        readingCornerList.add(new RCData(getResources().getString(R.string.constituancy)));
        readingCornerList.add(new RCData(getResources().getString(R.string.society_dev)));
        readingCornerList.add(new RCData(getResources().getString(R.string.finance_dev)));
        readingCornerList.add(new RCData(getResources().getString(R.string.tel_movement)));
    
        readingCornerAdapter = new ReadingCornerAdapter(getActivity());
        readingCornerAdapter.setData(readingCornerList);

        readingCornerAdapter.setItemClickListener(new ReadingCornerAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {

                // position indexes readingCornerList, the same list the adapter received through
                // setData.
                data = (RCData) readingCornerList.get(position);
                Log.d("data","$$$$$$"+data.getTitle());

                String title= data.getTitle();
                Intent intent = new Intent(getActivity(), ChaptersSelectionActivity.class);
                // ChaptersSelectionActivity receives only the title text, under the "title" key.
                // Editing one of these string resources changes the value it gets.
                intent.putExtra("title",title);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);}
        });
        recyclerView.setAdapter(readingCornerAdapter);

        return view;
    }

    /**
     * Forwards the call to the host only while attached. mListener is null before onAttach and
     * after onDetach, and then nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onReadFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Attaching to any other
        // context fails at once with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onReadFragmentInteraction(Uri uri);
    }
}
