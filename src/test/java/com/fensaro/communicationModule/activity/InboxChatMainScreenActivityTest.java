package com.fensaro.communicationModule.activity;

import static com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest.findText;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.openTopic;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.rowWithText;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.chat.socket.data.model.ChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A long conversation, files in it, and what the send button refuses. */
@RunWith(RobolectricTestRunner.class)
public class InboxChatMainScreenActivityTest {

    @After
    public void leaveChat() {
        ChatTopicListActivityTest.leaveChatSocket();
    }

    /** A parent signs in to the chat and opens the "Class 1 A parents" topic, its seeded messages shown. */
    private static InboxChatMainScreenActivity parentOpensTheClassTopic() {
        signInToChat(SignIn.User.PARENT);
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        InboxChatMainScreenActivity chat = openTopic(inbox, "Class 1 A parents");
        Ui.waitFor(() -> chat.messages.size() >= 2);
        return chat;
    }

    /**
     * The teacher logs in (picking the school), opens the topic from the dashboard's Communication card and writes 50
     * messages; opened again, the conversation shows several of its newest with the field and send button on screen,
     * and dragging back through it loads the older ones. The date over the conversation is the day of its messages.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLongConversationOpensOnItsNewestMessageAndLoadsOlderOnesWhenDragged() {
        ChatTopicListActivityTest.freshChatDatabase();
        AuthenticationLoginActivity login = SignIn.typed("9000000002", "faculty123");
        RecyclerView institutes = login.findViewById(R.id.recycleViewElementListing);
        Ui.waitFor(() -> findText(institutes, "Green Valley School") != null);
        Ui.sheetSettled(login.findViewById(R.id.bottomSheet));
        Ui.tap(findText(institutes, "Green Valley School"));
        Ui.tap(login.findViewById(R.id.txtBottomSheetApply));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, Ui.waitForStart(login, DashboardActivity.class)).setup().get();
        ChatTopicListActivityTest.chatConnected();
        Ui.waitFor(() -> findText(dashboard.findViewById(R.id.rvDashboard), dashboard.getString(R.string.Communication)) != null);
        Ui.tap(DashboardActivityTest.card(dashboard, dashboard.getString(R.string.Communication)));
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, Ui.waitForStart(dashboard, ChatTopicListActivity.class)).setup().get();
        InboxChatMainScreenActivity chat = openTopic(inbox, "Class 1 A parents");
        Ui.waitFor(() -> chat.txtChatConversationDate.length() > 0);
        // the day its newest message was sent: 02 Jun 2025 for the seeded two
        String sent = chat.messages.get(chat.messages.size() - 1).getCreatedAt();
        assertEquals(AppUtils.formatChatDate(sent), chat.txtChatConversationDate.getText().toString());

        for (int i = 1; i <= 50; i++) {
            String text = "Message " + i;
            chat.etChatMessage.setText(text);
            Ui.tap(chat.imgSendMessage);
            Ui.waitFor(() -> text.equals(chat.messages.get(chat.messages.size() - 1).getMessage())
                    && chat.messages.get(chat.messages.size() - 1).getMessageStatus() == 1);
            // the send button takes one tap a second
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Ui.tap(chat.imgGoBack);

        InboxChatMainScreenActivity again = openTopic(inbox, "Class 1 A parents");
        RecyclerView list = again.recyclerViewChatMessages;
        Ui.waitFor(() -> findText(list, "Message 50") != null);
        // several of the newest are on screen at once
        for (int i = 45; i <= 50; i++) assertTrue(Ui.drawnWhole(findText(list, "Message " + i)));
        assertTrue(Ui.drawnWhole(again.etChatMessage));
        assertTrue(Ui.drawnWhole(again.imgSendMessage));
        // dragged down (the finger moving down) to the top of the 50, the conversation loads the older messages
        for (int drags = 0; drags < 100 && findText(list, "Vikram Nair created this topic ") == null; drags++) {
            Ui.drag(list, 1000);
        }
        // and on to its top
        Ui.drag(list, 1000);
        assertTrue(again.messages.size() > 50);
        assertTrue(Ui.drawnWhole(findText(list, "Vikram Nair created this topic ")));
        // the rows below it show the older page and then the first of the 50, not the rows drawn there before the page came
        assertTrue(Ui.drawnWhole(findText(list, "The school picnic is on Friday.")));
        assertTrue(Ui.drawnWhole(findText(list, "Message 1")));
    }

    @Test
    public void teacherSendsADocumentToTheTopic() throws IOException {
        signInToChat(SignIn.User.FACULTY);
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        InboxChatMainScreenActivity chat = openTopic(inbox, "Class 1 A parents");
        RecyclerView messages = chat.findViewById(R.id.recyclerViewChatMessages);
        Ui.waitFor(() -> rowWithText(messages, R.id.txtChatMessage, "The school picnic is on Friday.") != null);

        File document = new File(chat.getFilesDir(), "picnic-plan.pdf");
        try (FileOutputStream out = new FileOutputStream(document)) {
            out.write("%PDF-1.4 picnic plan".getBytes());
        }
        // the attachment button raises the attachment sheet over the conversation
        Ui.tap(chat.imgAttachements);
        Ui.sheetSettled(chat.bottomMemberAttachment);
        View pickFile = chat.findViewById(R.id.linearAttachmentDocument);
        Ui.assertDrawnInside(chat.bottomMemberAttachment, pickFile);
        Ui.tap(pickFile);
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(document.getAbsolutePath());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));

        Ui.waitFor(() -> rowWithText(messages, R.id.txtChatMessage, "picnic-plan.pdf") != null);
        // Uploaded, sent over the socket and confirmed by the server: the message now points at the kept file
        Ui.waitFor(() -> {
            ChatMessage last = chat.messages.get(chat.messages.size() - 1);
            return last.getMessageStatus() == 1 && last.getMessage().contains("/uploads/");
        });
        ChatMessage sent = chat.messages.get(chat.messages.size() - 1);
        assertEquals(2, sent.getMessageType());
        assertTrue(sent.getMessage().endsWith("picnic-plan.pdf"));
    }

    @Test
    public void typingAnAtShowsTheMembersToMention() {
        InboxChatMainScreenActivity chat = parentOpensTheClassTopic();

        chat.etChatMessage.setText("Thanks ");
        chat.etChatMessage.setSelection(7);
        chat.etChatMessage.getText().insert(7, "@Vik");
        RecyclerView members = chat.rvUserList;
        Ui.waitFor(() -> rowWithText(members, R.id.txtUserName, "Vikram Nair") != null);
        Ui.sheetSettled(chat.bottomMemberList);
        View teacher = rowWithText(members, R.id.txtUserName, "Vikram Nair");
        Ui.assertDrawnInside(chat.bottomMemberList, teacher);
        Ui.tap(teacher);
        assertEquals("Thanks @Vikram Nair ", chat.etChatMessage.getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        InboxChatMainScreenActivity chat = parentOpensTheClassTopic();
        int shown = chat.messages.size();

        chat.etChatMessage.setText("   ");
        chat.findViewById(R.id.relativeSendMessage).performClick();
        assertEquals("Please enter chat message", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, chat.messages.size());
    }
}
