/*
 * Lets a user create or edit an exam schedule. The user picks a department, optional standards,
 * classes and subjects from local Realm records through list dialogs backed by SelectionAdapter,
 * then enters marks, date and time for each subject in rows built on the fly, and posts everything
 * to a web service with Volley. The selection lists (standardIds, classIds, subjectIds,
 * subjectDataList) are shared state that the dialogs, the row listeners and the request builder
 * all read and change. On start, initViews picks the session's department, which cascades through
 * showDepartmentName, showDepartment, loadClasses, updateSubjectList and refreshSubjectEntries. An
 * exam_id extra switches to edit mode, where fetchExamDetails requests the exam and populateExam
 * fills the form from the returned DataBean.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.ClassObjects;
import com.fensaro.model.ExamSchedulerDataFromExamIdModel;
import com.fensaro.model.StandardObject;
import com.fensaro.model.SubjectData;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.DeptRecord;
import app.attendance.model.Department2;
import app.attendance.model.Member;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;

import app.attendance.ui.dialog.NumberPickerDialog;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the department, standard, class and subject fields and the
 * submit button. The onClick switch routes each of them by view id.
 */
public class CreateExamSchedulerRevisedActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = "CreateExamSchedulerRevisedActivity";

    /**
     * Set in initViews to the department whose id matches the session's department id, and stays
     * null if none matches. The standard, class and subject dialogs and countClassroomSubjects all
     * read their Realm data through it.
     */
    Department2 selectedDepartment;
    EditText etSelectDepartment;
    EditText etClass;
    EditText etStandards;
    EditText etSubject;
    EditText etExamName;
    EditText etDescription;
    LinearLayout linearEntryList;
    Button btnCreateExam;
    /**
     * Each open*Dialog method overwrites this with the dialog it shows, so only the most recently
     * opened selection dialog is reachable from here.
     */
    androidx.appcompat.app.AlertDialog dialog;
    private NumberPickerDialog smsDialog;

    String departmentName;
    int departmentId;
    private String examName;
    private String description;

    int openFromList;
    /**
     * Empty in create mode, and sent as exam_id on every submit either way. In edit mode it holds
     * the intent's id and is also used by fetchExamDetails.
     */
    private String examId = "";

    /**
     * SMS flags that stay 0 until the callback in showSmsOptionsDialog sets them. submitExam sends
     * all four as decimal strings.
     */
    private int sendSms = 0;
    private int sendSmsParent1 = 0;
    private int sendSmsParent2 = 0;
    private int dontSmsToAppUser = 0;
    /**
     * Filled from the fetched exam in populateExam and passed to the SMS options dialog.
     */
    private int smsBalance = 0;


    /**
     * Each adapter is built anew when its dialog opens. It copies the matching activity id list at
     * that moment, so ticks made in a dialog live in the adapter's own list.
     */
    SelectionAdapter classAdapter = null;
    SelectionAdapter standardAdapter;
    SelectionAdapter subjectAdapter;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private RealmResults<DeptRecord> schools = null;
    private List<Department2> departments = new ArrayList<>();
    /**
     * Ids are kept as decimal strings. The Realm queries parse them back with Integer.parseInt, so
     * a non-numeric entry throws NumberFormatException when a dialog opens.
     */
    ArrayList<String> standardIds = new ArrayList<>();
    List<String> classIds = new ArrayList<>();
    List<String> subjectIds = new ArrayList<>();
    /**
     * One SubjectData per subject row, in row order. refreshSubjectEntries binds row i to index i,
     * validateInputs checks every entry and submitExam serializes every entry.
     */
    List<SubjectData> subjectDataList = new ArrayList<>();
    /**
     * Values loaded from the server in edit mode. refreshSubjectEntries copies them onto
     * subjectDataList entries with the same subject id.
     */
    private List<SubjectData> originalSubjectDataList = new ArrayList<>();
    List<ClassRoom> classList = new ArrayList<ClassRoom>();
    /**
     * Null means create mode. onClick and refreshSubjectEntries branch on it, and submitExam picks
     * the edit endpoint when it is set.
     */
    ExamSchedulerDataFromExamIdModel.DataBean examData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_exam_scheduler_revise);

        // Runs before the intent is read, so departments and the default department are already
        // loaded when edit mode starts fetching.
        initViews();

        if (getIntent().hasExtra("OPEN_FROM_EXAM_SCHEDULER_LIST")) {
            openFromList = getIntent().getExtras().getInt("OPEN_FROM_EXAM_SCHEDULER_LIST");
        }

        // Edit mode: the title and button are relabelled before the request, so the screen reads
        // as editing while the data loads.
        if (getIntent().hasExtra("exam_id")) {
            examId = getIntent().getExtras().getString("exam_id");
            getSupportActionBar().setTitle(getString(R.string.editExam));
            btnCreateExam.setText(getString(R.string.editExam));

            fetchExamDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation goes through onBackPressed, so the toolbar arrow also asks for
                // quit confirmation.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Mode 1 lists departments, 2 standards, 3 classes and 4 subjects, and the constructor casts
     * the list to match. Modes 3 and 4 add a select-all row at position 0, so their rows read
     * index position - 1 and getCount adds one. For example, 4 classes give 5 rows.
     */
    public class SelectionAdapter extends BaseAdapter {
        final CreateExamSchedulerRevisedActivity activity = CreateExamSchedulerRevisedActivity.this;
        private LayoutInflater inflater = null;
        List<Department2> departments = new ArrayList<Department2>();
        List<StudentRecord> standards = new ArrayList<>();
        List<SectionRecord> subjects = new ArrayList<>();
        List<ClassRoom> classes = new ArrayList<ClassRoom>();
        List<String> selectedClassIds = new ArrayList<>();
        List<String> selectedSubjectIds = new ArrayList<>();
        List<String> selectedStandardIds = new ArrayList<>();
        private int mode;

        @SuppressWarnings("unchecked")
        public SelectionAdapter(int mode, List<?> list) {
            this.mode = mode;
            if (mode == 1) {
                this.departments = (List<Department2>) list;
            } else if (mode == 2) {
                this.standards = (List<StudentRecord>) list;

                // Copies rather than aliases standardIds, so unticking in the dialog does not
                // change the activity's list by itself.
                selectedStandardIds = new ArrayList<>();
                selectedStandardIds.addAll(standardIds);


            } else if (mode == 3) {
                this.classes = (List<ClassRoom>) list;

                selectedClassIds.addAll(classIds);

            } else if (mode == 4) {
                this.subjects = (List<SectionRecord>) list;
                selectedSubjectIds.addAll(subjectIds);
            }

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (mode == 1) {
                return departments.size();
            } else if (mode == 2) {
                return standards.size();
            } else if (mode == 3) {
                return classes.size() + 1;
            } else if (mode == 4) {
                return subjects.size() + 1;
            }
            // Any mode other than 1 to 4 shows no rows.
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mode == 1 ? departments.get(position) : mode == 2 ? standards.get(position) : mode == 3 ? classes.get(position) : mode == 4 ? subjects.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row keeps whatever enabled state and text colour were set on it before.
            // Only the checkbox visibility and checked state are reset below.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);

            final TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            tvElementFacultyName.setVisibility(View.VISIBLE);
            final CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            // Hidden by default. Department rows (mode 1) are picked by tapping the row, while
            // modes 2 to 4 show the checkbox.
            mCheckBox.setVisibility(View.GONE);
            if (mode == 1) {
                // The department field's tag must hold an Integer when set. With no tag, no row
                // is highlighted.
                if (etSelectDepartment.getTag() != null && departments.get(position).getId() == (int) etSelectDepartment.getTag())
                    tvElementFacultyName.setTextColor(activity.getResources().getColor(R.color.primary));

                tvElementFacultyName.setText(departments.get(position).getName());
                convertView.setOnClickListener(new DepartmentSelectListener(this, position));
            } else if (mode == 2) {
                mCheckBox.setVisibility(View.VISIBLE);


                tvElementFacultyName.setText(standards.get(position).getNameLabel());

                mCheckBox.setOnClickListener(new AdapterTextClickListener(this, tvElementFacultyName));

                tvElementFacultyName.setOnClickListener(new SingleClassSelectListener(this, position));
                // Standards are matched on the rank label turned into a string, which is the same
                // form openStandardDialog stores as the standard id.
                if (selectedStandardIds.contains(standards.get(position).getRankLabel() + "")) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }

            } else if (mode == 3) {
                mCheckBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tvElementFacultyName.setText("Select All");
                } else {
                    tvElementFacultyName.setText(classes.get(position - 1).getClassName());
                    // Classes that hasEmptyClass flagged as not selectable have both the checkbox
                    // and the label disabled.
                    if (!classes.get(position - 1).isSelectable()) {
                        mCheckBox.setEnabled(false);
                        tvElementFacultyName.setEnabled(false);
                    }
                }
                mCheckBox.setOnClickListener(new CreateExamTextClickListener(this, tvElementFacultyName));

                tvElementFacultyName.setOnClickListener(new CreateExamCheckListener(this, position, mCheckBox));

                // The header row is ticked only when the number of selected ids equals the number
                // of classes. For example, 3 classes with 3 selected ids gives a tick, and 2 of 3
                // gives none.
                if (position == 0) {
                    if (selectedClassIds.size() == classes.size()) {
                        mCheckBox.setChecked(true);
                    } else if (selectedClassIds.size() < classes.size()) {
                        mCheckBox.setChecked(false);
                    }
                } else {
                    // Class ids are compared in their string form, matching how classIds stores
                    // them.
                    if (selectedClassIds.contains(classes.get(position - 1).getClassId() + "")) {
                        mCheckBox.setChecked(true);
                    } else {
                        mCheckBox.setChecked(false);
                    }
                }

            } else if (mode == 4) {
                mCheckBox.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tvElementFacultyName.setText("All Subjects");
                } else {
                    tvElementFacultyName.setText(subjects.get(position - 1).getTitleLabel());
                }
                mCheckBox.setOnClickListener(new CreateExamLabelClickListener(this, tvElementFacultyName));

                tvElementFacultyName.setOnClickListener(new CheckBoxClickListener(this, position, mCheckBox));

                if (position == 0) {
                    // The same count rule as the class header: the row is ticked only when every
                    // subject's id is in the selection.
                    if (selectedSubjectIds.size() == subjects.size()) {
                        mCheckBox.setChecked(true);
                    } else if (selectedSubjectIds.size() < subjects.size()) {
                        mCheckBox.setChecked(false);
                    }
                } else {
                    // Subjects are matched on getIdLabel turned into a string.
                    if (selectedSubjectIds.contains(subjects.get(position - 1).getIdLabel() + "")) {
                        mCheckBox.setChecked(true);
                    } else {
                        mCheckBox.setChecked(false);
                    }
                }
            }

            return convertView;
        }

        /**
         * These getters return the adapter's live lists, not copies, so a caller sees later ticks
         * and can change the selection directly.
         */
        public List<String> getSelectedClassIds() {
            return selectedClassIds;
        }

        public List<String> getSelectedSubjectIds() {
            return selectedSubjectIds;
        }

        public List<String> getSelectedStandardIds() {
            return selectedStandardIds;
        }
    }

    /**
     * Returns true at the first subject of the class that has zero enrolled members, and stops
     * there. For example, subjects A with 5 members and B with 0 give true after checking B. A
     * class with no subjects is not flagged.
     */
    private boolean hasEmptyClass(ClassRoom classRoom) {
        boolean isEmptyClass = false;
        RealmList<SectionRecord> subjects = classRoom.getSubjects();
        for (int i = 0; i < subjects.size(); i++) {
            int classSubjectMembersCount = countClassroomSubjects(classRoom.getClassId(), subjects.get(i).getIdLabel());
            if (classSubjectMembersCount == 0) {
                isEmptyClass = true;
                break;
            }
        }
        return isEmptyClass;
    }

    /**
     * Builds a StandardObject per standard, with the rank label as its id, for the OK handler. The
     * adapter itself gets the raw RealmList of standards.
     */
    private void openStandardDialog() {
        AppUtils.hideKeyboard(activity);
        linearEntryList.requestFocus();

        List<StandardObject> standardsList = new ArrayList<>();
        RealmList<StudentRecord> standard = selectedDepartment.getStandards();
        // A null or empty standards list leaves standardsList empty instead of failing here.
        if (standard != null && standard.size() > 0) {
            for (int i = 0; i < standard.size(); i++) {
                StandardObject model = new StandardObject();
                model.setStandardId("" + standard.get(i).getRankLabel());
                model.setStandardName(standard.get(i).getNameLabel());
                standardsList.add(model);
            }
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View myView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_class, null, false);
        builder.setView(myView);

        myView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        myView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        myView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new CreateExamCancelClick(this));

        TextView tvDialogClassOK = (TextView) myView.findViewById(R.id.tvDialogClassOK);
        tvDialogClassOK.setText(getString(R.string.ok));
        myView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new CreateExamStandardApplyClick(this, standardsList));

        TextView tvDialogClass = (TextView) myView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(R.string.selectStandard);

        ListView lvDialogClass = (ListView) myView.findViewById(R.id.lvDialogClass);
        standardAdapter = new SelectionAdapter(2, standard);
        lvDialogClass.setAdapter(standardAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(lvDialogClass);

        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing when no department is selected. Otherwise it gathers the subjects of the chosen
     * classrooms, removes duplicates, and shows them in a mode 4 dialog.
     */
    private void openSubjectDialog() {
        AppUtils.hideKeyboard(activity);
        linearEntryList.requestFocus();

        if(selectedDepartment != null) {

            RealmQuery<ClassRoom> mQuery = selectedDepartment.getClassRooms().where();

            // Chains equalTo/or for each class id, then repeats the first id to close the trailing
            // or. For example, ids ["4","7"] become 4 or 7 or 4. With no class ids, every
            // classroom of the department matches.
            if (classIds.size() > 0) {
                for (int i = 0; i < classIds.size(); i++) {
                    mQuery.equalTo("class_id", Integer.parseInt(classIds.get(i)));
                    mQuery.or();
                }

                mQuery.equalTo("class_id", Integer.parseInt(classIds.get(0)));
            }


            RealmResults<ClassRoom> classResults = mQuery.findAll();


            List<SectionRecord> subjectList = new ArrayList<SectionRecord>();
            if (classResults != null) {
                for (ClassRoom classRoom : classResults) {
                    subjectList.addAll(classRoom.getSubjects());
                }
            }

            /*Remove duplicate*/
            Set<SubjectData> taskSet = new HashSet<>();
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectData model = new SubjectData();
                model.setId(subjectList.get(i).getIdLabel());
                model.setSubjectName(subjectList.get(i).getTitleLabel());
                taskSet.add(model);
            }
            // Reuses subjectList, refilling it with new SectionRecord objects built from the
            // deduplicated set.
            subjectList.clear();
            List<SubjectData> list = new ArrayList<>(taskSet);

            for (int z = 0; z < list.size(); z++) {
                Log.i(TAG, "openSubjectSelectionDialog: id >> " + list.get(z).getId());
                Log.i(TAG, "openSubjectSelectionDialog: name >> " + list.get(z).getSubjectName());

                SectionRecord model = new SectionRecord();
                model.setIdLabel(list.get(z).getId());
                model.setTitleLabel(list.get(z).getSubjectName());
                subjectList.add(model);
            }
            // With no subjects the user only gets a toast, and no dialog opens.
            if (subjectList.size() == 0) {
                Toast.makeText(context, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

            View myView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_select_class, null, false);
            builder.setView(myView);

            myView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new CreateExamDismissDialogListener(this));

            TextView tvDialogClass = (TextView) myView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setHint(getString(R.string.select_subject));

            myView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new CreateExamSubjectSelectListener(this, subjectList));

            ListView lvDialogClass = (ListView) myView.findViewById(R.id.lvDialogClass);

            tvDialogClass.setText("Select Subject");

            subjectAdapter = new SelectionAdapter(4, subjectList);
            lvDialogClass.setAdapter(subjectAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(lvDialogClass);

            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * With the standard field visible, only classrooms of the selected standards are gathered.
     * Otherwise every classroom of the department is. Either list is then deduplicated and each
     * class marked selectable or not.
     */
    private void openClassDialog() {
        AppUtils.hideKeyboard(activity);
        linearEntryList.requestFocus();
        Department2 department = selectedDepartment;
        classList.clear();
        RealmResults<ClassRoom> classResults;
        if (etStandards.getVisibility() == View.VISIBLE) {

            for (int i = 0; i < standardIds.size(); i++) {
                List<ClassRoom> itemCountList = new ArrayList<ClassRoom>();
                RealmQuery<ClassRoom> mQuery = department.getClassRooms().where();
                mQuery.equalTo("standard_id", Integer.parseInt(standardIds.get(i)));
                classResults = mQuery.findAll();
                if (classResults != null) {
                    classList.addAll(classResults);
                }
            }
        } else {
            List<ClassRoom> itemCountList = new ArrayList<ClassRoom>();
            RealmQuery<ClassRoom> mQuery = department.getClassRooms().where();
            classResults = mQuery.findAll();
            if (classResults != null) {
                classList.addAll(classResults);
            }
        }

        /*Remove duplicate*/
        Set<ClassObjects> taskSet = new HashSet<>();
        for (int i = 0; i < classList.size(); i++) {
            ClassObjects model = new ClassObjects();
            model.setClassId(classList.get(i).getClassId());
            model.setClassName(classList.get(i).getClassName());
            model.setSubjects2(classList.get(i).getSubjects());
            taskSet.add(model);
        }

        classList.clear();

        List<ClassObjects> list = new ArrayList<>(taskSet);

        for (int z = 0; z < list.size(); z++) {
            Log.i(TAG, "openSubjectSelectionDialog: id >> " + list.get(z).getClassId());
            Log.i(TAG, "openSubjectSelectionDialog: name >> " + list.get(z).getClassName());

            ClassRoom model = new ClassRoom();
            model.setClassId(list.get(z).getClassId());
            model.setClassName(list.get(z).getClassName());
            model.setSubjects(list.get(z).getSubjects2());

            classList.add(model);
        }
        // Runs countClassroomSubjects once per subject of each class, so cost grows with classes
        // times subjects.
        for (int i = 0; i < classList.size(); i++) {
            if (hasEmptyClass(classList.get(i))) {
                classList.get(i).setSelectable(false);
            } else {
                classList.get(i).setSelectable(true);
            }
        }
        // An empty class list shows the shared no-data toast instead of a dialog.
        if (classList != null && classList.size() > 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View myView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_select_class, null, false);
            builder.setView(myView);
            myView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new CreateExamDismissListener(this));
            myView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            myView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new CreateExamClassSelectListener(this));
            TextView tvDialogClass = (TextView) myView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setText("Select Class");
            ListView lvDialogClass = (ListView) myView.findViewById(R.id.lvDialogClass);
            classAdapter = new SelectionAdapter(3, classList);
            lvDialogClass.setAdapter(classAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(lvDialogClass);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        } else {
            NetworkUtil.showNoDataToast(activity);
        }

    }

    /**
     * Has no OK or Cancel buttons. Picking happens through the DepartmentSelectListener that
     * getView sets on each row.
     */
    private void openDepartmentDialog() {
        AppUtils.hideKeyboard(activity);
        linearEntryList.requestFocus();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View myView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_class, null, false);
        builder.setView(myView);
        builder.setCancelable(true);
        myView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        myView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);

        TextView tvDialogClass = (TextView) myView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.select_department));

        ListView lvDialogClass = (ListView) myView.findViewById(R.id.lvDialogClass);
        lvDialogClass.setAdapter(new SelectionAdapter(1, departments));
        CommonUtils.setListViewHeightBasedOnChildren(lvDialogClass);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Does not call super.onBackPressed, so Back alone never leaves the screen. Leaving depends on
     * the quit dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(activity);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new CreateExamCancelAndFinishListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new CreateExamDialogDismissListener(this));
        builder.create();
        builder.show();

    }

    /**
     * Each picker demands its prerequisites in order: department before standards; department, and
     * standard when that field is shown, before class; and all of these plus a class before
     * subject.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSelectDepartment:
                if (departments != null) {
                    openDepartmentDialog();
                }
                break;
            case R.id.etStandards:
                AppUtils.hideKeyboard(activity);
                if (etSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                    return;
                }
                openStandardDialog();
                break;
            case R.id.etClass:
                AppUtils.hideKeyboard(activity);
                if (etSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etStandards.getVisibility() == View.VISIBLE && etStandards.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    return;
                }
                openClassDialog();
                break;
            case R.id.etSubject:
                AppUtils.hideKeyboard(activity);
                if (TextUtils.isEmpty(etSelectDepartment.getText().toString())) {
                    Toast.makeText(activity, "Please select department", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etStandards.getVisibility() == View.VISIBLE && etStandards.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etClass.getText().toString())) {
                    Toast.makeText(activity, "Please select class", Toast.LENGTH_SHORT).show();
                    return;
                }
                openSubjectDialog();
                break;
            case R.id.btnCreateExam:
                // All three valid paths end in submitExam. Create mode submits at once, edit mode
                // with status 0 asks for confirmation, and any other status asks for SMS options
                // first.
                if (validateInputs()) {
                    if (examData == null) {
                        /*This is create mode*/
                        submitExam();
                    } else {
                        /*This is edit mode*/
                        if (examData.getStatus() == 0) {
                            showEditConfirmation();
                        } else {
                            /*SMS -- Ask for options*/
                            showSmsOptionsDialog();
                        }
                    }
                }
                break;
        }

    }

    private void showSmsOptionsDialog() {
        // The callback stores the four flags, dismisses the picker and only then submits, so the
        // request carries the chosen flags.
        smsDialog = new NumberPickerDialog(activity, (mSendSms, mSendSmsParent1, mSendSmsParent2, mDontSmsToAppUser) -> {

            sendSms = mSendSms;
            sendSmsParent1 = mSendSmsParent1;
            sendSmsParent2 = mSendSmsParent2;
            dontSmsToAppUser = mDontSmsToAppUser;

            smsDialog.dismiss();

            submitExam();
        }, smsBalance, 1001, 1001);
        smsDialog.show();
    }


    /**
     * Rebuilds the subject field for the current classIds and clears all subject rows. It is
     * called by loadClasses whenever the department changes.
     */
    final void updateSubjectList() {

        subjectIds.clear();
        Department2 department = selectedDepartment;

        // department.toString() is evaluated before the null check below.
        Log.e(TAG, "updateSubjectList currentSelectedDepartment: " + department.toString());

        if (department != null) {
            RealmQuery mQuery = department.getClassRooms().where();

            Log.e(TAG, "updateSubjectList mQuery: " + mQuery.toString());

            if (classIds.size() > 0) {
                // Stops one id short and adds the last id after the loop, closing the or chain.
                // For example, ids ["4","7","9"] become 4 or 7 or 9.
                for (int i = 0; i < classIds.size() - 1; i++) {
                    mQuery.equalTo("class_id", Integer.parseInt(classIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.parseInt(classIds.get(classIds.size() - 1)));
            }

            Log.e(TAG, "updateSubjectList: " + mQuery.toString());

            RealmResults<ClassRoom> classResults = mQuery.findAll();

            List<SectionRecord> subjectList = new ArrayList<SectionRecord>();
            if (classResults != null && classResults.size() > 0) {
                for (ClassRoom classRoom : classResults) {
                    subjectList.addAll(classRoom.getSubjects());
                }

                if (subjectList.size() > 0 && subjectIds.size() == subjectList.size()) {
                    etSubject.setVisibility(View.VISIBLE);
                    etSubject.setText("All Subjects");
                } else {
                    // No subjects in the matched classrooms hides the subject field. Otherwise it
                    // is shown blank with its hint. When no classroom matches at all, the field is
                    // left as it was.
                    if (subjectList.size() == 0) {
                        etSubject.setVisibility(View.GONE);
                    } else {
                        etSubject.setVisibility(View.VISIBLE);
                        etSubject.setText("");
                        etSubject.setHint(getString(R.string.select_subject));
                    }
                }
            }


            // Dropping every subject entry before refreshing leaves no rows on screen until
            // subjects are chosen again.
            subjectDataList.clear();

            refreshSubjectEntries();


        } else {
            etSubject.setVisibility(View.GONE);
        }
    }


    /**
     * Turns each subject entry into a JSON object and posts it with the department, class,
     * standard, exam and SMS fields. validateInputs must run first, because it sets examName and
     * description.
     */
    private void submitExam() {

        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < subjectDataList.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("subjectid", subjectDataList.get(i).getId());
                object.put("total_marks", subjectDataList.get(i).getTotalMarks());
                object.put("required_marks", subjectDataList.get(i).getPassingMarks());
                object.put("examdate", subjectDataList.get(i).getExamDate());
                object.put("examtime", subjectDataList.get(i).getExamTime());
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "callWebServiceCreateExam: jsonArray >> " + jsonArray);

        String url = "https://portal.example/api/examscheduler_new/add_exam";

        if (examData != null) {
            url = "https://portal.example/api/examscheduler_new/edit_exam";
        }


        Map<String, String> params = new HashMap<>();

        // List.toString gives "[4, 7]" and stripping the brackets leaves "4, 7" before
        // formatCommaList is applied.
        String strClassIds = classIds.toString().replace("[", "").replace("]", "");
        strClassIds = AppUtils.formatCommaList(strClassIds);
        String strStandardIds = standardIds.toString().replace("[", "").replace("]", "");
        strStandardIds = AppUtils.formatCommaList(strStandardIds);

        params.put("i_id", AppUtils.UserSession.getInstituteId());
        // User ids come from the teacher session or the student session depending on who is logged
        // in. fetchExamDetails uses the same rule.
        if (AppUtils.UserSession.isTeacherLogin()) {
            params.put("user_id", AppUtils.UserSession.getTeacherUserId());
            params.put("inst_user_id", AppUtils.UserSession.getTeacherInstUserId());
        } else {
            params.put("user_id", AppUtils.UserSession.getStudentUserId());
            params.put("inst_user_id", AppUtils.UserSession.getStudentInstUserId());
        }
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("departmentid", String.valueOf(departmentId));
        params.put("classroomid", strClassIds);
        params.put("standardid", strStandardIds);

        params.put("examname", examName);
        params.put("description", description);
        params.put("exams", jsonArray.toString());

        params.put("exam_id", examId);/*IF EDIT EXAM*/

        params.put("send_sms", "" + sendSms);
        params.put("send_sms_parent1", "" + sendSmsParent1);
        params.put("send_sms_parent2", "" + sendSmsParent2);
        params.put("dont_sms_to_app_user", "" + dontSmsToAppUser);

        Log.i(TAG, "callWebServiceCreateExam: params >> " + params);

        CommonUtils.showCancelableProgressDialog(this, getString(R.string.creating_exam_scheduler_));

        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, url, params,
                new CreateExamSaveResponseListener(this),
                new CreateExamErrorLogListener(this));

        // A 40000 ms timeout with 0 retries, so a slow create or edit POST is not sent a second
        // time by Volley.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(40000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        request.setRetryPolicy(retryPolicy);
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceCreateExam");
    }

    private void fetchExamDetails() {

        String url = "https://portal.example/api/examscheduler_new/get_exam_data";
        Map<String, String> params = new HashMap<>();

        if (AppUtils.UserSession.isTeacherLogin()) {
            params.put("user_id", AppUtils.UserSession.getTeacherUserId());
            params.put("inst_user_id", AppUtils.UserSession.getTeacherInstUserId());
        } else {
            params.put("user_id", AppUtils.UserSession.getStudentUserId());
            params.put("inst_user_id", AppUtils.UserSession.getStudentInstUserId());
        }
        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", examId);

        AppUtils.logRequest("callWebServiceFetchExamDetails", url, params);

        showProgress();

        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, url, params,
                new CreateExamScheduleDataResponseListener(this),
                new CreateExamErrorListener(this));

        // A 300000 ms timeout with 2 retries, so this fetch may be sent up to three times.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFetchExamDetails");
    }

    /**
     * Resets class and subject selections and removes all rows. Department and standard selections
     * are kept.
     */
    final void clearSelections() {
        etSubject.setText("");
        classIds.clear();
        subjectDataList.clear();
        subjectIds.clear();
        classList.clear();

        if (linearEntryList != null) {
            linearEntryList.removeAllViews();
        }
    }

    final void refreshSubjectEntries() {

        /*Carry over marks, date and time already entered for the same subjects*/
        for (int i = 0; i < originalSubjectDataList.size(); i++) {
            for (int j = 0; j < subjectDataList.size(); j++) {
                if (originalSubjectDataList.get(i).getId() == subjectDataList.get(j).getId()) {
                    subjectDataList.get(j).setPassingMarks(originalSubjectDataList.get(i).getPassingMarks());
                    subjectDataList.get(j).setTotalMarks(originalSubjectDataList.get(i).getTotalMarks());
                    subjectDataList.get(j).setExamTime(originalSubjectDataList.get(i).getExamTime());
                    subjectDataList.get(j).setExamDate(originalSubjectDataList.get(i).getExamDate());
                }
            }
        }

        // Rows are rebuilt from scratch each time, so row i always matches subjectDataList index
        // i, which its watchers and pickers receive.
        linearEntryList.removeAllViews();
        for (int i = 0; i < subjectDataList.size(); i++) {
            final View subjectView = LayoutInflater.from(context).inflate(R.layout.single_exam_scheduler_subject_item, null);
            TextView text_subject_name = (TextView) subjectView.findViewById(R.id.txtSubjectName);
            EditText total_marks = (EditText) subjectView.findViewById(R.id.edtTotalMarks);
            EditText passingMarks = (EditText) subjectView.findViewById(R.id.edtPassingMarks);
            final EditText examDate = (EditText) subjectView.findViewById(R.id.edtDate);
            final EditText examTime = (EditText) subjectView.findViewById(R.id.edtTimes);

            text_subject_name.setText(subjectDataList.get(i).getSubjectName());

            // Values are prefilled only in edit mode. Numbers print as doubles, so a total of 100
            // shows as "100.0".
            if (examData != null) {
                total_marks.setText(subjectDataList.get(i).getTotalMarks() + "");
                passingMarks.setText(subjectDataList.get(i).getPassingMarks() + "");
                examDate.setText(subjectDataList.get(i).getExamDate() + "");
                examTime.setText(subjectDataList.get(i).getExamTime() + "");
            }
            total_marks.addTextChangedListener(new SubjectTotalMarksTextWatcher(this, i));
            passingMarks.addTextChangedListener(new SubjectPassingMarksTextWatcher(this, i));
            examDate.setOnClickListener(new DatePickerClickListener(this, examDate, i));
            examTime.setOnClickListener(new TimePickerClickListener(this, examTime, i));

            linearEntryList.addView(subjectView);
        }
    }

    /**
     * Both branches clear the standard text and set its tag to 0, and only the visibility differs.
     * The subject field is then reset before classes and subjects are reloaded.
     */
    final void showDepartment(Department2 department) {

        if (department != null) {
            RealmList<StudentRecord> standards = department.getStandards();
            if (standards != null && standards.size() != 0) {
                etClass.setHint(getString(R.string.select_class));
                etStandards.setVisibility(View.VISIBLE);
                etStandards.setText("");
                etStandards.setTag(0);
            } else {
                Log.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                etStandards.setVisibility(View.GONE);
                etStandards.setText("");
                etStandards.setTag(0);
            }

            etSubject.setText("");
            etSubject.setHint(getString(R.string.select_subject));
            etSubject.setTag(0);
            loadClasses(department);
        }
    }

    /**
     * Stores the department's id as an Integer tag, the form getView's mode 1 comparison casts. A
     * null department hides the department field.
     */
    private void showDepartmentName(Department2 department) {

        if (department != null) {
            etSelectDepartment.setText(department.getName());
            etSelectDepartment.setTag(department.getId());

            departmentId = department.getId();
            departmentName = department.getName();
            showDepartment(department);
        } else {
            etSelectDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Clears classIds, then filters the classrooms of each selected standard to those with
     * class_id 0. When the standard field is visible, the result is narrowed again to the selected
     * standards.
     */
    void loadClasses(Department2 department) {

        if (departments != null) {
            classIds.clear();

            RealmList<ClassRoom> classesListAllStandard = new RealmList<>();

            RealmList<ClassRoom> tempClassesList = new RealmList<>();

            List<ClassRoom> itemCountList = new ArrayList<ClassRoom>();

            // With no selected standards the loop does nothing and the collected list stays empty.
            for (int i = 0; i < standardIds.size(); i++) {
                RealmQuery<ClassRoom> mQuery = department.getClassRooms().where();
                mQuery.equalTo("standard_id", Integer.parseInt(standardIds.get(i)));
                RealmResults<ClassRoom> classesList = mQuery.findAll();
                RealmQuery<ClassRoom> mQuery1 = classesList.where();
                mQuery1.equalTo("class_id", 0);
                classesListAllStandard.addAll(mQuery1.findAll());
            }

            if (etStandards.getVisibility() == View.VISIBLE) {
                for (int j = 0; j < classesListAllStandard.size(); j++) {
                    if (standardIds.contains(classesListAllStandard.get(j).getStandardId() + "")) {
                        tempClassesList.add(classesListAllStandard.get(j));
                    }
                }
                classesListAllStandard.clear();
                classesListAllStandard.addAll(tempClassesList);
            }


            // classIds was emptied above and nothing in this method adds to it, so this takes the
            // else branch and clears the class field.
            if (classIds.size() > 0) {
                etClass.setText(getString(R.string.all_classes));
            } else {
                etClass.setText("");
            }

            updateSubjectList();
        }
    }

    /*Number of members enrolled in the given subject of the given class*/
    private int countClassroomSubjects(int class_id, int subjectId) {
        int count = 0;
        if (selectedDepartment != null) {
            // The two equalTo conditions on linked fields are joined with AND. With no selected
            // department the count stays 0, which hasEmptyClass reads as an empty subject.
            RealmQuery<Member> mQuery = selectedDepartment.getMembers().where();
            mQuery.equalTo("classrooms.class_id", class_id);
            mQuery.equalTo("classrooms.subjects2.subject_id", subjectId);
            count = mQuery.findAll().size();


        }
        return count;
    }

    private void initViews() {
        // Binds the annotated views, and must come before the listeners below are set on them.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.createExam));

        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);
        etStandards.setOnClickListener(this);
        etSubject.setOnClickListener(this);
        btnCreateExam.setOnClickListener(this);


        // Integer.parseInt on the session's institute id throws if that id is not numeric. The
        // same holds for the department id below.
        schools = new DatabaseUtils().getRecordsByItemId(Integer.parseInt(AppUtils.UserSession.getInstituteId()));

        for (int i = 0; i < schools.size(); i++) {
            departments.addAll(schools.get(i).getSubjects());
        }

        if (departments != null && departments.size() > 0) {
            // Every department whose id matches calls showDepartmentName, so with duplicates the
            // last match wins.
            for (int i = 0; i < departments.size(); i++) {

                if (departments.get(i).getId() == Integer.parseInt(AppUtils.UserSession.getDepartmentId())) {
                    selectedDepartment = departments.get(i);
                    showDepartmentName(selectedDepartment);
                }
            }
        }
    }

    private boolean validateInputs() {
        // Stores name and description in fields that submitExam sends.
        examName = etExamName.getEditableText().toString();
        description = etDescription.getEditableText().toString();

        if (examName.isEmpty() || description.isEmpty()) {
            Toast.makeText(context, R.string.please_fill_all_data, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (subjectDataList.size() == 0) {
            Toast.makeText(context, R.string.please_add_least_one_entry, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Checks each subject in order and stops at the first failure: total must be non-zero,
        // passing at least 0 and no more than total, then a date and a time must be set. For
        // example, total 100 with passing 35 passes, and passing 120 fails the third check.
        for (int i = 0; i < subjectDataList.size(); i++) {
            Double totalMarks = subjectDataList.get(i).getTotalMarks();
            Double passingMarks = subjectDataList.get(i).getPassingMarks();
            String examDate = subjectDataList.get(i).getExamDate();
            String examTime = subjectDataList.get(i).getExamTime();
            String subjectName = subjectDataList.get(i).getSubjectName();

            if (totalMarks == 0) {
                Toast.makeText(context, context.getResources().getString(R.string.please_enter_total_marks) + " of " + subjectName, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (passingMarks < 0) {
                Toast.makeText(context, context.getResources().getString(R.string.please_enter_passing_marks) + " of " + subjectName, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (passingMarks > totalMarks) {
                Toast.makeText(context, context.getResources().getString(R.string.passingMarksValidation), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (examDate == null || examDate.isEmpty() || examDate.equalsIgnoreCase("")) {
                Toast.makeText(context, context.getResources().getString(R.string.enterExamDate) + " " + subjectName, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (examTime == null || examTime.isEmpty() || examTime.equalsIgnoreCase("")) {
                Toast.makeText(context, context.getResources().getString(R.string.enterExamTime) + " " + subjectName, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    void showDatePicker(final EditText text, int position) {
        // The picker opens on today's date, and ExamDatePickerListener gets the field and the row
        // index.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, new ExamDatePickerListener(this, text, position),
                // Use the current date
                year, month, day);
        mDatePicker.show();

    }

    void showTimePicker(final EditText text, int position) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // The last argument false asks for a 12-hour clock.
        new TimePickerDialog(this, new ExamTimePickerListener(this, text, position), hour, minute, false).show();
    }


    void populateExam(ExamSchedulerDataFromExamIdModel.DataBean bean) {
        if (bean == null) {
            return;
        }

        // A non-zero status locks department, standard, class and subject choices. onClick then
        // routes that exam through the SMS options before submitting.
        if (bean.getStatus() != 0) {
            etSelectDepartment.setEnabled(false);
            etStandards.setEnabled(false);
            etClass.setEnabled(false);
            etSubject.setEnabled(false);
        }

        smsBalance = bean.getSms_balance();

        etExamName.setText(bean.getName());
        etDescription.setText(bean.getDescription());
        etSelectDepartment.setText(bean.getDepartment());
        etSelectDepartment.setTag(bean.getDepartment_id());
        etStandards.setText(bean.getStandard());
        standardIds.add(String.valueOf(bean.getStandard_id()));


        // The class field shows the classroom names joined like the id lists, while classIds takes
        // its ids from classrooms_data.
        String strClassIds = bean.getClassrooms().toString().replace("[", "").replace("]", "");
        strClassIds = AppUtils.formatCommaList(strClassIds);
        etClass.setText(strClassIds);
        classIds.clear();
        for (int i = 0; i < bean.getClassrooms_data().size(); i++) {
            classIds.add(bean.getClassrooms_data().get(i).getClass_id());
        }

        String strSubjects = bean.getSubject_names().toString();
        strSubjects = strSubjects.replace("[", "").replace("]", "");
        strSubjects = AppUtils.formatCommaList(strSubjects);
        etSubject.setText(strSubjects);
        subjectIds.clear();
        subjectDataList.clear();
        originalSubjectDataList.clear();


        // Each model goes into both lists as the same object, so originalSubjectDataList keeps the
        // loaded values by subject id for refreshSubjectEntries to restore.
        for (int i = 0; i < bean.getSubject().size(); i++) {
            SubjectData model = new SubjectData();
            model.setExamTime(bean.getSubject().get(i).getExam_time());
            model.setExamDate(bean.getSubject().get(i).getExam_date());
            model.setSubjectName(bean.getSubject().get(i).getName());
            model.setId(bean.getSubject().get(i).getSubject_id());
            model.setTotalMarks((double) bean.getSubject().get(i).getTotal_marks());
            model.setPassingMarks((double) bean.getSubject().get(i).getRequired_marks());

            subjectDataList.add(model);
            originalSubjectDataList.add(model);

            subjectIds.add(String.valueOf(bean.getSubject().get(i).getSubject_id()));
        }

        refreshSubjectEntries();

    }

    private void showEditConfirmation() {

        // Uses the framework android.app.AlertDialog, unlike the androidx dialogs elsewhere in
        // this class.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(getResources().getString(R.string.edit_exam_confirmation));
        builder.setMessage(getString(R.string.edit_exam_sms_title));
        // Submits first and then dismisses the confirmation.
        builder.setPositiveButton(getResources().getString(R.string.edit), (dialog, id) -> {
            submitExam();
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
