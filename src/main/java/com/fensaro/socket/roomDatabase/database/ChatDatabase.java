/*
 * Room database for chat messages, topics and topic members, stored in chatDatabase.db and built
 * lazily as one instance per process. getInstance is synchronized, so concurrent first callers
 * build it only once. allowMainThreadQueries lets the DAOs run on the UI thread without Room's
 * main-thread check throwing.
 */
package com.fensaro.socket.roomDatabase.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fensaro.webserviceConstant.MyApplication;

import app.chat.storage.ChatMessageDao;
import app.chat.storage.TopicDao;
import app.chat.storage.TopicMemberDao;

public abstract class ChatDatabase extends RoomDatabase {

    private static volatile ChatDatabase instance;

    public static synchronized ChatDatabase getInstance() {

        if (instance == null) {
            instance = buildDatabase();
        }

        return instance;
    }

    private static ChatDatabase buildDatabase() {
        RoomDatabase.Builder<ChatDatabase> databaseBuilder = Room.databaseBuilder(MyApplication.getAppContext(), ChatDatabase.class, "chatDatabase.db");
        databaseBuilder.allowMainThreadQueries();
        return databaseBuilder.build();
    }

    public abstract ChatMessageDao chattingMessageEntityModel();

    public abstract TopicDao topicDao();

    public abstract TopicMemberDao topicMemberDao();

}
