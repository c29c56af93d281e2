/*
 * Lets a user pick a date, a department and a class, lists that class's homework cards for the
 * date, and sends new or edited homework with attachments. onCreate reads the optional flag and
 * date extras, then initViews builds the calendar, which is limited to the current academic year.
 * It then creates the subject adapter, loads departments from the local database and selects the
 * one saved in preferences. Choosing a department sets a default class, gathers its subject ids
 * and, when there are any, posts a list request for selectedDate. Date taps and the class dialog
 * repeat that path, and selectedDate, classId, selectedDepartment and selectedSubjectIds hold the
 * state they share.
 */
package com.fensaro.HomeWorkModule.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.HomeWorkModule.adapters.HomeWorkSubjectAdapter;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.model.HomeWorkSubjectCardModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.school365.csi.R;

import app.attendance.calendar.decorator.CalendarDecorator;
import app.attendance.calendar.decorator.CalendarDecorators;
import app.storage.prefs.PrefsHelper;

import app.attendance.model.AcademicYear;
import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;
import app.attendance.model.UserProfile2;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.threeten.bp.LocalDate;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives calendar date taps through onDateSelected, and clicks on the department and class
 * fields through onClick.
 */
public class AddHomeWorkActivity extends BaseActivity implements OnDateSelectedListener, View.OnClickListener {

    MaterialCalendarView widget;
    TextView txtSubjectName,txtHomeWorkStatus;
    Toolbar toolbar;
    RecyclerView rvSubjectList;
    LinearLayout linearSubjectMessageContainer, lytHomeWorkContainer;
    CoordinatorLayout coordinatorLayout;

    //textviews
    TextView txtHomework,txtGiveBy;
    ImageView icCloseBottomsheet;

    //bottomsheets
    CardView bottomSheetHomework;
    BottomSheetBehavior bottomSheetBehavior;

    Context context;
    Activity activity;
    /**
     * Tracks whether the calendar is in week mode; the menu toggle flips it, and onDateSelected
     * and setupCalendar set it back to true.
     */
    private boolean isWeekView = true;
    /**
     * Set to 1 only when the intent carries flag 1; setupCalendar then takes its start date from
     * onCreateData instead of today.
     */
    private int flag;
    /**
     * Date text from the "onCreate" extra, split on spaces by setupCalendar: word 0 is the day
     * with letters, word 1 a month abbreviation and word 3 the year.
     */
    private String onCreateData;
    Department2 selectedDepartment;
    HomeWorkSubjectAdapter subjectAdapter;
    EditText etSelectDepartment, etClass;
    Button btnSave;
    AlertDialog dialog;

    private UserProfile2 userProfile;
    private CalendarDecorators decorators;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private RealmResults<DeptRecord> departments = null;
    /**
     * Copied into a mode 2 SelectionAdapter when one is built.
     */
    private List<String> selectedRankLabels = new ArrayList<>();
    /**
     * Replaced in full by onActivityResult, and also handed to the subject adapter's constructor.
     */
    private List<String> attachmentPaths = new ArrayList<>();
    /**
     * Class ids held as strings. updateClassList sets one default id, and the class dialog's OK
     * button replaces the list with the dialog adapter's own list. updateSubjectList filters only
     * by the first entry.
     */
    private List<String> selectedClassIds = new ArrayList<>();
    /**
     * Rebuilt by updateSubjectList; when empty, updateSubjectVisibility shows the no-subject
     * message and sends no request.
     */
    private List<String> selectedSubjectIds = new ArrayList<>();
    /**
     * Refilled from the selected department each time the class dialog opens.
     */
    private List<ClassRoom> classRooms = new ArrayList<>();
    /**
     * Handed to the subject adapter; applyAttachments looks up a card in it by adapter position.
     */
    List<HomeWorkSubjectCardModel.DataBean> homeWorkList = new ArrayList<>();
    /**
     * All departments of every institute record, flattened into one list by initViews.
     */
    private List<Department2> departmentList = new ArrayList<>();
    private SelectionAdapter classAdapter = null;


    /**
     * Always kept in yyyy-MM-dd form, because it is sent as the "date" parameter and passed to the
     * subject adapter.
     */
    String selectedDate;
    /**
     * The department id is set by setDepartment. classId is the single class room id sent as
     * "classroomid".
     */
    int selectedDepartmentId,classId;
    String departmentName;
    NestedScrollView nestedInclude;
    /**
     * Read from the "AddHomework" extra; in mode 1 a scroll listener is attached, and the value is
     * passed to the subject adapter.
     */
    int addHomeworkMode;


    /**
     * Records the state that animateSaveButton last moved the button to.
     */
    boolean isSaveVisible = false;

    String pendingValue =null;

    HomeWorkSubjectCardModel homeWorkCardModel;


    /***
     * Collects the subject ids of the selected class of the selected department
     */
    private void updateSubjectList() {
        // Cleared first, so ids from a previously selected class do not stay in the list.
        selectedSubjectIds.clear();
        Log.e("AddHomeWorkActivity", "updateSubjectList currentSelectedDepartment: "+selectedDepartment.toString());
        if (selectedDepartment != null) {
            RealmQuery<ClassRoom> mQuery = selectedDepartment.getClassRooms().where();
            Log.e("AddHomeWorkActivity", "updateSubjectList mQuery: "+mQuery.toString());
            // Only the first selected class id filters the query; with no selection, every class
            // room of the department is read.
            if (selectedClassIds.size() > 0)
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(0)));

            Log.e("AddHomeWorkActivity", "updateSubjectList: "+mQuery.toString());
            RealmResults<ClassRoom> records = mQuery.findAll();
            List<SectionRecord> sectionRecords = new ArrayList<>();
            if (records != null && records.size() > 0) {
                // Each subject's getIdLabel value is collected as a string; with a single matching
                // class room, each of its subjects gives one id.
                for (ClassRoom record : records) {
                    sectionRecords.addAll(record.getSubjects());
                    for (SectionRecord section : sectionRecords) {
                        selectedSubjectIds.add(String.valueOf(section.getIdLabel()));
                    }
                }
            }

            Log.i("AddHomeWorkActivity", "updateSubjectList: selectedSubjectId >> " + selectedSubjectIds);
        }
    }


    /***
     * Fetches the homework cards of the selected date for the selected subjects
     */
    final void callWebServiceHomeWorkCardList() {
        // Without a network connection it returns silently, before any progress is shown.
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            return;
        }

        // List.toString gives "[4, 9]" for ids 4 and 9, and stripping the brackets sends "4, 9",
        // separated by a comma and a space.
        String subjectID = selectedSubjectIds.toString()
                .replace("[", "")
                .replace("]", "");
        Log.i("AddHomeWorkActivity", "callWebServiceHomeWorkCardList: subjectIds >> " + subjectID);

        Map<String, String> params = new HashMap<>();

        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("role_id", AppUtils.UserSession.getRoleId());
        // classId comes from updateClassList or from the last class picked in the class dialog.
        params.put("classroomid",""+classId);
        params.put("departmentid", String.valueOf(selectedDepartment.getDeptId()));
        params.put("date", selectedDate);
        params.put("subject_id", subjectID);

        AppUtils.logRequest("AddHomeWorkActivity", "https://school.example/api/homework/list_homework", params);
        showProgress();



        // "callWebServiceHomeWorkCardList" is the tag name useful for cancelling the specific request
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/homework/list_homework", params,
                new InquiryResponseListener(this), new InquiryErrorListener(this));

        // The initial timeout is 300000 ms (five minutes), with up to 2 retries.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjRequest, "callWebServiceHomeWorkCardList");
    }


    /***
     * Sets up the calendar view, its selected date and its selectable date range
     */

    private void setupCalendar() {
        widget.setBackgroundColor(getResources().getColor(R.color.blue));

        widget.setTileWidthDp(50);
        widget.setTileHeightDp(30);
        widget.setLeftArrow(R.drawable.ic_calender_left_arrow);
        widget.setRightArrow(R.drawable.ic_calender_right_arrow);

        LocalDate currentDate;
        // The intent supplied a date string, so the start date is rebuilt from its words instead
        // of using today.
        if (flag == 1) {
            String[] parts = onCreateData.split(" ");
            String day = parts[0];
            String month = parts[1];
            String year = parts[3];
            SimpleDateFormat inSDF = new SimpleDateFormat("MMM", Locale.ENGLISH);
            SimpleDateFormat outSDF = new SimpleDateFormat("MM", Locale.ENGLISH);
            String mm = null;
            try {
                // Turns the English month abbreviation into a two-digit number, so "Mar" becomes
                // "03".
                mm = outSDF.format(inSDF.parse(month));


            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Removes lowercase letters, so an ordinal such as "21st" becomes "21".
            day = day.replaceAll("([a-z])", "");

            // Pads a one-digit day, so "5" becomes "05", because LocalDate.parse needs the ISO
            // yyyy-MM-dd form with two-digit fields.
            if (day.length() != 2) {
                day = "0" + day;
            }
            selectedDate = year + "-" + mm + "-" + day;


            currentDate = LocalDate.parse(selectedDate);

            Log.d("AddHomeWorkActivity", "### LocalDate " + currentDate);
            widget.setSelectedDate(currentDate);
            Log.d("AddHomeWorkActivity", "### if - SelectDate Cal : - "+selectedDate);
        } else {
            /*Set Selector Date */
            currentDate = LocalDate.now();

            Log.d("AddHomeWorkActivity", "### LocalDate " + currentDate);
            widget.setSelectedDate(currentDate);

            /*Set Display Date*/
            selectedDate= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            Log.d("AddHomeWorkActivity", "### else - SelectDate Cal : - "+selectedDate);

        }
        // Later taps on the calendar reach onDateSelected.
        widget.setOnDateChangedListener(this);
        Log.d("AddHomeWorkActivity", "### result - SelectDate Cal : - "+selectedDate);

        // Both bounds start at the selected date, so if no academic year matches the session year
        // id, only that single day can be selected.
        List<AcademicYear> instituteYears = userProfile.getInstituteYears();
        LocalDate minDate = currentDate;
        LocalDate maxDate = currentDate;
        for (AcademicYear year : instituteYears) {
            Log.d("AddHomeWorkActivity", "### instituteYears >> " + year);
            // Year ids are compared as strings against the session year id.
            if (String.valueOf(year.getYearId()).equalsIgnoreCase(AppUtils.UserSession.getYearId())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    Date startDate = sdf.parse(year.getStartDate());
                    Log.d("AddHomeWorkActivity", "### date Cal : - " + startDate);
                    // Day, month and year are read back from the parsed date as text and turned
                    // into a threeten LocalDate; if parsing fails, minDate keeps the selected
                    // date.
                    String day = (String) DateFormat.format("dd", startDate);
                    String mon = (String) DateFormat.format("MM", startDate);
                    String year1 = (String) DateFormat.format("yyyy", startDate);
                    minDate = LocalDate.of(Integer.parseInt(year1), Integer.parseInt(mon), Integer.parseInt(day));
                    Log.d("AddHomeWorkActivity", "### min Cal : - " + minDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    Date endDate = sdf.parse(year.getEndDate());
                    String day = (String) DateFormat.format("dd", endDate);
                    String mon = (String) DateFormat.format("MM", endDate);
                    String year1 = (String) DateFormat.format("yyyy", endDate);
                    // As with the start date, a parse failure leaves maxDate at the selected date.
                    maxDate = LocalDate.of(Integer.parseInt(year1), Integer.parseInt(mon), Integer.parseInt(day));
                    Log.d("AddHomeWorkActivity", "### max Cal : - " + maxDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        // Applies both bounds in one state edit; the calendar only reflects the new limits once
        // commit runs.
        widget.state()
                .edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit();

        isWeekView = true;
        decorators = new CalendarDecorators();
        // New decorators are created on every setup and added next to a plain CalendarDecorator.
        widget.addDecorators(new CalendarDecorator(), decorators);
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above.
        getSupportActionBar().setTitle(R.string.homework);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The order of steps matters. userProfile has to be loaded before setupCalendar reads its
     * academic years. setupCalendar has to set selectedDate before the adapter receives it. The
     * adapter has to exist before departments are selected.
     */
    private void initViews() {
        ButterKnife.bind(this);
        activity = this;
        context = this;

        userProfile = new DatabaseUtils().getCurrentInstitute();

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is missing; onCreate has already required the extras
        // bundle to be present.
        addHomeworkMode = bundle.getInt("AddHomework");
        setupToolbar();
        setupCalendar();
        // The sheet starts hidden with a peek height of 0, so none of it shows until
        // toggleBottomSheet expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetHomework);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(0);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter has to exist before the department loop below, since setDepartment leads to
        // updateClassList, which calls subjectAdapter.setData.
        subjectAdapter = new HomeWorkSubjectAdapter(new HomeWorkSubjectBindListener(AddHomeWorkActivity.this),
                AppUtils.UserSession.getRoleId(), this, departmentList, addHomeworkMode, selectedDate, homeWorkList, attachmentPaths,
                2, new HomeWorkAttachmentClickListener(AddHomeWorkActivity.this), new HomeWorkSubjectDetailsListener(AddHomeWorkActivity.this));
        icCloseBottomsheet.setOnClickListener(new AddHomeWorkSheetOpenListener(AddHomeWorkActivity.this));

        etClass.setOnClickListener(this);
        etSelectDepartment.setOnClickListener(this);

        // The institute id is stored as a string preference and parsed into an int for the
        // database lookup.
        int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        // This local value, read from preferences with default 0, is different from the field of
        // the same name that setDepartment sets.
        int selectedDepartmentId = PrefsHelper.getInt("selected_dept_id", 0);

        DatabaseUtils databaseUtils = new DatabaseUtils();
        departments = databaseUtils.getRecordsByItemId(instituteId);

        // Each institute record's departments are appended, so departmentList keeps the order of
        // records and then the order within each record.
        for (int i = 0; i < departments.size(); i++) {
            List<Department2> subjects =departments.get(i).getSubjects();
            departmentList.addAll(subjects);
        }

        // Every department whose id matches the saved id is selected. If none matches, the fields
        // stay empty and no class or subjects are loaded.
        if (departmentList != null && departmentList.size() > 0) {
            for (int i = 0; i < departmentList.size(); i++) {
                if (departmentList.get(i).getDeptId() == selectedDepartmentId) {
                    selectedDepartment = departmentList.get(i);

                    setDepartment(selectedDepartment);
                    onDepartmentChanged(selectedDepartment);
                    subjectAdapter.setSelection(selectedDepartment);
                }
            }
        }
        // The scroll listener on the nested scroll view is attached only in mode 1.
        if (addHomeworkMode==1){

        ((NestedScrollView) findViewById(R.id.nestedInclude)).setOnScrollChangeListener(new AddHomeWorkScrollListener(AddHomeWorkActivity.this));

        }

        // The adapter is attached to the list only after the initial department and class have
        // been applied.
        rvSubjectList.setAdapter(subjectAdapter);
    }


    /***
     * To show and hide the text when subject is not available
     */
    private void updateSubjectVisibility() {
        // A non-empty subject list shows the cards and fetches them again, so each date change or
        // class change with subjects sends a new request.
        if (!(selectedSubjectIds == null || selectedSubjectIds.isEmpty())) {
            linearSubjectMessageContainer.setVisibility(View.GONE);
            rvSubjectList.setVisibility(View.VISIBLE);
            callWebServiceHomeWorkCardList();
        } else {
            linearSubjectMessageContainer.setVisibility(View.VISIBLE);
            rvSubjectList.setVisibility(View.GONE);
        }
    }


    /***
     * For setting the dialog to Show the class name and class id of department
     */
    private void openClassDialog() {
        AppUtils.prepareDialog();
        // Cleared so that reopening the dialog does not add the same rooms twice.
        classRooms.clear();
        // Only real class rooms (class_id above 0) are offered in the dialog. updateClassList uses the
        // same filter for its default class.
        RealmQuery<ClassRoom> query = selectedDepartment.getClassRooms().where().findAll().where();
        query.greaterThan("class_id", 0);
        RealmResults<ClassRoom> results = query.findAll();
        if (results != null) {
            classRooms.addAll(results);
        }
        // With no rooms above class_id 0, a no-data message is shown instead of the dialog.
        if (classRooms != null && classRooms.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_select_class, null);
            builder.setView(dialogView);
            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new AddHomeWorkDismissListener(AddHomeWorkActivity.this));
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {
                selectedClassIds.clear();
                // From here on, the activity's list is the same object as the dialog adapter's
                // list.
                selectedClassIds = classAdapter.getSelectedClassIds();
                // With nothing ticked, a toast appears and the dialog stays open.
                if (selectedClassIds.size() == 0) {
                    Toast.makeText(AddHomeWorkActivity.this, "Please Select Class", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();

                    // When every room is ticked, only the label changes to "All Class"; classId,
                    // the subject ids and the cards stay as they were, and no request is sent.
                    if (classRooms.size() == selectedClassIds.size()) {
                        etClass.setText("All Class");

                    } else {
                        StringBuilder classStringBuilder = new StringBuilder();
                        // The label is built in dialog order, and classId ends up as the id of the
                        // last ticked room. With rooms A, B and C and A and C ticked, classId
                        // becomes C's id.
                        for (int i = 0; i < classRooms.size(); i++) {
                            if (selectedClassIds.contains(classRooms.get(i).getClassroomId() + "")) {
                                classStringBuilder.append(classRooms.get(i).getClassName());
                                classId= classRooms.get(i).getClassroomId();
                                Log.d("AddHomeWorkActivity", "### openClassSelectionDialog Calling... " + classId);
                                // Both branches append a space, so each name, including the last,
                                // is followed by a space.
                                if (i == selectedClassIds.size() - 1)
                                    classStringBuilder.append(" ");
                                else
                                    classStringBuilder.append(" ");
                            }

                        }
                        Log.d("AddHomeWorkActivity", "### openClassSelectionDialog(), called.. new classId : "+classId);
                        // The adapter gets the new class and date before the subject ids are
                        // rebuilt and the cards are fetched.
                        subjectAdapter.setData(classId,selectedDate);
                        etClass.setText(classStringBuilder.toString());
                        updateSubjectList();
                        updateSubjectVisibility();
                    }
                }
            });
            TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tvDialogClass);
            tvDialogTitle.setText("Select Class");
            ListView lvDialogClassList = (ListView) dialogView.findViewById(R.id.lvDialogClass);
            // Mode 3 copies the current selected ids, so the rooms chosen last time show as
            // ticked.
            classAdapter = new SelectionAdapter(3, classRooms);
            lvDialogClassList.setAdapter(classAdapter);
            // The list's height is sized from its rows before the dialog is shown.
            CommonUtils.setListViewHeightBasedOnChildren(lvDialogClassList);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        }
        else {
                NetworkUtil.showNoDataMessage(activity);
        }
    }

    /**
     * For setting the dialog to Show the Department name and department id of institute
     */
    private void openDepartmentDialog() {
        /*Department Dialog Box*/

        AppUtils.prepareDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_select_class, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // OK and Cancel are hidden; a department is chosen by clicking its row, which is handled
        // by DepartmentSelectListener set in getView.
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        TextView tvDialogTitle = (TextView) dialogView.findViewById(R.id.tvDialogClass);
        tvDialogTitle.setText(getString(R.string.select_department));
        ListView listView = (ListView) dialogView.findViewById(R.id.lvDialogClass);
        listView.setAdapter(new SelectionAdapter(1, departmentList));
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        // The same dialog field holds both the department and the class dialogs, so it always
        // refers to the one opened most recently.
        dialog = builder.create();
        dialog.show();

    }



    /**
     * Expands or collapses the homework bottom sheet
     */
    final void toggleBottomSheet() {

        // An expanded sheet collapses; any other state expands it and hides the action bar.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            getSupportActionBar().hide();
        }

        // -1 is the library's automatic peek height value, replacing the 0 set in initViews.
        bottomSheetBehavior.setPeekHeight(-1);
        // A new callback is set on every toggle and replaces the previous one.
        bottomSheetBehavior.setBottomSheetCallback(new AddHomeWorkBottomSheetCallback(AddHomeWorkActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful result for request code 1001 is handled; other results leave the
        // attachments unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // "files" holds the full attachment list for the card, and "sendFiles" is passed along
            // as well.
            ArrayList<String> filePaths = intent.getStringArrayListExtra("files");
            ArrayList<String> immFilePaths = intent.getStringArrayListExtra("sendFiles");
            attachmentPaths.clear();
            attachmentPaths.addAll(filePaths);

            // Without a position extra, only attachmentPaths is updated and no card changes.
            if (intent.hasExtra("position")) {
                // -999 is the default when the position is missing, and applyAttachments returns
                // early on it.
                applyAttachments(intent.getIntExtra("position", -999), attachmentPaths, immFilePaths);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An expanded sheet is hidden instead of leaving the screen; setHideable is needed before
        // STATE_HIDDEN can be set. A collapsed or hidden sheet lets Back behave as usual.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.etClass:
                // A class can only be picked after the department field has text.
                if (etSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard(activity);
                    openClassDialog();
                }
                // The keyboard is hidden in both branches, including when the toast is shown.
                hideKeyboard(activity);

                break;

            case R.id.etSelectDepartment:
                if (departmentList != null) {
                    hideKeyboard(activity);
                    openDepartmentDialog();
                }
                hideKeyboard(activity);

                break;


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_home_work);


        // requireNonNull throws a NullPointerException when the intent has no extras, so callers
        // must always send a bundle; flag is stored only when it equals 1.
        if (1 == Objects.requireNonNull(getIntent().getExtras()).getInt("flag", 0)) {
            Log.d("AddHomeWorkActivity", "### OnCreate" + getIntent().getStringExtra("onCreate"));
            flag = Objects.requireNonNull(getIntent().getExtras()).getInt("flag", 0);
            onCreateData = getIntent().getStringExtra("onCreate");
        }

        // initViews runs after setContentView, because it binds and looks up views in that layout.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_calendar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen.
            case (android.R.id.home):
                finish();
                break;
            // Any other menu item switches the calendar between week and month view.
            default:
                if (isWeekView) {
                    final CalendarMode mode = CalendarMode.MONTHS;
                    widget.state().edit().setCalendarDisplayMode(mode).commit();
                    isWeekView = false;
                } else {
                    final CalendarMode mode = CalendarMode.WEEKS;
                    widget.state().edit().setCalendarDisplayMode(mode).commit();
                    isWeekView = true;
                }

                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Each tap puts the calendar back into week mode, so a month view closes after a date is
        // picked.
        MaterialCalendarView.StateBuilder calendarBuilder = widget.state().edit();
        calendarBuilder.setCalendarDisplayMode(CalendarMode.WEEKS);
        calendarBuilder.commit();
        isWeekView = true;

        int day = date.getDay();
        int mon = date.getMonth();
        String year = String.valueOf(date.getYear());

        // Both parts are zero-padded to keep yyyy-MM-dd; month 3 and day 7 give "-03-07".
        String mm = String.format("%02d", mon);
        String dd = String.format("%02d", day);

        selectedDate = year + "-" + mm + "-" + dd;
        updateSubjectVisibility();
    }


    /*set Department name and department id into textview*/
    void setDepartment(Department2 selectedDepartment) {
        // A null department hides the department field and loads no classes.
        if (selectedDepartment != null) {
            etSelectDepartment.setText(selectedDepartment.getDeptName());
            etSelectDepartment.setTag(selectedDepartment.getDeptId());
            selectedDepartmentId = selectedDepartment.getDeptId();
            departmentName = selectedDepartment.getDeptName();
            // This starts the chain of default class, subject ids and card request.
            updateClassList(selectedDepartment);
        } else {
            etSelectDepartment.setVisibility(View.GONE);
        }
    }

    private void onDepartmentChanged(Department2 selectedDepartment) {
    }

    /**
     * updates class list on basis of selected department
     */
    private void updateClassList(Department2 currentSelectedDepartment) {

        // The check is on departmentList; the department passed in is used directly in the query
        // below.
        if (departmentList != null) {
            // The unmanaged RealmList is used only as a plain list of query results.
            RealmList<ClassRoom> classList = new RealmList<>();
           RealmQuery<ClassRoom> mQuery =  currentSelectedDepartment.getClassRooms().where().findAll().where();
              // The first class room with a class_id above 0 becomes the default class, and its subjects
              // are loaded straight away.
              mQuery.greaterThan("class_id", 0);
              classList.addAll(mQuery.findAll());
            // The first class room becomes the default class, and its subjects and cards are
            // loaded straight away.
            if (classList.size() > 0) {
                etClass.setText(classList.get(0).getClassName());
                selectedClassIds.clear();
                selectedClassIds.add(String.valueOf(classList.get(0).getClassroomId()));
                classId= classList.get(0).getClassroomId();
                Log.d("AddHomeWorkActivity", "### updateClassList(), called... ClassId ->"+ classId);
                subjectAdapter.setData(classId,selectedDate);
                updateSubjectList();
                updateSubjectVisibility();

            } else {
                // With no class rooms, only the class text and the ids are cleared; classId and
                // the subject ids keep their earlier values.
                etClass.setText("");
                selectedClassIds.clear();
            }

        }


    }


    /***
     * Adapter for showing the Id and name of departments or class in dialog
     */

    public class SelectionAdapter extends BaseAdapter {

        /**
         * Holds the outer activity so the constructor can reach the system inflater service.
         */
        final AddHomeWorkActivity activity = AddHomeWorkActivity.this;
        /**
         * Each mode uses only its own list below; the selection lists are copies, so ticking rows
         * does not change the activity's lists.
         */
        List<Department2> departments = new ArrayList<>();
        List<StudentRecord> students = new ArrayList<>();
        List<SectionRecord> sections = new ArrayList<>();
        List<ClassRoom> classRooms = new ArrayList<>();
        List<String> selectedClassIds = new ArrayList<>();
        List<String> selectedSubjectIds = new ArrayList<>();
        List<String> selectedRankLabels = new ArrayList<>();
        private LayoutInflater inflater = null;
        /**
         * 1 means departments, 2 students, 3 class rooms and 4 subjects; any other value gives an
         * empty list.
         */
        private int mode;

        /**
         * The cast is unchecked, so the list passed in must hold the element type that matches the
         * mode.
         */
        public SelectionAdapter(int mode, List<?> list) {
            this.mode = mode;
            if (mode == 1) {
                this.departments = (List<Department2>) list;
            } else if (mode == 2) {
                this.students = (List<StudentRecord>) list;

                this.selectedRankLabels = new ArrayList<>();

                this.selectedRankLabels.addAll(AddHomeWorkActivity.this.selectedRankLabels);
            }
            else if (mode == 3) {
                this.classRooms = (List<ClassRoom>) list;
                // The current class selection is copied, so the activity's list only changes when
                // the OK button takes this list.
                selectedClassIds.addAll(AddHomeWorkActivity.this.selectedClassIds);
            } else if (mode == 4) {
                this.sections = (List<SectionRecord>) list;
                selectedSubjectIds.addAll(AddHomeWorkActivity.this.selectedSubjectIds);
            }

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (mode == 1) {
                return departments.size();
            } else if (mode == 2) {
                return students.size();
            }
             else if (mode == 3) {
                return classRooms.size();
            }  else if (mode == 4) {
                // Mode 4 has one extra row at position 0 for "All Subjects".
                return sections.size() + 1;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mode == 1) {
                return departments.get(position);
            }
             else if (mode == 3) {
                return classRooms.get(position);
            }
            // Modes 2 and 4 have no item object and return null.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused, so each bind below sets visibility, text and the checkbox
            // again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);

            }

            TextView tvFaculty = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            tvFaculty.setVisibility(View.VISIBLE);
            CheckBox cb = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            // The checkbox is hidden by default and shown only in modes 2 to 4.
            cb.setVisibility(View.GONE);

            if (mode == 1) {
                // The tag is set by setDepartment; while it is unset no row is highlighted.
                if (Objects.equals(departments.get(position).getDeptId(), etSelectDepartment.getTag())) {
                    tvFaculty.setTextColor(getResources().getColor(R.color.primary));
                }
                tvFaculty.setText(departments.get(position).getDeptName());
                // Each row gets its own listener that carries the row position.
                convertView.setOnClickListener(new DepartmentSelectListener(this, position));

            } else if (mode == 2) {
                cb.setVisibility(View.VISIBLE);
                tvFaculty.setText(students.get(position).getDisplayName());
                cb.setOnClickListener(new SelectorTextClickListener(this, tvFaculty));
                tvFaculty.setOnClickListener(new SelectableItemClickListener(this, position));
                // The rank label is compared as a string with the copied selection.
                if (selectedRankLabels.contains(students.get(position).getRankLabel() + "")) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }

            }
             else if (mode == 3) {
                cb.setVisibility(View.VISIBLE);
                tvFaculty.setText(classRooms.get(position).getClassName());
                cb.setOnClickListener(new ListTextClickListener(this, tvFaculty));
                tvFaculty.setOnClickListener(new ItemTitleClickListener(this, position));
                // The room is ticked when its classroom id, as a string, is in this adapter's
                // copied selection.
                if (selectedClassIds.contains(classRooms.get(position).getClassroomId() + "")) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }

            } else if (mode == 4) {
                cb.setVisibility(View.VISIBLE);
                // Rows are shifted by one because of the "All Subjects" row, so row 3 shows
                // sections.get(2).
                if (position == 0) {
                    tvFaculty.setText("All Subjects");
                } else {

                    tvFaculty.setText(sections.get(position - 1).getTitleLabel());
                }
                cb.setOnClickListener(new LabelTextClickListener(this, tvFaculty));
                tvFaculty.setOnClickListener(new CheckBoxSelectionListener(this, position, cb));
                if (position == 0) {
                    // The "All Subjects" box is ticked when the number of selected ids equals the
                    // number of sections, and cleared when it is lower.
                    if (selectedSubjectIds.size() == sections.size()) {
                        cb.setChecked(true);
                    } else if (selectedSubjectIds.size() < sections.size()) {
                        cb.setChecked(false);
                    }
                } else {

                    if (selectedSubjectIds.contains(sections.get(position - 1).getIdLabel() + "")) {
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }
            }

            return convertView;
        }

        /**
         * Returns this adapter's own list, not a copy; the OK handler keeps this same object.
         */
        public List<String> getSelectedClassIds() {
            return this.selectedClassIds;
        }
    }


    /**
     * Method to animate "Save" button that Opens and Closes it
     *
     * @param shouldShow boolean value to check if "Save" button should be open or close
     */
    void animateSaveButton(boolean shouldShow) {
        // Does nothing when the button is already in the requested state, so repeated calls do not
        // restart the animation.
        if ((isSaveVisible && shouldShow) || (!isSaveVisible && !shouldShow)) {
            return;
        }
        // Set new "saved" value
        isSaveVisible = shouldShow;
        // Determine value for translation
        int translationY = shouldShow ? btnSave.getHeight() * 2 : 0;
        // Animate
        btnSave.animate().translationY(translationY).setStartDelay(100).setDuration(300).start();
    }

    /**
     * Builds a one-element array such as [{"subject_id":..,"description":..}], which
     * uploadHomework sends as the "data" parameter.
     */
    private JSONArray buildSubjectJson(HomeWorkSubjectCardModel.DataBean homeWork) {
        JSONArray subjectArray = new JSONArray();
        JSONObject subject = new JSONObject();
        try {
            subject.put("subject_id", homeWork.getSubject_id());
            subject.put("description", homeWork.getDescription());
            subjectArray.put(subject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subjectArray;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Nothing happens without a focused view, because the window token is taken from it.
            if (activity.getCurrentFocus() != null && imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                imm.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    private void applyAttachments(int adapterPosition, List<String> attachmentPaths, List<String> immediateFiles) {
        // -999 marks a result that had no card position.
        if (adapterPosition == -999)
            return;

        ArrayList<HomeWorkSubjectCardModel.DataBean.MediaBean> mediaList = new ArrayList<>();
        // One media entry is made per path, in the same order as the list from the picker.
        for (int i = 0; i < attachmentPaths.size(); i++) {
            HomeWorkSubjectCardModel.DataBean.MediaBean mediaBean = new HomeWorkSubjectCardModel.DataBean.MediaBean();
            // A path starting with "http" is treated as already uploaded and kept in path. Any other
            // path is a local file to upload.
            if (attachmentPaths.get(i).startsWith("http")) {
                mediaBean.setUploadFilePath("");
                mediaBean.setPath(attachmentPaths.get(i));
            } else {
                mediaBean.setUploadFilePath(attachmentPaths.get(i));
                mediaBean.setPath("");
            }
            // The media type is worked out from the path by AppUtils.getMediaType.
            mediaBean.setType(AppUtils.getMediaType(attachmentPaths.get(i)));
            mediaList.add(mediaBean);
        }
        // Replaces all media of that card; the position must be a valid index in homeWorkList.
        homeWorkList.get(adapterPosition).setMedia(mediaList);
        // Redraws the list so the card shows its new attachments.
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * To upload the data of home work with media
     */

    void uploadHomework(HomeWorkSubjectCardModel.DataBean dataBean) {
        String homeWorkId = String.valueOf(dataBean.getHomework_id());

        // The array has one slot for each media entry, and only local files fill their slot; media
        // [remote, local] gives [null, File].
        File[] files = new File[dataBean.getMedia().size()];

        for (int i = 0; i < dataBean.getMedia().size(); i++) {
            if (dataBean.getMedia().get(i).getUploadFilePath() != null && !(dataBean.getMedia().get(i).getUploadFilePath().equalsIgnoreCase("")))
                files[i] = new File(dataBean.getMedia().get(i).getUploadFilePath());
        }

        // Homework id 0 means a new entry and is sent to the store endpoint; any other id goes to
        // the edit endpoint.
        String apiUrl = dataBean.getHomework_id() == 0 ? "https://school.example/api/homework/storehomework" : "https://school.example/api/homework/edithomework";
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("role_id", AppUtils.UserSession.getRoleId());
        params.put("date", selectedDate);
        params.put("institute_user_id", AppUtils.UserSession.getCurrentInstituteUserId());
        params.put("classroomid",""+classId);
        params.put("departmentid", String.valueOf(selectedDepartment.getDeptId()));
        params.put("user_id", AppUtils.UserSession.getUserId());
        params.put("homework_id", String.valueOf(dataBean.getHomework_id()));
        params.put("data", buildSubjectJson(dataBean).toString());

        AppUtils.logRequest("AddHomeWorkActivity", apiUrl, params);
        showProgress();

        // The files go in the "media[]" part next to the form parameters, and the result goes to
        // the AddHomeWork listeners.
        MultipartRequest multipartRequest = new MultipartRequest(apiUrl, new AddHomeWorkInquiryListener(AddHomeWorkActivity.this),
                new AddHomeWorkErrorListener(AddHomeWorkActivity.this), files, params, "media[]");

        // Adding request to request queue
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // The upload uses its own tag, separate from the list request, with a 20000 ms timeout and
        // no retries set just above.
        MyApplication.getInstance().addToRequestQueue(multipartRequest, "callWebServiceAddHomework");
    }
}
