package com.fensaro.communicationModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.communicationModule.adapters.AdapterChatMember;
import com.fensaro.model.SearchUserResultInChatModule;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;
import com.google.gson.Gson;

import app.chat.socket.ChatSocket;
import app.chat.socket.data.model.ChatMember;
import app.chat.socket.data.model.ChatTopic;
import app.chat.socket.data.repository.ChatDatabase2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A topic's details: its name, category and members. The topic's admin removes members (the
 * delete button of a row) and adds them (InboxSelectUserActivity); anyone edits the name and
 * category (CreateTopicSelectedUsersActivity). Opened from the conversation's header
 * (startForResult with "topicID" and "topicName"); answers RESULT_OK when the user was removed
 * from the topic (ChatGroupInfoReceiver), which closes the conversation too.
 */
public class ChatGroupInfoActivity extends BaseActivity {

    private static final int REQUEST_ADD_MEMBERS = 127;
    private static final int REQUEST_EDIT_TOPIC = 128;

    String topicId = "";
    int categoryId = -1;
    TextView tvCategoryName;
    private TextView tvTopicName;
    private final ArrayList<ChatMember> members = new ArrayList<>();
    private RecyclerView rvMembers;
    private final ChatGroupInfoReceiver groupInfoReceiver = new ChatGroupInfoReceiver(this);

    public static void startForResult(Activity activity, Bundle data, int requestCode) {
        Intent intent = new Intent(activity, ChatGroupInfoActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_info);

        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            topicId = data.getString("topicID", "");
        }
        tvTopicName = findViewById(R.id.tvTopicName);
        tvCategoryName = findViewById(R.id.tvCategoryName);
        rvMembers = findViewById(R.id.rvMembers);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        Button btnAddMembers = findViewById(R.id.btnAddMembers);
        btnAddMembers.setOnClickListener(v -> {
            Intent intent = new Intent(activity, InboxSelectUserActivity.class);
            intent.putExtra("topicID", topicId);
            startActivityForResult(intent, REQUEST_ADD_MEMBERS);
        });
        Button btnEditTopic = findViewById(R.id.btnEditTopic);
        btnEditTopic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("isEditFlag", "1");
            bundle.putString("topicID", topicId);
            CreateTopicSelectedUsersActivity.launch(activity, bundle, REQUEST_EDIT_TOPIC);
        });

        ChatTopic topic = ChatDatabase2.getInstance().getTopic(topicId);
        tvTopicName.setText(topic != null ? topic.getTopicName() : data != null ? data.getString("topicName", "") : "");
        if (topic != null) {
            categoryId = topic.getCategoryId();
        }
        if (CommonUtils.checkNetworkConnectivity(activity)) {
            ApiHelper.getApiInterface().getTopicCategory(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId())
                    .enqueue(new ChatCategoryCallback(this));
        }
        refreshMembers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_DTCLR");
        registerReceiver(groupInfoReceiver, filter);
        refreshTopic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(groupInfoReceiver);
    }

    /** Asks the chat server for the topic's member list; the answer refreshes the members. */
    final void refreshTopic() {
        ChatSocket.getInstance(activity).fetchTopicList(topicId);
    }

    final void refreshMembers() {
        members.clear();
        members.addAll(ChatDatabase2.getInstance().getMembers(topicId));
        boolean isAdmin = false;
        for (ChatMember member : members) {
            if (member.getIsAdmin() == 1 && member.getUserId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) {
                isAdmin = true;
            }
        }
        AdapterChatMember memberAdapter = new AdapterChatMember(activity, 1, members, new HashMap<>());
        memberAdapter.setDeleteMode(isAdmin ? 0 : 1);
        memberAdapter.setDeleteListener(member -> ChatSocket.getInstance(activity).removeMember(topicId, member.getMemberId()));
        rvMembers.setAdapter(memberAdapter);
        findViewById(R.id.btnAddMembers).setEnabled(isAdmin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADD_MEMBERS && data.hasExtra("selectedUsers")) {
            ArrayList<SearchUserResultInChatModule.DataBean> users = new Gson().fromJson(data.getStringExtra("selectedUsers"), new ChatGroupMembersTypeToken(this).getType());
            ArrayList<Integer> userIds = new ArrayList<>();
            for (SearchUserResultInChatModule.DataBean user : users) {
                userIds.add(user.getInstitute_user_id());
            }
            ChatSocket.getInstance(activity).addMembers(topicId, userIds);
        } else if (requestCode == REQUEST_EDIT_TOPIC && data.getBooleanExtra("isEdit", false)) {
            tvTopicName.setText(data.getStringExtra("topicName"));
        }
    }
}
