/*
 * Screen where a student leave is applied for or edited. onCreate binds the views, fills the
 * fields and sets editMode to 1 when an EDIT_LEAVE_DATA_ extra is present, and then requests the
 * class-room list. The apply button validates the fields and shows a confirmation dialog whose
 * wording depends on editMode. createLeave and editLeave post the form, together with the selected
 * class, to the create and edit endpoints. Separate listener classes take each response and error,
 * and receive this activity and, for submissions, the progress dialog.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.PostJsonRequest;
import com.fensaro.model.GetClassRoomsModel;
import com.fensaro.model.LeaveHistoryModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class ApplyLeaveActivity extends BaseActivity {
    /**
     * Log tag, also passed to AppUtils.logRequest.
     */
    static final String TAG = ApplyLeaveActivity.class.getSimpleName();

    EditText etLeaveApplyFromDate;
    TextInputLayout txtLeaveApplyFromDate;
    EditText etLeaveApplyToDate;
    TextInputLayout txtLeaveApplyToDate;
    EditText etLeaveReason;
    TextInputLayout txtLeaveReason;
    Button btnApply;
    Spinner spinnerClassRoom;

    /**
     * 1 for editing an existing leave, 0 for a new one. setupViews resets it to 0, and onCreate
     * then sets the final value, so the initial 1 is never read.
     */
    int editMode = 1;
    /**
     * Not assigned anywhere in this class. createLeave and editLeave read getCreated_class() at
     * selectedClassIndex, so both need it to be loaded first.
     */
    GetClassRoomsModel classRooms;

    ArrayAdapter classRoomAdapter;
    /**
     * Index into classRooms.getCreated_class() that is sent as class_id. The default 0 matches the
     * spinner's initial setSelection(0).
     */
    int selectedClassIndex = 0;
    /**
     * The spinner adapter is built over this same list instance.
     */
    ArrayList<String> classRoomNames = new ArrayList<>();
    private String actionLabel;
    ProgressBar progressbar;
    LinearLayout viewContainer;
    FrameLayout rlayout1;
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;
    private LeaveHistoryModel.DataBean.AllLeaveBean editingLeave;
    /**
     * When fromCalendar is set, it is the earliest date the to-date picker allows.
     */
    Calendar fromCalendar;
    Calendar toCalendar;
    SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setupViews();

        // Edit mode puts the stored start date, end date and reason into the fields as they are.
        // The class room is not preset.
        if (getIntent().hasExtra("EDIT_LEAVE_DATA_")) {
            editingLeave = getIntent().getExtras().getParcelable("EDIT_LEAVE_DATA_");
            etLeaveApplyToDate.setText(editingLeave.getEnd_date().toString());
            etLeaveApplyFromDate.setText(editingLeave.getStart_date().toString());
            etLeaveReason.setText(editingLeave.getLeave_reason());
            editMode = 1;
            btnApply.setText(getString(R.string.EDIT));
        } else {
            editMode = 0;
            btnApply.setText(getString(R.string.submit));
        }
        loadClassRooms();
    }

    /**
     * Offline, this shows a toast and returns, so the view container stays invisible from
     * setupViews. Online, it shows the progress bar, hides the container and posts the user, year,
     * institute and department ids to the class-room endpoint.
     */
    private void loadClassRooms() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppUtils.LoginInfo.getUserId());
        params.put("year_id", AppUtils.LoginInfo.getYearId());
        params.put("institute_id", AppUtils.LoginInfo.getInstituteId());
        params.put("department_id", AppUtils.LoginInfo.getDepartmentId());
        // HashMap.put replaces the user_id added above. For role "4" the request carries the
        // stored userId1, and for any other role it carries the login user id again.
        if ((PrefsHelper.get("role", "0")).equalsIgnoreCase("4")) {
            params.put("user_id", (PrefsHelper.get("userId1", "")));
        } else {
            params.put("user_id", AppUtils.LoginInfo.getUserId());
        }
        // Timeout is 300 × 1000 = 300000 ms with 2 retries. Volley's DefaultRetryPolicy adds
        // timeout × multiplier on each retry, so with 1.0 the three attempts time out at 300, 600
        // and 1200 seconds.
        int socketTimeout = 300 * 1000;
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        AppUtils.logRequest(TAG, "https://portal.example/api/get_class_rooms", params);
        // Method 1 is Volley's POST. The tag passed to addToRequestQueue labels the request in the
        // shared queue.
        com.android.volley.Request<JSONObject> stringRequest = new PostJsonRequest(1, "https://portal.example/api/get_class_rooms", params, new ApplyLeaveDetailsResponseListener(ApplyLeaveActivity.this), new ApplyLeaveErrorListener3(this));
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "callWebServiceMyLeaveGetClassRoom");

    }

    /**
     * Submits a new leave. Without a connection it returns silently, unlike loadClassRooms, which
     * shows a toast. The progress dialog is handed to both listeners so either one can close it.
     */
    final void createLeave() {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        ProgressDialog dialog = AppUtils.createProgressDialog(activity, getString(R.string.loading));
        dialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));

        // For role "4" the user id comes from student_i_id. Otherwise it comes from the
        // institute_user_id preference, falling back to the UserSession value.
        if ((PrefsHelper.get("role", "0")).equalsIgnoreCase("4")) {
            params.put("institute_user_id", PrefsHelper.get("student_i_id", ""));
        } else {
            params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getInstituteUserId()));
        }

        // The dates are sent as the text shown in the fields.
        params.put("from_date", etLeaveApplyFromDate.getText().toString());
        params.put("to_date", etLeaveApplyToDate.getText().toString());
        params.put("reason", etLeaveReason.getText().toString());
        // Fails with an exception if the class rooms have not loaded or selectedClassIndex is
        // outside the list.
        params.put("class_id", String.valueOf(classRooms.getCreated_class().get(selectedClassIndex).getClass_id()));
        Log.i(TAG, "callWebserviceApplyleave:params>>" + params);
        int socketTimeout = 300 * 1000;
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        com.android.volley.Request<JSONObject> stringRequest = new PostJsonRequest(1, "https://portal.example/api/student_leave/create", params, new ApplyLeaveSubmitResponseListener(ApplyLeaveActivity.this, dialog), new ApplyLeaveProgressErrorListener(ApplyLeaveActivity.this, dialog));
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "callwebServiceApplyLeave");

    }

    /**
     * Same request as createLeave, with a leave_id added, sent to the edit endpoint and using a
     * different error listener class.
     */
    final void editLeave() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        ProgressDialog dialog = AppUtils.createProgressDialog(activity, getString(R.string.loading));
        dialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        if ((PrefsHelper.get("role", "0")).equalsIgnoreCase("4")) {
            params.put("institute_user_id", PrefsHelper.get("student_i_id", ""));
        } else {
            params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getInstituteUserId()));
        }
        // editingLeave exists only when the screen was opened with the EDIT_LEAVE_DATA_ extra.
        params.put("leave_id", String.valueOf(editingLeave.getId()));
        params.put("from_date", etLeaveApplyFromDate.getText().toString());
        params.put("to_date", etLeaveApplyToDate.getText().toString());
        params.put("reason", etLeaveReason.getText().toString());
        params.put("class_id", String.valueOf(classRooms.getCreated_class().get(selectedClassIndex).getClass_id()));
        Log.i(TAG, "callWebserviceApplyleave:params>>" + params);
        int socketTimeout = 300 * 1000;
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 2, 1.0F);
        com.android.volley.Request<JSONObject> stringRequest = new PostJsonRequest(1, "https://portal.example/api/student_leave/edit", params, new ApplyLeaveSubmitResponseListener(ApplyLeaveActivity.this, dialog), new ApplyLeaveNetworkErrorListener(ApplyLeaveActivity.this, dialog));
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "callwebServiceApplyLeave");

    }

    /**
     * ButterKnife.bind must run first because it fills every view field used below, through
     * ApplyLeaveActivity_ViewBinding. The container stays invisible until the class rooms arrive.
     */
    private void setupViews() {
        ButterKnife.bind(this);
        viewContainer.setVisibility(View.INVISIBLE);

        editMode = 0;
        // TYPE_NULL keeps the keyboard from opening, so the date fields work only through their
        // click handlers and pickers.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();

        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();

        classRoomAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, classRoomNames);
        classRoomAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerClassRoom.setAdapter(classRoomAdapter);
        // The selection is set before the listener is attached.
        spinnerClassRoom.setSelection(0, false);
        spinnerClassRoom.setOnItemSelectedListener(new ApplyLeaveSpinnerListener(this));
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation opens StudentMyLeaveActivity explicitly and finishes this screen.
            case android.R.id.home:
                startActivity(new Intent(activity, StudentMyLeaveActivity.class));
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks the title, message and positive-button label from editMode, and keeps the label in
     * actionLabel. The positive and negative actions are handed to separate listener classes.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(activity);
        if (editMode == 1) {
            dialogConfirm.setTitle(getString(R.string.confirmEdit));
            dialogConfirm.setMessage(getString(R.string.confirmEditMessage));
            actionLabel = getString(R.string.EDIT);
        } else {
            dialogConfirm.setTitle(getString(R.string.confirmApply));
            dialogConfirm.setMessage(getString(R.string.confirmApplyMessage));
            actionLabel = getString(R.string.SUBMIT);
        }
        dialogConfirm.setPositiveButton(actionLabel, new ApplyLeaveConfirmListener2(this));
        dialogConfirm.setNegativeButton(getString(R.string.cancel), new ApplyLeaveDismissListener(this));
        AlertDialog alert = dialogConfirm.create();
        alert.show();
    }

    /**
     * Opens on today's date. The minimum date is the current moment, so past days cannot be
     * picked.
     */
    private void showFromDatePicker() {
        Calendar calendar = Calendar.getInstance();
        fromDatePicker = new DatePickerDialog(this, new ApplyLeaveFromDateListener2(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        fromDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        fromDatePicker.show();
    }

    /**
     * In edit mode, before a from date has been chosen, this parses the stored start date with the
     * pattern yyyy-MM-dd into fromCalendar. That way the end date still cannot be set before the
     * existing start.
     */
    private void showToDatePicker() {
        if (editMode == 1 && fromCalendar == null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dateStart = null;
            try {
                dateStart = simpleDateFormat.parse(editingLeave.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateStart);
            fromCalendar = calendar;
        }
        // The picker always opens on today, whatever the from date is.
        Calendar calendar = Calendar.getInstance();
        toDatePicker = new DatePickerDialog(this, new ApplyLeaveToDateListener2(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (fromCalendar != null) {
            toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
        }
        toDatePicker.show();
    }

    /**
     * Click handler for the apply button and both date fields, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApply:
                // When all three fields are empty, all three errors are shown at once. Otherwise
                // the checks below stop at the first empty field and mark only that one.
                if (etLeaveApplyFromDate.getText().toString().isEmpty() && etLeaveApplyToDate.getText().toString().isEmpty() && etLeaveReason.getText().toString().isEmpty()) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    txtLeaveReason.setError(getString(R.string.please_fill_reason));
                }
                if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    return;
                }
                if (etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    return;
                }
                if (etLeaveReason.getText().toString().isEmpty()) {
                    txtLeaveReason.setError(getString(R.string.please_fill_reason));
                    return;
                }
                // Both branches call showConfirmDialog, which itself chooses its wording from
                // editMode.
                if (editMode == 1) {
                    showConfirmDialog();
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.etLeaveApplyFromDate:
                showFromDatePicker();
                break;
            case R.id.etLeaveApplyToDate:
                showToDatePicker();
                break;
        }
    }
}
