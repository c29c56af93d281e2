/*
 * Screen for attaching a YouTube link to a store. It shows instructions, two inputs and an add
 * button wired to YoutubeLinkClickListener, and callAddYoutubeLinkApi posts the name and link to
 * the upload_youtube_link service through the shared Volley queue. validateInputs reads both
 * inputs into fields that callAddYoutubeLinkApi then sends, so validation has to run before each
 * send for the request to carry the current text. Responses go to YoutubeLinkResponseListener and
 * errors to YoutubeLinkErrorListener. Back and the toolbar home button both ask for confirmation
 * before leaving.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class AddYoutubeVideoLinkActivity extends BaseActivity {


    static final String TAG = "AddYoutubeVideoLinkActivity";

    Context context;
    private Activity activity;
    private Toolbar toolbar;

    private TextView instructionText;
    private EditText videoLinkInput;
    private EditText videoNameInput;
    private Button addButton;

    private String videoName;

    private String videoLink;


    /**
     * Stays null when the launching intent has no store_id extra.
     */
    private String storeId;

    void callAddYoutubeLinkApi() {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        // user_id prefers the stored preference and falls back to the UserSession id; class_id
        // falls back to "0".
        params.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        params.put("class_id", PrefsHelper.get("class_id", "0"));
        params.put("youtube_name", videoName);
        // file_name_list repeats the video name.
        params.put("file_name_list", videoName);
        params.put("youtube_link", videoLink);
        String webServiceAddYoutubeLink = "https://portal.example/api/upload_youtube_link";
        Log.i(TAG, "callWebServiceAddYoutubeLink: URL >> + " + webServiceAddYoutubeLink + " ||| params >> " + params);
        CommonUtils.showProgressDialog(this, getString(R.string.loading));
        com.android.volley.Request<JSONObject> jsObjRequest =
                new DebugJsonRequest(com.android.volley.Request.Method.POST, webServiceAddYoutubeLink, params, new YoutubeLinkResponseListener(this),
                        new YoutubeLinkErrorListener(this));
        // A 40000 ms timeout with 0 retries and a backoff multiplier of 1.0 gives a single
        // attempt, which fails after 40 seconds without a response.
        int socketTimeout = 40000;//40 seconds
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 0, 1.0F);
        jsObjRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceAddYoutubeLink");
    }

    private String buildInstructionText() {
        // Joins the example link and four step strings, with a blank line after the example and
        // each step on its own line.
        return getString(R.string.e_g_link) + " https://youtu.be/aOjzPgkgv7g \n\n " + getString(R.string.step_to_generate_link) + "\n" + getString(R.string.goto_youtube_open_video) + "\n" + getString(R.string.click_share_button) + "\n" + getString(R.string.copy_link_paste_above);
    }

    private void initViews() {
        context = this;
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the home arrow, which onOptionsItemSelected turns into the same confirmation as
        // back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().getStringExtra("store_id") != null) {
            storeId = getIntent().getStringExtra("store_id");
        }
        instructionText = findViewById(R.id.txtYoutubeInstruction);
        instructionText.setText(buildInstructionText());
        videoLinkInput = findViewById(R.id.etYoutubeVideoLink);
        videoNameInput = findViewById(R.id.etYoutubeVideoName);
        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new YoutubeLinkClickListener(this));
    }

    boolean validateInputs() {
        // The text is stored untrimmed, and only a completely empty field fails the check.
        videoName = videoNameInput.getEditableText().toString();
        videoLink = videoLinkInput.getEditableText().toString();
        if (videoName.isEmpty() || videoLink.isEmpty()) {
            // On failure a toast asks for all data and false is returned; the fields still hold
            // the text just read.
            Toast.makeText(context, R.string.please_fill_out_all_data, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Built on the activity field that initViews sets during onCreate. Back does not finish
        // directly: yes goes to YoutubeLinkCancelListener and cancel goes to
        // YoutubeLinkDismissListener.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.quit_title);
        builder.setMessage(R.string.quit_msg);
        builder.setPositiveButton(R.string.yes, new YoutubeLinkCancelListener(this));
        builder.setNegativeButton(R.string.cancel, new YoutubeLinkDismissListener(this));
        builder.create();
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_youtube_video);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home gives the same confirmation as back; any other item falls through to the base
            // class.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
