/*
 * Drives the group-info screen of the "Class 1 A parents" topic for two kinds of member.
 * openGroupInfo first signs in to chat with a fresh database and a connected socket. It then opens
 * the inbox, taps the topic and the conversation's header, and builds ChatGroupInfoActivity from
 * the Intent that header click started. As faculty, the test removes a member through the member's
 * delete icon and expects two rows to remain. As a parent, the delete icon is gone and adding
 * members is disabled. After each test the shared chat socket is disconnected.
 */
package com.fensaro.communicationModule.activity;

import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.openTopic;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.rowWithText;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic's group info (the conversation's header), where its admin removes members. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupInfoActivityTest {

    @After
    public void leaveChat() {
        ChatTopicListActivityTest.leaveChatSocket();
    }

    static ChatGroupInfoActivity openGroupInfo(SignIn.User user) {
        signInToChat(user);
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        InboxChatMainScreenActivity chat = openTopic(inbox, "Class 1 A parents");
        chat.findViewById(R.id.llGropuInfo).performClick();
        // Robolectric only records the Intent the header click started, so the test builds the
        // group-info activity from that Intent itself.
        return Robolectric.buildActivity(ChatGroupInfoActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theTopicAdminRemovesAMember() {
        ChatGroupInfoActivity info = openGroupInfo(SignIn.User.FACULTY);
        RecyclerView members = info.findViewById(R.id.rvMembers);
        Ui.waitFor(() -> rowWithText(members, R.id.txtUserName, "Meera Mehta") != null);
        // The category label fills in apart from the member rows, so it gets its own wait before
        // anything is asserted.
        Ui.waitFor(() -> info.tvCategoryName.getText().toString().equals("Category Name : Academics"));
        assertEquals("Class 1 A parents", ((TextView) info.findViewById(R.id.tvTopicName)).getText().toString());

        rowWithText(members, R.id.txtUserName, "Meera Mehta").findViewById(R.id.ivMemberDelete).performClick();
        Ui.waitFor(() -> rowWithText(members, R.id.txtUserName, "Meera Mehta") == null);
        // The row vanishing alone does not prove the list was rebuilt from the server's answer;
        // the count check confirms exactly two members remain.
        Ui.waitFor(() -> members.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aMemberWhoIsNotTheAdminCannotChangeTheMembers() {
        ChatGroupInfoActivity info = openGroupInfo(SignIn.User.PARENT);
        RecyclerView members = info.findViewById(R.id.rvMembers);
        Ui.waitFor(() -> rowWithText(members, R.id.txtUserName, "Vikram Nair") != null);
        View teacher = rowWithText(members, R.id.txtUserName, "Vikram Nair");
        assertEquals(View.GONE, teacher.findViewById(R.id.ivMemberDelete).getVisibility());
        assertFalse(info.findViewById(R.id.btnAddMembers).isEnabled());
    }
}
