/*
 * Holds one stored message. ChatDatabase2.insertMessage fills every field except id,
 * messageDeletedBy and selected. When the server answers a locally sent message, updateMessage
 * rewrites its server date, sender name, text, messageId and status, finding the row by tempId.
 * Several getters (getContent, getViewType, getStatus, getMessageTime, getDateTime, getCreatedAt,
 * getFromUserName, getToUserName) return the same field as another getter, so callers may read a
 * field under either name.
 */
package app.chat.socket.data.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One chat message, a row of room_chat_msg_table (ChatDatabase). Rows written on this device
 * start with messageStatus 0 and their tempId; the server's answer gives them messageId and
 * status 1. messageType: 0 text, 1 image, 2 document, 3 information line.
 */
@Entity(tableName = "room_chat_msg_table")
public class ChatMessage {

    /**
     * Room assigns this on insert; rows built by insertMessage leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String messageId;
    private String topicId;
    private String senderId;
    private int messageType;
    private String message;
    /**
     * Set by ChatDatabase2.uniqueTimeStamp. It parses messageDate to milliseconds, then adds 1
     * until no other message of the topic has that value. For example, if the topic holds T and
     * T+1 and the new date parses to T, the row gets T+2. The message lists sort and page by this
     * value.
     */
    private long messageTimeStamp;
    /**
     * insertMessage copies messageDate into messageDateFromServer only when this is not 0.
     */
    private int messageStatus;
    private String messageDate;
    private int messageDeletedBy;
    /**
     * The only key findMessage and updateMessage use, so it must be set on rows sent from this
     * device, which have no messageId yet.
     */
    private String tempId;
    /**
     * Stays null for rows inserted with status 0 until updateMessage fills it.
     */
    private String messageDateFromServer;
    private String senderName;
    private String from_un;
    private String to_un;

    @Ignore
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The local row id, which stays the same when the server's answer updates the row. */
    public long getLocalId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns messageType unchanged, so view type codes are the message type codes listed above.
     */
    public int getViewType() {
        return messageType;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getMessageTimeStamp() {
        return messageTimeStamp;
    }

    public long getMessageTime() {
        return messageTimeStamp;
    }

    public void setMessageTimeStamp(long messageTimeStamp) {
        this.messageTimeStamp = messageTimeStamp;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public int getStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageDate() {
        return messageDate;
    }

    /**
     * This and getCreatedAt return messageDate, the date given at insert, not
     * messageDateFromServer.
     */
    public String getDateTime() {
        return messageDate;
    }

    public String getCreatedAt() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public int getMessageDeletedBy() {
        return messageDeletedBy;
    }

    public void setMessageDeletedBy(int messageDeletedBy) {
        this.messageDeletedBy = messageDeletedBy;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getMessageDateFromServer() {
        return messageDateFromServer;
    }

    public void setMessageDateFromServer(String messageDateFromServer) {
        this.messageDateFromServer = messageDateFromServer;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Leaves out the sender name, user names, server date, deletion flag and selection.
        return "ChatMessage{id=" + id + ", messageId=" + messageId + ", topicId=" + topicId + ", senderId=" + senderId
                + ", messageType=" + messageType + ", message=" + message + ", messageStatus=" + messageStatus
                + ", messageDate=" + messageDate + ", tempId=" + tempId + "}";
    }
}
