/*
 * Holds one class record parsed from a JSON object, with most values kept as the strings the JSON
 * supplied. The JSON constructor fills fields through the setters in a fixed order; five keys are
 * read with getString without a presence check and must be present, while the rest use optString,
 * optBoolean or optInt and fall back to empty strings, false or 0. A JSONException stops parsing
 * at the failing key and is only printed, so the object keeps whatever was set before it and
 * defaults for the rest; the no-argument constructor leaves every field at its default.
 */
package com.fensaro.classroom.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassInfo {

    /**
     * Comes from a required key; stays null only if the object was null or parsing never reached
     * it.
     */
    private String classId;
    private String createdBy;
    private String className;
    private String city;
    private String createOn;
    private String freeMaterials;
    private String paidMaterials;
    private String members;
    private String classDesc;
    private String profilePic;
    private String keywords;
    private String canPostTopic;
    private String canTest;
    private String canStoreMat;
    private String activeDiscussion;
    private String tests;
    private String stores;
    /**
     * The default "class_type" stays when the JSON lacks that key, so getClassType then returns
     * that text, not null.
     */
    private String classType = "class_type";
    private String cityId;
    private String countryId;
    /**
     * Public like isAdmin and isPremium, so callers can write it directly as well as through its
     * setter.
     */
    public String userStatus;
    private String verified;
    private String isActive;
    private String isDefault;
    /**
     * Filled by optBoolean, so a missing or non-boolean "is_admin" gives false.
     */
    public boolean isAdmin;
    public boolean isPremium;
    private String userId;
    /**
     * optInt gives 0 when "type" is missing or not a number.
     */
    private int type;
    /**
     * These three flags stay false unless the JSON has the key; a present key must hold a boolean
     * or "true"/"false" text, or getBoolean throws and ends parsing.
     */
    private boolean canDisplayDiscussion = false;
    private boolean canDisplayQuiz = false;
    private boolean canDisplayLibrary = false;

    public ClassInfo() {
    }

    public ClassInfo(JSONObject object) {
        // A null object leaves every field at its declared default, the same as the empty
        // constructor.
        if (object != null) {
            try {
                // "class_id", "Create_By", "class_name", "free_materials" and "paid_materials" use
                // getString, which throws when the key is absent; a record lacking "class_id" ends
                // up with no parsed values.
                setClassId(object.getString("class_id"));
                setCreatedBy(object.getString("Create_By"));
                setClassName(object.getString("class_name"));
                setCity(object.optString("city"));
                // For example, without "free_materials" the id, creator, name and city are already
                // set, but paid materials and every field after them keep their defaults.
                setFreeMaterials(object.getString("free_materials"));
                setPaidMaterials(object.getString("paid_materials"));
                setMembers(object.optString("members"));
                setClassDesc(object.optString("class_desc"));
                // Stores the keywords array as its JSON text, such as ["math","algebra"]; when
                // absent or not an array, keywords stays null.
                if (object.optJSONArray("keywords") != null)
                    setKeywords(object.optJSONArray("keywords").toString());

                // Only "city_id" from the nested "city_ios" object is kept; cityId stays null when
                // "city_ios" is absent.
                if (object.has("city_ios"))
                    setCityId(object.optJSONObject("city_ios").optString("city_id"));

                // the current class type doubles as the lookup key
                if (object.has("class_type"))
                    setClassType(object.getString(classType));

                // countryId stays null unless "countrie_ios" is present, and then comes from that
                // object's "countrieId" key.
                if (object.has("countrie_ios"))
                    setCountryId(object.optJSONObject("countrie_ios").optString("countrieId"));
                // isDefault stays null when the key is missing, unlike the optString fields below,
                // which become "".
                if (object.has("is_default"))
                    setIsDefault(object.optString("is_default"));

                // From here through type, each read uses an opt method, so a missing key gives "",
                // false or 0 and cannot throw; only the three display flags below can still stop
                // parsing.
                setUserId(object.optString("user_id"));
                setCreateOn(object.optString("create_on"));
                setVerified(object.optString("verified"));
                setIsActive(object.optString("is_active"));
                setStores(object.optString("stores"));
                setTests(object.optString("tests"));
                setCanPostTopic(object.optString("can_post_topic"));
                setCanStoreMat(object.optString("can_store_mat"));
                setCanTest(object.optString("can_test"));
                setActiveDiscussion(object.optString("active_discussion"));
                setProfilePic(object.optString("Profile_pic"));
                setUserStatus(object.optString("user_status"));
                setAdmin(object.optBoolean("is_admin"));
                setPremium(object.optBoolean("is_premium"));
                setType(object.optInt("type"));

                if (object.has("can_display_discussion"))
                    setCanDisplayDiscussion(object.getBoolean("can_display_discussion"));

                if (object.has("can_display_quiz"))
                    setCanDisplayQuiz(object.getBoolean("can_display_quiz"));

                if (object.has("can_display_library"))
                    setCanDisplayLibrary(object.getBoolean("can_display_library"));
            } catch (JSONException e) {
                // The stack trace is the only record of a bad input; the caller still receives a
                // partly filled object.
                e.printStackTrace();
            }
        }
    }

    public void setCanDisplayDiscussion(boolean canDisplayDiscussion) {
        this.canDisplayDiscussion = canDisplayDiscussion;
    }

    public void setCanDisplayLibrary(boolean canDisplayLibrary) {
        this.canDisplayLibrary = canDisplayLibrary;
    }

    public void setCanDisplayQuiz(boolean canDisplayQuiz) {
        this.canDisplayQuiz = canDisplayQuiz;
    }

    /**
     * @param city the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return the classId
     */
    public String getClassId() {
        return classId;
    }

    /**
     * @param createOn the create_on to set
     */
    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getClassName() {
        return className;
    }

    public String getClassDesc() {
        return classDesc;
    }

    /**
     * @param verified the verified to set
     */
    public void setVerified(String verified) {
        this.verified = verified;
    }

    /**
     * @param canStoreMat the canStoreMat to set
     */
    public void setCanStoreMat(String canStoreMat) {
        this.canStoreMat = canStoreMat;
    }

    public String getCountryId() {
        return countryId;
    }

    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param stores the stores to set
     */
    public void setStores(String stores) {
        this.stores = stores;
    }

    /**
     * @param canTest the canTest to set
     */
    public void setCanTest(String canTest) {
        this.canTest = canTest;
    }

    /**
     * @return the tests
     */
    public String getTests() {
        return tests;
    }

    /**
     * @param tests the tests to set
     */
    public void setTests(String tests) {
        this.tests = tests;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getKeywords() {
        // Returns the text "null" rather than null when no keywords were set, because
        // String.valueOf is applied to a null field.
        return String.valueOf(keywords);
    }

    public void setPaidMaterials(String paidMaterials) {
        this.paidMaterials = paidMaterials;
    }

    public String getCanTest() {
        return canTest;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    /**
     * @param classType the classType to set
     */
    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCanPostTopic(String canPostTopic) {
        this.canPostTopic = canPostTopic;
    }

    /**
     * @param isActive the isActive to set
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * @param activeDiscussion the activeDiscussion to set
     */
    public void setActiveDiscussion(String activeDiscussion) {
        this.activeDiscussion = activeDiscussion;
    }

    /**
     * @param userStatus the userStatus to set
     */
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param keywords the keywords to set
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * @param freeMaterials the freeMaterials to set
     */
    public void setFreeMaterials(String freeMaterials) {
        this.freeMaterials = freeMaterials;
    }

    /**
     * @param createdBy the createdBy to set
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @param classDesc the classDesc to set
     */
    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    /**
     * @param className the className to set
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @param classId the classId to set
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * @param cityId the cityId to set
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * @param admin the admin to set
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * @param premium the premium to set
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public boolean canDisplayLibrary() {
        return canDisplayLibrary;
    }

    public String getClassType() {
        return classType;
    }

    public String getCanPostTopic() {
        return canPostTopic;
    }

    public String getFreeMaterials() {
        return freeMaterials;
    }

    public String getCanStoreMat() {
        return canStoreMat;
    }

    public String getPaidMaterials() {
        return paidMaterials;
    }

    public String getMembers() {
        return members;
    }

    public int getType() {
        return type;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Reads the public field, so a value written directly to isAdmin shows here too.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCityId() {
        return cityId;
    }
}
