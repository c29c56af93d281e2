/*
 * Shows a class member's profile. The name from the intent extras appears at once; then the
 * institute id and the member's id are POSTed to the profile service, and name, role, class and
 * picture are filled from the reply's data.user object. A progress dialog covers the request and
 * is dismissed in the success listener. Failures go to ProfileErrorListener3. Offline, only a
 * toast appears, and the name from the extras stays.
 */
package com.fensaro.activityViews;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A member's profile as a class shows it (a class's creator or member: extras create_user_id, create_user_name):
 * name, role, class and picture, from the institute's user profile.
 */
public class ProfileActivity extends BaseActivity {
    Activity activity4;
    private TextView nameView, roleView, classView;
    private ImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_profile);
        activity4 = this;
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameView = findViewById(R.id.txtProfileName);
        roleView = findViewById(R.id.txtProfileRole);
        classView = findViewById(R.id.txtProfileClass);
        pictureView = findViewById(R.id.imgProfilePicture);
        // The name is set before any request, so it shows even offline or when the request fails.
        nameView.setText(getIntent().getStringExtra("create_user_name"));
        if (CommonUtils.checkNetworkConnectivity(this)) {
            loadProfile(getIntent().getStringExtra("create_user_id"));
        } else {
            CommonUtils.showNoInternetToast(this);
        }
    }

    private void loadProfile(String userId) {
        // The success path dismisses this dialog first thing; the error path is left to
        // ProfileErrorListener3.
        CommonUtils.showProgressDialog(this, getString(R.string.please_wait));
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("user_id", userId);
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/user_profile", params, response -> {
            CommonUtils.dismissProgressDialog();
            // A reply without "data" gives a null user here rather than an exception.
            JSONObject user = response.optJSONObject("data") == null ? null : response.optJSONObject("data").optJSONObject("user");
            // Only status 0 with a user object counts as success. For example,
            // {"status":1,"msg":"…"} shows that msg and leaves the fields as they were.
            if (response.optInt("status") != 0 || user == null) {
                CommonUtils.showMessage(this, response.optString("msg"));
                return;
            }
            nameView.setText(user.optString("name"));
            roleView.setText(user.optString("role_name"));
            classView.setText(user.optString("classroom"));
            // An empty picture address leaves the layout's own image; otherwise pic_dummy shows
            // while the picture loads.
            if (!user.optString("profile_pic").isEmpty()) {
                Picasso.with(this).load(user.optString("profile_pic")).placeholder(R.drawable.pic_dummy).into(pictureView);
            }
        }, new ProfileErrorListener3(this));
        // The request times out after 20000 ms with zero retries, so the POST is sent once; with
        // no retries the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "memberProfile");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
