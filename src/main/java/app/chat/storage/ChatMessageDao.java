/*
 * Room DAO for the chat message table. Room fills each query's named parameters from the method
 * arguments with the same names.
 */
package app.chat.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.chat.socket.data.model.ChatMessage;

import java.util.List;

@Dao
public interface ChatMessageDao {

	/**
	 * If a message's primary key already exists, its stored row is replaced rather than the insert
	 * failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertMessages(ChatMessage... msgs);


	/**
	 * SQLite reads LIMIT a,b as offset a and count b. So findMessagesPage(topic, 20, 40) skips the
	 * 40 newest rows of that topic and returns the next 20, newest first.
	 */
	@Query("SELECT * FROM room_chat_msg_table WHERE topicId = :topicId ORDER BY messageDate DESC LIMIT :offset,:limit")
	List<ChatMessage> findMessagesPage(String topicId, int limit, int offset);

	@Query("SELECT * FROM room_chat_msg_table WHERE from_un = :fromUser AND to_un = :toUser")
	List<ChatMessage> findMessagesBetween(String fromUser, String toUser);

	@Query("SELECT * FROM room_chat_msg_table WHERE topicId = :topicId ORDER BY messageDate DESC LIMIT :offset,:limit")
	List<ChatMessage> findMessagesPageFrom(String topicId, int limit, int offset, String messageTimeStamp);

	@Query("SELECT * FROM room_chat_msg_table WHERE topicId = :topicId ORDER BY messageDate DESC")
	List<ChatMessage> findMessagesByTopic(String topicId);

	@Query("SELECT * FROM room_chat_msg_table WHERE senderId = :fromUser")
	ChatMessage findMessage(final String fromUser,String snd);

	@Query("SELECT messageId FROM room_chat_msg_table WHERE topicId = :topicId AND messageId = :messageId AND messageStatus = :status")
	String findMessageId(String topicId, String messageId,int status);

	@Query("SELECT messageDateFromServer FROM room_chat_msg_table WHERE topicId = :topicId AND tempId = :messageDateFromServer AND messageStatus = :status")
	String findMessageTimestamp(String topicId, String messageDateFromServer,int status);


	/**
	 * Rows are matched by tempId, so every row sharing that tempId is changed, and none is changed
	 * if none match.
	 */
	@Query("UPDATE room_chat_msg_table SET messageDateFromServer = :messageDateFromServer, senderName = :senderName, messageStatus = :status," +
			"message = :message, messageId = :messageId WHERE tempId = :tempId")
	void updateMessage(String messageDateFromServer, String senderName, int status, String message,String messageId,String tempId);
}
