/*
 * Exposes a member as a read-only Realm object: it declares no setters, and each getter returns
 * one stored field unchanged. Several getters share one field, so changing what a field holds
 * changes every getter over it. Renaming a field changes its JSON key and the Realm schema.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of a member of a department (Department2.getMembers, the "audience" of the
 * offline data), of an attendance list (SectionItemRecord) and of an exam result
 * (ExamResultSummary): the user's ids, role, contact and family details and the classes with the
 * subjects they belong to. The field names are the JSON keys; several getters read the same field
 * under the names their callers use.
 */
public class Member extends RealmObject {

    private int id;
    private String name;
    private String user_id;
    private int institute_user_id;
    private int role_id;
    private int subrole_id;
    /**
     * role_name is read only through getClassId.
     */
    private String role_name;
    /**
     * The roll number.
     */
    private String role_no;
    private String email;
    private String mobile;
    private String gender;
    private String dob;
    private String profile_pic;
    private String address;
    private String city_name;
    private String father_name;
    private String mother_name;
    private String parent1_id;
    private String parent1_name;
    private String parent1_number;
    private String parent2_id;
    private String parent2_name;
    private String parent2_number;
    private String class_name;
    private String section_name;
    private String admission_number;
    /**
     * on_leave is a String, not a boolean, so callers compare its text.
     */
    private String on_leave;
    /**
     * The member's status code in an attendance list.
     */
    private int status;
    /**
     * The marks of the member in an exam result.
     */
    private String marks;
    private String color;
    private int count;
    private String created_at;
    private String updated_at;
    private String end_date;
    private String remark;
    private String session_date;
    private String time;
    private String user_name;
    private RealmList<ClassRoom> classrooms;

    /**
     * getId, getStudentId and getStartMinute all return id.
     */
    public int getId() {
        return id;
    }

    public int getStudentId() {
        return id;
    }

    public int getStartMinute() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getUserId() {
        return user_id;
    }

    /**
     * getInstituteUserId and getEndMinute both return institute_user_id.
     */
    public int getInstituteUserId() {
        return institute_user_id;
    }

    public int getEndMinute() {
        return institute_user_id;
    }

    /**
     * getRoleId and getStartHour both return role_id; getEndHour returns subrole_id, which has no
     * getter under its own name.
     */
    public int getRoleId() {
        return role_id;
    }

    public int getStartHour() {
        return role_id;
    }

    public int getEndHour() {
        return subrole_id;
    }

    /**
     * getClassId returns the String role_name.
     */
    public String getClassId() {
        return role_name;
    }

    /**
     * getRollNumber and getSchedule both return role_no.
     */
    public String getRollNumber() {
        return role_no;
    }

    public String getSchedule() {
        return role_no;
    }

    /**
     * getEmail and getReason both return email.
     */
    public String getEmail() {
        return email;
    }

    public String getReason() {
        return email;
    }

    /**
     * getMobile and getSubjectName both return mobile.
     */
    public String getMobile() {
        return mobile;
    }

    public String getSubjectName() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    /**
     * getProfileImage and getSubjectId both return profile_pic.
     */
    public String getProfileImage() {
        return profile_pic;
    }

    public String getSubjectId() {
        return profile_pic;
    }

    public String getAddress() {
        return address;
    }

    /**
     * getNote returns city_name; no getter is named for the city.
     */
    public String getNote() {
        return city_name;
    }

    public String getFatherName() {
        return father_name;
    }

    public String getMotherName() {
        return mother_name;
    }

    /**
     * getParent1Id and getRoom both return parent1_id.
     */
    public String getParent1Id() {
        return parent1_id;
    }

    public String getRoom() {
        return parent1_id;
    }

    public String getParent1Name() {
        return parent1_name;
    }

    /**
     * getParentMobile and getTeacherName both return parent1_number.
     */
    public String getParentMobile() {
        return parent1_number;
    }

    public String getTeacherName() {
        return parent1_number;
    }

    public String getParent2Id() {
        return parent2_id;
    }

    public String getParent2Name() {
        return parent2_name;
    }

    /**
     * getTeacherId returns parent2_number and is the only getter over that field.
     */
    public String getTeacherId() {
        return parent2_number;
    }

    public String getClassName() {
        return class_name;
    }

    public String getSectionName() {
        return section_name;
    }

    public String getAdmissionNumber() {
        return admission_number;
    }

    public String getOnLeave() {
        return on_leave;
    }

    /**
     * getPeriod returns the int status, while the String getStatus below returns marks, so the two
     * names read different fields.
     */
    public int getPeriod() {
        return status;
    }

    public String getStatus() {
        return marks;
    }

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getEndDate() {
        return end_date;
    }

    public String getRemark() {
        return remark;
    }

    public String getSessionDate() {
        return session_date;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return user_name;
    }

    /**
     * The member's classes, each ClassRoom carrying the member's roll number and subjects2 list.
     */
    public RealmList<ClassRoom> getClassrooms() {
        return classrooms;
    }
}
