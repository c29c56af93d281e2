/*
 * Builds and shows the subject selection dialog on the attendance screen, listing the given
 * subjects through a SubjectSelectAdapter kept on the activity. Cancel closes the dialog and
 * clears the static dialog reference and the adapter. OK needs at least one selection and then
 * finds the chosen class within the department's classrooms. It writes readable subject text,
 * stores the selections, calls refreshSubjectSelection and clears the same state as Cancel. When
 * the institute's attendance mode is 0, showSubjectPicker is called right after the dialog
 * appears.
 */
package com.fensaro.calenderModule;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.SectionRecord;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

class SubjectSelectionDialogRunnable implements Runnable {
    final AttendanceActivity activity;
    final List subjects;

    SubjectSelectionDialogRunnable(AttendanceActivity activity, List subjects) {
        this.activity = activity;
        this.subjects = subjects;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        View view = LayoutInflater.from(activity.activity).
                inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        // Clearing the static reference and the adapter makes the next run build both afresh.
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(v -> {
            AttendanceActivity.subjectDialog.dismiss();
            AttendanceActivity.subjectDialog = null;
            activity.subjectAdapter = null;
        });
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(v -> {
            // With no adapter set, OK does nothing.
            if (activity.subjectAdapter != null) {
                List finalSubjects = activity.subjectAdapter.getSelectedSubjects();
                Log.i(activity.logTag, "onClick: finalSubjects >> " + finalSubjects.toString());
                if (finalSubjects != null && finalSubjects.size() > 0) {
                    StringBuilder subjectReadable = new StringBuilder();
                    RealmResults<ClassRoom> classRoomResults;
                    Department2 department = new Department2();
                    // The last department whose id equals the department view's tag wins. With no
                    // match, department stays a new, empty Department2.
                    for (int i = 0; i < activity.departments.size(); i++) {
                        // The tag must hold an Integer; a null tag throws when it is unboxed.
                        if (activity.departments.get(i).getId() == ((int) activity.departmentView.getTag())) {
                            department = activity.departments.get(i);
                        }
                    }
                    if (department != null) {
                        // Standard 0 means no standard filter on the classes
                        if (((int) activity.standardView.getTag()) == 0) {
                            RealmQuery<ClassRoom> query0 = department.getClassRooms().where();
                            // Realm contains is a substring test, so rights such as "1,3" or "13"
                            // both pass.
                            query0.contains("rights", "3");
                            classRoomResults = query0.findAll();
                        } else {
                            RealmQuery<ClassRoom> query0 = department.getClassRooms().where();
                            query0.equalTo("standard_id", (Integer) activity.standardView.getTag());
                            query0.contains("rights", "3");
                            classRoomResults = query0.findAll();

                        }
                        // The class is looked up inside the filtered results. A class outside the
                        // standard, or without "3" in its rights, gives null and leaves the
                        // subject text empty.
                        RealmQuery<ClassRoom> query = classRoomResults.where();
                        query.equalTo("class_id", (Integer) activity.classView.getTag());
                        ClassRoom classRoom = query.findFirst();

                        if (classRoom != null) {
                            if (subjects != null) {
                                // When the class-wise entry is among the selections, only that
                                // label is shown and the subject names are skipped.
                                if (finalSubjects.contains(activity.getString(R.string.class_wise_attendance))) {
                                    subjectReadable.append(activity.getString(R.string.class_wise_attendance));
                                } else {
                                    for (int j = 0; j < subjects.size(); j++) {
                                        // Selections are compared as strings, so each id label is
                                        // turned into text first: id 5 matches the selection "5".
                                        if (finalSubjects.contains("" + ((SectionRecord) subjects.get(j)).getIdLabel())) {
                                            // Each name gets a leading space, so two subjects A
                                            // and B give " A B".
                                            subjectReadable.append(" " + ((SectionRecord) subjects.get(j)).getTitleLabel());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The text is set even when empty, for example when no classroom matched.
                    activity.classText.setText(subjectReadable);
                    activity.selectedSubjects = finalSubjects;
                    activity.refreshSubjectSelection(true);
                    AttendanceActivity.subjectDialog.dismiss();
                    AttendanceActivity.subjectDialog = null;
                    activity.subjectAdapter = null;
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView title = (TextView) view.findViewById(R.id.tvDialogClass);
        title.setText(activity.getString(R.string.select_subject));

        ListView list = (ListView) view.findViewById(R.id.lvDialogClass);
        // Kept on the activity so the OK handler can read its selections, and built as an
        // inner-class instance bound to that activity.
        activity.subjectAdapter = activity.new SubjectSelectAdapter(activity, 2, subjects);
        list.setAdapter(activity.subjectAdapter);
        CommonUtils.setListViewHeightBasedOnChildren(list);
        builder.setCancelable(true);
        AttendanceActivity.subjectDialog = builder.create();
        AttendanceActivity.subjectDialog.show();

        // showSubjectPicker runs while the dialog just shown is still open.
        if (new DatabaseUtils().getCurrentInstitute().getAttendanceMode() == 0) {
            activity.showSubjectPicker();
        }
    }
}
