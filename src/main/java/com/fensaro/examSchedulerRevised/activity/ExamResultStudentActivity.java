/*
 * Shows one student's result in one exam. onCreate reads the exam id and posts a single request
 * with the exam, institute and user ids; the reply and any error go to listener objects that are
 * given this activity, and populateDatas turns the parsed data into views. The header comes from
 * the entry for all subjects, and each other subject adds a row. The info menu item, and a delayed
 * runnable on the first resume, both lead to showActionInfo, which disables the content views and
 * shows a tap-target prompt.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonParamRequest;
import com.fensaro.model.ExamResultAdmin;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.util.HashMap;
import java.util.Map;

/**
 * A student's (or, for a parent, the child's) result in one exam: rank, marks and percentage over
 * all subjects, pass or fail, and the marks of each subject. Opened with the exam id ("examId")
 * from the exam list, the exam details, the progress report or a notification.
 */
public class ExamResultStudentActivity extends BaseActivity {
    static final String TAG = "ExamResultStudentActivity";

    LinearLayout container_student_result;
    SeekBar seekBarPercentileData;
    MaterialTapTargetPrompt toolTipPrompt;
    MaterialTapTargetPrompt.Builder toolTipBuilder;
    /**
     * Stays empty when the intent has no "examId", and the request is then sent with an empty
     * exam_id.
     */
    private String examId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_student);
        container_student_result = findViewById(R.id.container_student_result);
        seekBarPercentileData = findViewById(R.id.seekBarPercentileData);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.result));
        if (getIntent().hasExtra("examId")) {
            examId = getIntent().getStringExtra("examId");
        }
        // Runs on every creation, including a recreation, because the result is not kept anywhere
        // between instances.
        callWebserviceGetExamResult();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        // The shared menu's calendar, filter and search items are hidden on this screen.
        menu.findItem(R.id.action_calender).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.actionInfo) {
            // A prompt is only built while toolTipPrompt is null, so a prompt that already exists
            // blocks a second one.
            if (toolTipPrompt == null) {
                showActionInfo(R.id.actionInfo);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The info tooltip shows by itself on the first visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The default of true makes the first resume schedule the prompt. The flag is then written
        // false and committed straight away, before the runnable has run, so later resumes never
        // schedule it again.
        if (PrefsHelper.get("firstrunResultStudent", true)) {
            new Handler().postDelayed(new ExamResultStudentActionInfoRunnable(this), 300);
        }
        PrefsHelper.put("firstrunResultStudent", false);
        PrefsHelper.commit();
    }

    /**
     * The result is asked for the child a parent has picked, and for the signed-in user otherwise.
     */
    private void callWebserviceGetExamResult() {
        // With no connection the method returns before the progress indicator is shown and before
        // any request is sent.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("exam_id", examId);
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        if (AppUtils.UserSession.isPrimaryUser())
            params.put("user_id", AppUtils.UserSession.getPrimaryUserId());
        else
            params.put("user_id", AppUtils.UserSession.getUserId());
        // classroom_id is always sent empty.
        params.put("classroom_id", "");
        AppUtils.logRequest(TAG, "https://exam-portal.example/api/examscheduler_new/get_exam_result", params);
        showProgress();
        Request<JSONObject> request = new JsonParamRequest(Request.Method.POST, "https://exam-portal.example/api/examscheduler_new/get_exam_result", params,
                new ExamResultStudentResponseListener(this), new ExamResultStudentErrorListener(this));
        // Allows 300 s for the first attempt and up to 2 retries. With the default multiplier of
        // 1, the timeout doubles on each retry: 300 s, then 600 s, then 1200 s.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The string is the queue tag for this request.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceGetExamResults");
    }

    /**
     * Subject id "0" holds the result over all subjects; every other entry is one subject. Each
     * holds only this student's row.
     */
    void populateDatas(ExamResultAdmin.DataBean data) {
        // A null reply changes nothing, so the no-data label keeps whatever visibility it had
        // before.
        if (data == null) {
            return;
        }
        getSupportActionBar().setTitle(data.getExam_details().getName());
        ((TextView) findViewById(R.id.txtPresentData)).setText(data.getExam_details().getSubjects());
        LinearLayout subjectContainer = findViewById(R.id.linearSubjectContainer);
        // Clears earlier subject rows so that a second call does not duplicate them.
        subjectContainer.removeAllViews();
        boolean hasMarks = false;
        for (ExamResultAdmin.DataBean.MarksDataBean marks : data.getMarks_data()) {
            // Entries with no student row are skipped and do not count toward hasMarks.
            if (marks.getStudents() == null || marks.getStudents().isEmpty()) {
                continue;
            }
            hasMarks = true;
            // Only the first student row is read.
            ExamResultAdmin.DataBean.MarksDataBean.StudentsBean student = marks.getStudents().get(0);
            if (marks.getSubject_id().equalsIgnoreCase("0")) {
                ((TextView) findViewById(R.id.txtStudentName)).setText(student.getName());
                ((TextView) findViewById(R.id.txtRankNumber)).setText(getString(R.string.rank) + " : "
                        + (student.getRank().equalsIgnoreCase("0") ? "-" : student.getRank()));
                ((TextView) findViewById(R.id.txtMarks)).setText(student.getObtained_marks() + "/" + student.getTotal_marks());
                ((TextView) findViewById(R.id.txtPercentage)).setText(student.getPercentage() + "%");
                ((TextView) findViewById(R.id.txtResult)).setText(student.isPass() ? R.string.pass : R.string.fail);
                // The percentage text is parsed as a double and truncated, so "87.6" gives 87 and
                // empty text gives 0. Any other non-numeric text makes parseDouble throw.
                ValueAnimator animator = ValueAnimator.ofInt(0, (int) Double.parseDouble(student.getPercentage().isEmpty() ? "0" : student.getPercentage()));
                animator.setDuration(500);
                // The listener receives each animated value from 0 to the percentage over 500 ms
                // and applies it to the seek bar.
                animator.addUpdateListener(new ExamResultStudentSeekBarAnimator(this));
                animator.start();
            } else {
                // The row is inflated against the container for its layout params, and is attached
                // only by the addView below.
                View row = LayoutInflater.from(context).inflate(R.layout.single_exam_result_student_item, subjectContainer, false);
                ((TextView) row.findViewById(R.id.txtStudentNameR)).setText(marks.getSubject_name());
                ((TextView) row.findViewById(R.id.txtRankNumber)).setText(student.getRank().equalsIgnoreCase("0") ? "-" : student.getRank());
                ((TextView) row.findViewById(R.id.txtRollNumber)).setText(getString(R.string.roll_no) + " : " + student.getRoll_no());
                ((TextView) row.findViewById(R.id.txtMarks)).setText(student.getObtained_marks() + "/" + student.getTotal_marks());
                ((TextView) row.findViewById(R.id.txtPercentage)).setText(student.getPercentage() + "%");
                // The row's result bar is green for a pass and red for a fail.
                row.findViewById(R.id.viewResult).setBackgroundColor(ContextCompat.getColor(context, student.isPass() ? R.color.green1 : R.color.red1));
                subjectContainer.addView(row);
            }
        }
        // The no-data label shows only when no entry had a student row.
        findViewById(R.id.txtNoDataAvailable).setVisibility(hasMarks ? View.GONE : View.VISIBLE);
    }

    final void showActionInfo(int viewId) {
        Log.i(TAG, "showTooltip: called ############## ");
        // The result views are disabled before the prompt appears.
        AppUtils.setViewsEnabled(container_student_result, false);
        toolTipBuilder = new MaterialTapTargetPrompt.Builder(activity);
        toolTipBuilder.setTarget(viewId);
        toolTipBuilder.setPrimaryText(getString(R.string.toolTipResultStudent));
        toolTipBuilder.setSecondaryText(getString(R.string.toolTipResultStudentMessage));
        toolTipBuilder.setFocalColour(ContextCompat.getColor(context, R.color.colorAccent));
        toolTipBuilder.setPromptStateChangeListener(new ExamResultStudentToolTipListener(this));
        // Keeping the prompt here is what onOptionsItemSelected checks to avoid opening a second
        // one.
        toolTipPrompt = toolTipBuilder.show();
    }
}
