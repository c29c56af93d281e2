/*
 * Screen for starting a new chat topic: the user types a topic name, may pick a category from an
 * expandable list, and may search for users by keyword. onCreate binds the views through
 * ButterKnife, and setupViews then wires the adapters and listeners and requests the categories
 * from the server. Each edit of the user search field goes through SearchTextWatcher, which
 * cancels any pending searchCall and may call searchUsers. SearchUsersResponseCallback fills
 * searchedUsers and shows userListPopup under the field. The start button sends the topic, the
 * selected category id and a participant list to the chat socket.
 */
package com.fensaro.communicationModule.activityDialog;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.LockableScrollView;
import com.fensaro.authenticationModule.listeners.EditorActionListener;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.fensaro.communicationModule.adapters.AdapterTopicCategoryListing;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.ChatTopicCategory;
import com.fensaro.model.SearchUserResultInChatModule;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.chat.socket.ChatSocket;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class CreateNewTopicActivityDialog extends BaseActivity {
    AdapterSearchUsersForChatModule searchUsersAdapter;
    /**
     * Latest text of the user search field. SearchTextWatcher sets it on each change, and
     * searchUsers sends it as the query.
     */
    String searchKeyword;
    ImageView btToggleSelectedUserList;
    Button btnStartNow;
    CardView cardSearchUser;
    CardView cardSelectTopic;
    EditText edtSearchUser;
    EditText edtTopic;
    ImageButton imgFilterList;
    ImageView imgSelectTopic;
    LinearLayout linearExpandTopicCategoryData;
    LinearLayout llPopupRef;
    LinearLayout lytExpandListSelectedUser;
    NestedScrollView nestedScrollView;
    NestedScrollView nestedScrollViewSearchUser;
    ProgressBar progressbarStartNow;
    RecyclerView recyclerViewTopicListing;
    RecyclerView rvSelectedUser;
    LockableScrollView scrollview;
    TextView txtSelectTopicCategoryData;
    TextView txtSelectedFilterType;
    TextView txtTopicInfo;
    AdapterTopicCategoryListing topicCategoryAdapter;
    /**
     * The most recent search request, kept so that the next edit can cancel it before another one
     * starts.
     */
    Call<SearchUserResultInChatModule> searchCall;
    /**
     * The results popup. SearchUsersResponseCallback creates one only while this is null, and
     * PopupDismissListener sets it back to null.
     */
    UserListPopupWindow userListPopup;

    /**
     * Backing list of topicCategoryAdapter, which TopicCategoryCallback refills in place.
     */
    ArrayList<ChatTopicCategory.DataBean> topicCategories = new ArrayList<>();
    /**
     * Backing list shared by searchUsersAdapter and the results popup; UserListUpdateThread clears
     * and refills it for each search response.
     */
    ArrayList<SearchUserResultInChatModule.DataBean> searchedUsers = new ArrayList<>();

    /**
     * Id of the chosen category. It stays 0 until a row is tapped, and in that case the start
     * button sends 0.
     */
    private int selectedCategoryId = 0;
    private boolean isExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_inbox_topic);
        // Binding has to come before setupViews, because setupViews uses the bound views;
        // ButterKnife finds CreateNewTopicActivityDialog_ViewBinding by name to do it.
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupViews closes the screen, and the call still goes on to
            // the base handler afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupTopicExpandListeners() {
        // The category list starts collapsed; a tap on the card or on its arrow image toggles it.
        linearExpandTopicCategoryData.setVisibility(View.GONE);

        imgSelectTopic.setOnClickListener(v -> {
            // The arrow hands its tap to the card, so both use one toggle handler.
            cardSelectTopic.performClick();
        });

        cardSelectTopic.setOnClickListener(v -> {
            toggleTopicCategories(imgSelectTopic);
        });
    }

    private void setupViews() {
        // getSupportActionBar returns null when the activity has no action bar, so the setup is
        // skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.newTopic));
        }

        // Tapping a category row records its id and shows its name on the card.
        topicCategoryAdapter = new AdapterTopicCategoryListing(context, topicCategories, bean -> {
            selectedCategoryId = bean.getId();
            txtSelectTopicCategoryData.setText(bean.getCategory_name());
        });

        recyclerViewTopicListing.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTopicListing.setAdapter(topicCategoryAdapter);

        // The results popup is built on this same adapter and the searchedUsers list, so a change
        // to the list shows in both places. The adapter reads its selection map for every row it
        // binds, so it gets an empty one.
        searchUsersAdapter = new AdapterSearchUsersForChatModule(context, 1, searchedUsers, new HashMap<>());
        rvSelectedUser.setLayoutManager(new LinearLayoutManager(context));
        rvSelectedUser.setAdapter(searchUsersAdapter);

        setupSearchListeners();
        setupTopicExpandListeners();
        // Categories are requested only after topicCategoryAdapter exists, because
        // TopicCategoryCallback notifies that adapter.
        loadTopicCategories();

        edtTopic.setOnEditorActionListener(new EditorActionListener());

        btnStartNow.setOnClickListener(v -> {
            String chatTopic = edtTopic.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces becomes empty and gets the
            // toast instead of being sent.
            if (chatTopic.isEmpty()) {
                Toast.makeText(context, context.getResources().getString(R.string.please_enter_topic), Toast.LENGTH_SHORT).show();
            } else {
                // The participant list that is sent holds the single fixed id 33033.
                ArrayList<Integer> selectedUser = new ArrayList<>();
                selectedUser.add(33033);

                ChatSocket.getInstance(activity).createGroupTopic(chatTopic, selectedCategoryId, selectedUser);
            }
        });
    }

    private void setupSearchListeners() {
        edtSearchUser.addTextChangedListener(new SearchTextWatcher(this));
        imgFilterList.setOnClickListener(new FilterClickListener(this));
    }

    private void loadTopicCategories() {
        // Without connectivity nothing is requested, and the category list stays empty.
        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext())) {
            return;
        }

        ApiHelper.getApiInterface().
                getTopicCategory(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId())
                .enqueue(new TopicCategoryCallback(this));
    }

    /**
     * Called by SearchTextWatcher once the field holds more than two characters. The new call is
     * stored in searchCall so the next edit can cancel it; without connectivity the method returns
     * before searchCall is replaced.
     */
    final void searchUsers() {
        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext())) {
            return;
        }
        searchCall = ApiHelper.getApiInterface().searchUserFromServer(AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getInstituteUserId(), searchKeyword);
        searchCall.enqueue(new SearchUsersResponseCallback(this));
    }

    private void toggleTopicCategories(View btn) {
        // When btn is visible, the toggle is given a callback that scrolls nestedScrollView to the
        // category list; otherwise it only toggles.
        if (AppUtils.isViewVisible(btn)) {
            AnimationUtils2.toggleExpand(linearExpandTopicCategoryData, () -> {
                AppUtils.scrollToView(nestedScrollView, linearExpandTopicCategoryData);
            });
        } else {
            AnimationUtils2.toggleExpand(linearExpandTopicCategoryData);
        }
    }
}
