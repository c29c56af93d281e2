package app.attendance.model;

import io.realm.RealmObject;

public class StudentRecord extends RealmObject {

    private String name;
    private int rank;

    /**
     * These label getters return the raw rank and name with no formatting.
     */
    public int getRankLabel() {
        return getRank();
    }

    public String getNameLabel() {
        return getName();
    }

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
}
