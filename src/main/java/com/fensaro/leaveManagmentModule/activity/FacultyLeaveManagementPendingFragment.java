/*
 * Shows a paged list of pending faculty leave requests fetched by POST, and lets the user approve,
 * reject or cancel a row. onCreateView binds the views and calls fetchLeaveList, and a pull, a
 * search, a retry tap or a scroll call it again after setting pageIndex and refreshMode, which
 * decide whether the response replaces or extends the shared leaveList that the adapter draws.
 * isLoading and hasMorePages stop loadMore from overlapping requests or asking past the last page.
 * A row action runs in order: a click callback stores actionType, the remark and the SMS flag in
 * fields, a confirm dialog opens, and updateLeaveStatus or cancelLeave reads those fields to build
 * the request.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.core.leave.listeners.ApproveLeaveListener;
import app.core.leave.listeners.CancelLeaveListener;
import app.core.leave.listeners.RejectLeaveListener;
import app.core.leave.listeners.SearchListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonPostRequest;
import com.fensaro.leaveManagmentModule.adapters.FacultyLeavePendingListAdapter;
import com.fensaro.model.FacultyLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacultyLeaveManagementPendingFragment extends Fragment implements RejectLeaveListener, ApproveLeaveListener, CancelLeaveListener, SearchListener {

    /**
     * Used as the log tag and passed to AppUtils.logRequest for every request this fragment sends.
     */
    static final String TAG = "FacultyLeaveManagementPendingFragment";

    /**
     * Set by onApproveClick and sent as "remark" by updateLeaveStatus when actionType is 0.
     */
    String approveRemark = "";
    /**
     * Set by onRejectClick and sent as "remark" by updateLeaveStatus when actionType is 1.
     */
    private String rejectRemark = "";

    /**
     * pageIndex is the zero-based page sent as "paginate". With refreshMode 1, a page-0 response
     * replaces the list, even when empty. With 2, results are appended.
     */
    int pageIndex = 0, retryCount = 0, refreshMode = 2;

    ProgressBar loadMoreProgressbar;

    RelativeLayout noConnectionContainer;

    SwipeRefreshLayout swipeRefresh;

    LinearLayout include;

    LinearLayout lytNoConnection;

    ProgressBar progressbar;

    FrameLayout leaveContainer;

    FrameLayout valueContainer;


    /**
     * Set by onCancelClick and sent as "remark" to the cancel endpoint.
     */
    private String cancelRemark = "";

    ImageView imgConnection;

    TextView txtConnectionTitle;


    TextView txtNoPendingLeave;

    RecyclerView rvLeavePendingList;

    /**
     * Cleared when a page returns no rows, a non-zero status or an error, and set again by any
     * response with rows; loadMore asks for a page only while it is true.
     */
    private boolean hasMorePages = true;
    /**
     * True from the moment a list request is queued until its response or error arrives, so
     * loadMore cannot start a second page in parallel.
     */
    private boolean isLoading = false;
    boolean isActive = true;
    Unbinder unbinder;
    /**
     * True only when the view is created without saved state; the first status-0 list response
     * clears it.
     */
    boolean isInitialLoad = false;

    LinearLayoutManager layoutManager;
    /**
     * Only assigned in initViews and changed in place with clear and addAll, because the adapter
     * holds this same list object.
     */
    List<FacultyLeaveManagementModel.DataBean> leaveList;
    FacultyLeaveManagementModel leaveResponse;

    FacultyLeavePendingListAdapter leaveAdapter;

    /**
     * Text of the confirm button, chosen from actionType in showApproveRejectDialog.
     */
    private String actionLabel;
    private int pendingIndex = 0;

    /**
     * actionType is 0 for approve, 1 for reject and 2 for cancel; sendSms holds the isSelected
     * value from the last approve or reject click and is sent as "send_sms".
     */
    int totalCount = 0, actionType = 0, selectedIndex = 0, sendSms = 0;
    private String searchParam = "";
    int offset = 0, previousTotal = 0, firstVisibleItem = 0;
    String reason = "";

    /**
     * Created in onStart with this fragment.
     */
    private app.leave.ui.listener.ApproveLeaveListener actionListener;
    /**
     * Latest list request, kept so onSearch can cancel it before a new search; a cancelled Volley
     * request delivers neither callback.
     */
    private Request<JSONObject> listRequest;
    /**
     * Latest approve, reject or cancel request, cancelled in onDestroyView.
     */
    private Request<JSONObject> statusRequest;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FacultyLeaveManagementPendingFragment() { }

    /**
     * A new search restarts at page 0, so its first page replaces the current rows.
     */
    @Override public void onSearch(String param) {
        // Example: on page 3, a new search sets pageIndex to 0 and refreshMode to 1, so its first
        // page clears the rows loaded so far.
        refreshMode = 1; pageIndex=0; searchParam = param;
        if (listRequest != null) listRequest.cancel();
        fetchLeaveList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faculty_leave_management_pending, container, false);
        // initViews must run first, since fetchLeaveList uses the bound views and the adapter.
        initViews(v, savedInstanceState);
        fetchLeaveList();
        return v;
    }

    /**
     * Builds the list request from the session ids, the search text and pageIndex, then applies
     * the response to leaveList according to refreshMode.
     */
    final void fetchLeaveList() {

        // Offline: shows the no-connection panel with the wifi-off icon, hides the list and
        // returns without queueing anything, so isLoading stays unchanged.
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
        leaveContainer.setVisibility(View.VISIBLE);
        // The first page uses the full-screen progress bar; later pages use the footer loader
        // below the list.
        if (pageIndex == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        // During a pull refresh the swipe spinner already shows progress, so the full-screen bar
        // is hidden.
        if (swipeRefresh.isRefreshing()) {
            progressbar.setVisibility(View.GONE);
        }

        Map<String, String> params = new HashMap<>();

        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("flag", String.valueOf(0));
        params.put("search_param", searchParam);
        params.put("paginate", String.valueOf(pageIndex));
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());

        final String url = "https://leave-portal.example/api/faculty_leave/faculty_management_list2";
        // Set before queueing so that scrolling while this page loads does not trigger another
        // page.
        isLoading = true;
        AppUtils.logRequest(TAG, url, params);
        Request<JSONObject> accountListReq = new JsonPostRequest(Request.Method.POST, url, params,
                response -> {
                        try {
                            Log.d(TAG, "callWebServiceFacultyLeaveManagementList : onResponse: >> " + response.toString());

                            isLoading = false;
                            // Status 0 means success; any other status stops paging, keeps the
                            // current rows and shows the server's "msg" as a toast.
                            if (response.optInt("status") == 0) {
                                leaveResponse = new Gson().fromJson(response.toString(), FacultyLeaveManagementModel.class);
                                if(leaveResponse.getData().size() > 0) {
                                    hasMorePages = true;
                                    progressbar.setVisibility(View.GONE);
                                    loadMoreProgressbar.setVisibility(View.GONE);
                                    // refreshMode 1 reloads the first page, so the old rows are dropped
                                    if (refreshMode == 1 && pageIndex == 0) {
                                        leaveList.clear();
                                    }
                                    // Example: with refreshMode 2 on pageIndex 1, a page of 10
                                    // rows added to 10 existing rows gives 20.
                                    leaveList.addAll(leaveResponse.getData());
                                    // Copies the response's SMS flag onto every row in the list,
                                    // including rows from earlier pages.
                                    for (int index = 0; index < leaveList.size(); index++) {
                                        leaveList.get(index).setSms_availableD(leaveResponse.getSms_available());
                                    }
                                    leaveAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    // An empty first page in refresh mode clears the list, so a
                                    // search with no matches shows the empty message; an empty
                                    // later page keeps the rows and only ends paging.
                                    if (refreshMode == 1 && pageIndex == 0) {
                                        leaveList.clear();
                                        leaveAdapter.notifyDataSetChanged();
                                    }
                                    hasMorePages =false;
                                    progressbar.setVisibility(View.GONE);
                                    loadMoreProgressbar.setVisibility(View.GONE);
                                }

                                if (isInitialLoad) {
                                    isInitialLoad = false;
                                }
                                if (swipeRefresh.isRefreshing()) {
                                    swipeRefresh.setRefreshing(false);
                                }
                                // Chooses between the list and the empty message from the total
                                // row count, not from this page alone.
                                if(leaveList.size()>0)
                                {
                                    rvLeavePendingList.setVisibility(View.VISIBLE);
                                    txtNoPendingLeave.setVisibility(View.GONE);
                                }
                                else
                                {
                                    rvLeavePendingList.setVisibility(View.GONE);
                                    txtNoPendingLeave.setVisibility(View.VISIBLE);
                                }
                            } else {
                                hasMorePages =false;
                                progressbar.setVisibility(View.GONE);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                if(leaveList.size()>0)
                                {
                                    rvLeavePendingList.setVisibility(View.VISIBLE);
                                    txtNoPendingLeave.setVisibility(View.GONE);
                                }
                                else
                                {
                                    rvLeavePendingList.setVisibility(View.GONE);
                                    txtNoPendingLeave.setVisibility(View.VISIBLE);
                                }
                                if (swipeRefresh.isRefreshing()) {
                                    swipeRefresh.setRefreshing(false);
                                }
                                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {

            // Paging stays off after an error until a later response returns rows, although page 0
            // requests from refresh or search still run.
            isLoading = false;
            hasMorePages =false;
            // After onDestroyView the bound fields are null, so the error is not shown when the
            // view is gone.
            if (getView() == null) {
                return;
            }
            leaveContainer.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
            txtConnectionTitle.setText("Network Error");
            progressbar.setVisibility(View.GONE);
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            } else {
                progressbar.setVisibility(View.GONE);
            }
            Log.e(TAG, "Error" + error.getMessage());
        });
        // 300,000 ms first timeout with up to 2 retries; with a backoff multiplier of 1.0 Volley
        // doubles the timeout on each retry.
        accountListReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        listRequest = accountListReq;
        MyApplication.getInstance().addToRequestQueue(accountListReq, "callWebServiceFacultyLeaveManagementList");
    }

    /**
     * Stores the decision, remark and SMS flag for updateLeaveStatus, which runs only after the
     * user confirms the dialog.
     */
    @Override public void onApproveClick(FacultyLeaveManagementModel.DataBean item, String remarks, int position, int isSelected) {
        actionType = 0;
        approveRemark = remarks;
        this.sendSms = isSelected;
        showApproveRejectDialog(item, position);
    }

    @Override public void onRejectClick(FacultyLeaveManagementModel.DataBean item, String remarks, int position, int isSelected) {
        actionType = 1;
        rejectRemark = remarks;
        this.sendSms = isSelected;
        showApproveRejectDialog(item, position);
    }

    /**
     * Cancel leaves sendSms unchanged, and the cancel request does not send it.
     */
    @Override public void onCancelClick(FacultyLeaveManagementModel.DataBean item, String remarks, int position) {
        actionType = 2;
        cancelRemark = remarks;
        showCancelDialog(item, position);
    }

    /**
     * The confirm button calls cancelLeave with the row and its position; the other button only
     * dismisses.
     */
    private void showCancelDialog(FacultyLeaveManagementModel.DataBean item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        builder.setPositiveButton(getString(R.string.YesCancel), (dialog, which) -> {
            cancelLeave(item, position);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showApproveRejectDialog(FacultyLeaveManagementModel.DataBean item, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Title, message and button text depend on actionType, which the click callback has just
        // set.
        if (actionType == 1) {
            builder.setTitle(getString(R.string.confirmRejectLeave));
            builder.setMessage(getString(R.string.confirmRejectMessage));
            actionLabel = getString(R.string.reject);
        } else if (actionType == 0) {
            builder.setTitle(getString(R.string.confirmApprove));
            builder.setMessage(getString(R.string.confirmApproveMessage));
            actionLabel = getString(R.string.approve);
        }

        builder.setPositiveButton(actionLabel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // The request is sent only from this confirm button, with the same row and
                // position the click callback received.
                updateLeaveStatus(item, position);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending status request before unbind sets the view fields to null.
        if (statusRequest != null) statusRequest.cancel();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        actionListener = new PendingLeaveActionListener2(this);
    }

    private void initViews(View view, Bundle bundle) {
        // Must run before any view field is used; ButterKnife assigns them here.
        unbinder = ButterKnife.bind(this, view);
        // A null bundle means a fresh creation rather than a restore.
        if (bundle == null) isInitialLoad = true;
        leaveList = new ArrayList<>();
        leaveList.clear();
        layoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(layoutManager);
        // This fragment is passed as each of the three listener arguments, so row buttons call
        // onRejectClick, onApproveClick and onCancelClick.
        leaveAdapter = new FacultyLeavePendingListAdapter(getActivity(), leaveList, this, this, this);
        rvLeavePendingList.setAdapter(leaveAdapter);
        setScrollListener();
        // A pull reloads from page 0 in replace mode, so the refreshed first page replaces the
        // list.
        swipeRefresh.setOnRefreshListener(() -> {
            progressbar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(true);
            pageIndex = 0; refreshMode = 1;
            fetchLeaveList();
        });

        lytNoConnection.setVisibility(View.GONE);
        // A retry tap sets pageIndex to 0 but keeps the current refreshMode, so with mode 2 the
        // first page is added to the rows still held.
        lytNoConnection.setOnClickListener(v -> {
            if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
                swipeRefresh.setRefreshing(false);
                progressbar.setVisibility(View.GONE);
            } else {
                pageIndex = 0;
                fetchLeaveList();
            }
        });
    }

    private void setScrollListener() {
        // The scroll listener is constructed with this fragment.
        rvLeavePendingList.addOnScrollListener(new PendingLeaveScrollListener(this));
    }

    /**
     * Reloads the list from its first page, so its rows replace the ones shown (after a pull, a retry, or a row
     * leaving the list).
     */
    final void loadLeaves() {
        pageIndex = 0;
        refreshMode = 1;
        fetchLeaveList();
    }

    // Requests the next page unless a request is running or the last page came back empty
    final void loadMore() {
        if (!isLoading) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                if (hasMorePages) {
                    // Example: from pageIndex 2 this asks for page 3 in append mode.
                    pageIndex++; refreshMode = 2;
                    loadMoreProgressbar.setVisibility(View.VISIBLE);
                    fetchLeaveList();
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts an approve or reject for the row, using the endpoint and remark chosen by actionType.
     */
    final void updateLeaveStatus(FacultyLeaveManagementModel.DataBean item, int position) {
        AppUtils.clearSessionData(getActivity());
        // Offline handling matches fetchLeaveList: the no-connection panel replaces the list and
        // no request is sent.
        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        leaveContainer.setVisibility(View.VISIBLE);
        if (pageIndex == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        String url = null;

        // actionType 1 rejects the leave, 0 approves it
        if (actionType == 1) {
            params.put("remark", String.valueOf(rejectRemark));
            url = "https://leave-portal.example/api/faculty_leave/leave_reject";
        } else if (actionType == 0) {
            params.put("remark", String.valueOf(approveRemark));
            url = "https://leave-portal.example/api/faculty_leave/leave_approve";
        }


        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("send_sms", String.valueOf(sendSms));
        // The row's random number identifies the leave on the server, in place of its list
        // position.
        params.put("randomId", item.getRandom_no());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());

        AppUtils.logRequest(TAG, url, params);
        Request<JSONObject> accountListReq = new JsonPostRequest(Request.Method.POST, url, params,
                new PendingLeaveStatusListener(this, position), new PendingLeaveErrorListener(this));
        accountListReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        // Replaces the stored request, so onDestroyView cancels only the most recent status or
        // cancel request.
        statusRequest = accountListReq;
        MyApplication.getInstance().addToRequestQueue(accountListReq, "callWebServiceLeaveStatusUpdate");
    }

    /**
     * Posts a final cancel for the row; offline it only shows a toast and keeps the current
     * screen.
     */
    final void cancelLeave(FacultyLeaveManagementModel.DataBean item, int position) {
        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        leaveContainer.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();

        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("randomId", String.valueOf(item.getRandom_no()));
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("remark", String.valueOf(cancelRemark));

        String url = "https://leave-portal.example/api/faculty_leave/cancel_final";
        AppUtils.logRequest(TAG, url, params);

        Request<JSONObject> accountListReq = new JsonPostRequest(Request.Method.POST, url, params,
                new CancelLeaveResponseListener(this, position), new PendingLeaveErrorToastListener(this));

        // Same retry policy as the other requests: 300,000 ms first timeout, 2 retries, doubling
        // timeout.
        accountListReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
        statusRequest = accountListReq;
        MyApplication.getInstance().addToRequestQueue(accountListReq, "callWebServiceMyLeaveDeleteLeave");
    }
}
