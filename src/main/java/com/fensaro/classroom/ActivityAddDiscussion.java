/*
 * Screen where a user enters a title and description for a class discussion and posts it. onCreate
 * reads the class id from the launching intent and the user id from the session. submitData
 * receives the clicked View, checks that both fields are non-empty, and passes them to
 * postDiscussion. postDiscussion shows a cancelable progress dialog and queues a Volley request
 * whose response and error listeners are given that dialog.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

public class ActivityAddDiscussion extends BaseActivity {
    EditText descriptionInput;
    public String classId;
    Context context;
    EditText titleInput;
    private String userToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_discussion);
        this.context = this;
        // The user id is read once here and reused for every submit on this screen.
        this.userToken = new UserSession(this.context).getUserId();
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new FinishDiscussionClickListener(this));
        this.titleInput = (EditText) findViewById(R.id.etTitle);
        this.descriptionInput = (EditText) findViewById(R.id.etDesc);
        Intent i = getIntent();
        if (i != null) {
            // classId stays null when there is no intent or no class_id extra; it is passed on
            // unchanged.
            this.classId = i.getStringExtra("class_id");
        }
    }

    public void submitData(View v) {
        String title = this.titleInput.getText().toString();
        String description = this.descriptionInput.getText().toString();
        // If either field is empty the method returns without any message.
        if (NetworkUtil.isNotEmpty(title) && NetworkUtil.isNotEmpty(description)) {
            postDiscussion(ServiceUris.getAddDiscussionUri().toString(), this.classId, this.userToken, title, description);
        }
    }

    private void postDiscussion(String url, String classId, String userToken, String title, String description) {
        ProgressDialog pDialog = new ProgressDialog(this.context);
        pDialog.setMessage(getString(R.string.please_wait));
        pDialog.setCancelable(true);
        pDialog.show();
        // Method 1 is POST among Volley's Request.Method constants. The progress dialog is handed
        // to both listeners so whichever callback runs can reach it.
        com.android.volley.Request<String> addDiscussionRequest = new AddDiscussionRequest(this, 1, url, new AddDiscussionResponseListener(this, pDialog), new AddDiscussionErrorListener(this, pDialog), classId, userToken, title, description);
        // A 20-second timeout with zero retries and a backoff multiplier of 1.0, so a post that
        // times out is not sent again.
        addDiscussionRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(addDiscussionRequest, "json_news_req");
    }
}
