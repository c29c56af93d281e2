/*
 * Checks the message information screen, where the sender of a chat message sees who received and
 * read it, as a signed-in faculty user. The first test goes the user's way: inbox, topic, a tap to
 * select the message, the details icon, then the information screen built from the intent the chat
 * screen started. The second builds the screen directly from a serialized message to check the
 * download offer. Sign-in and the row and topic lookups come from ChatTopicListActivityTest's
 * helpers, and the chat socket is left after every test.
 */
package com.fensaro.communicationModule.activity;

import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.openTopic;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.rowWithText;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.google.gson.Gson;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.socket.data.model.ChatMessage;

/** The sender of a message sees who got and read it (select the message, then its details). */
@RunWith(RobolectricTestRunner.class)
public class MessageInformationActivityTest {

    /**
     * Runs after each test through the same helper class that signed in to chat, so one test's
     * socket session is not still open when the next one signs in.
     */
    @After
    public void leaveChat() {
        ChatTopicListActivityTest.leaveChatSocket();
    }

    /** A tap on the row, as a finger gives it (the conversation selects messages from touches). */
    static void tap(RecyclerView list, View row) {
        // Both events share one down time and the up comes 50 ms later, so the list reads a short
        // tap rather than a long press. For a row with left 0, width 400, top 120 and height 80,
        // the touch lands at x 200, y 160 in the list's coordinates.
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The events go to the list rather than the row, because the conversation selects messages
        // from the touches its list sees; meta state 0 means no modifier keys.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void teacherSeesWhoReadTheMessage() {
        signInToChat(SignIn.User.FACULTY);
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        InboxChatMainScreenActivity chat = openTopic(inbox, "Class 1 A parents");
        RecyclerView messages = chat.findViewById(R.id.recyclerViewChatMessages);
        // Messages load asynchronously, so the row is looked up again only after it has appeared.
        Ui.waitFor(() -> rowWithText(messages, R.id.txtChatMessage, "The school picnic is on Friday.") != null);

        tap(messages, rowWithText(messages, R.id.txtChatMessage, "The school picnic is on Friday."));
        // The details icon shows only once a message is selected, so the click waits until it is
        // visible.
        Ui.waitFor(() -> chat.imgMenuChatDetailsMessage.getVisibility() == View.VISIBLE);
        chat.imgMenuChatDetailsMessage.performClick();

        // The started intent carries whatever the chat screen put in it for the chosen message, so
        // the information screen is built exactly as the app would open it.
        MessageInformationActivity info = Robolectric.buildActivity(MessageInformationActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView readers = info.findViewById(R.id.recyclerViewUserList);
        Ui.waitFor(() -> rowWithText(readers, R.id.txtUserName, "Asha Rao") != null);
        View admin = rowWithText(readers, R.id.txtUserName, "Asha Rao");
        // A reader who has seen the message shows the formatted time, while one who has not shows
        // a dash.
        assertEquals("02-06-2025 10:15 AM", ((TextView) admin.findViewById(R.id.txtSeenAtData)).getText().toString());
        View parent = rowWithText(readers, R.id.txtUserName, "Meera Mehta");
        assertEquals("-", ((TextView) parent.findViewById(R.id.txtSeenAtData)).getText().toString());
    }

    @Test
    public void ownPictureNotOnThisPhoneOffersItsDownload() {
        signInToChat(SignIn.User.FACULTY);
        // The message is built locally with the signed-in chat user as sender, so the screen
        // treats it as the user's own.
        ChatMessage picture = new ChatMessage();
        picture.setMessageId("m-picture");
        picture.setSenderId(AppUtils.UserSession.getChatUserId());
        picture.setMessageType(1);
        picture.setMessageStatus(1);
        // The message body is a remote address for a file never saved on this device, which is the
        // case where the download icon is expected.
        picture.setMessage("https://backend.example/uploads/chat/sent-from-the-web.jpg");
        picture.setMessageDate("2025-06-02 10:15:00");
        // The message travels as Gson JSON under "msgData", the same way a caller hands it to this
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageInformationActivity.class)
                .putExtra("msgData", new Gson().toJson(picture));
        MessageInformationActivity info = Robolectric.buildActivity(MessageInformationActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ivDownloadIcon).getVisibility());
    }
}
