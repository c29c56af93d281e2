/*
 * Realm record for a department standard. getRank and getRankLabel both read standard_id, and
 * getName, getNameLabel and getDisplayName all read standard_name, so any of these names returns
 * the same value.
 */
package app.attendance.model;

import io.realm.RealmObject;

public class StudentRecord extends RealmObject {

    /**
     * A standard of a department (Department2.getStandards); the field names are JSON keys.
     */
    private String standard_name;
    private int standard_id;
    /**
     * Starts true, and this class has no setter for it.
     */
    private boolean selectable = true;

    public int getRankLabel() {
        return getRank();
    }

    public String getNameLabel() {
        return getName();
    }

    public int getRank() {
        return standard_id;
    }

    public void setRank(int rank) {
        this.standard_id = rank;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;


    public String getName() {
        return standard_name;
    }

    public void setName(String name) {
        this.standard_name = name;
    }

    public String getDisplayName() {
        return getName();
    }

    public boolean isSelectable() {
        return selectable;
    }
}
