/*
 * Schema delegate for the chat Room database at version 1. It creates and drops the three tables,
 * forwards create and open events to the registered callbacks, and checks that each table's live
 * shape equals the expected one. RoomOpenHelper drives it: createAllTables runs on a fresh file,
 * onOpen runs after each open, and onPreMigrate, validateMigration and onPostMigrate run around
 * migrations. It reaches the database through ChatDatabase_Impl's package-private callbacks() and
 * initDatabase, so it must stay in this package.
 */
package com.fensaro.socket.roomDatabase.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class ChatDatabaseCallback extends RoomOpenHelper.Delegate {
    final ChatDatabase_Impl database;

    /**
     * version goes to RoomOpenHelper.Delegate, and ChatDatabase_Impl passes 1. If this number is
     * raised without a migration to the new number, Room fails to open an older file unless
     * destructive migration is enabled.
     */
    ChatDatabaseCallback(ChatDatabase_Impl ref, int version) {
        super(version);
        database = ref;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's type, NOT NULL flag and primary key must match its entry in validateMigration, or
        // validation throws when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_chat_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `topicId` TEXT, `senderId` TEXT, `messageType` INTEGER NOT NULL, `message` TEXT, `messageTimeStamp` INTEGER NOT NULL, `messageStatus` INTEGER NOT NULL, `messageDate` TEXT, `messageDeletedBy` INTEGER NOT NULL, `tempId` TEXT, `messageDateFromServer` TEXT, `senderName` TEXT, `from_un` TEXT, `to_un` TEXT)");
        // As in the message table, every INTEGER column except id is NOT NULL and every TEXT
        // column is nullable; validateMigration mirrors this with true and false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `topicName` TEXT, `topicTimeStamp` TEXT, `messageType` INTEGER NOT NULL, `lastMessageContent` TEXT, `lastMessageId` TEXT, `lastMessageTimeStamp` TEXT, `unreadCount` INTEGER NOT NULL, `topicCategoryId` INTEGER NOT NULL, `topicCategoryName` TEXT, `createdById` TEXT, `createdByName` TEXT, `topicMemberList` TEXT, `from_un` TEXT, `to_un` TEXT, `instituteUserId` TEXT, `mcount` INTEGER NOT NULL)");
        // topicId is a plain TEXT column with no foreign key to the topic table, so deleting a
        // topic leaves its member rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_members_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `userName` TEXT, `profilePic` TEXT, `memberId` TEXT, `userId` TEXT, `createdDate` TEXT, `adminUserId` TEXT, `isAdmin` INTEGER NOT NULL, `roleId` INTEGER NOT NULL)");
        // This bookkeeping table holds the identity hash that RoomOpenHelper compares on each
        // open, and a mismatch makes the open throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, and the literal is the same one
        // ChatDatabase_Impl passes to RoomOpenHelper as its identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a87bfd7cafc8e9ce7e732424eb24a57b')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped and room_master_table stays; IF EXISTS lets
        // this run when a table is already missing.
        _db.execSQL("DROP TABLE IF EXISTS `room_chat_msg_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_members_data_table`");
    }

    /**
     * Calls onCreate on every entry of database.callbacks() in list order; a null list is skipped.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        if (database.callbacks() != null) {
            int _size = database.callbacks().size();
            // The size is fixed before the loop, so the list must not shrink while the callbacks
            // run or get(_i) throws.
            for (int _i = 0; _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    /**
     * The database is handed to the RoomDatabase before onOpen is called on the entries of
     * database.callbacks().
     */
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // initDatabase sets the connection and starts the invalidation tracker, and a callback's
        // onOpen may already query or observe through them.
        database.initDatabase(_db);
        if (database.callbacks() != null) {
            int _size = database.callbacks().size();
            for (int _i = 0; _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    /**
     * There is nothing to restore after migration, since onPreMigrate only drops FTS sync
     * triggers.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /**
     * None of the tables created in createAllTables is an FTS table.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content sync triggers, so with no FTS table in this schema it finds
        // nothing to drop.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * For each table, builds the expected TableInfo from literals, reads the live one with
     * TableInfo.read, and throws IllegalStateException with both shapes on the first table that
     * differs. Tables are checked in order: message, topic, then member.
     */
    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 15 equals the column count of room_chat_msg_table; it only sizes the map and
        // does not affect the result.
        final HashMap<String, TableInfo.Column> _columnsroom_chat_msg_table = new HashMap<String, TableInfo.Column>(15);
        // The last argument is the column's position in the primary key: 1 for id, and 0 for every
        // column outside the key.
        _columnsroom_chat_msg_table.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsroom_chat_msg_table.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0));
        // true marks NOT NULL and must agree with the CREATE statement in createAllTables.
        _columnsroom_chat_msg_table.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsroom_chat_msg_table.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("messageTimeStamp", new TableInfo.Column("messageTimeStamp", "INTEGER", true, 0));
        _columnsroom_chat_msg_table.put("messageStatus", new TableInfo.Column("messageStatus", "INTEGER", true, 0));
        _columnsroom_chat_msg_table.put("messageDate", new TableInfo.Column("messageDate", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("messageDeletedBy", new TableInfo.Column("messageDeletedBy", "INTEGER", true, 0));
        _columnsroom_chat_msg_table.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("messageDateFromServer", new TableInfo.Column("messageDateFromServer", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("from_un", new TableInfo.Column("from_un", "TEXT", false, 0));
        _columnsroom_chat_msg_table.put("to_un", new TableInfo.Column("to_un", "TEXT", false, 0));
        // Both sets are empty because no foreign keys or indices are declared. Adding one to the
        // table needs a matching entry here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysroom_chat_msg_table = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesroom_chat_msg_table = new HashSet<TableInfo.Index>(0);
        // Equality covers the table name and every column entry, so a column that is missing,
        // extra, or differs in type, NOT NULL or key position fails the check.
        final TableInfo _infoRoom_chat_msg_table = new TableInfo("room_chat_msg_table", _columnsroom_chat_msg_table, _foreignKeysroom_chat_msg_table, _indicesroom_chat_msg_table);
        final TableInfo _existingRoom_chat_msg_table = TableInfo.read(_db, "room_chat_msg_table");
        if (!_infoRoom_chat_msg_table.equals(_existingRoom_chat_msg_table)) {
            // Throwing stops the open, so DAOs never run against columns that differ from the
            // expected shape.
            throw new IllegalStateException("Migration didn't properly handle room_chat_msg_table(com.fensaro.socket.roomDatabase.model.RoomChatMsgTable).\n" + " Expected:\n" + _infoRoom_chat_msg_table + "\n" + " Found:\n" + _existingRoom_chat_msg_table);
        }
        // Capacity 18 equals one entry per column in the CREATE statement for
        // room_topic_data_table.
        final HashMap<String, TableInfo.Column> _columnsroom_topic_data_table = new HashMap<String, TableInfo.Column>(18);
        _columnsroom_topic_data_table.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // Columns are keyed by name, so the order of these puts need not follow the CREATE
        // statement; only names and attributes count.
        _columnsroom_topic_data_table.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("topicTimeStamp", new TableInfo.Column("topicTimeStamp", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsroom_topic_data_table.put("lastMessageContent", new TableInfo.Column("lastMessageContent", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("lastMessageTimeStamp", new TableInfo.Column("lastMessageTimeStamp", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0));
        _columnsroom_topic_data_table.put("topicCategoryId", new TableInfo.Column("topicCategoryId", "INTEGER", true, 0));
        _columnsroom_topic_data_table.put("topicCategoryName", new TableInfo.Column("topicCategoryName", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("createdById", new TableInfo.Column("createdById", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("createdByName", new TableInfo.Column("createdByName", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("topicMemberList", new TableInfo.Column("topicMemberList", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("from_un", new TableInfo.Column("from_un", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("to_un", new TableInfo.Column("to_un", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("instituteUserId", new TableInfo.Column("instituteUserId", "TEXT", false, 0));
        _columnsroom_topic_data_table.put("mcount", new TableInfo.Column("mcount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysroom_topic_data_table = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesroom_topic_data_table = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom_topic_data_table = new TableInfo("room_topic_data_table", _columnsroom_topic_data_table, _foreignKeysroom_topic_data_table, _indicesroom_topic_data_table);
        final TableInfo _existingRoom_topic_data_table = TableInfo.read(_db, "room_topic_data_table");
        // Same check as for the message table; reaching this point means the message table already
        // passed.
        if (!_infoRoom_topic_data_table.equals(_existingRoom_topic_data_table)) {
            throw new IllegalStateException("Migration didn't properly handle room_topic_data_table(com.fensaro.socket.roomDatabase.model.RoomTopicDataTable).\n" + " Expected:\n" + _infoRoom_topic_data_table + "\n" + " Found:\n" + _existingRoom_topic_data_table);
        }
        // Sized to the 10 columns of the member table.
        final HashMap<String, TableInfo.Column> _columnsroom_topic_members_data_table = new HashMap<String, TableInfo.Column>(10);
        _columnsroom_topic_members_data_table.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsroom_topic_members_data_table.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0));
        _columnsroom_topic_members_data_table.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsroom_topic_members_data_table.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0));
        _columnsroom_topic_members_data_table.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0));
        _columnsroom_topic_members_data_table.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsroom_topic_members_data_table.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsroom_topic_members_data_table.put("adminUserId", new TableInfo.Column("adminUserId", "TEXT", false, 0));
        // isAdmin and roleId are the only NOT NULL columns besides id.
        _columnsroom_topic_members_data_table.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0));
        _columnsroom_topic_members_data_table.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0));
        // There are no foreign keys here either, in line with topicId having none in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysroom_topic_members_data_table = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesroom_topic_members_data_table = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom_topic_members_data_table = new TableInfo("room_topic_members_data_table", _columnsroom_topic_members_data_table, _foreignKeysroom_topic_members_data_table, _indicesroom_topic_members_data_table);
        final TableInfo _existingRoom_topic_members_data_table = TableInfo.read(_db, "room_topic_members_data_table");
        if (!_infoRoom_topic_members_data_table.equals(_existingRoom_topic_members_data_table)) {
            throw new IllegalStateException("Migration didn't properly handle room_topic_members_data_table(com.fensaro.socket.roomDatabase.model.RoomMembersDataTable).\n" + " Expected:\n" + _infoRoom_topic_members_data_table + "\n" + " Found:\n" + _existingRoom_topic_members_data_table);
        }
    }
}
