/*
 * Holds one offline attendance submission as a flat Realm row, with a getter and a setter for each
 * field, and every value is a String, ids and SMS flags included. On a managed Realm object the
 * setters must run inside a write transaction. Renaming a field changes both the request key it
 * mirrors and the Realm schema.
 */
package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model of a class attendance taken offline, kept until CalendarSyncTask has sent it to
 * /api/calendar/takeattendance2 (the row is then deleted by its timestamp_key). The field names are
 * the request's keys; attachmentData holds the attached files as a JSON array.
 */
public class AttendanceSubmitObj extends RealmObject {

    /**
     * attendance_date is kept as text in whatever format the caller sets; nothing here parses or
     * checks it.
     */
    private String attendance_date;
    /**
     * class_id, subject_id, standard_id, faculty_id and department_id are String ids, so callers
     * turn numbers into text before setting them.
     */
    private String class_id;
    private String subject_id;
    private String send_sms_non;
    private String send_sms_parent;
    private String send_sms_parent2;
    private String send_sms;
    private String timestamp_key;
    private String user_id;
    private String caption;
    /**
     * attachmentData is read through two getters, getAttachmentData and getAttachments, but
     * written only through setAttachmentData.
     */
    private String attachmentData;
    private String standard_id;
    private String faculty_id;
    /**
     * i_id is read by both getIId and getInstituteId and written only by setIId.
     */
    private String i_id;
    private String department_id;
    private String data;

    public String getAttendanceDate() {
        return attendance_date;
    }

    public void setAttendanceDate(String value) {
        this.attendance_date = value;
    }

    public String getClassId() {
        return class_id;
    }

    public void setClassId(String value) {
        this.class_id = value;
    }

    public String getSubjectId() {
        return subject_id;
    }

    public void setSubjectId(String value) {
        this.subject_id = value;
    }

    public String getSendSmsNon() {
        return send_sms_non;
    }

    public void setSendSmsNon(String value) {
        this.send_sms_non = value;
    }

    public String getSendSmsParent() {
        return send_sms_parent;
    }

    public void setSendSmsParent(String value) {
        this.send_sms_parent = value;
    }

    public String getSendSmsParent2() {
        return send_sms_parent2;
    }

    public void setSendSmsParent2(String value) {
        this.send_sms_parent2 = value;
    }

    public String getSendSms() {
        return send_sms;
    }

    public void setSendSms(String value) {
        this.send_sms = value;
    }

    public String getTimestampKey() {
        return timestamp_key;
    }

    public void setTimestampKey(String value) {
        this.timestamp_key = value;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String value) {
        this.user_id = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    public String getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(String value) {
        this.attachmentData = value;
    }

    /**
     * Returns the same attachmentData as getAttachmentData, so a value set through
     * setAttachmentData shows in both.
     */
    public String getAttachments() {
        return attachmentData;
    }

    public String getStandardId() {
        return standard_id;
    }

    public void setStandardId(String value) {
        this.standard_id = value;
    }

    public String getFacultyId() {
        return faculty_id;
    }

    public void setFacultyId(String value) {
        this.faculty_id = value;
    }

    public String getIId() {
        return i_id;
    }

    public void setIId(String value) {
        this.i_id = value;
    }

    /**
     * Returns the same field as getIId, so readers of the institute id and readers of i_id see one
     * value.
     */
    public String getInstituteId() {
        return i_id;
    }

    public String getDepartmentId() {
        return department_id;
    }

    public void setDepartmentId(String value) {
        this.department_id = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }
}
