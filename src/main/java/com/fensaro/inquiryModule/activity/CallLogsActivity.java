/*
 * Shows the device call log in a list and offers to start an inquiry from a tapped call. initViews
 * binds the views, sets up the adapter over the shared callLogs list and asks for call-log
 * permission if it is missing. loadCallLogs runs on every onResume but fills the list only while
 * that permission is held. Tapping an entry reaches onCallLogSelected through the adapter, which
 * opens a dialog whose Create and Cancel buttons are handled by separate listener classes.
 */
package com.fensaro.inquiryModule.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.inquiryModule.adapter.CallLogsAdapter;
import com.fensaro.model.CallLogs;
import com.school365.csi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallLogsActivity extends BaseActivity implements CallLogsAdapter.OnCallLogSelectedListener {
    RecyclerView recyclerView;

    private ArrayList<CallLogs> callLogs = new ArrayList<>();
    private CallLogsAdapter adapter;

    @Override
    public void onCallLogSelected(CallLogs callLog) {
        showCreateInquiryDialog(callLog.getPhoneNumber(), callLog.getCallerName());
    }

    /**
     * The number appears in the dialog message, while callerName goes only to the create listener
     * and may be null when the call log had no cached name.
     */
    private void showCreateInquiryDialog(final String phoneNumber, String callerName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setTitle(getString(R.string.createInquiry));
        alertDialogBuilder.setMessage(getString(R.string.inquiryCreateMessage) + " " + phoneNumber);
        alertDialogBuilder.setPositiveButton(getString(R.string.create), new CallerInquiryDialogListener(this, callerName, phoneNumber));
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new CallLogsDismissListener(this));
        alertDialogBuilder.create().show();
    }

    private void initViews() {
        // Must run first, because it assigns recyclerView, which the next lines use.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getString(R.string.call_log));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CallLogsAdapter(callLogs, this);
        recyclerView.setAdapter(adapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            // Request code 101. onRequestPermissionsResult ignores the result, so the list fills
            // when loadCallLogs next runs in onResume with the permission held.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, 101);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCallLogs();
    }

    /** The device's calls, newest first, once reading the call log is allowed. */
    private void loadCallLogs() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The list is cleared and refilled in place rather than replaced, and then the adapter is
        // told to redraw the whole set.
        callLogs.clear();
        // A null projection reads all columns, and DATE DESC puts the newest call first.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
        if (cursor != null) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a");
            while (cursor.moveToNext()) {
                int type = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE));
                // Types other than incoming, outgoing and missed, such as rejected or blocked
                // calls, get a null call type.
                String callType = type == CallLog.Calls.INCOMING_TYPE ? "INCOMING"
                        : type == CallLog.Calls.OUTGOING_TYPE ? "OUTGOING" : type == CallLog.Calls.MISSED_TYPE ? "MISSED" : null;
                callLogs.add(new CallLogs(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)), callType,
                        format.format(new Date(cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)))),
                        cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION))));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_logs);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
