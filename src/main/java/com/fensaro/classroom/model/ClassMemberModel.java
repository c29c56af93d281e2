/*
 * Holds one class member in a Realm-storable object, filled either from a JSON entry of the member
 * list or field by field through the setters. The getters use screen-facing names: getUserId and
 * getMemberId both read user_id, getImageUrl and getProfileImage both read image, and getRole
 * reads user_type. The selected flag is never read from JSON; only setSelected changes it.
 */
package com.fensaro.classroom.model;

import io.realm.RealmObject;

import org.json.JSONObject;

/**
 * A member of a classroom as the member screens show it: read from the member list answer or
 * copied from a stored RealmMemberModel. The field names are the answer's JSON keys.
 */
public class ClassMemberModel extends RealmObject {

    private String user_id;
    private String name;
    private String email;
    private String mobile;
    private String parent_mobile;
    private String image;
    private String city;
    /**
     * member_type and member_type_id can hold different values, because setMemberType and
     * setMemberTypeId each change only their own field.
     */
    private String member_type;
    private int member_type_id;
    private String user_type;
    private String join_date;
    private String status;
    private String designation;
    private String is_admin;
    private String is_premium;
    /**
     * Starts false with either constructor.
     */
    private boolean selected;

    /**
     * Realm needs a public no-argument constructor to create its own instances; a member built
     * this way is then filled through the setters.
     */
    public ClassMemberModel() {
    }

    /**
     * Reads one entry of the member list answer; a missing key leaves "".
     */
    public ClassMemberModel(JSONObject member) {
        this.user_id = member.optString("user_id");
        this.name = member.optString("name");
        this.email = member.optString("email");
        this.mobile = member.optString("mobile");
        this.parent_mobile = member.optString("parent_mobile");
        this.image = member.optString("image");
        this.city = member.optString("city");
        this.member_type = member.optString("member_type");
        // The member_type key is read a second time here, as a number: "3" gives 3, while a
        // missing or non-numeric value such as "Teacher" gives 0.
        this.member_type_id = member.optInt("member_type");
        this.user_type = member.optString("user_type");
        this.join_date = member.optString("join_date");
        this.status = member.optString("status");
        this.designation = member.optString("designation");
        this.is_admin = member.optString("is_admin");
        this.is_premium = member.optString("is_premium");
    }

    public String getUserId() {
        return user_id;
    }

    public String getMemberId() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return mobile;
    }

    public String getParentPhone() {
        return parent_mobile;
    }

    public String getImageUrl() {
        return image;
    }

    public String getProfileImage() {
        return image;
    }

    public String getCity() {
        return city;
    }

    public String getRole() {
        return user_type;
    }

    /**
     * Both flags are kept as the raw text from the answer and are not parsed.
     */
    public String getAdminFlag() {
        return is_admin;
    }

    public String getPremiumFlag() {
        return is_premium;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberType(String memberType) {
        this.member_type = memberType;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.member_type_id = memberTypeId;
    }

    public void setUserType(String userType) {
        this.user_type = userType;
    }

    public void setJoinDate(String joinDate) {
        this.join_date = joinDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setIsAdmin(String isAdmin) {
        this.is_admin = isAdmin;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
