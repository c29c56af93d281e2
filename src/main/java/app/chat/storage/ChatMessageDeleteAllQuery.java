/*
 * Room statement that empties the whole chat message table. It has no placeholders, so nothing is
 * bound before it runs.
 */
package app.chat.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ChatMessageDeleteAllQuery extends SharedSQLiteStatement {
	
	final ChatMessageDaoImpl database;
	
	ChatMessageDeleteAllQuery(ChatMessageDaoImpl database, RoomDatabase db) {
		super(db);
		this.database = database;
	}



	@Override
	public String createQuery() {
		return "DELETE FROM room_chat_msg_table";
	}
	
	
}
