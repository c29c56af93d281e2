package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model of a classroom in the user's classroom list (/api/get_class_rooms), kept offline in
 * InstituteRecord (created_class); RecordEntry is the same for joined classes. The field names are
 * the JSON keys.
 */
public class RecordDetail extends RealmObject {

    private int class_id;
    private String class_name;
    private String description;
    private String city;
    private String type;
    private String members;
    private String profile_pic;
    private String free_materials;
    private String paid_materials;
    private String active_discussion;
    private String can_test;

    public int getClassId() {
        return class_id;
    }

    public String getClassName() {
        return class_name;
    }

    public String getDescription() {
        return description;
    }

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public String getMembers() {
        return members;
    }

    public String getProfilePic() {
        return profile_pic;
    }

    public String getFreeMaterials() {
        return free_materials;
    }

    public String getPaidMaterials() {
        return paid_materials;
    }

    /**
     * The discussion tab shows when the class has its discussion on ("1").
     */
    public boolean canDisplayDiscussion() {
        return "1".equals(active_discussion);
    }

    /**
     * The test tab shows when tests may be taken in the class ("1").
     */
    public boolean canDisplayQuiz() {
        return "1".equals(can_test);
    }
}
