/*
 * Builds audience filters over members stored in Realm, narrowed by department, standard, class
 * and subject, with a role list loaded from the server. onViewCreated runs loadDepartments, which
 * picks the session's department and starts a cascade: setDepartment, then updateStandard, then
 * updateClassList, then updateSubjectList, then applyFilter, then populateAudience. Each drop-down
 * row opens an AlertDialog backed by SelectionAdapter, or RoleFilterAdapter for roles. The adapter
 * keeps its own copy of the selection, and the dialog's OK handler copies it back into the
 * fragment's lists before rerunning part of the cascade. The selected-id lists, selectedDepartment
 * and the single dialog field are shared by every step.
 */
package com.fensaro.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.adapter.RoleFilterAdapter;
import com.fensaro.calenderModule.EventRecord;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.ClassObjects;
import com.fensaro.model.RoleList;
import com.fensaro.model.StandardObject;
import com.fensaro.model.SubjectData;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.DeptRecord;
import app.attendance.model.Department2;
import app.attendance.model.Member;
import app.attendance.model.SectionRecord;
import app.attendance.model.StudentRecord;

import app.storage.prefs.PrefsHelper;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment holding the whole filter state. It acts as click listener for the drop-down rows, whose
 * text and visibility double as state: onClick checks their emptiness and visibility to decide
 * which dialog may open.
 */
public class FilterDataFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FilterDataFragment";

    /**
     * Shared by every dialog: each show*Dialog overwrites it, and the cancel, OK and
     * department-row handlers close whatever dialog is stored here when they run. They therefore
     * act on the most recently shown dialog.
     */
    AlertDialog dialog;

    TextView txtDropDownDepartment, txtDropDownStandard, txtDropDownClass, txtDropDownSubject, txtDropDownRoles, btnClearFilter, btnCloseFilter, txtAudienceData;
    Button btnFilterSubmit;

    /**
     * Every Department2 of the institute, flattened from all DeptRecord results in
     * loadDepartments, and the list shown by the department dialog.
     */
    private List<Department2> departments;
    /**
     * Recreated each time the standard dialog opens; its OK handler reads the selection back from
     * it.
     */
    private SelectionAdapter standardAdapter;
    /**
     * Standard ids kept as strings of each standard's rank label; queries parse them back to int
     * for "standard_id".
     */
    ArrayList<String> selectedStandardIds = new ArrayList<>();

    /**
     * Department that every Realm query runs against. It stays null until loadDepartments finds
     * the session's department or the user taps a department row.
     */
    Department2 selectedDepartment;
    /**
     * Stays null until showClassDialog first builds a dialog; the class OK handler reads the
     * chosen ids from it.
     */
    SelectionAdapter classAdapter = null;
    /**
     * Selected class ids as decimal strings, parsed with Integer.parseInt in every query.
     * updateClassList clears it whenever the department or standard changes.
     */
    List<String> selectedClassIds = new ArrayList<>();
    private SelectionAdapter subjectAdapter;
    /**
     * Selected subject ids as strings. applyFilter skips subject narrowing when the first entry is
     * "Class Wise", and updateSubjectList clears the list each time it runs.
     */
    List<String> selectedSubjectIds = new ArrayList<>();
    /**
     * Scratch list rebuilt on each showClassDialog call; it backs the class adapter, and the OK
     * handler compares the selection size against it.
     */
    List<ClassRoom> classrooms = new ArrayList<>();
    /**
     * Roll numbers of the current audience, each followed by a comma, rebuilt by populateAudience.
     */
    private StringBuilder memberIdsBuilder;

    /**
     * Filled asynchronously by fetchRoles and shown by the role dialog; the list stays empty until
     * a non-empty successful response arrives.
     */
    ArrayList<RoleList.DataBean> roles = new ArrayList<>();
    private RoleFilterAdapter roleAdapter;
    /**
     * Subrole ids as strings, copied from RoleFilterAdapter when the role dialog's OK is pressed.
     */
    private ArrayList<String> selectedRoleIds = new ArrayList<>();

    List<SubjectData> subjects = new ArrayList<>();
    /**
     * Both activity and context are assigned from getActivity() in loadDepartments, so dialogs,
     * toasts and SelectionAdapter depend on that call having run.
     */
    private Activity activity;
    private Context context;
    private Unbinder unbinder;


    /**
     * Audience size from the last populateAudience call, which excludes the signed-in user.
     */
    private int memberCount = 0;
    /**
     * Cleared and refilled in place by populateAudience on every filter run.
     */
    private List<EventRecord> audienceMembers = new ArrayList<>();


    /**
     * Creates the department list up front so that loadDepartments can clear and refill it.
     */
    public FilterDataFragment() {
        departments = new ArrayList<Department2>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the filter layout and keeps the ButterKnife unbinder so that onDestroyView can
     * release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filteration, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * loadDepartments runs first because it assigns context and activity, which fetchRoles and
     * every dialog use. It may also fill the department, standard, class and subject rows before
     * the listeners are attached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadDepartments();

        setClickListeners();

    }

    /**
     * Loads the institute's roles in the background. It returns at once when there is no
     * connectivity, and failures are ignored. A successful response replaces roles only when its
     * data is non-null and non-empty, so earlier roles survive an empty reply. The role dialog
     * shows whatever roles holds when it is opened.
     */
    private void fetchRoles() {

        // context must already be set; loadDepartments assigns it just before calling this method.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        Call<RoleList> callAllRolesList = ApiHelper.getApiInterface().getRoleList(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getUserId(), AppUtils.UserSession.getToken());
        callAllRolesList.enqueue(new Callback<RoleList>() {
            @Override
            public void onResponse(Call<RoleList> call, Response<RoleList> response) {

                if (response.isSuccessful()) {

                    if (response.body().getData() == null) return;
                    if (response.body().getData().size() == 0) return;

                    // The list is replaced in place, so the roles reference handed to
                    // RoleFilterAdapter in showRoleDialog stays the same object.
                    roles.clear();
                    roles.addAll(response.body().getData());

                }

            }

            @Override
            public void onFailure(Call<RoleList> call, Throwable t) {

            }
        });
    }

    /**
     * The five drop-down rows plus the close and submit buttons all route to onClick, which
     * switches on the view id.
     */
    private void setClickListeners() {
        txtDropDownDepartment.setOnClickListener(this);
        txtDropDownStandard.setOnClickListener(this);
        txtDropDownClass.setOnClickListener(this);
        txtDropDownRoles.setOnClickListener(this);
        txtDropDownSubject.setOnClickListener(this);
        btnCloseFilter.setOnClickListener(this);
        btnFilterSubmit.setOnClickListener(this);
    }

    /**
     * Reads the institute's DeptRecords through DatabaseUtils, flattens each record's
     * getSubjects() list into departments, and then selects the department whose id equals the
     * session's department id. Both ids go through Integer.parseInt, which throws
     * NumberFormatException on non-numeric session values. For example, a session department of
     * "7" selects the Department2 with id 7 and starts the cascade from setDepartment.
     */
    private void loadDepartments() {
        context = getActivity();
        activity = getActivity();

        // Runs before the Realm read so that the network request is in flight while the local data
        // loads.
        fetchRoles();
        DatabaseUtils databaseUtils = new DatabaseUtils();

        RealmResults<DeptRecord> departmentResults = databaseUtils.getRecordsByItemId(Integer.parseInt(AppUtils.UserSession.getInstituteId()));

        // Clearing first stops departments from doubling when the view is recreated and this
        // method runs again.
        departments.clear();
        for (int i = 0; i < departmentResults.size(); i++) {
            departments.addAll(departmentResults.get(i).getSubjects());
        }

        // The loop does not break, so if several departments carry the session id, each one runs
        // setDepartment and the last one stays selected. With no match, selectedDepartment stays
        // null and the rows keep their initial state.
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {

                if (departments.get(i).getId() == Integer.parseInt(AppUtils.UserSession.getDepartmentId())) {
                    selectedDepartment = departments.get(i);
                    setDepartment(selectedDepartment);
                }
            }
        }
    }

    /**
     * Collects the classrooms for the chosen standards, or all of the department's classrooms when
     * the standard row is hidden. It removes duplicates, marks which classes can be chosen, and
     * shows a multi-select dialog whose OK handler stores the class ids and refreshes subjects and
     * audience.
     */
    private void showClassDialog() {

        AppUtils.hideKeyboard(activity);
        Department2 currentSelectedDepartment = selectedDepartment;
        classrooms.clear();

        // A hidden standard row takes every classroom of the department. Otherwise one query runs
        // per selected standard, and with none selected the no-data toast is shown.
        if (txtDropDownStandard.getVisibility() != View.VISIBLE) {
            classrooms.addAll(currentSelectedDepartment.getClassRooms());
        }
        for (int i = 0; i < selectedStandardIds.size(); i++) {

            List<ClassRoom> classesByStandard = new ArrayList<>();

            RealmQuery<ClassRoom> mQuery;
            mQuery = currentSelectedDepartment.getClassRooms().where();

            // The standard ids are rank-label strings, so they are parsed back to int to match
            // "standard_id".
            mQuery.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)) );
            RealmResults<ClassRoom> matchingClasses = mQuery.findAll();

            if (matchingClasses != null) {
                classrooms.addAll(matchingClasses);
            }
        }

        // Duplicates collapse only as far as ClassObjects' equals and hashCode treat them as
        // equal. Because HashSet order is unspecified, the dialog's class order may differ from
        // the query order.
        Set<ClassObjects> uniqueClass = new HashSet<>();

        for (int i = 0; i < classrooms.size(); i++) {

            ClassObjects classObject = new ClassObjects();
            classObject.setClassId(classrooms.get(i).getId());
            classObject.setClassName(classrooms.get(i).getName());
            classObject.setSubjects2(classrooms.get(i).getSubjects());

            uniqueClass.add(classObject);
        }

        // classrooms is refilled with new, unmanaged ClassRoom objects. setSelectable below
        // therefore changes only these copies, not the Realm-managed rows.
        classrooms.clear();

        List<ClassObjects> classList = new ArrayList<>(uniqueClass);
        for (int i = 0; i < classList.size(); i++) {

            Log.i(TAG, "openSubjectSelectionDialog: id >> " + classList.get(i).getClassId());
            Log.i(TAG, "openSubjectSelectionDialog: name >> " + classList.get(i).getClassName());

            final ClassRoom cr = new ClassRoom();
            cr.setId(classList.get(i).getClassId());
            cr.setName(classList.get(i).getClassName());
            cr.setSubjects(classList.get(i).getSubjects2());
            classrooms.add(cr);

        }

        // A class is disabled when at least one of its subjects has no member in this department
        // linked to that class and subject. For example, a class with subjects A and B where
        // members are linked only to B gives a count of 0 for A, so its row is shown disabled.
        for(int i = 0 ; i<classrooms.size(); i++)
        {
            if(isClassSelected(classrooms.get(i)))
            {
                classrooms.get(i).setSelectable(false);
            }
            else
            {
                classrooms.get(i).setSelectable(true);
            }
        }


        // With no classrooms for the chosen standards, the no-data toast is shown instead of an
        // empty dialog.
        if (classrooms != null && classrooms.size() > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(v);
            v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> {
                dialog.cancel();
            });
            final TextView tvOK = (TextView) v.findViewById(R.id.tvDialogClassOK);
            tvOK.setVisibility(View.VISIBLE);
            // Matching the full count labels the row with the all-classes string. Otherwise the
            // chosen names are joined in list order, each followed by ", "; ticking 5A and 5C out
            // of 5A, 5B and 5C gives "5A, 5C, ". updateSubjectList then resets subjects and reruns
            // the filter.
            tvOK.setOnClickListener(view -> {

                selectedClassIds.clear();
                // The adapter started from a copy of the fragment's class ids, so cancelling the
                // dialog leaves the fragment's selection unchanged.
                selectedClassIds.addAll(classAdapter.getSelectedClasses());
                if(selectedClassIds.size() == classrooms.size() )
                {
                    txtDropDownClass.setText(getString(R.string.all_classes));
                }
                else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < classrooms.size(); i++) {
                        if(selectedClassIds.contains(String.valueOf(classrooms.get(i).getId()))){
                            stringBuilder.append(classrooms.get(i).getName()+", ");

                        }
                    }
                    txtDropDownClass.setText(stringBuilder.toString());
                }
                updateSubjectList();
                dialog.cancel();
            });

            ListView lv = (ListView) v.findViewById(R.id.lvDialogClass);
            TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogClass);
            tvTitle.setText("Select Class");
            // Type 3 adds a leading "Select All" row, so the list shows classrooms.size() + 1
            // rows.
            classAdapter = new SelectionAdapter(3, classrooms);
            lv.setAdapter(classAdapter);
            CommonUtils.setListViewHeightBasedOnChildren(lv);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        } else {
            NetworkUtil.showNoDataToast(activity);
        }
    }

    /**
     * Shows a plain department list without OK or Cancel. Tapping a row in SelectionAdapter type 1
     * sets the department, runs updateStandard and dismisses the dialog.
     */
    private void showDepartmentDialog() {

        AppUtils.hideKeyboard(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(v);
        builder.setCancelable(true);
        v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        v.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogClass);
        tvTitle.setText(getString(R.string.select_department));
        ListView lv = (ListView) v.findViewById(R.id.lvDialogClass);
        lv.setAdapter(new SelectionAdapter(1, departments));
        CommonUtils.setListViewHeightBasedOnChildren(lv);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the roles currently held in a RoleFilterAdapter; OK copies its ids into
     * selectedRoleIds and relabels the row. Unlike the other dialogs, this OK handler does not
     * rerun the cascade.
     */
    private void showRoleDialog() {

        AppUtils.hideKeyboard(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(v);
        v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        v.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        v.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> {
            dialog.cancel();
        });

        ((TextView) v.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok).toUpperCase());
        v.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {

            selectedRoleIds.clear();
            selectedRoleIds.addAll(roleAdapter.getSelectedIds());
            // Ticking every role shows "All Roles". Otherwise the names whose subrole id is
            // selected are joined in role order, each followed by ", ".
            if(selectedRoleIds.size() == roles.size())
            {
                txtDropDownRoles.setText("All Roles");
            }
            else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < roles.size(); i++) {
                    if(selectedRoleIds.contains(String.valueOf(roles.get(i).getSubrole_id()))){
                        stringBuilder.append(roles.get(i).getName()+", ");

                    }
                }
                txtDropDownRoles.setText(stringBuilder.toString());
            }
            dialog.cancel();
        });
        TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogClass);
        tvTitle.setText(R.string.select_role);
        ListView lv = (ListView) v.findViewById(R.id.lvDialogClass);
        roleAdapter = new RoleFilterAdapter(context, roles);
        lv.setAdapter(roleAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(lv);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }


    /**
     * Builds StandardObject entries, with the rank label as id and the name label as name, only to
     * label the row on OK. The adapter itself receives the department's raw standards list.
     * onClick opens this dialog only after a department name is shown, so selectedDepartment is
     * expected to be set.
     */
    private void showStandardDialog() {

        AppUtils.hideKeyboard(activity);
        List<StandardObject> standardObjects = new ArrayList<>();
        // updateStandard hides the standard row when this list is null or empty, so a click on the
        // row reaches this point only when standards exist.
        RealmList<StudentRecord> schoolStandard = selectedDepartment.getStandards();
        if (schoolStandard != null && schoolStandard.size() > 0) {
            for (int i = 0; i < schoolStandard.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId(schoolStandard.get(i).getRankLabel() + "");
                standardObject.setStandardName(schoolStandard.get(i).getNameLabel());
                standardObjects.add(standardObject);
            }

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(v);
        v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        v.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        v.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> {
            dialog.cancel();
        });
        final TextView tvOK = (TextView) v.findViewById(R.id.tvDialogClassOK);


        tvOK.setText(getString(R.string.ok));
        v.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {

            selectedStandardIds.clear();
            // Standard rows are picked one at a time, so the selection holds at most one rank
            // label. "All Standards" therefore appears only when the department has exactly one
            // standard and it is ticked, since 1 equals 1.
            selectedStandardIds.addAll(standardAdapter.getSelectedStandards());
            if(selectedStandardIds.size() == standardObjects.size()){
                txtDropDownStandard.setText("All Standards");
            }else {

                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < standardObjects.size(); i++) {
                    if(selectedStandardIds.contains(standardObjects.get(i).getStandardId())) {
                        stringBuilder.append(standardObjects.get(i).getStandardName() + ", ");
                    }
                }
                txtDropDownStandard.setText(stringBuilder.toString());
            }

            // Rerunning the class step clears any classes chosen under the previous standard.
            updateClassList(selectedDepartment);
            dialog.cancel();
        });

        TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogClass);
        tvTitle.setText(R.string.selectStandard);
        ListView lv = (ListView) v.findViewById(R.id.lvDialogClass);

        standardAdapter = new SelectionAdapter(2, schoolStandard);
        lv.setAdapter(standardAdapter);

        CommonUtils.setListViewHeightBasedOnChildren(lv);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows or hides the standard row according to whether the department has standards, and
     * resets its text and tag. It then continues the cascade with updateClassList. A hidden row
     * also makes showClassDialog take every classroom, and makes applyFilter match subjects
     * through "classrooms.subjects" instead of "classrooms.subjects2".
     */
    private void updateStandard(Department2 department) {

        if (department != null) {

            RealmList<StudentRecord> schoolStandardList = department.getStandards();

            if (schoolStandardList == null || schoolStandardList.size() == 0) {
                Log.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                txtDropDownStandard.setVisibility(View.GONE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            } else {
                txtDropDownClass.setHint(getString(R.string.select_class));

                txtDropDownStandard.setVisibility(View.VISIBLE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            }

            updateClassList(department);

        }
    }

    /**
     * Returns true as soon as one of the class's subjects has a member count of zero, and false
     * when every subject has at least one member. A class with no subjects also returns false.
     * showClassDialog uses true to disable the row.
     */
    private boolean isClassSelected(ClassRoom classroom){

        RealmList<SectionRecord> subjectList = classroom.getSubjects();

        for(int i = 0; i<subjectList.size(); i++){
            int count = countClassSubject(classroom.getId(),subjectList.get(i).getIdLabel());

            if(count == 0){
                return true;
            }
        }

        return false;
    }

    /**
     * Stores the department id as the row's tag; SelectionAdapter type 1 reads it back as an int
     * to highlight the current department. A null department hides the row instead.
     */
    private void setDepartment(Department2 department) {
        if (department != null) {
            txtDropDownDepartment.setText(department.getDepartmentName());
            txtDropDownDepartment.setTag(department.getId());
            updateStandard(department);
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the selected department's members that have a classroom with this class id and a
     * subjects2 entry with this subject id. It returns 0 when no department is selected.
     */
    private int countClassSubject(int classId,int subjectId) {

        int userCount = 0;

        Department2 currentDepartment = selectedDepartment;


        if (currentDepartment != null) {

            RealmQuery<Member> mQuery = currentDepartment.getMembers().where();
            mQuery.equalTo("classrooms.class_id", classId);
            mQuery.equalTo("classrooms.subjects2.subject_id", subjectId);
            userCount = mQuery.findAll().size();
        }
        return userCount;
    }


    /**
     * Clears the class selection, updates the class row's label and hands on to updateSubjectList,
     * which reruns the filter.
     */
    private void updateClassList(Department2 currentDepartment) {
        if (departments != null) {

            selectedClassIds.clear();


            RealmList<ClassRoom> classrooms = new RealmList<>();
            RealmList<ClassRoom> filteredSubjects = new RealmList<>();

            for(int i = 0;i<selectedStandardIds.size();i++) {

                RealmQuery<ClassRoom> mQuery = currentDepartment.getClassRooms().where();
                mQuery.equalTo("standard_id",  Integer.parseInt(selectedStandardIds.get(i)) );

                RealmQuery<ClassRoom> classQuery = mQuery.findAll().where();
                classQuery.equalTo("class_id", 0);
                RealmResults<ClassRoom> classRoomList = classQuery.findAll();
                classrooms.addAll(classRoomList);

            }


            // filter class based on standard id
            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < classrooms.size(); i++) {
                    if (selectedStandardIds.contains(classrooms.get(i).getStandardId()+"")) {
                        filteredSubjects.add(classrooms.get(i));
                    }
                }
                classrooms.clear();
                classrooms.addAll(filteredSubjects);
            }

            // The class selection was emptied at the start of this method and nothing refills it
            // before this point, so the class label is set to an empty string here.
            if (selectedClassIds.size() > 0) {
                txtDropDownClass.setText(getString(R.string.all_classes));
            }else {
                txtDropDownClass.setText("");
            }

            updateSubjectList();
        }
    }

    /**
     * Runs only when a department is selected. It builds a Realm query over that department's
     * members that ORs the selected class ids, optionally narrows the result to the selected
     * subjects, and passes the matches, sorted by role_id, to populateAudience. With no class
     * selected, the audience text is cleared and audienceMembers is left as it was.
     */
    final void applyFilter(){

        if(selectedDepartment != null) {

            RealmQuery<Member> mQuery = selectedDepartment.getMembers().where();
            // multiple class id filter

            if (selectedClassIds.size() > 0) {

                // Every id except the last is followed by or(), so the chain ends on a condition.
                // Class ids ["3","8","9"] give class_id == 3 OR class_id == 8 OR class_id == 9.
                for(int i = 0 ; i<selectedClassIds.size()-1; i++) {
                    mQuery.equalTo("classrooms.class_id", Integer.parseInt(selectedClassIds.get(i)));
                    mQuery.or();
                }

                mQuery.equalTo("classrooms.class_id", Integer.parseInt(selectedClassIds.get(selectedClassIds.size()-1)));

                if (selectedSubjectIds.size() > 0 && !selectedSubjectIds.get(0).equals("Class Wise")) {

                    // narrow the class matches down to the selected subjects
                    mQuery = mQuery.findAll().where();
                    for(int i = 0 ; i<selectedSubjectIds.size()-1; i++) {

                        if(txtDropDownStandard.getVisibility()==View.VISIBLE) {
                            mQuery.equalTo("classrooms.subjects2.subject_id", Integer.parseInt(selectedSubjectIds.get(i)));
                            mQuery.or();
                        }else {
                            mQuery.equalTo("classrooms.subjects.subject_id", Integer.parseInt(selectedSubjectIds.get(i)));
                            mQuery.or();
                        }
                    }

                    // The visible standard row selects the "subjects2" link and the hidden row
                    // selects "subjects". For example, subject ids ["21","30"] give subject_id ==
                    // 21 OR subject_id == 30 on that link.
                    if(txtDropDownStandard.getVisibility()==View.VISIBLE) {
                        mQuery.equalTo("classrooms.subjects2.subject_id", Integer.parseInt(selectedSubjectIds.get(selectedSubjectIds.size()-1)));
                    }else {
                        mQuery.equalTo("classrooms.subjects.subject_id", Integer.parseInt(selectedSubjectIds.get(selectedSubjectIds.size()-1)));
                    }
                }

                populateAudience(mQuery.findAllSorted("role_id"));
            } else {
                txtAudienceData.setText("");
            }
        }

    }

    /**
     * Each row checks that the rows before it are filled: standard needs a department, class also
     * needs the standard when that row is visible, and subject also needs the class when that row
     * is visible. Close and submit both cast the host to SearchUserProfileActivity, so any other
     * host activity throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.txtDropDownDepartment:
                showDepartmentDialog();
                break;
            case R.id.txtDropDownRoles:
                showRoleDialog();
                break;
            case R.id.txtDropDownStandard:
                if (txtDropDownDepartment.getText().length() == 0) {
                    Toast.makeText(context, "Please select Department first", Toast.LENGTH_SHORT).show();
                } else {
                    showStandardDialog();
                }
                break;

            case R.id.txtDropDownClass:

                AppUtils.hideKeyboard(activity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select department", Toast.LENGTH_SHORT).show();
                }else if (txtDropDownStandard.getVisibility()==View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    showClassDialog();
                }
                break;

            case R.id.txtDropDownSubject:

                AppUtils.hideKeyboard(activity);
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select department", Toast.LENGTH_SHORT).show();
                }else if (txtDropDownStandard.getVisibility()==View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownClass.getVisibility()==View.VISIBLE &&txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(context, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    showSubjectDialog();
                }

                break;

            case R.id.btnCloseFilter:
                ((SearchUserProfileActivity) getActivity()).initContexts();

                break;
            case R.id.btnFilterSubmit:
                ((SearchUserProfileActivity) getActivity()).initContexts();
                break;


        }
    }

    /**
     * Clears the subject selection and queries the department's classrooms that match the selected
     * class ids. It gathers their subjects to decide whether the subject row shows, and calls
     * applyFilter only when at least one classroom matched.
     */
    private void updateSubjectList() {

        selectedSubjectIds.clear();

        Log.e(TAG, "updateSubjectList currentSelectedDepartment: "+selectedDepartment.toString() );
        if (selectedDepartment != null) {

            RealmQuery<ClassRoom> mQuery;
            mQuery = selectedDepartment.getClassRooms().where();
            Log.e(TAG, "updateSubjectList mQuery: " + mQuery.toString());

            // With no class selected, the query has no conditions, so every classroom of the
            // department counts.
            if (selectedClassIds.size() > 0) {
                for(int i = 0 ; i<selectedClassIds.size()-1; i++) {
                    mQuery.equalTo("class_id", Integer.parseInt(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.parseInt(selectedClassIds.get(selectedClassIds.size()-1)));
            }

            Log.e(TAG, "updateSubjectList: "+mQuery.toString() );

            RealmResults<ClassRoom> matchingClasses = mQuery.findAll();
            List<SectionRecord> sectionRecords = new ArrayList<>();
            // When no classroom matches, the subject row and the audience are left unchanged.
            if (matchingClasses != null && matchingClasses.size() > 0) {
                for (ClassRoom cr : matchingClasses) {
                    sectionRecords.addAll(cr.getSubjects());
                }

                if(sectionRecords.size() > 0 && selectedSubjectIds.size() == sectionRecords.size())
                {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("All Subjects");
                }
                else if(sectionRecords.size() == 0){
                    // Classes without any subjects hide the subject row, and onClick then stops
                    // requiring a subject.
                    txtDropDownSubject.setVisibility(View.GONE);
                }
                else {

                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("");
                    txtDropDownSubject.setHint(getString(R.string.select_subject));
                }

                // Because the subject selection was just cleared, this run filters by class only.
                applyFilter();
            }

        }
        else
            txtDropDownSubject.setVisibility(View.GONE);
    }

    /**
     * Collects the distinct subjects of the selected classes and shows them in a multi-select
     * dialog with an "All Subjects" row. OK copies the ticked ids, relabels the row and reruns
     * applyFilter.
     */
    private void showSubjectDialog() {

        AppUtils.hideKeyboard(activity);
        Department2 currentSelectedDepartment = selectedDepartment;


        if (currentSelectedDepartment != null){


            RealmQuery<ClassRoom> mQuery;
            mQuery = currentSelectedDepartment.getClassRooms().where();

            // Every id is followed by or(), and the first id is then repeated to end the chain.
            // The query therefore matches the same classes as an OR of all the selected ids.
            if (selectedClassIds.size() > 0) {
                for(int i = 0 ; i<selectedClassIds.size(); i++) {
                    mQuery.equalTo("class_id", Integer.parseInt(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.parseInt(selectedClassIds.get(0)));
            }

            RealmResults<ClassRoom> matchingClasses = mQuery.findAll();
            List<SectionRecord> sectionRecords = new ArrayList<>();
            if (matchingClasses != null) {
                for (ClassRoom cr : matchingClasses) {
                    sectionRecords.addAll(cr.getSubjects());
                }
            }

            // Duplicates collapse only as far as SubjectData's equals and hashCode say so, and the
            // set's iteration order decides the dialog order.
            Set<SubjectData> uniqueSubjects = new HashSet<>();

            for (int i = 0; i < sectionRecords.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(sectionRecords.get(i).getIdLabel());
                subjectData.setSubjectName(sectionRecords.get(i).getTitleLabel());
                uniqueSubjects.add(subjectData);
            }

            // The same list is cleared and refilled with unmanaged SectionRecord copies. The OK
            // lambda captures this list, so its "All Subjects" check compares against the
            // deduplicated count.
            sectionRecords.clear();
            List<SubjectData> subjects = new ArrayList<>(uniqueSubjects);

            for (int i = 0; i < subjects.size(); i++) {

                Log.i(TAG, "openSubjectSelectionDialog: id >> " + subjects.get(i).getId());
                Log.i(TAG, "openSubjectSelectionDialog: name >> " + subjects.get(i).getSubjectName());
                final SectionRecord sectionRecord = new SectionRecord();
                sectionRecord.setIdLabel(subjects.get(i).getId());
                sectionRecord.setTitleLabel(subjects.get(i).getSubjectName());
                sectionRecords.add(sectionRecord);
            }

            if(sectionRecords.size() == 0) {
                Toast.makeText(context, "No subjects found", Toast.LENGTH_SHORT).show();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View v = LayoutInflater.from(activity).inflate(R.layout.dialog_select_class, null, false);
                builder.setView(v);
                v.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
                v.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> {
                    dialog.cancel();
                });
                final TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogClass);
                tvTitle.setHint(getString(R.string.select_subject));
                v.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
                v.findViewById(R.id.tvDialogClassOK).setOnClickListener((View.OnClickListener) view -> {

                    selectedSubjectIds.clear();
                    selectedSubjectIds.addAll(subjectAdapter.getSelectedSubjects());

                    // For example, with four distinct subjects, ticking all four shows "All
                    // Subjects". Ticking two shows their titles in dialog order, each followed by
                    // ", ".
                    if (selectedSubjectIds.size() == sectionRecords.size()) {
                        txtDropDownSubject.setText("All Subjects");
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < sectionRecords.size(); i++) {
                            if(selectedSubjectIds.contains(String.valueOf(sectionRecords.get(i).getIdLabel()))){
                                stringBuilder.append(sectionRecords.get(i).getTitleLabel()+", ");
                            }

                        }
                        txtDropDownSubject.setText(stringBuilder.toString());
                    }

                    applyFilter();
                    dialog.cancel();

                });
                ListView lvDialogSubjects = (ListView) v.findViewById(R.id.lvDialogClass);
                ((TextView) v.findViewById(R.id.tvDialogClass)).setText("Select Subject");
                subjectAdapter = new SelectionAdapter(4, sectionRecords);
                lvDialogSubjects.setAdapter(subjectAdapter);
                CommonUtils.setListViewHeightBasedOnChildren(lvDialogSubjects);
                builder.setCancelable(true);
                dialog = builder.create();
                dialog.show();
            }

        }
    }

    /**
     * Replaces the list that populateAudience clears and refills, so a list passed in here is
     * emptied on the next filter run.
     */
    public void setAudienceMembers(List<EventRecord> audienceMembers) {
        this.audienceMembers = audienceMembers;
    }

    /**
     * Walks the members in role_id order. Each member other than the signed-in user adds one to
     * the count and its roll number to memberIdsBuilder, and becomes an EventRecord. In that
     * record the description holds the user name, the date holds the roll number as text, the
     * timestamps are stored as strings and allDay is set to true. Five matches that include the
     * signed-in user show "4 Member Selected 0, Parent Selected".
     */
    private void populateAudience(RealmResults<Member> members) {
        audienceMembers.clear();
        int parentCount = 0;

        // A fresh builder per run drops the previous ids; two members with roll numbers 101 and
        // 102 give "101,102,".
        memberIdsBuilder = new StringBuilder();
        for (Member m : members) {

            // skip the signed-in user
            if (PrefsHelper.getString("user_name","0").equals(m.getUserName()))
                continue;

            parentCount++;
            memberIdsBuilder.append(m.getRollNumber() + ",");

            EventRecord eventRecord = new EventRecord();
            eventRecord.setDescription(m.getUserName());
            eventRecord.setRemark(m.getRemark());
            eventRecord.setNote(m.getNote());
            eventRecord.setCount(m.getCount());
            eventRecord.setTime(m.getTime());
            eventRecord.setDate(m.getRollNumber() + "");
            eventRecord.setCreatedAt(m.getCreatedAt() + "");
            eventRecord.setUpdatedAt(m.getUpdatedAt() + "");
            eventRecord.setEndDate(m.getEndDate());
            eventRecord.setAllDay(true);
            audienceMembers.add(eventRecord);
            setAudienceMembers(audienceMembers);
        }

        memberCount = parentCount;
        Log.i(TAG, "setAudienceList: totalMemberCount >> " + memberCount);
        txtAudienceData.setText(parentCount + " Member Selected " + 0 + ", Parent Selected");
        txtAudienceData.setEnabled(true);
    }

    /**
     * One adapter for four list kinds, chosen by type code. Type 1 lists departments, where a tap
     * picks one and closes the dialog. Type 2 lists standards with single-choice checkboxes. Types
     * 3 and 4 list classes and subjects with multi-select checkboxes and a select-all row at
     * position 0. The adapter edits its own selection lists, and the fragment reads them through
     * the getters on OK.
     */
    public class SelectionAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;

        private int type;
        private List<Department2> departments = new ArrayList<>();
        private List<StudentRecord> standards = new ArrayList<>();
        private List<SectionRecord> subjects = new ArrayList<>();
        private List<ClassRoom> classes = new ArrayList<>();

        /**
         * These names shadow the fragment's own selection lists; inside the adapter the fragment's
         * lists are reached only through FilterDataFragment.this.
         */
        private List<String> selectedClassIds = new ArrayList<>();
        private List<String> selectedSubjectIds = new ArrayList<>();
        private List<String> selectedStandardIds = new ArrayList<>();


        /**
         * The casts are unchecked, so a list that does not match the type code fails only later,
         * when an element is read. Each selection starts as a copy of the fragment's current ids,
         * so ticks stay local until OK. The inflater comes from the fragment's activity field,
         * which must already be set.
         */
        public SelectionAdapter(int type, List<?> list) {
            this.type = type;
            if (this.type == 1)
                departments = (List<Department2>) list;
            else if (this.type == 2) {

                standards = (List<StudentRecord>) list;

                selectedStandardIds = new ArrayList<>();
                selectedStandardIds.addAll(FilterDataFragment.this.selectedStandardIds);

            } else if (this.type == 3) {
                classes = (List<ClassRoom>) list;

                this.selectedClassIds.addAll(FilterDataFragment.this.selectedClassIds);
            } else if (this.type == 4) {
                subjects = (List<SectionRecord>) list;


                this.selectedSubjectIds.addAll(FilterDataFragment.this.selectedSubjectIds);
            }
            // Obtained once per adapter and reused by getView to inflate row layouts.
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Types 3 and 4 count one extra row for select-all, and row n at or above 1 shows element
         * n - 1; three classes give four rows.
         */
        @Override
        public int getCount() {
            int counts = 0;
            if (type == 1) {
                counts = departments.size();
            } else if (type == 2) {
                counts = standards.size();
            } else if (type == 3)
                counts = classes.size() + 1;
            else if (type == 4) {

                counts = subjects.size() + 1;
            }
            return counts;
        }

        @Override
        public Object getItem(int position) {
            Object o = null;
            if (type == 1) {
                o = departments.get(position);
            } else if (type == 2) {
                o = standards.get(position);
            } else if (type == 3)
                o = classes.get(position);
            else if (type == 4) {
                o = subjects.get(position);
            }
            return o;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled row when one is given. Each bind resets the text view, the checkbox
         * and the checked state, so a recycled row does not show the previous row's choice.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null)
                view = inflater.inflate(R.layout.element_select_class, parent, false);

            final TextView tvClassName = (TextView) view.findViewById(R.id.tvElementFacultyName);
            tvClassName.setVisibility(View.VISIBLE);
            final CheckBox cbClassName = (CheckBox) view.findViewById(R.id.cbElementClassName);
            cbClassName.setVisibility(View.GONE);
            if (type == 1) {

                // The department tag holds an Integer, or null before any department is set.
                if(txtDropDownDepartment.getTag() != null && departments.get(position).getId() == (int)txtDropDownDepartment.getTag()) {
                    tvClassName.setTextColor(activity.getResources().getColor(R.color.primary));
                }
                tvClassName.setText(departments.get(position).getDepartmentName());
                // Picking a department writes its name and id to the row, makes it the selected
                // department and reruns updateStandard, which resets standards, classes and
                // subjects below it.
                view.setOnClickListener(v -> {
                    txtDropDownDepartment.setText(departments.get(position).getDepartmentName());
                    txtDropDownDepartment.setTag(departments.get(position).getId());
                    selectedDepartment = departments.get(position);
                    updateStandard(selectedDepartment);
                    dialog.dismiss();
                });

            } else if (type == 2) {
                cbClassName.setVisibility(View.VISIBLE);
                tvClassName.setText(standards.get(position).getNameLabel());
                // Tapping the checkbox forwards to the text view, so both parts of the row share
                // one toggle handler.
                cbClassName.setOnClickListener(v -> tvClassName.performClick());
                tvClassName.setOnClickListener(v -> {
                    // Clearing before adding keeps a single standard selected;
                    // notifyDataSetChanged redraws every row's tick.
                    selectedStandardIds.clear();
                    selectedStandardIds.add("" + standards.get(position).getRankLabel());
                    notifyDataSetChanged();
                });
                if (selectedStandardIds.contains("" + standards.get(position).getRankLabel()))
                    cbClassName.setChecked(true);
                else
                    cbClassName.setChecked(false);
            } else if (type == 3) {
                cbClassName.setVisibility(View.VISIBLE);
                if (position == 0) {
                    tvClassName.setText("Select All");
                } else {

                    tvClassName.setText(classes.get(position -1).getName());
                    // Rows that showClassDialog marked as not selectable are drawn disabled,
                    // because one of that class's subjects has no members.
                    if (!classes.get(position -1).isSelectable()) {
                        cbClassName.setEnabled(false);
                        tvClassName.setEnabled(false);
                    }
                }
                cbClassName.setOnClickListener(v -> tvClassName.performClick());

                tvClassName.setOnClickListener(v -> {
                    // Row 0 fills the selection with every class unless every class is already
                    // selected, and empties it otherwise.
                    if (position == 0) {
                        // For example, with three classes and two ticked, the counts differ, so
                        // all three are selected; tapping again finds 3 equal to 3 and clears the
                        // selection.
                        boolean selectAll = selectedClassIds.size() != classes.size();
                        selectedClassIds.clear();
                        if (selectAll) {
                            for (int i = 0; i < classes.size(); i++) {
                                selectedClassIds.add("" + classes.get(i).getId());
                            }
                        }
                        notifyDataSetChanged();

                    } else {
                        // Ids are compared as strings, so removing by the same "" + id string
                        // drops the matching entry.
                        if (selectedClassIds.contains("" + classes.get(position -1).getId())) {
                            selectedClassIds.remove("" + classes.get(position - 1).getId());

                        } else
                            selectedClassIds.add("" + classes.get(position -1).getId());
                        notifyDataSetChanged();
                    }


                });
                // Row 0 is ticked only when the selection size equals the number of classes.
                if (position == 0) {
                    if (selectedClassIds.size() == classes.size())
                        cbClassName.setChecked(true);
                    else if (selectedClassIds.size() < classes.size())
                        cbClassName.setChecked(false);
                }
                else
                if (selectedClassIds.contains("" + classes.get(position - 1).getId()))
                    cbClassName.setChecked(true);
                else
                    cbClassName.setChecked(false);

            } else if (type == 4) {
                cbClassName.setVisibility(View.VISIBLE);
                if (position == 0)
                    tvClassName.setText("All Subjects");
                else
                    tvClassName.setText(subjects.get(position -1).getTitleLabel());

                cbClassName.setOnClickListener(v -> tvClassName.performClick());

                tvClassName.setOnClickListener(v -> {
                    if (position == 0) {

                        // Same rule as the class list: for example, with four subjects and one
                        // ticked, a tap on row 0 selects all four, and a second tap clears them.
                        boolean selectAll = selectedSubjectIds.size() != subjects.size();
                        selectedSubjectIds.clear();
                        if (selectAll) {
                            for (int i = 0; i < subjects.size(); i++) {
                                selectedSubjectIds.add("" + subjects.get(i).getIdLabel());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Toggles only the tapped subject's id string.
                        if (selectedSubjectIds.contains("" + subjects.get(position -1).getIdLabel()))
                            selectedSubjectIds.remove("" + subjects.get(position -1).getIdLabel());
                        else
                            selectedSubjectIds.add("" + subjects.get(position -1).getIdLabel());

                        notifyDataSetChanged();
                    }

                });

                if (position == 0) {

                    // Row 0 is ticked only when every subject is selected.
                    if (selectedSubjectIds.size() == subjects.size())
                        cbClassName.setChecked(true);
                    else if (selectedSubjectIds.size() < subjects.size())
                        cbClassName.setChecked(false);
                }
                else
                if (selectedSubjectIds.contains("" + subjects.get(position -1).getIdLabel()))
                    cbClassName.setChecked(true);
                else
                    cbClassName.setChecked(false);
            }
            return view;
        }

        /**
         * The getters return the adapter's live lists. The OK handlers copy them with addAll, so
         * later ticks in a reused adapter do not reach the fragment's lists.
         */
        public List<String> getSelectedStandards() {

            return selectedStandardIds;
        }

        public List<String> getSelectedSubjects() {

            return selectedSubjectIds;
        }

        public List<String> getSelectedClasses() {

            return selectedClassIds;
        }

    }
}
