/*
 * Data holder for a calendar event: dates, time, description, count, remark, the repeat, notify
 * and all-day flags, and who created it and when. Several fields are public and also have
 * accessors, and the setters only assign, so writing a field directly has the same effect as
 * calling its setter. The fields after the section comment describe a voice-message audience
 * member and have setters only.
 */
package com.fensaro.calenderModule;

public class EventRecord {
    /**
     * Public, like endDate, date, count, description and the three flags, so callers may read or
     * write them without the accessors.
     */
    public String remark;
    public String endDate;
    public String date;
    /**
     * Held as the text it is given; nothing here parses or checks it.
     */
    private String time;
    /**
     * Defaults to 0 until setCount or a direct write changes it.
     */
    public int count;
    public String description;
    /**
     * The three flags default to false until set.
     */
    public boolean repeat;
    public boolean notify;
    public boolean allDay;
    private String createdBy;
    private String createdAt;
    private String updatedAt;
    private String note;
    private String owner;

    public void setCount(int count) {
        this.count = count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public int getCount() {
        return this.count;
    }

    public String getTime() {
        return this.time;
    }

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isAllDay() {
        return this.allDay;
    }

    public boolean isNotify() {
        return this.notify;
    }

    public boolean isRepeat() {
        return this.repeat;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }



    public void setNote(String note) {
        this.note = note;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    // ---- an audience member of a voice message (SendVoiceMessageActivity): who, and which of
    // the student and the two parents receive it

    private String userName;
    /**
     * The ids are held as strings exactly as given.
     */
    private String studentId;
    private String parent1Id;
    private String parent2Id;
    private String parent1Name;
    private String parent2Name;
    /**
     * The three selection flags start false, so a new member has none of student, first parent or
     * second parent selected until a setter runs.
     */
    private boolean studentSelected;
    private boolean parent1Selected;
    private boolean parent2Selected;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setParent1Id(String parent1Id) {
        this.parent1Id = parent1Id;
    }

    public void setParent2Id(String parent2Id) {
        this.parent2Id = parent2Id;
    }

    public void setParent1Name(String parent1Name) {
        this.parent1Name = parent1Name;
    }

    public void setParent2Name(String parent2Name) {
        this.parent2Name = parent2Name;
    }

    public void setStudentSelected(boolean studentSelected) {
        this.studentSelected = studentSelected;
    }

    public void setParent1Selected(boolean parent1Selected) {
        this.parent1Selected = parent1Selected;
    }

    public void setParent2Selected(boolean parent2Selected) {
        this.parent2Selected = parent2Selected;
    }
}
