package com.fensaro.inquiryModule.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.inquiryModule.adapter.CallLogsAdapter;
import com.fensaro.model.CallLogs;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * Lists call logs. Picking one asks whether to create an inquiry for that phone number.
 */
public class CallLogsActivity extends BaseActivity implements CallLogsAdapter.OnCallLogSelectedListener {
    /**
     * Package-private rather than private because the generated ButterKnife binding assigns it
     * directly.
     */
    RecyclerView recyclerView;

    private ArrayList<CallLogs> callLogs = new ArrayList<>();
    private CallLogsAdapter adapter;

    @Override
    public void onCallLogSelected(CallLogs callLog) {
        showCreateInquiryDialog(callLog.getPhoneNumber(), callLog.getCallerName());
    }

    private void showCreateInquiryDialog(final String phoneNumber, String callerName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setTitle(getString(R.string.createInquiry));
        alertDialogBuilder.setMessage(getString(R.string.inquiryCreateMessage) + " " + phoneNumber);
        // The positive button passes both caller name and phone number on to
        // CallerInquiryDialogListener.
        alertDialogBuilder.setPositiveButton(getString(R.string.create), new CallerInquiryDialogListener(this, callerName, phoneNumber));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new CallLogsDismissListener(this));
        alertDialogBuilder.create().show();
    }

    private void initViews() {
        // This must run after setContentView, because the binding looks up R.id.recyclerView in
        // the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.call_log));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CallLogsAdapter(callLogs, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_logs);
        // Called after setContentView so that view binding finds the recycler view.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The empty body, without a call to super, means permission results are ignored on this
     * screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
