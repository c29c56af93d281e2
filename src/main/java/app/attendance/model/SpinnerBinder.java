/*
 * Drives one Spinner that lists either the academic years or the departments of the current
 * institute, reading the chosen item from preferences and writing it when a default is picked. The
 * constructor loads the list and calls refreshSpinner. refreshSpinner fills the adapter, restores
 * or sets the stored selection, and only then registers this object as the item-selected listener.
 * Picking an item whose name differs from the stored one opens a confirm dialog. YearPickListener
 * or DeptPickListener handle OK and call the subclass's onSelectionChanged, while
 * ResetYearListener or ResetDeptListener handle Cancel by moving the spinner back. selectYear
 * turns a year binder into a department binder for the given year.
 */
package app.attendance.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.storage.prefs.PrefsHelper;
import com.fensaro.Utils.DatabaseUtils;
import com.school365.csi.R;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class to handle year and department choosing in a spinner.
 * The chosen item is stored in the preferences.
 */

public abstract class SpinnerBinder implements AdapterView.OnItemSelectedListener {
    private String tag = SpinnerBinder.class.getSimpleName();
    /**
     * Package-private, like context, departments and years, so the dialog listeners in this
     * package can reach the binder's state.
     */
    Spinner spinner;
    /**
     * Fixed by the constructor, except that selectYear sets it to false; it chooses which list
     * every other method works on.
     */
    private boolean yearMode;
    private LinearLayout container;
    Context context;
    private UserProfile2 session;
    private boolean highlight;
    /**
     * Never null after construction, since the constructor assigns it before any return and
     * selectYear replaces it with a new list. Spinner position i always corresponds to
     * departments.get(i).
     */
    List<DepartmentItem> departments;
    /**
     * Holds AcademicYear objects from session.getAcademicYears(), and every use casts them. Only
     * the year-mode constructor assigns it, so it is null for a binder built in department mode.
     */
    List<?> years;

    /**
     * Initialize the spinner with its context. It can only have two context:
     * (1) Academic Year range selection
     * (2) Department (Faculty, subject, stream, etc are equivalent here)
     *
     * @param context context of the view and parent of spinner
     * @param spinner the spinner that is being handled
     * @param container layout holding the spinner, hidden when there is nothing to show
     * @param yearMode true if year list choosing is needed, false if subject/faculty/division should be chosen
     * @param highlight true if selected text should be highlighted, false if normal.
     */
    public SpinnerBinder(final Context context, Spinner spinner, LinearLayout container, boolean yearMode, boolean highlight) {
        this.spinner = spinner;
        this.yearMode = yearMode;
        this.context = context;
        this.container = container;
        this.highlight = highlight;

        this.departments = new ArrayList<>();
        DatabaseUtils utils = new DatabaseUtils();
        this.session = utils.getCurrentInstitute();
        RealmResults<DeptRecord> depRecord = new DatabaseUtils().getAllRecords();

        // With no current institute the constructor returns here, leaving the spinner with no
        // adapter and no listener.
        if (session==null) return;
        if(this.yearMode) {
            years = session.getAcademicYears();
            refreshSpinner();
        } else {
            for (int i = 0; i < depRecord.size(); i++) {
                // Institute ids are compared as text: the record's int id is turned into a String
                // and compared with the stored institute_id. For example, id 12 matches "12" but
                // not "012", and nothing matches when no id is stored.
                if (String.valueOf(depRecord.get(i).getId()).equals(PrefsHelper.getString("institute_id", ""))) {
                    // The offline data is kept again with every download, so the institute's newest record
                    // is the one listed.
                    departments.clear();
                    RealmList<Department2> subjects = depRecord.get(i).getSubjects();
                    if (subjects != null && subjects.size() > 0) {
                        for (int p = 0; p < subjects.size(); p++) {
                            DepartmentItem ai = new DepartmentItem();
                            ai.setName(subjects.get(p).getName());
                            ai.setId(subjects.get(p).getId());
                            departments.add(ai);
                        }
                    }
                }
                // Runs once for every stored record, matching or not, so the adapter is rebuilt on
                // each pass. With no stored records it never runs, and the spinner stays without
                // an adapter or a listener.
                refreshSpinner();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // getChildAt returns null when the spinner has no child view yet, hence the check. The
        // casts assume R.layout.simple_list_item produces a TextView.
        if(adapterView.getChildAt(0) != null) {
            adapterView.getChildAt(0).setPadding(0, 0, 0, 0);
            if (highlight) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            } else {
                ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
        }
        if(yearMode) {
            // Compares names, not ids, with selected_year_name. Re-picking the stored year opens
            // no dialog.
            if(!((AcademicYear) years.get(position)).getName().equals(PrefsHelper.getString("selected_year_name", ""))) {
                // Requires institute_id to hold a number; an empty or non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                int ins_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
                String ac_year_id = String.valueOf(((AcademicYear) years.get(position)).getId());

                // Falls back to department id 0 when none is stored.
                int dept_id = PrefsHelper.getInt("selected_dept_id", 0);
                new DatabaseUtils().getItemCount(ins_id, ac_year_id, dept_id);

                String message = (context.getString(R.string.changeYearMessage));
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage(message);
                // OK goes to YearPickListener with this position, and the neutral Cancel button
                // goes to ResetYearListener. Building the dialog writes no preferences.
                alertDialogBuilder.setPositiveButton(context.getString(R.string.OK), new YearPickListener(this, position));
                alertDialogBuilder.setNeutralButton(context.getString(R.string.CANCEL), new ResetYearListener(this));
                alertDialogBuilder.create();
                alertDialogBuilder.show();
            }
        } else {

            // Same flow for departments: the pick is compared by name with selected_dept_name, the
            // year id comes from selected_year_id (0 when unset) and the department id comes from
            // the picked item.
            if (!departments.get(position).getName().equals(PrefsHelper.getString("selected_dept_name", ""))) {
                int ins_id = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
                String ac_year_id = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));

                int dept_id = departments.get(position).getId();
                new DatabaseUtils().getItemCount(ins_id, ac_year_id, dept_id);

                String message = (context.getString(R.string.changeDepartmentMessage));
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage(message);
                // OK goes to DeptPickListener with this position, and the neutral Cancel button
                // goes to ResetDeptListener, which restores the stored department.
                alertDialogBuilder.setPositiveButton(context.getString(R.string.OK), new DeptPickListener(this, position));
                alertDialogBuilder.setNeutralButton(context.getString(R.string.CANCEL), new ResetDeptListener(this));
                alertDialogBuilder.create();
                alertDialogBuilder.show();
            }
       }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Adds item to spinner and show it to user.
     */
    @SuppressWarnings("ConstantConditions")
    private void refreshSpinner() {
        if(years==null && departments==null) container.setVisibility(View.GONE);
        else {
            if(yearMode) {
                // With an empty year list no adapter is set here.
                if(years.size() > 0) {
                    String[] year_list = new String[years.size()];
                    for(int i = 0;i < years.size(); i++) {
                        // Labels keep the list order, so YearPickListener can index years by the
                        // spinner position.
                        year_list[i] = ((AcademicYear) years.get(i)).getName();
                    }
                    ArrayAdapter<String> yearListAdapter = new ArrayAdapter<>(context, R.layout.simple_list_item, year_list);
                    spinner.setAdapter(yearListAdapter);
                }
            } else {
                if(departments!=null) {
                    String[] depList = new String[departments.size()];
                    for(int i=0;i<departments.size();i++) {
                        // Labels keep the list order, which lets the listeners index departments
                        // by spinner position.
                        depList[i] = departments.get(i).getName();
                    }
                    ArrayAdapter<String> deptListAdapter = new ArrayAdapter<>(context, R.layout.simple_list_item, depList);
                    spinner.setAdapter(deptListAdapter);
                }

            }
            if(yearMode) {
                // Stays -1 when no year matches the session's year, and then the loop below
                // selects nothing.
                int selectedYearID = -1;
                // With no stored year name, the default is the year whose id, as text, equals
                // session.getSelectedYearId(). It is saved as selected_year_id and
                // selected_year_name and shown in a toast. Example: years with ids 3 and 5 and a
                // session year of "5" store 5, and position 1 is selected.
                if (PrefsHelper.getString("selected_year_name", "") == null || PrefsHelper.getString("selected_year_name", "").trim().equalsIgnoreCase("")) {
                    for (int i = 0; i < years.size(); i++) {
                        String n = String.valueOf(((AcademicYear) years.get(i)).getId());
                        if (session.getSelectedYearId().equals(n)) {
                            selectedYearID = ((AcademicYear) years.get(i)).getId();
                            Toast.makeText(context, context.getString(R.string.selectedYearToast) + ((AcademicYear) years.get(i)).getName(), Toast.LENGTH_SHORT).show();
                            PrefsHelper.putInt("selected_year_id", ((AcademicYear) years.get(i)).getId());
                            PrefsHelper.putString("selected_year_name", ((AcademicYear) years.get(i)).getName());
                            PrefsHelper.apply();
                            break;
                        }
                    }
                } else selectedYearID = PrefsHelper.getInt("selected_year_id", 0);

                // The loop does not break, so if ids repeat, the last matching position is the one
                // left selected.
                for (int i = 0; i < years.size(); i++) {
                    if (((AcademicYear) years.get(i)).getId() == selectedYearID) {
                        spinner.setSelection(i);
                    }
                }
            } else {
                // With no stored department name, the first department becomes the default and its
                // id and name are saved and shown in a toast. selectYear clears the name to force
                // this path.
                if (PrefsHelper.getString("selected_dept_name", "") == null || PrefsHelper.getString("selected_dept_name", "").trim().equalsIgnoreCase("")) {
                    // An empty list returns here, before the listener is attached, so the spinner
                    // then reacts to no picks.
                    if (departments.size() == 0) return;
                    int selectedDeptID = departments.get(0).getId();
                    PrefsHelper.putInt("selected_dept_id", selectedDeptID);
                    Toast.makeText(context, context.getString(R.string.selectedDepartmentToast) + departments.get(0).getName(), Toast.LENGTH_SHORT).show();
                    PrefsHelper.putString("selected_dept_name", departments.get(0).getName());
                    PrefsHelper.apply();
                    for (int i = 0; i < departments.size(); i++) {
                        if (departments.get(i).getId() == selectedDeptID) {
                            spinner.setSelection(i);
                        }
                    }
                } else {
                    // Defaults to 0 when nothing is stored. If no department carries the id, no
                    // position is set here.
                    int selectedDeptID = PrefsHelper.getInt("selected_dept_id", 0);
                    for (int i = 0; i < departments.size(); i++) {
                        if (departments.get(i).getId() == selectedDeptID) {
                            spinner.setSelection(i);
                        }
                    }
                }
            }
            // The only place the listener is registered, after the adapter and the initial
            // selection are in place. Every early return above leaves the spinner without it.
            spinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * Replaces the list with the one held by the academic year with the given id,
     * switches to department mode and refreshes the spinner.
     * @param id id of the academic year to look up
     */
    public void selectYear(int id) {
        // Looks up the year by id in the current institute; its departments replace the list
        // that the rebuilt spinner shows.
        RealmQuery<AcademicYear> query = new DatabaseUtils().getCurrentInstitute().getAcademicYears().where();
        // findFirst returns null when no year has this id, and the loop below then throws
        // NullPointerException. id must therefore belong to a year of the current institute.
        query.equalTo("id", id);
        departments = new ArrayList<>();
        // The new list comes from the Department children of that year, not from the offline
        // DeptRecord data the constructor reads, copied into DepartmentItem names and ids.
        for (Department department : query.findFirst().getDepartments()) {
            DepartmentItem item = new DepartmentItem();
            item.setName(department.getName());
            item.setId(department.getId());
            departments.add(item);
        }
        // From here on, refreshSpinner and later picks work on departments; years keeps its old
        // list.
        this.yearMode = false;
        // Clearing the stored name makes refreshSpinner choose, save and announce the first
        // department of the new year.
        PrefsHelper.putString("selected_dept_name", "");
        PrefsHelper.apply();
        refreshSpinner();
    }


    /**
     * Called by YearPickListener or DeptPickListener once the user confirms a change, with the
     * picked item's id and name.
     */
    protected abstract void onSelectionChanged(int id, String label);
}
