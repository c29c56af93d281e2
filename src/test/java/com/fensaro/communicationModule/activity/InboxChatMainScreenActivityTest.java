package com.fensaro.communicationModule.activity;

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

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.chat.socket.data.model.ChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 70: files in a conversation, and what the send button refuses. */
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
