/*
 * Screen that takes a video name and a YouTube link and posts them to the server as an entry in a
 * material store. init reads the store ID from the launching intent. The button validates both
 * fields, then callWebServiceAddYoutubeLink builds the form parameters and queues a Volley POST,
 * whose reply goes to YouTubeLinkResponseListener or YouTubeLinkErrorListener. Back and toolbar Up
 * both ask for confirmation before closing.
 */
package com.fensaro.materialStoreModule.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

public class AddYouTubeLinkInMaterialStoreActivity extends BaseActivity {
    Toolbar toolbar;
    TextView txtYouTubeVideoName;
    AppCompatEditText edtYouTubeVideoName;
    CardView cardViewYouTubeVideoName;
    TextView txtYoutubeVideoLink;
    AppCompatEditText edtYoutubeVideoLink;
    CardView cardViewYoutubeVideoLink;
    Button btnAddYouTubeLink;
    TextView txtYoutubeInstruction;

    /**
     * Filled by isValidInput on each button press and read by the request builder, so validation
     * must run first.
     */
    private String videoName;
    private String videoLink;
    /**
     * Stays 0 unless the intent carries a nonzero store_id.
     */
    private int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_you_tube_link_in_material_store);
        ButterKnife.bind(this);
        init();
    }

    final void callWebServiceAddYoutubeLink() {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", String.valueOf(storeId));
        // The user ID comes from preferences and falls back to the session's user ID when none is
        // stored; class_id falls back to "0".
        map.put("user_id", PrefsHelper.getString("user_id", new UserSession(AddYouTubeLinkInMaterialStoreActivity.this).getUserId()));
        map.put("class_id", PrefsHelper.getString("class_id", "0"));
        map.put("youtube_name", videoName);
        // The video name is sent both as youtube_name and as file_name_list.
        map.put("file_name_list", videoName);
        map.put("youtube_link", videoLink);
        String URL = "https://edu-portal.example/api/upload_youtube_link";
        Log.i("AddYouTubeLinkInMaterial","callWebServiceAddYoutubeLink: URL >> + " + URL + " ||| params >> " + map);
        // A loading dialog is shown before the request is queued, and this method does not dismiss
        // it.
        CommonUtils.showProgressDialog(this, getString(R.string.loading));
        Request<JSONObject> apiRequest = new DebugJsonRequest(Request.Method.POST, URL, map, new YouTubeLinkResponseListener(this), new YouTubeLinkErrorListener(this));
        // A 40000 ms timeout with 0 retries, so a slow or failed request is reported once to the
        // error listener and never resent.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        // The tag lets the queue cancel this request by name.
        MyApplication.getInstance().addToRequestQueue(apiRequest, "callWebServiceAddYoutubeLink");
    }


    /**
     * Joins an example line, a blank line, a heading and three steps, each on its own line.
     */
    private String getYoutubeInstruction() {
        return getString(R.string.e_g_link) + " " + "https://youtu.be/aOjzPgkgv7g" + " \n\n " + getString(R.string.step_to_generate_link) + "\n" + getString(R.string.goto_youtube_open_video) + "\n" + getString(R.string.click_share_button) + "\n" + getString(R.string.copy_link_paste_above);
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtYoutubeInstruction.setText(getYoutubeInstruction());
        // A missing or zero store_id leaves storeId at its default of 0.
        if (getIntent().getIntExtra("store_id", 0) != 0) {
            storeId = getIntent().getIntExtra("store_id", 0);
        }
        btnAddYouTubeLink.setOnClickListener(view -> {
            if (isValidInput()) {
                callWebServiceAddYoutubeLink();
            }
        });
    }

    final boolean isValidInput() {
        // The raw text is checked without trimming. Both fields must be non-empty; otherwise a
        // toast is shown and false is returned.
        videoName = edtYouTubeVideoName.getEditableText().toString();
        videoLink = edtYoutubeVideoLink.getEditableText().toString();
        if (!videoName.isEmpty() && !videoLink.isEmpty()) {
            return true;

        } else {
            Toast.makeText(context, R.string.please_fill_out_all_data, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder quitDialog = new AlertDialog.Builder(activity);
        quitDialog.setTitle(R.string.quit_title);
        quitDialog.setMessage(R.string.quit_msg);
        // Yes closes the dialog and then the screen; Cancel only closes the dialog.
        quitDialog.setPositiveButton(R.string.yes, (dialog, which) -> {

            dialog.dismiss();

            finish();
        });

        quitDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();

        });

        quitDialog.create();
        quitDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // Up goes through onBackPressed so it shows the same quit confirmation.
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
