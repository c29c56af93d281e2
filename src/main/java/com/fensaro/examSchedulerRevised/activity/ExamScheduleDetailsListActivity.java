/*
 * Shows the details of one exam schedule, lets the user act on it, and sends those actions to the
 * server as form POSTs through the shared Volley request queue. onCreate resolves the exam id from
 * the intent or SharedPreferences. onResume then calls callGetExamData on every resume, and
 * resetAndReload fills the header, status button and both lists from examDetailsData, so that
 * field must be set before any binding or menu code runs. The publish, declare, delete-exam and
 * delete-result calls each post the exam id, the session ids and the four SMS flag fields, and
 * hand the reply to a dedicated listener.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.Utils.AppUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.examSchedulerRevised.adapter.ExamScheduleDetailsSubjectListAdapter;
import com.fensaro.examSchedulerRevised.adapter.SubjectClassListAdapter;
import com.fensaro.model.ExamScheduleExamListModel;
import com.fensaro.model.ExamSchedulerDataFromExamIdModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.school365.csi.R;

import app.attendance.ui.dialog.NumberPickerDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen state is the exam id, the loaded details, and the SMS choices that are sent with every
 * state-changing request.
 */
public class ExamScheduleDetailsListActivity extends BaseActivity {

    private ExamScheduleDetailsSubjectListAdapter subjectListAdapter;
    private SubjectClassListAdapter classListAdapter;
    /**
     * Read from the IS_CARD_CLICK extra only on the first intent branch; it stays 0 otherwise, and
     * 0 collapses the app bar after binding.
     */
    private int isCardClick;
    SharedPreferences prefs;
    /**
     * examId is 0 until onCreate finds a source, and stays 0 if none exists.
     */
    int examId, totalCount;
    TextView txtTypes;
    TextView textViewOptions;
    TextView txtExamTitle;
    TextView txtClassList;
    TextView txtDescription;
    TextView txtCreatedAt;
    ImageView btToggleText;
    TextView txtExamDetails;
    LinearLayout lytExpandText;
    LinearLayout dummyLineBlowDescription;
    RecyclerView rvClassList;
    CardView examListDataContaineCard;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appBar;
    RecyclerView rvSubjectList;
    LinearLayout viewResult;
    CoordinatorLayout coordinatorLayout;
    NestedScrollView nestedScrollView;
    NumberPickerDialog smsOptionsDialog;

    private ExamScheduleExamListModel.DataBean examListData;
    /**
     * Null until the exam data response arrives; every bind, menu and reset path dereferences it.
     */
    ExamSchedulerDataFromExamIdModel.DataBean examDetailsData;

    /**
     * Passed to SubjectClassListAdapter; resetAndReload puts it back to 1 before the lists are
     * rebuilt.
     */
    private int classListMode = 1;
    /**
     * These flags become the send_sms, send_sms_parent1, send_sms_parent2 and dont_sms_to_app_user
     * parameters of every mutating request, and resetAndReload zeroes them.
     */
    int sendSmsToStudent = 0;
    int sendSmsToParent1 = 0;
    int sendSmsToParent2 = 0;
    int skipAppUserSms = 0;

    int sendSmsOption = 0;
    int declareSmsCount = 0;

    static final String TAG = ExamScheduleDetailsListActivity.class.getName();

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_details));
    }

    /**
     * Clears the SMS choices, so a reload never carries over a previous selection. It must run
     * only once examDetailsData is set.
     */
    void resetAndReload() {
        sendSmsToStudent = 0;
        sendSmsToParent1 = 0;
        sendSmsToParent2 = 0;
        skipAppUserSms = 0;
        sendSmsOption = 0;
        setupToolbar();
        // Binding comes before the options check and the list setup, because every step reads the
        // same freshly loaded examDetailsData.
        bindExamDetails();
        classListMode = 1;

        // The options button is hidden only when both delete flags are 0; can_edit_exam plays no
        // part in this check.
        if ((examDetailsData.getAction().getCan_delete() == 0) && examDetailsData.getAction().getCan_delete_result() == 0) {
            textViewOptions.setVisibility(View.GONE);
        }

        setupRecyclerViews();
    }

    /**
     * Positive and negative buttons get their own listeners holding this activity, so the actual
     * delete request is made from there and not here.
     */
    void showDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.examSchedulerDeleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), new ScheduleDetailsDialogConfirmListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new ExamScheduleDetailsDismissListener(this));
        builder.create().show();
    }

    void showSmsOptionsDialog() {
        // The dialog is rebuilt on each call, from the current sendSmsOption, totalCount and
        // declareSmsCount values.
        smsOptionsDialog = new NumberPickerDialog(activity, new ScheduleDetailsPickerListener(this), sendSmsOption, totalCount, declareSmsCount);
        smsOptionsDialog.show();
    }

    void callDeclareResult() {
        Map<String, String> params = new HashMap<>();
        // Under alternate ids the alternate institute-user id replaces the normal one. Only one
        // inst_user_id entry is ever put in the map.
        if (AppUtils.UserSession.usesAlternateIds()) {
            params.put("inst_user_id", AppUtils.UserSession.getAlternateInstUserId());
        } else {
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        }
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSmsToStudent));
        params.put("send_sms_parent1", String.valueOf(sendSmsToParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsToParent2));
        params.put("dont_sms_to_app_user", String.valueOf(skipAppUserSms));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logApiCall("callWebserviceExamScheduleExamDeclareResult", "https://portal.example/api/examscheduler_new/declare_result", params);

        // The progress indicator is shown before queuing, so the response and failure listeners
        // are where it must be cleared.
        showProgress();
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/examscheduler_new/declare_result", params, new ExamScheduleDetailsDeclareResultListener(this), new ExamScheduleDetailsFailureListener(this));
        // With 300000 ms and no retries, the request waits up to 5 minutes and the POST is sent
        // only once.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceExamScheduleExamDeclareResult");
    }

    /**
     * Same parameter set as callDeclareResult, including the SMS flags, posted to the delete
     * endpoint with its own pair of listeners.
     */
    void callDeleteExam() {
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.usesAlternateIds()) {
            params.put("inst_user_id", AppUtils.UserSession.getAlternateInstUserId());
        } else {
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        }
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSmsToStudent));
        params.put("send_sms_parent1", String.valueOf(sendSmsToParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsToParent2));
        params.put("dont_sms_to_app_user", String.valueOf(skipAppUserSms));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logApiCall("callWebserviceExamScheduleExamDelete", "https://portal.example/api/examscheduler_new/delete_exam", params);

        showProgress();
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/examscheduler_new/delete_exam", params, new ExamScheduleDetailsDeleteExamListener(this), new ExamScheduleDetailsErrorListener(this));
        // Zero retries as in callDeclareResult, so a slow delete is never posted twice.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceExamScheduleExamDelete");
    }


    /**
     * Fetches the full exam record; unlike the mutating calls it also sends user_id and omits the
     * SMS flags and year_id.
     */
    void callGetExamData() {
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.usesAlternateIds()) {
            params.put("user_id", AppUtils.UserSession.getAlternateUserId());
            params.put("inst_user_id", AppUtils.UserSession.getAlternateInstUserId());
        } else {
            params.put("user_id", AppUtils.UserSession.getUserId());
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        }
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        AppUtils.logApiCall("callWebserviceExamScheduleExamIdData", "https://portal.example/api/examscheduler_new/get_exam_data", params);

        showProgress();
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/examscheduler_new/get_exam_data", params, new ExamScheduleDetailsDataResponseListener(this), new ExamScheduleDetailsTimeoutListener(this));
        // Two retries with the default backoff multiplier of 1 give up to three attempts with
        // timeouts of 300, 600 and 1200 seconds. A read can be repeated, whereas the mutating
        // calls use 0 retries.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceExamScheduleExamIdData");
    }


    /**
     * Posts the same parameter set as the other actions, to the publish endpoint.
     */
    void callPublishExam() {
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.usesAlternateIds()) {
            params.put("inst_user_id", AppUtils.UserSession.getAlternateInstUserId());
        } else {
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        }
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSmsToStudent));
        params.put("send_sms_parent1", String.valueOf(sendSmsToParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsToParent2));
        params.put("dont_sms_to_app_user", String.valueOf(skipAppUserSms));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logApiCall("callWebserviceExamScheduleExamPublish", "https://portal.example/api/examscheduler_new/publish_exam", params);

        showProgress();
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/examscheduler_new/publish_exam", params, new ExamScheduleDetailsPublishListener(this), new ExamScheduleDetailsVolleyErrorListener(this));
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceExamScheduleExamPublish");
    }


    /**
     * Posts the same parameter set to the delete-result endpoint; the response goes to
     * ExamScheduleDetailsDeleteResultListener.
     */
    void callDeleteResult() {
        Map<String, String> params = new HashMap<>();
        if (AppUtils.UserSession.usesAlternateIds()) {
            params.put("inst_user_id", AppUtils.UserSession.getAlternateInstUserId());
        } else {
            params.put("inst_user_id", AppUtils.UserSession.getInstUserId());
        }
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("send_sms", String.valueOf(sendSmsToStudent));
        params.put("send_sms_parent1", String.valueOf(sendSmsToParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsToParent2));
        params.put("dont_sms_to_app_user", String.valueOf(skipAppUserSms));
        params.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logApiCall("callWebserviceExamScheduleResultDelete", "https://portal.example/api/examscheduler_new/delete_exam_result", params);

        showProgress();
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/examscheduler_new/delete_exam_result", params, new ExamScheduleDetailsDeleteResultListener(this), new ExamScheduleDetailsRequestErrorListener(this));
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebserviceExamScheduleResultDelete");
    }


    /**
     * Sets the title, the status button text, tint and click action, the class line and the
     * creation time. It then collapses the app bar unless the screen was opened from a card click.
     */
    private void bindExamDetails() {
        txtExamTitle.setText(examDetailsData.getName());
        // Both views are made visible first, because a previous bind may have hidden them and the
        // switch only hides them again where needed.
        txtTypes.setVisibility(View.VISIBLE);
        viewResult.setVisibility(View.VISIBLE);
        switch (examDetailsData.getStatus()) {
            case 0:
                // The button text and listener are still set while the button is hidden, so they
                // are ready if a later bind shows it.
                if (examDetailsData.getAction().getCan_publish_exam() == 0) {
                    txtTypes.setVisibility(View.GONE);
                }
                txtTypes.setText(context.getResources().getString(R.string.publish_now));
                // setBackgroundTintList exists only from API 21, so older devices get just the
                // viewResult background colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                }
                viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_sun_flower));
                txtTypes.setOnClickListener(new ExamScheduleDetailsStatusClickListener(this));
                break;
            case 1:
                txtTypes.setText(context.getResources().getString(R.string.see_result));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.teal_400));
                }
                txtTypes.setOnClickListener(new ExamScheduleDetailsResultClickListener(this));
                viewResult.setBackgroundColor(context.getResources().getColor(R.color.teal_400));
                break;
            // User types "4" and "3" see a read-only label here, and others see fill_marks. No
            // click listener is assigned in either branch.
            case 2:
                if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4")||AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
                    txtTypes.setText(context.getResources().getString(R.string.exam_published));
                } else {
                    txtTypes.setText(context.getResources().getString(R.string.fill_marks));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_carrot));
                }
                viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                break;
            // Example: status 4 with user type "2" shows submit_result in cyan, and a tap runs
            // ExamScheduleDetailsNeedFillToast. Types "4" and "3" instead get the carrot-coloured
            // published label.
            case 4:
                if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4")||AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
                    txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }
                    viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                } else {
                    txtTypes.setText(context.getResources().getString(R.string.submit_result));
                    txtTypes.setOnClickListener(new ExamScheduleDetailsNeedFillToast(this));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.cyan_400));
                    }
                    viewResult.setBackgroundColor(context.getResources().getColor(R.color.cyan_400));
                }
                break;
            // Example: status 5 with user type "2" shows declare_result in green_700, and a tap
            // goes to ExamScheduleDetailsStatusClickListener2.
            case 5:
                if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4")||AppUtils.UserSession.getUserType().equalsIgnoreCase("3")) {
                    txtTypes.setText(context.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }
                    viewResult.setBackgroundColor(context.getResources().getColor(R.color.fbutton_color_carrot));
                } else {
                    txtTypes.setText(context.getResources().getString(R.string.declare_result));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.green_700));
                    }
                    viewResult.setBackgroundColor(context.getResources().getColor(R.color.green_700));
                    txtTypes.setOnClickListener(new ExamScheduleDetailsStatusClickListener2(this));
                }
                break;
            // Status 3 and any unknown status land here, which hides both the button and the
            // result strip.
            default:
                txtTypes.setVisibility(View.GONE);
                txtTypes.setText("No Status");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtTypes.setBackgroundTintList(context.getResources().getColorStateList(R.color.grey_400));
                }
                viewResult.setVisibility(View.GONE);
                break;
        }
        // Square brackets are stripped from the string form, so classrooms printing as [A, B] show
        // as "Standard - A, B". Brackets inside a name are removed too.
        String classDatas = examDetailsData.getClassrooms().toString();
        classDatas = classDatas.replace("[", "");
        classDatas = classDatas.replace("]", "");
        txtClassList.setText(examDetailsData.getStandard() + " - " + classDatas);
        String createdAt = examDetailsData.getCreated_at();
        // created_at is split on runs of whitespace and the first two parts are shown. A value
        // with no whitespace yields one element, and index 1 then throws
        // ArrayIndexOutOfBoundsException.
        String[] createAtArray = createdAt.split("\\s+");
        String date = createAtArray[0];
        String time = createAtArray[1];
        txtCreatedAt.setText("•" + " " + context.getResources().getString(R.string.created_on) + " " + date + " " + time);

        setupDescriptionToggle();
        if (isCardClick == 0) {
            appBar.setExpanded(false);
        }
    }

    /**
     * Fills the description, starts it collapsed, attaches the arrow and text listeners, then
     * clicks the arrow once. The click runs the new listener right away during binding.
     */
    private void setupDescriptionToggle() {
        txtExamDetails.setText(examDetailsData.getDescription());
        lytExpandText.setVisibility(View.GONE);


        btToggleText.setOnClickListener(new ExamScheduleDetailsExpandClickListener(this));
        txtDescription.setOnClickListener(new ExamScheduleDetailsToggleClickListener(this));
        btToggleText.performClick();
    }

    /**
     * New layout managers and adapters are created on every reload; the class list scrolls
     * horizontally and the subject list vertically.
     */
    private void setupRecyclerViews() {
        rvClassList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        classListAdapter = new SubjectClassListAdapter(context, examDetailsData.getClassrooms(), classListMode);
        rvClassList.setAdapter(classListAdapter);

        rvSubjectList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        subjectListAdapter = new ExamScheduleDetailsSubjectListAdapter(activity, examDetailsData.getSubject(), examDetailsData);
        rvSubjectList.setAdapter(subjectListAdapter);
    }

    /**
     * finish is called after the default back handling as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Chooses the exam id by priority: the parcelled list item, then the string extra, then the
     * last id saved in MyPrefs. The chosen id is saved again so a later launch without extras
     * reopens the same exam.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_details_list);
        ButterKnife.bind(this);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Either extra enters this branch, but getExam_id needs the parcel to be present.
        if (getIntent().hasExtra("ExamScheduleExamList_DATABEAN") || getIntent().hasExtra("IS_CARD_CLICK")) {
            Bundle extras = getIntent().getExtras();
            examListData = extras.getParcelable("ExamScheduleExamList_DATABEAN");
            examId = examListData.getExam_id();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("EXAM_ID", examId);
            // commit writes synchronously, so the id is stored before onResume starts the fetch.
            editor.commit();
            isCardClick = extras.getInt("IS_CARD_CLICK");
        } else if (getIntent().hasExtra("examId")) {
            String examIdString = getIntent().getStringExtra("examId");
            // Integer.valueOf throws NumberFormatException on a non-numeric extra.
            examId = Integer.valueOf(examIdString);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("EXAM_ID", examId);
            editor.commit();
        } else if (prefs.contains("EXAM_ID")) {
            examId = prefs.getInt("EXAM_ID", 0);
        } else {
            // Returning here skips nothing else in onCreate, and onResume still fetches with
            // examId 0.
            return;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The fetch runs on every resume, so the screen reloads whenever the user comes back to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callGetExamData();
    }

    /**
     * Wired to the options view by the view binding; only that id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewOptions:
                popUpEditDeleteSpam(textViewOptions);
                break;
        }
    }

    /**
     * Each menu item is hidden when its permission flag is 0. The listener is attached after show,
     * which still catches taps because they come later.
     */
    public void popUpEditDeleteSpam(View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_action, popupMenu.getMenu());

        if (examDetailsData.getAction().getCan_edit_exam() == 0) {
            popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
        }
        if (examDetailsData.getAction().getCan_delete() == 0) {
            popupMenu.getMenu().findItem(R.id.delete_exam).setVisible(false);
        }

        if (examDetailsData.getAction().getCan_delete_result() == 0) {
            popupMenu.getMenu().findItem(R.id.delete_result).setVisible(false);
        }

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new ExamScheduleDetailsPopupMenuListener(this, popupMenu));
    }

    /*
     * toggle description
     * */

    void toggleDescription(View v) {
        // rotateArrow returning true means the arrow just turned to 180, so the text expands. The
        // expand call is given a finish listener holding this activity.
        if (rotateArrow(v)) {
            AnimationUtils2.expand(lytExpandText, new ExamScheduleDetailsAnimationFinishListener(this));

        } else {
            AnimationUtils2.collapse(lytExpandText);
        }
    }

    /**
     * Posting to the scroll view defers the runnable until after the current layout pass, once the
     * view positions are known.
     */
    public static void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        scrollViewParent.post(new NestedScrollToBottomRunnable(scrollViewParent, view));
    }

    /**
     * Returns the new state by reading the current rotation: 0 starts a 200 ms turn to 180 and
     * returns true, anything else turns back to 0. A tap during a running animation sees a middle
     * angle and so collapses.
     */
    public boolean rotateArrow(View v) {
        boolean ret = false;
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            ret = true;
        } else {
            v.animate().setDuration(200).rotation(0);
            ret = false;
        }
        return ret;
    }
}
