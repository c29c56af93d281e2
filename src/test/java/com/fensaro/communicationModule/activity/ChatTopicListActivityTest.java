package com.fensaro.communicationModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.socket.roomDatabase.database.ChatDatabase;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.chat.socket.ChatSocket;
import app.storage.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Chat in a topic, from the dashboard's communication card to the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatTopicListActivityTest {

    /** The chat socket stays with the app between tests; each test ends with it closed, as a logout leaves it. */
    static void leaveChatSocket() {
        ChatSocket.getInstance(RuntimeEnvironment.getApplication()).disconnect();
    }

    @After
    public void leaveChat() {
        leaveChatSocket();
    }

    /**
     * The chat database is a process-wide singleton that outlives a test: it is closed, so each test starts as a fresh
     * install does, without the topics an earlier test stored.
     */
    static void freshChatDatabase() {
        try {
            java.lang.reflect.Field instance = ChatDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) ((ChatDatabase) instance.get(null)).close();
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the chat socket to say who the user is. The app's socket never retries (no reconnection, no timeout):
     * when a connection has not answered within 15 s, it is asked to connect again, as the app's NetworkSyncTask does
     * when the network comes back.
     */
    static void chatConnected() {
        // a socket that moves to its websocket while a long poll is out sends its first packet only after the chat
        // server's next ping (every 5 s), which ends that poll
        for (int attempt = 1; ; attempt++) {
            try {
                Ui.waitFor(() -> !PrefsHelper.get("socket_user_id", "").isEmpty(), 15_000);
                return;
            } catch (AssertionError e) {
                if (attempt == 3) throw new AssertionError("the chat socket never said who the user is", e);
                System.err.println("[test] the chat socket has not answered in 15 s: connecting again");
                ChatSocket.getInstance(RuntimeEnvironment.getApplication()).connect();
            }
        }
    }

    /** Signs in on a fresh chat database and opens the chat socket, as the login does (LoginCallback connects it). */
    static void signInToChat(SignIn.User user) {
        freshChatDatabase();
        SignIn.as(user);
        ChatSocket.getInstance(RuntimeEnvironment.getApplication()).connect();
        chatConnected();
    }

    /** The row of the list whose text view shows the text, scrolling the list to it as the user would. */
    static View rowWithText(RecyclerView list, int textId, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = -1; position < count; position++) {
            if (position >= 0) {
                list.scrollToPosition(position);
                ShadowLooper.idleMainLooper();
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(textId);
                if (view != null && view.getText().toString().equals(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the inbox, as the dashboard's communication card does, and waits for the topic's row. */
    static View topicRow(ChatTopicListActivity inbox, String topicName) {
        RecyclerView topics = inbox.findViewById(R.id.rvChatTopics);
        Ui.waitFor(() -> rowWithText(topics, R.id.txtUserName, topicName) != null);
        return rowWithText(topics, R.id.txtUserName, topicName);
    }

    /**
     * Taps the topic in the inbox and opens the conversation with the Intent the tap builds. A row the inbox rebinds
     * while the finger is down (the socket's topic updates) takes no tap: as a user would, the row is tapped again.
     */
    static InboxChatMainScreenActivity openTopic(ChatTopicListActivity inbox, String topicName) {
        Intent opened = null;
        for (int tries = 0; tries < 3 && opened == null; tries++) {
            Ui.tap(topicRow(inbox, topicName).findViewById(R.id.llMainContainer));
            opened = shadowOf(inbox).getNextStartedActivity();
        }
        assertNotNull(topicName + " opens when its row is tapped", opened);
        return Robolectric.buildActivity(InboxChatMainScreenActivity.class, opened).setup().get();
    }

    @Test
    public void parentReadsTheClassTopicAndAnswersInIt() {
        signInToChat(SignIn.User.PARENT);
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        View row = topicRow(inbox, "Class 1 A parents");
        assertEquals("Vikram Nair : The school picnic is on Friday.", ((TextView) row.findViewById(R.id.txtUserMessage)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.txtUnreadCount)).getText().toString());

        InboxChatMainScreenActivity chat = openTopic(inbox, "Class 1 A parents");
        RecyclerView messages = chat.findViewById(R.id.recyclerViewChatMessages);
        Ui.waitFor(() -> rowWithText(messages, R.id.txtChatMessage, "The school picnic is on Friday.") != null);

        chat.etChatMessage.setText("We will bring snacks");
        chat.findViewById(R.id.relativeSendMessage).performClick();
        Ui.waitFor(() -> rowWithText(messages, R.id.txtChatMessage, "We will bring snacks") != null);
        // The server's copy comes back and marks the message sent
        Ui.waitFor(() -> chat.messages.get(chat.messages.size() - 1).getMessageStatus() == 1);
        assertTrue(chat.messages.get(chat.messages.size() - 1).getMessageId().length() > 0);
    }

    @Test
    public void aChatNotificationOpensItsTopic() {
        signInToChat(SignIn.User.ADMIN);
        // The Intent MyFirebaseMessagingService puts in a chat notification while the app is open
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), ChatTopicListActivity.class)
                .putExtra("EXTRA_LAUNCHED_BY_NOTIFICATION", true).putExtra("topicid", "1").putExtra("notification_type", "chat");
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, fromNotification).setup().get();
        Ui.waitFor(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(InboxChatMainScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Class 1 A parents", opened.getBundleExtra("data").getString("topicName"));
    }
}
