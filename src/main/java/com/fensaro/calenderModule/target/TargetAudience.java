/*
 * Plain holder for one audience row: id, name, photo location, roll number, due date and time as
 * text, rating as text and a numeric status code.
 */
package com.fensaro.calenderModule.target;

public class TargetAudience {
    private int id;
    private String name;
    private String date;
    private String photo;
    private String time;
    /**
     * Kept as text. The adapter hides the rating bar when this is null or empty and otherwise
     * parses it as a float, so any other text throws NumberFormatException.
     */
    private String rating;
    private String rollNo;
    /**
     * Read by the adapter: 0, 2 and 3 each have their own badge, and any other value shows as
     * complete.
     */
    private int status;

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public String getRollNo() {
        return this.rollNo;
    }

    public int getStatus() {
        return this.status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return this.date;
    }

    public String getTime() {
        return this.time;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return this.rating;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
