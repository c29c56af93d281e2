/*
 * Holds one material store as plain values that screens fill through setters and read through
 * getters, with no logic beyond assignment. Every String field starts non-null ("" for text, "0"
 * for counts and isPaid, "1" for active), so an unset field reads as that default rather than
 * null; canEdit and uploadMaterial are ints starting at 0. Several setters write the same field,
 * and some getters read a field under another name: storeId, onCreate and fileCount each have more
 * than one setter, and getCreatedOn, getMaterialCount and getCreatedBy read onCreate, fileCount
 * and createBy. Being Serializable, every field travels with the object, so any field added later
 * must be Serializable too.
 */
package com.fensaro.classroom.model;

import java.io.Serializable;

/**
 * One store (folder) of a class's material library (a row of list_store): its name, creator,
 * file counts (free and premium) and whether this member may edit it or upload to it. Handed to
 * the material list as an Intent extra.
 */
public class MaterialStore implements Serializable {

    /**
     * Written by both setStoreId and setId, which have the same effect.
     */
    private String storeId = "";
    private String classId = "";
    private String userId = "";
    private String storeName = "";
    private String title = "";
    private String description = "";
    /**
     * Read through getCreatedOn and written by setOnCreate or setCreatedDate.
     */
    private String onCreate = "";
    private String onUpdate = "";
    private String active = "1";
    /**
     * Read through getMaterialCount and written by setFileCount, setMaterialCount or setCount; all
     * three overwrite this one value.
     */
    private String fileCount = "0";
    private String newCount = "0";
    private String profilePicture = "";
    /**
     * Read through getCreatedBy; there is no getter under the field's own name.
     */
    private String createBy = "";
    /**
     * Counts are kept as text, e.g. "3", so a caller has to parse them before doing arithmetic.
     */
    private String freeCount = "0";
    private String premiumCount = "0";
    /**
     * Int flags, unlike the text fields around them; both stay 0 until setCanEdit or
     * setUploadMaterial gives them another value.
     */
    private int canEdit = 0;
    private int uploadMaterial = 0;
    private String index = "";
    private String categoryId = "";
    private String subCategoryId = "";
    private String image = "";
    private String price = "";
    private String url = "";
    private String type = "";
    /**
     * Text rather than a boolean, "0" by default.
     */
    private String isPaid = "0";

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Same effect as setStoreId.
     */
    public void setId(String storeId) {
        this.storeId = storeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedOn() {
        return onCreate;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    /**
     * Same effect as setOnCreate.
     */
    public void setCreatedDate(String onCreate) {
        this.onCreate = onCreate;
    }

    public String getOnUpdate() {
        return onUpdate;
    }

    public void setOnUpdate(String onUpdate) {
        this.onUpdate = onUpdate;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getMaterialCount() {
        return fileCount;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * setMaterialCount and setCount both have the same effect as setFileCount.
     */
    public void setMaterialCount(String fileCount) {
        this.fileCount = fileCount;
    }

    public void setCount(String fileCount) {
        this.fileCount = fileCount;
    }

    public String getNewCount() {
        return newCount;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getCreatedBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(String freeCount) {
        this.freeCount = freeCount;
    }

    public String getPremiumCount() {
        return premiumCount;
    }

    public void setPremiumCount(String premiumCount) {
        this.premiumCount = premiumCount;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

    public int getUploadMaterial() {
        return uploadMaterial;
    }

    public void setUploadMaterial(int uploadMaterial) {
        this.uploadMaterial = uploadMaterial;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }
}
