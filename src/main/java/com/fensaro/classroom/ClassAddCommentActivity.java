/*
 * Screen for adding a comment to a class. onCreate takes the class id from the "ID" extra and the
 * user id from UserSession, then hands the submit button and close icon to listener objects that
 * receive this activity. The two posting methods each show a ProgressDialog and queue a Volley
 * POST (method 1) on the shared application queue under the "json_news_req" tag, passing the
 * dialog to their response and error listeners. submitComment sends an AddCommentRequest, while
 * postCommentWithTitle sends a DiscussionDetailRequest with a different pair of listeners.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.common.UserSession;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

public class ClassAddCommentActivity extends BaseActivity {
    public String classId;
    public String userId;
    Context context;

    private final String prefKey = "pref_show_dialog_class";
    String showDialog = "true";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_add_comment);

        context = this;

        Intent intent = getIntent();
        // Without an intent classId becomes empty; with an intent that lacks the "ID" extra,
        // getStringExtra gives null instead.
        if (intent != null) {
            classId = intent.getStringExtra("ID");
        } else {
            classId = "";
        }
        UserSession userSession = new UserSession(context);
        userId = userSession.getUserId();

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new CommentSubmitClickListener(this));

        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new CommentCancelClickListener(this));
    }

    void submitComment(final String url, String comment) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(getString(R.string.msg_please_wait));
        // Cancelling the dialog is handled by CommentDialogCancelListener, which is given this
        // activity.
        pd.setOnCancelListener(new CommentDialogCancelListener(this));
        pd.show();

        com.android.volley.Request<String> strReq = new AddCommentRequest(
                this,
                1, url,
                new ClassJoinResponseListener(this, pd), new AddCommentProgressErrorListener(this, pd), comment);

        // A 20-second timeout with zero retries, so a slow server fails once after 20 s instead of
        // the comment being posted again; the 1.0 backoff multiplier has no effect when nothing is
        // retried.
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));

        MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");
    }

    final void postCommentWithTitle(String url, String comment) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setTitle(getString(R.string.msg_please_wait));
        pd.setCancelable(true);
        // Showing a dialog on a finishing activity can throw a BadTokenException; the request
        // below is still queued either way.
        if (!isFinishing()){
            pd.show();
        }

        com.android.volley.Request<String> strReq = new DiscussionDetailRequest(
                this,
                1, url,
                new AddCommentResponseListener(this, pd), new AddCommentDismissErrorListener(this, pd), comment);

        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));

        MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");
    }
}
