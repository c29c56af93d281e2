package app.chat.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.chat.socket.data.model.ChatMember;

import java.util.List;

/**
 * The members of each chat topic. TopicMemberDao_Impl implements it.
 */
@Dao
public interface TopicMemberDao {

	@Insert
	void insertMembers(ChatMember... members);

	@Query("SELECT * FROM room_topic_members_data_table WHERE topicId = :topicId ORDER BY id")
	List<ChatMember> getMembers(String topicId);

	@Query("DELETE FROM room_topic_members_data_table WHERE topicId = :topicId")
	void deleteMembers(String topicId);

	/**
	 * memberId is the member's institute user id.
	 */
	@Query("DELETE FROM room_topic_members_data_table WHERE topicId = :topicId AND memberId = :memberId")
	void removeMember(String topicId, String memberId);
}
