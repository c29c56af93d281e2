/*
 * Reads and writes chat message rows in room_chat_msg_table through one RoomDatabase. The two
 * writes run their statement object, built once in the constructor, inside a transaction. Each
 * read acquires a pooled RoomSQLiteQuery, binds its arguments and hands it to readMessages or
 * readString, which query, map the cursor, then close it and release the query. Text arguments go
 * through TopicDao_Impl.bindText, so a null binds SQL NULL.
 */
package app.chat.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.socket.data.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatMessageDao on room_chat_msg_table, written as Room's generated DAOs are; its statements are
 * ChatMessageInsertAdapter, ChatMessageDeleteAdapter, ChatMessageDeleteAllQuery and
 * ChatMessageUpdateQuery.
 */
public final class ChatMessageDaoImpl implements ChatMessageDao {
	private final RoomDatabase __db;

	private final ChatMessageInsertAdapter __insertionAdapterOfChatMessage;

	private final ChatMessageDeleteAdapter __deletionAdapterOfChatMessage;

	private final ChatMessageDeleteAllQuery __preparedStmtOfDeleteAll;

	private final ChatMessageUpdateQuery __preparedStmtOfUpdateMessage;

	/**
	 * Builds every statement object once and hands each this DAO and the database, so calls reuse
	 * them rather than building them again.
	 */
	public ChatMessageDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfChatMessage = new ChatMessageInsertAdapter(this, __db);
		this.__deletionAdapterOfChatMessage = new ChatMessageDeleteAdapter(this, __db);
		this.__preparedStmtOfDeleteAll = new ChatMessageDeleteAllQuery(this, __db);
		this.__preparedStmtOfUpdateMessage = new ChatMessageUpdateQuery(this, __db);
	}

	/**
	 * All messages go in one transaction: if any row throws, setTransactionSuccessful is skipped
	 * and endTransaction rolls back the rows already inserted, so either all are stored or none.
	 */
	@Override
	public void insertMessages(final ChatMessage... msgs) {
		// Room's check that this blocking call is not made from inside a suspending coroutine
		// transaction; every method here makes the same check before touching the database.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfChatMessage.insert(msgs);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * The six indexes must line up, in this order, with the placeholders of
	 * ChatMessageUpdateQuery's statement, so changing one side means changing the other.
	 */
	@Override
	public void updateMessage(final String messageDateFromServer, final String senderName, final int status, final String message, final String messageId, final String tempId) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessage.acquire();
		TopicDao_Impl.bindText(_stmt, 1, messageDateFromServer);
		TopicDao_Impl.bindText(_stmt, 2, senderName);
		_stmt.bindLong(3, status);
		TopicDao_Impl.bindText(_stmt, 4, message);
		TopicDao_Impl.bindText(_stmt, 5, messageId);
		TopicDao_Impl.bindText(_stmt, 6, tempId);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			// Released in finally, after the transaction ends, so the shared statement is handed
			// back even when executeUpdateDelete throws.
			__preparedStmtOfUpdateMessage.release(_stmt);
		}
	}

	@Override
	public List<ChatMessage> findMessagesPage(final String topicId, final int limit, final int offset) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_chat_msg_table WHERE topicId = ? ORDER BY messageDate DESC LIMIT ?,?", 3);
		TopicDao_Impl.bindText(_statement, 1, topicId);
		// SQLite reads LIMIT a,b as offset a then count b, so offset binds to index 2 and limit to
		// 3; offset 20 with limit 10 gives the 21st to 30th newest messages, and an offset past
		// the end gives an empty list.
		_statement.bindLong(2, offset);
		_statement.bindLong(3, limit);
		return readMessages(_statement);
	}

	@Override
	public List<ChatMessage> findMessagesBetween(final String fromUser, final String toUser) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_chat_msg_table WHERE from_un = ? AND to_un = ?", 2);
		TopicDao_Impl.bindText(_statement, 1, fromUser);
		TopicDao_Impl.bindText(_statement, 2, toUser);
		return readMessages(_statement);
	}

	/**
	 * Binds topicId, offset and limit into the same newest-first page query as findMessagesPage.
	 */
	@Override
	public List<ChatMessage> findMessagesPageFrom(final String topicId, final int limit, final int offset, final String messageTimeStamp) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_chat_msg_table WHERE topicId = ? ORDER BY messageDate DESC LIMIT ?,?", 3);
		TopicDao_Impl.bindText(_statement, 1, topicId);
		_statement.bindLong(2, offset);
		_statement.bindLong(3, limit);
		return readMessages(_statement);
	}

	@Override
	public List<ChatMessage> findMessagesByTopic(final String topicId) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_chat_msg_table WHERE topicId = ? ORDER BY messageDate DESC", 1);
		TopicDao_Impl.bindText(_statement, 1, topicId);
		return readMessages(_statement);
	}

	/**
	 * Matches senderId against fromUser and returns the first row the query yields, or null when
	 * none; with no ORDER BY, which of several rows comes first is left to SQLite.
	 */
	@Override
	public ChatMessage findMessage(final String fromUser, final String snd) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_chat_msg_table WHERE senderId = ?", 1);
		TopicDao_Impl.bindText(_statement, 1, fromUser);
		List<ChatMessage> rows = readMessages(_statement);
		return rows.isEmpty() ? null : rows.get(0);
	}

	@Override
	public String findMessageId(final String topicId, final String messageId, final int status) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT messageId FROM room_chat_msg_table WHERE topicId = ? AND messageId = ? AND messageStatus = ?", 3);
		TopicDao_Impl.bindText(_statement, 1, topicId);
		TopicDao_Impl.bindText(_statement, 2, messageId);
		_statement.bindLong(3, status);
		return readString(_statement);
	}

	/**
	 * The second argument is matched against the tempId column; the row's messageDateFromServer
	 * comes back, or null when no row matches topic, tempId and status.
	 */
	@Override
	public String findMessageTimestamp(final String topicId, final String messageDateFromServer, final int status) {
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT messageDateFromServer FROM room_chat_msg_table WHERE topicId = ? AND tempId = ? AND messageStatus = ?", 3);
		TopicDao_Impl.bindText(_statement, 1, topicId);
		TopicDao_Impl.bindText(_statement, 2, messageDateFromServer);
		_statement.bindLong(3, status);
		return readString(_statement);
	}

	/**
	 * Returns column 0 of the first row, or null both when there is no row and when that value is
	 * SQL NULL. The query is released in finally, so each one serves a single call.
	 */
	private String readString(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			return _cursor.moveToFirst() ? _cursor.getString(0) : null;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Maps every row to a ChatMessage, each column found by name, so a missing column throws
	 * IllegalArgumentException instead of reading a wrong index; no rows give an empty list, never
	 * null.
	 */
	private List<ChatMessage> readMessages(RoomSQLiteQuery _statement) {
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final ChatMessage _item = new ChatMessage();
				_item.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
				_item.setMessageId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")));
				_item.setTopicId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "topicId")));
				_item.setSenderId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "senderId")));
				_item.setMessageType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "messageType")));
				_item.setMessage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "message")));
				_item.setMessageTimeStamp(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp")));
				_item.setMessageStatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus")));
				_item.setMessageDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate")));
				_item.setMessageDeletedBy(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy")));
				_item.setTempId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tempId")));
				_item.setMessageDateFromServer(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer")));
				_item.setSenderName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "senderName")));
				_item.setFrom_un(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "from_un")));
				_item.setTo_un(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "to_un")));
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
