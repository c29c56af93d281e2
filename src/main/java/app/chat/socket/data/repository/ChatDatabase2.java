/*
 * Turns server chat packets into ChatDatabase rows and answers the chat screens' reads over them.
 * Topic lists and member lists are replaced whole: the stored rows for the owner or topic are
 * deleted, then each entry is inserted. Messages are inserted one at a time with a millisecond
 * stamp unique within their topic. Reads load a topic's messages, sort them newest first in
 * memory, then filter or page. processTopicChatList, processTopicListResponse and insertMessage
 * are synchronized on the single instance, so those writes do not interleave.
 */
package app.chat.socket.data.repository;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.socket.roomDatabase.database.ChatDatabase;

import app.chat.socket.data.model.ChatMember;
import app.chat.socket.data.model.ChatMessage;
import app.chat.socket.data.model.ChatTopic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the chat screens and the socket read from and write to the local chat database
 * (ChatDatabase): topics of the signed-in user, their members, and the messages of each topic.
 * <p>
 * Server packets it stores: a topic list {"topics":[{"tid","tn","tcategory","tcategory_name",
 * "mem":[{"uid","iui","un","pp","rid","ia","cd"}],"mcount","uc","cd","lm":{"_id","msg","type",
 * "from","from_un","to_un","cd"}}]} and a member list {"tid","mem":[...]}.
 * <p>
 * A message's messageTimeStamp is its date in milliseconds, made unique within its topic, so that
 * "after" and "before" a shown message are well defined.
 */
public class ChatDatabase2 {

    private static final String TAG = "ChatDatabase2";
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot create two.
     */
    private static ChatDatabase2 instance;

    public static synchronized ChatDatabase2 getInstance() {
        if (instance == null) {
            instance = new ChatDatabase2();
        }
        return instance;
    }

    /**
     * Looks the database up on every call instead of keeping it in a field.
     */
    private ChatDatabase db() {
        return ChatDatabase.getInstance();
    }

    // ------------------------------------------------------------------ topics

    /**
     * The whole topic list of the signed-in user (DTCLR data) replaces the stored one.
     */
    public synchronized void processTopicChatList(JSONObject data) throws JSONException {
        String owner = AppUtils.UserSession.getUserId();
        JSONArray topics = data.optJSONArray("topics");
        // A packet without "topics" leaves the stored topics as they are, while an empty array
        // deletes them all.
        if (topics == null) {
            return;
        }
        // Deletes before parsing, so a later topic without "tid" makes getString throw
        // JSONException. Only the topics before it stay stored.
        db().topicDao().deleteTopics(owner);
        for (int i = 0; i < topics.length(); i++) {
            JSONObject t = topics.getJSONObject(i);
            ChatTopic topic = new ChatTopic();
            topic.setTopicId(t.getString("tid"));
            topic.setTopicName(t.optString("tn"));
            topic.setTopicTimeStamp(t.optString("cd"));
            topic.setTopicCategoryId(t.optInt("tcategory"));
            topic.setTopicCategoryName(t.optString("tcategory_name"));
            topic.setUnreadCount(t.optInt("uc"));
            JSONArray members = t.optJSONArray("mem");
            topic.setTopicMemberList(members == null ? "[]" : members.toString());
            // The fallback count is computed from "mem" when "mcount" is absent.
            topic.setMcount(t.optInt("mcount", members == null ? 0 : members.length()));
            topic.setInstituteUserId(owner);
            // opt is used, so a topic with no last message still gets empty strings for content
            // and sender instead of nulls.
            JSONObject last = t.optJSONObject("lm");
            if (last != null) {
                topic.setLastMessageId(last.optString("_id"));
                topic.setLastMessageContent(last.optString("msg"));
                topic.setMessageType(last.optInt("type"));
                topic.setCreatedById(last.optString("from"));
                topic.setCreatedByName(last.optString("from_un"));
                topic.setFrom_un(last.optString("from_un"));
                topic.setTo_un(last.optString("to_un"));
                topic.setLastMessageTimeStamp(last.optString("cd"));
            } else {
                topic.setLastMessageContent("");
                topic.setCreatedById("");
                topic.setCreatedByName("");
                topic.setLastMessageTimeStamp(t.optString("cd"));
            }
            db().topicDao().insertTopics(topic);
            // Member rows are replaced only when "mem" is present; otherwise the topic's earlier
            // member rows remain.
            if (members != null) {
                storeMembers(topic.getTopicId(), members);
            }
        }
    }

    /**
     * A DTCLR packet as the socket receives it.
     */
    public void processPacket(JSONObject packet) throws JSONException {
        // Requires "data"; getJSONObject throws JSONException when it is missing, before anything
        // is deleted.
        processTopicChatList(packet.getJSONObject("data"));
    }

    public List<ChatTopic> getTopics(String userId) {
        return db().topicDao().getTopics(userId);
    }

    public ChatTopic getTopic(String topicId) {
        return db().topicDao().getTopic(topicId);
    }

    public void updateTopic(String topicId, String topicName, int categoryId, String userId) {
        db().topicDao().updateTopic(topicId, topicName, categoryId);
    }

    /**
     * The server's answer to a topic edit: {"tid","tn","tcategory"}.
     */
    public void updateTopicInfo(JSONObject data) {
        // optInt stores 0 as the category when "tcategory" is absent.
        db().topicDao().updateTopic(data.optString("tid"), data.optString("tn"), data.optInt("tcategory"));
    }

    public void deleteTopic(String topicId) {
        db().topicDao().deleteTopic(topicId);
        // Member rows are keyed by topicId, so they must go with the topic row.
        db().topicMemberDao().deleteMembers(topicId);
    }

    // ----------------------------------------------------------------- members

    /**
     * A TMLR packet: the member list of one topic replaces the stored one.
     */
    public synchronized void processTopicListResponse(JSONObject packet) throws JSONException {
        JSONObject data = packet.getJSONObject("data");
        // Both "tid" and "mem" are required, and JSONException is thrown before any member row is
        // deleted.
        storeMembers(data.getString("tid"), data.getJSONArray("mem"));
    }

    private void storeMembers(String topicId, JSONArray members) throws JSONException {
        // Deletes then inserts one row per entry. Missing member keys become empty strings or 0
        // through the opt getters.
        db().topicMemberDao().deleteMembers(topicId);
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            ChatMember member = new ChatMember();
            member.setTopicId(topicId);
            member.setUserId(m.optString("uid"));
            member.setMemberId(m.optString("iui"));
            member.setUserName(m.optString("un"));
            member.setProfilePic(m.optString("pp"));
            member.setRoleId(m.optInt("rid"));
            member.setIsAdmin(m.optInt("ia"));
            member.setCreatedDate(m.optString("cd"));
            db().topicMemberDao().insertMembers(member);
        }
    }

    public List<ChatMember> getMembers(String topicId) {
        return db().topicMemberDao().getMembers(topicId);
    }

    /**
     * memberId is the member's institute user id.
     */
    public void removeMember(String topicId, String memberId) {
        db().topicMemberDao().removeMember(topicId, memberId);
    }

    // ---------------------------------------------------------------- messages

    public synchronized void insertMessage(String message, int messageType, String senderId, String topicId, String messageDate,
                                           String tempId, String senderName, String fromUserName, String toUserName,
                                           String messageId, int status) {
        ChatMessage row = new ChatMessage();
        row.setMessage(message);
        row.setMessageType(messageType);
        row.setSenderId(senderId);
        row.setTopicId(topicId);
        row.setMessageDate(messageDate);
        // Computed before the insert from the rows already stored. Because this method is
        // synchronized, two inserts on the same topic cannot both pick the same free value.
        row.setMessageTimeStamp(uniqueTimeStamp(topicId, messageDate));
        row.setTempId(tempId);
        row.setSenderName(senderName);
        row.setFrom_un(fromUserName);
        row.setTo_un(toUserName);
        row.setMessageId(messageId);
        row.setMessageStatus(status);
        // Status 0 marks a row written locally. Any other status means the date came from the
        // server, so it is stored as the server date as well.
        if (status != 0) {
            row.setMessageDateFromServer(messageDate);
        }
        db().chattingMessageEntityModel().insertMessages(row);
    }

    /**
     * Differs only in argument order (senderId, topicId, then messageType) and forwards to the
     * main insertMessage.
     */
    public void insertMessage(String message, String senderId, String topicId, int messageType, String messageDate,
                              String tempId, String senderName, String fromUserName, String toUserName,
                              String messageId, int status) {
        insertMessage(message, messageType, senderId, topicId, messageDate, tempId, senderName, fromUserName, toUserName, messageId, status);
    }

    public void insertNewMessage(String message, int messageType, String senderId, String topicId, String messageDate,
                                 String tempId, String senderName, String fromUserName, String toUserName,
                                 String messageId, int status) {
        // Same insert as insertMessage, under another name.
        insertMessage(message, messageType, senderId, topicId, messageDate, tempId, senderName, fromUserName, toUserName, messageId, status);
    }

    /**
     * The server's copy of a message sent from this device (found by its temporary id) replaces
     * the local one.
     */
    public void updateMessage(String tempId, String messageDateFromServer, String senderName, String message, String messageId, int status) {
        // The DAO takes its arguments in another order, with tempId last. messageTimeStamp is not
        // recomputed, so the message keeps its place in the sorted lists even if the server's date
        // differs.
        db().chattingMessageEntityModel().updateMessage(messageDateFromServer, senderName, status, message, messageId, tempId);
    }

    public ChatMessage findMessage(String topicId, String tempId) {
        // Scans every message of the topic and returns the first whose tempId matches. It returns
        // null for a null tempId or when nothing matches.
        for (ChatMessage message : db().chattingMessageEntityModel().findMessagesByTopic(topicId)) {
            if (tempId != null && tempId.equals(message.getTempId())) {
                return message;
            }
        }
        return null;
    }

    /**
     * Messages newer than the given messageTimeStamp (all when it is empty), newest first.
     */
    public List<ChatMessage> getMessagesAfter(String topicId, String messageTimeStamp) {
        // An empty, null or non-numeric stamp falls back to Long.MIN_VALUE, so every message
        // counts as newer.
        long after = parseLong(messageTimeStamp, Long.MIN_VALUE);
        List<ChatMessage> result = new ArrayList<>();
        for (ChatMessage message : byTimeStamp(topicId)) {
            // Strictly greater, so the message whose stamp was passed is not returned again.
            // Stamps are unique per topic, so no other message can share it. For example, stamps
            // 1000, 2000 and 3000 with "2000" give [3000].
            if (message.getMessageTimeStamp() > after) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * One page of messages older than the given messageTimeStamp (the newest page when it is
     * empty), newest first.
     */
    public List<ChatMessage> getMessagesBefore(String topicId, int pageSize, int pageOffset, String messageTimeStamp) {
        if (messageTimeStamp == null || messageTimeStamp.isEmpty()) {
            // Only this path uses pageOffset, letting the DAO pick the page; the copy is then
            // sorted newest first.
            List<ChatMessage> page = new ArrayList<>(db().chattingMessageEntityModel().findMessagesPageFrom(topicId, pageSize, pageOffset, messageTimeStamp));
            sortNewestFirst(page);
            return page;
        }
        // A non-numeric stamp falls back to Long.MAX_VALUE, so every message counts as older.
        long before = parseLong(messageTimeStamp, Long.MAX_VALUE);
        List<ChatMessage> result = new ArrayList<>();
        for (ChatMessage message : byTimeStamp(topicId)) {
            // Walks newest first and keeps the first pageSize messages below the stamp. For
            // example, stamps 1000 to 5000 in steps of 1000, with "4000" and pageSize 2, give
            // [3000, 2000].
            if (message.getMessageTimeStamp() < before && result.size() < pageSize) {
                result.add(message);
            }
        }
        return result;
    }

    private List<ChatMessage> byTimeStamp(String topicId) {
        // Copies into a new list so sorting never touches the list the DAO returned.
        List<ChatMessage> rows = new ArrayList<>(db().chattingMessageEntityModel().findMessagesByTopic(topicId));
        sortNewestFirst(rows);
        return rows;
    }

    private static void sortNewestFirst(List<ChatMessage> rows) {
        // Long.compare avoids the overflow a subtraction of two longs cast to int could give.
        Collections.sort(rows, (a, b) -> Long.compare(b.getMessageTimeStamp(), a.getMessageTimeStamp()));
    }

    private long uniqueTimeStamp(String topicId, String messageDate) {
        long time;
        try {
            // Parses in the device's default time zone. A null or differently formatted date makes
            // parse throw, and the current time is used instead.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(messageDate).getTime();
        } catch (Exception e) {
            Log.i(TAG, "uniqueTimeStamp: no date in " + messageDate);
            time = System.currentTimeMillis();
        }
        Set<Long> taken = new HashSet<>();
        for (ChatMessage message : db().chattingMessageEntityModel().findMessagesByTopic(topicId)) {
            taken.add(message.getMessageTimeStamp());
        }
        // Steps forward one millisecond at a time until the value is free in this topic.
        while (taken.contains(time)) {
            time++;
        }
        return time;
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty or non-numeric text, and the
     * fallback is returned.
     */
    private static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return fallback;
        }
    }
}
