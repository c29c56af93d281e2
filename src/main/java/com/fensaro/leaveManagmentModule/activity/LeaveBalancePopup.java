/*
 * Dialog that shows a faculty member's leave balances. onCreate sets up a full-width, wrap-height
 * window with no title, then initViews finds the views, starts the balance request, wires the
 * close button and attaches an empty list adapter. FacultyLeaveBalanceResponseListener receives
 * the result, and NetworkErrorListener shows an error state. The view fields are package-level so
 * those listeners can change them directly.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.PostJsonRequest;
import com.fensaro.leaveManagmentModule.adapters.FacultyAllLeavePopUpAdapter;
import com.fensaro.model.FacultyLeaveBalanceModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveBalancePopup extends AppCompatDialog {
    /**
     * Used for request logging and by NetworkErrorListener when logging errors.
     */
    static final String TAG = "Ba";
    /**
     * Host activity, used for resources, connectivity checks and the list's layout manager, and
     * read by NetworkErrorListener.
     */
    public Activity activity;

    RecyclerView recyclerView;
    LinearLayout leaveContainer;
    ProgressBar progressBar;
    RelativeLayout noConnectionContainer;
    LinearLayout noConnectionLayout;
    ImageView connectionImage;
    TextView connectionTitle;
    ImageView closeButton;

    /**
     * Not assigned in this class.
     */
    FacultyLeaveBalanceModel balanceModel;
    List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> leaveCounts;
    FacultyAllLeavePopUpAdapter leaveAdapter;

    public LeaveBalancePopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rvFacultyAllLeaveList);
        leaveContainer =  findViewById(R.id.leaveContainer);
        recyclerView =  findViewById(R.id.rvFacultyAllLeaveList);
        progressBar =  findViewById(R.id.progressbar);
        noConnectionContainer =  findViewById(R.id.no_connection_container);
        noConnectionLayout =  findViewById(R.id.lyt_no_connection);
        connectionImage =  findViewById(R.id.imgConnection);
        connectionTitle =  findViewById(R.id.txtConnectionTitle);
        closeButton =  findViewById(R.id.imgCancleDialog);

        // Called before setupLeaveList, so leaveCounts and leaveAdapter are still null when the
        // request is queued. Volley delivers responses later on the main thread, after initViews
        // has returned.
        loadLeaveBalance();
        closeButton.setOnClickListener(new FacultyBalanceDismissListener(this));
        setupLeaveList();
    }

    private void setupLeaveList() {
        leaveCounts = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        leaveAdapter = new FacultyAllLeavePopUpAdapter(activity, leaveCounts);
        recyclerView.setAdapter(leaveAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_view_all_leave);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();

        // Tapping the no-connection layout is handled by FacultyBalanceShowListener.
        noConnectionLayout.setOnClickListener(new FacultyBalanceShowListener(this));
    }

    /**
     * Offline, this swaps the list for the no-connection layout with a wifi-off icon and returns.
     * Online, it hides that layout and shows the progress bar. The list is kept INVISIBLE rather
     * than GONE, so it keeps its space while loading.
     */
    final void loadLeaveBalance() {
        if (!CommonUtils.checkNetworkConnectivity(activity)) {
            progressBar.setVisibility(View.GONE);
            noConnectionLayout.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            connectionImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            connectionTitle.setText("No connection");
            return;
        }
        noConnectionLayout.setVisibility(View.GONE);
        leaveContainer.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", AppUtils.LoginInfo.getInstituteId());
        params.put("institute_user_id", AppUtils.LoginInfo.getInstituteUserId());
        params.put("year_id", AppUtils.LoginInfo.getYearId());

        // Same policy as the leave screens: 300000 ms, 2 retries and multiplier 1.0, so the
        // attempts allow 300, 600 and 1200 seconds.
        int socketTimeout = 300 * 1000;
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        AppUtils.logRequest(TAG, "https://portal.example/api/faculty_leave/leave_balance", params);
        com.android.volley.Request<JSONObject> stringRequest = new PostJsonRequest(1, "https://portal.example/api/faculty_leave/leave_balance", params, new FacultyLeaveBalanceResponseListener(this), new NetworkErrorListener(this));
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "callWebServiceFacultyLeaveBalance");
    }
}
