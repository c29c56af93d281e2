/*
 * Drives a form screen that either creates a holiday or event, or edits one passed in as the
 * "EditHoliday" parcelable extra. onCreate stores that extra in holiday before initViews, and
 * every setup step branches on whether holiday is null. In edit mode the type is locked, the
 * half-day options are hidden, and the dates, title, description and student checkbox are filled
 * in. User choices collect in selectedClasses, selectedRoles and selectedStaffIds.
 * validateAndSubmit checks them, and submitHoliday turns them into id strings for one
 * create-or-update request. Network replies, picker results and most clicks go to separate
 * listener and callback objects that are given this activity.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.NotificationHelper;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;
import com.fensaro.model.HolidayClassJobListModel;
import com.fensaro.model.HolidayDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The fields below are state shared between this activity and the listener, adapter and callback
 * objects it builds with itself as argument; the view fields stay null until ButterKnife.bind runs
 * in initViews.
 */
public class HolidayCalenderCreateActivity extends com.fensaro.activity.BaseActivity {
    static final String logTag = "HolidayCalenderCreateActivity";

    /**
     * The same selectedClasses list is handed to ClassroomListAdapter, so the adapter and the
     * department callback in setupClassList both read and change this one list.
     */
    List<HolidayClassJobListModel.DataBean.ClassroomsBean> allClasses = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClasses = new ArrayList<>();
    /**
     * allRoles backs the staff list adapter; selectedRoles is what validateAndSubmit and
     * getSelectedRoleIds read for the staff side.
     */
    List<HolidayClassJobListModel.DataBean.JobtitlesBean> allRoles = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.JobtitlesBean> selectedRoles = new ArrayList<>();
    ClassroomListAdapter classAdapter;
    private DatePickerDialog startDatePicker;
    /**
     * pickedStartCalendar is cleared each time the start picker opens; startCalendar, when
     * non-null, becomes the earliest date the end picker allows.
     */
    Calendar pickedStartCalendar;
    Calendar startCalendar;
    private DatePickerDialog endDatePicker;
    int selectedCount;
    /**
     * Null in create mode, otherwise the holiday being edited; it is set once in onCreate.
     */
    HolidayDataModel.DataBean holiday;

    List<String> selectedStaffIds = new ArrayList<>();
    private NotificationHelper notificationHelper;

    private String staffIdsText;

    AppCompatRadioButton rbHoliday;
    AppCompatRadioButton rbEvent;
    RadioGroup rgHolidayType;
    TextInputLayout edtHolidayFromDate;

    TextInputLayout edtHolidayToDate;

    CheckBox cbMakeHalfDay;
    CheckBox cbMakeHoliday;
    TextInputLayout edtHolidayTitle;
    AppCompatEditText edtHolidayDescription;

    TextView txtSelectStudent;
    ImageView btToggleTextStudent;
    CheckBox cbSelectAllClass;
    RecyclerView rvSelectClass;
    LinearLayout lytExpandTextClass;
    CardView cardSelectStudent;

    ImageView btToggleTextStaff;
    CheckBox cbSelectAllStaff;
    RecyclerView rvSelectStaff;
    LinearLayout lytExpandTextStaff;
    CardView cardSelectStaff;

    NestedScrollView nestedScrollView;

    Button btnSubmit;
    ProgressBar progressbarSubmit;
    LinearLayout viewContainer;

    LinearLayout llHalfdayAndHoliday;

    ScrollView scrollContainer;

    RelativeLayout rlayout1;

    CheckBox cbStudent;
    CheckBox cbStaff;

    SelectRoleAdapter staffAdapter;

    /**
     * Fixed to Locale.US so the numeric yyyy-MM-dd text does not vary with the device locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Each id string is rebuilt on every call to its getter, so these fields only hold the last
     * computed value.
     */
    String classIdsText = "";
    String roleIdsText = "";
    /**
     * These are the yyyy-MM-dd values that submitHoliday sends; they start empty in create mode
     * and are copied from the holiday in edit mode.
     */
    String startDate = "";
    String endDate = "";

    /**
     * Reset to 0 by the class selection callback each time it runs.
     */
    int classSelectIndex = 0;
    int staffSelectIndex = 0;

    @Override
    public void onBackPressed() {
        // Back never closes the form directly; it asks for confirmation, and Yes and Cancel are
        // handled by CreateCancelDialogListener and DialogDismissListener.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle(getString(R.string.quit_title));
        alertBuilder.setMessage(getString(R.string.quit_msg));
        alertBuilder.setPositiveButton(getString(R.string.yes), new CreateCancelDialogListener(this));
        alertBuilder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(this));
        alertBuilder.create();
        alertBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender_create);

        // This must run before initViews, because each setup step reads holiday to choose create
        // or edit behaviour.
        if (getIntent().hasExtra("EditHoliday")) {
            holiday = getIntent().getExtras().getParcelable("EditHoliday");
        } else {
            holiday = null;
        }

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through the same quit confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupCheckListeners() {
        // These listeners are attached before setupClassList, so its edit-mode call
        // cbStudent.setChecked(true) fires CreateStudentCheckListener just as a user tap would.
        cbStudent.setOnCheckedChangeListener(new CreateStudentCheckListener(this));
        cbStaff.setOnCheckedChangeListener(new CreateStaffCheckListener(this));
        setupClassList();
        setupStaffList();
    }



    private void setupStudentSection() {
        // The class section starts collapsed; both the arrow and the whole card are wired to
        // toggle it.
        lytExpandTextClass.setVisibility(View.GONE);

        btToggleTextStudent.setOnClickListener(new StudentToggleListener(this));

        cardSelectStudent.setOnClickListener(new StudentToggleClickListener(this));
    }

    private void setupStaffSection() {
        // The staff section also starts collapsed, with the arrow and the card each given a click
        // handler.
        lytExpandTextStaff.setVisibility(View.GONE);

        btToggleTextStaff.setOnClickListener(new StaffToggleListener(this));
        cardSelectStaff.setOnClickListener(new RemindLaterClickListener(this));
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The create or edit title depends only on whether an "EditHoliday" extra was supplied.
        if (holiday == null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.create_holiday_event));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_holiday_event));
        }
    }

    private void initViews() {
        // Fills the view fields through HolidayCalenderCreateActivity_ViewBinding; every later
        // setup step dereferences those fields, so binding has to come first.
        ButterKnife.bind(activity);
        setupToolbar();
        setupTypeSelection();
        setupDateFields();
        setupHolidayOptions();
        setupStudentSection();
        setupStaffSection();
        setupCheckListeners();
        // Title and description are filled last, only in edit mode.
        if(holiday != null) {
            edtHolidayTitle.getEditText().setText(holiday.getTitle());
            edtHolidayDescription.setText(holiday.getDescription());
        }
    }

    /**
     * Called from the submit button's click action set up in the binding class; any id other than
     * btnSubmit falls through without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                validateAndSubmit();
                break;
        }
    }

    /**
     * This method is used to return the comma separated selected class ids.
     */
    final String getSelectedClassIds() {
        // A HashSet drops duplicate ids but has no defined order, so the ids can come out in any
        // order. For ids 5 and 12, toString gives "[5, 12]" or "[12, 5]", and removing the
        // brackets leaves "5, 12" or "12, 5" for AppUtils.formatIdList. An empty selection passes
        // an empty string.
        Set<String> classIds = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : selectedClasses) {
            classIds.add(String.valueOf(classroomsBean.getId()));
        }

        // The result is also kept in classIdsText, overwriting the previous value.
        classIdsText = classIds.toString();
        classIdsText = classIdsText.replace("[", "");
        classIdsText = classIdsText.replace("]", "");
        classIdsText = AppUtils.formatIdList(classIdsText);

        return classIdsText;
    }

    /**
     * Same steps as getSelectedClassIds, applied to selectedRoles and kept in roleIdsText.
     */
    final String getSelectedRoleIds() {
        Set<String> roleIds = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean : selectedRoles) {
            roleIds.add(String.valueOf(jobtitlesBean.getId()));
        }

        roleIdsText = roleIds.toString();
        roleIdsText = roleIdsText.replace("[", "");
        roleIdsText = roleIdsText.replace("]", "");
        roleIdsText = AppUtils.formatIdList(roleIdsText);

        return roleIdsText;
    }

    final void loadHolidayClassJobs(final int acedemicYrNo) {
        // When offline, this returns without showing progress or sending anything.
        if (!CommonUtils.checkNetworkConnectivity(this.context))
            return;

        showProgress();

        // The academic year number comes from the caller and the other ids from the user session;
        // ClassJobResponseCallback handles the reply.
        ApiHelper.getApiInterface().getHolidayClassJobListing(
                AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getMemberId(), AppUtils.UserSession.getYearId(), acedemicYrNo
        ).enqueue(new ClassJobResponseCallback(this));
    }

    final void showStartDatePicker() {
        // The picker always opens on today's date, not on a previously chosen start date.
        final Calendar cal = Calendar.getInstance();
        startDatePicker = new DatePickerDialog(this, new HolidayFromDateSetListener(this),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        // Any earlier picked start calendar is cleared before a new pick is made.
        if (pickedStartCalendar != null) {
            pickedStartCalendar.clear();
        }

        startDatePicker.show();
    }

    final void showEndDatePicker() {
        final Calendar cal = Calendar.getInstance();

        endDatePicker = new DatePickerDialog(this, new HolidayToDateSetListener(this),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // When a start date exists, the end picker cannot go earlier than it; with no start yet
        // there is no lower limit.
        if (startCalendar != null) {
            endDatePicker.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        }
        endDatePicker.show();

    }

    final void toggleStaffSection(final View view) {
        // animateToggleArrow returns true when the arrow was at rest, meaning the section was
        // closed, so true expands and scrolls while false collapses.
        if (animateToggleArrow(view)) {
            AnimationUtils2.expand(lytExpandTextStaff, new FinishScrollCallback(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextStaff);
        }
    }

    void toggleClassSection(final View view) {
        if (animateToggleArrow(view)) {
            // Mirrors toggleStaffSection for the class list, with its own scroll-on-finish
            // listener.
            AnimationUtils2.expand(lytExpandTextClass, new ScrollOnFinishListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextClass);
        }
    }


    private void submitHoliday() {
        // The offline check comes before the button is hidden, so a failed check leaves the form
        // usable.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        // Hiding the button while the progress bar shows keeps repeated taps from sending the
        // request twice.
        btnSubmit.setVisibility(View.GONE);
        progressbarSubmit.setVisibility(View.VISIBLE);

        String type = "";
        String isHalfDay = "0";
        String holidayId = "";

        // In create mode, type and isHalfDay come from the two checkboxes, "1" when checked and
        // "0" otherwise. In edit mode those checkboxes are hidden, so the stored half-day flag and
        // the holiday id are sent instead, and type stays an empty string.
        if (holiday == null) {
            if (cbMakeHoliday.isChecked()) {
                type = "1";
            } else {
                type = "0";
            }

            if (cbMakeHalfDay.isChecked()) {
                isHalfDay = "1";
            } else {
                isHalfDay = "0";
            }
        }else {
            holidayId = holiday.getId();
            isHalfDay = String.valueOf(holiday.getIs_halfday());
        }

        // The radio choice maps to "1" for holiday and "4" otherwise. The argument order must
        // match the API interface method, and HolidayCreateCallback is told whether this was a
        // "create" or an "update".
        ApiHelper.getApiInterface().getCreateUpdateHolidayResponce(
                AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getYearId(),
                getSelectedStaffIds(),
                AppUtils.UserSession.getDepartmentId(), getSelectedClassIds(), getSelectedRoleIds(),
                rbHoliday.isChecked() ? "1" : "4", startDate, endDate,
                edtHolidayTitle.getEditText().getText().toString(),
                edtHolidayDescription.getText().toString(), holidayId,
                type, isHalfDay)
                .enqueue(new HolidayCreateCallback(this, holiday == null ? "create" : "update" ));
    }



    /**
     * Validation for holiday creation
     */
    private void validateAndSubmit() {
        // Checks run in a fixed order and only the first failure shows a toast; submitHoliday runs
        // only when every check passes.
        if (!rbEvent.isChecked() && !rbHoliday.isChecked()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_event_holiday), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayFromDate.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayToDate.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayTitle.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show();
        } else if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();
        } else if (selectedClasses.isEmpty() && selectedRoles.isEmpty()) {
            if(cbStudent.isChecked() && cbStaff.isChecked()) {
                Toast.makeText(this.context, this.getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
            }else if(cbStudent.isChecked()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this.context, this.getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
            }
        } else if (cbStudent.isChecked() && selectedClasses.isEmpty()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
        } else if (cbStaff.isChecked() && selectedRoles.isEmpty()) {
            Toast.makeText(this.context, this.getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
        } else {
            submitHoliday(); //Submit the holiday
        }
    }

    /**
     * This method is used to return the comma separated selected staff ids.
     */
    private String getSelectedStaffIds() {
        // Same dedupe and bracket stripping as getSelectedClassIds, applied to the raw staff id
        // strings.
        Set<String> staffIds = new HashSet<>();
        for (String staffId : selectedStaffIds) {
            staffIds.add(staffId);
        }

        staffIdsText = staffIds.toString();
        staffIdsText = staffIdsText.replace("[", "");
        staffIdsText = staffIdsText.replace("]", "");
        staffIdsText = AppUtils.formatIdList(staffIdsText);

        return staffIdsText;
    }

    /**
     * The current rotation is the only open or closed state: 0 means closed and anything else
     * means open. A tap during the 200 ms animation sees a rotation between 0 and 180, so it turns
     * the arrow back and returns false.
     */
    public boolean animateToggleArrow(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);//upside down
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Hands ScrollAfterExpandListener the scroll view and the layout, so scrolling can follow the
     * expand animation.
     */
    public void expandSectionAndScroll(final NestedScrollView nestedScrollView, LinearLayout linearLayout) {

        AnimationUtils2.expand(linearLayout, new ScrollAfterExpandListener(this, nestedScrollView, linearLayout));

    }

    /**
     * Posting moves the scroll to a later pass of the UI thread's queue instead of running it
     * inside the caller.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        scrollView.post(new ScrollToViewRunnable(scrollView, view));
    }

    void sendHolidayNotification(String holidayTitle, String holidayDes) {
        // When offline, no notification request is made and nothing is reported.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        // Title and description are sent with the session's institute, member, role, srid and year
        // values; GenericResponseCallback handles the reply.
        ApiHelper.getApiInterface().getNotificationForHolidayEventResponse(
                AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getMemberId(),
                AppUtils.UserSession.getRole(), AppUtils.UserSession.getSrid(), AppUtils.UserSession.getYearId(),
                holidayTitle, holidayDes)
                .enqueue(new GenericResponseCallback(this));

    }

    private void setupHolidayOptions() {
        // The half-day and make-holiday options are only offered when creating, which matches
        // submitHoliday reading those checkboxes only in create mode.
        if (holiday != null) {
            llHalfdayAndHoliday.setVisibility(View.GONE);
        } else {
            llHalfdayAndHoliday.setVisibility(View.VISIBLE);
        }

        cbMakeHalfDay.setOnCheckedChangeListener(new NoOpCheckListener(this));
        cbMakeHoliday.setOnCheckedChangeListener(new HalfDayToggleListener(this));
    }

    private void setupDateFields() {
        // In edit mode, startDate and endDate keep the stored yyyy-MM-dd text for the request,
        // while the fields show it as "dd MMM yyyy". If parsing fails, the trace is printed and
        // the field stays empty, so validateAndSubmit rejects the form while it is empty.
        if(holiday != null) {
            startDate = holiday.getStart();
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");

            try {
                String formattedFrom = targetFormat.format(originalFormat.parse(startDate));
                edtHolidayFromDate.getEditText().setText(formattedFrom);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            endDate = holiday.getEnd();
            try {
                String formattedTo = targetFormat.format(originalFormat.parse(endDate));
                edtHolidayToDate.getEditText().setText(formattedTo);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // TYPE_NULL keeps the soft keyboard from opening for these fields; clearing focus stops
        // them from starting out focused.
        edtHolidayFromDate.getEditText().setInputType(InputType.TYPE_NULL);
        edtHolidayFromDate.getEditText().clearFocus();
        edtHolidayToDate.getEditText().setInputType(InputType.TYPE_NULL);
        edtHolidayToDate.getEditText().clearFocus();

        edtHolidayFromDate.getEditText().setOnFocusChangeListener(new ToDateClearFocusListener(this));
        edtHolidayFromDate.getEditText().setOnClickListener(new ClearToDateClickListener(this));

        edtHolidayToDate.getEditText().setOnFocusChangeListener(new ToDateFocusListener(this));
        edtHolidayToDate.getEditText().setOnClickListener(new CreateHolidaySubmitClickListener(this));
    }

    private void setupTypeSelection() {
        // A stored type of 1 selects the holiday radio and any other value selects event. The
        // group is then disabled so the type cannot change while editing.
        if (holiday != null) {
            if(holiday.getType() == 1) {
                rbHoliday.setChecked(true);
            }else{
                rbEvent.setChecked(true);
            }
            AppUtils.setViewGroupEnabled(rgHolidayType, false);
        }
        // The listeners are attached after the edit-mode preselection, so setting a radio above
        // does not fire them.
        rbHoliday.setOnCheckedChangeListener(new HalfDayCheckListener(this));
        rbEvent.setOnCheckedChangeListener(new HolidayCheckListener(this));
    }

    private void setupStaffList() {
        staffAdapter = new SelectRoleAdapter<>(context, allRoles, new JobTitleBinder2(this));

        rvSelectStaff.setLayoutManager(new LinearLayoutManager(this));
        rvSelectStaff.setAdapter(staffAdapter);
        rvSelectStaff.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView rather than
        // on its own.
        rvSelectStaff.setNestedScrollingEnabled(false);
        cbSelectAllStaff.setOnCheckedChangeListener(new JobTitleSelectAllListener(this));
    }

    private void setupClassList() {
        // The callback receives a department id as typeId. Checking adds each class of that
        // department from allClasses that is not yet selected, and unchecking removes them.
        // Looping over allClasses while changing selectedClasses avoids modifying the list being
        // iterated.
        classAdapter = new ClassroomListAdapter(context, allClasses, selectedClasses, (id, isChecked, typeId) -> {
            if (isChecked) {
                for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : allClasses) {
                    if (bean.getDepartment_id() == typeId && !selectedClasses.contains(bean)) {
                        selectedClasses.add(bean);
                    }
                }
            } else {
                for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : allClasses) {
                    if (bean.getDepartment_id() == typeId && selectedClasses.contains(bean)) {
                        selectedClasses.remove(bean);
                    }
                }

            }

            // The select-all box follows the counts: with 10 classes, 10 selected ticks it and 9
            // clears it. setChecked here also runs the listener attached to cbSelectAllClass.
            if (selectedClasses.size() == allClasses.size()) {
                classSelectIndex = 0;
                cbSelectAllClass.setChecked(true);
            } else {
                classSelectIndex = 0;
                cbSelectAllClass.setChecked(false);
            }
            Log.d(logTag, "onCBSelectAllCheckListener: === " + getSelectedClassIds());
            // The list refresh runs 150 ms later through CreateClassRefreshRunnable rather than
            // inside the callback.
            new Handler().postDelayed(new CreateClassRefreshRunnable(this), 150);
        }, new CreateClassItemClickListener(this), new CreateClassBinder(this));

        rvSelectClass.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClass.setAdapter(classAdapter);
        rvSelectStaff.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        rvSelectClass.setNestedScrollingEnabled(false);
        cbSelectAllClass.setOnCheckedChangeListener(new CreateSelectAllClassListener(this));

        // In edit mode, the distinct role ids of the holiday's user roles decide the pre-checks.
        // Role id 3 ticks cbStudent now, and the whole set goes to CreateStaffCheckRunnable,
        // posted 2000 ms later.
        if (holiday != null) {
            HashSet<Integer> set = new HashSet<>();
            for (HolidayDataModel.DataBean.UserRoleBean userRoleBean : holiday.getUser_role()) {
                if (!set.contains(userRoleBean.getRole_id())) {
                    set.add(userRoleBean.getRole_id());
                }
            }

            if(set.contains(3)) {
                cbStudent.setChecked(true);
            }

            new Handler().postDelayed(new CreateStaffCheckRunnable(this, set), 2000);
        }
    }


    final void showNotification(Context context, String title, String message, String toDevice, Intent resultIntent) {
        // A new NotificationHelper is built on each call and replaces the one held in
        // notificationHelper.
        notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(title, message, toDevice, resultIntent);
    }
}
