/*
 * Realm model for one exam summary: identifiers, names and the exam date as strings, mark and
 * count totals as ints, and a RealmList of Member results. Each column has a realmGet$/realmSet$
 * pair that reads or writes its field. getExamResults exposes the Member list, which
 * ExamResultListener queries after looking up the first stored summary.
 */
package com.fensaro.calenderModule.Exam;

import app.attendance.model.Member;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for an exam summary. Its column accessors implement ExamResultSummaryRealmProxyInterface.
 */
public class ExamResultSummary extends RealmObject implements io.realm.ExamResultSummaryRealmProxyInterface {
    private String examId;
    private String className;
    /**
     * Marks and counts are plain ints, so on an instance built with new an unset column reads as
     * 0.
     */
    private int totalMarks;
    private int obtainedMarks;
    private String subjectName;
    private String examDate;
    private int studentCount;
    private int count;
    private int highestMarks;
    /**
     * Linked Member rows whose getters ExamResultListener copies into AttendanceRecord objects.
     */
    private RealmList<Member> resultsList;

    public ExamResultSummary() {
        // realm$injectObjectContext() is called only when this instance is a RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Member> getExamResults() {
        // Goes through realmGet$resultsList() rather than the field, so a proxy subclass's
        // override supplies the list.
        return realmGet$resultsList();
    }

    @Override
    public String realmGet$examId() {
        return examId;
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public int realmGet$totalMarks() {
        return totalMarks;
    }

    @Override
    public int realmGet$obtainedMarks() {
        return obtainedMarks;
    }

    @Override
    public String realmGet$subjectName() {
        return subjectName;
    }

    @Override
    public String realmGet$examDate() {
        return examDate;
    }

    @Override
    public int realmGet$studentCount() {
        return studentCount;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public int realmGet$highestMarks() {
        return highestMarks;
    }

    @Override
    public void realmSet$examId(String examId) {
        this.examId = examId;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }

    @Override
    public void realmSet$totalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    /**
     * Sets obtainedMarks; realmSet$subjectName(String) sets subjectName.
     */
    @Override
    public void realmSet$obtainedMarks(int obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    @Override
    public void realmSet$subjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public void realmSet$examDate(String examDate) {
        this.examDate = examDate;
    }

    @Override
    public void realmSet$studentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$highestMarks(int highestMarks) {
        this.highestMarks = highestMarks;
    }

    @Override
    public RealmList realmGet$resultsList() {
        return resultsList;
    }

    @Override
    public void realmSet$resultsList(RealmList realmList) {
        this.resultsList = realmList;
    }
}
