/*
 * Realm-stored record of one calendar event made only of private fields and their getters and
 * setters, with no checks or logic between them. Realm maps each field to a column by its field
 * name, and several accessors fill a column with a different name: standard goes to timestamp_key,
 * remarks to remark, and the selected category id to category. While the object is managed by
 * Realm, each setter must run inside a write transaction; on an unmanaged copy a setter changes
 * memory only until the copy is saved.
 */
package com.fensaro.calenderModule.Event;

import io.realm.RealmObject;

public class EventModel extends RealmObject {

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows back.
     */
    public EventModel() {
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
       this.title = title;
    }

    /**
     * Date and times are plain strings, so their format is whatever the writer used; this class
     * neither parses nor compares them.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStandard() {
        return timestamp_key;
    }

    public void setStandard(String standard) {
        this.timestamp_key = standard;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
       this.note = note;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Primitive booleans cannot be null, so a new event starts with synced false until it is set.
     */
    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Like synced, deleted starts false; setting it only changes the stored flag and removes
     * nothing.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    /**
     * Despite its parameter name, this writes updatedAt, not the date field.
     */
    public void setUpdatedAt(String date) {
        this.updatedAt = date;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVideoPath(String video) {
        this.videoPath = video;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String image) {
        this.imagePath = image;
    }

    /**
     * Reads the field remark, which setRemarks below also writes.
     */
    public String getRemarks() {
        return remark;
    }

    public void setRemarks(String remarks) {
        this.remark = remarks;
    }
    /**
     * Renaming or retyping any field here changes the Realm schema, and existing data then needs a
     * migration.
     */
    private String title;
    private String startTime;
    private String description;
    private String endTime;
    private String location;
    private String imagePath;
    private String link;
    private String status;
    private String owner;
    private String source;
    private String selectedLabel;
    private String note;
    private String color;
    private String date;
    /**
     * The key the row is sent and later deleted by (getStandard/setStandard).
     */
    private String timestamp_key;
    private String section;
    private String videoPath;
    private String timeZone;
    private boolean allDay;
    private String groupId;
    private String priority;
    private String teacherName;
    private String room;
    private String remark;
    private String createdBy;
    private boolean synced;
    private boolean deleted;
    private String updatedAt;
    private String repeatRule;
    private String subject;
    private String reminder;
    private String category;
    private String rawData;

    /**
     * selectedLabel is read here and written by setSelectedLabel further down.
     */
    public String getSelectedLabel() {
        return selectedLabel;
    }

    /**
     * Kept as a string; nothing in this class converts event times with it.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The selected category id is held in the field category.
     */
    public String getSelectedCategoryId() {
        return category;
    }

    public void setSelectedCategoryId(String categoryId) {
        this.category = categoryId;
    }

    public String getRawData() {
        return rawData;
    }

    /**
     * Whatever string is passed is stored as-is in rawData.
     */
    public void setRawData(String selectedSub) {
        this.rawData = selectedSub;
    }

    public void setSelectedLabel(String  selectedLabel) {
        this.selectedLabel = selectedLabel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    /**
     * The repeat rule, reminder and priority are opaque strings here, neither parsed nor
     * validated.
     */
    public String getRepeatRule() {
        return repeatRule;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * These three fields are declared apart from the others but are persisted the same way as
     * every other field here.
     */
    private String data;
    private String examCode;
    private String publishTimestamp;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getPublishTimestamp() {
        return publishTimestamp;
    }

    public void setPublishTimestamp(String publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }
}
