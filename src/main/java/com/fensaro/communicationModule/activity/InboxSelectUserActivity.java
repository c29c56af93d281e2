/*
 * Lets the user pick chat recipients by searching. Query text from the SearchView flows through an
 * RxJava observable into searchUsers, and server results land in searchResults for the search
 * adapter. Picks go into selectedUserMap and are mirrored into selectedUsers for the horizontal
 * selected strip. When the intent carries a topicID, existing members are loaded from the local
 * chat database so they cannot be picked again, and Next returns the choice as a JSON result;
 * otherwise Next opens the topic-creation screen with that JSON.
 */
package com.fensaro.communicationModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.fensaro.communicationModule.adapters.InboxSelectedUserAdapter;
import com.fensaro.model.SearchUserResultInChatModule;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.chat.socket.data.repository.ChatDatabase2;
import app.chat.socket.data.model.ChatMember;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class InboxSelectUserActivity extends BaseActivity implements View.OnClickListener, AdapterSearchUsersForChatModule.OnUserSelectedListener, InboxSelectedUserAdapter.OnUserRemovedListener {
    SearchView searchView;

    Toolbar inboxSelectToolbar;

    RecyclerView rvUserList;

    RecyclerView rvSelectedUserList;

    CardView cvNext;

    ImageView ivBack;

    LinearLayout llEmptyPlaceHolder;

    final String tag = InboxSelectUserActivity.class.getSimpleName();

    AdapterSearchUsersForChatModule searchAdapter;
    /**
     * Shown by the search adapter; onCreate may replace this list, so the adapter must be built
     * only after that, as setupViews does.
     */
    ArrayList<SearchUserResultInChatModule.DataBean> searchResults = new ArrayList<>();
    private InboxSelectedUserAdapter selectedAdapter;

    private ArrayList<SearchUserResultInChatModule.DataBean> selectedUsers = new ArrayList<>();
    /**
     * Keyed by user_id so each user is held once; this same map is also handed to the search
     * adapter.
     */
    private HashMap<Integer, SearchUserResultInChatModule.DataBean> selectedUserMap = new HashMap<>();

    /**
     * Existing topic members, filled only when editing a topic; it stays empty otherwise, so no
     * pick is refused.
     */
    private ArrayList<ChatMember> topicUsers = new ArrayList<>();
    /**
     * Decides what Next does: return a result to the caller, or open the topic-creation screen.
     */
    private boolean isTopicEdit = false;

    private void setupSearchView() {
        searchView.setSubmitButtonEnabled(false);
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setFocusable(true);

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn); // Access Search view --> CloseButton
        closeButton.setImageResource(R.drawable.ic_close_black_24dp); // setting image

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint("Search Users you want to chat with");
        searchEditText.setHintTextColor(ContextCompat.getColor(activity, R.color._gray));
        searchEditText.setTextColor(ContextCompat.getColor(activity, R.color.black));
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_14));
        searchEditText.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        searchEditText.setPadding(15, 15, 15, 15);

        // Swaps the cursor drawable by writing TextView's private mCursorDrawableRes field through
        // reflection; if the field cannot be reached, the exception is printed and the default
        // cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.searchview_cursor_blue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        observeSearchQueries();
    }

    @SuppressLint("CheckResult")
    private void observeSearchQueries() {
        // The query listener is attached only when the observable is subscribed, and each emitted
        // query is delivered on the main thread so the subscriber can touch adapters and views.
        // The returned Disposable is not kept, hence the CheckResult suppression.
        Observable.<String>create(emitter -> {
            SearchQueryObserver observer = new SearchQueryObserver(InboxSelectUserActivity.this, emitter);
            searchView.setOnQueryTextListener(observer);
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    // Cancels the previous search request so that only the newest query's request
                    // stays live.
                    if (searchCall != null && searchCall.isExecuted()) {
                        searchCall.cancel();
                    }
                    // Clearing the box empties the results and shows the placeholder straight
                    // away, without calling the server.
                    if (query.equalsIgnoreCase("")) {
                        searchResults.clear();
                        searchAdapter.notifyDataSetChanged();
                        updateEmptyState();
                    } else {
                        // Queries of one or two characters are ignored and the old results stay on
                        // screen; "ab" does nothing, while "abc" triggers a request.
                        if (query.length() > 2) {
                            searchUsers(query); // search user api call
                        }
                    }
                });
    }

    /**
     * Shows the empty placeholder exactly when searchResults has no items; it is called after the
     * list is cleared and at the end of setup.
     */
    final void updateEmptyState() {
        if (searchResults.size() > 0) {
            llEmptyPlaceHolder.setVisibility(View.GONE);
        } else {
            llEmptyPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        setupSearchView();

        // Both adapters are notified after each change to searchResults, selectedUsers or
        // selectedUserMap, the collections passed in here.
        searchAdapter = new AdapterSearchUsersForChatModule(activity, 0, searchResults, selectedUserMap);
        searchAdapter.setListener(this);
        rvUserList.setLayoutManager(new LinearLayoutManager(activity));
        rvUserList.setAdapter(searchAdapter);

        selectedAdapter = new InboxSelectedUserAdapter(activity, selectedUsers);
        selectedAdapter.setOnUserRemovedListener(this);
        rvSelectedUserList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvSelectedUserList.setAdapter(selectedAdapter);

        cvNext.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        updateEmptyState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvNext:
                // Next needs at least one pick; the selection is sent on as a Gson JSON array of
                // the selected users.
                if (selectedUsers.size() > 0) {
                    String data = new Gson().toJson(selectedUsers);
                    // When editing a topic, the JSON goes back to the caller under
                    // "selectedUsers"; otherwise it is handed to the topic-creation screen with
                    // isEditFlag "0". Either way this screen then closes.
                    if (isTopicEdit) {
                        Intent intent = new Intent();
                        intent.putExtra("selectedUsers", data);
                        setResult(Activity.RESULT_OK, intent);
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("isEditFlag", "0");
                        bundle.putString("selectedUsers", data);
                        CreateTopicSelectedUsersActivity.launch(activity, bundle, Activity.RESULT_OK);
                    }
                    finish();
                } else {
                    Toast.makeText(activity, "Please Select At List One User", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_select_user);
        ButterKnife.bind(this);

        // A "data" bundle may carry users as JSON under "selectedUsers"; they replace
        // searchResults, the list the search adapter shows.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle b = getIntent().getBundleExtra("data");
            String selectedUsersJSON = b.getString("selectedUsers");
            Type type = new SelectUserDataCallback(this).getType();

            searchResults = new Gson().fromJson(selectedUsersJSON, type);
        }

        // A topicID marks edit mode and loads that topic's current members from the local chat
        // database for the duplicate check in onUserSelected.
        if (getIntent().hasExtra("topicID")) {
            isTopicEdit = true;
            String topicID = getIntent().getStringExtra("topicID");
            topicUsers.clear();
            topicUsers.addAll(ChatDatabase2.getInstance().getMembers(topicID));
            Log.i(tag, "onCreate: arrayListSize >> " + topicUsers.size());
        }

        // Runs last, so the adapters are created around whatever searchResults holds after the
        // intent was read.
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(activity);
    }

    /**
     * The latest search request, kept so the next query can cancel it.
     */
    private Call<SearchUserResultInChatModule> searchCall;

    /**
     * Does nothing when offline, so the last results stay displayed; otherwise it asks the server
     * for users of the session's institute matching the text, and SearchUsersCallback handles the
     * reply.
     */
    private void searchUsers(String inputQuery) {
        //if network not working then return
        if (!CommonUtils.checkNetworkConnectivity(MyApplication.getAppContext()))
            return;

        searchCall = ApiHelper.getApiInterface()
                .searchUserFromServer(AppUtils.Session.getInstituteId(),
                        AppUtils.UserSession.getInstituteUserId(),
                        inputQuery);

        searchCall.enqueue(new SearchUsersCallback(InboxSelectUserActivity.this));
    }


    @Override
    public void onUserSelected(SearchUserResultInChatModule.DataBean dataBean) {
        boolean isAlreadyAdd = false;
        // Refuses users already in the topic by comparing each member's userId, ignoring case,
        // with the picked user's institute_user_id as text; for example, member "42" blocks
        // institute_user_id 42. Outside edit mode the list is empty, so nothing is refused.
        for (int i = 0; i < topicUsers.size(); i++) {
            if (topicUsers.get(i).getUserId().equalsIgnoreCase("" + dataBean.getInstitute_user_id())) {
                isAlreadyAdd = true;
                break;
            }
        }
        if (!isAlreadyAdd) {
            // Keyed by user_id, so picking the same user twice keeps only one entry.
            if (!selectedUserMap.containsKey(dataBean.getUser_id())) {
                selectedUserMap.put(dataBean.getUser_id(), dataBean);
            }
            // selectedUsers is rebuilt from the map each time, so its order follows HashMap
            // iteration rather than the order of picking.
            selectedUsers.clear();
            selectedUsers.addAll(selectedUserMap.values());
            rvSelectedUserList.setVisibility(View.VISIBLE);

            // Clears the search box; if the query observer passes this empty text on, the
            // subscriber above empties the results.
            searchView.setQuery("", true);
            searchView.clearFocus();


            selectedAdapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "User already add in this Topic", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUserRemoved(SearchUserResultInChatModule.DataBean dataBean) {
        // Removal mirrors selection: the map is the source of truth and selectedUsers is rebuilt
        // from it, and the strip hides when nothing is left.
        selectedUserMap.remove(dataBean.getUser_id());
        selectedUsers.clear();
        selectedUsers.addAll(selectedUserMap.values());
        if (selectedUsers.size() <= 0) {
            rvSelectedUserList.setVisibility(View.GONE);
        }

        selectedAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the screen with no extras, so it starts in create mode with no preset users and no
     * topic members.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InboxSelectUserActivity.class);
        context.startActivity(intent);
    }

}
