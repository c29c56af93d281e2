/*
 * Stores and reads the members of chat topics in room_topic_members_data_table. The constructor
 * prepares one insertion adapter and two shared DELETE statements; insertMembers, deleteMembers
 * and removeMember each run inside a transaction, and getMembers reads through a pooled query that
 * it closes and releases itself. String values bind through TopicDao_Impl.bindText, so nulls
 * become SQL NULL.
 */
package app.chat.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.socket.data.model.ChatMember;

import java.util.ArrayList;
import java.util.List;

/**
 * TopicMemberDao on room_topic_members_data_table, written as Room's generated DAOs are.
 */
public final class TopicMemberDao_Impl implements TopicMemberDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ChatMember> __insertionAdapterOfChatMember;

	private final SharedSQLiteStatement __preparedStmtOfDeleteMembers;

	private final SharedSQLiteStatement __preparedStmtOfRemoveMember;

	public TopicMemberDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfChatMember = new EntityInsertionAdapter<ChatMember>(__db) {
			@Override
			public String createQuery() {
				// As in the topic insert, nullif(?, 0) turns an id of 0 into NULL, and OR ABORT
				// makes a constraint clash throw, which rolls back every member of that
				// insertMembers call.
				return "INSERT OR ABORT INTO `room_topic_members_data_table` (`id`,`topicId`,`userName`,`profilePic`,`memberId`,`userId`,`createdDate`,`adminUserId`,`isAdmin`,`roleId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ChatMember value) {
				// Indexes 1 to 10 follow the column order in createQuery; isAdmin and roleId are
				// bound as integers.
				stmt.bindLong(1, value.getId());
				TopicDao_Impl.bindText(stmt, 2, value.getTopicId());
				TopicDao_Impl.bindText(stmt, 3, value.getUserName());
				TopicDao_Impl.bindText(stmt, 4, value.getProfilePic());
				TopicDao_Impl.bindText(stmt, 5, value.getMemberId());
				TopicDao_Impl.bindText(stmt, 6, value.getUserId());
				TopicDao_Impl.bindText(stmt, 7, value.getCreatedDate());
				TopicDao_Impl.bindText(stmt, 8, value.getAdminUserId());
				stmt.bindLong(9, value.getIsAdmin());
				stmt.bindLong(10, value.getRoleId());
			}
		};
		this.__preparedStmtOfDeleteMembers = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM room_topic_members_data_table WHERE topicId = ?";
			}
		};
		this.__preparedStmtOfRemoveMember = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM room_topic_members_data_table WHERE topicId = ? AND memberId = ?";
			}
		};
	}

	/**
	 * A single transaction: either every member passed is stored or, on an exception, none of
	 * them.
	 */
	@Override
	public void insertMembers(final ChatMember... members) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfChatMember.insert(members);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Removes every member of the topic with one statement; a topic with no members deletes
	 * nothing and does not fail.
	 */
	@Override
	public void deleteMembers(final String topicId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembers.acquire();
		TopicDao_Impl.bindText(_stmt, 1, topicId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteMembers.release(_stmt);
		}
	}

	/**
	 * Removes only the row having both this topicId and this memberId, so the same memberId in
	 * other topics stays; index 1 is topicId and 2 is memberId, as in the SQL.
	 */
	@Override
	public void removeMember(final String topicId, final String memberId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMember.acquire();
		TopicDao_Impl.bindText(_stmt, 1, topicId);
		TopicDao_Impl.bindText(_stmt, 2, memberId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfRemoveMember.release(_stmt);
		}
	}

	/**
	 * Members in ascending id order; an unknown or null topicId gives an empty list.
	 */
	@Override
	public List<ChatMember> getMembers(final String topicId) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_topic_members_data_table WHERE topicId = ? ORDER BY id", 1);
		TopicDao_Impl.bindText(_statement, 1, topicId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Sized from the row count so the list does not grow while being filled.
			final List<ChatMember> _result = new ArrayList<ChatMember>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final ChatMember _item = new ChatMember();
				_item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
				_item.setTopicId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicId")));
				_item.setUserName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userName")));
				_item.setProfilePic(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic")));
				_item.setMemberId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "memberId")));
				_item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
				_item.setCreatedDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate")));
				_item.setAdminUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId")));
				_item.setIsAdmin(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin")));
				_item.setRoleId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "roleId")));
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// Both close and release sit in finally, so an exception while mapping still frees the
			// cursor and the pooled query.
			_statement.release();
		}
	}
}
