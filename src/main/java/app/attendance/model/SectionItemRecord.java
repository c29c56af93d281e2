/*
 * Realm record with a name, a number, a code and a list of Member children taken from an
 * attendance list answer. getChildren and getChildrenList return the same info list, and
 * setChildren replaces it.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SectionItemRecord extends RealmObject {

    private String name;
    private int number;

    public RealmList<Member> getChildren() {
        return getChildrenList();
    }

    public RealmList<Member> getChildrenList() {
        return info;
    }

    public void setChildren(RealmList<Member> children) {
        this.info = children;
    }

    /**
     * The members of the attendance list answer it is stored from (its "info").
     */
    private RealmList<Member> info;


    public int getNumber() {
        return number;
    }

    public void setNumber(int no) {
        this.number = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String label) {
        this.name = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;
}
