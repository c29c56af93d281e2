/*
 * Filters the student list as the search text changes. It queries the activity's Realm results for
 * role_id 3 and keeps one row per institute_user_id. When text is present it narrows the rows by a
 * case-insensitive name substring, then hands the name-sorted result to the adapter. Nothing
 * happens until both the results and the adapter exist.
 */
package com.fensaro.calenderModule;

import android.text.Editable;
import android.text.TextWatcher;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

class StudentSearchTextWatcher implements TextWatcher {
    final StudentSelectActivity activity;

    StudentSearchTextWatcher(StudentSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RealmResults sortedStudents;
        RealmQuery query;

        if (activity.students != null && activity.studentAdapter != null) {
            // Empty text rebuilds the unfiltered query, so clearing the box restores every
            // distinct row.
            if (s.toString().length() > 0) {
                query = activity.students.where();
                query.equalTo("role_id", Integer.valueOf(3));
                // distinct yields results, and where() starts a new query over them, so the name
                // condition applies after duplicates are dropped.
                query = query.distinct("institute_user_id").where();
                query.contains("name", s.toString().toLowerCase(),
                        Case.INSENSITIVE);
                sortedStudents = query.findAllSorted("name");

                activity.studentAdapter.setStudents(sortedStudents);
            } else {
                query = activity.students.where();
                query.equalTo("role_id", Integer.valueOf(3));
                sortedStudents = query.distinct("institute_user_id").where()
                        .findAllSorted("name");

                activity.studentAdapter.setStudents(sortedStudents);

            }
        }

    }

}
