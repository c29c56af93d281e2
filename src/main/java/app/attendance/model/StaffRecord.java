/*
 * Realm record with a name, a label, a code, an int rank and a list of Department2 items. Each
 * field is read and written only through its own plain getter and setter, and no field's value
 * depends on another.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class StaffRecord extends RealmObject {

    private RealmList<Department2> items;
    private String name;
    private int rank;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String label;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public RealmList<Department2> getItems() {
        return items;
    }

    public void setItems(RealmList<Department2> children) {
        this.items = children;
    }
}
