/*
 * Displays a class's watchlist discussions in a pull-to-refresh list. When the network is up it
 * fetches them with Volley; otherwise it renders a cached JSON response stored in PrefsHelper
 * under "watchlist1" plus the user id. onCreateView and onActivityResult both choose between these
 * two paths. showDiscussions turns a response with code 0 into a fresh DiscussionAdapter, or one
 * with code 1 into an empty-state message. The adapter binds each JSON discussion object directly
 * to a recycled row, and showAttachment fills in that row's attachment preview. toggleLike posts a
 * like change to the server, while updateLike applies one to the adapter's in-memory data. The
 * isLoading and isRefreshing flags are shared between the load step and the display step.
 */
package com.fensaro.classroom.discussion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.classroom.model.Discussion;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.discussionModule.DiscussionTextUtil;
import com.fensaro.webserviceConstant.MyApplication;
import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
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

import app.storage.prefs.PrefsHelper;
public class DiscussionFragment extends androidx.fragment.app.Fragment {
    static final String TAG = "m";
    private FloatingActionButton startButton;
    private ListView listView;
    private boolean canLoadMore = false;
    private boolean isFirstPage = true;
    /**
     * Cleared before a reload in onActivityResult, and its size supplies the offset sent to
     * loadDiscussions.
     */
    public List<Discussion> discussions = new ArrayList<>();
    public String classId;
    /**
     * While true, loadDiscussions leaves the centered loading bar hidden so it does not appear
     * alongside the swipe spinner; showDiscussions resets it to false.
     */
    boolean isRefreshing = false;
    /**
     * Set when a request starts in loadDiscussions and cleared as soon as showDiscussions handles
     * any response, including an empty one.
     */
    boolean isLoading = false;
    ProgressBar loadingProgress;
    ProgressBar loadMoreProgress;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Part of the cache key "watchlist1" + userId, so each institute user reads back only their
     * own cached discussion response.
     */
    String userId;
    TextView messageView;
    Context context;
    private boolean noDiscussions = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK triggers a reload; every other result is passed on to
        // the superclass unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Clearing first means discussions.size() below is 0, so the reload starts from
                // offset "0" and asks for 5 items, just as the first load does.
                discussions.clear();
                if (NetworkUtil.isNetworkAvailable(context))
                    loadDiscussions("https://backend.example/api/get_watchlist_discussion",
                            "5", String.valueOf(discussions.size()));
                else if (PrefsHelper.contains("watchlist1" + userId))
                    try {
                        // Offline fallback: renders the last cached response, and any parse
                        // failure is only printed, leaving the current list as it is.
                        showDiscussions(PrefsHelper.get("watchlist1" + userId, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        }
        // Called for every request code, so other results still reach the default Fragment
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are assigned before any load, because loadDiscussions and
        // showDiscussions dereference loadingProgress, loadMoreProgress, messageView,
        // swipeRefreshLayout and listView.
        View v = inflater.inflate(R.layout.discussion_fragment, container, false);
        context = getActivity();
        RelativeLayout rlSendMsg = v.findViewById(R.id.rlJoinBtn);
        rlSendMsg.setVisibility(View.GONE);
        messageView = v.findViewById(R.id.tvMessage1);
        // Prefers the stored institute_user_id and falls back to the session value; userId must be
        // set here before the cache lookup below builds its key.
        userId = PrefsHelper.get("institute_user_id", new UserSession(getActivity()).getInstituteUserId());
        loadingProgress = v.findViewById(R.id.pbLoading);
        loadMoreProgress = v.findViewById(R.id.pbLoadingMoreData);

        listView = v.findViewById(R.id.lvDiscussion);
        listView.setOnItemClickListener(new DiscussionItemClickListener(this));

        Bundle b = getArguments();
        if (b != null) {
            // classId stays null when the fragment is created without arguments or without a
            // "class_id" entry.
            classId = b.getString("class_id");
        }
        swipeRefreshLayout = v.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.color_1),
                getActivity().getResources().getColor(R.color.color_2));
        // The refresh listener is given this fragment so it can reach the load methods and flags.
        swipeRefreshLayout.setOnRefreshListener(new WatchlistRefreshListener(this));

        startButton = v.findViewById(R.id.btnStartNewDiscussion);

        // Both the join row and the start-discussion button are hidden, so this screen offers no
        // way to create a discussion.
        startButton.setVisibility(View.GONE);
        // Network wins over cache: the cached copy is shown only when there is no connection and a
        // cached entry exists; otherwise the screen stays empty until a response arrives.
        if (NetworkUtil.isNetworkAvailable(context))
            loadDiscussions("https://backend.example/api/get_watchlist_discussion",
                    "5", "0");
        else if (PrefsHelper.contains("watchlist1" + userId))
            try {
                showDiscussions(PrefsHelper.get("watchlist1" + userId, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        return v;
    }

    public void showDiscussions(String response) {
        // Progress and message views are reset before the attachment check, so the spinners stop
        // even when the fragment is detached or the response is empty.
        if (loadMoreProgress.getVisibility() == View.VISIBLE) {
            loadMoreProgress.setVisibility(View.GONE);
        }
        messageView.setVisibility(View.GONE);
        isLoading = false;
        // UI work is skipped once the fragment is detached or being removed, because a late
        // network response could otherwise touch views that are gone.
        if (isAdded() && !isRemoving()) {
            loadingProgress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            if (isRefreshing)
                isRefreshing = false;
            // An empty response leaves the list and message unchanged; only the spinners are
            // reset.
            if (NetworkUtil.isNotEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when "code" is missing, so a response with a "data" array
                    // but no code is treated as success; any code other than 0 or 1 changes
                    // nothing.
                    switch (jsonObject.optInt("code")) {
                        case 0:
                            try {
                                // This local array shadows the discussions field. Each successful
                                // response installs a new adapter, so the list shows only the
                                // latest page rather than appending to earlier ones.
                                JSONArray discussions = jsonObject.optJSONArray("data");
                                if (discussions != null)
                                    listView.setAdapter(new DiscussionAdapter(getActivity(), discussions));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            // Code 1 means an empty class: the empty-state text is shown and the
                            // existing adapter, if any, is left in place.
                            noDiscussions = true;
                            messageView.setVisibility(View.VISIBLE);
                            messageView.setText("There is no discussion in this class room yet, click the \"+\" button and be the first to start!");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void toggleLike(String discussionId) {
        Map<String, String> params = new HashMap<>();
        // The user id is re-read from preferences at call time instead of using the userId field
        // captured in onCreateView.
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(getActivity()).getInstituteUserId()));
        params.put("did", discussionId);
        params.put("api_key", "API_KEY_PLACEHOLDER");
        String likeUrl = "https://backend.example/api/discussion_like_unlike";
        // Method 1 is Volley's POST; the response and error are handed to listeners built with
        // this fragment.
        Request<JSONObject> jsonObjectRequest = new DebugJsonRequest(1, likeUrl, params, new ResponseLogListener(this), new IgnoringErrorListener(this));
        // DefaultRetryPolicy(20000, 0, 1.0f) means a 20 second timeout, no retries and no backoff,
        // so a like that times out is not resent.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0,
                1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "Like and Unlike");
    }

    final void loadDiscussions(String discussionUrl, String limit, String offset) {
        isLoading = true;
        // Shows the centered bar only for non-refresh loads while the fragment is attached; during
        // a swipe refresh the swipe spinner already signals progress.
        if (!isRefreshing && isAdded() && !isRemoving())
            loadingProgress.setVisibility(View.VISIBLE);

        // DiscussionRequest receives the fragment itself along with method 1 (POST) and the URL.
        Request<String> sr = new DiscussionRequest(this, 1,
                discussionUrl,

                new WatchlistResponseListener(this), new WatchlistErrorListener(this));
        // Same policy as toggleLike: one attempt with a 20 second timeout.
        sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0,
                1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(sr, "json_news_req");

    }

    /**
     * Shows the preview and type icon of an attachment, using a locally stored copy when present.
     */
    public void showAttachment(TextView tvAttachmentName, JSONObject jsonObject, ImageView postPreview, ImageView attachmentType, int position,
                               LinearLayout pictureName, String uId) {
        String tempStorage;
        // The displayed file name doubles as the lookup key for a local copy, so it must be set
        // before absoluteFile is built from the TextView text.
        tvAttachmentName.setText(jsonObject.optString("attachment_file"));
        // Local copies are looked up at the attachment directory plus uId plus the file name; for
        // uId "42" and "a.jpg" that is the directory followed by "42/a.jpg".
        tempStorage = CommonUtil.getAttachmentDirectory() + uId + "/";
        File allbumFile = new File(tempStorage);
        File absoluteFile = new File(allbumFile, tvAttachmentName.getText().toString());

        // attachment_type is trimmed and compared case-insensitively, so " Images " matches. An
        // empty or unrecognised type changes only the name text.
        if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("images")) {
            postPreview.setVisibility(View.VISIBLE);
            pictureName.setVisibility(View.GONE);

            attachmentType.setImageResource(R.drawable.ic_image_photo_album);
            // A locally stored image is decoded and the view is sized for this row position.
            // Otherwise Picasso loads the server thumbnail from thumb_url.
            if (absoluteFile.exists()) {
                Bitmap ICBitmap = CommonUtil.decodeBitmap(absoluteFile);
                CommonUtil.resizeImageView(postPreview, position, ICBitmap);
                postPreview.setImageBitmap(ICBitmap);
            } else {
                Picasso.with(getActivity())
                        .load(jsonObject.optString("thumb_url"))
                        .into(postPreview);
            }
        } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("video")) {
            attachmentType.setImageResource(R.drawable.ic_video);
            if (absoluteFile.exists()) {
                postPreview.setVisibility(View.VISIBLE);
                pictureName.setVisibility(View.GONE);
                // A video thumbnail is created from the local file; without a local copy a
                // placeholder drawable is shown in the same preview view.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(absoluteFile.toString(),
                        MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                postPreview.setImageBitmap(bitmap);

            } else {
                postPreview.setVisibility(View.VISIBLE);
                postPreview.setImageResource(R.drawable.video_place);
                pictureName.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("file")) {
            // File and audio attachments show the name row and a type icon, but leave the preview
            // view's visibility as it already was.
            pictureName.setVisibility(View.VISIBLE);
            attachmentType.setImageResource(R.drawable.ic_post_file);
        } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
            attachmentType.setImageResource(R.drawable.ic_audio_new_small);
            pictureName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a JSONArray of discussion objects directly to rows; the array is the adapter's only
     * data, and updateLike edits its objects in place.
     */
    class DiscussionAdapter extends BaseAdapter {

        final DiscussionFragment owner = DiscussionFragment.this;

        private LayoutInflater inflater;
        JSONArray discussionArray;
        Activity activity;

        public DiscussionAdapter(Activity activity, JSONArray discussionArray) {
            this.activity = activity;
            this.discussionArray = discussionArray;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return discussionArray.length();
        }

        @Override
        public Object getItem(int position) {
            // optJSONObject returns null for an index that holds no JSON object, so callers of
            // getItem must handle null.
            return discussionArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across a new response.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder;
            // ViewHolder pattern: views are looked up once when a row is inflated, then reused
            // from the tag when Android recycles the row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_discussion_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = convertView.findViewById(R.id.tvTitle);
                viewHolder.descView = convertView.findViewById(R.id.tvDesc);
                viewHolder.topicByView = convertView.findViewById(R.id.tvTopicBy);
                viewHolder.dateView = convertView.findViewById(R.id.tvDate);
                viewHolder.commentCountView = convertView.findViewById(R.id.tvCommentCounts);
                viewHolder.userImageView = convertView.findViewById(R.id.ivUserImage);


                viewHolder.likeImageView = convertView.findViewById(R.id.ivElementDiscussionListItemLike);
                viewHolder.likeCountView = convertView.findViewById(R.id.tvElementDiscussionListItemLikeCount);

                viewHolder.picturePreview = convertView.findViewById(R.id.ivElementAttachmentListItemPicture);
                viewHolder.thumbnailView = convertView.findViewById(R.id.ivElementAttachmentListItemThumbnail);
                viewHolder.attachmentNameView = convertView.findViewById(R.id.tvElementAttachmentListItemName);

                viewHolder.moreCountView = convertView.findViewById(R.id.tvElementDiscussionListItemMoreCount);
                viewHolder.likeTextView = convertView.findViewById(R.id.tvElementDiscussionListItemLike);
                viewHolder.commentTextView = convertView.findViewById(R.id.tvElementDiscussionListItemCommentcount);
                viewHolder.viewCountView = convertView.findViewById(R.id.tvElementDiscussionListItemViewcount);
                viewHolder.likeLayout = convertView.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
                viewHolder.pictureNameLayout = convertView.findViewById(R.id.llElementDiscussionListItemPictureName);
                viewHolder.cardLayout = convertView.findViewById(R.id.lvCardView);
                viewHolder.attachmentLayout = convertView.findViewById(R.id.llElementAttachmentListItemAttachment);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();
            // Every bound field is reset on each call because convertView may still show a
            // previous discussion.
            if (discussionArray.length() > 0) {
                JSONObject discussion = discussionArray.optJSONObject(position);
                viewHolder.cardLayout.setOnClickListener(new OpenDiscussionClickListener(this, discussion));

                if (NetworkUtil.isEmpty(discussion.optString("user_name"))) {
                    viewHolder.topicByView.setText("No Name");
                } else {
                    viewHolder.topicByView.setText(discussion.optString("user_name"));
                }
                viewHolder.titleView.setText(discussion.optString("c_title"));
                viewHolder.descView.setText(DiscussionTextUtil.formatText(discussion.optString("c_desc")));
                viewHolder.commentCountView.setText(discussion.optString("comment_count"));
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdfnew = new SimpleDateFormat("MMM dd");
                    // A created_at in "yyyy-MM-dd HH:mm:ss" form is shown as a month abbreviation
                    // and a two-digit day. A missing or malformed value throws ParseException, and
                    // the date view is cleared.
                    Date d = sdf.parse(discussion.optString("created_at"));
                    viewHolder.dateView.setText(sdfnew.format(d));

                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.dateView.setText("");
                }

                // The "attachements" key is read as spelled. A missing or non-array value hides
                // the attachment section.
                JSONArray jsonArray = discussion.optJSONArray("attachements");
                if (jsonArray == null || TextUtils.isEmpty(jsonArray.toString())) {
                    viewHolder.attachmentLayout.setVisibility(View.GONE);
                } else {
                    if (jsonArray.length() > 0) {
                        // Only the first attachment is previewed; the rest are summarised, so 3
                        // attachments give "+2  More".
                        if (jsonArray.length() >= 2) {
                            viewHolder.moreCountView.setVisibility(View.VISIBLE);
                            viewHolder.moreCountView.setText("+" + (jsonArray.length() - 1) + "  More");
                        } else {
                            viewHolder.moreCountView.setVisibility(View.GONE);
                        }
                        JSONObject jsonObject = jsonArray.optJSONObject(0);
                        // Posting to cardLayout defers the attachment work until the row's view
                        // has been laid out and is handled on the UI thread.
                        viewHolder.cardLayout.post(new ShowUserPopupRunnable(this, viewHolder, jsonObject, discussion));

                    } else {
                        viewHolder.moreCountView.setVisibility(View.GONE);
                    }

                }

                viewHolder.viewCountView.setText(discussion.optString("views"));
                // Shown in brackets, so likes 7 renders as "(7)"; a missing value renders as
                // "(0)".
                viewHolder.likeCountView.setText("(" + discussion.optInt("likes") + ")");
                viewHolder.commentTextView.setText(discussion.optString("comment_count"));
                // A user_like of 1 marks the row as liked, with a blue icon and bold colored text;
                // any other value restores the gray, normal style, so recycled rows never keep a
                // stale liked look.
                if (discussion.optInt("user_like") == 1) {
                    viewHolder.likeImageView.setImageResource(R.drawable.ic_like_blue);
                    viewHolder.likeTextView.setTypeface(null, Typeface.BOLD);
                    viewHolder.likeCountView.setTypeface(null, Typeface.BOLD);
                    viewHolder.likeTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                    viewHolder.likeCountView.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                } else {
                    viewHolder.likeImageView.setImageResource(R.drawable.ic_like_gray);
                    viewHolder.likeTextView.setTypeface(null, Typeface.NORMAL);
                    viewHolder.likeCountView.setTypeface(null, Typeface.NORMAL);
                    viewHolder.likeCountView.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                    viewHolder.likeTextView.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                }
                // The like handler is only attached when the network is up at bind time. Otherwise
                // this row has no like handler.
                if (CommonUtils.checkNetworkConnectivity(getActivity())) {
                    viewHolder.likeLayout.setOnClickListener(new LikeToggleClickListener(this, viewHolder, position, discussion));
                } else {
                    viewHolder.likeLayout.setOnClickListener(null);
                }
                // The like label and like count both open the audience view for this discussion,
                // separately from the like toggle on likeLayout.
                viewHolder.likeTextView.setOnClickListener(new AudienceVisitClickListener(this, discussion));
                viewHolder.likeCountView.setOnClickListener(new AudienceVisitDuplicateClickListener(this, discussion));
                // The picture is only requested when user_pic is non-empty. Otherwise the image
                // view shows the default user picture.
                if (!discussion.optString("user_pic").equalsIgnoreCase("")) {
                    RequestCreator requestCreator = Picasso.with(context).load(discussion.optString("user_pic"));
                    requestCreator.fit();
                    requestCreator.placeholder(R.drawable.user);
                    requestCreator.into(viewHolder.userImageView);
                } else {
                    // Cancelling any pending Picasso load stops an earlier request for a recycled
                    // row from later replacing the default picture.
                    Picasso.with(context).cancelRequest(viewHolder.userImageView);
                    viewHolder.userImageView.setImageResource(R.drawable.user);
                }
            }
            return convertView;
        }

        /**
         * Holds the row's child views so getView avoids repeated findViewById calls; it is stored
         * as the row view's tag.
         */
        class ViewHolder {
            TextView titleView, descView, topicByView, dateView, commentCountView, attachmentNameView, moreCountView, likeTextView, commentTextView;
            TextView viewCountView, likeCountView;
            ImageView picturePreview, thumbnailView, userImageView;
            ImageView likeImageView;
            LinearLayout pictureNameLayout, likeLayout, cardLayout, attachmentLayout;
        }

        /**
         * Stores the user's like state for the item and adjusts its like count by one.
         */
        public void updateLike(int position, boolean like) {
            // optJSONObject hands back the object stored in the array, so these edits change the
            // adapter's data directly. An out-of-range position yields null and throws on the next
            // line.
            JSONObject object = discussionArray.optJSONObject(position);
            // Example: likes 4 with like true stores user_like 1 and likes 5, while like false
            // stores user_like 0 and likes 3; no lower bound stops the count going below zero.
            int likeCount = object.optInt("likes");
            object.remove("likes");
            object.remove("user_like");
            try {
                object.put("user_like", like ? 1 : 0);
                if (like)
                    ++likeCount;
                else
                    --likeCount;
                object.put("likes", likeCount);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rebinding through getView then applies the new like style and count to the visible
            // row.
            notifyDataSetChanged();
        }
    }
}
