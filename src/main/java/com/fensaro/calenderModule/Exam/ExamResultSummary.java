package com.fensaro.calenderModule.Exam;

import app.attendance.model.Member;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for an exam summary. The short-named accessors implement io.realm.B as they stand.
 */
public class ExamResultSummary extends RealmObject implements io.realm.B {
    private String examId;
    private String className;
    private int totalMarks;
    private int obtainedMarks;
    private String subjectName;
    private String examDate;
    private int studentCount;
    private int count;
    private int highestMarks;
    private RealmList<Member> resultsList;

    public ExamResultSummary() {
        // pa() is called only when this instance is a RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).pa();
        }
    }

    public RealmList<Member> getExamResults() {
        // Goes through ha() rather than the field, so a proxy subclass's override supplies the
        // list.
        return ha();
    }

    @Override
    public String ja() {
        return examId;
    }

    @Override
    public String fe() {
        return className;
    }

    @Override
    public int r() {
        return totalMarks;
    }

    @Override
    public int ra() {
        return obtainedMarks;
    }

    @Override
    public String T() {
        return subjectName;
    }

    @Override
    public String Jc() {
        return examDate;
    }

    @Override
    public int o() {
        return studentCount;
    }

    @Override
    public int Gd() {
        return count;
    }

    @Override
    public int Fc() {
        return highestMarks;
    }

    @Override
    public void M(String examId) {
        this.examId = examId;
    }

    @Override
    public void cc(String className) {
        this.className = className;
    }

    @Override
    public void za(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    /**
     * N is overloaded: the int form sets obtainedMarks and the String form sets subjectName.
     */
    @Override
    public void N(int obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    @Override
    public void N(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public void ad(String examDate) {
        this.examDate = examDate;
    }

    @Override
    public void Ca(int studentCount) {
        this.studentCount = studentCount;
    }

    @Override
    public void U(int count) {
        this.count = count;
    }

    @Override
    public void gb(int highestMarks) {
        this.highestMarks = highestMarks;
    }

    @Override
    public RealmList ha() {
        return resultsList;
    }

    @Override
    public void c(RealmList realmList) {
        this.resultsList = realmList;
    }
}
