/*
 * Realm model of one member with read-only access from the code: no setter is declared, so values
 * reach the fields only through Realm's own mapping of the JSON keys. Each getter returns one
 * snake_case field under a camelCase name.
 */
package com.fensaro.classroom.model;

import io.realm.RealmObject;

/**
 * Realm model of a member of a classroom's member list (OfflineClassMembers.getMembers). The
 * field names are the JSON keys of the member list answer.
 */
public class RealmMemberModel extends RealmObject {

    /**
     * Int fields read as 0 and String fields as null when the answer did not carry that key.
     */
    private int user_id;
    private String name;
    private String email;
    private String mobile;
    private String image;
    private int member_type;
    private String join_date;
    private String status;
    private String designation;
    private String user_type;
    private int is_admin;

    public int getUserId() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }

    public int getMemberType() {
        return member_type;
    }

    public String getJoinDate() {
        return join_date;
    }

    public String getStatus() {
        return status;
    }

    public String getDesignation() {
        return designation;
    }

    public String getUserType() {
        return user_type;
    }

    public int getIsAdmin() {
        return is_admin;
    }
}
