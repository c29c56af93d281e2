package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model of a department of an academic year (AcademicYear.getDepartments): its id and
 * name, and for a guest institute the counts of its study material. The field names are JSON keys.
 */
public class Department extends RealmObject {

    private int id;
    private String name;
    private String total_materials;
    private String new_materials;

    public int getId() {
        return id;
    }

    public int getDeptId() {
        return id;
    }

    public int getDepartmentId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeptName() {
        return name;
    }

    public String getDepartmentName() {
        return name;
    }

    public String getTotalMaterials() {
        return total_materials;
    }

    public String getNewMaterials() {
        return new_materials;
    }
}
