/*
 * Holds one material as plain fields, set one at a time through setters, and every field has a
 * starting value so an item built without all setters is still complete. Flags are kept as text:
 * premium, secure and new start as "0", accessible and active as "1", and the counts and ratings
 * as "0". The class is Serializable and every field is a String, a list of Strings, an int or a
 * boolean, so a whole item can go into an Intent and be read back on the next screen.
 */
package com.fensaro.classroom.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One file of a class's material library (a row of list_material): what it is, who uploaded it,
 * whether it is premium and open to this member (is_accesible), its rating, download count and
 * watchlist state. Handed between the material screens as an Intent extra. The screens read the
 * same value under several names (getMatId, getMaterialId, getId ...), which all read one field.
 */
public class MaterialItem implements Serializable {

    /**
     * matId defaults to "", so an item that was never given an id returns "" from getId, getMatId
     * and getMaterialId.
     */
    private String matId = "";
    private String matName = "";
    private String matDescription = "";
    /**
     * setKeywords stores the given list itself and getKeywords returns that list, so a caller's
     * later changes to it show in the item.
     */
    private ArrayList<String> keywords = new ArrayList<String>();
    private String storeId = "";
    private String classId = "";
    private String userId = "";
    private String profilePicture = "";
    /**
     * uploadBy is returned by getUploadBy, getUserName and getCreatedBy; profilePicture is
     * likewise returned by three getters.
     */
    private String uploadBy = "";
    /**
     * The creation and update times are kept as the given text and are not parsed.
     */
    private String onCreate = "";
    private String onUpdate = "";
    private String isPremium = "0";
    /**
     * Starts as "1", so an item whose access was never set returns "1" from both getAccess and
     * getAccessFlag.
     */
    private String isAccessible = "1";
    private String isActive = "1";
    /**
     * filePath is also returned by getFileUrl, while fileName and extension are kept separately
     * and are not derived from it.
     */
    private String filePath = "";
    private String fileName = "";
    private String fileType = "";
    private String extension = "";
    private String secure = "0";
    private String newMaterial = "0";
    /**
     * Counts and ratings stay text, so a screen that does arithmetic must parse them itself.
     */
    private String downloadCount = "0";
    /**
     * rating is the one value behind getRating, getAverageRating, setRating and setAverageRating;
     * the member's own vote is kept in userRating.
     */
    private String rating = "0";
    private String userRating = "0";
    /**
     * Four setters write this one field (setRateByPeople, setRatedByCount, setRatedByPeople and
     * setRatingCount), and getRatingCount reads it.
     */
    private String rateByPeople = "0";
    /**
     * The discussion count, as text, read by both getDiscussion and getDiscussCount.
     */
    private String discussion = "0";
    private int canEdit = 0;
    /**
     * The three state flags start false and change only through their own setters.
     */
    private boolean rated;
    private boolean addedToWatchlist;
    private boolean downloaded;

    public String getId() {
        return matId;
    }

    public String getMatId() {
        return matId;
    }

    public String getMaterialId() {
        return matId;
    }

    public void setMatId(String matId) {
        this.matId = matId;
    }

    public String getName() {
        return matName;
    }

    public String getMatName() {
        return matName;
    }

    public String getMaterialName() {
        return matName;
    }

    public String getTitle() {
        return matName;
    }

    public void setMatName(String matName) {
        this.matName = matName;
    }

    public String getDescription() {
        return matDescription;
    }

    public String getMatDescription() {
        return matDescription;
    }

    public void setMatDescription(String matDescription) {
        this.matDescription = matDescription;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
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

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getProfileImageUrl() {
        return profilePicture;
    }

    public String getUserImage() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getUploadBy() {
        return uploadBy;
    }

    public String getUserName() {
        return uploadBy;
    }

    public String getCreatedBy() {
        return uploadBy;
    }

    public void setUploadBy(String uploadBy) {
        this.uploadBy = uploadBy;
    }

    public String getOnCreate() {
        return onCreate;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    public String getOnUpdate() {
        return onUpdate;
    }

    public void setOnUpdate(String onUpdate) {
        this.onUpdate = onUpdate;
    }

    public String getIsPremium() {
        return isPremium;
    }

    /**
     * Returns isPremium, not isActive; the active flag is read only through getIsActive.
     */
    public String getStatus() {
        return isPremium;
    }

    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public String getAccess() {
        return isAccessible;
    }

    public String getAccessFlag() {
        return isAccessible;
    }

    public void setIsAccessible(String isAccessible) {
        this.isAccessible = isAccessible;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSecure() {
        return secure;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }

    public String getIsNew() {
        return newMaterial;
    }

    public void setNewMaterial(String newMaterial) {
        this.newMaterial = newMaterial;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getRating() {
        return rating;
    }

    public String getAverageRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setAverageRating(String rating) {
        this.rating = rating;
    }

    public String getUserRating() {
        return userRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    /**
     * Writes the same field as setUserRating.
     */
    public void setMyRating(String userRating) {
        this.userRating = userRating;
    }

    public String getRatingCount() {
        return rateByPeople;
    }

    public void setRateByPeople(String rateByPeople) {
        this.rateByPeople = rateByPeople;
    }

    public void setRatedByCount(String rateByPeople) {
        this.rateByPeople = rateByPeople;
    }

    public void setRatedByPeople(String rateByPeople) {
        this.rateByPeople = rateByPeople;
    }

    public void setRatingCount(String rateByPeople) {
        this.rateByPeople = rateByPeople;
    }

    public String getDiscussion() {
        return discussion;
    }

    public String getDiscussCount() {
        return discussion;
    }

    public void setDiscussion(String discussion) {
        this.discussion = discussion;
    }

    /**
     * Unlike the text flags this one is an int, starting at 0.
     */
    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    /**
     * isAddedToWatchlist, isInWatchList and isInWatchlist differ only in name and case; all three
     * read the one flag set by setAddedToWatchlist.
     */
    public boolean isAddedToWatchlist() {
        return addedToWatchlist;
    }

    public boolean isInWatchList() {
        return addedToWatchlist;
    }

    public boolean isInWatchlist() {
        return addedToWatchlist;
    }

    public void setAddedToWatchlist(boolean addedToWatchlist) {
        this.addedToWatchlist = addedToWatchlist;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * Like the other state flags, it is never derived from any other field.
     */
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
