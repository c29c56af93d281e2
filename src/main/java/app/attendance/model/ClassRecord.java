/*
 * Realm-persisted record holding an int number, a String label and an int capacity. getNumberLabel
 * and getLabelText are aliases that read the same fields as getNumber and getLabel.
 */
package app.attendance.model;

import io.realm.RealmObject;

public class ClassRecord extends RealmObject {

    private int number;
    private String label;

    public int getNumberLabel() {
        return getNumber();
    }

    public String getLabelText() {
        return getLabel();
    }

    public void setNumber(int no) {
        this.number = no;
    }

    public int getNumber() {
        return number;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    private int capacity;
}
