/*
 * Lets a user narrow an exam report by department, classes, subjects and a date range, using
 * records stored locally in Realm, then posts those choices to a web service that returns the exam
 * list. onCreate reads the institute and the saved department from preferences. selectDepartment
 * then cascades through loadClassesForDepartment and loadSubjectsForClasses, which select every
 * eligible class and subject by default. The choices are shared state: the department id and the
 * ISO dates live in the fields' tags, while selectedClassIds, selectedSubjectIds and subjects hold
 * the lists the pickers start from and fetchExamList sends. The picker dialogs reuse
 * ClassSelectionAdapter in a numbered mode per list, and ExamListAdapter renders the returned JSON
 * exams and filters them by search text.
 */
package com.fensaro.calenderModule.Exam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.DeptRecord;
import app.attendance.model.SectionRecord;

import app.storage.prefs.PrefsHelper;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every field and button wired up in onCreate, and
 * onClick dispatches by view id.
 */
public class ExamAnalysis extends BaseActivity implements View.OnClickListener{

    /**
     * This fixed English ISO pattern is used for the date fields' tags, the from and to request
     * parameters, and parsing exam_date from the response, so the request never depends on how
     * dates are shown.
     */
    public SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Built with the default locale, so month abbreviations in the visible date text follow the
     * device language while the tag keeps the ISO form.
     */
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Holds either FromDate or ToDate, set by onClick just before initContexts, which compares it
     * ignoring case to choose the picker limits; initContexts needs it set.
     */
    String dateMode;
    Boolean isLoaded;

    EditText fromDateField;
    EditText toDateField;
    Button viewButton;

    RadioButton examWiseRadio;
    RadioButton studentWiseRadio;
    Button submitButton;
    ListView studentListView;
    ExamListAdapter examAdapter;
    String logTag = "ExamAnalysis";
    /**
     * Supplies the initial year, month and day of each date picker; it is reset to the current
     * time at the end of onCreate after being used to build the first-of-month default.
     */
    Calendar calendar = null;

    EditText departmentField;
    EditText facultyField;
    EditText subjectField;
    EditText classField;

    /**
     * Subject entries rebuilt by loadSubjectsForClasses from the section records of the selected
     * classes; the subject picker only opens when this list is non-empty.
     */
    List<SubjectEntry> subjects;
    /**
     * Subject ids as strings, joined into the subject_ids parameter; it is cleared in place rather
     * than replaced, so every holder of this list sees the change.
     */
    List<String> selectedSubjectIds;
    /**
     * Class ids as strings, filled with every eligible class when a department is chosen;
     * loadSubjectsForClasses reads its last element and needs it non-empty.
     */
    List<String> selectedClassIds;

    private ArrayList<Department2> departmentBuffer;
    private List<Department2> departments;
    private RealmList<Department2> departmentResults = new RealmList<>();

    /**
     * Records for the institute read from Realm in onCreate; each one's getSubjects list is
     * appended to departments.
     */
    private RealmResults<DeptRecord> faculties = null;
    /**
     * Holds the picker dialog shown last, so it stays reachable through the activity after show.
     */
    public AlertDialog dialog;
    /**
     * Adapter of the class or subject picker opened last, kept as a field so its selections can be
     * reached through the activity while the dialog is up.
     */
    ClassSelectionAdapter selectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_analysis);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.logEvent("Send report");
        departmentBuffer = new ArrayList<>();
        departments = new ArrayList<>();
        fromDateField = (EditText) findViewById(R.id.etExamAnalysisFromDate);
        toDateField = (EditText) findViewById(R.id.etExamAnalysisToDate);
        examWiseRadio = (RadioButton) findViewById(R.id.rbExamAnalysisExamWise);
        studentWiseRadio = (RadioButton) findViewById(R.id.rbExamAnalysisStudentWise);
        studentListView = (ListView) findViewById(R.id.lvExamAnalysisStudentWise);
        viewButton = (Button) findViewById(R.id.btExamAnalysisView);
        isLoaded = false;
        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);
        examWiseRadio.setOnClickListener(this);
        studentWiseRadio.setOnClickListener(this);
        viewButton.setOnClickListener(this);
        // Exam-wise is the default report type.
        examWiseRadio.setChecked(true);
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Moving the calendar to day 1 gives a default range from the first of the current month
        // to today; each field shows the display form and carries the ISO form as its tag.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        fromDateField.setText(displayDateFormat.format(calendar.getTime()));
        fromDateField.setTag(isoDateFormat.format(calendar.getTime()));
        toDateField.setText(displayDateFormat.format(System.currentTimeMillis()));
        toDateField.setTag(isoDateFormat.format(System.currentTimeMillis()));
        calendar = Calendar.getInstance();
        submitButton = (Button) findViewById(R.id.btExamAnalysisSubmit);
        submitButton.setOnClickListener(this);
        departmentField = (EditText) findViewById(R.id.etResultAnalysisDepartment);
        departmentField.setOnClickListener(this);
        classField = (EditText) findViewById(R.id.etResultAnalysisClass);
        classField.setOnClickListener(this);
        subjectField = (EditText) findViewById(R.id.etResultAnalysisSubject);
        subjectField.setOnClickListener(this);
        facultyField = (EditText) findViewById(R.id.etResultAnalysisFaculty);
        facultyField.setOnClickListener(this);
        selectedSubjectIds = new ArrayList<>();
        subjects = new ArrayList<>();
        selectedClassIds = new ArrayList<>();
        // The stored institute id must be numeric text, because the empty default would make
        // Integer.valueOf throw NumberFormatException.
        int instituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        String yearId = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        int selected_dept_id = PrefsHelper.getInt("selected_dept_id", 0);
        setTitle(R.string.result_analysis);
        // Flattens every record's department list into one list, used by the department picker and
        // by the id lookups.
        faculties = new DatabaseUtils().getRecordsByItemId(instituteId);
        for (int i = 0; i < faculties.size(); i++) {
            departments.addAll(faculties.get(i).getSubjects());
        }
        // Preselects the department whose id matches the stored selected_dept_id, and
        // selectDepartment cascades into classes and subjects; if several match, the last one
        // wins, and with no match every field stays empty.
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == selected_dept_id)
                    selectDepartment(departments.get(i));
            }
        }
        // Runs the same checks as the submit button, so the exam list is requested at once when
        // the preselection filled department, class and subjects; otherwise a toast names the
        // first missing field.
        validateForm();
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing its message.
     * The subject field counts only while visible, because it is hidden when the chosen classes
     * have no subjects. Only when every check passes is the list requested, and only if the
     * network is reported available.
     */
    private void validateForm() {
        if (TextUtils.isEmpty(departmentField.getText())) {
            Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(classField.getText())) {
            Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
        } else if (subjectField.getVisibility() == View.VISIBLE && TextUtils.isEmpty(subjectField.getText())) {
            Toast.makeText(this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(fromDateField.getText())) {
            Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(toDateField.getText())) {
            Toast.makeText(this, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                fetchExamList();
            }
            CommonUtils.checkNetworkConnectivity((Context) this);
        }
    }

    /**
     * Finds the chosen department by the Integer id kept in the department field's tag, set in
     * selectDepartment, and lists its class rooms whose rights field contains the text 6. A new
     * empty Department2 is used when no id matches.
     */
    private void showClassPicker() {
        Department2 department2 = new Department2();
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == (Integer) departmentField.getTag())
                    department2 = departments.get(i);
            }
        }
        RealmQuery<ClassRoom> classRoomRealmQuery = department2.getClassRooms().where();
        classRoomRealmQuery.contains("rights", "6");
        RealmResults classroomResults = classRoomRealmQuery.findAll();
        if (classroomResults != null && classroomResults.size() > 0) {
            // Dialog with OK and Cancel; the adapter runs in mode 0 and starts from the class ids
            // already selected.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ExamAnalysisClassApplyListener(ExamAnalysis.this, classroomResults));
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new ExamAnalysisCancelListener(ExamAnalysis.this));
            ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.select_class);
            ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
            selectionAdapter = new ClassSelectionAdapter(0, classroomResults, ExamAnalysis.this);
            listView.setAdapter(selectionAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(listView);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        } else {
            // With no eligible class, a message is shown and no dialog opens.
            NetworkUtil.showNoClassesMessage(this);
        }
    }

    /**
     * OK and Cancel are hidden because a department is chosen by tapping its row: mode 3 rows get
     * a click listener instead of a checkbox.
     */
    private void showDepartmentPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
        listView.setAdapter(new ClassSelectionAdapter(this, 3, departments));
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing when there are no subjects; otherwise opens a checkbox list in mode 2 whose
     * first row stands for all subjects.
     */
    private void showSubjectPicker(){
        if(subjects != null && subjects.size()>0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class,null,false);
            builder.setView(view);
            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new ExamAnalysisDismissListener(ExamAnalysis.this));
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new ExamAnalysisSubjectApplyListener(ExamAnalysis.this));
            ((TextView)view.findViewById(R.id.tvDialogClass)).setText(R.string.select_subject);
            ListView listView = (ListView) view.findViewById(R.id.lvDialogClass);
            selectionAdapter = new ClassSelectionAdapter(this,2,subjects);
            listView.setAdapter(selectionAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(listView);
            builder.setCancelable(true);
            dialog=builder.create();
            dialog.show();
        }
    }

    /**
     * Rebuilds subjects from the section records of the selected classes and selects every one of
     * them by default. selectedClassIds must be non-empty, since the last id is read at index
     * size()-1; loadClassesForDepartment only calls this after filling it.
     */
    final void loadSubjectsForClasses() {
        int institute_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        String year_id = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        if (departments != null && departments.size() > 0) {
            Department2 department2 = new Department2();
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == (Integer) departmentField.getTag())
                    department2 = departments.get(i);
            }
            if (department2 != null) {
                RealmQuery<ClassRoom> classRoomRealmQuery = department2.getClassRooms().where();
                // OR together every selected class id
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    classRoomRealmQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    classRoomRealmQuery.or();
                }
                classRoomRealmQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
                // Running the OR chain first and querying its results again makes the rights
                // condition apply to the whole group, giving any selected id and rights containing
                // 6, rather than joining that condition to the OR chain.
                classRoomRealmQuery = classRoomRealmQuery.findAll().where();
                classRoomRealmQuery.contains("rights", "6");
                RealmResults<ClassRoom> docClassResult = classRoomRealmQuery.findAll();
                if (docClassResult != null) {
                    subjects = new ArrayList<>();
                    selectedSubjectIds.clear();
                    // Each section record of each matching class becomes one subject entry, so an
                    // id appears twice if two classes list it.
                    for (int k = 0; k < docClassResult.size(); k++) {
                        RealmList<SectionRecord> sectionRecords = docClassResult.get(k).getSectionRecords();
                        if (sectionRecords != null && sectionRecords.size() > 0) {
                            for (int i = 0; i < sectionRecords.size(); i++) {
                                SubjectEntry entry = new SubjectEntry();
                                entry.setName(sectionRecords.get(i).getTitleLabel());
                                entry.setId("" + sectionRecords.get(i).getIdLabel());
                                subjects.add(entry);
                                selectedSubjectIds.add("" + sectionRecords.get(i).getIdLabel());
                            }
                        }
                    }
                    // A non-empty list shows the subject field with the all-subjects label,
                    // matching the ids selected above; an empty list hides the field, which also
                    // exempts it from the form checks.
                    if (subjects != null && subjects.size() > 0) {
                        subjectField.setText(R.string.all_subjects);
                        subjectField.setVisibility(View.VISIBLE);
                    } else {
                        selectedSubjectIds.clear();
                        subjectField.setText("");
                        subjectField.setVisibility(View.GONE);
                    }
                } else {
                    selectedSubjectIds.clear();
                    subjectField.setText("");
                    subjectField.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult( int i, int i1, Intent intent ){
        super.onActivityResult(i, i1, intent);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick( View v ){
        switch (v.getId()) {
            // Same check order and network condition as validateForm.
            case R.id.btExamAnalysisSubmit:
                if (TextUtils.isEmpty(departmentField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(classField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else if (subjectField.getVisibility() == View.VISIBLE && TextUtils.isEmpty(subjectField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(fromDateField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(toDateField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        fetchExamList();
                    }
                    CommonUtils.checkNetworkConnectivity((Context) this);
                }
                break;
            case R.id.etExamAnalysisFromDate:
                // Clearing the to date forces it to be picked again after the from date changes,
                // because the to-date picker's limits depend on the from date.
                toDateField.setText("");
                dateMode = "FromDate";
                initContexts();
                break;
            case R.id.etExamAnalysisToDate:
                // A to date can only be picked once a from date exists, since its minimum comes
                // from the from date's tag.
                dateMode = "ToDate";
                if(TextUtils.isEmpty(fromDateField.getText().toString())){
                    Toast.makeText(this , getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                }else{
                    initContexts();
                }
                break;
            case R.id.etResultAnalysisClass:
                if (TextUtils.isEmpty(departmentField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    showClassPicker();
                }
                break;
            case R.id.etResultAnalysisDepartment:
                if (departments != null) {
                    showDepartmentPicker();
                }
                break;
            // The faculty field only reports the first missing prerequisite; no picker opens here.
            case R.id.etResultAnalysisFaculty:
                if (TextUtils.isEmpty(departmentField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(classField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else if (subjectField.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(subjectField.getText())) {
                        Toast.makeText(this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Subjects depend on the chosen classes, so department and class must be filled first.
            case R.id.etResultAnalysisSubject:
                if (TextUtils.isEmpty(departmentField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(classField.getText())) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    showSubjectPicker();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ){
        getMenuInflater().inflate(R.menu.exam_analysis_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ){
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_exam_analysis:
                // The search action's view gets a fresh query listener each time the item is
                // selected.
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new ExamAnalysisQueryListener(ExamAnalysis.this));
                }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker starting at the calendar field's date, with limits chosen by dateMode.
     * For the from date, the latest selectable moment is one day after now. For the to date, the
     * earliest is the from date, and the latest is now when the from date lies at least one month
     * back, otherwise one day after now.
     */
    public void initContexts() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(ExamAnalysis.this), this.calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        Calendar cal = Calendar.getInstance();
        if (dateMode.equalsIgnoreCase("FromDate")) {
            cal.add(Calendar.DATE, 1);
            cal.add(Calendar.YEAR, 0);
            cal.add(Calendar.MONTH, 0);
            datePickerDialog.getDatePicker().setMaxDate(cal.getTime().getTime());
        } else {
            final Calendar monthDate = Calendar.getInstance();
            Date fromDate = monthDate.getTime();
            try {
                // The from date is read from its ISO tag; on ParseException the current time is
                // used instead.
                fromDate = isoDateFormat.parse((String)fromDateField.getTag());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            monthDate.add(Calendar.DATE, 0);
            monthDate.setTime(fromDate);
            datePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
            // cal2 becomes this moment one month ago.
            Calendar cal2 = Calendar.getInstance();
            cal2.add(Calendar.DATE, 0);
            cal2.add(Calendar.YEAR, 0);
            cal2.add(Calendar.MONTH, -1);
            // A from date two months back falls before cal2, so the maximum is now; a from date
            // three days back falls after it, so the maximum becomes this time tomorrow.
            if (monthDate.getTime().getTime() <= cal2.getTime().getTime()) {
                monthDate.add(Calendar.MONTH, 1);
                monthDate.getTime();
                datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
            } else {
                cal.add(Calendar.DATE, 1);
                cal.add(Calendar.YEAR, 0);
                cal.add(Calendar.MONTH, 0);
                datePickerDialog.getDatePicker().setMaxDate(cal.getTime().getTime());
            }
        }
        datePickerDialog.show();
    }

    /**
     * Builds the POST parameters from the form and queues the request; response and error handling
     * sit in the listener objects given the activity.
     */
    public void fetchExamList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user112", ""));
        // Compares the literal text ignoring case, sending 0 when the class field reads All
        // Classes. Otherwise the ids are joined: List.toString without brackets turns [12, 15]
        // into 12, 15, a comma followed by a space.
        if(classField.getText().toString().equalsIgnoreCase("All Classes")){
            params.put("classroom_id","0");
        }else{
            params.put("classroom_id",selectedClassIds.toString().replace("[","").replace("]",""));
        }
        // String.valueOf turns the Integer tag into decimal text and an unset tag into the text
        // null.
        params.put("department_id",String.valueOf(departmentField.getTag()));
        params.put("faculty_id",String.valueOf(facultyField.getTag()));
        // subject_ids is sent only while the subject field is visible, so classes without subjects
        // send no subject parameter at all.
        if(subjectField.getVisibility() == View.VISIBLE){
            if(subjectField.getText().toString().trim().equalsIgnoreCase("All Subjects")){
                params.put("subject_ids","0");
            }else{
                params.put("subject_ids",selectedSubjectIds.toString().replace("[","").replace("]",""));
            }
        }
        params.put("i_id", PrefsHelper.getString("institute_id", ""));
        params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        // The from and to values come from the ISO tags, not the visible text.
        params.put("from", (String) fromDateField.getTag());
        params.put("to", (String) toDateField.getTag());

        Log.e(logTag, "viewExamList: URL:https://campus.example/api/examscheduler/exam_list| params:" + params);
        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_result_data));
        Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://campus.example/api/examscheduler/exam_list", params, new ExamAnalysisResponseListener2(ExamAnalysis.this), new ExamAnalysisErrorListener2(ExamAnalysis.this));
        // Volley DefaultRetryPolicy takes the initial timeout in milliseconds, the retry count and
        // the backoff multiplier, giving one attempt with a 20-second timeout and no retry.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 0, 1.0f);
        jsObjRequest.setRetryPolicy(retryPolicy);
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "Exam Analysis");

    }

    /**
     * Shows the department name and keeps its id as the field tag read by the pickers and the
     * request, then reloads classes and subjects; a null department hides the field instead.
     */
    void selectDepartment(Department2 department2) {
        if (department2 != null) {
            departmentField.setText(department2.getName());
            departmentField.setTag(department2.getId());
            loadClassesForDepartment(department2);
        } else {
            departmentField.setVisibility(View.GONE);
        }
    }

    /**
     * Selects every class room of the department whose rights contain 6 and labels the field all
     * classes before loading subjects. With none, it clears the class and subject selections and
     * hides the subject field, so the form checks stop at the empty class.
     */
    private void loadClassesForDepartment(Department2 department2) {
        if (department2 != null) {
            RealmQuery<ClassRoom> classRoomRealmQuery = department2.getClassRooms().where();
            classRoomRealmQuery.contains("rights", "6");
            RealmResults<ClassRoom> classResults = classRoomRealmQuery.findAll();
            if (classResults == null) {
                NetworkUtil.showNoDataMessage(this);
            }
            else {
            if (classResults != null && classResults.size() > 0) {
                selectedClassIds.clear();
                for (int i = 0; i < classResults.size(); i++) {
                    selectedClassIds.add("" + classResults.get(i).getClassId());
                }
                classField.setText(R.string.all_classes);
                loadSubjectsForClasses();
            } else {
                classField.setText("");
                subjectField.setVisibility(View.GONE);
                selectedSubjectIds.clear();
                subjectField.setText("");
                selectedClassIds.clear();
            }
        }
        }
    }

    /**
     * Name and id pair read by the mode 1 rows of the picker adapter.
     */
    class OptionItem {
        private String name;
        private String id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Picker list adapter; mode 0 lists classes, 1 options, 2 subjects and 3 departments.
     */
    public class ClassSelectionAdapter extends BaseAdapter {
        final ExamAnalysis analysis = ExamAnalysis.this;

        Activity activity;

        /**
         * Class rooms listed in mode 0; row i above 0 shows element i-1.
         */
        RealmResults<ClassRoom> classResults;

        /**
         * Copy of the activity's selectedClassIds taken at construction; it holds class ids and is
         * what getSelectedClassIds returns.
         */
        List<String> selectedClassNames;

        /**
         * Copy of selectedSubjectIds made by the mode 2 constructor; it holds subject ids.
         */
        List<String> selectedSubjectNames;

        List<Department2> departmentItems;

        List<SubjectEntry> subjectItems;
        private int mode;
        List<OptionItem> optionItems;

        /**
         * Mode 0 constructor; the selection is a separate copy, so the activity's selectedClassIds
         * is not the list this adapter returns.
         */
        public ClassSelectionAdapter(int mode, RealmResults<ClassRoom> classResults, Activity activity) {
            this.activity = activity;
            this.mode = mode;
            this.classResults = classResults;
            selectedClassNames = new ArrayList<>();
            selectedClassNames.addAll(selectedClassIds);
        }

        @Override
        public int getCount() {
            // Modes 0 and 2 add one leading row for the select-all entry, so 3 classes give 4
            // rows.
            if (mode == 3) {
                return departmentItems.size();
            } else if (mode == 0)
                return classResults.size() + 1;
            else if (mode == 2) {
                return subjectItems.size() + 1;
            }
            // Any other mode counts optionItems.
            return optionItems.size();
        }

        @Override
        public Object getItem(int i) {
            if (mode == 3) {
                return departmentItems.get(i);
            } else if (mode == 0)
                return classResults.get(i);
            else if (mode == 2) {
                return subjectItems.get(i + 1);
            }
            return optionItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            SelectionViewHolder selectionViewHolder;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.element_select_class, viewGroup, false);
                selectionViewHolder = new SelectionViewHolder();
                selectionViewHolder.checkBox = (CheckBox) view.findViewById(R.id.cbElementClassName);
                selectionViewHolder.label = (TextView) view.findViewById(R.id.tvElementFacultyName);
                // The label's original colors are saved once at inflation, so a recycled mode 3
                // row tinted for the current department can be restored.
                selectionViewHolder.defaultColors = selectionViewHolder.label.getTextColors();
                view.setTag(selectionViewHolder);
            } else
                selectionViewHolder = (SelectionViewHolder) view.getTag();
            if (mode == 0) {
                selectionViewHolder.checkBox.setVisibility(View.VISIBLE);
                selectionViewHolder.label.setVisibility(View.VISIBLE);
                if (i == 0)
                    selectionViewHolder.label.setText(R.string.all_classes);
                else
                    selectionViewHolder.label.setText(classResults.get(i - 1).getClassName());
                selectionViewHolder.checkBox.setOnClickListener(new ExamAnalysisCheckListener(ExamAnalysis.ClassSelectionAdapter.this, i, selectionViewHolder));
                // Row 0 is checked only when the number of selected ids equals the number of
                // classes, such as 3 of 3; other rows are checked when their class id is in the
                // selected list.
                if (i == 0) {
                    if (selectedClassNames.size() == classResults.size())
                        selectionViewHolder.checkBox.setChecked(true);
                    else
                        selectionViewHolder.checkBox.setChecked(false);
                } else if (selectedClassNames.contains("" + classResults.get(i - 1).getClassId()))
                    selectionViewHolder.checkBox.setChecked(true);
                else
                    selectionViewHolder.checkBox.setChecked(false);
            } else if (mode == 1) {
                // Mode 1 rows have no checkbox and react to a tap on the whole row.
                selectionViewHolder.checkBox.setVisibility(View.GONE);
                selectionViewHolder.label.setVisibility(View.VISIBLE);
                selectionViewHolder.label.setText(optionItems.get(i).getName());
                view.setOnClickListener(new ExamAnalysisTagClickListener(ExamAnalysis.ClassSelectionAdapter.this, i));
            } else if (mode == 3) {
                selectionViewHolder.checkBox.setVisibility(View.GONE);
                selectionViewHolder.label.setVisibility(View.VISIBLE);
                // Integer.equals matches only when the tag is an Integer with the same value,
                // which selectDepartment stores; the current department is tinted with the primary
                // color.
                if (Integer.valueOf(departmentItems.get(i).getId()).equals(departmentField.getTag())) {
                    selectionViewHolder.label.setTextColor(activity.getResources().getColor(R.color.primary));
                } else {
                    selectionViewHolder.label.setTextColor(selectionViewHolder.defaultColors);
                }
                selectionViewHolder.label.setText(departmentItems.get(i).getName());
                view.setOnClickListener(new ExamAnalysisTermClickListener(ExamAnalysis.ClassSelectionAdapter.this, i));
            } else {
                selectionViewHolder.label.setVisibility(View.VISIBLE);
                selectionViewHolder.checkBox.setVisibility(View.VISIBLE);
                selectionViewHolder.checkBox.setOnClickListener(new ExamAnalysisSelectAllListener(ExamAnalysis.ClassSelectionAdapter.this, i, selectionViewHolder));
                // Row 0 is unchecked while fewer ids are selected than subjects exist, and checked
                // when the counts are equal; other rows follow whether their subject id is in the
                // selection.
                if (i == 0) {
                    if (selectedSubjectNames.size() < subjectItems.size())
                        selectionViewHolder.checkBox.setChecked(false);
                    else if (selectedSubjectNames.size() == subjectItems.size())
                        selectionViewHolder.checkBox.setChecked(true);

                } else {
                    if (i > 0 && selectedSubjectNames.contains("" + subjectItems.get(i - 1).getId()))
                        selectionViewHolder.checkBox.setChecked(true);
                    else
                        selectionViewHolder.checkBox.setChecked(false);
                }
                if (i == 0) {
                    selectionViewHolder.label.setText(R.string.all_subjects);
                } else {
                    selectionViewHolder.label.setText(subjectItems.get(i - 1).getName());
                }
            }
            return view;
        }

        /**
         * Constructor for modes 3 and 2; the unchecked casts rely on the caller passing
         * Department2 items for mode 3 and SubjectEntry items for mode 2. Mode 3 copies no
         * selection, since its rows have no checkbox.
         */
        public ClassSelectionAdapter(Activity activity, int mode, List<?> items) {
            if (mode == 3) {
                departmentItems = (List<Department2>) items;
                this.activity = activity;
                this.mode = mode;
            } else if (mode == 2) {
                subjectItems = (List<SubjectEntry>) items;
                selectedSubjectNames = new ArrayList<>();
                selectedSubjectNames.addAll(selectedSubjectIds);
                this.activity = activity;
                this.mode = mode;
            }
        }

        /**
         * Returns the adapter's own list, so changes made through it show on the next bind.
         */
        public List<String> getSelectedClassIds() {
            return selectedClassNames;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectNames;
        }

        /**
         * Caches a row's views, plus the label's default colors, so rebinding skips repeated
         * findViewById calls.
         */
        class SelectionViewHolder {

            private TextView label;

            CheckBox checkBox;

            ColorStateList defaultColors;

            private SelectionViewHolder() {
            }
        }
    }

    /**
     * One subject built from a section record, with its title as the name and its id as a string.
     * The private constructor is still callable from the enclosing activity, as Java allows
     * between nested and outer classes.
     */
    class SubjectEntry {
        private String name;
        private String id;

        private SubjectEntry() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String str) {
            id = str;
        }

        public void setName(String str) {
            name = str;
        }
    }

    /**
     * Shows exam JSON objects and filters them by search text. allExams keeps the full array while
     * exams is what is currently displayed; both are the same array until a filter runs.
     */
    public class ExamListAdapter extends BaseAdapter implements Filterable {
        final ExamAnalysis analysis = ExamAnalysis.this;

        private JSONArray allExams;
        private ExamFilter filter;
        private LayoutInflater inflater = null;
        private JSONArray exams;
        Activity activity;

        public ExamListAdapter(Activity activity, JSONArray exams) {
            this.exams = exams;
            this.activity = activity;
            this.allExams = exams;
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return exams.length();
        }

        @Override
        public Filter getFilter() {
            // The filter is created on first use and reused afterwards.
            if (filter == null) {
                filter = new ExamFilter(this);
            }
            return filter;

        }

        @Override
        public Object getItem(int i) {
            return exams.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null)
                view = inflater.inflate(R.layout.element_exam_analysis, null);
            LinearLayout examGroupLayout = (LinearLayout) view.findViewById(R.id.llElementExamAnalysisMain);
            TextView examNameField = (TextView) view.findViewById(R.id.tvElementExamAnalysisExamName);
            TextView classNameField = (TextView) view.findViewById(R.id.tvElementExamAnalysisClassName);
            TextView totalGives = (TextView) view.findViewById(R.id.tvElementExamAnalysisTotalStudent);
            TextView examDate = (TextView) view.findViewById(R.id.tvElementExamAnalysisExamDate);
            JSONObject examObject = exams.optJSONObject(i);
            examNameField.setText(examObject.optString("exam_name"));
            examNameField.setTag(examObject.optString("exam_id"));
            try {
                // exam_date is expected in ISO form and shown in display form; text that fails to
                // parse leaves the date blank.
                examDate.setText(displayDateFormat.format(isoDateFormat.parse(examObject.optString("exam_date"))));
            } catch (ParseException e) {
                examDate.setText("");
                e.printStackTrace();
            }
            // optInt yields 0 for a missing or non-numeric value, so both cases show no students;
            // a count of 1 takes the singular label and any other count the plural.
            if (examObject.optInt("total_gives_exam")==0 || examObject.optString("total_gives_exam").equalsIgnoreCase("")) {
                totalGives.setText(R.string.no_students);
            }else if(examObject.optInt("total_gives_exam")==1){
                totalGives.setText(examObject.optString("total_gives_exam")+" "+getString(R.string.exam_student));
            }else{
                totalGives.setText(examObject.optString("total_gives_exam")+" "+getString(R.string.exam_students));
            }
            // A missing class object makes optJSONObject return null; the resulting
            // NullPointerException is caught, and the class text and tag are left as they were.
            try {
                classNameField.setText(examObject.optJSONObject("class").optString("class_name"));
                classNameField.setTag(examObject.optJSONObject("class").optString("class_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tapping a row hands its exam object to a listener.
            examGroupLayout.setOnClickListener(new ExamAnalysisOpenExamListener(ExamListAdapter.this, examObject));
            return view;
        }

        public class ExamFilter extends Filter {
            private ExamListAdapter adapter;

            public ExamFilter(ExamListAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                JSONArray filteredList = new JSONArray();
                for (int index = 0; index < allExams.length(); index++) {
                    if (allExams.optJSONObject(index).optString("exam_name").toLowerCase().contains(charSequence.toString().toLowerCase()) || allExams.optJSONObject(index).optString("subject_name").toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.put(allExams.optJSONObject(index));
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.length();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null) {
                    adapter.exams = (JSONArray) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        }
    }
}
