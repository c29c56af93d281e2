package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of a class: in a department's class list (Department2.getClassRooms) with its
 * standard, the rights the user has on it and its subjects, and in a member's classes
 * (Member.getClassrooms) with the member's roll number and subjects. The field names are JSON keys.
 */
public class ClassRoom extends RealmObject {

    private int class_id;
    private String class_name;
    private int standard_id;
    private String rights;
    private String roll_number;
    private RealmList<SectionRecord> subjects;
    /**
     * The subjects a member takes in the class (queried as "classrooms.subjects2.subject_id").
     */
    private RealmList<SectionRecord> subjects2;
    private boolean enabled;
    private boolean selectable;

    public int getClassId() {
        return class_id;
    }

    public int getClassroomId() {
        return class_id;
    }

    public int getId() {
        return class_id;
    }

    public int getIdLabel() {
        return class_id;
    }

    public String getName() {
        return class_name;
    }

    public String getClassName() {
        return class_name;
    }

    public int getStandardId() {
        return standard_id;
    }

    public String getRollNumber() {
        return roll_number;
    }

    public RealmList<SectionRecord> getSubjects() {
        return subjects;
    }

    public RealmList<SectionRecord> getSections() {
        return subjects;
    }

    public RealmList<SectionRecord> getSectionRecords() {
        return subjects;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setClassId(int classId) {
        this.class_id = classId;
    }

    public void setId(int id) {
        this.class_id = id;
    }

    public void setName(String name) {
        this.class_name = name;
    }

    public void setClassName(String className) {
        this.class_name = className;
    }

    public void setSubjects(RealmList<SectionRecord> subjects) {
        this.subjects = subjects;
    }

    public void setSections(RealmList<SectionRecord> sections) {
        this.subjects = sections;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
