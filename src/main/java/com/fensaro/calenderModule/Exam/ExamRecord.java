package com.fensaro.calenderModule.Exam;

import io.realm.F;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one exam. Every public getter and setter goes through the accessor methods
 * overridden below rather than touching fields, so a Realm proxy subclass can redirect those calls
 * to stored data.
 */
public class ExamRecord extends RealmObject implements F {
    private String classSection;
    private String creatorName;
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
    /**
     * totalMarks is an int but passingMarks is a String, so comparing the two needs a parse first.
     * A new record starts with totalMarks 0.
     */
    private int totalMarks;
    private String venue;
    /**
     * Both booleans, published and active, start false on a new record.
     */
    private boolean active;

    /**
     * Only a proxy instance gets its object context injected. A plain unmanaged object skips this.
     */
    public ExamRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Route through jc() and rb(); a proxy overrides those accessors.
     */
    public String getClassSection() {
        return jc();
    }

    public void setClassSection(String str) {
        rb(str);
    }

    public String getExamDate() {
        return T();
    }

    public void setExamDate(String str) {
        N(str);
    }

    public String getSubjectName() {
        return ja();
    }

    public void setSubjectName(String str) {
        M(str);
    }

    public String getInstructions() {
        return Ue();
    }

    public void setInstructions(String str) {
        xb(str);
    }

    public String getRemarks() {
        return w();
    }

    public void setRemarks(String str) {
        r(str);
    }

    public String getVenue() {
        return h();
    }

    public void setVenue(String str) {
        c(str);
    }

    public String getDuration() {
        return r();
    }

    public void setDuration(String str) {
        m(str);
    }

    public String getExamId() {
        return M();
    }

    public void setExamId(String str) {
        V(str);
    }

    public String getTeacherName() {
        return o();
    }

    public void setTeacherName(String str) {
        j(str);
    }

    public String getPassingMarks() {
        return v();
    }

    public void setPassingMarks(String str) {
        U(str);
    }

    public String getCreatorName() {
        return t();
    }

    public void setCreatorName(String str) {
        u(str);
    }

    public String getExamName() {
        return be();
    }

    public void setExamName(String str) {
        mb(str);
    }

    public String getStatus() {
        return e();
    }

    public void setStatus(String str) {
        e(str);
    }

    public String getExamCode() {
        return q();
    }

    public void setExamCode(String str) {
        g(str);
    }

    public String getStartTime() {
        return c();
    }

    public void setStartTime(String str) {
        d(str);
    }

    public String getEndTime() {
        return y();
    }

    public void setEndTime(String str) {
        n(str);
    }

    public boolean isActive() {
        return ia();
    }

    public void setActive(boolean z) {
        e(z);
    }

    public String getGrade() {
        return x();
    }

    public void setGrade(String str) {
        v(str);
    }

    public boolean isPublished() {
        return Tc();
    }

    public void setPublished(boolean z) {
        l(z);
    }

    /**
     * if__2() and ka() are the accessor pair for totalMarks.
     */
    public int getTotalMarks() {
        return if__2();
    }

    public void setTotalMarks(int i) {
        ka(i);
    }

    /**
     * Accessor names don't follow field names, and one name can serve two unrelated fields. M()
     * reads examId while M(String) writes subjectName. r() reads duration while r(String) writes
     * remarks. v() reads passingMarks while v(String) writes grade. Check the body before calling
     * or changing one.
     */
    @Override // io.realm.F
    public String M() {
        return this.examId;
    }

    @Override // io.realm.F
    public void M(String str) {
        this.subjectName = str;
    }

    @Override // io.realm.F
    public void N(String str) {
        this.examDate = str;
    }

    @Override // io.realm.F
    public String T() {
        return this.examDate;
    }

    @Override // io.realm.F
    public boolean Tc() {
        return this.published;
    }

    @Override // io.realm.F
    public void U(String str) {
        this.passingMarks = str;
    }

    @Override // io.realm.F
    public String Ue() {
        return this.instructions;
    }

    @Override // io.realm.F
    public void V(String str) {
        this.examId = str;
    }

    @Override // io.realm.F
    public String be() {
        return this.examName;
    }

    @Override // io.realm.F
    public String c() {
        return this.startTime;
    }

    @Override // io.realm.F
    public void c(String str) {
        this.venue = str;
    }

    @Override // io.realm.F
    public void d(String str) {
        this.startTime = str;
    }

    @Override // io.realm.F
    public String e() {
        return this.status;
    }

    /**
     * e(String) writes status and e(boolean) writes active, so only the argument type picks the
     * field.
     */
    @Override // io.realm.F
    public void e(String str) {
        this.status = str;
    }

    @Override // io.realm.F
    public void e(boolean z) {
        this.active = z;
    }

    @Override // io.realm.F
    public void g(String str) {
        this.examCode = str;
    }

    @Override // io.realm.F
    public String h() {
        return this.venue;
    }

    @Override // io.realm.F
    public boolean ia() {
        return this.active;
    }

    @Override // io.realm.F
    public int if__2() {
        return this.totalMarks;
    }

    @Override // io.realm.F
    public void j(String str) {
        this.teacherName = str;
    }

    @Override // io.realm.F
    public String ja() {
        return this.subjectName;
    }

    @Override // io.realm.F
    public String jc() {
        return this.classSection;
    }

    @Override // io.realm.F
    public void ka(int i) {
        this.totalMarks = i;
    }

    @Override // io.realm.F
    public void l(boolean z) {
        this.published = z;
    }

    @Override // io.realm.F
    public void m(String str) {
        this.duration = str;
    }

    @Override // io.realm.F
    public void mb(String str) {
        this.examName = str;
    }

    @Override // io.realm.F
    public void n(String str) {
        this.endTime = str;
    }

    @Override // io.realm.F
    public String o() {
        return this.teacherName;
    }

    @Override // io.realm.F
    public String q() {
        return this.examCode;
    }

    /**
     * r() reads duration, but the setter for duration is m(String).
     */
    @Override // io.realm.F
    public String r() {
        return this.duration;
    }

    @Override // io.realm.F
    public void r(String str) {
        this.remarks = str;
    }

    @Override // io.realm.F
    public void rb(String str) {
        this.classSection = str;
    }

    @Override // io.realm.F
    public String t() {
        return this.creatorName;
    }

    @Override // io.realm.F
    public void u(String str) {
        this.creatorName = str;
    }

    @Override // io.realm.F
    public String v() {
        return this.passingMarks;
    }

    @Override // io.realm.F
    public void v(String str) {
        this.grade = str;
    }

    @Override // io.realm.F
    public String w() {
        return this.remarks;
    }

    @Override // io.realm.F
    public String x() {
        return this.grade;
    }

    @Override // io.realm.F
    public void xb(String str) {
        this.instructions = str;
    }

    @Override // io.realm.F
    public String y() {
        return this.endTime;
    }
}
