package com.fensaro.model;

/**
 * One subject of an exam being scheduled: id and name, and the total and passing marks, date and
 * time the user enters for it. Two entries with the same subject id are equal, so collecting them
 * in a set removes the duplicates a subject gets when several classes take it.
 */
public class SubjectData {
    private int id;
    private String subjectName;
    private double totalMarks;
    private double passingMarks;
    private String examDate;
    private String examTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public double getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(double totalMarks) {
        this.totalMarks = totalMarks;
    }

    public double getPassingMarks() {
        return passingMarks;
    }

    public void setPassingMarks(double passingMarks) {
        this.passingMarks = passingMarks;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubjectData && ((SubjectData) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
