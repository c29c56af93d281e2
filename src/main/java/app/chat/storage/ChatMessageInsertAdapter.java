/*
 * Binds a ChatMessage to one INSERT OR REPLACE statement for Room. The column order in createQuery
 * must match the bind indices in bind, so adding a column means changing both.
 */
package app.chat.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.socket.data.model.ChatMessage;

class ChatMessageInsertAdapter extends EntityInsertionAdapter<ChatMessage> {
	
	final ChatMessageDaoImpl database;
	
	ChatMessageInsertAdapter(ChatMessageDaoImpl database, RoomDatabase db) {
		super(db);
		this.database = database;
	}
	
	@Override
	public String createQuery() {
		// nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. A non-zero id
		// replaces any row that already has that id.
		return "INSERT OR REPLACE INTO `room_chat_msg_table`(`id`,`messageId`,`topicId`,`senderId`,`messageType`,`message`," +
				               "`messageTimeStamp`,`messageStatus`,`messageDate`,`messageDeletedBy`,`tempId`,`messageDateFromServer`,`senderName`,`from_un`,`to_un`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, ChatMessage entity) {
		stmt.bindLong(1, entity.getId());
		
		// Object fields are bound as NULL when absent because bindString rejects null. The
		// primitive fields at indices 5, 7, 8 and 10 are always bound as longs.
		if (entity.getMessageId() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, entity.getMessageId());
		}
		
		if (entity.getTopicId() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, entity.getTopicId());
		}
		
		if (entity.getSenderId() == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, entity.getSenderId());
		}

		stmt.bindLong(5, entity.getMessageType());
		
		if (entity.getMessage() == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindString(6, entity.getMessage());
		}
		
		stmt.bindLong(7, entity.getMessageTimeStamp());
		stmt.bindLong(8, entity.getMessageStatus());
		
		if (entity.getMessageDate() == null) {
			stmt.bindNull(9);
		} else {
			stmt.bindString(9, entity.getMessageDate());
		}

		stmt.bindLong(10, entity.getMessageDeletedBy());
		
		if (entity.getTempId() == null) {
			stmt.bindNull(11);
		} else {
			stmt.bindString(11, entity.getTempId());
		}
		
		if (entity.getMessageDateFromServer() == null) {
			stmt.bindNull(12);
		} else {
			stmt.bindString(12, entity.getMessageDateFromServer());
		}
		
		if (entity.getSenderName() == null) {
			stmt.bindNull(13);
		} else {
			stmt.bindString(13, entity.getSenderName());
		}
		
		if (entity.getFrom_un() == null) {
			stmt.bindNull(14);
		} else {
			stmt.bindString(14, entity.getFrom_un());
		}
		if (entity.getTo_un() == null) {
			stmt.bindNull(15);
		} else {
			stmt.bindString(15, entity.getTo_un());
		}
	}
}
