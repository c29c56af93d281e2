/*
 * onCreate binds the views. When online it calls fetchDiscussionDetails, and when offline it
 * passes a stored reply straight to populateDetails. populateDetails fills the texts, keeps the
 * parsed comments in a list and builds one touchable row per comment. The rating dialog finds a
 * comment's id by matching its text in that list. submitRating, toggleWatchlist and the detail
 * fetch all go through the app's shared request queue with the same retry policy.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.model.DiscussionComment;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.discussionModule.DiscussionTextUtil;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;

/**
 * One discussion of the class watchlist (extras "ID", "class_id", "position"), read through the
 * legacy classroom API: its title, text and comments, the watchlist toggle, and a rating of the
 * discussion or of a touched comment.
 */
public class ClassDiscussionDetailActivity extends BaseActivity {

    Context context;
    String discussionId;
    String currentUserId;
    /**
     * Last watchlist state read from a reply; it picks the icon shown.
     */
    boolean watchlistStatus;
    ImageView watchlistButton;
    View loadingBar;
    View contentView;
    /**
     * Parsed comments in row order; showRatingDialog searches them for a comment's id.
     */
    List<DiscussionComment> comments = new ArrayList<>();
    private TextView titleText, descText, postedByText;
    private LinearLayout commentsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_discussion_detail);
        context = this;
        discussionId = getIntent().getStringExtra("ID");
        currentUserId = new UserSession(this).getUserId();
        loadingBar = findViewById(R.id.pbLoading);
        contentView = findViewById(R.id.llContent);
        titleText = (TextView) findViewById(R.id.tvTitle);
        descText = (TextView) findViewById(R.id.tvDesc);
        postedByText = (TextView) findViewById(R.id.tvTopicBy);
        commentsLayout = (LinearLayout) findViewById(R.id.llComments);
        watchlistButton = (ImageView) findViewById(R.id.ivAddToWatchlist);
        watchlistButton.setOnClickListener(new WatchlistClickListener(this));
        descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the description rates the whole discussion, because the dialog title is
                // then the discussion's own title rather than the comment label.
                showRatingDialog(titleText.getText().toString(), descText.getText().toString());
            }
        });
        // Online the details come from the server, offline from the last reply kept for this id.
        if (NetworkUtil.isNetworkAvailable(context))
            fetchDiscussionDetails(ServiceUris.getDiscussionDetailsUri().toString());
        else if (PrefsHelper.contains("discussion_detail" + discussionId))
            populateDetails(PrefsHelper.getString("discussion_detail" + discussionId, ""));
    }

    void fetchDiscussionDetails(String url) {
        loadingBar.setVisibility(View.VISIBLE);
        com.android.volley.Request<String> request = new DiscussionRequest2(this, 1, url,
                new DiscussionDetailResponseListener(this), new DiscussionErrorHandler(this));
        // A 20-second timeout with no retries, so a timed-out post is not sent again.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "json_news_req");
    }

    /**
     * Shows a reply of getDiscussionDetails: {"status":0,"data":{title, n_desc, posted_by,
     * watchlist_status, comments[]}}.
     */
    void populateDetails(String response) {
        try {
            // optJSONObject gives null when data is missing or not an object, and then nothing on
            // screen changes.
            JSONObject data = new JSONObject(response).optJSONObject("data");
            if (data == null)
                return;
            // The content is revealed only once a data object is found.
            contentView.setVisibility(View.VISIBLE);
            titleText.setText(data.optString("title"));
            descText.setText(DiscussionTextUtil.decodeText(data.optString("n_desc")));
            postedByText.setText(data.optString("posted_by"));
            // A missing field counts as false and picks the second icon.
            watchlistStatus = data.optBoolean("watchlist_status");
            watchlistButton.setImageResource(watchlistStatus ? R.drawable.ic_content_remove : R.drawable.ic_content_added);
            // The list and the rows are both cleared first. A reload then replaces the comments
            // instead of adding to them, and row i stays comment i.
            comments.clear();
            commentsLayout.removeAllViews();
            JSONArray array = data.optJSONArray("comments");
            // A missing comments array gives no rows, because the null test sits in the loop
            // condition.
            for (int i = 0; array != null && i < array.length(); i++) {
                DiscussionComment comment = new DiscussionComment(array.optJSONObject(i));
                comments.add(comment);
                TextView row = new TextView(this);
                row.setText(comment.getPostedBy() + ": " + DiscussionTextUtil.decodeText(comment.getComment()));
                // Each row's touch listener gets its index, which matches the comment's place in
                // comments.
                row.setOnTouchListener(new CommentTouchListener(this, i));
                commentsLayout.addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the discussion to the watchlist, or removes it when status says it is there already.
     */
    void toggleWatchlist(String url, String discussionId, boolean status, ImageView icon) {
        loadingBar.setVisibility(View.VISIBLE);
        com.android.volley.Request<String> request = new DiscussionRequest(this, 1, url,
                new WatchlistResponseListener(this, status, icon), new ClassDiscussionErrorListener(this), discussionId);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "json_news_req");
    }

    /**
     * Shows the text with a rating bar. Submitting rates the discussion, or the comment with this
     * text when title is the comment label.
     */
    void showRatingDialog(String title, final String text) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_discussion_rating);
        dialog.setTitle(title);
        // The target is decided by the title alone: it is a comment only when the title equals the
        // comment label.
        final boolean isComment = title.equals(getString(R.string.comment));
        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rbRating);
        ((TextView) dialog.findViewById(R.id.tvRatingText)).setText(text);
        dialog.findViewById(R.id.btnRatingCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        ((Button) dialog.findViewById(R.id.btnRatingSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when no comment text matches, as for a discussion rating. When
                // several comments match, the last one wins.
                String commentId = "";
                for (DiscussionComment comment : comments) {
                    if (comment.getComment().equals(text))
                        commentId = comment.getId();
                }
                dialog.dismiss();
                // The rating is cut to a whole number, so 3.5 stars is sent as 3.
                submitRating(isComment ? "comment" : "discussion", commentId, String.valueOf((int) ratingBar.getRating()));
            }
        });
        dialog.show();
    }

    private void submitRating(String type, String commentId, String rating) {
        // A wait dialog is shown now and handed to both listeners of the post.
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(getString(R.string.msg_please_wait));
        pd.show();
        com.android.volley.Request<String> request = new DiscussionRatingRequest(this, 1, ServiceUris.getAddRatingUri().toString(),
                new DiscussionDetailResponseListener2(this, pd), new DismissDialogListener7(this, pd), type, commentId, rating);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "json_news_req");
    }
}
