/*
 * Shows the signed-in user's own leave history as a paged list, with delete and edit actions on
 * each leave and a button to apply for a new one. onCreate either shows a no-rights message or
 * calls setupViews and then requestLeaveHistory, which POSTs the institute, user, year and page
 * through Volley. The response and error listeners created there update the screen. setupViews
 * wires an endless-scroll listener, swipe-to-refresh and a notification receiver. Deletion goes
 * through a confirm dialog, then deleteLeave, then a response listener given the row position.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.leave.callbacks.LeaveItemListener;
import app.storage.prefs.PrefsHelper;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.EndlessScrollListener;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.brodCastReciverUtilsForNotification.NotificationReceiverHelper;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.CustomJsonRequest;
import com.fensaro.leaveManagmentModule.adapters.LeaveHistoryListAdapter;
import com.fensaro.model.LeaveHistoryModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentMyLeaveActivity extends BaseActivity implements LeaveItemListener {
    EndlessScrollListener scrollListener;
    LeaveHistoryListAdapter leaveAdapter;
    LeaveHistoryModel leaveHistory;
    /**
     * Zero-based page number sent as paginate. Page 0 selects the full-screen progress bar instead
     * of the load-more one.
     */
    int page = 0;
    boolean firstLoad;

    private int loadMoreFlag = 0;
    TextView txtLeaveTotalValue;
    TextView txtLeaveAppearedValue;
    TextView txtLeavePendingValue;
    TextView txtLeaveRejectedValue;

    TextView txtNoRights;
    private LinearLayoutManager layoutManager;
    /**
     * Grows by 10 on each loadNextPage alongside page, so page 3 pairs with offset 30; only page
     * is sent in the request.
     */
    int offset = 0;

    RecyclerView rvLeaveHistoryList;
    RecyclerView rvFacultyLeaveBalanceList;
    FloatingActionButton fabLeaveAdd;
    CoordinatorLayout leaveContainer;


    /**
     * Static, so it is shared by every instance and readable through isForeground. onResume sets
     * it and onPause clears it.
     */
    private static boolean inForeground;
    private Context context;
    /**
     * Holds the leave chosen for deletion, since the confirm dialog's listener is given only the
     * row position.
     */
    public LeaveHistoryModel.DataBean.AllLeaveBean selectedLeave;
    LinearLayout valueContainer;


    private NotificationReceiverHelper notificationReceiver;

    NestedScrollView include;
    AppBarLayout appBar;

    public static void initContexts() {
        inForeground = false;
    }

    public static void markForeground() {
        inForeground = true;
    }

    public static boolean isForeground() {
        return inForeground;
    }


    private Activity activity;

    ProgressBar progressbar;

    ProgressBar loadMoreProgressbar;
    SwipeRefreshLayout swipeRefresh;


    List<LeaveHistoryModel.DataBean.AllLeaveBean> leaveList;

    /**
     * Loads one page of leave history for the current user. Without network it only shows a toast
     * and leaves page unchanged.
     */
    void requestLeaveHistory() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            Toast.makeText(StudentMyLeaveActivity.this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            if (page == 0) {
                // During a swipe refresh the layout already shows its own spinner, so the
                // full-screen bar is not added on top of it.
                if (!swipeRefresh.isRefreshing())
                    setProgressVisible(true);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                setProgressVisible(false);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }

            final Map<String, String> paramsNew = new HashMap();
            paramsNew.put("institute_id", PrefsHelper.getString("institute_id", ""));
            // With role "4", the student id preference is sent as institute_user_id. Otherwise the
            // institute user id preference is sent, falling back to the session's user id; that
            // fallback is built on every call, because Java evaluates the argument before
            // getString runs.
            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                paramsNew.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
            } else {
                paramsNew.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));
            }
            // A missing year preference is sent as "0".
            paramsNew.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
            paramsNew.put("paginate", String.valueOf(page));

            AppUtils.logRequest("MyLeaveActivity", "https://portal.example/api/student_leave/my_list", paramsNew);
            Request<JSONObject> request = new CustomJsonRequest(Request.Method.POST, "https://portal.example/api/student_leave/my_list", paramsNew, new LeaveDetailsResponseListener(this), new StudentLeaveErrorListener(this));
            // Each attempt times out after 300000 ms, with up to two retries. With a backoff
            // multiplier of 1.0, Volley doubles the timeout on each retry: 300000, then 600000,
            // then 1200000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeave");
        }
    }

    /**
     * Sends the same request as requestLeaveHistory but always makes leaveContainer visible and
     * shows the full-screen bar even during a refresh. The reply goes to
     * MyLeaveCountsResponseListener and StudentLeaveLoadErrorListener instead.
     */
    void showAndRequestLeaveHistory() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            Toast.makeText(StudentMyLeaveActivity.this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            if (page == 0) {
                leaveContainer.setVisibility(View.VISIBLE);
                setProgressVisible(true);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                leaveContainer.setVisibility(View.VISIBLE);
                setProgressVisible(false);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }

            final Map<String, String> paramsNew = new HashMap();
            paramsNew.put("institute_id", PrefsHelper.getString("institute_id", ""));
            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                paramsNew.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
            } else {
                paramsNew.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));
            }
            paramsNew.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
            paramsNew.put("paginate", String.valueOf(page));
            AppUtils.logRequest("MyLeaveActivity", "https://portal.example/api/student_leave/my_list", paramsNew);
            Request<JSONObject> request = new CustomJsonRequest(Request.Method.POST, "https://portal.example/api/student_leave/my_list", paramsNew, new MyLeaveCountsResponseListener(this), new StudentLeaveLoadErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeave");
        }
    }

    /**
     * Each call moves page on by one before requesting, so two calls after a fresh load send
     * paginate "2". loadMoreFlag is set to 1 here.
     */
    void loadNextPage() {
        page++;
        loadMoreFlag = 1;
        offset += 10;
        requestLeaveHistory();
    }

    /**
     * Slides the scroll content up from 500 px below and the app bar down from 150 px above, both
     * fading in over 500 ms. The fall-down layout animation is only set on the list and takes
     * effect when the list next lays out its children.
     */
    void animateViews() {
        include.setTranslationY(500);
        include.setAlpha(0);
        include.animate().translationY(0).setDuration(500).alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        appBar.setTranslationY(-1 * 150);
        appBar.setAlpha(0);
        appBar.animate().translationY(0).setDuration(500).alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
        rvLeaveHistoryList.setLayoutAnimation(controller);
    }


    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the transition helper, using the activity field
        // set in setupViews.
        super.onBackPressed();
        AppUtils.finishWithTransition(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_my_leave);
        ButterKnife.bind(this);

        // these user types have no rights to this screen
        if (AppUtils.CurrentUser.getUserType().equalsIgnoreCase("1") || AppUtils.CurrentUser.getUserType().equalsIgnoreCase("2")) {
            txtNoRights.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.GONE);
            // setupViews is skipped in this branch and no load starts, so the spinner is hidden by
            // hand and the receiver and listeners stay null.
            progressbar.setVisibility(View.GONE);
        } else {

            txtNoRights.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my_leave_title));
            getSupportActionBar().setElevation(0f);

            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            // setupViews creates leaveList, the adapter and the listeners before the first request
            // is sent.
            setupViews(savedInstanceState);

            requestLeaveHistory();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        initContexts();
        super.onPause();
    }

    @Override
    protected void onResume() {
        markForeground();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Null only when onCreate took the no-rights branch; otherwise setupViews has created it
        // before the first onStart.
        if (notificationReceiver != null)
            notificationReceiver.register();
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (notificationReceiver != null)
            notificationReceiver.unregister();
        super.onStop();
    }


    /**
     * Opens the apply-leave screen and finishes this one, so going back from there does not return
     * to this list.
     */
    public void onViewClicked() {
        startActivity(new Intent(this, ApplyLeaveActivity.class));
        finish();
    }

    /**
     * Sends a delete request for the given leave and hands position to the response listener so it
     * can act on that row. It reads the context and activity fields, so setupViews must have run
     * first.
     */
    void deleteLeave(LeaveHistoryModel.DataBean.AllLeaveBean leave, int position) {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            setProgressVisible(true);

            final Map<String, String> paramsNew = new HashMap();
            paramsNew.put("institute_id", PrefsHelper.getString("institute_id", ""));
            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                paramsNew.put("institute_user_id", PrefsHelper.getString("student_i_id", ""));
            } else {
                paramsNew.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(this).getUserId()));
            }
            paramsNew.put("leave_id", String.valueOf(leave.getId()));

            AppUtils.logRequest("MyLeaveActivity", "https://portal.example/api/student_leave/delete", paramsNew);
            Request<JSONObject> request = new CustomJsonRequest(Request.Method.POST, "https://portal.example/api/student_leave/delete", paramsNew, new LeaveDeleteResponseListener(this, position), new MyLeaveErrorListener(this));
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeaveDeleteLeave");

        }
    }

    /**
     * DELETE hands the row position to LeaveCancelConfirmListener; cancel goes to
     * StudentLeaveDismissListener.
     */
    private void showDeleteConfirmDialog(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(getString(R.string.delete));
        alertDialog.setMessage(getString(R.string.deleteMessage));
        alertDialog.setPositiveButton(getString(R.string.DELETE), new LeaveCancelConfirmListener(this, position));
        alertDialog.setNegativeButton(getString(R.string.cancel), new StudentLeaveDismissListener(this));
        alertDialog.create().show();
    }

    @Override
    public void onDeleteClicked(LeaveHistoryModel.DataBean.AllLeaveBean objLeave, int position) {
        // Stored before the dialog opens so the confirm path can find which leave to delete.
        selectedLeave = objLeave;
        showDeleteConfirmDialog(position);
    }

    private void setupViews(Bundle savedInstanceState) {
        activity = this;
        context = this;

        // Hides the container again after onCreate showed it. INVISIBLE keeps its space in the
        // layout until something shows it.
        leaveContainer.setVisibility(View.INVISIBLE);
        rvLeaveHistoryList.setVisibility(View.VISIBLE);
        if (savedInstanceState == null)
            firstLoad = true;

        leaveList = new ArrayList<>();

        leaveAdapter = new LeaveHistoryListAdapter(context, leaveList, this);

        // Nested scrolling is turned off on the list so that the outer NestedScrollView handles
        // the scrolling.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(context);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(leaveAdapter);

        rvFacultyLeaveBalanceList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        rvFacultyLeaveBalanceList.setAdapter(leaveAdapter);

        // The endless-scroll listener watches include, the outer scroll view, and is given the
        // list's layout manager.
        scrollListener = new MyLeaveAdapterObserver(this, layoutManager);
        include.setOnScrollChangeListener(scrollListener);

        // The receiver is registered in onStart and unregistered in onStop; its callback goes to
        // StudentMyLeaveRefreshCallback.
        notificationReceiver = new NotificationReceiverHelper(activity, new StudentMyLeaveRefreshCallback(this));

        swipeRefresh.setOnRefreshListener(new StudentMyLeaveRefreshListener(this));


    }

    @Override
    public void onEditClicked(LeaveHistoryModel.DataBean.AllLeaveBean objLeave, int position) {

        Intent intent = new Intent(this, ApplyLeaveActivity.class);
        // putExtra accepts the bean only as Serializable or Parcelable, so the model must stay one
        // of those.
        intent.putExtra("EDIT_LEAVE_DATA_", objLeave);
        startActivity(intent);
        finish();

    }

    /**
     * Shows or removes the full-screen progress bar. It uses GONE rather than INVISIBLE, so the
     * bar takes no space when hidden.
     */
    void setProgressVisible(boolean isVisible) {
        if (isVisible)
        	progressbar.setVisibility(View.VISIBLE);
        else
        	progressbar.setVisibility(View.GONE);
    }
}
