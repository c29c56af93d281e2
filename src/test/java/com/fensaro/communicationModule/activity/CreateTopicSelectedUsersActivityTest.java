/*
 * Covers the inbox's "New topic" flow, sharing ChatTopicListActivityTest's sign-in and row-finding
 * helpers. In the admin test, the inbox's new-topic button opens the user picker, and picking
 * "Meera Mehta" then Next starts the create form with isEditFlag "0". Naming the topic and
 * choosing the "Events" category finishes the form with a toast. A newly built inbox then has to
 * list the topic with its creator line and members. The second test builds the form directly from
 * a hand-made bundle and checks that it refuses to go on, first without a name and then without a
 * category.
 */
package com.fensaro.communicationModule.activity;

import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.rowWithText;
import static com.fensaro.communicationModule.activity.ChatTopicListActivityTest.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Start a new topic and pick its members (the inbox's "New topic"). */
@RunWith(RobolectricTestRunner.class)
public class CreateTopicSelectedUsersActivityTest {

    @After
    public void leaveChat() {
        ChatTopicListActivityTest.leaveChatSocket();
    }

    @Test
    public void adminStartsATopicWithAParent() {
        signInToChat(SignIn.User.ADMIN);
        ChatTopicListActivity inbox = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        inbox.findViewById(R.id.btnNewTopic).performClick();
        // The Intent the button started is taken from the inbox's shadow, and the picker is built
        // from it.
        InboxSelectUserActivity picker = Robolectric.buildActivity(InboxSelectUserActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();

        picker.searchView.setQuery("Meera", false);
        RecyclerView results = picker.findViewById(R.id.rvUserList);
        Ui.waitFor(() -> rowWithText(results, R.id.txtUserName, "Meera Mehta") != null);
        rowWithText(results, R.id.txtUserName, "Meera Mehta").performClick();
        Ui.tap(picker.findViewById(R.id.cvNext));
        Intent create = shadowOf(picker).getNextStartedActivity();
        // "0" is what the create form reads as a new topic rather than an edit of an existing one.
        assertEquals("0", create.getBundleExtra("data").getString("isEditFlag"));

        CreateTopicSelectedUsersActivity form = Robolectric.buildActivity(CreateTopicSelectedUsersActivity.class, create).setup().get();
        form.edtTopic.setText("Picnic plans");
        RecyclerView categories = form.findViewById(R.id.recyclerViewTopicListing);
        // The category list fills only after the select-topic card is tapped, so the test waits
        // for the "Events" row before tapping it.
        Ui.tap(form.cardSelectTopic);
        Ui.waitFor(() -> rowWithText(categories, R.id.txtTopicCategory, "Events") != null);
        Ui.tap(rowWithText(categories, R.id.txtTopicCategory, "Events").findViewById(R.id.llMainContainer));
        Ui.tap(form.findViewById(R.id.cvNext));
        // The form finishes only once the topic is created, so this wait orders the toast check
        // after creation.
        Ui.waitFor(form::isFinishing);
        assertEquals("Topic is created.", ShadowToast.getTextOfLatestToast());

        // A new inbox loads its topics afresh, so the new row proves the topic was stored rather
        // than just shown.
        ChatTopicListActivity back = Robolectric.buildActivity(ChatTopicListActivity.class, new Intent()).setup().get();
        RecyclerView topics = back.findViewById(R.id.rvChatTopics);
        Ui.waitFor(() -> rowWithText(topics, R.id.txtUserName, "Picnic plans") != null);
        View row = rowWithText(topics, R.id.txtUserName, "Picnic plans");
        // The expected text ends with a space, and equals checks it character for character.
        assertEquals("Asha Rao created this topic ", ((TextView) row.findViewById(R.id.txtUserMessage)).getText().toString());
        assertEquals("Asha Rao, Meera Mehta", ((TextView) row.findViewById(R.id.txtUserDetails)).getText().toString());
    }

    @Test
    public void aTopicNeedsANameAndACategory() {
        signInToChat(SignIn.User.FACULTY);
        Bundle data = new Bundle();
        data.putString("isEditFlag", "0");
        // The JSON stands in for what the picker hands over, so the form opens without going
        // through the picker.
        data.putString("selectedUsers", "[{\"user_id\":4,\"institute_user_id\":104,\"name\":\"Meera Mehta\"}]");
        CreateTopicSelectedUsersActivity form = Robolectric.buildActivity(CreateTopicSelectedUsersActivity.class,
                new Intent().putExtra("data", data)).setup().get();

        Ui.tap(form.findViewById(R.id.cvNext));
        assertEquals("Please enter topic", ShadowToast.getTextOfLatestToast());
        form.edtTopic.setText("Sports day");
        Ui.tap(form.findViewById(R.id.cvNext));
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        // Running posted work first means a finish queued by either tap would already show in
        // isFinishing.
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFinishing());
    }
}
