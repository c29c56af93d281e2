package com.fensaro.communicationModule.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.communicationModule.adapters.AdapterInboxTopicsUser;
import com.school365.csi.R;

import app.chat.socket.ChatSocket;
import app.chat.socket.data.model.ChatTopic;
import app.chat.socket.data.repository.ChatDatabase2;

import java.util.ArrayList;

/**
 * The inbox: the signed-in user's chat topics (group or one to one) from the local chat database,
 * asked again from the chat server whenever the screen shows and kept current by the socket's
 * broadcasts (ChatTopicListReceiver). A topic opens its conversation; "New topic" picks members
 * (InboxSelectUserActivity). Started from the dashboard's communication card and drawer item, and
 * from a chat notification with the "topicid" extra, which opens that topic once it is listed.
 */
public class ChatTopicListActivity extends BaseActivity {

    static final String logTag = "ChatTopicListActivity";

    AdapterInboxTopicsUser adapter;
    private final ArrayList<ChatTopic> topics = new ArrayList<>();
    private RecyclerView rvChatTopics;
    private TextView tvNoTopics;
    private final ChatTopicListReceiver topicListReceiver = new ChatTopicListReceiver(this);
    /** The topic of the chat notification that opened the inbox, until its conversation opens. */
    private String notifiedTopicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_topic_list);

        Toolbar toolbar = findViewById(R.id.toolbarChatTopics);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.Communication);
        }

        rvChatTopics = findViewById(R.id.rvChatTopics);
        tvNoTopics = findViewById(R.id.tvNoTopics);
        rvChatTopics.setLayoutManager(new LinearLayoutManager(this));
        Button btnNewTopic = findViewById(R.id.btnNewTopic);
        btnNewTopic.setOnClickListener(v -> InboxSelectUserActivity.start(activity));

        // A chat notification (MyFirebaseMessagingService) names the topic to open
        if (getIntent() != null && getIntent().hasExtra("topicid")) {
            notifiedTopicId = getIntent().getStringExtra("topicid");
        }
        refreshTopics();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_DTCLR");
        registerReceiver(topicListReceiver, filter);
        refreshTopics();
        subscribeToTopics();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(topicListReceiver);
    }

    /**
     * Shows the topics stored for the signed-in user, newest message first.
     */
    final void refreshTopics() {
        topics.clear();
        topics.addAll(ChatDatabase2.getInstance().getTopics(AppUtils.UserSession.getUserId()));
        // The adapter keeps the list it is given as its search base, so each refresh builds a new one
        adapter = new AdapterInboxTopicsUser(activity, topics);
        rvChatTopics.setAdapter(adapter);
        tvNoTopics.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
        for (ChatTopic topic : topics) {
            if (notifiedTopicId != null && notifiedTopicId.equals(topic.getTopicId())) {
                notifiedTopicId = null;
                new Handler().post(new ChatTopicListUpdater(this, topic));
            }
        }
    }

    /**
     * Asks the chat server for the user's topics; its DTCLR answer is stored and refreshes the list.
     */
    final void subscribeToTopics() {
        ArrayList<String> topicIds = new ArrayList<>();
        for (ChatTopic topic : topics) {
            topicIds.add(topic.getTopicId());
        }
        ChatSocket.getInstance(activity).fetchTopicsByIds(topicIds);
    }

    final void openChatScreen(ChatTopic topic) {
        Bundle bundle = new Bundle();
        bundle.putString("topicId", "" + topic.getTopicId());
        bundle.putString("topicName", "" + topic.getTopicName());
        bundle.putString("topicCategoryId", "" + topic.getTopicCategoryId());
        bundle.putInt("unreadCount", topic.getUnreadCount() != 0 ? topic.getUnreadCount() : -1);
        InboxChatMainScreenActivity.launch(activity, bundle, 128);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_filter_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ChatTopicSearchListener(this, searchView, searchItem));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
