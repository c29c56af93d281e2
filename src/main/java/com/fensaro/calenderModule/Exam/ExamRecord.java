/*
 * Holds one exam as a Realm object with string fields plus the int totalMarks and the booleans
 * published and active. The public getters and setters never touch fields directly. Each one calls
 * a realmGet$ or realmSet$ method that reads or writes a field on a plain instance and that a
 * Realm proxy subclass overrides, so the same calls reach the stored row. Which field an accessor
 * touches is fixed by its body, not its name.
 */
package com.fensaro.calenderModule.Exam;

import io.realm.ExamRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ExamRecord extends RealmObject implements ExamRecordRealmProxyInterface {
    private String classSection;
    private String timestamp_key;
    private String duration;
    private String endTime;
    private String examCode;
    private String examDate;
    private String examId;
    private String examName;
    private String grade;
    private String instructions;
    private String passingMarks;
    private boolean published;
    private String remarks;
    private String startTime;
    private String status;
    private String subjectName;
    private String teacherName;
    private int totalMarks;
    private String venue;
    private boolean active;

    /**
     * Only a Realm proxy subclass passes the instanceof check and binds its object context here. A
     * plain new ExamRecord() skips the call and keeps its values in the Java fields.
     */
    public ExamRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Route through realmGet$examId() and realmSet$examId(); a proxy overrides those accessors.
     */
    public String getClassSection() {
        return realmGet$examId();
    }

    public void setClassSection(String str) {
        realmSet$examId(str);
    }

    /**
     * Backed by examDate through the exam_date accessors.
     */
    public String getExamDate() {
        return realmGet$exam_date();
    }

    public void setExamDate(String str) {
        realmSet$exam_date(str);
    }

    /**
     * Backed by subjectName through the exam_name accessors.
     */
    public String getSubjectName() {
        return realmGet$exam_name();
    }

    public void setSubjectName(String str) {
        realmSet$exam_name(str);
    }

    /**
     * Backed by instructions through the exam_time accessors.
     */
    public String getInstructions() {
        return realmGet$exam_time();
    }

    public void setInstructions(String str) {
        realmSet$exam_time(str);
    }

    /**
     * Backed by remarks through the faculty_id accessors.
     */
    public String getRemarks() {
        return realmGet$faculty_id();
    }

    public void setRemarks(String str) {
        realmSet$faculty_id(str);
    }

    /**
     * Backed by venue through the i_id accessors.
     */
    public String getVenue() {
        return realmGet$i_id();
    }

    public void setVenue(String str) {
        realmSet$i_id(str);
    }

    public String getDuration() {
        return realmGet$send_sms();
    }

    public void setDuration(String str) {
        realmSet$send_sms(str);
    }

    public String getExamId() {
        return realmGet$send_sms_non();
    }

    public void setExamId(String str) {
        realmSet$send_sms_non(str);
    }

    /**
     * Backed by teacherName through the send_sms_parent accessors.
     */
    public String getTeacherName() {
        return realmGet$send_sms_parent();
    }

    public void setTeacherName(String str) {
        realmSet$send_sms_parent(str);
    }

    /**
     * Backed by passingMarks, held as a String, through the subject_id accessors.
     */
    public String getPassingMarks() {
        return realmGet$subject_id();
    }

    public void setPassingMarks(String str) {
        realmSet$subject_id(str);
    }

    /**
     * There is no creatorName field; this pair reads and writes timestamp_key.
     */
    public String getCreatorName() {
        return realmGet$timestamp_key();
    }

    public void setCreatorName(String str) {
        realmSet$timestamp_key(str);
    }

    /**
     * Backed by the String examName through the total_marks accessors; the int totalMarks has its
     * own pair further down.
     */
    public String getExamName() {
        return realmGet$total_marks();
    }

    public void setExamName(String str) {
        realmSet$total_marks(str);
    }

    /**
     * Backed by status through the user_id accessors.
     */
    public String getStatus() {
        return realmGet$user_id();
    }

    public void setStatus(String str) {
        realmSet$user_id(str);
    }

    /**
     * Backed by examCode through the year_id accessors.
     */
    public String getExamCode() {
        return realmGet$year_id();
    }

    public void setExamCode(String str) {
        realmSet$year_id(str);
    }

    /**
     * Backed by startTime through the class_id accessors.
     */
    public String getStartTime() {
        return realmGet$class_id();
    }

    public void setStartTime(String str) {
        realmSet$class_id(str);
    }

    /**
     * Backed by endTime through the department_id accessors.
     */
    public String getEndTime() {
        return realmGet$department_id();
    }

    public void setEndTime(String str) {
        realmSet$department_id(str);
    }

    /**
     * Backed by the boolean active through the isEdit accessors.
     */
    public boolean isActive() {
        return realmGet$isEdit();
    }

    public void setActive(boolean z) {
        realmSet$isEdit(z);
    }

    /**
     * Backed by grade through the data accessors.
     */
    public String getGrade() {
        return realmGet$data();
    }

    public void setGrade(String str) {
        realmSet$data(str);
    }

    /**
     * Backed by the boolean published through the isFromExamScheduler accessors.
     */
    public boolean isPublished() {
        return realmGet$isFromExamScheduler();
    }

    public void setPublished(boolean z) {
        realmSet$isFromExamScheduler(z);
    }

    /**
     * realmGet$examSchedulerExamId() and realmSet$examSchedulerExamId() are the accessor pair for
     * totalMarks.
     */
    public int getTotalMarks() {
        return realmGet$examSchedulerExamId();
    }

    public void setTotalMarks(int i) {
        realmSet$examSchedulerExamId(i);
    }

    /**
     * Accessor names are the Realm column names, which don't follow the field names here:
     * realmGet$send_sms_non() reads examId, realmGet$send_sms() reads duration. Check the body
     * before calling or changing one.
     */
    @Override // ExamRecordRealmProxyInterface
    public String realmGet$send_sms_non() {
        return this.examId;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$exam_name(String str) {
        this.subjectName = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$exam_date(String str) {
        this.examDate = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$exam_date() {
        return this.examDate;
    }

    @Override // ExamRecordRealmProxyInterface
    public boolean realmGet$isFromExamScheduler() {
        return this.published;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$subject_id(String str) {
        this.passingMarks = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$exam_time() {
        return this.instructions;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$send_sms_non(String str) {
        this.examId = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$total_marks() {
        return this.examName;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$class_id() {
        return this.startTime;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$i_id(String str) {
        this.venue = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$class_id(String str) {
        this.startTime = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$user_id() {
        return this.status;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$user_id(String str) {
        this.status = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$isEdit(boolean z) {
        this.active = z;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$year_id(String str) {
        this.examCode = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$i_id() {
        return this.venue;
    }

    @Override // ExamRecordRealmProxyInterface
    public boolean realmGet$isEdit() {
        return this.active;
    }

    @Override // ExamRecordRealmProxyInterface
    public int realmGet$examSchedulerExamId() {
        return this.totalMarks;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$send_sms_parent(String str) {
        this.teacherName = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$exam_name() {
        return this.subjectName;
    }

    /**
     * Returns classSection, not examId; examId is read by realmGet$send_sms_non.
     */
    @Override // ExamRecordRealmProxyInterface
    public String realmGet$examId() {
        return this.classSection;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$examSchedulerExamId(int i) {
        this.totalMarks = i;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$isFromExamScheduler(boolean z) {
        this.published = z;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$send_sms(String str) {
        this.duration = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$total_marks(String str) {
        this.examName = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$department_id(String str) {
        this.endTime = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$send_sms_parent() {
        return this.teacherName;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$year_id() {
        return this.examCode;
    }

    /**
     * realmGet$send_sms() reads duration; its setter is realmSet$send_sms(String).
     */
    @Override // ExamRecordRealmProxyInterface
    public String realmGet$send_sms() {
        return this.duration;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$faculty_id(String str) {
        this.remarks = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$examId(String str) {
        this.classSection = str;
    }

    /**
     * The one accessor pair whose name is exactly the name of the field it touches.
     */
    @Override // ExamRecordRealmProxyInterface
    public String realmGet$timestamp_key() {
        return this.timestamp_key;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$timestamp_key(String str) {
        this.timestamp_key = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$subject_id() {
        return this.passingMarks;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$data(String str) {
        this.grade = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$faculty_id() {
        return this.remarks;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$data() {
        return this.grade;
    }

    @Override // ExamRecordRealmProxyInterface
    public void realmSet$exam_time(String str) {
        this.instructions = str;
    }

    @Override // ExamRecordRealmProxyInterface
    public String realmGet$department_id() {
        return this.endTime;
    }
}
