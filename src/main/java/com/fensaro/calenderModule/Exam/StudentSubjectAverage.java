package com.fensaro.calenderModule.Exam;

/**
 * One subject's average in the progress report: the section id, its name and the average text ("72.5%").
 */
public class StudentSubjectAverage {
    private String studentSubjectId;
    private String subject;
    private String average;

    public String getStudentSubjectId() {
        return studentSubjectId;
    }

    public void setStudentSubjectId(String studentSubjectId) {
        this.studentSubjectId = studentSubjectId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }
}
