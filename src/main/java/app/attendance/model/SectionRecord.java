/*
 * Realm record for a subject: an id, a name, an active flag and a list of ClassRecord entries.
 * Several accessor names reach the same two fields. getId, getIdLabel and getSectionId read
 * subject_id, which setId and setIdLabel write. getTitle, getTitleLabel and getSectionName read
 * subject_name, which setTitle and setTitleLabel write.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SectionRecord extends RealmObject {

    /**
     * False on a new object until setActive is called.
     */
    private boolean active;
    private int subject_id;
    private String subject_name;

    public int getIdLabel() {
        return getId();
    }

    public String getTitleLabel() {
        return getTitle();
    }

    public RealmList<ClassRecord> getEntries() {
        return getEntriesList();
    }

    public void setIdLabel(int no) {
        setId(no);
    }

    public void setTitleLabel(String label) {
        setTitle(label);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }



    public void setId(int id) {
        this.subject_id = id;
    }

    /**
     * getEntries and getEntriesList return the same list, which setEntries replaces.
     */
    public RealmList<ClassRecord> getEntriesList() {
        return entries;
    }

    public void setEntries(RealmList<ClassRecord> entries) {
        this.entries = entries;
    }

    public String getTitle() {
        return subject_name;
    }

    public void setTitle(String name) {
        this.subject_name = name;
    }

    private RealmList<ClassRecord> entries;

    public int getId() {
        return subject_id;
    }

    public int getSectionId() {
        return subject_id;
    }

    public String getSectionName() {
        return subject_name;
    }
}
