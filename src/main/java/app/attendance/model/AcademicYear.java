package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of an academic year of an institute (UserProfile2.getAcademicYears), with the
 * departments that run in it. The field names are the JSON keys of the institute answer.
 */
public class AcademicYear extends RealmObject {

    private int id;
    private String name;
    private String start_date;
    private String end_date;
    private RealmList<Department> departments;

    public int getId() {
        return id;
    }

    public int getYearId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYearName() {
        return name;
    }

    public String getStartDate() {
        return start_date;
    }

    public String getEndDate() {
        return end_date;
    }

    public RealmList<Department> getDepartments() {
        return departments;
    }
}
