/*
 * Downloads audience data for one department in the background. An intent with an id extra shows a
 * download notification and gathers the departments stored in Realm for the current institute. It
 * then finds the department with that id and collects the rank labels of its student records as
 * standard ids. An AsyncTask calls the audience endpoint through Retrofit with the first of those
 * ids and hands the reply to DownloadAudienceCallback, which is given this service.
 * saveAudienceToRealm writes a Member in its own transaction off the calling thread, and removing
 * the app's task schedules a restart about a second later.
 */
package com.fensaro.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;

import app.attendance.model.DeptRecord;
import app.attendance.model.Department2;
import app.attendance.model.Member;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DownloadAudienceService extends IntentService {

    static final String TAG = DownloadAudienceService.class.getSimpleName();
    String departmentId = "";
    ArrayList<String> standardIds;

    private Context context;
    private List<Department2> departments = new ArrayList<>();
    private Department2 selectedDepartment;

    public DownloadAudienceService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself serves as the Context for the connectivity check.
        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtil.cancelNotification(101);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without an id extra are ignored, so nothing is downloaded and no notification is
        // shown.
        if (intent.hasExtra("id")) {
            departmentId = intent.getStringExtra("id");
            Log.i(TAG, "onStart: departmentId >> " + departmentId);
            matchSelectedDepartment();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The restart intent targets this same class inside this package, and FLAG_ONE_SHOT lets
        // the PendingIntent fire only once.
        Intent restartService = new Intent(getApplicationContext(), this.getClass());
        restartService.setPackage(getPackageName());
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so the restart comes one second after removal
        // or at the next wake-up.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePI);
        super.onTaskRemoved(rootIntent);
    }

    private void matchSelectedDepartment() {
        // Shown before the lookup, so it appears even when no department matches.
        CommonUtil.showDownloadNotification();
        DatabaseUtils databaseUtils = new DatabaseUtils();
        // The institute id is parsed as an int, and a non-numeric id throws NumberFormatException,
        // ending the handling of this intent.
        RealmResults<DeptRecord> results = databaseUtils.getRecordsByItemId(Integer.parseInt(AppUtils.UserInfo.getInstituteId()));
        for (int i = 0; i < results.size(); i++) {
            // The subjects of every record are flattened into one list that the search below
            // walks.
            departments.addAll(results.get(i).getSubjects());
        }
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                if (!departmentId.isEmpty()) {
                    // The first department whose id equals the parsed extra wins, and the break
                    // stops the search there.
                    if (departments.get(i).getDepartmentId() == Integer.parseInt(departmentId)) {
                        selectedDepartment = departments.get(i);
                        loadStandardIds();
                        break;
                    }
                }
            }
        }
    }

    private void loadStandardIds() {
        standardIds = new ArrayList<>();
        // Each student record adds its rank label as a string, in record order, and duplicates are
        // kept.
        for (int i = 0; i < selectedDepartment.getStudentRecords().size(); i++) {
            Log.i(TAG, "getStandardFromSelectedDepartment: standardId >> " + selectedDepartment.getStudentRecords().get(i).getRankLabel());
            standardIds.add(String.valueOf(selectedDepartment.getStudentRecords().get(i).getRankLabel()));
        }
        // The network call runs from an AsyncTask, so onHandleIntent returns without waiting for
        // it.
        AudienceFetchTask audienceFetchTask = new AudienceFetchTask();
        audienceFetchTask.execute();
    }

    public class AudienceFetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Log.i("CallWebService", "doInBackground: ");
            fetchAudienceOfflineData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.i("CallWebService", "onPostExecute: ");

            Log.e("All Data Saved", "All Data Saved");
        }
    }

    final void fetchAudienceOfflineData() {
        // Without a network connection the method returns quietly and does not retry.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        // Only the first standard id is sent, and an empty list means no request is made.
        if (standardIds.size() > 0) {
            ApiHelper.getApiInterface()
                    .getAudienceOfflineData(AppUtils.UserInfo.getInstituteId(), AppUtils.UserInfo.getUserId(),
                    AppUtils.UserInfo.getYearId(), departmentId, standardIds.get(0)).enqueue(new DownloadAudienceCallback(this));
        }
    }

    final void saveAudienceToRealm(Member member) {

        // The write runs on AsyncTask's shared executor with its own Realm instance, closed after
        // the transaction, because a Realm instance belongs to the thread that opened it.
        AsyncTask.execute(() -> {

            final Realm realm = Realm.getDefaultInstance();

            realm.executeTransaction(transactionRealm -> {
                transactionRealm.insertOrUpdate(member);
            });
            realm.close();
        });
    }
}
