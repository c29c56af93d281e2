/*
 * Shows follow-up entries of one type in a RecyclerView, with the type taken from the arguments
 * that newInstance sets. onCreate reads the type and onCreateView inflates and binds the views.
 * onViewCreated then builds the adapter over this fragment's two lists and requests the first
 * page. The request runs asynchronously, and its result goes to a FollowUpCallback built with this
 * fragment. The bindings are released in onDestroyView.
 */
package com.fensaro.inquiryModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.inquiryModule.adapter.FollowupListAdapter;
import com.fensaro.model.InquiryFollowList;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.util.ArrayList;

import retrofit2.Call;

public class FollowUpListFragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which nulls
     * the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Both views are set by the binding in onCreateView, so they are null before that call and
     * after onDestroyView.
     */
    TextView txtNoFollowupFound;
    RecyclerView recyclerView;

    FollowupListAdapter adapter;

    /**
     * Argument key under which newInstance stores the follow-up type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "followupType";

    /**
     * Stays 0 when no arguments were set; it is sent to the server as a string.
     */
    private int followupType = 0;
    /**
     * Page index sent with the request, starting at 1.
     */
    private int pageNumber = 1;

    /**
     * Both lists are handed to the adapter in setupList, before the first load starts.
     */
    ArrayList<InquiryFollowList.FollowupListBean> followupItems = new ArrayList<>();
    ArrayList<InquiryFollowList.FollowupListBean> selectedFollowupItems = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_up_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice on the same binding throws IllegalStateException, so this must run once
        // per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, so recyclerView is set when setupList uses
        // it.
        setupList();
    }

    /**
     * Use this instead of the constructor: the type travels in the arguments Bundle, which Android
     * restores when it re-creates the fragment.
     */
    public static FollowUpListFragment newInstance(int followupType) {

        FollowUpListFragment fragment = new FollowUpListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, followupType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, for example after the plain constructor, followupType keeps its
        // default of 0.
        if (getArguments() != null) {
            followupType = getArguments().getInt(ARG_PARAM1);
        }
    }

    private void setupList() {

        // Vertical list; the adapter is attached before loading, so the results can appear in
        // place.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FollowupListAdapter(context, followupItems, selectedFollowupItems);
        recyclerView.setAdapter(adapter);

        loadFollowUps();
    }

    private void loadFollowUps() {

        // When offline this returns before showing progress, so no request is made and the list
        // stays empty.
        if (!CommonUtils.checkNetworkConnectivity(context)) return;

        // enqueue returns at once, so the progress stays shown after this method returns.
        showProgress();
        // "20" is the page size
        Call<InquiryFollowList> followUpList = ApiHelper.getApiInterface().getFollowUpList(
                AppUtils.UserSession.getUserId(),
                AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getDepartmentId(),
                AppUtils.UserSession.getYearId(),
                String.valueOf(followupType),
                AppUtils.getCurrentDateTime(),
                "20",
                String.valueOf(pageNumber)
        );

        // Retrofit on Android delivers the result to this callback on the main thread.
        followUpList.enqueue(new FollowUpCallback(this));
    }

}
