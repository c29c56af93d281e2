/*
 * Deletes one ChatMessage row per entity, chosen by its numeric id, which is bound into the
 * query's single placeholder.
 */
package app.chat.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.socket.data.model.ChatMessage;

class ChatMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChatMessage> {
	
	final ChatMessageDaoImpl database;
	
	ChatMessageDeleteAdapter(ChatMessageDaoImpl database, RoomDatabase db) {
		super(db);
		this.database = database;
	}
	
	@Override
	public String createQuery() {
		return "DELETE FROM `room_chat_msg_table` WHERE `id` = ?";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, ChatMessage entity) {
		// Only the id is bound; no other field affects which row is deleted.
		stmt.bindLong(1, entity.getId());
	}
}
