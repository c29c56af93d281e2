package app.chat.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.chat.socket.data.model.ChatTopic;

import java.util.List;

/**
 * The chat topics each signed-in user sees, keyed by topicId and the owner's user id
 * (instituteUserId). TopicDao_Impl implements it.
 */
@Dao
public interface TopicDao {

	@Insert
	void insertTopics(ChatTopic... topics);

	@Query("SELECT * FROM room_topic_data_table WHERE instituteUserId = :userId ORDER BY lastMessageTimeStamp DESC")
	List<ChatTopic> getTopics(String userId);

	@Query("SELECT * FROM room_topic_data_table WHERE topicId = :topicId LIMIT 1")
	ChatTopic getTopic(String topicId);

	/**
	 * Returns null when the user has no such topic.
	 */
	@Query("SELECT topicName FROM room_topic_data_table WHERE topicId = :topicId AND instituteUserId = :userId")
	String getTopicName(String topicId, String userId);

	/**
	 * The unread messages of all the user's topics together; 0 when there are none.
	 */
	@Query("SELECT SUM(unreadCount) FROM room_topic_data_table WHERE instituteUserId = :userId")
	int getUnreadCount(String userId);

	@Query("UPDATE room_topic_data_table SET topicName = :topicName, topicCategoryId = :categoryId WHERE topicId = :topicId")
	void updateTopic(String topicId, String topicName, int categoryId);

	@Query("DELETE FROM room_topic_data_table WHERE topicId = :topicId")
	void deleteTopic(String topicId);

	@Query("DELETE FROM room_topic_data_table WHERE instituteUserId = :userId")
	void deleteTopics(String userId);
}
