/*
 * Holds one member of one chat topic as a Room row. ChatDatabase2.storeMembers builds one per
 * entry of a server member array, copying "uid", "iui", "un", "pp", "rid", "ia" and "cd" into the
 * fields, and hands it to the member DAO.
 */
package app.chat.socket.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One member of a chat topic, a row of room_topic_members_data_table (ChatDatabase). userId is the
 * member's user id (the chat user id), memberId the member's institute user id.
 */
@Entity(tableName = "room_topic_members_data_table")
public class ChatMember {

    /**
     * Room assigns this on insert. storeMembers leaves it at 0, so every insert adds a new row; a
     * topic's members are deleted and re-added, never updated in place.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String topicId;
    private String userName;
    private String profilePic;
    private String memberId;
    private String userId;
    private String createdDate;
    private String adminUserId;
    /**
     * Holds the server's "ia" value. optInt stores 0 when the key is absent, and roleId below gets
     * "rid" the same way.
     */
    private int isAdmin;
    private int roleId;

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

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the same field as getUserName, just as getImageUrl returns profilePic, so either
     * getter reflects any setter call.
     */
    public String getName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getImageUrl() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    public String toString() {
        // Leaves out id, profilePic, createdDate, adminUserId and roleId.
        return "ChatMember{topicId=" + topicId + ", userName=" + userName + ", userId=" + userId + ", memberId=" + memberId + ", isAdmin=" + isAdmin + "}";
    }
}
