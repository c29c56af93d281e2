/*
 * Fragment listing pending leave requests, with paging, search, pull-to-refresh and approve/reject
 * actions. onCreateView binds the views, resets paging and calls loadPendingLeaves, which posts
 * the current page and search text to the leave-list endpoint through Volley; onSearch and
 * loadNextPage also go back through that method. Approve or reject records the choice and its
 * remark and opens a LeaveStatusDialog, and updateLeaveStatus posts the change using those values.
 * Both in-flight requests are kept so that onDestroyView can cancel them before the views are
 * unbound.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.leave.listeners.SearchListener;
import app.shared.leave.listeners.LeaveActionListener;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.ParamsJsonRequest;
import com.fensaro.leave.dialog.LeaveStatusDialog;
import com.fensaro.leaveManagmentModule.adapters.LeavePendingListAdapter;
import com.fensaro.model.StudentLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class LeaveManagementPendingFragment extends Fragment implements SearchListener, LeaveActionListener {

    /**
     * Remark from the last onApprove call; it is sent as remark when statusFlag is 0.
     */
    String approveRemark = "";
    /**
     * Recreated in every onStart as a PendingLeaveActionListener bound to this fragment.
     */
    private app.common.leave.callbacks.LeaveActionListener actionListener;
    LeavePendingListAdapter leaveAdapter;

    /**
     * Backing list shared with leaveAdapter; initViews creates it empty and hands it to the
     * adapter by reference.
     */
    List<StudentLeaveManagementModel.DataBean> leaveList;
    StudentLeaveManagementModel leaveResponse;
    LinearLayout include;
    LinearLayoutManager layoutManager;
    ProgressBar loadMoreProgressbar;
    ProgressBar progressbar;
    RecyclerView rvLeavePendingList;
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;

    /**
     * Passed unchanged to each LeaveStatusDialog; it defaults to 0.
     */
    int leaveTypeId;

    TextView txtNoPendingLeave;
    private LeaveStatusDialog remarkDialog;

    private String searchParam = "";
    private String rejectRemark = "";

    /**
     * Most recent list request, kept so that onSearch and onDestroyView can cancel it.
     */
    private com.android.volley.Request<JSONObject> listRequest;
    /**
     * Most recent status-change request, cancelled in onDestroyView.
     */
    private com.android.volley.Request<JSONObject> statusRequest;

    /**
     * 0 after onApprove and 1 after onReject; updateLeaveStatus sends flag 1 with approveRemark
     * for 0, flag 2 with rejectRemark for 1, and neither for any other value.
     */
    int statusFlag = 0;
    /**
     * Zero-based page sent as paginate; page 0 shows the full-screen progress bar, and later pages
     * show the load-more bar.
     */
    int pageNumber = 0;
    int firstVisiblePosition = 0;
    int previousTotalCount = 0;
    int loadingCursor = 0;
    /**
     * Set to 1 for a fresh first page (onCreateView, onSearch) and to 2 for an appended page
     * (loadNextPage).
     */
    int requestMode = 2;

    /**
     * SMS options sent with each status change; this class never changes them from 0.
     */
    int sendSms = 0;
    int sendSmsParent1 = 0;
    int sendSmsParent2 = 0;
    int sendSmsNonParent = 0;

    boolean isInitialLoad = true;
    /**
     * hasMorePages gates loadNextPage. isLoading is set just before a list request is queued, and
     * loadNextPage does nothing while it is true.
     */
    boolean hasMorePages = true;
    boolean isLoading = false;
    /**
     * True when the view was created without saved state.
     */
    boolean isFreshStart = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_leave_management_pending, container, false);

        // initViews must run first because it binds the views and creates the adapter that
        // loadPendingLeaves uses.
        initViews(view, savedInstanceState);

        // Resetting to page 0 with mode 1 makes the first request a fresh, full-screen load.
        firstVisiblePosition = 0;
        previousTotalCount = 0;
        isInitialLoad = true;
        pageNumber = 0;
        requestMode = 1;

        loadPendingLeaves();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both requests before unbinding stops Volley from delivering their callbacks
        // to views that are about to be nulled.
        if (this.listRequest != null) {
            this.listRequest.cancel();
        }
        if (this.statusRequest != null) {
            this.statusRequest.cancel();
        }
        // unbind nulls the bound views and throws if called twice, so it pairs with the single
        // bind in initViews.
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new action listener is made on every start, replacing any earlier one.
        this.actionListener = new PendingLeaveActionListener(this);
    }

    /**
     * Queues one list request for pageNumber with searchParam. With no connection it stops the
     * refresh spinner, shows a toast and sends nothing.
     */
    final void loadPendingLeaves() {
        if (!CommonUtils.checkNetworkConnectivity((Context) getActivity())) {
            this.swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        if (this.pageNumber == 0) {
            this.progressbar.setVisibility(View.VISIBLE);
            this.loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            this.progressbar.setVisibility(View.GONE);
            this.loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        // During a pull-to-refresh the swipe spinner is the only indicator, so the full-screen bar
        // is hidden again.
        if (this.swipeRefresh.isRefreshing()) {
            this.progressbar.setVisibility(View.GONE);
        }
        final Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        // The year id is stored as an int and sent as text; a missing key sends "0".
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("paginate", String.valueOf(this.pageNumber));
        params.put("search_param", this.searchParam);
        params.put("flag", String.valueOf(0));
        String role = PrefsHelper.get("role", "0");
        // role 4 sends the student's institute user id
        if (role.equalsIgnoreCase("4")) {
            params.put("institute_user_id", PrefsHelper.get("student_i_id", ""));
        } else {
            // Other roles use the stored institute_user_id and fall back to the session's user id
            // when that key is absent.
            params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(getActivity()).getUserId()));
        }
        params.put("roleId", AppUtils.CurrentUser.getRoleId());
        // Raised before queuing, so loadNextPage ignores further scroll requests while this stays
        // true.
        this.isLoading = true;
        AppUtils.logRequest("LeaveManagementPendingF", "https://school-portal.example/api/student_leave/student_management_list", params);
        com.android.volley.Request<JSONObject> getStudentLeaveManagementListWebRequest = new ParamsJsonRequest(1, "https://school-portal.example/api/student_leave/student_management_list", params, new LeaveListResponseListener(this), new PendingListErrorListener(this));
        // Volley retry policy: a 300000 ms (five-minute) initial timeout, up to 2 retries, and a
        // backoff multiplier of 1.0, so each retry keeps the same timeout.
        getStudentLeaveManagementListWebRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        this.listRequest = getStudentLeaveManagementListWebRequest;
        MyApplication.getInstance().addToRequestQueue(getStudentLeaveManagementListWebRequest, "callWebServiceStudentLeaveManagementList");
    }

    /**
     * Advances one page only when no load is running, the network is up and more pages remain; for
     * example, on page 2 it sends paginate 3. With no network it shows the toast even if no
     * further page exists.
     */
    final void loadNextPage() {
        if (!this.isLoading)
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                if (this.hasMorePages) {
                    this.pageNumber++;
                    this.requestMode = 2;
                    this.loadMoreProgressbar.setVisibility(View.VISIBLE);
                    loadPendingLeaves();
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
    }

    private void attachScrollListener() {
        this.rvLeavePendingList.addOnScrollListener(new PendingScrollListener(this));
    }

    /**
     * Posts the approve or reject decision for one leave, passing position on to
     * PendingInquiryResponseListener. It picks the progress indicator the same way
     * loadPendingLeaves does, using the current list page.
     */
    final void updateLeaveStatus(StudentLeaveManagementModel.DataBean leaveModel, int position) {
        AppUtils.prepareForRequest(getActivity());
        if (!CommonUtils.checkNetworkConnectivity((Context) getActivity())) {
            this.swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        if (this.pageNumber == 0) {
            this.progressbar.setVisibility(View.VISIBLE);
            this.loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            this.progressbar.setVisibility(View.GONE);
            this.loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        final Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("leave_id", String.valueOf(leaveModel.getLeave_id()));
        // Unlike the list request, this always uses the current user's institute user id, whatever
        // the role.
        params.put("institute_user_id", AppUtils.CurrentUser.getInstituteUserId());
        if (this.statusFlag == 1) {
            params.put("flag", String.valueOf(2));
            params.put("remark", String.valueOf(this.rejectRemark));
        } else if (this.statusFlag == 0) {
            params.put("flag", String.valueOf(1));
            params.put("remark", String.valueOf(this.approveRemark));
        }
        // The four SMS options are sent as their integer text, 0 unless changed.
        params.put("send_sms", String.valueOf(this.sendSms));
        params.put("send_sms_parent1", String.valueOf(this.sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(this.sendSmsParent2));
        params.put("send_sms_non", String.valueOf(this.sendSmsNonParent));
        AppUtils.logRequest("LeaveManagementPendingF", "https://school-portal.example/api/student_leave/change_status", params);
        com.android.volley.Request<JSONObject> changeLeaveStatusRequest = new ParamsJsonRequest(1, "https://school-portal.example/api/student_leave/change_status", params, new PendingInquiryResponseListener(this, position), new PendingFragmentErrorListener(this));
        // Same retry policy as the list request: five-minute timeout, 2 retries, no backoff
        // growth.
        changeLeaveStatusRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        this.statusRequest = changeLeaveStatusRequest;
        MyApplication.getInstance().addToRequestQueue(changeLeaveStatusRequest, "callWebServiceLeaveStatusUpdate");
    }

    /**
     * Builds a new LeaveStatusDialog each time with leaveTypeId, the current statusFlag and a
     * PendingDatePickedListener that carries the leave and its position, so statusFlag must be set
     * before this call, as onApprove and onReject do.
     */
    final void showRemarkDialog(final StudentLeaveManagementModel.DataBean leaveModel, final int position) {
        this.remarkDialog = new LeaveStatusDialog(getActivity(), this.leaveTypeId, this.statusFlag, new PendingDatePickedListener(this, leaveModel, position));
        this.remarkDialog.show();
    }


    @Override
    public void onReject(StudentLeaveManagementModel.DataBean leaveModel, String remark, int position) {
        // statusFlag and rejectRemark are set before the dialog opens so that a later
        // updateLeaveStatus sends flag 2 with this remark.
        this.statusFlag = 1;
        this.rejectRemark = remark;
        showRemarkDialog(leaveModel, position);
    }

    private void initViews(View view, Bundle savedInstanceState) {
        // Binding comes first because every view field used below is null until ButterKnife fills
        // it.
        this.unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState == null) {
            this.isFreshStart = true;
        }
        this.leaveList = new ArrayList<>();
        this.leaveList.clear();
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.rvLeavePendingList.setLayoutManager(this.layoutManager);
        // The fragment is passed twice, as both the search listener and the action listener for
        // the adapter.
        this.leaveAdapter = new LeavePendingListAdapter(getActivity(), this.leaveList, this, this);
        this.rvLeavePendingList.setAdapter(this.leaveAdapter);
        attachScrollListener();
        this.swipeRefresh.setOnRefreshListener(new PendingRefreshListener(this));
    }

    @Override
    public void onSearch(String search) {
        // A search restarts from page 0 in fresh mode and cancels any list request still running,
        // so its older results are not delivered after the new search starts.
        this.requestMode = 1;
        this.pageNumber = 0;
        this.searchParam = search;
        if (this.listRequest != null) {
            this.listRequest.cancel();
        }
        loadPendingLeaves();
    }


    @Override
    public void onApprove(StudentLeaveManagementModel.DataBean leaveModel, String remark, int position) {
        // Mirrors onReject with statusFlag 0, so a later status request sends flag 1 with
        // approveRemark.
        this.statusFlag = 0;
        this.approveRemark = remark;
        showRemarkDialog(leaveModel, position);
    }



}
