package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model of a parent's child in an institute (UserProfile2.getStudents). The field names
 * are JSON keys.
 */
public class StudentRecord2 extends RealmObject {

    private String student_id;
    private String student_name;
    private String student_institute_id;
    private String department_id;
    private String classroom;
    private String profile_pic;

    public String getStudentId() {
        return student_id;
    }

    public String getStudentName() {
        return student_name;
    }

    public String getStudentInstituteId() {
        return student_institute_id;
    }

    public String getDepartmentId() {
        return department_id;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getProfilePic() {
        return profile_pic;
    }
}
