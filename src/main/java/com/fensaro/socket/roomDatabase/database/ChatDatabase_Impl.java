/*
 * Concrete Room database behind ChatDatabase. It supplies the open helper, an invalidation tracker
 * over the three chat tables, lazily built DAO implementations and table clearing.
 * createOpenHelper wires in ChatDatabaseCallback as the schema delegate, and two package-private
 * helpers let that delegate reach the callback list and set the open connection.
 */
package com.fensaro.socket.roomDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.storage.ChatMessageDao;
import app.chat.storage.ChatMessageDaoImpl;
import app.chat.storage.TopicDao;
import app.chat.storage.TopicDao_Impl;
import app.chat.storage.TopicMemberDao;
import app.chat.storage.TopicMemberDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ChatDatabase_Impl extends ChatDatabase {

    private volatile ChatMessageDao _messageDao;

    private volatile TopicMemberDao messageInfoDao;

    private volatile TopicDao messageCountDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash is the literal that createAllTables writes into room_master_table. On
        // open, RoomOpenHelper accepts a stored hash equal to either string and throws otherwise.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new ChatDatabaseCallback(this, 1), "a87bfd7cafc8e9ce7e732424eb24a57b", "15c2cc35caf8d01eb1c53c6adef3e64d");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(callback);
        // The factory from the Room builder creates the actual SQLite helper, with RoomOpenHelper
        // as its callback so that schema hooks reach ChatDatabaseCallback.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no FTS shadow tables and no views, both maps are empty and only the three entity
        // tables are watched for changes.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_chat_msg_table", "room_topic_data_table", "room_topic_members_data_table");
    }

    @Override
    public ChatMessageDao chattingMessageEntityModel() {
        // Double-checked lazy init: the volatile read skips the lock once the field is set, and
        // the second null check inside the lock stops two threads from each building a DAO.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized (this) {
                if (_messageDao == null) {
                    _messageDao = new ChatMessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public TopicMemberDao topicMemberDao() {
        if (messageInfoDao != null) {
            return messageInfoDao;
        } else {
            synchronized (this) {
                if (messageInfoDao == null) {
                    messageInfoDao = new TopicMemberDao_Impl(this);
                }
                return messageInfoDao;
            }
        }
    }

    @Override
    public TopicDao topicDao() {
        if (messageCountDao != null) {
            return messageCountDao;
        } else {
            synchronized (this) {
                if (messageCountDao == null) {
                    messageCountDao = new TopicDao_Impl(this);
                }
                return messageCountDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so endTransaction in finally rolls
            // everything back unless setTransactionSuccessful was reached.
            super.beginTransaction();
            // DELETE leaves sqlite_sequence untouched, so new rows keep numbering after the old
            // highest id.
            _db.execSQL("DELETE FROM `room_chat_msg_table`");
            _db.execSQL("DELETE FROM `room_topic_data_table`");
            _db.execSQL("DELETE FROM `room_topic_members_data_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * For ChatDatabaseCallback, which stands outside this class and so can't reach RoomDatabase's
     * protected members itself.
     */
    List<Callback> callbacks() {
        return mCallbacks;
    }

    void initDatabase(SupportSQLiteDatabase _db) {
        // Called from ChatDatabaseCallback.onOpen before any callback runs; it stores the
        // connection in mDatabase and starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
    }

}
