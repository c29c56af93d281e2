/*
 * Screen for creating or editing a week-off rule: the user picks a weekday, a day type code, and
 * (for some types) day frequencies, then chooses classes and/or staff job titles to apply it to,
 * and submits everything in one API call. onCreate reads an optional "EditHoliday" extra into
 * holidayData, which is null in create mode and otherwise drives the toolbar title and every
 * prefill step. initializeScreen then runs the setup methods in a fixed order. Adapters and
 * listeners fill the shared selection lists and the dayTypeCode and dayName fields. Submitting
 * goes onViewClicked, then validateForm, then submitWeekOff, which turns the selections into
 * comma-separated strings and hands the response to WeekOffSubmitCallback.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Bundle;
import android.os.Handler;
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;
import com.fensaro.model.HolidayClassJobListModel;
import com.fensaro.model.HolidayDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HolidayCalenderCreateWeekOffActivity extends BaseActivity {
    static final String logTag = HolidayCalenderCreateWeekOffActivity.class.getSimpleName();

    TextView txtSelectStudent;
    CheckBox cbSelectAllClass;
    LinearLayout viewContainer;
    RecyclerView rvSelectClass;
    LinearLayout lytExpandTextClass;
    CardView cardSelectStudent;


    TextView txtSelectDayFrequency;
    CheckBox cbSelectAllSelectDayFrequency;
    RecyclerView rvSelectDayFrequency;
    LinearLayout lytExpandTextSelectDayFrequency;
    CardView cardSelectDayFrequency;
    ImageView btToggleTextSelectDayFrequency;
    Button btnSubmit;
    ProgressBar progressbarSubmit;
    ScrollView scrollContainer;

    TextView txtSelectDay;
    RadioGroup rgDay;
    RelativeLayout rlayout1;
    AppCompatRadioButton rbMonday;
    AppCompatRadioButton rbTuesday;
    AppCompatRadioButton rbWednesday;
    AppCompatRadioButton rbThursday;
    AppCompatRadioButton rbFriday;
    AppCompatRadioButton rbSaturday;
    AppCompatRadioButton rbSunday;
    RadioGroup rgDayType;
    AppCompatRadioButton rbAllOff;
    AppCompatRadioButton rbAlternate;
    AppCompatRadioButton rbHalfDay;
    ImageView btToggleTextStudent;
    CheckBox cbStudent;
    CheckBox cbStaff;
    NestedScrollView nestedScrollView;
    NestedScrollView nestedScrollViewDayFrequency;
    ImageView btToggleTextSelectDay;
    LinearLayout lytExpandTextSelectDay;
    CardView cardSelectDay;
    ImageView btToggleTextStaff;
    CheckBox cbSelectAllStaff;
    RecyclerView rvSelectStaff;
    LinearLayout lytExpandTextStaff;
    CardView cardSelectStaff;

    /**
     * Together with the job title and day frequency lists below, these selection lists are what
     * the getter methods serialize for submission; the select-all logic compares them by size
     * against the matching "all" lists.
     */
    List<HolidayClassJobListModel.DataBean.ClassroomsBean> allClassrooms = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.ClassroomsBean> selectedClassrooms = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.JobtitlesBean> allJobTitles = new ArrayList<>();
    List<HolidayClassJobListModel.DataBean.JobtitlesBean> selectedJobTitles = new ArrayList<>();
    /**
     * Day frequency values are kept as the strings "1" to "5", as built in setupDayFrequencyList.
     */
    List<String> selectedDayFrequencies = new ArrayList<>();
    List<String> allDayFrequencies = new ArrayList<>();
    /**
     * Cached results of getSelectedClassIds and getSelectedStaffJobIds; each call to those getters
     * overwrites them, including the calls made only for logging in validateForm.
     */
    String selectedClassIds = "";
    String selectedStaffJobIds = "";
    /**
     * "0", "1" or "2", matching the three day type radios; stays empty if none of them is checked.
     */
    String dayTypeCode = "";
    /**
     * Lowercase English weekday name sent to the server; stays empty if no day radio is checked.
     */
    String dayName = "";
    int selectAllClassFlag = 0;
    ClassroomListAdapter classListAdapter;
    SelectRoleAdapter staffListAdapter;
    SelectRoleAdapter dayFrequencyAdapter;

    int pendingLoadCount = 0;
    /**
     * Null means create mode; in edit mode it is filled before initializeScreen runs, because
     * every setup step reads it.
     */
    HolidayDataModel.DataBean holidayData;
    /**
     * Only set when the extra is a WeekoffDataBean, whose fields are copied into holidayData in
     * onCreate.
     */
    private HolidayDataModel.WeekoffDataBean weekOffData;
    int pendingSaveCount = 0;
    int submitCount;

    /**
     * Starts the class section collapsed and attaches listeners, each built around this activity,
     * to both the toggle icon and the whole card; the next three bind methods follow the same
     * pattern for their own sections.
     */
    private void bindStudentToggle() {
        lytExpandTextClass.setVisibility(View.GONE);
        btToggleTextStudent.setOnClickListener(new StudentToggleOptionClickListener(this));
        cardSelectStudent.setOnClickListener(new StudentToggleLabelClickListener(this));
    }

    private void bindSelectDayToggle() {
        lytExpandTextSelectDay.setVisibility(View.GONE);
        btToggleTextSelectDay.setOnClickListener(new SelectDayClickListener(this));
        cardSelectDay.setOnClickListener(new SelectDayLabelClickListener(this));
    }

    private void bindDayFrequencyToggle() {
        lytExpandTextSelectDayFrequency.setVisibility(View.GONE);
        btToggleTextSelectDayFrequency.setOnClickListener(new SelectDayFrequencyClickListener(this));
        cardSelectDayFrequency.setOnClickListener(new SelectDayFrequencyLabelClickListener(this));
    }

    private void bindStaffToggle() {
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(new CreateStaffToggleClickListener(this));
        cardSelectStaff.setOnClickListener(new CreateStaffToggleLabelClickListener(this));
    }

    // toolbar setup

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is the only toolbar difference between create and edit mode.
        if (holidayData == null)
            getSupportActionBar().setTitle(getResources().getString(R.string.create_weekoff));
        else
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_weekoff));
    }

    /**
     * Order matters here: each radio setup prefills its radios before attaching listeners, and
     * setupRoleCheckboxes attaches the checkbox listeners before setupClassList may check
     * cbStudent, so that prefill change reaches WeekOffStudentCheckListener.
     */
    private void initializeScreen() {
        setupToolbar();
        setupDayTypeRadios();
        setupDaySelection();
        bindSelectDayToggle();
        bindDayFrequencyToggle();
        bindStudentToggle();
        bindStaffToggle();
        setupDayFrequencyList();
        setupRoleCheckboxes();
    }


    // build comma-separated selected class IDs

    final String getSelectedClassIds() {
        Set<String> hs = new HashSet<>();

        for (HolidayClassJobListModel.DataBean.ClassroomsBean ee : selectedClassrooms) {
            hs.add(String.valueOf(ee.getId()));
        }
        selectedClassIds = hs.toString();
        selectedClassIds = selectedClassIds.replace("[", "");
        selectedClassIds = selectedClassIds.replace("]", "");
        selectedClassIds = AppUtils.normalizeCsv(selectedClassIds);
        return selectedClassIds;
    }

    /**
     * Same set, strip and normalize steps as getSelectedClassIds, applied to the day frequency
     * strings; unlike the id getters, it does not store its result in a field.
     */
    private String getSelectedDayFrequencies() {
        Set<String> hs = new HashSet<>();

        for (String ee : selectedDayFrequencies) {
            hs.add(ee);
        }
        String striped = AppUtils.normalizeCsv(hs.toString()
                .replace("[", "")
                .replace("]", ""));
        return striped;
    }

    // build comma-separated selected job title IDs

    final String getSelectedStaffJobIds() {
        Set<String> hs = new HashSet<>();

        for (HolidayClassJobListModel.DataBean.JobtitlesBean ee : selectedJobTitles) {
            hs.add(String.valueOf(ee.getId()));
        }
        selectedStaffJobIds = hs.toString();
        selectedStaffJobIds = selectedStaffJobIds.replace("[", "");
        selectedStaffJobIds = selectedStaffJobIds.replace("]", "");
        selectedStaffJobIds = AppUtils.normalizeCsv(selectedStaffJobIds);

        // When both boxes are checked, "-3" is appended, so job ids "12" become "12,-3". When only
        // student is checked, the job ids are replaced by "-3" alone. When student is unchecked,
        // the job id string is returned unchanged.
        if (cbStaff.isChecked()) { // for staff

            if (cbStudent.isChecked()) { // for student
                selectedStaffJobIds += ",-3";
            }
        } else { // for student

            if (cbStudent.isChecked()) {
                selectedStaffJobIds = ("-3");
            }
        }

        return selectedStaffJobIds;
    }

    // submit create/update week off

    private void submitWeekOff() {
        // When offline it returns before hiding the button, so the submit button stays visible and
        // usable.
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }

        // Create and update use the same API call; the only difference is this id, which stays
        // empty in create mode and holds the edited entry's id otherwise.
        String dayId = "";
        if (holidayData != null) {
            dayId = holidayData.getId();
        }

        // Swapping the button for a progress bar stops repeat taps while the request is in flight;
        // nothing in this method brings the button back.
        btnSubmit.setVisibility(View.GONE);
        progressbarSubmit.setVisibility(View.VISIBLE);

        // The three getters run at this moment, so the request carries the checkbox and list state
        // as it is at submit time, along with the session's institute, user, year and department
        // ids.
        ApiHelper.getApiService().getCreateUpdateWeekOffResponse(AppUtils.session.getInstituteId(), AppUtils.session.getInstituteUserId(), AppUtils.session.getYearId(), AppUtils.session.getDepartmentId(),
                getSelectedStaffJobIds(), getSelectedClassIds(),
                dayTypeCode, dayName, getSelectedDayFrequencies(), dayId)
                .enqueue(new WeekOffSubmitCallback(this));
    }

    // validate all inputs then submit

    private void validateForm() {
        // Both branches run the same checks in the same order, and the first failing check shows
        // one toast and stops. The only difference is that this branch first requires a day
        // frequency, since the frequency card is shown for day types "1" and "2". Example: student
        // checked, staff unchecked, nothing selected gives the "at least one class" toast.
        if (cardSelectDayFrequency.getVisibility() == View.VISIBLE) {

            // Besides logging, these calls refresh the cached selectedClassIds and
            // selectedStaffJobIds fields.
            Log.d(logTag, "checkValidation: selectedClassIds == " + getSelectedClassIds());
            Log.d(logTag, "checkValidation: selectedStaffJobIds == " + getSelectedStaffJobIds());

            if (selectedDayFrequencies.isEmpty()) {
                Toast.makeText(context, getResources().getString(R.string.please_select_day_frequency), Toast.LENGTH_SHORT).show();
            } else if (!(cbStudent.isChecked() || cbStaff.isChecked())) {
                Toast.makeText(context, getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();
            } else if (selectedClassrooms.isEmpty() && selectedJobTitles.isEmpty()) {

                if (cbStudent.isChecked() && cbStaff.isChecked()) {
                    Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
                } else if (cbStudent.isChecked()) {
                    Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
                }
            } else if (cbStudent.isChecked() && selectedClassrooms.isEmpty()) {
                Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
            } else if (cbStaff.isChecked() && selectedJobTitles.isEmpty()) {
                Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
            } else {
                submitWeekOff();
            }


        } else {

            Log.d(logTag, "checkValidation: selectedClassIds == " + getSelectedClassIds());
            Log.d(logTag, "checkValidation: selectedStaffJobIds == " + getSelectedStaffJobIds());

           // Same checks as above, minus the day frequency requirement, used when the frequency
           // card is hidden.
           if (!(cbStudent.isChecked() || cbStaff.isChecked())) {
                Toast.makeText(context, getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();
            } else if (selectedClassrooms.isEmpty() && selectedJobTitles.isEmpty()) {

                if (cbStudent.isChecked() && cbStaff.isChecked()) {
                    Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
                } else if (cbStudent.isChecked()) {
                    Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
                }
            } else if (cbStudent.isChecked() && selectedClassrooms.isEmpty()) {
                Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
            } else if (cbStaff.isChecked() && selectedJobTitles.isEmpty()) {
                Toast.makeText(context, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
            } else {
                submitWeekOff();
            }
        }
    }

    // setup day-of-week radio buttons

    private void setupDaySelection() {
        // In edit mode the stored day name is matched case-insensitively to one radio; an
        // unmatched name leaves the radios as the layout set them.
        if (holidayData != null) {
            if (holidayData.getDay_name().equalsIgnoreCase("monday")) {
                rbMonday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("tuesday")) {
                rbTuesday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("wednesday")) {
                rbWednesday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("thursday")) {
                rbThursday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("friday")) {
                rbFriday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("saturday")) {
                rbSaturday.setChecked(true);
            } else if (holidayData.getDay_name().equalsIgnoreCase("sunday")) {
                rbSunday.setChecked(true);
            }
        }

        // dayName is read back from the radios instead of from holidayData, so in create mode it
        // reflects the layout's default check, and it stays empty if none is checked.
        if (rbMonday.isChecked()) {
            dayName = "monday";
        } else if (rbTuesday.isChecked()) {
            dayName = "tuesday";
        } else if (rbWednesday.isChecked()) {
            dayName = "wednesday";
        } else if (rbThursday.isChecked()) {
            dayName = "thursday";
        } else if (rbFriday.isChecked()) {
            dayName = "friday";
        } else if (rbSaturday.isChecked()) {
            dayName = "saturday";
        } else if (rbSunday.isChecked()) {
            dayName = "sunday";
        }

        // Listeners are attached only after the prefill, so the setChecked calls above do not
        // trigger them.
        rbMonday.setOnCheckedChangeListener(new MondayCheckListener(this));
        rbTuesday.setOnCheckedChangeListener(new TuesdayCheckListener(this));
        rbWednesday.setOnCheckedChangeListener(new WednesdayCheckListener(this));
        rbThursday.setOnCheckedChangeListener(new ThursdayCheckListener(this));
        rbFriday.setOnCheckedChangeListener(new FridayCheckListener(this));
        rbSaturday.setOnCheckedChangeListener(new SaturdayCheckListener(this));
        rbSunday.setOnCheckedChangeListener(new SundayCheckedListener(this));
    }

    private void setupDayTypeRadios() {
        if (holidayData != null) {
            // The stored type code picks the radio and the frequency card visibility: "0" hides
            // the card, while "1" and "2" show it. Any other code leaves both as the layout set
            // them.
            if (holidayData.getDay_type().equals("0")) {
                rbAllOff.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.GONE);
            } else if (holidayData.getDay_type().equals("1")) {
                rbAlternate.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            } else if (holidayData.getDay_type().equals("2")) {
                rbHalfDay.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        }

        // The code is taken from the radio state, so it also covers create mode, where the
        // layout's default radio decides it.
        if (rbAllOff.isChecked()) {
            dayTypeCode = "0";
        } else if (rbAlternate.isChecked()) {
            dayTypeCode = "1";
        } else if (rbHalfDay.isChecked()) {
            dayTypeCode = "2";
        }

        // Attached after the prefill so the setChecked calls above do not fire them.
        rbAllOff.setOnCheckedChangeListener(new WeekOffCheckListener(this));
        rbAlternate.setOnCheckedChangeListener(new FrequencyOneCheckListener(this));
        rbHalfDay.setOnCheckedChangeListener(new FrequencyTwoCheckListener(this));
    }

    private void setupStaffList() {
        // The staff list shows every job title. Its row binding and select-all handling live in
        // JobTitleWeekOffBinder and JobTitleWeekOffSelectAllListener, which are built around this
        // activity.
        staffListAdapter = new SelectRoleAdapter<>(context, allJobTitles,
                new JobTitleWeekOffBinder(this));
        rvSelectStaff.setLayoutManager(new LinearLayoutManager(this));
        rvSelectStaff.setAdapter(staffListAdapter);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not consume scroll gestures and scrolls as part
        // of its parent scroll view.
        rvSelectStaff.setNestedScrollingEnabled(false);
        cbSelectAllStaff.setOnCheckedChangeListener(new JobTitleWeekOffSelectAllListener(this));
    }

    private void setupClassList() {
        // The row callback works per department: checking adds every classroom with that
        // department_id that is not already selected, and unchecking removes every selected one
        // with that department_id.
        classListAdapter = new ClassroomListAdapter(context,
                allClassrooms,
                selectedClassrooms,
                (position, isChecked, deptId) -> {
                    if (isChecked) {
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : allClassrooms) {
                            if (bean.getDepartment_id() == deptId && !selectedClassrooms.contains(bean)) {
                                selectedClassrooms.add(bean);
                            }
                        }
                    } else {
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean bean : allClassrooms) {
                            if (bean.getDepartment_id() == deptId && selectedClassrooms.contains(bean)) {
                                selectedClassrooms.remove(bean);
                            }
                        }
                    }

                    // The select-all box is checked exactly when the counts match. With 5
                    // classrooms, 3 of them in department 2, checking department 2 from an empty
                    // selection gives 3 selected, so the box is unchecked. The contains checks
                    // above keep duplicates out, which this size comparison depends on.
                    if (selectedClassrooms.size() == allClassrooms.size()) {
                        selectAllClassFlag = 0;
                        cbSelectAllClass.setChecked(true);
                    } else {
                        selectAllClassFlag = 0;
                        cbSelectAllClass.setChecked(false);
                    }
                    Log.d(logTag, "onCBSelectAllCheckListener: === " + getSelectedClassIds());
                    // Inside a lambda, this is the activity, so RefreshStaffRunnable receives the
                    // activity and runs on the main thread 150 ms later.
                    new Handler().postDelayed(new RefreshStaffRunnable(this), 150);
                },
                new WeekOffItemToggleListener(this),
                new ClassroomBinder(this));

        rvSelectClass.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClass.setAdapter(classListAdapter);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectClass.setNestedScrollingEnabled(false);
        cbSelectAllClass.setOnCheckedChangeListener(new ClassSelectAllListener(this));

        // In edit mode the stored role ids are collected into a raw set; an Integer 3 in it is
        // read here as the student role and checks cbStudent, which fires the student listener
        // attached earlier.
        if (holidayData != null) {

            HashSet es = new HashSet<>();
            for (HolidayDataModel.DataBean.UserRoleBean ee : holidayData.getUser_role()) {
                es.add(ee.getRole_id());
            }
            if (es.contains(3)) {
                cbStudent.setChecked(true);
            }

            // The remaining prefill is left to StaffCheckRunnable, which gets the role id set and
            // runs 2000 ms later on the main thread.
            new Handler().postDelayed(new StaffCheckRunnable(this, es), 2000);
        }
    }

    private void setupDayFrequencyList() {
        // Clearing first keeps the fixed "1" to "5" list from doubling if this runs again.
        allDayFrequencies.clear();
        allDayFrequencies.add("1");
        allDayFrequencies.add("2");
        allDayFrequencies.add("3");
        allDayFrequencies.add("4");
        allDayFrequencies.add("5");

        if (holidayData != null) {
            // The stored frequencies are split on commas with any surrounding whitespace, so "1,
            // 3,5" gives "1", "3", "5". The loops keep only values from "1" to "5", skip
            // duplicates, and store them in the fixed list order rather than the stored order.
            List<String> ll = Arrays.asList(holidayData.getDay_frequency().split("\\s*,\\s*"));
            for (String ss : allDayFrequencies) {
                for (String ee : ll) {
                    if (ss.equalsIgnoreCase(ee)) {
                        if (!selectedDayFrequencies.contains(ss)) {
                            selectedDayFrequencies.add(ss);
                        }
                    }
                }
            }

            // The select-all box is set before its listener is attached at the end of this method,
            // so this prefill does not trigger it.
            if (allDayFrequencies.size() == selectedDayFrequencies.size()) {
                cbSelectAllSelectDayFrequency.setChecked(true);
            } else {
                cbSelectAllSelectDayFrequency.setChecked(false);
            }

            // In edit mode both the day frequency and day sections open at once, and both pass the
            // frequency scroll view to the expand finish callback.
            expandSection(nestedScrollViewDayFrequency, lytExpandTextSelectDayFrequency);
            expandSection(nestedScrollViewDayFrequency, lytExpandTextSelectDay);
        }


        dayFrequencyAdapter = new SelectRoleAdapter<>(context, allDayFrequencies,
                new WeekOffStringBinder(this));
        rvSelectDayFrequency.setLayoutManager(new LinearLayoutManager(this));
        rvSelectDayFrequency.setAdapter(dayFrequencyAdapter);
        rvSelectDayFrequency.setItemAnimator(new DefaultItemAnimator());
        rvSelectDayFrequency.setNestedScrollingEnabled(false);
        cbSelectAllSelectDayFrequency.setOnCheckedChangeListener(new WeekOffSelectAllCheckListener(this));
    }

    /**
     * Listeners go on before setupClassList so its prefill of cbStudent is delivered to them.
     */
    private void setupRoleCheckboxes() {
        cbStudent.setOnCheckedChangeListener(new WeekOffStudentCheckListener(this));
        cbStaff.setOnCheckedChangeListener(new WeekOffStaffCheckListener(this));

        // staff list is also populated here (after class list setup)
        setupClassList();
        setupStaffList();
    }

    // back press

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it only shows this
        // confirmation, and the outcome depends on the two dialog listeners.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(getString(R.string.quit_title));
        dialogBuilder.setMessage(getString(R.string.quit_msg));
        dialogBuilder.setPositiveButton(getString(R.string.yes), new CloseDialogClickListener(this));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new WeekOffCancelDialogListener(this));

        dialogBuilder.create();
        dialogBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender_create_week_off);
        ButterKnife.bind(this);

        // IS_HOLIDAY_DATABEAN equal to 1 means the extra is already a DataBean. Otherwise it is a
        // WeekoffDataBean, and its fields are copied one by one so the rest of the screen reads a
        // single type; fields not copied keep the new bean's defaults.
        if (getIntent().hasExtra("EditHoliday")) {
            if (getIntent().getExtras().getInt("IS_HOLIDAY_DATABEAN") == 1) {
                holidayData = getIntent().getExtras().getParcelable("EditHoliday");
            } else {
                weekOffData = getIntent().getExtras().getParcelable("EditHoliday");
                holidayData = new HolidayDataModel.DataBean();
                holidayData.setId(weekOffData.getId());
                holidayData.setDay_name(weekOffData.getDay_name());
                holidayData.setApplied_classrooms(weekOffData.getApplied_classrooms());
                holidayData.setApplied_classrooms_ids(weekOffData.getApplied_classrooms_ids());
                holidayData.setIs_week_off(weekOffData.getIs_week_off());
                holidayData.setType(weekOffData.getType());
                holidayData.setUser_role(weekOffData.getUser_role());
                holidayData.setIs_halfday(weekOffData.getIs_halfday());
                holidayData.setDay_frequency(weekOffData.getDay_frequency());
                holidayData.setDay_type(weekOffData.getDay_type());
                holidayData.setJob_title_ids(weekOffData.getJob_title_ids());
            }
        } else {
            holidayData = null;
            weekOffData = null;
        }

        // Must run after holidayData is settled, since every setup step branches on it.
        initializeScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same quit confirmation as Back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onViewClicked(View view) {
        // Only the submit button's id triggers validation; clicks from any other view passed here
        // are ignored.
        if (view.getId() == R.id.btnSubmit) {
            validateForm();
        }
    }

    // fetch classes and job titles from server

    final void loadClassJobListing(int holiday_id) {
        // When offline it returns before the progress indicator is shown. The request uses the
        // session's staff id and the given holiday id, and ClassJobCallback handles the result.
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }

        showProgress();

        ApiHelper.getApiService().getHolidayClassJobListing(AppUtils.session.getInstituteId(), AppUtils.session.getStaffId(), AppUtils.session.getYearId(), holiday_id)
                .enqueue(new ClassJobCallback(this));
    }

    // toggle expand/collapse for role section

    void toggleStaffExpand(View v) {
        // The icon's rotation serves as the open/closed state: toggleRotation decides between
        // expanding, with a finish callback, and collapsing, with none. The three toggle methods
        // below follow the same pattern.
        if (toggleRotation(v)) {
            AnimationUtils2.expand(lytExpandTextStaff,
                    new CreateStaffTextExpandFinishCallback(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextStaff);
        }
    }

    // scroll parent nested scroll view to show child view

    public static void scrollIntoView(final NestedScrollView scrollView, final View child) {
        // Posting defers the scroll until the UI thread finishes its current work, such as a
        // pending layout, so the child's position is up to date when the runnable reads it.
        scrollView.post(new ScrollViewToBottomRunnable(scrollView, child));
    }

    void toggleClassExpand(View v) {
        if (toggleRotation(v)) {
            AnimationUtils2.expand(lytExpandTextClass, new ClassTextScrollFinishCallback(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextClass);
        }
    }

    final void toggleDayFrequencyExpand(View v) {
        if (toggleRotation(v)) {
            AnimationUtils2.expand(lytExpandTextSelectDayFrequency,
                    new DayFrequencyExpandFinishCallback(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextSelectDayFrequency);
        }
    }

    void toggleSelectDayExpand(View v) {
        if (toggleRotation(v)) {
            AnimationUtils2.expand(lytExpandTextSelectDay, new SelectDayExpandFinishCallback(this));
        } else {
            AnimationUtils2.collapse(lytExpandTextSelectDay);
        }
    }

    /*Rotate An Icon*/

    public boolean toggleRotation(View v) {
        // Only an exact rotation of 0 counts as closed. Any other value, including a midway value
        // like 90 while an animation is running, animates back to 0 and returns false, so a quick
        // second tap collapses the section.
        if (v.getRotation() == 0) {
            v.animate().setDuration(200).rotation(180);
            return true;
        } else {
            v.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public void expandSection(NestedScrollView scrollView, LinearLayout section) {
        // Expands a section without turning its toggle icon, so the icon's rotation is not changed
        // by this call.
        AnimationUtils2.expand(section, new ClassTextExpandFinishCallback(this, scrollView, section));
    }
}
