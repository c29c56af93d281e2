/*
 * Shows a paged list of results for one exam. loadExamResults posts the exam, institute and user
 * ids, a limit of 50 and a page number to get_exam_result; bindExamInfo fills the title, date,
 * average and total marks, caches the reply in PrefsHelper, and passes the rows to updateExamList,
 * which builds the adapter for the first page and appends later pages. isLoading, hasMore and
 * pageNUmber are package-visible for ExamWiseScrollListener, and isLoading is cleared by either
 * the success callback or ExamWiseErrorListener. The options menu shares a screenshot through
 * ExamResult's static bitmap helpers and, when the reply allows SMS, opens a delivery report for
 * the schedule and class ids that the reply carried.
 */
package com.fensaro.calenderModule.Exam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.DeliveryReport;
import com.fensaro.classroom.Test.ShareResultActivity;
import com.fensaro.classroom.leaderboard.StudentResultAdapter;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class ExamWise extends BaseActivity {

    String TAG = "ExamWise";
    TextView tvTitle, tvDate, tvTotalMarks, tvAvg;
    ListView lvExamList;
    MenuItem smsMenuItem;
    StudentResultAdapter examAdapter;
    /**
     * True from the moment a request is queued until its success or error callback runs; it is not
     * set when there is no network.
     */
    boolean isLoading = false;
    boolean hasMore = true;
    /**
     * The number of rows asked for in each request, sent as limit.
     */
    private int pageJLimit = 50;
    /**
     * Starts at 1 and is sent as page_no with each request.
     */
    int pageNUmber = 1;
    int itemCount;
    /**
     * True until the first reply has built the adapter; it is passed to updateExamList to choose
     * between building and appending.
     */
    private boolean isFirst=true;
    /**
     * The array the adapter was built with; rows from later pages are appended to it in place.
     */
    private JSONArray examResults;
    private String classId, scheduleId;

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_wise);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle = (TextView) findViewById(R.id.etExamWiseTitle);
        tvDate = (TextView) findViewById(R.id.etExamWisDate);
        tvTotalMarks = (TextView) findViewById(R.id.etExamWiseTotalMarks);
        tvAvg = (TextView) findViewById(R.id.etExamWiseAvg);
        lvExamList = (ListView) findViewById(R.id.lvExamWiseExamList);
        // The first page is requested before the scroll listener is attached and before the
        // institute check, so the dialog can appear over a list that is still loading.
        loadExamResults();
        lvExamList.setOnScrollListener(new ExamWiseScrollListener(this));
        checkInstitute(getIntent().getStringExtra("I_id"));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_wise, menu);
        smsMenuItem = menu.findItem(R.id.action_report);
        // Hidden until a reply with can_sms equal to 1 arrives, at which point bindExamInfo shows
        // it.
        smsMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_report:
                // The extras come from the last reply: event_id is its schedule_id and classId is
                // its class_id, with EventType fixed to "event"; before any reply both ids are
                // null.
                startActivity(new Intent(this,DeliveryReport.class).putExtra("event_id",getScheduleId()).putExtra("EventType","event").putExtra("classId",initContexts()));
            break;
            case R.id.exam_share:
                CommonUtil.logAnalyticsEvent(getString(R.string.admin_result_share));
                // Same capture as in ExamResult: the whole window with an institute-name strip
                // below it.
                Bitmap b = ExamResult.combineBitmaps(ExamResult.captureView(getWindow().getDecorView()), ExamResult.createWatermarkBitmap(this, PrefsHelper.get("institute_name", ""), 50));
                Intent i_share = new Intent(this, ShareResultActivity.class);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int width = 1200;
                // Keeps the aspect ratio at a width of 1200 px, then takes 50 px off the height;
                // for example, 1080 x 2000 becomes 1200 x 2172.
                int height = Math.round(width / ((float) b.getWidth() / b.getHeight())) - 50;
                b = Bitmap.createScaledBitmap(b, width, height, false);
                // Lossy WEBP, as in ExamResult: a lossless PNG of the whole screen can pass the
                // binder limit (about 1 MB) of the intent below, and startActivity then throws.
                b.compress(Bitmap.CompressFormat.WEBP, 90, bos);
                byte[] bArray = bos.toByteArray();

                i_share.putExtra("text",
                        getString(R.string.hey_i_just_took) + " " + PrefsHelper.get("test_name", "Name") + " " + getString(R.string.test_on) + " " + getResources().getString(R.string.app_name) + " " + getString(R.string.app_here_result));
                // The screenshot is passed as WEBP bytes under the same "picture" key that
                // ExamResult uses.
                i_share.putExtra("picture", bArray);
                startActivity(i_share);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns classId as set from the last reply; it is null before the first one.
     */
    public String initContexts() {
        return classId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void loadExamResults() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            isLoading = true;
            Map<String, String> param = new HashMap<>();
            param.put("exam_id", getIntent().getStringExtra("examId"));
            param.put("i_id", PrefsHelper.get("institute_id", ""));
            // Prefers a user_id stored in PrefsHelper and falls back to the session's user id.
            param.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
            param.put("limit", "" + pageJLimit);
            param.put("page_no", "" + pageNUmber);
            // Closed again by both the success callback and ExamWiseErrorListener.
            CommonUtil.showProgressDialog(this, getString(R.string.loading));
            Log.e(TAG, "getStudentExam: URL:https://campus.example/api/examscheduler/get_exam_result| params: " + param);
            Request<JSONObject> jsonObjReq = new DebugJsonRequest(Request.Method.POST,
                    "https://campus.example/api/examscheduler/get_exam_result", param,
                    new Response.Listener<JSONObject>() {


                        @Override
                        public void onResponse(JSONObject response) {
                            CommonUtil.dismissProgressDialog();
                            isLoading = false;
                            bindExamInfo(response);
                        }
                    }, new ExamWiseErrorListener(this));
            // A single 20-second attempt with no retries.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                    0, 1.0f));

            MyApplication.getInstance().addToRequestQueue(jsonObjReq,
                    "Exam Wise");
        } else {
            // Offline, only a toast is shown; isLoading is left unchanged and nothing is read from
            // the cache that bindExamInfo writes.
            Toast.makeText(this, R.string.internet_connection_not_found, Toast.LENGTH_SHORT).show();
        }

    }

    Dialog instituteDialog;
    private Button instituteChangeButton;
    private Button cancelButton;
    private TextView messageText;

    private void setupInstituteChangeDialog(String instituteId) {
        String instituteName = new DatabaseUtils().getInstituteName(instituteId);
        cancelButton = (Button) instituteDialog.findViewById(R.id.btnCancel);
        instituteChangeButton = (Button) instituteDialog.findViewById(R.id.btnInstituteChange);
        messageText = (TextView) instituteDialog.findViewById(R.id.txtMsg);
        messageText.setText(getString(R.string.you_are_currently_logged_into) + " " + new DatabaseUtils().getInstituteName(PrefsHelper.get("institute_id", "")) + getString(R.string.you_want_change_to) + " " + instituteName + "?");
        instituteChangeButton.setOnClickListener(new ExamItemClickListener(this, instituteName, instituteId));
        cancelButton.setOnClickListener(new DismissAndFinishListener(this));
    }

    public void checkInstitute(String iId) {
        if (iId != null && !iId.equalsIgnoreCase(PrefsHelper.get("institute_id", ""))) {
            Log.e("CommonUtils", "Institute Is Not Same");
            instituteDialog = new Dialog(this);
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(R.layout.dialog_intitute_change);
            instituteDialog.setCancelable(false);
            instituteDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            setupInstituteChangeDialog(iId);
            instituteDialog.show();
        } else {
            Log.e("CommonUtils", "Institute Is Same");
        }
    }


    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    private void bindExamInfo(JSONObject response) {
        JSONObject info = response.optJSONObject("info");
        if (info != null) {
            tvTitle.setText(info.optString("exam_name"));
            // exam_id is read with optInt, so a missing id yields 0 and the cache key then ends in
            // "0".
            String examId=info.optInt("exam_id")+"";
            PrefsHelper.put("exam_wise_result_offline" + examId, response.toString());
            PrefsHelper.put("test_name", response.optJSONObject("info").optString("exam_name"));
            PrefsHelper.commit();
            getSupportActionBar().setTitle(info.optString("exam_name")+getString(R.string.s_result));
            try {
                // Converts the server date string to the display format; on a ParseException the
                // date view keeps its previous text.
                tvDate.setText(CommonUtil.displayDateFormat.format(CommonUtil.serverDateFormat.parse(info.optString("exam_date"))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvAvg.setText(info.optString("average"));
            tvTotalMarks.setText(info.optString("total_mark"));
            // The rows are the nested info array, and the isFirst field decides whether the list
            // is built or appended to.
            updateExamList(info.optJSONArray("info"),isFirst);
        }
        // The menu may not exist yet when the reply arrives; the null check then skips the update,
        // and the item stays hidden as set in onCreateOptionsMenu.
        if (smsMenuItem != null) {
            if (response.optInt("can_sms") == 1)
                smsMenuItem.setVisible(true);
            else
                smsMenuItem.setVisible(false);
        }
        // schedule_id and class_id are read from the top level of the reply, not from info;
        // optString gives an empty string when either is missing.
        setScheduleId(response.optString("schedule_id"));
        setClassId(response.optString("class_id"));
    }

    /**
     * The first call builds the adapter on this array. Later calls append the new array's rows to
     * that array and refresh the adapter.
     */
    private void updateExamList(JSONArray jsonArray,boolean isFirst) {
        if(isFirst) {
            examResults = jsonArray;
            examAdapter = new StudentResultAdapter(this, jsonArray, false);
            lvExamList.setAdapter(examAdapter);
            this.isFirst=false;
        }else {
            // If the first page delivered no array, examResults is null and later rows are not
            // kept; a null new array adds nothing.
            if (examResults != null && jsonArray != null)
                for (int i = 0; i < jsonArray.length(); i++)
                    examResults.put(jsonArray.opt(i));
            examAdapter.notifyDataSetChanged();
        }
    }
}
