/*
 * Fragment tab that lists processed student leaves page by page and lets the user change a leave's
 * status or delete it. loadLeaves builds the list request from the paging, filter and search
 * fields, and loadMore, onSearch and the host's page selection set those fields before they call
 * it. The Processed* Volley listeners are built with this fragment and receive the answers.
 * listRequest and statusRequest hold the latest requests, so onDestroyView can cancel them before
 * unbinding the views.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.leave.common.listeners.LeaveActionListener;
import app.core.leave.listeners.SearchListener;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.leave.dialog.LeaveStatusDialog;
import com.fensaro.leaveManagmentModule.adapters.LeaveProcessedAdapter;
import com.fensaro.model.StudentLeaveManagementModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.storage.prefs.PrefsHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveManagementProcessedFragment extends Fragment implements SearchListener, LeaveActionListener {


    /**
     * The same list instance is given to LeaveProcessedAdapter in initViews.
     */
    List<StudentLeaveManagementModel.DataBean> leaveList;
    LeaveProcessedAdapter adapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtNoProcessedLeave)
    TextView txtNoProcessedLeave;
    boolean isEnabled = true;
    /**
     * Records whether a pull-to-refresh was in progress when each list request was built.
     */
    private boolean isRefreshing = false;
    /**
     * Set to true only when the view is created without saved state.
     */
    boolean isFirstCreate = false;
    /**
     * Starts true; loadMore asks for another page only while it is true.
     */
    boolean hasNextPage = true;
    /**
     * loadLeaves sets this before it queues a request. While it is true, loadMore returns at once,
     * so scrolling cannot request the same next page twice.
     */
    boolean isLoading = false;
    /**
     * Zero-based page, sent as paginate. A value of 0 also picks the full-screen spinner over the
     * load-more one.
     */
    int pageIndex = 0;
    /**
     * Sent as the flag parameter of the list request. Only 1, 2 and 3 are sent, and the field
     * starts at 3.
     */
    int listFlag = 3;
    /**
     * Set from the tapped leave's status in showRemarkDialog and turned into the flag of the
     * status-change request.
     */
    int statusFilter;
    int dialogMode;
    StudentLeaveManagementModel studentLeaveModel;
    AlertDialog filterDialog;
    int selectedFilterIndex = 0;
    CharSequence[] filterOptions;
    /**
     * loadMode is set to 1 for loads that start over (view creation, tab select, search, filter, status
     * change) and to 2 for scroll-triggered next pages.
     */
    int totalLeaves = 0, loadedLeaves = 0, pendingCount = 0, loadMode = 2;
    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;
    /**
     * The four SMS choices start at 0 and go out with each status change as send_sms,
     * send_sms_parent1, send_sms_parent2 and send_sms_non.
     */
    int sendSms = 0;
    int sendSmsParent1 = 0;
    int sendSmsParent2 = 0;
    int sendSmsNon = 0;
    Unbinder unbinder;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    /**
     * Sent as search_param on every list request; it stays empty until onSearch sets it.
     */
    private String searchQuery = "";
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    private LeaveStatusDialog remarkDialog;
    /**
     * The latest list request, cancelled when a newer one is queued or when the view is destroyed.
     */
    private Request<JSONObject> listRequest;
    /**
     * The latest delete or status-change request, kept so onDestroyView can cancel it.
     */
    private Request<JSONObject> statusRequest;


    public LeaveManagementProcessedFragment() {
        // Required empty public constructor
    }


    /**
     * The filter labels are resolved here because getResources needs the fragment to be attached.
     * Their order (all, approved, rejected) gives the indexes 0, 1 and 2 used by the filter
     * dialog.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.filterOptions = new CharSequence[]
                {
                        getResources().getString(R.string.allLeave),
                        getResources().getString(R.string.approvedLeave),
                        getResources().getString(R.string.rejectedLeave)
                };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leave_management_processed, container, false);
        initViews(view, savedInstanceState);
        // No request starts here. The list loads once the host's page listener reports position 1,
        // or once another path calls loadLeaves.
        loadMode = 1;
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before unbinding, so their listeners are not run against
        // views that unbind sets to null.
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (statusRequest != null) {
            statusRequest.cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btnFilter)
    public void onViewClicked() {
        showFilterDialog();
    }


    /**
     * The delete request is sent only from the positive button, after the dialog is dismissed; the
     * cancel button just closes the dialog.
     */
    private void confirmDelete(StudentLeaveManagementModel.DataBean data, int position) {
        AppUtils.hideKeyboard(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));
        builder.setPositiveButton(getString(R.string.DELETE), (dialog, which) -> {
            dialog.dismiss();
            deleteLeave(data, position);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void showRemarkDialog(StudentLeaveManagementModel.DataBean item, int adapterPosition) {
        // Status 1 maps to statusFilter 1 and status 2 maps to 0. Any other status keeps the value
        // from the previous call, which is 0 the first time.
        if (item.getStatus() == 1) {
            statusFilter = 1;
        } else if (item.getStatus() == 2) {
            statusFilter = 0;
        }

        remarkDialog = new LeaveStatusDialog(getActivity(), dialogMode, statusFilter,
                new ProcessedStatusPickListener(this, item, adapterPosition));

        remarkDialog.show();
    }

    /**
     * Guarded three ways: a load already in flight returns silently, no network shows a toast, and
     * having no next page does nothing.
     */
    final void loadMore() {
        if (isLoading) return;
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (hasNextPage) {
                // The page number is raised before the request, so after page 0 the first
                // scroll-triggered load sends paginate 1.
                pageIndex++;
                loadMode = 2;
                loadLeaves();
            }
        } else
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
    }

    private void setupScrollListener() {
        rvFilterList.addOnScrollListener(new ProcessedScrollListener(this));
    }

    /**
     * include starts 500 pixels lower and fully transparent, then slides to 0 and fades to full
     * opacity over 500 ms. The fall-down layout animation is attached to the list so its rows
     * animate on the next layout pass.
     */
    final void playEntranceAnimation() {
        include.setTranslationY(500);
        include.setAlpha(0);
        include.animate().translationY(0)
                .setDuration(500)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        @SuppressLint("ResourceType") LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(controller);
    }

    /**
     * Posts the status change for one leave. The spinner is chosen from pageIndex, as in
     * loadLeaves; offline, it only stops the swipe indicator and shows a toast.
     */
    final void changeLeaveStatus(StudentLeaveManagementModel.DataBean item, int adapterPosition) {
        AppUtils.hideKeyboard(getActivity());
        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {

            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            if (pageIndex == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                if (include != null) include.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }

            Map<String, String> params = new HashMap<>();
            params.put("institute_id", PrefsHelper.get("institute_id", ""));
            params.put("leave_id", String.valueOf(item.getLeave_id()));

            params.put("institute_user_id", AppUtils.CurrentUser.getInstituteUserId());


            // statusFilter 1 sends flag 2 and statusFilter 0 sends flag 1, so a leave with status
            // 1 goes out with flag 2 and one with status 2 with flag 1. Any other statusFilter
            // sends no flag.
            if (statusFilter == 1) {
                params.put("flag", String.valueOf(2));
            } else if (statusFilter == 0) {
                params.put("flag", String.valueOf(1));
            }

            params.put("send_sms", String.valueOf(sendSms));
            params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
            params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
            params.put("send_sms_non", String.valueOf(sendSmsNon));
            AppUtils.logRequest("LeaveManagementProcesse", "https://school-portal.example/api/student_leave/change_status", params);


            Request<JSONObject> jsonObjReq = new JsonObjectRequest(1,
                    "https://school-portal.example/api/student_leave/change_status", params,
                    new ProcessedInquiryResponseListener(this, adapterPosition),
                    new ProcessedListErrorNoProgressListener(this)
            );
            // Volley waits 300000 ms per attempt, with 2 retries and a backoff multiplier of 1.0.
            // That allows up to three attempts of five minutes each.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
            statusRequest = jsonObjReq;

            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceLeaveStatusUpdate");

        }
    }


    private void initViews(View view, Bundle savedInstanceState) {
        // Binding must come first, because it assigns the @BindView fields that every following
        // line uses.
        unbinder = ButterKnife.bind(this, view);
        include.setVisibility(View.INVISIBLE);
        if (savedInstanceState == null)
            isFirstCreate = true;

        leaveList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(layoutManager);
        // This fragment is passed as the adapter's LeaveActionListener; onDeleteClick and
        // onStatusChangeClick are its implementations of that interface.
        adapter = new LeaveProcessedAdapter(getActivity(), leaveList, this);
        rvFilterList.setAdapter(adapter);
        setupScrollListener();
        swipeRefresh.setOnRefreshListener(new ProcessedSwipeRefreshListener(this));

        ((StudentLeaveManagementActivity) getActivity()).setPageSelectedListener(
                position -> {
                    // The host must be StudentLeaveManagementActivity, or the cast above fails. On
                    // position 1 the counters and page go back to 0 and loadMode to 1 before
                    // loading, so the tab restarts from its first page each time it is selected.
                    if (position == 1) {
                        this.totalLeaves = this.loadedLeaves = this.pageIndex = 0;
                        this.loadMode = 1;
                        loadLeaves();
                    }


                });
    }


    @Override
    public void onSearch(String query) {
        Log.d("LeaveManagementProcesse", "onSearch: ======== " + query);
        // A search restarts at page 0 with loadMode 1. Unlike selecting the tab, it leaves
        // totalLeaves and loadedLeaves at their current values.
        loadMode = 1;
        pageIndex = 0;
        searchQuery = query;
        if (listRequest != null) {
            listRequest.cancel();
        }
        loadLeaves();
    }


    /**
     * Posts the delete for one leave and shows the full-screen spinner whatever the page; offline,
     * it only shows a toast.
     */
    final void deleteLeave(StudentLeaveManagementModel.DataBean item, int adapterPosition) {


        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            progressbar.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("institute_id", PrefsHelper.get("institute_id", ""));
            // Role "4" sends the stored student_i_id as institute_user_id. Any other role,
            // including a missing one that reads as "0", sends the stored institute_user_id and
            // falls back to the session's user id.
            if (PrefsHelper.get("role", "0").equalsIgnoreCase("4"))
                params.put("institute_user_id", PrefsHelper.get("student_i_id", ""));
            else
                params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(getActivity()).getUserId()));


            params.put("leave_id", String.valueOf(item.getLeave_id()));

            AppUtils.logRequest("LeaveManagementProcesse", "https://school-portal.example/api/student_leave/delete", params);


            Request<JSONObject> jsonObjReq = new JsonObjectRequest(1,
                    "https://school-portal.example/api/student_leave/delete", params,
                    new ProcessedDeleteResponseListener(this, adapterPosition),
                    new ProcessedProgressErrorListener(this)
            );
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
            statusRequest = jsonObjReq;

            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceMyLeaveDeleteLeave");

        }
    }

    /**
     * Builds and queues one page of the list from pageIndex, listFlag, searchQuery and the stored
     * year, institute and user, replacing any list request still pending. Offline, it stops the
     * pull-to-refresh indicator and shows a toast instead.
     */
    final void loadLeaves() {
        if (!CommonUtils.checkNetworkConnectivity(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {

            // Page 0 hides the list and shows the full-screen spinner; later pages keep the list
            // visible and show the load-more spinner.
            if (pageIndex == 0) {
                include.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);

            } else {
                include.setVisibility(View.VISIBLE);

                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            // This runs after the page branch, so a pull-to-refresh on page 0 hides the
            // full-screen spinner again and the refresh indicator is the only one shown.
            if (swipeRefresh.isRefreshing()) {
                isRefreshing = true;
                progressbar.setVisibility(View.GONE);
            } else {
                isRefreshing = false;
            }

            Map<String, String> params = new HashMap<>();
            // With no stored year, the default 0 is sent as "0".
            params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
            params.put("institute_id", PrefsHelper.get("institute_id", ""));
            params.put("paginate", String.valueOf(pageIndex));
            if (listFlag == 1) {
                params.put("flag", String.valueOf(listFlag));
            } else if (listFlag == 2) {
                params.put("flag", String.valueOf(listFlag));
            } else if (listFlag == 3) {
                params.put("flag", String.valueOf(listFlag));
            }
            params.put("search_param", searchQuery);
            // Same role rule as in deleteLeave.
            if (PrefsHelper.get("role", "0").equalsIgnoreCase("4"))
                params.put("institute_user_id", PrefsHelper.get("student_i_id", ""));
            else
                params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(getActivity()).getUserId()));
            params.put("roleId", AppUtils.CurrentUser.getRoleId());

            // Set before the request is queued, so loadMore ignores any scroll that arrives in the
            // meantime.
            isLoading = true;
            AppUtils.logRequest("LeaveManagementProcesse", "https://school-portal.example/api/student_leave/student_management_list", params);


            Request<JSONObject> jsonObjReq = new JsonObjectRequest(1,
                    "https://school-portal.example/api/student_leave/student_management_list", params,
                    new ProcessedLeaveListResponseListener(this),
                    new ProcessedListErrorListener(this)
            );
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
            // A request still in flight belongs to the previous page, filter or search; its answer
            // would be judged by the fields just set for this one.
            if (listRequest != null) {
                listRequest.cancel();
            }
            listRequest = jsonObjReq;

            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceStudentLeaveManagementList");
        }

    }


    @Override
    public void onDeleteClick(StudentLeaveManagementModel.DataBean data, int position) {
        AppUtils.hideKeyboard(getActivity());
        confirmDelete(data, position); // Pass the clicked data and position
    }

    /**
     * Opens a single-choice list of the three filter labels with selectedFilterIndex checked;
     * ProcessedFilterClickListener handles the choice.
     */
    public void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));
        builder.setSingleChoiceItems(filterOptions, selectedFilterIndex, new ProcessedFilterClickListener(this));
        filterDialog = builder.create();
        filterDialog.show();
    }

    @Override
    public void onStatusChangeClick(StudentLeaveManagementModel.DataBean item, int adapterPosition) {
        AppUtils.hideKeyboard(getActivity());
        showRemarkDialog(item, adapterPosition);
    }


}
