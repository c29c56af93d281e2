/*
 * Lets the user name a chat topic and pick a category, then either creates a topic for a passed
 * list of users or edits an existing one. onCreate binds the views, then parseIntentData reads the
 * "data" bundle to set edit or create mode, then setupViews wires the listeners, the user list or
 * stored topic, and the category list. This order matters because setupViews reads isEditFlag and
 * selectedUsers. Choosing a category sets selectedCategoryId, which the Next click checks along
 * with the topic text before sending the request through ChatSocket. A broadcast receiver is
 * registered only between onResume and onPause.
 */
package com.fensaro.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.KeyboardUtils;
import com.fensaro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.fensaro.communicationModule.adapters.AdapterTopicCategoryListing;
import com.fensaro.communicationModule.utils.EmojiPageTransformer;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.ChatTopicCategory;
import com.fensaro.model.SearchUserResultInChatModule;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener;

import app.chat.socket.ChatSocket;
import app.chat.socket.data.repository.ChatDatabase2;
import app.chat.socket.data.model.ChatTopic;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements View.OnClickListener so ivBack, cvNext and ivChatEmoji share one onClick dispatcher,
 * which branches on the view id.
 */
public class CreateTopicSelectedUsersActivity extends BaseActivity implements View.OnClickListener {


    final String logTag = CreateTopicSelectedUsersActivity.class.getSimpleName();
    /**
     * Holds the users passed in as JSON in create mode. It stays null in edit mode, where onClick
     * never reads it.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> selectedUsers;
    private AdapterSearchUsersForChatModule userSearchAdapter;
    /**
     * Backing list handed to topicCategoryAdapter in setupViews; it is empty when the adapter is
     * created.
     */
    ArrayList<ChatTopicCategory.DataBean> topicCategories = new ArrayList<>();
    /**
     * These view fields are not private, so the binding class in the same package can assign them
     * when ButterKnife.bind runs in onCreate.
     */
    CardView llTopicNameContainer;
    RecyclerView rvUserList;
    RecyclerView recyclerViewTopicListing;
    TextView txtSelectTopicCategoryData;
    LinearLayout linearExpandTopicCategoryData;
    CardView cardSelectTopic;
    ImageView imgSelectTopic;
    NestedScrollView nestedScrollView;
    ImageView ivBack;
    Toolbar inboxSelectToolbar;
    EditText edtTopic;
    ImageView ivChatEmoji;
    TextView tvTitle;
    CardView cvNext;
    EmojiPopup emojiPopup;
    AdapterTopicCategoryListing topicCategoryAdapter;
    /**
     * -1 means no category is chosen, and the Next click refuses to submit while it holds -1. Edit
     * mode preloads it from the stored topic, and a tap in the category list overwrites it.
     */
    int selectedCategoryId = -1;
    TextView tvToolbarTitle;
    TextView tvTopicNameCounter;
    TextView btnCreateEditTopic;
    /**
     * isEditFlag "1" means edit mode and any other value means create; it stays "0" when the
     * bundle has no "isEditFlag" key. topicId is filled only in edit mode.
     */
    String isEditFlag = "0", topicId = "";

    /**
     * Receiver registered for the "broadcastAction_ATR" action while the activity is resumed.
     */
    private BroadcastReceiver topicEditReceiver = new TopicEditReceiver(this);

    /**
     * Sets up the emoji popup functionality with listeners and callbacks.
     */
    private void setupEmojiPopup() {
        // Build the emoji popup with a root view and action listeners
        EmojiPopup.Builder builder = EmojiPopup.Builder.fromRootView(llTopicNameContainer);
        // The backspace, emoji and soft keyboard listeners only log. The shown and dismiss
        // listeners swap ivChatEmoji between the keyboard and smile icons, so the icon follows the
        // popup state.
        builder.setOnEmojiBackspaceClickListener((com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener) view -> {
            Log.d(logTag, "Clicked on Backspace");
        });
        builder.setOnEmojiClickListener((com.vanniktech.emoji.listeners.OnEmojiClickListener) (view, emoji) -> {
            Log.d(logTag, "Clicked on emoji");
        });

        // Set listeners for keyboard and popup events
        builder.setOnEmojiPopupShownListener((OnEmojiPopupShownListener) () -> setImageWithResource(ivChatEmoji, R.drawable.smile_keyboard));
        builder.setOnSoftKeyboardOpenListener((OnSoftKeyboardOpenListener) i -> {
            Log.d(logTag, "Opened soft keyboard");
        });
        builder.setOnEmojiPopupDismissListener((OnEmojiPopupDismissListener) () -> setImageWithResource(ivChatEmoji, R.drawable.smile_attachment));
        builder.setOnSoftKeyboardCloseListener((OnSoftKeyboardCloseListener) () -> {
            Log.d(logTag, "Closed soft keyboard");
        });
        builder.setKeyboardAnimationStyle(R.style.emoji_fade_animation_style);
        builder.setPageTransformer(new EmojiPageTransformer());

        // Associate the emoji popup with the text field
        emojiPopup = builder.build(edtTopic);
    }


    /**
     * Requests categories only when the network check passes; with no connection nothing is sent.
     * The call is asynchronous, is scoped to the institute and year from the user session, and
     * TopicCategoryCallback receives the reply.
     */
    private void fetchTopicCategories() {
        if (CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext())) {

            ApiHelper
                    .getApiInterface()
                    .getTopicCategory(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId())
                    .enqueue(new TopicCategoryCallback(this));
        }
    }


    /**
     * Reads the "data" bundle once, before setupViews. If "isEditFlag" equals "1" (in any case),
     * it stores topicID and hides tvTitle and the user list. Otherwise it decodes "selectedUsers"
     * from JSON into selectedUsers and shows both. A missing "isEditFlag" key leaves the defaults,
     * which setupViews treats as create mode while selectedUsers is still null.
     */
    private void parseIntentData() {
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle extras = getIntent().getBundleExtra("data");

            // Handle edit or create topic scenarios based on isEditFlag
            if (extras.containsKey("isEditFlag")) {
                isEditFlag = extras.getString("isEditFlag");

                if (isEditFlag.equalsIgnoreCase("1")) {
                    // Edit scenario
                    topicId = extras.getString("topicID");
                    tvTitle.setVisibility(View.GONE);
                    rvUserList.setVisibility(View.GONE);
                    tvToolbarTitle.setText("Edit Topic");
                    btnCreateEditTopic.setText("Edit Topic");

                } else {
                    // Create scenario
                    String usersResponse = extras.getString("selectedUsers");
                    // The type token supplies the generic list type, which Gson cannot recover at
                    // runtime because of erasure.
                    selectedUsers = new Gson().fromJson(usersResponse, new CreateTopicMembersTypeToken(this).getType());

                    tvTitle.setVisibility(View.VISIBLE);
                    rvUserList.setVisibility(View.VISIBLE);
                    tvToolbarTitle.setText("Create Topic");
                    btnCreateEditTopic.setText("Create Topic");

                }
            }
        }
    }


    /**
     * Starts the dropdown collapsed. Tapping the arrow image forwards to the card's click, so both
     * routes run the same toggle.
     */
    private void setupCategorySelector() {
        linearExpandTopicCategoryData.setVisibility(View.GONE);

        // Listeners to expand/collapse the category dropdown
        imgSelectTopic.setOnClickListener(view -> cardSelectTopic.performClick());
        cardSelectTopic.setOnClickListener(v -> toggleCategoryExpansion(imgSelectTopic));
    }
    
    private void setupViews() {
        // Set up UI event listeners
        ivBack.setOnClickListener(this);
        cvNext.setOnClickListener(this);
        ivChatEmoji.setOnClickListener(this);

        // Initialize emoji popup to enable emoji support in the text field
        setupEmojiPopup();

        // Manage focus change on the text field to show or hide the emoji popup accordingly
        edtTopic.setOnFocusChangeListener((view, hasFocus) -> {
            // When the text field gains focus while the popup is open, the popup is closed and the
            // icon is reset, which has the same effect as the dismiss listener.
            if (hasFocus && emojiPopup.isShowing()) {
                emojiPopup.dismiss();  // Close the popup when the text field gains focus
                setImageWithResource(ivChatEmoji, R.drawable.smile_attachment);  // Set attachment icon
            }
        });

        // Set up the selected users list and adapter if not in edit mode
        if (!isEditFlag.equalsIgnoreCase("1")) {
            userSearchAdapter = new AdapterSearchUsersForChatModule(activity, 1, selectedUsers, new HashMap<>());
            rvUserList.setLayoutManager(new LinearLayoutManager(activity));
            rvUserList.setAdapter(userSearchAdapter);
        }else {
            loadExistingTopic();
        }

        // TextWatcher for the topic name input
        edtTopic.addTextChangedListener(new CreateTopicNameWatcher(this));

        // Set up the topic category adapter with a listener to handle category selection
        topicCategoryAdapter = new AdapterTopicCategoryListing(context, topicCategories, ( bean) -> {
            selectedCategoryId = bean.getId();
            txtSelectTopicCategoryData.setText(bean.getCategory_name());
            toggleCategoryExpansion(imgSelectTopic);
        });
        recyclerViewTopicListing.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTopicListing.setAdapter(topicCategoryAdapter);

        setupCategorySelector();
        fetchTopicCategories();
    }

    /**
     * Looks up topicId in ChatDatabase2. If no topic is found, the text stays empty and
     * selectedCategoryId stays -1, so Next will ask for a name first.
     */
    private void loadExistingTopic() {
        ChatTopic topicData = ChatDatabase2.getInstance().getTopic(topicId);
        if (topicData != null) {
            selectedCategoryId = topicData.getCategoryId();
            edtTopic.setText(topicData.getTopicName());
        }

    }

    /**
     * Handles click events for interactive elements within the activity, such as buttons and toggles.
     * This method processes different IDs to trigger specific actions based on the clicked view.
     *
     * @param v The clicked view.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.ivBack) {
            finish();

        } else if (viewId == R.id.ivChatEmoji) {
            // Toggles the emoji picker keyboard for sending emojis in chat
            if (emojiPopup.isShowing()) {
                emojiPopup.dismiss();
                setImageWithResource(ivChatEmoji, R.drawable.smile_attachment);
            } else {
                edtTopic.setFocusableInTouchMode(true);
                edtTopic.requestFocus();
                emojiPopup.toggle();
                setImageWithResource(ivChatEmoji, R.drawable.smile_keyboard);
            }
            KeyboardUtils.showKeyboardForInput(this, edtTopic);

        } else if (viewId == R.id.cvNext) {

            // Because of the trim, a name made only of spaces counts as empty, e.g. "   " becomes
            // "".
            String topicName = edtTopic.getText().toString().trim();

            if (topicName.equalsIgnoreCase("")) {
                Toast.makeText(context, context.getResources().getString(R.string.please_enter_topic), Toast.LENGTH_SHORT).show();
            } else if (selectedCategoryId == -1) {
                Toast.makeText(context, context.getResources().getString(R.string.plz_select_category), Toast.LENGTH_SHORT).show();
            } else {

                // Edit mode sends the new name and category for topicId. Create mode collects each
                // selected user's institute user id in list order and sends them with the name and
                // category. Only create shows a toast, and neither branch closes the screen.
                if (isEditFlag.equalsIgnoreCase("1")) {
                    ChatSocket.getInstance(activity).editTopicInfo(topicId, topicName, selectedCategoryId);
                } else {
                    ArrayList<Integer> selectedMembers = new ArrayList<>();
                    for (int i = 0; i < selectedUsers.size(); i++) {
                        selectedMembers.add(selectedUsers.get(i).getInstitute_user_id());
                    }
                    ChatSocket.getInstance(activity).createGroupTopic(topicName, selectedCategoryId, selectedMembers);
                    Toast.makeText(context, "Creating new topic...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_topic_with_select_user);
        // Binding must come before parseIntentData, which writes to tvTitle, rvUserList and the
        // other bound views.
        ButterKnife.bind(this);

        parseIntentData();
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is live only while the activity
        // is resumed.
        unregisterReceiver(topicEditReceiver);
        AppUtils.clearSessionData(activity);
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_ATR");
        // Listens only for the "broadcastAction_ATR" action; TopicEditReceiver was given this
        // activity when it was constructed.
        registerReceiver(topicEditReceiver, filter);
    }


    @Override
    protected void onStop() {
        // Closes the popup whenever the screen stops; the null check covers a popup that was never
        // built.
        if (emojiPopup != null) {
            emojiPopup.dismiss();
        }
        super.onStop();
    }


    /**
     * A requestCode of -1 starts the screen without expecting a result; any other value starts it
     * for a result that is returned to fromActivity with that code. Both branches put the bundle
     * under "data", which is where parseIntentData reads it.
     */
    public static void launch(Activity fromActivity, Bundle data, int requestCode) {
        if (requestCode != -1) {
            Intent intent = new Intent(fromActivity, CreateTopicSelectedUsersActivity.class);
            intent.putExtra("data", data);
            fromActivity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(fromActivity, CreateTopicSelectedUsersActivity.class);
            intent.putExtra("data", data);
            fromActivity.startActivity(intent);
        }
    }


    /**
     * The direction depends on AppUtils.isArrowRotated for the given view. When it returns true
     * the list expands and the scroll view then scrolls to it; otherwise the list collapses.
     */
    private void toggleCategoryExpansion(View view) {
        if (AppUtils.isArrowRotated(view)) {
            AnimationUtils2.expand(linearExpandTopicCategoryData, () ->
                    AppUtils.scrollToView(nestedScrollView, linearExpandTopicCategoryData));
        } else {
            AnimationUtils2.collapse(linearExpandTopicCategoryData);
        }
    }


    private void setImageWithResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

}
