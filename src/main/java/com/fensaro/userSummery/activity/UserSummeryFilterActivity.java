/*
 * Lets the user pick a department and a role, lists the classes that match, and opens
 * UserSummeryDetailsActivity for a tapped class. onCreate binds views, fills the drop-down from
 * locally stored departments, builds the class list and role selector, then asks the server for
 * departments. Their arrival fills the spinner and sends the first class request. Each spinner
 * pick or accepted role click sends a new class request with departmentId and selectedRoleStatus;
 * only the latest request's answer refreshes the list and the class, student or member totals. A
 * dialog of the local departments changes the drop-down text.
 */
package com.fensaro.userSummery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.model.DeptRecord;
import app.attendance.model.Department2;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.holidayCalendarModule.adapters.GenericListAdapter;
import com.fensaro.model.ClassDepartmentModel;
import com.fensaro.model.ClassroomListing;
import com.fensaro.model.GenericAPIResponse;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userSummery.adapter.ClassroomListingAdapter;
import com.school365.csi.R;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSummeryFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields from here down are filled by UserSummeryFilterActivity_ViewBinding during
     * ButterKnife.bind in onCreate and are null before that.
     */
    LinearLayout llSelectRoleJobContainer;

    RecyclerView rvSelectRoles;

    TextView txtDropDownDepartment;

    RecyclerView recyclerViewClassList;

    LinearLayout linearStudentSearchContainer;

    MaterialSpinner spDepartmentName;

    TextView txtTotalCountsofStudent;

    TextView txtTotalCountsofClass;

    TextView txtTotalCountsofRole;

    TextView txtTotalCountsofMembers;

    LinearLayout llStudentCounts;

    LinearLayout llMemberCounts;

    /**
     * Its row binder reads selectedRoleStatus, so notifyDataSetChanged repaints which role is
     * highlighted.
     */
    private GenericListAdapter roleAdapter;

    /**
     * Refilled through clearList and addList with each accepted class list.
     */
    ClassroomListingAdapter classAdapter;

    /**
     * Departments read from realm for the current institute; they feed the drop-down and its
     * dialog, not the spinner.
     */
    private List<Department2> departments = new ArrayList<>();
    /**
     * Replaced by each accepted response; its size and student counts give the totals.
     */
    ArrayList<ClassroomListing.DataBean> classList = new ArrayList<>();
    /**
     * Server departments in spinner order, so a spinner position or selectedPosition indexes it
     * directly.
     */
    List<ClassDepartmentModel.DataBean> departmentList = new ArrayList<>();


    /**
     * The department dialog last shown, kept so its rows can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Set only from the department spinner, starting with its first department. Until departments
     * load it stays 0, and class requests send "0".
     */
    int departmentId;
    /** The latest class list request; an answer to an earlier one is left unshown. */
    private Call<ClassroomListing> classListCall;
    int classCount;

    /**
     * Role code, 1 for students or 2 for staff members; set to 1 when the role list is built and
     * changed only by an accepted role click.
     */
    int selectedRoleStatus;

    /**
     * Index in departmentList of the spinner's last pick; 0 before any pick.
     */
    int selectedPosition = 0;
    private Department2 selectedDepartment;
    private int selectedState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_summery_filter);
        // Binding must come first because setupViews sets listeners and adapters on the bound
        // views.
        ButterKnife.bind(this);
        // setupViews fixes selectedRoleStatus at 1 before loadDepartments, whose response sends
        // the first class request with that role.
        setupViews();
        loadDepartments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the item still goes on to the base handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Current role code, 1 or 2.
     */
    public int getSelectedRoleStatus() {
        return selectedRoleStatus;
    }

    /**
     * Loads the departments of the current institute from realm
     */
    private void loadLocalDepartments() {
        // The session's institute id is parsed as an int, so it must be numeric or this throws
        // NumberFormatException.
        RealmResults<DeptRecord> result = new DatabaseUtils().getRecordsByItemId(Integer.parseInt(AppUtils.UserSession.
                getInstituteId()));
        // Each record's getSubjects entries are appended in order; the list is added to, not
        // replaced.
        for (int i = 0; i < result.size(); i++) {
            departments.addAll(result.get(i).getSubjects());
        }
    }


    private void loadDepartments() {
        // With no network reported by updateViewOnNetworkChange, no request is sent, so the
        // spinner stays empty and no class list loads.
        if (!CommonUtils.updateViewOnNetworkChange(context)) {
            return;
        }
        showProgress();

        // Scoped by the session's institute, year, user type, srid, department and institute user
        // id.
        Call<ClassDepartmentModel> request = ApiHelper.getApiInterface().getDepartments(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(), AppUtils.UserSession.getUserType(), AppUtils.UserSession.getSrid(), AppUtils.UserSession.getDepartmentId(), AppUtils.UserSession.getInstituteUserId());
        request.enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                // Progress is dismissed before the body is checked, so a null body just ends
                // loading with nothing shown.
                dismissProgress();
                ClassDepartmentModel responseBean = response.body();
                if (null == responseBean) {
                    return;
                }
                // Any status but 0 shows the server message and leaves the spinner as it was.
                if (responseBean.getStatus() == 0) {
                    // Spinner indices below map straight into this list.
                    departmentList = responseBean.getData();
                    setupDepartmentSpinner();


                } else {
                    AppUtils.showToast(responseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                dismissProgress();
                AppUtils.handleApiFailure(t);
            }
        });
    }


    final void setupDepartmentSpinner() {
        // Labels follow departmentList order, which keeps spinner positions and list indices the
        // same.
        List<String> stringList = new ArrayList<>();
        for (ClassDepartmentModel.DataBean dpr : departmentList) {
            stringList.add(dpr.getName());
        }
        spDepartmentName.setItems(stringList);
        spDepartmentName.setSelectedIndex(0);
        // The listener is attached after index 0 is selected, so the first request is sent by the
        // check below rather than by this listener.
        spDepartmentName.setOnItemSelectedListener(new com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                // Stores the picked department's id and position, then reloads classes for the
                // current role.
                departmentId = departmentList.get(position).getId();
                selectedPosition = position;

                loadClassList(selectedRoleStatus);
            }
        });
        // An empty list sends no class request and leaves the spinner with no items.
        if (!departmentList.isEmpty()) {
            departmentId = departmentList.get(0).getId();
            loadClassList(selectedRoleStatus);
        }
        spDepartmentName.setOnNothingSelectedListener(new com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {

            }
        });
    }

    private void setupRoleSelector() {
        // Two fixed roles, students with code 1 and staff members with code 2, with
        // GenericAPIResponse's status and msg carrying the code and the label.
        List<GenericAPIResponse> list = new ArrayList<>();
        GenericAPIResponse studentRole = new GenericAPIResponse(1, getResources().getString(R.string.Student));
        list.add(studentRole);
        GenericAPIResponse staffRole = new GenericAPIResponse(2, getResources().getString(R.string.Staff_Members));
        list.add(staffRole);
        // Students are selected first, before any class request can be sent.
        selectedRoleStatus = list.get(0).getStatus();
        // Runs per row on each notifyDataSetChanged: the row whose code equals selectedRoleStatus
        // gets primaryBlue at full opacity with its marker shown, the other grey_60 at 0.54 alpha
        // with the marker hidden.
        roleAdapter = new GenericListAdapter<>(context, list, (holder, role, position) -> {
            if (selectedRoleStatus == role.getStatus()) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                holder.nameText.setAlpha(1);
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.grey_60));
                holder.nameText.setAlpha(0.54f);
                holder.selectedView.setVisibility(View.INVISIBLE);
            }
            holder.nameText.setText(role.getMsg());
            // The click listener sits on the label text and is set again on each bind.
            holder.nameText.setOnClickListener(view -> {
                    // Choosing staff depends on the current institute's otherMemberAccess; any
                    // value but 1 keeps the current role and list.
                    if (role.getStatus() == 2) {

                        // Staff members are only listed when the institute allows it
                        if (new DatabaseUtils().getCurrentInstitute().getOtherMemberAccess() == 1) {
                            selectedRoleStatus = role.getStatus();
                            roleAdapter.notifyDataSetChanged();
                            loadClassList(selectedRoleStatus);
                        } else {
                            AppUtils.showToast(getString(R.string.otherMemberMessageFailure));
                        }
                    } else {
                        // Students need no check; each accepted click repaints the rows and
                        // reloads classes, even when the same role is clicked again.
                        selectedRoleStatus = role.getStatus();
                        roleAdapter.notifyDataSetChanged();
                        loadClassList(selectedRoleStatus);
                    }
            });
        });
        rvSelectRoles.setAdapter(roleAdapter);
        rvSelectRoles.setItemAnimator(new DefaultItemAnimator());
        rvSelectRoles.setNestedScrollingEnabled(false);
    }

    private void setupViews() {
        // Handled by this activity's onClick, which opens the department dialog.
        txtDropDownDepartment.setOnClickListener(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.userSummery));
        }

        // Local departments load first so the drop-down can show the user's own department.
        loadLocalDepartments();
        if (departments != null && departments.size() > 0) {
            for (int i = 0; i < departments.size(); i++) {
                // The session's department id must be numeric; if several departments match, the
                // last one is shown, and with no match the drop-down keeps its layout text and
                // stays visible.
                if (departments.get(i).getId() == Integer.parseInt(AppUtils.UserSession.getDepartmentId())) {
                    selectedDepartment = departments.get(i);
                    selectDepartment(selectedDepartment);
                }
            }

        }

        // All extras are sent as strings: the class id, the role code, and the name of the
        // spinner's department.
        classAdapter = new ClassroomListingAdapter(context, activity, classList, classid -> {
            // e.g. class 12 tapped with the staff role and the spinner on its first department
            // sends id "12", listType "2" and that department's name.
            Intent intent = new Intent(context, UserSummeryDetailsActivity.class);
            intent.putExtra("id", "" + classid);
            intent.putExtra("listType", "" + selectedRoleStatus);
            // When selectedPosition is past the end of departmentList, as before departments load,
            // the drop-down's text is sent instead.
            intent.putExtra("departmentName", "" + (selectedPosition < departmentList.size() ? departmentList.get(selectedPosition).getName() : txtDropDownDepartment.getText()));
            context.startActivity(intent);

        });
        recyclerViewClassList.setAdapter(classAdapter);
        recyclerViewClassList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewClassList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewClassList.setNestedScrollingEnabled(false);

        // Runs last, after the class adapter exists.
        setupRoleSelector();
    }

    /**
     * Reuses the class selection dialog layout with its cancel and OK buttons hidden, so a row tap
     * or cancelling the dialog are the only ways out.
     */
    private void showDepartmentDialog() {
        AppUtils.hideKeyboard(activity);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(dialog_view);
        builder.setCancelable(true);

        dialog_view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        dialog_view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) dialog_view.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView listView = dialog_view.findViewById(R.id.lvDialogClass);
        // Mode 1 makes the adapter show the local departments.
        DepartmentListAdapter departmentListAdapter = new DepartmentListAdapter(1, departments);
        listView.setAdapter(departmentListAdapter);
        // Sizes the list to its rows' height before the dialog is built.
        CommonUtils.setListViewHeightBasedOnChildren(listView);
        // Kept in the field so a row tap in DepartmentListAdapter can dismiss it.
        dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onClick(View v) {

        // Any id other than the drop-down does nothing.
        switch (v.getId()) {
            case R.id.txtDropDownDepartment:
                showDepartmentDialog();
                break;
        }
    }

    /**
     * roleStatus is the role code, 1 or 2. It is sent as a string together with departmentId.
     */
    final void loadClassList(int roleStatus) {
     // With no network no request is sent and the previous list stays on screen.
     if (!CommonUtils.updateViewOnNetworkChange(context)) {
            return;
        }
        showProgress();

        // Both values go as strings; e.g. department 7 with students sends "7" and "1".
        Call<ClassroomListing> request = ApiHelper.getApiInterface().getClassListOfUserSummery(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(), AppUtils.UserSession.getInstituteUserId(), String.valueOf(departmentId), String.valueOf(roleStatus));
        // Recorded before enqueue so the response check can tell whether a newer request has
        // replaced this one.
        classListCall = request;
        request.enqueue(new Callback<ClassroomListing>() {
            @Override
            public void onResponse(Call<ClassroomListing> call, Response<ClassroomListing> response) {
                // Progress is dismissed for every response, whether current or replaced.
                dismissProgress();
                if (call != classListCall) {
                    return;
                }
                ClassroomListing classResponse = response.body();
                // A null body or null data leaves the current list as it was.
                if (classResponse == null || classResponse.getData() == null) {
                    return;
                }

                if (classResponse.getStatus() == 0) {
                    // The cast needs getData to return an ArrayList at run time.
                    classList = (ArrayList<ClassroomListing.DataBean>) classResponse.getData();
                    // Cleared then refilled, so no rows from the previous department or role
                    // remain.
                    classAdapter.clearList();
                    classAdapter.addList(classList);

                    // Both roles write the class count and sum getStudentCount over the classes;
                    // role 1 writes the total to the student label, role 2 to the member label.
                    if (roleStatus == 1) {
                        txtTotalCountsofClass.setText("" + classList.size());
                        int count = 0;
                        for (int i = 0; i < classList.size(); i++) {
                            ClassroomListing.DataBean data = classList.get(i);
                            count += data.getStudentCount();
                        }
                        // e.g. three classes with 30, 25 and 40 students and an overall percentage
                        // of 92 show "92%( 95)"; the role 2 label adds a space before the closing
                        // parenthesis.
                        txtTotalCountsofStudent.setText(classResponse.getOtherInfo().getData().getOverAllpercentage() + "%( " + count + ")");

                    } else if (roleStatus == 2) {
                        txtTotalCountsofClass.setText("" + classList.size());
                        int count = 0;
                        for (int i = 0; i < classList.size(); i++) {
                            ClassroomListing.DataBean data = classList.get(i);
                            count += data.getStudentCount();
                        }
                        txtTotalCountsofMembers.setText(classResponse.getOtherInfo().getData().getOverAllpercentage() + "%( " + count + " )");

                    }
                }
            }

            @Override
            public void onFailure(Call<ClassroomListing> call, Throwable t) {
                // Failures dismiss progress too, including those of replaced requests.
                dismissProgress();
                AppUtils.handleApiFailure(t);
            }
        });
    }

    /**
     * Shows the given department in the drop-down, or hides the drop-down when there is none
     *  @param department model class
     */
    private void selectDepartment(Department2 department) {
        if (department != null) {
            txtDropDownDepartment.setText(department.getName());
            // The id is kept as the tag so DepartmentListAdapter can highlight the matching row.
            txtDropDownDepartment.setTag(department.getId());
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);

        }
    }

    /**
     * Rows for the department dialog; mode 1 shows the given list of Department2, and any other
     * mode shows no rows.
     */
    public class DepartmentListAdapter extends BaseAdapter {
        private List<Department2> items = new ArrayList<>();
        private int mode = 0;
        private LayoutInflater inflater;

        public DepartmentListAdapter(int Mode, List<?> aList) {
            mode = Mode;
            switch (Mode) {
                case 1:
                    // Unchecked cast, so in mode 1 aList must hold Department2 items; the list is
                    // kept by reference, not copied.
                    items = (List<Department2>) aList;
                    break;
                default:
                    break;
            }
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            switch (mode) {
                case 1:
                    return items.size();
                default:
                    return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            switch (mode) {
                case 1:
                    return items.get(position);
                default:
                    return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled view is reused and refilled below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            TextView name = convertView.findViewById(R.id.tvElementFacultyName);
            name.setVisibility(View.VISIBLE);
            ((CheckBox) convertView.findViewById(R.id.cbElementClassName)).setVisibility(View.GONE);

            switch (mode) {
                case 1:
                    // Highlights the department that is currently selected
                    if (txtDropDownDepartment.getTag() != null && items.get(position).getId() == (int) txtDropDownDepartment.getTag()) {
                        name.setTextColor(activity.getResources().getColor(R.color.primary));
                    }

                    name.setText(items.get(position).getName());

                    // A tap copies the department's name and id into the drop-down, keeps it as
                    // selectedDepartment and closes the dialog; class requests still use
                    // departmentId from the spinner.
                    convertView.setOnClickListener(v -> {
                        txtDropDownDepartment.setText(items.get(position).getName());
                        txtDropDownDepartment.setTag(items.get(position).getId());

                        selectedDepartment = items.get(position);
                        dialog.dismiss();
                    });
                    break;
                default:
                    break;
            }

            return convertView;
        }

    }

}
