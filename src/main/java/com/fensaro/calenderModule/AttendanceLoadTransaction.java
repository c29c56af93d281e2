/*
 * Runs inside a Realm transaction to build the activity's attendance list. It finds the
 * Department2 row whose id equals userId, narrows its members to classId (and, in subject-wise
 * mode, to the selected subjects), keeps role_id 3 sorted by name, and copies each member into a
 * new AttendanceRecord. A second pass replaces each record's roll number with the one stored on
 * the member's classroom for classId. Results go straight into the activity's attendanceRecords,
 * filteredRecords and recordCount fields, which the success listener reads afterwards; when no
 * department or no member matches, those fields are left untouched.
 */
package com.fensaro.calenderModule;

import com.school365.csi.R;

import app.attendance.model.ClassRoom;
import app.attendance.model.Department2;
import app.attendance.model.Member;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

class AttendanceLoadTransaction implements Realm.Transaction {
    final AttendanceActivity activity;
    final int userId;
    final int classId;
    final boolean subjectWise;
    final int subjectType;

    AttendanceLoadTransaction(AttendanceActivity activity, int userId, int classId, boolean subjectWise, int subjectType) {
        this.activity = activity;
        this.userId = userId;
        this.classId = classId;
        this.subjectWise = subjectWise;
        this.subjectType = subjectType;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<Department2> deptQuery = realm.where(Department2.class);
        deptQuery.equalTo("id", userId);
        // findFirst returns null when no row matches, and the null check below then skips the
        // whole load.
        Department2 dept = deptQuery.findFirst();
        if (dept != null) {
            // Queries over the department's own member list rather than the whole Member table.
            RealmQuery<Member> classQuery = dept.getMembers().where();
            classQuery.equalTo("classrooms.class_id", classId);
            // In subject-wise mode only members enrolled in one of the selected subjects are kept
            if (!activity.selectedSubjects.contains(activity.getString(R.string.class_wise_attendance)) && subjectWise) {
                // Re-querying the materialised results starts a fresh query, so the or-chain below
                // is not joined to the class_id condition; the class filter still holds because
                // only those results are searched.
                classQuery = classQuery.findAll().where();
                // The loop stops one entry short of the end. The last subject is matched below
                // without the or() call that follows each entry here. Each selected value goes
                // through Integer.valueOf, so a non-numeric entry throws NumberFormatException and
                // the transaction fails.
                for (int i = 0; i < activity.selectedSubjects.size() - 1; i++) {
                    // subjectType 8 matches against the subjects link; any other value uses
                    // subjects2.
                    if (subjectType == 8) {
                        classQuery.equalTo("classrooms.subjects.subject_id", Integer.valueOf(activity.selectedSubjects.get(i)));
                        classQuery.or();
                    } else {
                        classQuery.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(activity.selectedSubjects.get(i)));
                        classQuery.or();
                    }
                }
                // The last subject closes the or-chain: selections ["4","7"] give subject_id == 4
                // OR subject_id == 7, and with one selection the loop runs zero times and only
                // this condition applies.
                if (subjectType == 8) {
                    classQuery.equalTo("classrooms.subjects.subject_id", Integer.valueOf(activity.selectedSubjects.get(activity.selectedSubjects.size() - 1)));
                } else {
                    classQuery.equalTo("classrooms.subjects2.subject_id", Integer.valueOf(activity.selectedSubjects.get(activity.selectedSubjects.size() - 1)));
                }
            }
            // Keeps role_id 3 within the class or subject results and sorts by name; this sorted
            // order is what pairs records with members in the second loop.
            RealmQuery<Member> studentQuery = classQuery.findAll().where();
            studentQuery.equalTo("role_id", 3);
            RealmResults<Member> realmResults = studentQuery.findAllSorted("name");
            if (realmResults.size() > 0) {
                // Fresh lists replace any earlier load, and filteredRecords starts empty here.
                activity.attendanceRecords = new ArrayList<>();
                activity.filteredRecords = new ArrayList<>();
                int i;
                for (i = 0; i < realmResults.size(); i++) {
                    AttendanceRecord attendance = new AttendanceRecord();
                    attendance.setId(realmResults.get(i).getId());
                    attendance.setName(realmResults.get(i).getName());
                    attendance.setUserId(realmResults.get(i).getUserId());
                    attendance.setEmail(realmResults.get(i).getEmail());
                    attendance.setMobile(realmResults.get(i).getMobile());
                    attendance.setGender(realmResults.get(i).getGender());
                    attendance.setDob(realmResults.get(i).getDob());
                    attendance.setProfileImage(realmResults.get(i).getProfileImage());
                    attendance.setFatherName(realmResults.get(i).getFatherName());
                    attendance.setMotherName(realmResults.get(i).getMotherName());
                    attendance.setOnLeave(realmResults.get(i).getOnLeave());
                    attendance.setAddress(realmResults.get(i).getAddress());
                    attendance.setClassName(realmResults.get(i).getClassName());
                    attendance.setSectionName(realmResults.get(i).getSectionName());
                    attendance.setAdmissionNumber(realmResults.get(i).getAdmissionNumber());
                    attendance.setId(realmResults.get(i).getId());
                    attendance.setInstituteUserId(realmResults.get(i).getInstituteUserId());
                    attendance.setParentMobile(realmResults.get(i).getParentMobile());
                    attendance.setRoleId(realmResults.get(i).getRoleId());
                    attendance.setRollNumber(realmResults.get(i).getRollNumber());
                    activity.attendanceRecords.add(attendance);
                }
                // Index i in attendanceRecords matches index i in realmResults because both loops
                // walk the same sorted results, so each record stays paired with its member.
                for (i = 0; i < activity.attendanceRecords.size(); i++) {
                    RealmQuery<ClassRoom> roomQuery = realmResults.get(i).getClassrooms().where();
                    roomQuery.equalTo("class_id", classId);
                    // Takes the roll number from the classroom entry for classId rather than the
                    // member-level value copied above.
                    String roomNo = roomQuery.findFirst().getRollNumber();
                    // A non-empty roll number goes through getAlphaNumericString and is kept as it
                    // was when that returns null; an empty one becomes "000".
                    if (!roomNo.equalsIgnoreCase("")) {
                        String formatted = activity.getAlphaNumericString(roomNo);
                        if (formatted != null) {
                            roomNo = formatted;
                        }
                    } else {
                        roomNo = "000";
                    }
                    activity.attendanceRecords.get(i).setRollNumber(roomNo);
                }
                // Set only on a non-empty result, so an empty query leaves the previous count in
                // place.
                activity.recordCount = realmResults.size();
            }
        }
    }
}
