/*
 * Shows the processed faculty leave list in a paged, searchable and filterable RecyclerView, and
 * lets the user approve, reject or cancel a leave from a row. loadLeaves posts the filter flag,
 * search text and page number, then merges each response into leaveList, which the adapter shares.
 * The fields page, loadMode, hasMore and loading are state shared by every entry point (scroll,
 * swipe refresh, search, filter dialog, pager selection and status update), and each one sets them
 * before calling loadLeaves. A row action opens LeaveStatusDialog; its choice sets actionType and
 * sendSms, and updateLeaveStatus then posts to one of three endpoints and patches or reloads the
 * list. Views are bound in initViews, so that must run before any load.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.CustomJsonRequest;
import com.fensaro.leave.dialog.LeaveStatusDialog;
import com.fensaro.leave.listener.LeaveActionListener;
import app.core.leave.listeners.SearchListener;
import com.fensaro.leaveManagmentModule.adapters.FacultyLeaveProcessedAdapter;
import com.fensaro.model.FacultyLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gets search text from the host through SearchListener and row actions from the adapter through
 * LeaveActionListener.
 */
public class FacultyLeaveManagementProcessedFragment extends Fragment implements SearchListener, LeaveActionListener {
    static final String TAG = "FacultyLeaveManagementProcessedFragment";

    /**
     * Last parsed list response; only its sms_available and data are read, and the data rows are
     * copied into leaveList.
     */
    FacultyLeaveManagementModel leaveModel;
    /**
     * Backing list handed to the adapter in initViews; it is changed in place, so the adapter sees
     * each change once it is notified.
     */
    private List<FacultyLeaveManagementModel.DataBean> leaveList;
    private FacultyLeaveProcessedAdapter adapter;
    RecyclerView rvFilterList;
    ProgressBar loadMoreProgressbar;
    LinearLayoutManager layoutManager;
    LinearLayout include;
    ProgressBar progressbar;
    FloatingActionButton btnFilter;
    SwipeRefreshLayout swipeRefresh;
    FrameLayout leaveContainer;
    /**
     * Sent as search_param on every list request; it is empty until the first onSearch and is kept
     * across later filter, scroll and refresh loads.
     */
    private String searchParam = "";
    /**
     * Zero-based page index sent as paginate; page 0 also decides which spinner shows and whether
     * the empty-state text is updated.
     */
    private int page = 0;
    Unbinder unbinder;
    /**
     * Request flag chosen in the filter dialog; it starts at 4, the value the dialog maps to its
     * first option.
     */
    private int filterFlag = 4;
    /**
     * Dialog option index that is shown as checked when the dialog reopens.
     */
    private int selectedFilter = 0;
    private int scrollOffset = 0;
    private int lastOffset = 0;
    private AlertDialog filterDialog;
    // 1 clears the list before the first page is added, 2 appends to it
    private int loadMode = 2;
    private LeaveStatusDialog statusDialog;
    ImageView imgConnection;
    TextView txtConnectionTitle;
    TextView txtNoProcessedLeave;
    LinearLayout lytNoConnection;
    RelativeLayout noConnectionContainer;
    int retryCount = 0;
    /**
     * Copied from the status dialog's smsSend and sent as send_sms.
     */
    int sendSms = 0;
    /**
     * Taken from each successful list response and passed to the status dialog.
     */
    private int smsAvailable;
    /**
     * Position chosen in the status dialog, which picks the endpoint in updateLeaveStatus.
     */
    int actionType;
    /**
     * Cleared when a page comes back empty, fails or reports a non-zero status, which stops scroll
     * paging until a later load returns rows again.
     */
    private boolean hasMore = true;
    /**
     * True from the moment a list request is built until its response or error arrives; while
     * true, loadNextPage does nothing.
     */
    private boolean loading = false;
    /**
     * Set only when there is no saved state, so the entry animation plays once, on the first
     * successful response.
     */
    private boolean firstLoad = false;
    private boolean resetOnRefresh = true;
    private boolean refreshing = false;
    /**
     * Latest list request, kept so that the next load or a search can cancel it.
     */
    private Request<JSONObject> listRequest;
    /**
     * Latest status-update request, kept so onDestroyView can cancel it.
     */
    private Request<JSONObject> statusRequest;


    /**
     * Dialog labels built in onAttach; their order must match the index-to-flag mapping in
     * showFilterDialog.
     */
    CharSequence[] filterOptions;

    public FacultyLeaveManagementProcessedFragment() {
    }

    /**
     * Builds and queues one page request from the current fields, so callers must set page,
     * loadMode, filterFlag and searchParam first. With no connectivity it shows the no-connection
     * panel and returns without touching loading or the list.
     */
    private void loadLeaves() {
        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        lytNoConnection.setVisibility(View.GONE);

        // Page 0 hides the list behind the full-screen spinner; later pages keep the list visible
        // and show the footer spinner.
        if (page == 0) {
            include.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        // During a pull-to-refresh the swipe indicator already shows progress, so the centre
        // spinner is hidden.
        if (swipeRefresh.isRefreshing()) {
            refreshing = true;
            progressbar.setVisibility(View.GONE);
        } else {
            refreshing = false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        // Only flags 1 to 4 are sent; any other value leaves flag out of the request.
        if (filterFlag == 1) {
            params.put("flag", String.valueOf(filterFlag));
        } else if (filterFlag == 2) {
            params.put("flag", String.valueOf(filterFlag));
        } else if (filterFlag == 3) {
            params.put("flag", String.valueOf(filterFlag));
        } else if (filterFlag == 4) {
            params.put("flag", String.valueOf(filterFlag));
        }
        params.put("search_param", searchParam);
        params.put("paginate", String.valueOf(page));
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());

        // Set before queuing, so a scroll event during the request cannot start a second page.
        loading = true;

        AppUtils.logRequest(TAG, "https://app.example/api/faculty_leave/faculty_management_list2", params);
        Request<JSONObject> jsonObjectRequest = new CustomJsonRequest(Request.Method.POST, "https://app.example/api/faculty_leave/faculty_management_list2", params, response -> {
            try {

                Log.d(TAG, "callWebServiceFacultyLeaveManagementList" + " : onResponse: >> " + response.toString());
                loading = false;
                // A status of 0 means success; any other value shows the server's msg as a toast.
                if (response.optInt("status") == 0) {
                    CommonUtils.dismissProgressDialog();
                    Gson gson = new Gson();
                    leaveModel = gson.fromJson(response.toString(), FacultyLeaveManagementModel.class);
                    smsAvailable = leaveModel.getSms_available();
                    if (leaveModel.getData().size() > 0) {
                        Log.d(TAG, "onResponse: =========================" + leaveModel.getData().size());
                        hasMore = true;
                        if (include != null) {
                            include.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                        }
                        // loadMode 1 (used by search, refresh, the pager and the reload after an
                        // approve or cancel) keeps the old rows on screen until page 0 returns, then
                        // replaces them (an empty page 0 clears them). Filter changes clear the list
                        // themselves and use mode 2.
                        if (loadMode == 1 && page == 0) {
                            leaveList.clear();
                        }
                        leaveList.addAll(leaveModel.getData());

                        adapter.notifyDataSetChanged();
                    } else {
                        if (loadMode == 1 && page == 0) {
                            leaveList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page ends paging. For example, if page 2 returns no rows, page
                        // stays at 2 and hasMore stays false until a page-0 reload brings rows
                        // back.
                        hasMore = false;
                        loadMoreProgressbar.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                    }
                    // firstLoad is used up here, so the animation plays only on the first
                    // successful list response.
                    if (firstLoad) {
                        firstLoad = false;
                        animateList();
                    }
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                } else {
                    hasMore = false;
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
                // The empty-state text is judged only after a first-page load; later pages leave
                // it as it was.
                if (page == 0) {
                    if (leaveList.size() > 0) {
                        rvFilterList.setVisibility(View.VISIBLE);
                        txtNoProcessedLeave.setVisibility(View.GONE);
                    } else {
                        rvFilterList.setVisibility(View.GONE);
                        txtNoProcessedLeave.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            // On failure the list container is hidden behind the error panel; tapping that panel
            // calls loadLeaves again with the same page and mode.
            try {
                loading = false;
                hasMore = false;
                leaveContainer.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
                if (page == 0) {
                    if (leaveList.size() > 0) {
                        rvFilterList.setVisibility(View.VISIBLE);
                        txtNoProcessedLeave.setVisibility(View.GONE);
                    } else {
                        rvFilterList.setVisibility(View.GONE);
                        txtNoProcessedLeave.setVisibility(View.VISIBLE);
                    }
                }
                Log.e(TAG, "Error" + error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The timeout starts at 5 * 60 * 1000 = 300000 ms with up to 2 retries; a backoff
        // multiplier of 1 makes Volley double the timeout on each retry (600000, then 1200000 ms).
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                2, 1f));
        // A request still in flight belongs to the previous page, filter or search; its answer
        // would be judged by the fields just set for this one.
        if (listRequest != null) {
            listRequest.cancel();
        }
        listRequest = jsonObjectRequest;
        // The tag names this list call in the shared application request queue.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceFacultyLeaveManagementList");
    }

    /**
     * Advances page and appends in mode 2. It is ignored while a request is in flight or once
     * hasMore is false; offline it only shows a toast and leaves page unchanged.
     */
    final void loadNextPage() {
        if (!loading) {
            if (NetworkUtil.isConnected(getActivity())) {
                if (hasMore) {
                    page++;
                    loadMode = 2;
                    loadLeaves();
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void addScrollListener() {
        rvFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only downward scrolls count, and a page is requested once the last adapter row
                // is visible; with 20 rows, that is when position 19 appears.
                if ((dy > 0)) {
                    if (adapter != null) {
                        if ((layoutManager.findLastVisibleItemPosition()) >= adapter.getItemCount() - 1 && hasMore && !loading) {
                            loadNextPage();
                        }
                    }
                }
            }
        });
    }

    private void animateList() {
        // Slides the container up from 500 px below while fading it in over 500 ms, then sets a
        // fall-down layout animation on the RecyclerView's rows.
        include.setTranslationY(500);
        include.setAlpha(0.f);
        include.animate().translationY(0).setDuration(500).alpha(1.f).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(animationController);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here because reading string resources needs an attached context; index 0 to 3
        // lines up with the flags chosen in showFilterDialog.
        filterOptions = new CharSequence[]{getResources().getString(R.string.allLeave),
                getResources().getString(R.string.approvedLeave),
                getResources().getString(R.string.rejectedLeave),
                getResources().getString(R.string.cancle)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_faculty_leave_management_processed, container, false);
        initViews(view, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (statusRequest != null) {
            statusRequest.cancel();
        }
        // unbind nulls every bound view field and throws if it has already been called once.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each choice resets to page 0, clears the list itself and reloads in mode 2, so the emptied
     * list shows the full-screen spinner instead of stale rows.
     */
    public void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));

        // Option index to request flag: 0 -> 4 (all), 1 -> 1, 2 -> 2, 3 -> 3
        builder.setSingleChoiceItems(filterOptions, selectedFilter, (dialog, which) -> {
            switch (which) {
                case 0:
                    AppUtils.hideKeyboard(getActivity());
                    filterFlag = 4;
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    loadMode = 2;
                    loadLeaves();
                    break;
                case 1:
                    AppUtils.hideKeyboard(getActivity());
                    filterFlag = 1;
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    loadMode = 2;
                    loadLeaves();
                    break;
                case 2:
                    AppUtils.hideKeyboard(getActivity());
                    filterFlag = 2;
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    loadMode = 2;
                    loadLeaves();
                    break;
                case 3:
                    AppUtils.hideKeyboard(getActivity());
                    filterFlag = 3;
                    page = 0;
                    selectedFilter = which;
                    leaveList.clear();
                    loadMode = 2;
                    loadLeaves();
                    break;
            }
            // Dismissed after the load is queued; a new dialog is built on every open.
            filterDialog.dismiss();

        });
        filterDialog = builder.create();
        filterDialog.show();
    }

    /**
     * Click target of the filter button, wired up in the view binding.
     */
    public void onViewClicked() {
        showFilterDialog();
    }

    @Override
    public void onSearch(String searchText) {
        Log.d(TAG, "onSearch: ======== " + searchText);
        loadMode = 1;
        page = 0;
        searchParam = searchText;
        if (listRequest != null) {
            listRequest.cancel();
        }
        loadLeaves();
    }


    /**
     * Order matters here. Binding comes first because every later line uses bound views, leaveList
     * must exist before the adapter receives it, and the scroll listener reads both layoutManager
     * and the adapter.
     */
    private void initViews(View view, Bundle savedInstanceState) {
        progressbar = view.findViewById(R.id.progressbar);
        unbinder = ButterKnife.bind(this, view);
        include.setVisibility(View.INVISIBLE);
        if (savedInstanceState == null) {
            firstLoad = true;
        }
        leaveList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(layoutManager);
        adapter = new FacultyLeaveProcessedAdapter(getActivity(), leaveList, this);
        rvFilterList.setAdapter(adapter);
        addScrollListener();

        // Pull-to-refresh restarts at page 0 in mode 1 and keeps the current filter and search
        // text.
        swipeRefresh.setOnRefreshListener(() -> {
            scrollOffset = 0;
            lastOffset = 0;
            resetOnRefresh = true;
            page = 0;
            loadMode = 1;
            loadLeaves();
        });

        lytNoConnection.setVisibility(View.GONE);
        // The retry reuses the current page and mode, so a failed page 3 retries page 3.
        lytNoConnection.setOnClickListener(v -> {
            progressbar.setVisibility(View.VISIBLE);
            lytNoConnection.setVisibility(View.GONE);
            loadLeaves();
        });

        ((FacultyLeaveManagementActivity) getActivity()).setStudentAdapter(pagerSelectedPosition -> {
            if (pagerSelectedPosition == 1) {
                scrollOffset = 0;
                lastOffset = 0;
                resetOnRefresh = true;
                page = 0;
                loadMode = 1;
                loadLeaves();
            }
        });
    }

    /**
     * The dialog callback's position becomes actionType, and the captured row position pos tells
     * updateLeaveStatus which row to patch.
     */
    private void showStatusDialog(FacultyLeaveManagementModel.DataBean dataBean, int pos, String cancle, String approved, int rejected) {
        statusDialog = new LeaveStatusDialog(getActivity(), dataBean, smsAvailable, pos, cancle, approved, rejected, new LeaveStatusDialog.HomeWorkstatusListener() {
            @Override
            public void onStatusSelected(int position, String status, String reason, int smsSend) {
                actionType = position;
                sendSms = smsSend;
                updateLeaveStatus(dataBean, pos);
            }
        });
        statusDialog.show();
    }

    @Override
    public void onLeaveAction(FacultyLeaveManagementModel.DataBean dataBean, int position, String cancle, String approved, int rejected) {
        AppUtils.hideKeyboard(getActivity());
        showStatusDialog(dataBean, position, cancle, approved, rejected);
    }

    /**
     * Posts the action for the row identified by its random_no. It reads actionType and sendSms,
     * so the dialog callback must set both first.
     */
    final void updateLeaveStatus(FacultyLeaveManagementModel.DataBean dataBean, int position) {
        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        lytNoConnection.setVisibility(View.GONE);
        if (page == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("randomId", dataBean.getRandom_no());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("send_sms", String.valueOf(sendSms));

        // actionType: 0 approve, 1 reject, 2 cancel
        String url = "";
        // An actionType outside 0 to 2 leaves url empty.
        if (actionType == 1) {
            url = "https://app.example/api/faculty_leave/leave_reject";
        } else if (actionType == 0) {
            url = "https://app.example/api/faculty_leave/leave_approve";
        } else if (actionType == 2) {
            url = "https://app.example/api/faculty_leave/cancel_final";
        }
        AppUtils.logRequest(TAG, url, params);

        Request<JSONObject> jsonObjectRequest = new CustomJsonRequest(Request.Method.POST, url, params, response -> {
            Log.d(TAG, "callWebServiceInquiryDetails" + " : onResponse: >> " + response.toString());
            if (response.optInt("status") == 0) {
                progressbar.setVisibility(View.GONE);
                // is_approve becomes 2 on reject, 1 on approve and 3 on cancel. Approve and cancel
                // also reload from page 0 in mode 1, which replaces the rows, while reject only
                // updates the row.
                if (actionType == 1) {
                    Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                    leaveList.get(position).setIs_approve(2);
                    adapter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                } else if (actionType == 0) {
                    leaveList.get(position).setIs_approve(1);
                    Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                    adapter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                    page = 0;
                    loadMode = 1;
                    loadLeaves();
                } else if (actionType == 2) {
                    leaveList.get(position).setIs_approve(3);
                    Toast.makeText(getActivity(), getString(R.string.cancle), Toast.LENGTH_SHORT).show();
                    adapter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                    page = 0;
                    loadMode = 1;
                    loadLeaves();
                }
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                leaveContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            // On failure the row is left unchanged and the error panel replaces the list; tapping
            // that panel runs loadLeaves, not this update.
            progressbar.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
            txtConnectionTitle.setText("Network Error");
            Log.e(TAG, "Error" + error.getMessage());
        });

        // Uses the same timeout and retry settings as the list request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                2, 1f));
        statusRequest = jsonObjectRequest;
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceLeaveStatusUpdate");
    }
}
