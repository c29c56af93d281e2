/*
 * Realm record storing a single int level with a getter and a setter.
 */
package app.attendance.model;

import io.realm.RealmObject;

public class LevelRecord extends RealmObject{
    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
