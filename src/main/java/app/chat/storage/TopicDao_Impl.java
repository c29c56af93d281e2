/*
 * Maps TopicDao's calls onto SQL against room_topic_data_table through one RoomDatabase. The
 * constructor builds an insertion adapter and three shared statements once; each write binds its
 * arguments into one of them and runs it in a transaction. Reads acquire a pooled RoomSQLiteQuery
 * and finish in readTopics or a one-column cursor read that closes the cursor and releases the
 * query. The static bindText overloads are also used by the message and member DAOs in this
 * package.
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

import app.chat.socket.data.model.ChatTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * TopicDao on room_topic_data_table, written as Room's generated DAOs are (the database itself,
 * ChatDatabase_Impl, is hand-written too).
 */
public final class TopicDao_Impl implements TopicDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ChatTopic> __insertionAdapterOfChatTopic;

	private final SharedSQLiteStatement __preparedStmtOfUpdateTopic;

	private final SharedSQLiteStatement __preparedStmtOfDeleteTopic;

	private final SharedSQLiteStatement __preparedStmtOfDeleteTopics;

	public TopicDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		// INSERT OR ABORT makes a constraint clash fail with an exception instead of replacing or
		// skipping the row.
		this.__insertionAdapterOfChatTopic = new EntityInsertionAdapter<ChatTopic>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) stores an id of 0 as NULL, so a new topic left at id 0 gets its key
				// from the database when id is the rowid key; any other id is inserted as given.
				return "INSERT OR ABORT INTO `room_topic_data_table` (`id`,`topicId`,`topicName`,`topicTimeStamp`,`messageType`,`lastMessageContent`,`lastMessageId`,`lastMessageTimeStamp`,`unreadCount`,`topicCategoryId`,`topicCategoryName`,`createdById`,`createdByName`,`topicMemberList`,`from_un`,`to_un`,`instituteUserId`,`mcount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ChatTopic value) {
				// Indexes 1 to 18 must follow the column list in createQuery one for one.
				stmt.bindLong(1, value.getId());
				bindText(stmt, 2, value.getTopicId());
				bindText(stmt, 3, value.getTopicName());
				bindText(stmt, 4, value.getTopicTimeStamp());
				stmt.bindLong(5, value.getMessageType());
				bindText(stmt, 6, value.getLastMessageContent());
				bindText(stmt, 7, value.getLastMessageId());
				bindText(stmt, 8, value.getLastMessageTimeStamp());
				stmt.bindLong(9, value.getUnreadCount());
				stmt.bindLong(10, value.getTopicCategoryId());
				bindText(stmt, 11, value.getTopicCategoryName());
				bindText(stmt, 12, value.getCreatedById());
				bindText(stmt, 13, value.getCreatedByName());
				bindText(stmt, 14, value.getTopicMemberList());
				bindText(stmt, 15, value.getFrom_un());
				bindText(stmt, 16, value.getTo_un());
				bindText(stmt, 17, value.getInstituteUserId());
				stmt.bindLong(18, value.getMcount());
			}
		};
		// A SharedSQLiteStatement reuses one compiled statement while it is free and builds a
		// fresh one while it is held; release after each acquire frees the shared one.
		this.__preparedStmtOfUpdateTopic = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "UPDATE room_topic_data_table SET topicName = ?, topicCategoryId = ? WHERE topicId = ?";
			}
		};
		this.__preparedStmtOfDeleteTopic = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM room_topic_data_table WHERE topicId = ?";
			}
		};
		this.__preparedStmtOfDeleteTopics = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM room_topic_data_table WHERE instituteUserId = ?";
			}
		};
	}

	/**
	 * bindString rejects null, so a null is bound as SQL NULL; since an equality test against NULL
	 * matches no row, a null key selects, updates or deletes nothing.
	 */
	static void bindText(SupportSQLiteStatement stmt, int index, String value) {
		if (value == null) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, value);
		}
	}

	/**
	 * The same rule for pooled read queries, which are a separate type from
	 * SupportSQLiteStatement.
	 */
	static void bindText(RoomSQLiteQuery query, int index, String value) {
		if (value == null) {
			query.bindNull(index);
		} else {
			query.bindString(index, value);
		}
	}

	/**
	 * One transaction for all topics: a failing row rolls back those inserted before it.
	 */
	@Override
	public void insertTopics(final ChatTopic... topics) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfChatTopic.insert(topics);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Binds in placeholder order, not parameter order: topicName at 1, categoryId at 2 and
	 * topicId, the WHERE key, at 3. Every row with that topicId changes, whichever user owns it.
	 */
	@Override
	public void updateTopic(final String topicId, final String topicName, final int categoryId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopic.acquire();
		bindText(_stmt, 1, topicName);
		_stmt.bindLong(2, categoryId);
		bindText(_stmt, 3, topicId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfUpdateTopic.release(_stmt);
		}
	}

	@Override
	public void deleteTopic(final String topicId) {
		runDelete(__preparedStmtOfDeleteTopic, topicId);
	}

	@Override
	public void deleteTopics(final String userId) {
		runDelete(__preparedStmtOfDeleteTopics, userId);
	}

	/**
	 * Runs the one-placeholder DELETE of deleteTopic (by topicId, for all users) or deleteTopics
	 * (by instituteUserId); the statement is released in finally even when execution throws.
	 */
	private void runDelete(SharedSQLiteStatement statement, String key) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = statement.acquire();
		bindText(_stmt, 1, key);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			statement.release(_stmt);
		}
	}

	@Override
	public List<ChatTopic> getTopics(final String userId) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_topic_data_table WHERE instituteUserId = ? ORDER BY lastMessageTimeStamp DESC", 1);
		bindText(_statement, 1, userId);
		return readTopics(_statement);
	}

	/**
	 * LIMIT 1 keeps the list to at most one row and an unknown topicId gives null; the match
	 * ignores instituteUserId, so any one user's copy of the topic may come back.
	 */
	@Override
	public ChatTopic getTopic(final String topicId) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_topic_data_table WHERE topicId = ? LIMIT 1", 1);
		bindText(_statement, 1, topicId);
		List<ChatTopic> topics = readTopics(_statement);
		return topics.isEmpty() ? null : topics.get(0);
	}

	/**
	 * Maps each row to a ChatTopic by column name and releases the query in finally, so the caller
	 * must not reuse it.
	 */
	private List<ChatTopic> readTopics(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final List<ChatTopic> _result = new ArrayList<ChatTopic>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final ChatTopic _item = new ChatTopic();
				_item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
				_item.setTopicId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicId")));
				_item.setTopicName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicName")));
				_item.setTopicTimeStamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicTimeStamp")));
				_item.setMessageType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "messageType")));
				_item.setLastMessageContent(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent")));
				_item.setLastMessageId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId")));
				_item.setLastMessageTimeStamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimeStamp")));
				_item.setUnreadCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount")));
				_item.setTopicCategoryId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryId")));
				_item.setTopicCategoryName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryName")));
				_item.setCreatedById(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdById")));
				_item.setCreatedByName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName")));
				_item.setTopicMemberList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicMemberList")));
				_item.setFrom_un(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "from_un")));
				_item.setTo_un(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "to_un")));
				_item.setInstituteUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserId")));
				_item.setMcount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mcount")));
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public String getTopicName(final String topicId, final String userId) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT topicName FROM room_topic_data_table WHERE topicId = ? AND instituteUserId = ?", 2);
		bindText(_statement, 1, topicId);
		bindText(_statement, 2, userId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			return _cursor.moveToFirst() ? _cursor.getString(0) : null;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public int getUnreadCount(final String userId) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(unreadCount) FROM room_topic_data_table WHERE instituteUserId = ?", 1);
		bindText(_statement, 1, userId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// SUM always returns one row, so the 0 fallback covers only a cursor with no row; with
			// no matching topics that row holds SQL NULL and the result is whatever getInt reads
			// for NULL.
			return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
