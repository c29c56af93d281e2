/*
 * Shows the user's own leave records: a paged history list and a four-column grid of leave
 * balances, with actions to add, edit and cancel a leave. onCreate binds the views. For access
 * level "1" it stops early with a no-rights message; otherwise it runs setupViews and then
 * loadLeaves, which posts a Volley request carrying the session ids and the current page. Success
 * and error are handled by listener objects that receive this activity, and loadNextPage advances
 * the page and calls loadLeaves again. A cancel tap from the list stores the chosen leave and
 * opens a confirmation dialog, and deleteLeave posts the removal request.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.EndlessScrollListener;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.brodCastReciverUtilsForNotification.NotificationReceiverHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.ParamsJsonRequest;
import com.fensaro.leaveManagmentModule.adapters.FacultyLeaveHistoryDetailAdapter;
import com.fensaro.leaveManagmentModule.adapters.FacultyLeaveHistoryListAdapter;
import com.fensaro.model.FacultyMyLeaveModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import app.leave.adapter.callback.LeaveActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements LeaveActionListener so the history adapter, which is given this activity in
 * setupViews, can send edit and cancel taps to onEditLeaveRequested and onCancelLeaveRequested.
 */
public class FacultyMyLeaveActivity extends BaseActivity implements LeaveActionListener {

    /**
     * Built in setupViews with this activity and a listener that also holds this activity; it is
     * registered in onStart and unregistered in onStop, so it is only registered between those two
     * calls.
     */
    private NotificationReceiverHelper notificationReceiver;

    //setup recycler views ids, progress bars etc
    RecyclerView rvLeaveHistoryList;
    /**
     * Each view field from here down to swipeRefresh is filled by the view binding during
     * ButterKnife.bind in onCreate, so none of them may be touched before that call.
     */
    RecyclerView rvFacultyLeaveBalanceList;
    FloatingActionButton fabLeaveAdd;
    TextView txtNoRights;
    CoordinatorLayout leaveContainer;
    NestedScrollView include;
    AppBarLayout appBar;
    ProgressBar progressbar;
    ProgressBar loadMoreProgressbar;
    LinearLayout txtViewMoreLeave;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    ImageView imgConnection;
    TextView txtConnectionTitle;
    LinearLayout lytNoConnection;
    RelativeLayout noConnectionContainer;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set to true in setupViews only when there is no saved instance state; nothing in this class
     * sets it back to false.
     */
    boolean firstLoad;
    /**
     * Zero-based page sent as the "paginate" parameter. Page 0 means a full-screen load; any
     * higher page means an append shown with the bottom progress bar.
     */
    int page = 0;
    private int totalCount = 0;
    //pagination params
    int offset = 0;
    /**
     * Set to 1 by loadNextPage; nothing in this class sets it back to 0.
     */
    private int loadMore = 0;
    //Data Lists for leave history and detail
    List<FacultyMyLeaveModel.DataBean.CountsBean> leaveCounts;
    /**
     * Created empty in setupViews and handed to the history adapter along with this activity.
     */
    List<FacultyMyLeaveModel.DataBean.AllLeaveBean> allLeaves;
    FacultyLeaveHistoryDetailAdapter historyDetailAdapter;
    FacultyLeaveHistoryListAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Saved by onCancelLeaveRequested before the confirmation dialog opens, so it still holds the
     * chosen leave while that dialog is showing.
     */
    FacultyMyLeaveModel.DataBean.AllLeaveBean selectedLeave;
    //define the activity, context, scroll listener, vibrator
    Context context;
    /**
     * Static, so it is shared by every instance of this activity and outlives any single one;
     * onResume sets it and onPause clears it.
     */
    private static boolean resumed;
    Activity activity;
    EndlessScrollListener scrollListener;
    FacultyMyLeaveModel leaveModel;
    /**
     * Its starting value of 2 matches neither branch in showWarningDialog.
     */
    int dialogType = 2;
    /**
     * Starts at 0 and is sent as the "send_sms" value in deleteLeave.
     */
    private int sendSms = 0;
    private Vibrator vibrator;

    /**
     * Only clears the shared resumed flag; it is called from onPause.
     */
    public static void initContexts() {
        FacultyMyLeaveActivity.resumed = false;
    }

    public static void setResumed() {
        FacultyMyLeaveActivity.resumed = true;
    }

    /**
     * Reports the shared flag: true after any instance's onResume until the next onPause.
     */
    public static boolean getResumed() {
        return FacultyMyLeaveActivity.resumed;
    }

    /**
     * Fetches one page of leaves. When offline it swaps the content for the no-connection panel
     * and sends nothing. Otherwise it picks the loading indicator by page, builds the params from
     * the user session and queues the request.
     */
    final void loadLeaves() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        // On the first page the content hides behind the centre spinner, unless a swipe refresh is
        // already showing its own indicator, in which case the old list stays visible. Later pages
        // keep the list on screen and show the bottom spinner instead.
        if (page == 0) {
            if (!swipeRefresh.isRefreshing()) {
                leaveContainer.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
            }
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("paginate", String.valueOf(page));
        AppUtils.logApiRequest("MyLeaveActivity", "https://school-portal.example/api/faculty_leave/faculty_leave_list", params);

        // Method 1 is Volley's POST. Both listeners are given this activity so they can update its
        // views and lists.
        com.android.volley.Request<JSONObject> req = new ParamsJsonRequest(1, "https://school-portal.example/api/faculty_leave/faculty_leave_list", params, new MyLeaveResponseListener(this), new NetworkErrorListener2(this));
        // Volley retry policy: a 300000 ms timeout per attempt, 2 retries and a backoff multiplier
        // of 1.0. That gives up to three attempts of five minutes each, with no growth in the
        // timeout.
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceFacultyMyLeave");

    }

    //load the next page of leaves
    final void loadNextPage() {
        // The counters are advanced before loadLeaves reads page, so the request asks for the next
        // page; for example, from page 0 it sends paginate 1.
        page++;
        loadMore = 1;
        offset += 10;
        loadLeaves();
    }

    //show the view-more leave dialog
    private void showLeaveHistoryDialog() {
        // Opens the balance popup bound to this activity; none of the loaded data is passed to it.
        LeaveBalancePopup popup = new LeaveBalancePopup(activity);
        popup.show();
    }

    /**
     * Slides the scroll content up from 500 px below and the app bar down from 150 px above,
     * fading both in from transparent over 500 ms with ease-in-out.
     */
    final void animateEntrance() {
        include.setTranslationY(500f);
        include.setAlpha(0f);
        include.animate().translationY(0F).setDuration(500L).alpha(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        appBar.setTranslationY(-150f);
        appBar.setAlpha(0f);
        appBar.animate().translationY(0F).setDuration(500L).alpha(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up its views
        // in this layout.
        setContentView(R.layout.activity_faculty_my_leave);
        ButterKnife.bind(this);

        //show the no rights message for access level "1"
        if (AppUtils.UserSession.getAccessLevel().equalsIgnoreCase("1")) {
            txtNoRights.setVisibility(View.VISIBLE);
            noConnectionContainer.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            // Returning here skips setupViews and loadLeaves, so for such users the adapters,
            // vibrator and notification receiver stay null.
            return;
        }
        txtNoRights.setVisibility(View.GONE);
        leaveContainer.setVisibility(View.VISIBLE);

        // Relies on the theme providing a support action bar; getSupportActionBar() returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.getString(R.string.my_leave_title));
        getSupportActionBar().setElevation(0f);

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Must be set before any click can arrive, because onOptionsItemSelected and onViewClicked
        // call vibrate without a null check.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // setupViews creates the lists, adapters, scroll and refresh listeners, so it has to run
        // before the first loadLeaves.
        setupViews(savedInstanceState);
        loadLeaves();
    }


    //set appbar back button listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // A 30 ms buzz gives touch feedback before going back; the call still falls through to
            // the superclass afterwards.
            this.vibrator.vibrate(30);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        // The flag is cleared before the superclass pause, just as onResume sets it before the
        // superclass resume.
        FacultyMyLeaveActivity.initContexts();
        super.onPause();
    }

    @Override
    protected void onResume() {
        FacultyMyLeaveActivity.setResumed();
        super.onResume();
    }

    @Override
    protected void onStart() {
        //not created when the user has no rights
        if (this.notificationReceiver != null) {
            this.notificationReceiver.register();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (this.notificationReceiver != null) {
            this.notificationReceiver.unregister();
        }
        super.onStop();
    }

    //on view click state listener view more and fab add button
    public void onViewClicked(View view) {

        // Adding a leave opens the apply screen and finishes this one, so this list is not left in
        // the back stack behind it.
        if (view.getId() == R.id.fabLeaveAdd) {
            vibrator.vibrate(30);

            startActivity(new Intent(this, FacultyApplyLeaveActivity.class));
            finish();

        } else if (view.getId() == R.id.txtViewMoreLeave) {
            vibrator.vibrate(30);
            showLeaveHistoryDialog();
        }
    }

    //ask for confirmation before cancelling a leave
    private void showCancelDialog(final int position) {
        // Built with the activity field, which setupViews assigns, so this dialog can only be
        // shown after setupViews has run.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        // The confirm listener gets the row position; the leave itself was stored in selectedLeave
        // just before this dialog opened.
        builder.setPositiveButton(getString(R.string.YesCancel), new DeleteLeaveConfirmListener(this, position));
        builder.setNegativeButton(getString(R.string.No), new DialogCancelListener(this));

        builder.create().show();
    }

    //warning dialog for the result of cancellation of leave
    final void showWarningDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);

        // lp copies the dialog window's attributes and switches the size to wrap-content; it is
        // applied only after show(), at the end of this method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txtTitle = dialog.findViewById(R.id.title);
        TextView txtContent = dialog.findViewById(R.id.content);
        LinearLayout layoutBG = dialog.findViewById(R.id.iconBG);
        ImageView img = dialog.findViewById(R.id.icon);
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);

        // Value 1 gives the green success look and 0 the red warning look; any other value leaves
        // the layout's default colours, icon and title, and only the message is set.
        if (this.dialogType == 1) {
            layoutBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_green);
            img.setImageResource(R.drawable.faculty_leave_delete);
            txtTitle.setText(getResources().getString(R.string.success));
        } else if (this.dialogType == 0) {
            layoutBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_red);
            img.setImageResource(R.drawable.faculty_already_register);
            txtTitle.setText(getResources().getString(R.string.faculty_leave_warning_title));
        }
        txtContent.setText(message);
        ((AppCompatButton) dialog.findViewById(R.id.bt_close)).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //recycler adapter's callback items
    @Override
    public void onCancelLeaveRequested(FacultyMyLeaveModel.DataBean.AllLeaveBean bean, int position) {
        selectedLeave = bean; // just saving selected item
        showCancelDialog(position);
    }

    //setup views
    private void setupViews(Bundle savedInstanceState) {
        activity = this;
        context = this;

        // After a recreation from saved state, such as a rotation, firstLoad keeps its default of
        // false.
        if (savedInstanceState == null) {
            firstLoad = true;
        }

        //hide the no connection view and retry on click
        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection panel is handled by this listener, which is given this
        // activity.
        lytNoConnection.setOnClickListener(new RetryClickListener(this));
        //history recycler view
        allLeaves = new ArrayList<>();
        historyDetailAdapter = new FacultyLeaveHistoryDetailAdapter(context, allLeaves, this);

        //disable nested scrolling
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        // Also turned off through ViewCompat so older API levels likewise leave scrolling to the
        // enclosing NestedScrollView.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);

        linearLayoutManager = new LinearLayoutManager(context);
        rvLeaveHistoryList.setLayoutManager(linearLayoutManager);
        rvLeaveHistoryList.setAdapter(historyDetailAdapter);
        //bal list recycler views
        leaveCounts = new ArrayList<>();
        listAdapter = new FacultyLeaveHistoryListAdapter(activity, leaveCounts);

        //set grid layout manager for list of 4
        rvFacultyLeaveBalanceList.setLayoutManager(new GridLayoutManager(context, 4));
        rvFacultyLeaveBalanceList.setAdapter(listAdapter);
        //setup scroll listener from abstract endless scroll listener
        scrollListener = new MyLeaveScrollListener(this, linearLayoutManager);
        // The endless listener watches the NestedScrollView, not the RecyclerView, because nested
        // scrolling was turned off for the list above; it is given the list's layout manager.
        include.setOnScrollChangeListener(scrollListener);

        //notification receiver helper
        this.notificationReceiver = new NotificationReceiverHelper(this.activity, new MyLeaveSearchListener(this));
        // Pull-to-refresh is handled by a listener that is given this activity.
        swipeRefresh.setOnRefreshListener(new MyLeaveRefreshListener(this));
    }


    //edit selected leave request via switch to next activity and load edit screen of leave
    @Override
    public void onEditLeaveRequested(FacultyMyLeaveModel.DataBean.AllLeaveBean bean, int position) {
        // The chosen leave travels in the intent under the "FACULTY_EDIT_LEAVE_DATA" key, and this
        // screen finishes so it is not left underneath.
        Intent intent = new Intent(this.activity, FacultyApplyLeaveActivity.class);
        intent.putExtra("FACULTY_EDIT_LEAVE_DATA", bean);
        startActivity(intent);
        finish();

    }

    //helper method fro delete leave request
    final void deleteLeave(FacultyMyLeaveModel.DataBean.AllLeaveBean allLeaveBean, final int position) {
        // Uses the context field set in setupViews. When offline it shows the same no-connection
        // panel as loadLeaves and sends nothing.
        if (!CommonUtils.checkNetworkConnectivity(this.context)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        this.leaveContainer.setVisibility(View.VISIBLE);
        // The container and the centre spinner are both shown, so the spinner sits over the
        // visible list while the removal runs.
        this.progressbar.setVisibility(View.VISIBLE);
        //setting the params for delete leave api call and call the web service
        Map<String, String> params = new HashMap<String, String>();
        // The server identifies the leave by its random number, not by its list position; the
        // position goes only to the response listener.
        params.put("randomId", String.valueOf(allLeaveBean.getRandom_no()));
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("send_sms", String.valueOf(this.sendSms));

        AppUtils.logApiRequest("MyLeaveActivity", "https://school-portal.example/api/faculty_leave/remove_leave", params);
        // Same POST method and retry policy as loadLeaves, but under its own request tag.
        com.android.volley.Request<JSONObject> req = new ParamsJsonRequest(1, "https://school-portal.example/api/faculty_leave/remove_leave", params, new InquiryResponseListener(this, position), new ConnectionErrorListener(this));
        req.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0F));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceMyLeaveDeleteLeave");
    }


}
