package com.fensaro.classroom.model;

import org.json.JSONObject;

/**
 * Notification read from a JSON object. Every field is public and also has a setter, so both
 * routes write the same field.
 */
public class NotificationItem {

    /**
     * Stays 0 when notification_insti_user_id is missing or not a number, since optInt returns 0
     * in that case.
     */
    public int instituteUserId = 0;
    public String notificationId;
    public String classId;
    public String testId;
    public String userId;
    public String notification;
    public String viewed;
    public String requestBy;
    public String className;
    public String creatorId;
    public String identifier;
    public String identifierId;
    public String actionId;
    public String notificationSubtype;
    public String notificationType;
    public String isRead;
    public String onCreate;
    public String reportUrl;
    /**
     * Starts as "" and only changes when the JSON carries exam_id.
     */
    public String examId = "";

    public NotificationItem(JSONObject notification) {
        // Missing keys give "" for the string fields, while a JSON null arrives from optString as
        // the text "null".
        setInstituteUserId(notification.optInt("notification_insti_user_id"));
        setNotificationId(notification.optString("notificaion_id"));
        setClassId(notification.optString("class_id"));
        setTestId(notification.optString("test_id"));
        setUserId(notification.optString("user_id"));
        setNotification(notification.optString("notification"));
        setViewed(notification.optString("viewed"));
        setRequestBy(notification.optString("request_by"));
        setCreatorId(notification.optString("creator_id"));
        setClassName(notification.optString("class_name"));
        setIdentifier(notification.optString("identifier"));
        setIdentifierId(notification.optString("identifier_id"));
        setActionId(notification.optString("action_id"));
        setNotificationSubtype(notification.optString("notification_subtype"));
        setNotificationType(notification.optString("notification_type"));
        setIsRead(notification.optString("is_read"));
        setReportUrl(notification.optString("report_url"));
        setOnCreate((notification.optString("on_create")));

        // Only a present key overwrites the "" default; a JSON null here is stored as "null".
        if (notification.has("exam_id")) {
            setExamId(notification.optString("exam_id"));
        }
    }

    /**
     * @param instituteUserId the instituteUserId to set
     */
    public void setInstituteUserId(int instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    /**
     * @return the class id
     */
    public String getClassId() {
        return classId;
    }

    /**
     * Treats null, "" and "null" alike. For example, {"exam_id": null} stores "null" and this
     * returns "". Callers always get a non-null string.
     */
    public String getExamId() {
        if (examId != null && !examId.isEmpty() && !examId.equals("null")) {
            return examId;
        }
        return "";
    }

    /**
     * @param creatorId the creatorId to set
     */
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * Stores the value as given; it is only normalised when read through getExamId.
     */
    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getNotification() {
        return notification;
    }

    /**
     * @param identifierId the identifierId to set
     */
    public void setIdentifierId(String identifierId) {
        this.identifierId = identifierId;
    }

    /**
     * @return the instituteUserId
     */
    public int getInstituteUserId() {
        return instituteUserId;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    /**
     * @return the viewed
     */
    public String getViewed() {
        return viewed;
    }

    /**
     * @param notificationType the notificationType to set
     */
    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    /**
     * @param onCreate the onCreate to set
     */
    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    /**
     * @param reportUrl the reportUrl to set
     */
    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /**
     * @param requestBy the requestBy to set
     */
    public void setRequestBy(String requestBy) {
        this.requestBy = requestBy;
    }

    /**
     * @param testId the testId to set
     */
    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param viewed the viewed to set
     */
    public void setViewed(String viewed) {
        this.viewed = viewed;
    }

    /**
     * @return the actionId
     */
    public String getActionId() {
        return actionId;
    }

    /**
     * @param classId the classId to set
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * @return the identifierId
     */
    public String getIdentifierId() {
        return identifierId;
    }

    /**
     * @return the isRead
     */
    public String getIsRead() {
        return isRead;
    }

    /**
     * @param identifier the identifier to set
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * @param isRead the isRead to set
     */
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * @return the onCreate
     */
    public String getOnCreate() {
        return onCreate;
    }

    /**
     * @param notificationId the notificationId to set
     */
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * @param notificationSubtype the notificationSubtype to set
     */
    public void setNotificationSubtype(String notificationSubtype) {
        this.notificationSubtype = notificationSubtype;
    }

    /**
     * @param actionId the actionId to set
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * @param className the className to set
     */
    public void setClassName(String className) {
        this.className = className;
    }
}
