/*
 * Holds one material comment, filled through setters. Every text field starts as "", so a getter
 * never returns null unless a setter was given null.
 */
package com.fensaro.classroom.model;

/**
 * One comment on a material (the comment list of its discussion): who posted it, from which city,
 * when, and the message.
 */
public class Comment {

    private String userId = "";
    private String profilePic = "";
    private String postedOn = "";
    private String postedBy = "";
    private String message = "";
    private String userCity = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Getter and setter names differ: getProfileImage reads profilePic, getDate reads postedOn,
     * getCommentBy reads postedBy, getDescription reads message and getLocation reads userCity.
     */
    public String getProfileImage() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getDate() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getCommentBy() {
        return postedBy;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public String getDescription() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLocation() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }
}
