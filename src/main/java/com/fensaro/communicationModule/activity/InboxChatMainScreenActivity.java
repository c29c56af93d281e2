/*
 * Shows the message thread of one chat topic, with sending, attachments, mentions, emoji input and
 * message selection. initFromIntent reads the topic from the launching bundle, wires views,
 * adapters and bottom sheets, then loads the newest page from ChatDatabase2 through fetchMessages.
 * The messages list is shared with the adapter: fetchOlderStatus prepends older pages and
 * fetchNewerStatus appends rows after the newest one. Sends and uploads insert a local row first,
 * then go out over ChatSocket or a multipart upload, then append that row. onResume registers two
 * receivers and asks the server for topic data and messages, and onPause unregisters them, so
 * these calls come in pairs.
 */
package com.fensaro.communicationModule.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.socket.ChatSocket;
import app.chat.socket.data.repository.ChatDatabase2;
import app.chat.socket.data.model.ChatMember;
import app.chat.socket.data.model.ChatMessage;
import app.chat.socket.data.model.ChatTopic;

import com.fensaro.Utils.CustomTypingEditText;
import com.fensaro.Utils.LoadingDots;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.communicationModule.adapters.AdapterChatMember;
import com.fensaro.communicationModule.adapters.CustomChatMessagesDisplayAdapter;
import com.fensaro.communicationModule.adapters.NavChatTopicAdapter;
import com.fensaro.Utils.ExpandableTextView;
import com.fensaro.communicationModule.utils.RecyclerItemClickListener;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;

import droidninja.filepicker.FilePickerBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the click listener for its own buttons; setClickListeners registers it, and onClick
 * dispatches on the view id.
 */
public class InboxChatMainScreenActivity extends BaseActivity implements View.OnClickListener {

    static final String logTag = "InboxChatMainScreenActivity";
    private boolean isBackPressEnabled = true;
    /**
     * While this is nonzero and back handling is enabled, a back press only resets it to 0 and
     * currentScreen to "home" instead of closing the screen.
     */
    public static int backPressState = 0;
    public static String currentScreen = "home";
    /**
     * Static, so every instance shares it. onDestroy of the instance that last set it resets it
     * to empty, and updateTopicHeader does nothing while it is empty.
     */
    public static String topicId = "";
    /**
     * The instance that last wrote topicId. onDestroy clears topicId only when the instance being
     * destroyed is this owner, so an older screen finishing late does not wipe the id that a newer
     * screen set.
     */
    private static InboxChatMainScreenActivity topicOwner;
    private String topicCategoryId ="";
    /**
     * Backing list of chatAdapter, with index 0 the oldest message. Older pages are inserted at
     * the front and newer rows are appended at the end, so indexes shift whenever a page is
     * prepended.
     */
    ArrayList<ChatMessage> messages = new ArrayList<>();
    LinearLayoutManager chatLayoutManager;
    CustomChatMessagesDisplayAdapter chatAdapter;
    /**
     * Id of the last message in the list; it is sent with pageStart when messages are requested
     * from the server.
     */
    private String lastMessageId = "";
    /**
     * Time of the last message in the list; it is the lower bound passed to getMessagesAfter.
     */
    private String lastMessageTime = "";
    /**
     * Time of messages[0]; it is the bound passed to getMessagesBefore. It stays empty until the
     * first page has rows.
     */
    private String oldestMessageTime = "";
    /**
     * Row limit passed to getMessagesBefore for each older page.
     */
    private int pageSize = 50;
    private int pageOffset = 0;

    @BindView(R.id.ivBottomScroll)
    ImageView ivBottomScroll;

    @BindView(R.id.tvNewMessageCount)
    TextView tvNewMessageCount;

    @BindView(R.id.ivChatEmoji)
    ImageView ivChatEmoji;

    @BindView(R.id.relativeSendMessage)
    RelativeLayout relativeSendMessage;

    @BindView(R.id.etChatMessage)
    CustomTypingEditText etChatMessage;

    @BindView(R.id.bottomMemberListBottomSheet)
    CardView bottomMemberList;

    @BindView(R.id.bottomMemberAttachmentBottomSheet)
    CardView bottomMemberAttachment;

    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;

    @BindView(R.id.llGropuInfo)
    LinearLayout llGropuInfo;

    @BindView(R.id.imgAttachements)
    ImageView imgAttachements;

    @BindView(R.id.imgCamera)
    ImageView imgCamera;

    @BindView(R.id.imgSendMessage)
    ImageView imgSendMessage;

    @BindView(R.id.linearAttachmentDocument)
    LinearLayout linearAttachmentDocument;

    @BindView(R.id.linearAttachmentGallery)
    LinearLayout linearAttachmentGallery;

    @BindView(R.id.linearAttachmentCamera)
    LinearLayout linearAttachmentCamera;

    AdapterChatMember memberAdapter;
    ArrayList<ChatMember> members = new ArrayList<>();
    /**
     * Messages picked in selection mode. Its size decides which toolbar updateSelectionToolbar
     * shows and whether the details button appears.
     */
    HashMap<String, ChatMessage> selectedMessages = new HashMap<>();

    @BindView(R.id.rlChatMessage)
    RelativeLayout rlChatMessage;

    @BindView(R.id.guideline)
    Guideline guideline;

    @BindView(R.id.btToggleTextTopic)

    ImageView btToggleTextTopic;

    @BindView(R.id.llTopicContainer)
    LinearLayout llTopicContainer;

    @BindView(R.id.rlNotParticipant)
    RelativeLayout rlNotParticipant;

    @BindView(R.id.clChatMain)
    ConstraintLayout clChatMain;

    @BindView(R.id.recyclerViewChatMessages)
    RecyclerView recyclerViewChatMessages;

    @BindView(R.id.txtTopic)
    ExpandableTextView txtTopic;

    @BindView(R.id.imgMenuChatCopyMessage)
    ImageView imgMenuChatCopyMessage;

    @BindView(R.id.imgMenuChat)
    ImageView imgMenuChat;

    @BindView(R.id.imgCloseNavigation)
    ImageView imgCloseNavigation;

    @BindView(R.id.mRecyclerViewTopic)
    RecyclerView mRecyclerViewTopic;

    @BindView(R.id.txtUserName)
    EmojiTextView txtUserName;

    @BindView(R.id.txtTopicLogo)
    EmojiTextView txtTopicLogo;

    @BindView(R.id.txtChatDate)
    TextView txtChatDate;

    @BindView(R.id.linearMessageContainer)
    LinearLayout linearMessageContainer;

    @BindView(R.id.txtSenderName)
    TextView txtSenderName;

    @BindView(R.id.imgMessageStatus)
    ImageView imgMessageStatus;

    @BindView(R.id.txtChatMessage)
    TextView txtChatMessage;

    @BindView(R.id.txtChatConversationDate)
    TextView txtChatConversationDate;

    @BindView(R.id.linearTypingStatusContainer)
    LinearLayout linearTypingStatusContainer;

    @BindView(R.id.linearTypingAnimation)
    LoadingDots linearTypingAnimation;

    @BindView(R.id.imgTypingStatus)
    ImageView imgTypingStatus;

    @BindView(R.id.viewTypingStatus)
    View viewTypingStatus;

    @BindView(R.id.txtTypingUserName)
    TextView txtTypingUserName;

    @BindView(R.id.txtUserDetails)
    TextView txtUserDetails;

    @BindView(R.id.imgGoBack)
    ImageView imgGoBack;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.linearChatMessageActionPerform)
    LinearLayout linearChatMessageActionPerform;

    @BindView(R.id.imgMenuChatDetailsMessage)
    ImageView imgMenuChatDetailsMessage;

    @BindView(R.id.linearChatMessageMainToolBar)
    LinearLayout linearChatMessageMainToolBar;

    @BindView(R.id.appBarContainer)
    AppBarLayout appBarContainer;

    com.vanniktech.emoji.EmojiPopup emojiPopup;

    boolean isLoading = false;
    boolean isFirstLoad = true;
    boolean hasMoreMessages = true;
    /**
     * Switch constants for fetchMessages: 1 loads the page before the oldest message, 2 loads rows
     * after the newest one.
     */
    private final int fetchOlderStatus = 1;
    private final int fetchNewerStatus = 2;

    /**
     * Scroll state of chatLayoutManager, saved in onSaveInstanceState and reapplied in onResume.
     */
    private Parcelable layoutManagerState;
    BottomSheetBehavior memberListSheet;
    BottomSheetBehavior attachmentSheet;

    /**
     * elapsedRealtime of the last accepted send tap; the send case ignores taps within 1000 ms of
     * it.
     */
    private long lastSendTimeMillis;

    /**
     * Passed to the file picker as the current selection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    /**
     * Size of the latest older page. It is used as the insert count and as the scroll target that
     * keeps the reader's place after prepending.
     */
    private int olderFetchCount = 0;
    /**
     * List size just before the latest append; it is both the insert start index and the old
     * bottom position.
     */
    private int previousMessageCount = 0;
    /**
     * Running count of rows appended by fetchNewerStatus; tapping ivBottomScroll resets it to 0.
     */
    int newMessageCount = 0;
    /**
     * Increments once for each newer batch that found rows, and is sent to the server with
     * lastMessageId.
     */
    private int pageStart = 0;

    int unreadPosition = -1;
    /**
     * Unread count from the intent, where -1 means none. The first fetch that handles it scrolls
     * to messages.size() - unreadCount and sets it back to -1. Example: with 120 messages and 5
     * unread, it scrolls to position 115, the first unread row.
     */
    private int unreadCount = -1;

    /**
     * Registered in onResume for the action "broadcastAction_DTCLR" and unregistered in onPause.
     */
    private BroadcastReceiver topicUpdateReceiver = new InboxChatMessageReceiver(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main_screen_wittout_drawer);
        ButterKnife.bind(this);

        // All setup happens in initFromIntent, so it needs the "data" bundle that launch puts in.
        initFromIntent();
    }

    //setting values from the intent.
    private void initFromIntent() {
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle bundleData = getIntent().getBundleExtra("data");
            if (bundleData.containsKey("topicId")) {
                topicId = bundleData.getString("topicId");
                // Claims ownership of the shared static topicId so that this instance's onDestroy
                // is the one that clears it.
                topicOwner = this;
                topicCategoryId = bundleData.getString("topicCategoryId");
            }else{
                return;
            }

            if (bundleData.containsKey("topicName")) {
                setTopicName(bundleData.getString("topicName"));
            } else {
                // With no name supplied, the logo shows "#" until updateTopicHeader fills it from
                // the database in onStart.
                txtTopicLogo.setText("#");
            }

             if (bundleData.containsKey("unreadCount")) {
                unreadCount = bundleData.getInt("unreadCount", -1);
            }

            // The screen starts in normal mode; updateSelectionToolbar swaps these two bars when
            // messages are selected.
            linearChatMessageMainToolBar.setVisibility(View.VISIBLE);
            linearChatMessageActionPerform.setVisibility(View.GONE);

            placeholderSetup();

            setupTopicExpansion();

            setupMemberList();

            setupAttachmentSheet();

            // The adapter holds the same messages list, so fetchMessages only has to notify it of
            // inserted ranges.
            chatAdapter = new CustomChatMessagesDisplayAdapter(context, messages);

            chatLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerViewChatMessages.setLayoutManager(chatLayoutManager);
            recyclerViewChatMessages.setAdapter(chatAdapter);
            // The list is still empty at this point; the real scroll to the bottom happens inside
            // fetchMessages.
            recyclerViewChatMessages.scrollToPosition(messages.size() - 1);

            recyclerViewChatMessages.setItemAnimator(new DefaultItemAnimator());

            setupScrollListener();

            setupMessageClickListeners();

            // Loads the typing GIF from raw resources into imgMessageStatus.
            Glide.with(context).asGif().load(Integer.valueOf(R.raw.img_typing)).into(imgMessageStatus);


            setClickListeners();

            // The first load reads the newest page from the local database; if the database has
            // none, fetchMessages asks the server instead.
            fetchMessages(fetchOlderStatus);
            invalidateOptionsMenu();

            // Runs last because its focus listener reads emojiPopup, which setupEmojiSetup builds
            // at the end of this chain.
            setupEmojiPopup();

        }
    }

    //Setup the message select listener
    private void setupMessageClickListeners() {
        // Touches on message rows go through RecyclerItemClickListener to
        // InboxChatSelectionListener, which receives this activity.
        recyclerViewChatMessages.addOnItemTouchListener(new RecyclerItemClickListener
                (this, recyclerViewChatMessages, new InboxChatSelectionListener(this)));
    }

    //MessageScrollListener
    private void setupScrollListener() {
        // InboxMessageScrollListener receives this activity and so can reach its fields and
        // fetchMessages.
        recyclerViewChatMessages.addOnScrollListener(new InboxMessageScrollListener(this));
    }


    /**
     * Reloads members for topicId, refreshes the member adapter, writes a short member summary and
     * shows the not-participant banner when the current user is absent. Example: members A, B, C,
     * D give "A, B & 2 others"; two members give "A, B"; no members give an empty string.
     */
    final void loadMembersFromDatabase() {
        members.clear();
        members.addAll(ChatDatabase2.getInstance().getMembers(topicId));
        Log.i(logTag, "getMemberListFromDatabase(), called.... " + members.size() + " : " + members.toString());
        if (null != memberAdapter) {
            memberAdapter.notifyDataSetChanged();
        }

        try {
            StringBuilder unreadCountTopicList = new StringBuilder();
            int itemCount = 0;

            // Show the first two member names and count the rest
            for (int i = 0; i < members.size(); i++) {
                if (itemCount == 0) {
                    itemCount++;
                    unreadCountTopicList.append(members.get(i).getName());
                } else if (itemCount == 1) {
                    itemCount++;
                    unreadCountTopicList.append(", ").append(members.get(i).getName());
                } else {
                    itemCount++;
                }
            }

            // itemCount equals the member count here, so "others" counts everyone after the first
            // two names.
            if (itemCount > 2) {
                unreadCountTopicList.append(" & ").append(itemCount - 2).append(" others");
            }

            txtUserDetails.setText(unreadCountTopicList.toString());





            Log.i(logTag, "checkIfExist(), called... " + isCurrentUserMember());
            // The banner covers the screen area for non-members; members see it hidden.
            if (!isCurrentUserMember()) {
                rlNotParticipant.setVisibility(View.VISIBLE);
            } else {
                rlNotParticipant.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search comparing each member's user id with the session user id, ignoring case; it
     * returns false for an empty member list.
     */
    private boolean isCurrentUserMember() {
        boolean userExist = false;
        for (int i = 0; i < members.size(); i++) {
            Log.i(logTag, "Member ID " + members.get(i).getUserId() + " : " + AppUtils.UserSession.getUserId());
            if (members.get(i).getUserId().equalsIgnoreCase(AppUtils.UserSession.getUserId())) {
                userExist = true;
                break;
            }
        }
        return userExist;
    }

    /**
     * Joins "sender : message" lines for every selected message, in HashMap iteration order and
     * not in chat order, with a line separator between lines but none after the last. It then
     * copies the text and leaves selection mode.
     */
    private void copySelectedMessages() {
        Iterator it = selectedMessages.keySet().iterator();
        StringBuilder copied_string = new StringBuilder();
        while (it.hasNext()) {
            String messageKey = (String) it.next();
            ChatMessage value = selectedMessages.get(messageKey);
            Log.i(logTag, "copyDataIntoCopyBoard: hashMap Data >> " + value.getMessage());
            copied_string.append(value.getSenderName()).append(" : ").append(value.getMessage());
            if (it.hasNext()) {
                copied_string.append(System.getProperty("line.separator"));
            }
        }

        AppUtils.copyToClipboard(copied_string.toString());
        Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show();
        clearSelection();
    }

    /**
     * The toggle button rotates its arrow, expands or collapses the topic text and sets the
     * container height to 300 pixels on every tap.
     */
    private void setupTopicExpansion() {
        txtTopic.setAnimationDuration(200L);

        txtTopic.setInterpolator(new OvershootInterpolator());
        txtTopic.setExpandInterpolator(new OvershootInterpolator());
        txtTopic.setCollapseInterpolator(new OvershootInterpolator());

        btToggleTextTopic.setOnClickListener(view -> {
            toggleArrowRotation(btToggleTextTopic);
            txtTopic.toggle();
            llTopicContainer.getLayoutParams().height = 300;
            llTopicContainer.requestLayout();
        });
    }

    /**
     * Each call creates a new player for the send/receive sound and releases it from the
     * completion listener once playback ends; errors are logged and ignored.
     */
    final void playSendReceiveSound() {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.send_recevie_msg);
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.send_recevie_msg);
            }
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads rows from ChatDatabase2 into messages and keeps the adapter, scroll position, date
     * header and paging fields in step. A newer fetch appends rows after the last message and asks
     * the server for more only when the database returned some. An older fetch prepends a page
     * before messages[0] and asks the server only when the list is still empty.
     */
    final void fetchMessages(int status) {

        Log.i(logTag, " fetchMessageFromDatabaseAndServer>> status " + status);

        switch (status) {
            case fetchNewerStatus:
                if (messages.size() > 0) {
                    // Takes the newest time from the list itself, so rows appended earlier are not
                    // fetched again.
                    lastMessageTime = String.valueOf(messages.get(messages.size() - 1).getMessageTime());
                }
                Log.i(logTag, " fetchMessageFromDatabaseAndServer>> getLastMessageTime " + lastMessageTime);

                ArrayList<ChatMessage> messageList = new ArrayList<>();
                messageList.addAll(ChatDatabase2.getInstance().getMessagesAfter(topicId, lastMessageTime));
                // Reversed before appending so that the end of the list keeps the newest message.
                Collections.reverse(messageList);

                // Captured before addAll; it is both the insert start and the check for whether
                // the user was at the bottom.
                previousMessageCount = messages.size();
                newMessageCount = newMessageCount + messageList.size();

                Log.i(logTag, " fetchMessageFromDatabaseAndServer>> previousSize " + previousMessageCount);

                messages.addAll(messageList);

                if (messageList.size() > 0) {
                    if (messages.size() > 0) {
                        if (chatAdapter != null) {
                            lastMessageId = String.valueOf(messages.get(messages.size() - 1).getMessageId());
                            chatAdapter.notifyItemRangeInserted(previousMessageCount, messageList.size());
                        }

                        if (recyclerViewChatMessages != null) {
                            // Follows new rows only when the former last row was fully visible.
                            // Example: with 40 old rows and position 39 fully visible, 39 + 1 ==
                            // 40, so it scrolls to the new end; otherwise the new-message badge is
                            // updated while the jump button shows.
                            if (chatLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == previousMessageCount) {
                                recyclerViewChatMessages.post(() -> {
                                    chatLayoutManager.scrollToPosition(messages.size() - 1);
                                });
                            } else {
                                if (ivBottomScroll.getVisibility() == View.VISIBLE) {
                                    runOnUiThread(new InboxNewMessageCountUpdater(this));
                                }
                            }
                        }

                        // A pending unread count takes priority over the date header and is used
                        // once.
                        if (unreadCount != -1) {
                            chatLayoutManager.scrollToPosition(messages.size() - unreadCount);
                            unreadCount = -1;
                            txtChatConversationDate.setText("Unread Messages");
                        } else {
                            txtChatConversationDate.setText(AppUtils.formatChatDate(String.valueOf(messages.get(messages.size() - 1).getMessageTime())));
                        }
                    }

                    // Rows were found, so the next server request asks for the following page
                    // after the new lastMessageId.
                    pageStart++;
                    requestMessagesFromServer();
                } else {
                    // Even with nothing new, a pending unread count is still handled and cleared.
                    if (unreadCount != -1) {
                        chatLayoutManager.scrollToPosition(messages.size() - unreadCount);
                        unreadCount = -1;
                        txtChatConversationDate.setText("Unread Messages");
                    }
                }
                break;
            case fetchOlderStatus:
                ArrayList<ChatMessage> tempMessage = new ArrayList<>();
                tempMessage.addAll(ChatDatabase2.getInstance().getMessagesBefore(topicId, pageSize, pageOffset, oldestMessageTime));

                //set the older pre count to check.
                olderFetchCount = tempMessage.size();
                // Reversed so the page runs oldest first before it goes in at index 0.
                Collections.reverse(tempMessage);

                messages.addAll(0, tempMessage);

                if (tempMessage.size() > 0) {
                    // Only a full page of 50 rows counts as a sign that older rows may remain.
                    // Example: 50 rows leave hasMoreMessages true, while 37 rows or none set it
                    // false.
                    if (tempMessage.size() == 50) {
                        hasMoreMessages = true;
                    } else {
                        hasMoreMessages = false;
                    }
                } else {
                    hasMoreMessages = false;
                }

                if (messages.size() > 0) {
                    oldestMessageTime = String.valueOf(messages.get(0).getMessageTime());
                    Log.i(logTag, "fetchMessageFromDatabaseAndServer: strlastMessageTime >> " + oldestMessageTime);

                    lastMessageId = String.valueOf(messages.get(messages.size() - 1).getMessageId());
                    Log.i(logTag, "fetchMessageFromDatabaseAndServer: strLastMessageId >> " + lastMessageId);

                    if (recyclerViewChatMessages != null) {
                        // With at most 50 rows this is treated as the first page and the view
                        // jumps to the bottom. Otherwise the adapter is notified of the prepended
                        // range and the view scrolls to olderFetchCount, the new index of the row
                        // that was on top. Example: 50 rows prepended move the old first row to
                        // index 50.
                        if (messages.size() <= 50) {
                            Log.i(logTag, "fetchMessageFromDatabaseAndServer: strLastMessageId >> " + lastMessageId);
                            chatLayoutManager.scrollToPosition(messages.size() - 1);
                        } else {
                            if (olderFetchCount != 0) {
                                recyclerViewChatMessages.post(() -> {
                                    chatAdapter.notifyItemRangeInserted(0, olderFetchCount);
                                });

                            }
                            chatLayoutManager.scrollToPosition(olderFetchCount);
                        }
                        if (unreadCount != -1) {
                            chatLayoutManager.scrollToPosition(messages.size() - unreadCount);
                            unreadCount = -1;
                            txtChatConversationDate.setText("Unread Messages");
                        } else {
                            txtChatConversationDate.setText(AppUtils.formatChatDate(String.valueOf(messages.get(messages.size() - 1).getMessageTime())));
                       }
                    }
                } else {
                    // The local database had nothing for this topic, so messages are requested
                    // from the server instead.
                    requestMessagesFromServer();
                }
                break;
        }
    }

    private void setupMemberList() {
        memberAdapter = new AdapterChatMember(activity, 1, members, new HashMap<>());
        memberAdapter.setDeleteMode(2);
        rvUserList.setLayoutManager(new LinearLayoutManager(activity));
        rvUserList.setAdapter(memberAdapter);
        memberAdapter.setDeleteListener(member -> {
            if (memberListSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                memberListSheet.setPeekHeight(0);
                memberListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            SpannableString title = new SpannableString("@" + member.getName() + " ");
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.primaryBlue)), 0, title.length(), 0);
            spannableString.append(title);
            etChatMessage.setSelectedMention(spannableString);
        });

        memberListSheet = BottomSheetBehavior.from(bottomMemberList);
        memberListSheet.setPeekHeight(0);
        memberListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        memberListSheet.setBottomSheetCallback(new InboxSearchBottomSheetCallback(this));
    }

    /**
     * The attachment sheet starts closed with a zero peek height; the imgAttachements click
     * toggles it.
     */
    private void setupAttachmentSheet() {
        attachmentSheet = BottomSheetBehavior.from(bottomMemberAttachment);
        attachmentSheet.setPeekHeight(0);
        attachmentSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        attachmentSheet.setBottomSheetCallback(new InboxBottomSheetCallback(this));
    }

    /**
     * Sends 1 when the user starts typing and 0 when they stop, along with the topic and the
     * sender's chat id and name. Socket errors are logged and ignored.
     */
    private void sendTypingStatus(int typingStatus) {
        try {
            ChatSocket.getInstance(activity).sendTypingStatus(topicId, AppUtils.UserSession.getChatUserId(), AppUtils.UserSession.getUserName(),typingStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the input gains focus, an open emoji popup is dismissed and the list scrolls to the
     * bottom one second later. The editor's done action triggers the input's own click handling,
     * and returning false lets default handling continue.
     */
    private void setupEmojiPopup() {
        etChatMessage.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setImageWithResource(ivChatEmoji,R.drawable.smile_attachment);

                }

                // The delay leaves time for the keyboard to open before the list scrolls to the
                // last row.
                recyclerViewChatMessages.postDelayed(new InboxScrollToBottomRunnable(this), 1000L);
            }
        });

        etChatMessage.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                etChatMessage.performClick();
            }
            return false;
        });

        etChatMessage.setOnTypingModified((text, isTyping) -> {
            if (isTyping) {
                Log.i(logTag, "onIsTypingModified: User started typing.");
                sendTypingStatus(1);
            }else{
                Log.i(logTag, "onIsTypingModified: User stopped typing");
                sendTypingStatus(0);
            }

        });

        etChatMessage.setMentionListener(new InboxTypingEditListener(this));

        setupEmojiSetup();
    }

    /**
     * Builds the emoji popup on the root layout for etChatMessage. Its shown and dismissed
     * callbacks switch ivChatEmoji between the keyboard and smile icons; the other callbacks only
     * log.
     */
    private void setupEmojiSetup() {
        com.vanniktech.emoji.EmojiPopup.Builder emojiBuilder = com.vanniktech.emoji.EmojiPopup.Builder.fromRootView(clChatMain);
        emojiBuilder.setOnEmojiBackspaceClickListener((com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener) view -> Log.d(logTag, "Clicked on Backspace"));
        emojiBuilder.setOnEmojiClickListener((com.vanniktech.emoji.listeners.OnEmojiClickListener) (imageView, imageType) -> Log.d(logTag, "Clicked on emoji"));
        emojiBuilder.setOnEmojiPopupShownListener((OnEmojiPopupShownListener) () -> ivChatEmoji.setImageResource(R.drawable.smile_keyboard));
        emojiBuilder.setOnSoftKeyboardOpenListener((com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener) keyboardHeight -> Log.d(logTag,"Opened soft keyboard"));
        emojiBuilder.setOnEmojiPopupDismissListener((OnEmojiPopupDismissListener) () -> ivChatEmoji.setImageResource(R.drawable.smile_attachment));
        emojiBuilder.setOnSoftKeyboardCloseListener((OnSoftKeyboardCloseListener) () -> Log.d(logTag, "Closed soft keyboard"));
        emojiBuilder.setKeyboardAnimationStyle(R.style.emoji_fade_animation_style);
        emojiBuilder.setPageTransformer(new com.fensaro.communicationModule.utils.EmojiPageTransformer());
        emojiPopup = emojiBuilder.build(etChatMessage);
    }

    /**
     * Sends topicId, lastMessageId and pageStart over the socket; any reply is not handled in this
     * method.
     */
    private void requestMessagesFromServer() {
        Log.i(logTag, "<<<DTC>>> : topicID : " + topicId + " ,strLastMessageId : " + lastMessageId + " ,PAGE_START : " + pageStart);

        ChatSocket.getInstance(activity).fetchTopicMessages(topicId, lastMessageId, pageStart);
    }

    /**
     * Code 101 returns from the gallery or camera screen, and each path is uploaded with media
     * type 1. Code 234 carries SELECTED_DOCS, and each path is uploaded with media type 3. Code
     * 126 returns from group info: when it is OK, this screen also finishes with OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (messages != null && messages.size() > 0) {
                            recyclerViewChatMessages.post(() -> {
                                chatLayoutManager.scrollToPosition(messages.size() - 1);
                            });
                        }
                        ArrayList<String> filePath = bundle.getStringArrayList("filePath");
                        for (int i = 0; i < filePath.size(); i++) {
                            uploadFile(filePath.get(i), 1);
                        }
                    }
                }
                break;
            case 234:
                if (data != null && data.hasExtra("SELECTED_DOCS")) {
                    if (messages != null && messages.size() > 0) {
                        recyclerViewChatMessages.post(() -> {
                            chatLayoutManager.scrollToPosition(messages.size() - 1);
                        });
                    }
                    ArrayList<String> filePath = data.getStringArrayListExtra("SELECTED_DOCS");
                    for (int i = 0; i < filePath.size(); i++) {
                        uploadFile(filePath.get(i), 3);
                    }
                }
                break;
            case 126:
                if(resultCode == Activity.RESULT_OK){
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
        }
    }

    /**
     * A nonzero backPressState is used up by one back press; only a zero state, or back handling
     * switched off, leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isBackPressEnabled && backPressState != 0) {
            backPressState = 0;
            InboxChatMainScreenActivity.currentScreen = "home";
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgGoBack:
                finish();
                break;

            case R.id.imgBack:
                clearSelection();
                break;

            case R.id.imgMenuChat:
                // Fills the topic drawer list with these eight fixed strings each time the menu is
                // tapped.
                String[] Data = {"1", "2", "3", "4", "5", "6", "7", "8"};
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                RecyclerView.Adapter<NavChatTopicAdapter.TopicViewHolder> mAdapter = new NavChatTopicAdapter(Data);
                mRecyclerViewTopic.setLayoutManager(layoutManager);
                mRecyclerViewTopic.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.imgMenuChatCopyMessage:
                copySelectedMessages();
                break;

            case R.id.imgMenuChatDetailsMessage:
                // The tag is set only when exactly one of the user's own messages of type 0, 1 or
                // 2 is selected; otherwise the button is hidden. Type 3 is additionally excluded
                // here. The message goes to MessageInformationActivity as JSON.
                ChatMessage chatMessage = (ChatMessage) imgMenuChatDetailsMessage.getTag();
                if (chatMessage.getMessageType() != 3) {
                    String msgData = new Gson().toJson(chatMessage);
                    Intent intent = new Intent(context, MessageInformationActivity.class);
                    intent.putExtra("msgData", msgData);
                    startActivity(intent);
                    clearSelection();
                }
                break;

            case R.id.imgAttachements:
                if (attachmentSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    attachmentSheet.setPeekHeight(0);
                    attachmentSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    attachmentSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            // Jumps to the last row and clears the new-message badge and its counter.
            case R.id.ivBottomScroll:
                if (messages.size() > 0) {
                    chatLayoutManager.scrollToPosition(messages.size() - 1);
                    ivBottomScroll.setVisibility(View.GONE);
                    tvNewMessageCount.setText("");
                    newMessageCount = 0;
                    tvNewMessageCount.setVisibility(View.GONE);
                }
                break;

            // Closes the emoji popup when it is open; otherwise it focuses the input and opens the
            // popup. Either way the keyboard is then shown for the input.
            case R.id.ivChatEmoji:
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setImageWithResource(ivChatEmoji,R.drawable.smile_attachment);
                } else {
                    etChatMessage.setFocusableInTouchMode(true);
                    etChatMessage.requestFocus();
                    emojiPopup.toggle();
                    setImageWithResource(ivChatEmoji,R.drawable.smile_keyboard);
                }

                com.fensaro.common.utils.KeyboardUtils.showKeyboardForInput(this, etChatMessage);
                break;

            case R.id.llGropuInfo:
                Bundle data = new Bundle();
                data.putString("topicID", topicId);
                data.putString("topicName", txtUserName.getText().toString());
                // The 126 result is handled in onActivityResult and can close this screen.
                ChatGroupInfoActivity.startForResult(activity,data,126);
                break;

            case R.id.relativeSendMessage:
                // Ignore taps that come within a second of the previous send
                if (SystemClock.elapsedRealtime() - lastSendTimeMillis < 1000){
                    return;
                }

                lastSendTimeMillis = SystemClock.elapsedRealtime();

                // The same UUID tags the local row and the socket message so that both refer to
                // one message.
                String randomUniqueId = UUID.randomUUID().toString();
                Log.i(logTag, "randomUniqueId : " + randomUniqueId);

                // Blank or whitespace-only input is rejected with a toast and nothing is stored.
                if (etChatMessage.getText() != null && !etChatMessage.getText().toString().trim().equalsIgnoreCase("")) {
                    if (messages != null && messages.size() > 0) {
                        recyclerViewChatMessages.post(() -> chatLayoutManager.scrollToPosition(messages.size() - 1));
                    }
                    String message = "" + etChatMessage.getText().toString().trim();

                    // The local row is inserted before the message is sent, so the server's answer
                    // finds it to mark it sent, and the following fetchNewerStatus call appends it.
                    ChatDatabase2.getInstance().insertMessage(message, 0, AppUtils.UserSession.getChatUserId(), topicId, AppUtils.getCurrentDateTime(), randomUniqueId, AppUtils.UserSession.getUserName(), "", "","", 0);
                    ChatSocket.getInstance(activity).createTopic(message, topicId, 0, randomUniqueId);
                    fetchMessages(fetchNewerStatus);
                    etChatMessage.setText("");
                } else {
                    Toast.makeText(context, "Please enter chat message", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.linearAttachmentDocument:
                // Toggles the attachment sheet shut before opening the picker, because the sheet
                // is expanded while its rows can be tapped.
                imgAttachements.performClick();
                openFilePicker();
                break;

            case R.id.linearAttachmentGallery:
                imgAttachements.performClick();
                Intent galleryIntent = new Intent(activity, ChatImageInformationActivity.class);
                galleryIntent.putExtra("data", "gallery");
                // Gallery and camera both use request code 101, so their results are uploaded the
                // same way.
                startActivityForResult(galleryIntent, 101);
                break;

            case R.id.linearAttachmentCamera:
                imgAttachements.performClick();
                Intent cameraIntent = new Intent(activity, ChatImageInformationActivity.class);
                cameraIntent.putExtra("data", "camera");
                startActivityForResult(cameraIntent, 101);
                break;
        }
    }

    /**
     * Keeps the saved list state; onResume applies it once chatLayoutManager exists.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            layoutManagerState = savedInstanceState.getParcelable("mLinearLayoutManager");
        }
    }

    /**
     * Only the owning instance clears the static topic, which stops updateTopicHeader from running
     * with a stale id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (topicOwner == this) {
            topicOwner = null;
            topicId = "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Unregisters the two receivers registered in onResume; both calls depend on that registration
     * having happened.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(topicUpdateReceiver);
        unregisterReceiver(downloadReceiver);
        AppUtils.hideKeyboard(activity);
    }

    /**
     * Restores the scroll, asks the server for topic details, reloads members from the database
     * and, only for members, requests messages after the newest loaded id. It then registers the
     * topic and download receivers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(logTag, "onResume(), called...");

        if (layoutManagerState != null) {
            chatLayoutManager.onRestoreInstanceState(layoutManagerState);
        }

        requestTopicDetails();

        loadMembersFromDatabase();

        if (isCurrentUserMember()) {
            if (messages.size() > 0) {
                // Refreshes the id from the list so the server request starts after the newest
                // message shown.
                lastMessageId = String.valueOf(messages.get(messages.size() - 1).getMessageId());
            }
            Log.i(logTag, "<<<strLastMessageId>>> Before : " + lastMessageId);

            requestMessagesFromServer();
        }

        // Register for topic updates and ACTION_DOWNLOAD_COMPLETE
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcastAction_DTCLR");
        registerReceiver(topicUpdateReceiver, intentFilter);
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void requestTopicDetails() {
        ChatSocket.getInstance(activity).fetchTopicList(topicId);
    }

    /**
     * Saves the list scroll state under the key that onRestoreInstanceState reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (chatLayoutManager != null) {
            this.layoutManagerState = chatLayoutManager.onSaveInstanceState();
            outState.putParcelable("mLinearLayoutManager", layoutManagerState);
        }
    }

    /**
     * Runs before onResume and fills the header from the stored topic.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateTopicHeader();
    }

    /**
     * Sets the title and logo from the database topic, and does nothing while topicId is empty or
     * the topic is missing. The logo uses the same rule as setTopicName.
     */
    private void updateTopicHeader() {
        if (!topicId.equalsIgnoreCase("")) {
            ChatTopic currentTopic = ChatDatabase2.getInstance().getTopic(topicId);

            if (currentTopic != null) {
                txtUserName.setText(currentTopic.getTopicName());

                if (currentTopic.getTopicName() != null && !currentTopic.getTopicName().equalsIgnoreCase("")) {
                    if (currentTopic.getTopicName().substring(0, 1).matches("^[a-zA-Z0-9_]*$")) {
                        txtTopicLogo.setText(currentTopic.getTopicName().substring(0, 1));
                    }else{
                        txtTopicLogo.setText(currentTopic.getTopicName());
                    }
                }else{
                    txtTopicLogo.setText("#");
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // emojiPopup is null when initFromIntent returned early, hence the check.
        if (emojiPopup != null) {
            emojiPopup.dismiss();
        }
        super.onStop();
    }


    /**
     * Shows the details button only for exactly one selected own message of type 0, 1 or 2. It
     * then swaps to the action bar and turns on adapter selection mode whenever anything is
     * selected, and swaps back when nothing is.
     */
    final void updateSelectionToolbar() {
        if (selectedMessages.size() == 1) {
            ChatMessage data = (ChatMessage) ((Map.Entry) selectedMessages.entrySet().iterator().next()).getValue();

            if (data.getSenderId().equalsIgnoreCase(AppUtils.UserSession.getChatUserId())) {
                if (data.getMessageType() == 0 || data.getMessageType() == 1 || data.getMessageType() == 2) {
                    imgMenuChatDetailsMessage.setTag(data);
                    imgMenuChatDetailsMessage.setVisibility(View.VISIBLE);
                } else {
                    imgMenuChatDetailsMessage.setTag(null);
                    imgMenuChatDetailsMessage.setVisibility(View.GONE);
                }
            } else {
                imgMenuChatDetailsMessage.setTag(null);
                imgMenuChatDetailsMessage.setVisibility(View.GONE);
            }
        } else {
            imgMenuChatDetailsMessage.setTag(null);
            imgMenuChatDetailsMessage.setVisibility(View.GONE);
        }

        if (selectedMessages.size() == 0) {
            linearChatMessageMainToolBar.setVisibility(View.VISIBLE);
            linearChatMessageActionPerform.setVisibility(View.GONE);

            chatAdapter.setSelectionMode(false);
        } else {
            linearChatMessageMainToolBar.setVisibility(View.GONE);
            linearChatMessageActionPerform.setVisibility(View.VISIBLE);

            chatAdapter.setSelectionMode(true);
        }
    }

    /**
     * Empties the map first so the toolbar returns to normal mode, then clears each row's selected
     * flag and redraws every row.
     */
    private void clearSelection() {
        selectedMessages.clear();
        updateSelectionToolbar();

        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isSelected()) {
                messages.get(i).setSelected(false);
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Routes each listed view's taps to onClick.
     */
    private void setClickListeners() {
        relativeSendMessage.setOnClickListener(this);
        llGropuInfo.setOnClickListener(this);
        ivChatEmoji.setOnClickListener(this);
        ivBottomScroll.setOnClickListener(this);
        imgCloseNavigation.setOnClickListener(this);
        imgMenuChat.setOnClickListener(this);
        imgGoBack.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgMenuChatCopyMessage.setOnClickListener(this);
        imgMenuChatDetailsMessage.setOnClickListener(this);
        imgAttachements.setOnClickListener(this);
        linearAttachmentCamera.setOnClickListener(this);
        linearAttachmentGallery.setOnClickListener(this);
        linearAttachmentDocument.setOnClickListener(this);
        rlNotParticipant.setOnClickListener(this);
    }

    private void placeholderSetup() {
    }

    /**
     * Inserts a local row for the file and appends it to the list even when offline; without a
     * network connection it stops there. Otherwise it uploads the file as a multipart request with
     * the media type, topic id and category id. The callback gets the media type, path and UUID of
     * the local row.
     */
    private void uploadFile(String filePath, int mediaType) {
        AppUtils.hideKeyboard(activity);

        String randomUniqueId = UUID.randomUUID().toString();
        Log.i(logTag, "randomUniqueId : " + randomUniqueId);

        // Local message type: 2 -> 4, 3 -> 2, anything else -> 1
        int localMessageType = mediaType == 2 ? 4 : mediaType == 3 ? 2 : 1;
        ChatDatabase2.getInstance().insertMessage(filePath, localMessageType, AppUtils.UserSession.getChatUserId(), topicId, AppUtils.getCurrentDateTime(), randomUniqueId, AppUtils.UserSession.getUserName(), "", "","", 0);
        fetchMessages(fetchNewerStatus);

        if (!com.fensaro.common.utils.CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        File fileToUpload = new File(filePath);

        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), fileToUpload);

        MultipartBody.Part fileToParse = MultipartBody.Part.createFormData("file", fileToUpload.getName(), fileBody);

        RequestBody MediaType = ApiHelper.createTextBody(String.valueOf(mediaType));
        RequestBody topicIdBody = ApiHelper.createTextBody(topicId);
        RequestBody topicCategoryIdBody = ApiHelper.createTextBody(topicCategoryId);
        ApiHelper.getApiInterface().uploadImageForChatModule(fileToParse, MediaType, topicIdBody, topicCategoryIdBody)
                .enqueue(new ChatAttachmentUploadCallback(this, mediaType, filePath, randomUniqueId));
    }

    /**
     * Shows the name and sets the logo to its first character when that character is a letter,
     * digit or underscore. Otherwise the logo shows the whole name. Example: "Math" gives "M",
     * while "#general" shows "#general". A null or empty name only sets the logo to "#".
     */
    void setTopicName(String topicName) {
        if (topicName != null && !topicName.equalsIgnoreCase("")) {
            txtUserName.setText(topicName);

            if (topicName.substring(0, 1).matches("^[a-zA-Z0-9_]*$")) {
                txtTopicLogo.setText(topicName.substring(0, 1));
            } else {
                txtTopicLogo.setText(topicName);
            }
        } else {
            txtTopicLogo.setText("#");
        }
    }

    /**
     * Animates the view to 180 degrees when it is at 0 and back to 0 otherwise, over 200 ms. It
     * returns true when turning to 180.
     */
    public boolean toggleArrowRotation(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Opens the document picker for a single file, with selectedFilePaths marked as already
     * chosen.
     */
    public void openFilePicker() {
        String[] docType = {".zip", ".rar"};
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedFilePaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableDocSupport(true)
                .pickFile(this);
    }

    /**
     * Shifts the view 25 pixels right and back with a bounce, over 1.5 seconds after a 0.5 second
     * delay.
     */
    void animateShake(View view) {
        ObjectAnimator animationObject = ObjectAnimator.ofFloat(view, "translationX", 0, 25, 0);
        animationObject.setInterpolator(new BounceInterpolator());
        animationObject.setStartDelay(500);
        animationObject.setDuration(1500);
        animationObject.start();
    }

    /**
     * Registered in onResume for DownloadManager.ACTION_DOWNLOAD_COMPLETE and unregistered in
     * onPause.
     */
    BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);


    private void setImageWithResource(ImageView img, int resourse){
        img.setImageResource(resourse);
    }

    /**
     * Puts the bundle under "data", which initFromIntent reads. A request code of -1 starts the
     * screen without expecting a result; any other code starts it for a result with that code.
     */
    public static void launch(Activity activity, Bundle data, int requestCode) {
        switch (requestCode) {
            case -1:
                Intent intentClearTop = new Intent(activity, InboxChatMainScreenActivity.class);
                intentClearTop.putExtra("data", data);
                activity.startActivity(intentClearTop);
                break;
            default:
                Intent intentSingleTop = new Intent(activity, InboxChatMainScreenActivity.class);
                intentSingleTop.putExtra("data", data);
                activity.startActivityForResult(intentSingleTop, requestCode);
                break;
        }
    }


}
