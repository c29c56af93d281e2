/*
 * Reads one class row from JSON once, in the constructor, and then serves it through getters; only
 * id, name, user name and location can change later. Missing keys fall back to "", or to "0" for
 * the counts and the duration parts, and class_type falls back to 0. The numeric views (getRoomId,
 * getYears, getMonths, getDays) parse these strings on each call and give 0 when a value is not a
 * whole number.
 */
package com.fensaro.classroom.model;

import org.json.JSONObject;

/**
 * A class room of the department that the user may join (the "info.data" rows of view_class):
 * its card (creator, city, picture, material and member counts) and, for a paid class
 * (class_type 2), its price, duration, capacity and the vendor of the payment split.
 */
public class ClassItem {

    /**
     * id and name start as copies of classId and className, and their setters change only these
     * copies, so getClassId and getClassName keep the values read from JSON.
     */
    private Object id;
    private String name;
    private String classId;
    private String className;
    private int classType;
    private String description;
    private String memberCount;
    private String userName;
    private String userLocation;
    private String imageUrl;
    private String testMaterial;
    private String freeMaterials;
    private String paidMaterials;
    private String amount;
    private String year;
    private String month;
    private String day;
    private String capacityAvailable;
    private String vendorCode;
    private String vendorPercentage;
    private boolean joined;

    /** A null object gives an empty item, which the filter then fills through the setters. */
    public ClassItem(JSONObject object) {
        // Every field then stays null (classType 0, joined false), and the parsing getters turn
        // those nulls into 0.
        if (object == null) {
            return;
        }
        classId = object.optString("class_id");
        id = classId;
        className = object.optString("class_name");
        name = className;
        classType = object.optInt("class_type");
        description = object.optString("class_desc");
        // A default applies only when the key is absent or JSON null; a present but non-numeric
        // value is kept as text.
        memberCount = object.optString("members", "0");
        userName = object.optString("Create_By");
        userLocation = object.optString("city");
        imageUrl = object.optString("Profile_pic");
        testMaterial = object.optString("tests", "0");
        freeMaterials = object.optString("free_materials", "0");
        paidMaterials = object.optString("paid_materials", "0");
        amount = object.optString("amount");
        year = object.optString("year", "0");
        month = object.optString("month", "0");
        day = object.optString("day", "0");
        capacityAvailable = object.optString("is_capacity");
        vendorCode = object.optString("vendor_code");
        vendorPercentage = object.optString("vendor_percent");
        // optBoolean gives true only for a boolean true or the text "true" in any case; anything
        // else, or a missing key, gives false.
        joined = object.optBoolean("is_joined");
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getClassType() {
        return classType;
    }

    public String getDescription() {
        return description;
    }

    public String getMemberCount() {
        return memberCount;
    }

    /** The member count as a number, handed on to the join and to the class screen. */
    public int getRoomId() {
        // Example: "12" gives 12, while "", "1.5" or a null count (an item built from null) throw
        // NumberFormatException and give 0.
        try {
            return Integer.parseInt(memberCount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTestMaterial() {
        return testMaterial;
    }

    public String getFreeMaterials() {
        return freeMaterials;
    }

    public String getPaidMaterials() {
        return paidMaterials;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Reads the same field as getAmount, the raw text of the price.
     */
    public String getPrice() {
        return amount;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    /**
     * Returns the duration parts as numbers: year "1", month "6" and day "" give 1, 6 and 0.
     */
    public int getYears() {
        return toInt(year);
    }

    public int getMonths() {
        return toInt(month);
    }

    public int getDays() {
        return toInt(day);
    }

    public String getCapacityAvailable() {
        return capacityAvailable;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorPercentage() {
        return vendorPercentage;
    }

    public boolean isJoined() {
        return joined;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
