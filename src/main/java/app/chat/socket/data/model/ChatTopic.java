/*
 * Holds one entry of the signed-in user's topic list. ChatDatabase2.processTopicChatList creates
 * one per server topic and copies the topic's own keys into it. It also copies the last message
 * "lm" into messageType, lastMessageId, lastMessageContent, lastMessageTimeStamp, createdById,
 * createdByName, from_un and to_un. The row is then inserted under the signed-in user's id. Many
 * getters are second names for the same field (getLastMessage, getLastMessageTime, getCategoryId,
 * getLastSenderId, getMembers, getMemberCount and others), so either name reads the same value.
 */
package app.chat.socket.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat topic (group or one-to-one) as the topic list shows it, a row of room_topic_data_table
 * (ChatDatabase). topicMemberList holds the members as the server sends them (a JSON array of
 * objects with "un"); createdById/createdByName are the sender of the last message.
 */
@Entity(tableName = "room_topic_data_table")
public class ChatTopic {

    /**
     * Room assigns this on insert. A topic is found by topicId, and every list refresh deletes and
     * re-inserts its rows, so this value changes on each refresh.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String topicId;
    private String topicName;
    /**
     * The topic's "cd" text exactly as sent. Nothing parses it, so its format is whatever the
     * server sends.
     */
    private String topicTimeStamp;
    /**
     * Type of the last message, in ChatMessage's codes. It is also read through
     * getLastMessageType, and stays 0 when the topic arrives without "lm".
     */
    private int messageType;
    private String lastMessageContent;
    private String lastMessageId;
    /**
     * The last message's "cd". When there is no "lm", the topic's own "cd" is used instead, so a
     * topic with no messages still has a time to show.
     */
    private String lastMessageTimeStamp;
    /**
     * Taken from "uc"; optInt stores 0 when the key is absent.
     */
    private int unreadCount;
    private int topicCategoryId;
    private String topicCategoryName;
    /**
     * Set from the last message's "from". It is set to the empty string when the topic has no last
     * message, as createdByName is.
     */
    private String createdById;
    private String createdByName;
    /**
     * JSON text of the "mem" array, or "[]" when absent. The same members are also stored as
     * ChatMember rows, so this copy and those rows come from the same packet.
     */
    private String topicMemberList;
    private String from_un;
    private String to_un;
    /**
     * processTopicChatList sets this to the signed-in user's id. It passes that same id to
     * deleteTopics before re-inserting, so each user's topic set is replaced on its own.
     */
    private String instituteUserId;
    /**
     * Taken from "mcount" when present, otherwise from the length of "mem". For example, a topic
     * with three members and no "mcount" gets 3; with neither key it gets 0.
     */
    private int mcount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicTimeStamp() {
        return topicTimeStamp;
    }

    public void setTopicTimeStamp(String topicTimeStamp) {
        this.topicTimeStamp = topicTimeStamp;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getLastMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getLastMessage() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public String getLastMessageTime() {
        return lastMessageTimeStamp;
    }

    public void setLastMessageTimeStamp(String lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getTopicCategoryId() {
        return topicCategoryId;
    }

    public int getCategoryId() {
        return topicCategoryId;
    }

    public void setTopicCategoryId(int topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public String getTopicCategoryName() {
        return topicCategoryName;
    }

    public void setTopicCategoryName(String topicCategoryName) {
        this.topicCategoryName = topicCategoryName;
    }

    public String getCreatedById() {
        return createdById;
    }

    public String getLastSenderId() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getLastSenderName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getTopicMemberList() {
        return topicMemberList;
    }

    public String getMembers() {
        return topicMemberList;
    }

    public void setTopicMemberList(String topicMemberList) {
        this.topicMemberList = topicMemberList;
    }

    public String getFrom_un() {
        return from_un;
    }

    public String getFromUserName() {
        return from_un;
    }

    public void setFrom_un(String from_un) {
        this.from_un = from_un;
    }

    public String getTo_un() {
        return to_un;
    }

    public String getToUserName() {
        return to_un;
    }

    public void setTo_un(String to_un) {
        this.to_un = to_un;
    }

    public String getInstituteUserId() {
        return instituteUserId;
    }

    public void setInstituteUserId(String instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    public int getMcount() {
        return mcount;
    }

    public int getMemberCount() {
        return mcount;
    }

    public void setMcount(int mcount) {
        this.mcount = mcount;
    }
}
