package com.fensaro.model;

import app.attendance.model.SectionRecord;

import io.realm.RealmList;

/**
 * A class picked in a selection dialog: id, name and its subjects. Two entries with the same
 * class id are equal, so collecting them in a set removes the duplicates a class gets when it
 * stands under several standards.
 */
public class ClassObjects {
    private int classId;
    private String className;
    private RealmList<SectionRecord> subjects2;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public RealmList<SectionRecord> getSubjects2() {
        return subjects2;
    }

    public void setSubjects2(RealmList<SectionRecord> subjects2) {
        this.subjects2 = subjects2;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassObjects && ((ClassObjects) o).classId == classId;
    }

    @Override
    public int hashCode() {
        return classId;
    }
}
