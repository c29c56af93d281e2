/*
 * Room shared statement that updates a message by tempId. Placeholders 1 to 5 set the server date,
 * sender name, status, text and messageId, and placeholder 6 selects the rows.
 */
package app.chat.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ChatMessageUpdateQuery extends SharedSQLiteStatement {


	final ChatMessageDaoImpl database;

	ChatMessageUpdateQuery(ChatMessageDaoImpl database, RoomDatabase db) {
		super(db);
		this.database = database;
	}



	@Override
	public String createQuery() {
		return "UPDATE room_chat_msg_table SET messageDateFromServer = ?, senderName = ?, messageStatus = ?," +
				"message = ?, messageId = ? WHERE tempId =?";
	}




}
