/*
 * Realm record for one stored offline data entry: an institute id, a name, a year id and a list of
 * Department2 children. SpinnerBinder matches getId against the stored institute_id text and
 * copies getSubjects into its department list.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DeptRecord extends RealmObject {

    private RealmList<Department2> departments;
    private String name;
    /**
     * The institute (getId) and academic year of the offline data entry (/api/offlineuserdata_2);
     * the field names are its JSON keys.
     */
    private int i_id;
    private String year_id;

    /**
     * getSubjects, getSubjectList and getDepartments all return the same departments list, and
     * setSubjects is the only method that replaces it.
     */
    public RealmList<Department2> getSubjects() {
        return getSubjectList();
    }

    public int getId() {
        return getIdValue();
    }

    public RealmList<Department2> getSubjectList() {
        return departments;
    }

    public RealmList<Department2> getDepartments() {
        return departments;
    }

    public void setSubjects(RealmList<Department2> children) {
        this.departments = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdValue() {
        return i_id;
    }

    public String getNameValue() {
        return name;
    }

    public void setId(int id) {
        this.i_id = id;
    }

}
