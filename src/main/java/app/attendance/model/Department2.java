package app.attendance.model;

import io.realm.RealmList;

/**
 * Realm model of a department in the offline data of an institute (DeptRecord.getDepartments,
 * from /api/offlineuserdata_2): its standards, classes and the members (audience) with the classes
 * and subjects each belongs to. Attendance, audience pickers and class filters read it. It is a
 * Department (id and name); the field names are the JSON keys of the offline data.
 */
public class Department2 extends Department {

    private RealmList<StudentRecord> standards;
    private RealmList<ClassRoom> classrooms;
    private RealmList<SectionRecord> subjects;
    private RealmList<Member> audience;

    public int getSubjectId() {
        return getId();
    }

    public int getEntries() {
        return getId();
    }

    public RealmList<StudentRecord> getStandards() {
        return standards;
    }

    public RealmList<StudentRecord> getStudentRecords() {
        return standards;
    }

    public RealmList<ClassRoom> getClassRooms() {
        return classrooms;
    }

    public RealmList<ClassRoom> getClassrooms() {
        return classrooms;
    }

    public RealmList<SectionRecord> getSubjects() {
        return subjects;
    }

    public RealmList<Member> getMembers() {
        return audience;
    }

    public RealmList<Member> getChildren() {
        return audience;
    }
}
