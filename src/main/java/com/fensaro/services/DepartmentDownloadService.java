/*
 * Starts an offline-data download for one department. It first sends the department's id and name
 * to the caller's ResultReceiver with result code 0. It then queues a Volley POST built from the
 * intent's extras and the saved year id. The reply goes to the success and error listeners, which
 * are given this service.
 */
package com.fensaro.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
public class DepartmentDownloadService extends IntentService {

    String logTag = DepartmentDownloadService.class.getSimpleName();

    ResultReceiver receiver;
    String departmentName = "Department";
    int position;
    Bundle resultBundle;

    public DepartmentDownloadService() {
        super(DepartmentDownloadService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A bundle of its own for each intent, as its request's listeners keep it until the reply.
        resultBundle = new Bundle();
        // Read before the send below, so the bundle carries this intent's name; a missing extra
        // leaves the field null.
        departmentName = intent.getStringExtra("departmentName");
        receiver = intent.getParcelableExtra("receiver");
        // A missing department id is reported as 0, the same default the request below uses.
        resultBundle.putInt("department_id", intent.getIntExtra("department_id", 0));
        resultBundle.putString("departmentName", departmentName);
        // Code 0 reaches the receiver before the download is queued, so it tells the caller which
        // department started, not that it finished.
        receiver.send(0, resultBundle);

        downloadOfflineData(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        Log.e(logTag, "unbindService:");
    }

    private void downloadOfflineData(Intent intent) {
        String instituteId = intent.getStringExtra("i_id");
        String userId = intent.getStringExtra("user_id");
        position = intent.getIntExtra("position", 0);
        // The year comes from preferences, not the intent, so it is whatever year is selected when
        // this intent is handled.
        int yearId = PrefsHelper.get("selected_year_id", 0);
        int departmentId = intent.getIntExtra("department_id", 0);

        String url = "https://school-portal.example/api/offlineuserdata_2";
        Log.e("DeparmtnDownloadSer", "OFFLINE URL: " + url);
        com.android.volley.Request<String> request;
        request = new DepartmentAudienceRequest(this, com.android.volley.Request.Method.POST, url, new DepartmentDownloadSuccessListener(this), new DepartmentDownloadErrorListener(this), instituteId, userId, yearId, departmentId);
        // A 100000 ms timeout with 0 retries gives a slow server one long attempt, and any failure
        // goes straight to the error listener.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(100000, 0, 1.0f));
        // Queuing returns at once, so onHandleIntent ends before any reply arrives.
        MyApplication.getInstance().addToRequestQueue(request, "offlineData");
    }
}
