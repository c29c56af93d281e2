/*
 * A bean for one attendance row that carries either a timetable session (subject, class, teacher,
 * times, room) or a student entry. Most student setters have no field of their own and write into
 * the session fields instead. So getters such as getTitle, getSubjectName, getSchedule and
 * getLabel return student values once those setters have run. Where a session setter and a student
 * setter share a field, the later call wins.
 */
package com.fensaro.calenderModule;

import java.util.ArrayList;

public class AttendanceRecord {
    private String title;
    private String status;
    private String subjectName;
    private String className;
    private String teacherName;
    private String subjectId;
    private String classId;
    private String teacherId;
    private String schedule, label, room, note, reason, color;
    private int startHour, startMinute, endHour, endMinute, period, capacity;
    private String separator = "";
    private ArrayList<String> tags;
    private String sessionDate;

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setStartHour(int hour) {
        this.startHour = hour;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getClassId() {
        return classId;
    }

    public void setSessionDate(String sessionDate) {
        this.sessionDate = sessionDate;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setSubjectName(String name) {
        this.subjectName = name;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getStatus() {
        return status;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSchedule() {
        return this.schedule;
    }

    public int getPeriod() {
        return period;
    }

    public String getLabel() {
        return label;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /*
     * The names the offline list (AttendanceLoadTransaction) and the day's statuses
     * (AttendanceSyncRunnable) use: id, name, mobile, picture, parent's mobile, roll number,
     * institute user id, role and e-mail are the fields above; a leave covering the day ("1")
     * disables the row, the day's status is the label and the recent statuses are the tags.
     */
    private String userId, gender, dob, fatherName, motherName, address, sectionName, admissionNumber;

    /**
     * The id is stored in startMinute, so getStartMinute returns it.
     */
    public void setId(int id) {
        this.startMinute = id;
    }

    /**
     * Shares title with setTitle, so getTitle returns the name.
     */
    public void setName(String name) {
        this.title = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The e-mail is kept in reason, the same field setReason writes.
     */
    public void setEmail(String email) {
        this.reason = email;
    }

    /**
     * The mobile goes into subjectName, so getSubjectName returns it.
     */
    public void setMobile(String mobile) {
        this.subjectName = mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * The image address goes into subjectId, so getSubjectId returns it.
     */
    public void setProfileImage(String profileImage) {
        this.subjectId = profileImage;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    /**
     * Only the exact string "1" gives capacity 1. Any other value, including null, " 1" or "true",
     * gives 0, so getCapacity returns 1 only for a leave day.
     */
    public void setOnLeave(String onLeave) {
        this.capacity = "1".equals(onLeave) ? 1 : 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }

    /**
     * endMinute holds the institute user id, so getEndMinute and getInstituteUserId read the same
     * value.
     */
    public void setInstituteUserId(int instituteUserId) {
        this.endMinute = instituteUserId;
    }

    public int getInstituteUserId() {
        return endMinute;
    }

    /**
     * The parent's mobile goes into teacherName and is read back by getTeacherName.
     */
    public void setParentMobile(String parentMobile) {
        this.teacherName = parentMobile;
    }

    /**
     * The role id is stored in startHour.
     */
    public void setRoleId(int roleId) {
        this.startHour = roleId;
    }

    /**
     * The roll number lands in schedule and is returned by getSchedule.
     */
    public void setRollNumber(String rollNumber) {
        this.schedule = rollNumber;
    }

    /**
     * Writes the same field as setTags. The list reference is stored as given, so later changes to
     * that list show through getTags.
     */
    public void setLeaveHistory(ArrayList<String> history) {
        this.tags = history;
    }

    /**
     * The day's status goes into label, read by getLabel. It is kept apart from status, which only
     * setStatus writes.
     */
    public void setTodayAttendanceStatus(String status) {
        this.label = status;
    }
}
