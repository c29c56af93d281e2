/*
 * Shows the students of the current session's department, read from the local Realm store.
 * setupViews runs from onCreate after the layout is set. It gathers the subjects of every
 * DeptRecord for the session's item id, picks the one whose id equals the session department id,
 * and queries its members. The query keeps role_id 3 members, distinct by institute_user_id and
 * sorted by name. A non-empty result is bound to StudentListAdapter, and an empty one hides the
 * list and shows the no-student layout.
 */
package com.fensaro.calenderModule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.adapter.StudentListAdapter;
import com.school365.csi.R;

import app.attendance.model.DeptRecord;
import app.attendance.model.Department2;
import app.attendance.model.Member;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectActivity extends BaseActivity {
    private Department2 currentDepartment;
    private List<Department2> departments;
    private RealmResults<DeptRecord> deptRecords = null;
    private RecyclerView recyclerView;
    private EditText searchBox;
    private LinearLayout noStudentLayout;
    StudentListAdapter studentAdapter;
    RealmResults<Member> students;

    private void setupViews() {
        // The up arrow is enabled only when the activity has an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }

        setTitle(R.string.select_student);
        this.recyclerView = (RecyclerView) findViewById(R.id.rvSelectStudent);
        this.searchBox = (EditText) findViewById(R.id.etSelectStudentSearch);
        this.noStudentLayout = (LinearLayout) findViewById(R.id.llNoStudent);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.departments = new ArrayList<>();
        this.searchBox.addTextChangedListener(new StudentSearchTextWatcher(this));
        // parseInt throws NumberFormatException when the stored item id is null or not a number.
        // The same holds for the department id below.
        this.deptRecords = new DatabaseUtils().getRecordsByItemId(Integer.parseInt(AppUtils.UserSession.getItemId()));
        // All subjects of all matching records are flattened into a single list before the search.
        for (int i = 0; i < this.deptRecords.size(); i++) {
            this.departments.addAll(this.deptRecords.get(i).getSubjects());
        }
        if (this.departments != null && this.departments.size() > 0) {
            int index = 0;
            // The loop does not stop at a match, so when several entries share the department id,
            // the last one wins.
            while (index < this.departments.size()) {
                if (this.departments.get(index).getId() == Integer.parseInt(AppUtils.UserSession.getDepartmentId())) {
                    this.currentDepartment = this.departments.get(index);
                }
                index++;
            }
            // When no department matches, neither the list nor the no-student layout changes
            // visibility.
            if (this.currentDepartment != null) {
                // distinct on institute_user_id keeps one member per user before the role filter
                // is applied.
                RealmQuery<Member> memberQuery = this.currentDepartment.getMembers().where().distinct("institute_user_id").where();
                memberQuery.equalTo("role_id", Integer.valueOf(3));
                this.students = memberQuery.findAllSorted("name");

                // An empty result returns early, so no adapter is created and studentAdapter stays
                // null.
                if (this.students == null || this.students.size() <= 0) {
                    this.recyclerView.setVisibility(View.GONE);
                    this.noStudentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The adapter receives the query results directly, and the search watcher set up
                // above is handed this activity.
                this.studentAdapter = new StudentListAdapter(this, this.students);
                this.recyclerView.setAdapter(this.studentAdapter);
                this.recyclerView.setVisibility(View.VISIBLE);
                this.noStudentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs before the transition helper and the superclass back handling.
        finish();
        AppUtils.onActivityFinished(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow reuses onBackPressed so it gets the same finish and transition steps.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu resource shows an options menu with no items.
        return true;
    }
}
