/*
 * Shows a class's discussion list in an Android fragment, fetches it from the server with Volley,
 * caches it in preferences for offline use and lets the user like, watch, edit or delete posts.
 * onCreateView reads the class arguments and triggers loadDiscussions; every network call routes
 * its JSON back to onResponse, which switches on the returned "API_key" and either rebuilds the
 * list through showDiscussions or appends to it, depending on the shared reloadClick flag. The
 * inner DiscussionAdapter renders rows from a JSONArray in which null entries stand for ad slots,
 * and keeps the unpadded array for its search filter. A post that is still uploading is kept under
 * "jsonObjectTemp" plus the class id and shown as the first row while the "discussion_upload"
 * preference is true.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.fensaro.classroom.model.ClassItem;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, ClassroomPagerAdapter.KeywordListener {

    /**
     * Static, so one player is shared by every fragment instance; playSound replaces it on each
     * call.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Filled from the fragment arguments in onCreateView; classId is part of several preference
     * keys and of the receiver's intent action.
     */
    public String classId, className, classCoverPhoto, classDesc;
    Context context;
    /**
     * Keywords shown as a single "#"-prefixed line under the class description.
     */
    ArrayList<String> classKeywords;
    /**
     * Read from preferences in onCreateView and used to decide which join, message and description
     * views are visible.
     */
    boolean isMember, isAdmin, isPremium;
    Button btnRedeemCoupan;
    /**
     * Server total from "total_discussion"; getView resets it to the loaded length when the last
     * row is drawn, which also clears reloadClick.
     */
    int totalDiscussions;
    DiscussionAdapter adapter;
    /**
     * The array handed to the adapter; replaced by showDiscussions and case 128, and appended to
     * by the non-reload branch of case 124.
     */
    JSONArray discussions;
    ProgressBar pbWait;
    /**
     * Reference to this fragment that is available for helper classes built outside its scope.
     */
    Fragment owner = this;
    /**
     * Its size plus one forms the suffix of the cache key "discussion" + classId + n, so while it
     * is empty the key ends in 1.
     */
    public List<ClassItem> loadedItems = new ArrayList<>();
    public String TAG = "DiscussionCRFragment";
    /**
     * True means the next list response replaces the list and is cached; false means it is
     * appended to the existing discussions.
     */
    boolean reloadClick=false;
    private TextView tvMessage, tvClaimCoupan, memberCount;
    private ListView lvDiscussion;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The locally built post for an upload in progress; it is also persisted so showDiscussions
     * can put it back at the top after a reload.
     */
    private JSONObject jsonObjectTemp;
    private FloatingActionButton btnStartNewDiscussion;
    /**
     * Only "1" leaves the new-discussion button visible.
     */
    private String canCreateTopic = "";
    /**
     * Kept in a field so a second tap on the same menu dots dismisses the open popup instead of
     * opening another.
     */
    PopupWindow popupWindowTutor = null;
    EditText etSearch;

    /**
     * Both request codes are 1, so onActivityResult treats a result for code 1 the same whether it
     * came from adding or editing.
     */
    private final int REQUEST_CODE_ADD = 1;

    private final int REQUEST_CODE_EDIT = 1;

    /**
     * Registered in onCreateView for the action "cd_" + classId and unregistered in onDestroy.
     */
    private final BroadcastReceiver refreshReceiver = new UploadCompleteReceiver(DiscussionFragment.this);

    /**
     * Posts an add-to-watchlist request for one discussion; the response arrives in onResponse,
     * where API_key 125 reloads the list. The user id comes from preferences, with the session's
     * institute user id as fallback, and the 20 s timeout with 0 retries means one failed attempt
     * goes straight to onErrorResponse.
     */
    public void addToWatchlist(String discussionId) {
        Map<String, String> params = new HashMap<String, String>();
        UserSession session = new UserSession(getActivity());
        String id = PrefsHelper.get("institute_user_id", session.getInstituteUserId());
        params.put("institute_user_id", id);
        params.put("api_key", "125");
        params.put("rquest", "addToWatchlist");
        params.put("discussion_id", discussionId);
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, "https://edu-portal.example/api/add_remove_to_watchlist", params, this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "Discussion to WatchList");
    }

    /**
     * Posts a like/unlike toggle for one discussion with api key "123"; onResponse has no case for
     * 123, so a successful reply only hides the loaders. The row's like state is updated locally
     * through DiscussionAdapter.updateLike rather than from this reply.
     */
    public void likeDiscussion(String discussionId) {

        Map<String, String> params = new HashMap<String, String>();
        UserSession session = new UserSession(getActivity());
        String id = PrefsHelper.get("institute_user_id", session.getInstituteUserId());
        params.put("institute_user_id", id);
        params.put("did", discussionId);
        params.put("api_key", "123");
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, "https://edu-portal.example/api/discussion_like_unlike", params, this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "Like and Unlike");
    }

    /**
     * Handles the return from the add/edit screen and other screens started by this fragment;
     * super is called last so the local handling runs first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 with RESULT_OK means a post was created or edited; any other result falls
        // to the refresh branch below.
        if (((requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_EDIT) && resultCode == Activity.RESULT_OK)) {
            try {
                // While an upload is running, a local copy of the post is built from the returned
                // title and description so it appears at once, before the server has it.
                if (PrefsHelper.get("discussion_upload", false)) {
                    try {
                        jsonObjectTemp = new JSONObject();
                        jsonObjectTemp.put("c_title", data.getStringExtra("title"));
                        jsonObjectTemp.put("c_desc", data.getStringExtra("desc"));
                        // The date is formatted as month abbreviation and day, the same "MMM dd"
                        // form getView produces for server posts.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
                        String date = dateFormat.format(System.currentTimeMillis());
                        jsonObjectTemp.put("created_at", date);
                        jsonObjectTemp.put("user_name", PrefsHelper.get("user_name", ""));
                        jsonObjectTemp.put("user_pic", PrefsHelper.get("pic111", ""));
                        // Persisted per class so showDiscussions can prepend it again after a
                        // reload replaces the list.
                        PrefsHelper.put("jsonObjectTemp" + classId, jsonObjectTemp.toString());
                        PrefsHelper.commit();
                        // With no adapter yet, showDiscussions builds the list with this post
                        // first; otherwise prependItem puts it at index 0 of the current data.
                        if (adapter == null) {
                            showDiscussions(jsonObjectTemp);
                        } else {
                            adapter.prependItem(0, jsonObjectTemp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When the returned intent carries "check" = true the list is left as it is;
                // otherwise it is reloaded.
                if (!data.getBooleanExtra("check", false)) {
                    if (NetworkUtil.isConnected(context)) {
                        loadedItems.clear();
                        reloadClick=true;
                        // Online: the cache suffix is reset by clearing loadedItems and the first
                        // 10 posts are requested as a full reload.
                        loadDiscussions(10);
                    } else {
                        // Offline: the last cached response for this class is shown instead, if
                        // one exists.
                        if (PrefsHelper.contains("discussion" + classId + (loadedItems.size() + 1))) {
                            try {
                                JSONObject jsonObject = new JSONObject(PrefsHelper.get("discussion" + classId + (loadedItems.size() + 1), ""));
                                showDiscussions(jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((resultCode == Activity.RESULT_OK || requestCode == 0) && NetworkUtil.isConnected(context)) {
            loadedItems.clear();
            reloadClick=true;
            if (adapter != null) {
                loadDiscussions(adapter.getCount());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the screen from the fragment arguments and starts the first load; the order of the
     * visibility checks for the join layout matters because later checks override earlier ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discussion_fragment, container, false);

        TextView textView;
        context = getActivity();
        CommonUtil.trackScreen("Discussion page");
        // The member count is written into a title view that lives in the activity's toolbar, not
        // in this fragment's layout.
        memberCount = (TextView) ((Toolbar) getActivity().findViewById(R.id.my_awesome_toolbar)).findViewById(R.id.tvActionBarTitle1);
        pbWait = (ProgressBar) view.findViewById(R.id.pbLoadingMoreData);
        // With no uploads running, a stale "discussion_upload" flag is removed so no leftover
        // local post is shown at the top.
        if (MyApplication.uploadCount == 0) {
            PrefsHelper.remove("discussion_upload");
        }


        isMember = PrefsHelper.get("is_member", false);
        isAdmin = PrefsHelper.get("is_admin", false);
        isPremium = PrefsHelper.get("is_premium", false);

        tvMessage = (TextView) view.findViewById(R.id.tvMessage1);
        tvClaimCoupan = (TextView) view.findViewById(R.id.lblTemp);
        etSearch = view.findViewById(R.id.et_search);
        lvDiscussion = (ListView) view.findViewById(R.id.lvDiscussion);
        btnStartNewDiscussion = (FloatingActionButton) view.findViewById(R.id.btnStartNewDiscussion);
        btnStartNewDiscussion.attachToListView(lvDiscussion);

        etSearch.addTextChangedListener(new SearchTextWatcher(DiscussionFragment.this));

        // Without arguments classId stays null, the receiver is not registered and canCreateTopic
        // keeps its initial value, which is not "1", so the new-discussion button is hidden.
        Bundle extras = getArguments();
        if (extras != null) {
            classId = extras.getString("class_id");
            className = extras.getString("class_name");

            classCoverPhoto = extras.getString("class_coverphoto");
            classDesc = extras.getString("class_desc");
            classKeywords = extras.getStringArrayList("class_keywords");
            canCreateTopic = extras.getString("canCreateTopic");
            // Records the class currently on screen; onDestroy sets it back to "0".
            AppConfig.lastSyncId = classId;
            // Clears per-class "Topic" and "Like" preference entries each time the screen is
            // built.
            PrefsHelper.remove("Topic" + classId);
            PrefsHelper.remove("Like" + classId);
            getActivity().registerReceiver(refreshReceiver, new IntentFilter("cd_" + classId));
        }


        tvClaimCoupan.setText(getString(R.string.click_on) + " " + className + " "
                + getString(R.string.to_view_members));

        tvClaimCoupan.setVisibility(View.GONE);
        final RelativeLayout rIJoinButton = (RelativeLayout) view.findViewById(R.id.rlJoinBtn);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1),
                getResources().getColor(R.color.color_2));
        // Pull-to-refresh always does a full reload with limit 0 and may hide the join layout for
        // institutes whose premium flag is "0".
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadClick=true;
                UserProfile2 currentInstitute = new DatabaseUtils().getCurrentInstitute();
                if (currentInstitute != null) {
                    if (currentInstitute.getPremiumFlag().equalsIgnoreCase("0")) {
                        rIJoinButton.setVisibility(View.GONE);
                    }
                }
                loadDiscussions(0);
            }
        });

        if (!canCreateTopic.equalsIgnoreCase("1")) {
            btnStartNewDiscussion.setVisibility(View.GONE);
        }

        btnStartNewDiscussion.setOnClickListener(new NewDiscussionClickListener(this));

        Button btnJoinNow = (Button) view.findViewById(R.id.btnJoinNow);
        btnJoinNow.setOnClickListener(new HostClickListener(this));

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.svClassDetail);
        // Members who are online get an empty adapter before the request, so rows can be appended
        // later; offline members see the cached response for this class instead.
        if (isMember) {

            rIJoinButton.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            btnJoinNow.setVisibility(View.GONE);

            if (NetworkUtil.isConnected(context)) {
                reloadClick=true;
                discussions = new JSONArray();
                adapter = new DiscussionAdapter(getActivity(), discussions);
                lvDiscussion.setAdapter(adapter);
                loadDiscussions(10);
            } else {
                if (PrefsHelper.contains("discussion" + classId + (loadedItems.size() + 1))) {
                    try {
                        JSONObject jsonObject = new JSONObject(PrefsHelper.get("discussion" + classId + (loadedItems.size() + 1), ""));
                        showDiscussions(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

        } else {
            // Non-members see the cannot-participate message and still get the list loaded.
            // reloadClick is set after loadDiscussions, which still works because Volley delivers
            // the response on the main thread after this method returns.
            tvMessage.setText(getString(R.string.cant_participate_discussion));
            tvMessage.setVisibility(View.VISIBLE);
            loadDiscussions(10);
            reloadClick=true;
            btnJoinNow.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        ImageView ivCoverChange = (ImageView) view.findViewById(R.id.fragment_img_cover_change);
        // The cover image shows the default cover while loading and on error, including when
        // classCoverPhoto is null.
        RequestCreator resizedImage = Picasso.with(context).load(classCoverPhoto);
        resizedImage.error(R.drawable.cover_bg);
        resizedImage.placeholder(R.drawable.cover_bg);
        resizedImage.into(ivCoverChange);

        btnRedeemCoupan = (Button) view.findViewById(R.id.fragment_btn_redeem_coupan);

        DatabaseUtils db = new DatabaseUtils();
        UserProfile2 currentInstitute = db.getCurrentInstitute();
        // First of three checks on the join layout: institutes with premium flag "0" never show
        // it.
        if (currentInstitute != null && currentInstitute.getPremiumFlag().equalsIgnoreCase("0")) {

            rIJoinButton.setVisibility(View.GONE);

        }

        // Members who are not premium get the "become premium" button and the join layout, unless
        // a later check hides it again.
        if (isMember && !isPremium) {
            // Before Lollipop, Activity.getDrawable does not exist, so the resource-id setter is
            // used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                btnRedeemCoupan.setBackgroundResource(R.drawable.btn_redeem);
            } else {
                btnRedeemCoupan.setBackground(getActivity().getDrawable(R.drawable.btn_redeem));
            }
            btnRedeemCoupan.setText(getString(R.string.become_premium_member));
            rIJoinButton.setVisibility(View.VISIBLE);
        }

        // Repeated after the member check so that premium flag "0" still wins over the visibility
        // set just above.
        if (currentInstitute != null && currentInstitute.getPremiumFlag().equalsIgnoreCase("0")) {
            rIJoinButton.setVisibility(View.GONE);
        }


        btnRedeemCoupan.setOnClickListener(new JoinClassroomClickListener(this));

        ImageView ivCloseClassDetail = (ImageView) view.findViewById(R.id.ivClose);
        ivCloseClassDetail.setOnClickListener(new HideLayoutClickListener(this, rIJoinButton));

        textView = (TextView) view.findViewById(R.id.tvAboutMe);
        textView.setText(classDesc);

        textView = (TextView) view.findViewById(R.id.tvKeywords);
        // Joins keywords as "#word " and drops the final space, e.g. ["math", "art"] becomes
        // "#math #art"; a null or empty list leaves the view empty.
        String classKeywordsStr = "";
        if (classKeywords != null) {
            for (int i = 0; i < classKeywords.size(); i++) {
                classKeywordsStr += "#" + classKeywords.get(i).toString() + " ";
            }
            if (!classKeywordsStr.equals("")) {
                classKeywordsStr = classKeywordsStr.substring(0, classKeywordsStr.length() - 1);
            }
        }
        textView.setText(classKeywordsStr);

        // Last override: the join layout is hidden for the class id "12345" and for admins.
        if ((classId != null && classId.equals("12345")) || isAdmin) {
            rIJoinButton.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Unregistering throws when the receiver was never registered (no arguments), so it is wrapped
     * in try; lastSyncId is reset only if unregistering succeeds.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(refreshReceiver);
            AppConfig.lastSyncId = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Single callback for every request this fragment sends. It first stops the loader, the swipe
     * spinner and the paging progress bar, then acts only on code 0 by the "API_key" echoed in the
     * reply, or on the empty-list reply (key 124, code 1).
     */
    @Override
    public void onResponse(JSONObject jsonObject) {

        CommonUtil.hideLoader();
        swipeRefresh.setRefreshing(false);
        if (pbWait.getVisibility() == View.VISIBLE)
            pbWait.setVisibility(View.GONE);
        int code = jsonObject.optInt("code");
        if (code == 0) {
            switch (jsonObject.optInt("API_key")) {
                case 124:
                    // Full reload: the total and the raw response are cached under the per-class
                    // key read back when offline, then the list is rebuilt.
                    if (reloadClick) {
                        PrefsHelper.put("responseArrayListLength", jsonObject.optString("total_discussion"));
                        PrefsHelper.put("discussion" + classId + (loadedItems.size() + 1), jsonObject.toString());
                        PrefsHelper.commit();
                        showDiscussions(jsonObject);
                    } else {
                        // Paging: new posts are appended to the existing array and pushed to the
                        // adapter currently attached to the ListView, which may be a filtered copy
                        // rather than the adapter field.
                        for (int i = 0; i < jsonObject.optJSONArray("data").length(); i++) {
                            discussions.put(jsonObject.optJSONArray("data").optJSONObject(i));
                        }
                        ((DiscussionAdapter) lvDiscussion.getAdapter()).setItems(discussions);
                    }
                    break;
                // After a watchlist change, the list is reloaded with the current row count so
                // watchlist status is fresh and the toast shows the server message.
                case 125:
                    if (adapter != null) {
                        reloadClick=true;
                        loadDiscussions(adapter.getCount());
                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                    Log.e(TAG, "onResponse: " + jsonObject.optString("message"));
                    break;
                case 127:
                    Log.e(TAG, "onResponse: " + jsonObject.optString("msg"));
                    break;
                // A key-128 reply replaces the whole list without touching the cache or the member
                // count.
                case 128:
                    discussions = jsonObject.optJSONArray("data");
                    adapter.setItems(discussions);
                    break;
            }

        } else if (jsonObject.optInt("API_key") == 124 && jsonObject.optInt("code") == 1) {
            showDiscussions(jsonObject);
            tvMessage.setText(R.string.there_is_no_discussion_this_class_yet_click);
        }


    }

    /**
     * Always requests from offset 0 and controls how many posts come back only through limit, so
     * "loading more" means asking again with a larger limit. Uses a 30 s timeout with no retries.
     */
    public void loadDiscussions(int limit) {
        Map<String, String> map = new HashMap<String, String>();
        UserSession session = new UserSession(getActivity());
        String id = PrefsHelper.get("institute_user_id", session.getInstituteUserId());
        map.put("institute_user_id", id);
        map.put("api_key", "128");
        map.put("institute_id", PrefsHelper.get("institute_id", ""));
        map.put("rquest", "getDiscussion");
        map.put("class_id", classId);
        map.put("limit", "" + limit);
        map.put("offset", "0");
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, "https://edu-portal.example/api/get_discussion", map, this, this);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "Discussion List");

    }

    /**
     * Standard factory; the bundle must carry the keys onCreateView reads, at least "class_id".
     */
    public static DiscussionFragment newInstance(Bundle bundle) {
        DiscussionFragment fragment = new DiscussionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the discussions array from scratch: the pending local post first, if an upload is
     * running and it was stored, then every element of "data". A response without "data" leaves
     * the array holding at most the local post and changes nothing on screen. Any exception is
     * printed and the screen stays as it was.
     */
    public void showDiscussions(JSONObject jsonObject) {
        try {
            discussions = new JSONArray();
            if (PrefsHelper.get("discussion_upload", false)) {
                if (PrefsHelper.contains("jsonObjectTemp" + classId)) {
                    jsonObjectTemp = new JSONObject(PrefsHelper.get("jsonObjectTemp" + classId, ""));
                    discussions.put(jsonObjectTemp);
                }
            }
            if (jsonObject.has("data")) {
                for (int i = 0; i < jsonObject.optJSONArray("data").length(); i++) {
                    discussions.put(jsonObject.optJSONArray("data").optJSONObject(i));
                }

                if (jsonObject.has("total_discussion")) {
                    totalDiscussions = jsonObject.optInt("total_discussion");
                }

                // Singular only for exactly one, e.g. 1 gives "1 member" and 3 gives "3 members";
                // a missing "members" gives "0 members".
                if (jsonObject.optInt("members") == 1) {
                    memberCount.setText(jsonObject.optInt("members") + " member");
                } else {
                    memberCount.setText(jsonObject.optInt("members") + " members");
                }

                if ((discussions != null)) {
                    if (discussions.length() > 0) {
                        tvMessage.setVisibility(View.GONE);

                        View headerView = getActivity().getLayoutInflater().inflate(
                                R.layout.view_listitem_header, null);
                        LinearLayout llClassDetail = (LinearLayout) headerView
                                .findViewById(R.id.llClassDetail);

                        // this is to hide description
                        if ((isMember && !isPremium) || isPremium) {
                            llClassDetail.setVisibility(View.GONE);
                        }
                        TextView textView = (TextView) headerView.findViewById(R.id.tvAboutMe);
                        textView.setText(R.string.short_description);

                        textView = (TextView) headerView.findViewById(R.id.tvKeywords);
                        textView.setText(R.string.class_keywords);

                        // An existing list is refreshed in place on whatever adapter the ListView
                        // holds; only the first call creates the adapter and attaches it.
                        if (adapter != null) {
                            ((DiscussionAdapter) lvDiscussion.getAdapter()).setItems(discussions);
                        } else {
                            adapter = new DiscussionAdapter(getActivity(), discussions);
                            lvDiscussion.setAdapter(adapter);
                        }
                    } else {
                        // The empty message shows only when nothing is on screen already, so an
                        // empty reply never hides rows that are still displayed.
                        if (adapter == null) {
                            tvMessage.setText(R.string.there_is_no_discussion_this_class_yet_click);
                            tvMessage.setVisibility(View.VISIBLE);
                        } else if (adapter.getCount() <= 0) {
                            tvMessage.setText(R.string.there_is_no_discussion_this_class_yet_click);
                            tvMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a join request to the base URL's join_class.php with the "user_id" preference as id;
     * onResponse has no case for its key 126, so success only clears the loaders.
     */
    public void joinClassAsPremium() {
        String DISCUSSION_USER_ACTIVE_URL = AppConfig.BASE_URL + "join_class.php";
        Map<String, String> params = new HashMap<String, String>();
        UserSession session = new UserSession(getActivity());
        String id = PrefsHelper.get("user_id", session.getInstituteUserId());
        params.put("api_key", "126");
        params.put("user_id", id);
        params.put("class_id", classId);
        DebugJsonRequest limitedRequest = new DebugJsonRequest(Request.Method.POST, DISCUSSION_USER_ACTIVE_URL, params, this, this);

        limitedRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(limitedRequest, "Discussion Join As Premiuum");
    }


    /**
     * Sends is_active "0" for the given discussion, which the server handles as removal; the reply
     * (key 127) is only logged, and the list is not refreshed here.
     */
    public void editOrDeleteDiscussion(String did) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("api_key", "127");
        UserSession session = new UserSession(getActivity());
        String userId = PrefsHelper.get("institute_user_id", session.getInstituteUserId());
        params.put("institute_user_id", userId);
        params.put("class_id", classId);
        params.put("did", did);
        params.put("is_active", "0");
        DebugJsonRequest limitedRequest = new DebugJsonRequest(Request.Method.POST, "https://edu-portal.example/api/edit_discussion", params, this, this);
        limitedRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(limitedRequest, "Discussion Edit Delete");

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtil.hideLoader();

        if (DiscussionFragment.this.getActivity() != null) {
            CommonUtils.showNoInternetToast(getActivity());
        }
        swipeRefresh.setRefreshing(false);
    }


    /**
     * Toggles the per-row options menu anchored under the three-dots icon. If a popup is already
     * showing it is only dismissed; otherwise a new focusable popup is shown that closes on an
     * outside touch. The listeners below are bound to the freshly inflated layout either way.
     */
    public void showOptionsPopup(JSONObject myobject, int index, ImageView ivDiscussionListItemDots, final String did,
                                 String cid, final String date, final String isLiked) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.element_discussion_list_edit, null, false);
        if (popupWindowTutor != null && popupWindowTutor.isShowing()) {
            popupWindowTutor.dismiss();
        } else {
            popupWindowTutor = new PopupWindow(
                    layout, ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT, false);

            popupWindowTutor.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
            popupWindowTutor.setFocusable(true);
            popupWindowTutor.setOutsideTouchable(true);
            popupWindowTutor.showAsDropDown(ivDiscussionListItemDots);
        }
        TextView tvElementDiscussionListEdit = (TextView) layout.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = (TextView) layout.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = (TextView) layout.findViewById(R.id.tvElementDiscussionWatchList);

        // Edit and delete appear only when the server marks the post with can_edit = 1.
        if (myobject.optInt("can_edit") == 1) {
            tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
            tvElementDiscussionListDelete.setVisibility(View.VISIBLE);
        } else {
            tvElementDiscussionListEdit.setVisibility(View.GONE);
            tvElementDiscussionListDelete.setVisibility(View.GONE);
        }
        // The watchlist entry's label follows the post's current watchlist_status, which is why
        // the list is reloaded after a watchlist change.
        boolean watchlist_status = myobject.optBoolean("watchlist_status");
        if (watchlist_status)
            tvElementDiscussionWatchList.setText(R.string.remove_from_watchlist);
        else
            tvElementDiscussionWatchList.setText(R.string.add_watchlist);
        tvElementDiscussionListEdit.setOnClickListener(new StartAddDiscussionClickListener(DiscussionFragment.this, did,
                cid, myobject, isLiked, date));
        tvElementDiscussionWatchList.setOnClickListener(new WatchlistClickListener2(this, myobject));
        tvElementDiscussionListDelete.setOnClickListener(new DeletePostClickListener(this, did, index));

    }

    /**
     * Called for keyword changes from the pager adapter; the adapter field keeps the first
     * adapter, whose originalItems hold the unfiltered list, so every new keyword filters the full
     * list and not the previous result.
     */
    @Override
    public void onKeywordChanged(String keyword) {

        if (adapter != null) {
            adapter.getFilter().filter(keyword);
        }

    }

    /**
     * Holds two arrays: items, which is what is drawn and may contain null ad slots, and
     * originalItems, the posts without ad slots that the filter searches. Position-based methods
     * such as getItem and updateLike index into items, so positions count ad slots.
     */
    public class DiscussionAdapter extends BaseAdapter implements Filterable {

        final DiscussionFragment fragment = DiscussionFragment.this;

        private LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());
        JSONArray items, originalItems;
        private DiscussionFilter filter = new DiscussionFilter();
        Activity activity;
        AlphaAnimation fadeAnimation;

        /**
         * Ad slots are added only for institutes whose edit access is "0" and only while online;
         * in every other case, including no current institute, the posts are shown unpadded.
         */
        public DiscussionAdapter(Activity activity, JSONArray items) {
            DatabaseUtils db = new DatabaseUtils();
            UserProfile2 currentInstitute = db.getCurrentInstitute();
            if (currentInstitute != null) {
                if (currentInstitute.getEditAccess().equalsIgnoreCase("0")) {

                    boolean isConnected = CommonUtils.checkNetworkConnectivity(activity);
                    if (isConnected) {
                        this.items = insertAdSlots(items);
                    } else {
                        this.items = items;
                    }
                } else {
                    this.items = items;
                }
            } else {
                this.items = items;
            }
            this.originalItems = items;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return items.length();
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for an ad slot.
            return items.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.element_discussion_list_item, null);


            RelativeLayout rlAdvertiseResult = (RelativeLayout) convertView.findViewById(R.id.rl_advertise_layout);
            RelativeLayout relativeLayoutContent = (RelativeLayout) convertView.findViewById(R.id.rl_content_layout);

            RelativeLayout rlAdvertiseContainer = (RelativeLayout) convertView.findViewById(R.id.rl_advertise_container_ayout);


            final ProgressBar pbComments = (ProgressBar) convertView.findViewById(R.id.pbCommentss);

            final TextView tvElementDiscussionListItemTitle = (TextView) convertView
                    .findViewById(R.id.tvTopicBy);
            ImageView ivElementDiscussionListItemPicture = (ImageView) convertView
                    .findViewById(R.id.ivUserImage);
            final TextView tvElementDiscussionListItemDate = (TextView) convertView
                    .findViewById(R.id.tvDate);
            TextView tvElementDiscussionListItemDesc = (TextView) convertView
                    .findViewById(R.id.tvTitle);
            TextView tvElementDiscussionListItemDesc2 = (TextView) convertView
                    .findViewById(R.id.tvDesc);
            ImageView ivElementDiscussionImageView = (ImageView) convertView
                    .findViewById(R.id.ivShare);
            ivElementDiscussionImageView.setVisibility(View.VISIBLE);
            RatingBar ratingBar = (RatingBar) convertView
                    .findViewById(R.id.rbAvgRating);
            TextView tvCommentCounts = (TextView) convertView
                    .findViewById(R.id.tvCommentCounts);
            ImageView ivElementDiscussionListItemLike = (ImageView) convertView
                    .findViewById(R.id.ivElementDiscussionListItemLike);
            TextView tvElementDiscussionListItemLikeCount = (TextView) convertView
                    .findViewById(R.id.tvElementDiscussionListItemLikeCount);
            ImageView ivElementAttachmentListItemPicture = (ImageView) convertView
                    .findViewById(R.id.ivElementAttachmentListItemPicture);
            ImageView ivElementDiscussionListItemDots = (ImageView) convertView
                    .findViewById(R.id.ivElementDiscussionListItemDots);
            ImageView ivElementAttachmentListItemThumbnail = (ImageView) convertView
                    .findViewById(R.id.ivElementAttachmentListItemThumbnail);
            TextView tvElementAttachmentListItemName = (TextView) convertView
                    .findViewById(R.id.tvElementAttachmentListItemName);

            TextView tvElementMoreAtachmentCount = convertView.findViewById(R.id.tvElementDiscussionListItemMoreCount);

            TextView tvElementDiscussionListItemLike = (TextView) convertView
                    .findViewById(R.id.tvElementDiscussionListItemLike);
            TextView tvElementDiscussionListItemCommentCount = (TextView) convertView
                    .findViewById(R.id.tvElementDiscussionListItemCommentcount);
            TextView tvElementDiscussionListItemView = (TextView) convertView
                    .findViewById(R.id.tvElementDiscussionListItemView);
            TextView tvElementDiscussionListItemViewCount = (TextView) convertView
                    .findViewById(R.id.tvElementDiscussionListItemViewcount);
            LinearLayout lnElementDiscussionListItemLikeLinear = (LinearLayout) convertView
                    .findViewById(R.id.lnElementDiscussionListItemLikeLinear);
            LinearLayout llElementDiscussionListItemPictureName = (LinearLayout) convertView
                    .findViewById(R.id.llElementDiscussionListItemPictureName);
            LinearLayout lvCardView = (LinearLayout) convertView
                    .findViewById(R.id.lvCardView);
            LinearLayout llElementAttachmentListItemAttachment = (LinearLayout) convertView
                    .findViewById(R.id.llElementAttachmentListItemAttachment);
            JSONObject item = items.optJSONObject(position);
            if (item != null) {
                ivElementDiscussionImageView.setOnClickListener(new
                        SharePostClickListener(this, position));

                relativeLayoutContent.setVisibility(View.VISIBLE);
                rlAdvertiseResult.setVisibility(View.GONE);
                // Only posts with can_see_viewer "1" get an underlined, clickable viewer label.
                if (items.optJSONObject(position).optString("can_see_viewer").equalsIgnoreCase("1")) {
                    tvElementDiscussionListItemView.setPaintFlags(tvElementDiscussionListItemView.getPaintFlags()
                            | Paint.UNDERLINE_TEXT_FLAG);
                    tvElementDiscussionListItemView.setOnClickListener
                            (new OpenCommentClickListener(this, position));
                }

                JSONObject myObject = items.optJSONObject(position);


                // The first row shows the locally stored post while its upload is still running
                if (position == 0 && PrefsHelper.get("discussion_upload", false)
                        && PrefsHelper.contains("jsonObjectTemp" + classId)) {
                    // The pending post gets a progress bar and no click listeners, since it has no
                    // server id yet.
                    tvElementDiscussionListItemTitle.setText(myObject.optString("user_name"));
                    pbComments.setVisibility(View.VISIBLE);
                    tvElementDiscussionListItemDesc.setText(myObject.optString("c_title"));
                    tvElementDiscussionListItemDesc2.setText(DiscussionTextUtil.
                            formatDescription(myObject.optString("c_desc")));
                    tvElementDiscussionListItemDate.setText(myObject.optString("created_at"));
                    if (!myObject.optString("user_pic").
                            equalsIgnoreCase("")) {
                        RequestCreator resizedImage = Picasso.with(context).load(myObject.optString("user_pic"));
                        resizedImage.fit();
                        resizedImage.placeholder(R.drawable.user);
                        resizedImage.into(ivElementDiscussionListItemPicture);

                    }
                } else {

                    lvCardView.setOnClickListener(new OpenDiscussionClickListener(this, myObject));
                    // A missing or empty user name is shown as "No Name".
                    if (NetworkUtil.isNullOrEmpty(myObject.optString("user_name"))) {
                        tvElementDiscussionListItemTitle.setText("No Name");
                    } else {
                        tvElementDiscussionListItemTitle.setText(myObject.optString("user_name"));
                    }
                    tvElementDiscussionListItemDesc.setText(myObject.optString("c_title"));
                    tvElementDiscussionListItemDesc2.setText(DiscussionTextUtil.
                            formatDescription(myObject.optString("c_desc")));
                    tvCommentCounts.setText(myObject.optString("comment_count"));
                    // Server dates in "yyyy-MM-dd HH:mm:ss" are shown as "MMM dd"; if parsing
                    // fails, the date view keeps the text from the layout.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = df.parse(myObject.optString("created_at"));
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
                        tvElementDiscussionListItemDate.setText(dateFormat.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    ivElementDiscussionListItemDots.setVisibility(View.VISIBLE);
                    JSONArray attachments = myObject.optJSONArray("attachements");
                    if (TextUtils.isEmpty(attachments.toString())) {
                        llElementAttachmentListItemAttachment.setVisibility(View.GONE);
                    } else {
                        // Only the first attachment is drawn; the rest are counted, e.g. 3
                        // attachments show "+2 more" and a single one hides the counter.
                        if (attachments.length() > 0) {
                            if (attachments.length() >= 2) {
                                tvElementMoreAtachmentCount.setVisibility(View.VISIBLE);
                                tvElementMoreAtachmentCount.setText("+" + (attachments.length() - 1) + " " + getString(R.string.more));
                            } else {
                                tvElementMoreAtachmentCount.setVisibility(View.GONE);
                            }

                            JSONObject jsonObject = attachments.optJSONObject(0);
                            // Posted to the card so the attachment layout runs after the row has
                            // been laid out.
                            lvCardView.post(new ApplyPostLayoutRunnable(this, tvElementAttachmentListItemName, jsonObject, ivElementAttachmentListItemPicture,
                                    ivElementAttachmentListItemThumbnail, llElementAttachmentListItemAttachment, llElementDiscussionListItemPictureName,
                                    myObject));
                        } else {
                            tvElementMoreAtachmentCount.setVisibility(View.GONE);
                        }
                    }
                    tvElementDiscussionListItemViewCount.setText(myObject.optString("views"));


                    tvElementDiscussionListItemLikeCount.setText("(" + myObject.optInt("likes") + ")");
                    tvElementDiscussionListItemCommentCount.setText(myObject.optString("comment_count"));

                    int likeCount = myObject.optInt("likes");

                    // The like icon's tag records which drawable is currently shown, blue for
                    // liked and gray otherwise.
                    if (myObject.optInt("user_like") == 1) {
                        ivElementDiscussionListItemLike.setImageResource(R.drawable.ic_like_blue);
                        ivElementDiscussionListItemLike.setTag(R.drawable.ic_like_blue);
                        tvElementDiscussionListItemLike.setTypeface(null, Typeface.BOLD);
                        tvElementDiscussionListItemLikeCount.setTypeface(null, Typeface.BOLD);
                        tvElementDiscussionListItemLikeCount.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                        tvElementDiscussionListItemLike.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));

                    } else {
                        ivElementDiscussionListItemLike.setImageResource(R.drawable.ic_like_gray);
                        ivElementDiscussionListItemLike.setTag(R.drawable.ic_like_gray);
                        tvElementDiscussionListItemLike.setTypeface(null, Typeface.NORMAL);
                        tvElementDiscussionListItemLikeCount.setTypeface(null, Typeface.NORMAL);
                        tvElementDiscussionListItemLikeCount.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                        tvElementDiscussionListItemLike.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                    }
                    tvElementDiscussionListItemLikeCount.setTag(R.drawable.ic_like_blue);

                    // The like area gets a click listener only while online, so offline rows
                    // cannot be liked.
                    if (CommonUtils.checkNetworkConnectivity(getActivity())) {
                        lnElementDiscussionListItemLikeLinear.setOnClickListener(new ReactionClickListener(this,ivElementDiscussionListItemLike,tvElementDiscussionListItemLikeCount,position,myObject));
                    }

                    tvElementDiscussionListItemLike.setOnClickListener(new DiscussionVisitClickListener(this, myObject));
                    tvElementDiscussionListItemLikeCount.setOnClickListener(new DiscussionVisitClickListenerTwo(this, myObject));
                    ivElementDiscussionListItemDots.setOnClickListener(new DiscussionAttachmentClickListener(this, myObject, position, ivElementDiscussionListItemDots));

                    if (!myObject.optString("user_pic").
                            equalsIgnoreCase("")) {
                        RequestCreator resizedImage = Picasso.with(context).load(myObject.optString("user_pic"));
                        resizedImage.fit();
                        resizedImage.placeholder(R.drawable.user);
                        resizedImage.into(ivElementDiscussionListItemPicture);

                    }


                }
            } else {
                // A null entry is an ad slot from insertAdSlots and shows the ad container instead
                // of a post.
                relativeLayoutContent.setVisibility(View.GONE);

                rlAdvertiseResult.setVisibility(View.VISIBLE);
                CommonUtil.showAdvertisement(rlAdvertiseContainer, activity, null, getString(R.string.discussion_detail_card_placement_id));
            }

            // When the last row is drawn and the server total differs from the posts loaded,
            // reloadClick is cleared so the next list response is appended; e.g. total 25 with 10
            // loaded sets totalDiscussions to 10 and switches to append mode.
            if ((position + 1) == items.length() && totalDiscussions != originalItems.length()) {
                reloadClick = false;
                totalDiscussions = originalItems.length();
            }


            return convertView;
        }


        /**
         * Writes the app's share icon as a JPEG at quality 100 to "Share Image.JPEG" in the public
         * DCIM folder, replacing any earlier file. The Uri is returned whether or not the write
         * succeeded, since exceptions are only printed.
         */
        final Uri saveShareImage() {
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            File myDir = new File(root, "Share Image.JPEG");
            if (myDir.exists()) {
                myDir.delete();
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_share);

                FileOutputStream out = new FileOutputStream(myDir);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Uri.fromFile(myDir);
        }

        // Every fifth slot is left empty (null) so that an ad is shown there
        private JSONArray insertAdSlots(JSONArray sourceItems) {
            // Trace for fewer than 5 posts: 3 posts give [p0, p1, p2, null], so one ad slot is
            // always appended at the end, and 0 posts give a single ad slot.
            if (sourceItems != null) {
                int chunk = 5;
                int count = sourceItems.length();
                JSONArray newArray = null;
                if (count < 5) {
                    newArray = new JSONArray();
                    for (int i = 0; i < count + 1; i++) {
                        try {
                            if (i < sourceItems.length()) {
                                newArray.put(i, sourceItems.optJSONObject(i));
                            } else {
                                newArray.put(i, null);
                            }
                        } catch (JSONException e) {
                        }
                    }
                } else {
                    // The loop runs at least to roundOff and on until every post is placed, so the
                    // padded array is at least roundOff long.
                    int roundOff = CommonUtil.roundUpToMultiple(sourceItems.length(), chunk);
                    newArray = new JSONArray();
                    int j = 0;
                    // Every index that is a nonzero multiple of 5 is an ad slot, e.g. 7 posts
                    // become p0 to p4, null at 5, then p5 and p6; indices reached after all posts
                    // are placed are also null.
                    for (int i = 0; i < roundOff || j < sourceItems.length(); i++) {
                        if (i % chunk == 0 && i != 0) {
                            try {
                                newArray.put(i, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (j < sourceItems.length()) {
                                try {
                                    newArray.put(i, sourceItems.optJSONObject(j));
                                    j++;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                newArray.put(null);
                            }
                        }
                    }
                }
                return newArray;
            } else {
                return null;
            }

        }

        /**
         * Trims items through NetworkUtil.limitArray and makes the result the new filter source as
         * well, so later searches see only the limited set.
         */
        public void setLimit(int limit) {
            items = NetworkUtil.limitArray(limit, items);
            originalItems = items;
            notifyDataSetChanged();
        }

        /**
         * Same padding rule as the constructor: ad slots only for edit access "0" and only online.
         * originalItems always takes the unpadded array.
         */
        public void setItems(JSONArray items) {
            DatabaseUtils db = new DatabaseUtils();
            UserProfile2 currentInstitute = db.getCurrentInstitute();
            if (currentInstitute != null && currentInstitute.getEditAccess().equalsIgnoreCase("0")) {

                boolean isConnected = CommonUtils.checkNetworkConnectivity(activity);
                if (isConnected) {
                    this.items = insertAdSlots(items);
                } else {
                    this.items = items;
                }
            } else {
                this.items = items;
            }

            originalItems = items;

            notifyDataSetChanged();
        }

        /**
         * Rebuilds items as the new post followed by originalItems, then pads for ads under the
         * same rule as setItems. The index argument is not used and originalItems is left
         * unchanged, so a later filter or setItems drops the prepended post unless it reappears in
         * the data.
         */
        public void prependItem(int index, JSONObject jsonObject) {
            items = new JSONArray();
            items.put(jsonObject);
            for (int i = 0; i < originalItems.length(); i++) {
                items.put(originalItems.optJSONObject(i));
            }


            UserProfile2 currentInstitute = new DatabaseUtils().getCurrentInstitute();

            if (currentInstitute != null) {
                if (currentInstitute.getEditAccess().equalsIgnoreCase("0")) {

                    boolean isConnected = CommonUtils.checkNetworkConnectivity(activity);
                    if (isConnected) {
                        items = insertAdSlots(items);
                    }
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Changes one row's like state in place, e.g. 3 likes become 4 on like and 2 on unlike.
         * The count never goes below 0, and position must point at a post, not an ad slot.
         */
        public void updateLike(int position, boolean liked) {
            JSONObject item = items.optJSONObject(position);
            int likes = item.optInt("likes");
            item.remove("likes");
            item.remove("user_like");
            try {
                item.put("user_like", liked ? 1 : 0);
                if (liked) {
                    likes++;
                } else if (likes != 0) {
                    likes--;
                }
                item.put("likes", likes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }


        /**
         * Case-insensitive substring search over title ("c_title") and description ("c_desc"),
         * always run against originalItems; an empty or null constraint returns the full list.
         */
        private class DiscussionFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                JSONArray tempItems = originalItems;
                if (constraint == null || constraint.length() <= 0) {
                    results.values = tempItems;
                    results.count = tempItems.length();
                } else {
                    int length = tempItems.length();
                    JSONArray listItems = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = tempItems.optJSONObject(i);
                        if (tempItems.optJSONObject(i).
                                optString("c_title").toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                tempItems.optJSONObject(i)
                                        .optString("c_desc").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            listItems.put(item);
                        }
                    }
                    results.values = listItems;
                    results.count = listItems.length();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                items = (JSONArray) filterResults.values;
                notifyDataSetChanged();
                if (items != null) {
                    lvDiscussion.setAdapter(new DiscussionAdapter(getActivity(), items));
                }


            }
        }

        /**
         * Fills the attachment preview for one attachment, preferring a file already downloaded to
         * storage path + cid + "/" + display name. Images and videos show a thumbnail and hide the
         * name row; files and audio show the name row; any other type only sets the name text.
         */
        public void bindAttachment(TextView textView, JSONObject jsonObject, ImageView thumb,
                                   ImageView icon, int index, LinearLayout llAttachmentName, String cid) {
            textView.setText(jsonObject.optString("file_name_display"));
            String fullPath = CommonUtil.getStoragePath() + cid + "/";
            File directory = new File(fullPath);
            File destinationFile = new File(directory, textView.getText().toString());
            if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim()
                    .equalsIgnoreCase("images")) {
                llAttachmentName.setVisibility(View.GONE);
                thumb.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_image_photo_album);
                // A downloaded image is decoded locally; otherwise thumb_url is loaded with an
                // animated placeholder.
                if (destinationFile.exists()) {
                    Bitmap decodeImage = CommonUtil.decodeImage(destinationFile);
                    CommonUtil.setThumbnail(thumb, index, decodeImage);
                    thumb.setImageBitmap(decodeImage);
                } else {
                    RequestCreator resizedImage = Picasso.with(getActivity()).load(jsonObject.optString("thumb_url"));
                    resizedImage.placeholder(R.drawable.progress_animation);
                    resizedImage.into(thumb);
                }
            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("video")) {
                icon.setImageResource(R.drawable.ic_video);
                // A thumbnail is built from a downloaded video, otherwise a fixed video
                // placeholder is shown.
                if (destinationFile.exists()) {
                    thumb.setVisibility(View.VISIBLE);
                    llAttachmentName.setVisibility(View.GONE);
                    thumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(
                            destinationFile.toString(),
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
                } else {
                    thumb.setVisibility(View.VISIBLE);
                    thumb.setImageResource(R.drawable.video_place);
                    llAttachmentName.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("file")) {
                llAttachmentName.setVisibility(View.VISIBLE);

                icon.setImageResource(R.drawable.ic_post_file);
            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim()
                    .equalsIgnoreCase("audio")) {
                icon.setImageResource(R.drawable.ic_audio_new_small);
                llAttachmentName.setVisibility(View.VISIBLE);
                // For audio, the display name is replaced by a fixed audio label.
                textView.setText(getString(R.string.audio_file_upper));
            }
        }
    }

    /**
     * The static player is replaced on every call. Each instance releases itself when its sound
     * completes.
     */
    public static void playSound(Context context, Boolean isSoundLike) {
        // isSoundLike is a Boolean, so unboxing a null value here throws a NullPointerException.
        if (isSoundLike) {
            mediaPlayer = MediaPlayer.create(context, R.raw.like_comment);
        } else {
            mediaPlayer = MediaPlayer.create(context, R.raw.like_main);
        }
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you

    }
}
