/*
 * Shows a full-screen occasion greeting: institute name, user name, title, and a description typed
 * out by a TypeWriterTextView, over an image with looping sound. The greeting comes from a JSON
 * string in the message extra or, without it, from a POST request keyed by the id extra and
 * handled by the response and error listeners. Sound starts in onResume, pauses in onPause and is
 * released in onDestroy. Once content is set up, startWorker runs a DelayedPostRunnable on a new
 * thread.
 */
package com.fensaro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.widget.TypeWriterTextView;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class WishingOccasionActivity extends BaseActivity {
    static final String TAG = WishingOccasionActivity.class.getSimpleName();
    private String occasionId = "";
    TextView wishTitleView;
    private  Activity activity3;
    private TextView instituteNameView;
    private TextView userNameView;
    private TypeWriterTextView typeWriterView;
    private String instituteName;
    private String userName;
    private String wishTitle;
    private String wishDescription;
    private MediaPlayer mediaPlayer;
    private ImageView imageView;

    /**
     * The Handler is created on the calling thread, so anything the runnable posts to it runs on
     * that thread's looper, not on the worker thread. Each call starts one new thread.
     */
    final void startWorker() {
        Handler handler = new Handler();
        Thread thread = new Thread(new DelayedPostRunnable(this, handler));
        thread.start();
    }





    private void fetchBirthdayDetail() {
        // The dialog is shown before the request is queued and is handed to both the response and
        // the error listener.
        final ProgressDialog progressDialog = AppUtils.createProgressDialog(activity3, "Loading...");
        progressDialog.show();
        UserSession userSession = new UserSession(WishingOccasionActivity.this);

        Map<String, String> params = new HashMap<String, String>();
        // institute_user_id is read with the session's user id passed as the default value;
        // institute_id is read with an empty default.
        params.put("user_id", PrefsHelper.get("institute_user_id", userSession.getUserId()));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("birthday_id", "" + occasionId);
        AppUtils.logParams(TAG, "https://school-portal.example/api/birthday_detail", params);
        Request<JSONObject> jsonObjReq = new DebugJsonRequest(Request.Method.POST,
                "https://school-portal.example/api/birthday_detail", params,
                new WishingOccasionResponseListener(this, progressDialog),
                new WishingOccasionErrorListener(this, progressDialog));

        // Volley grows the timeout by timeout times multiplier on each retry. With multiplier 1
        // and two retries, the three attempts allow 300000, 600000 and 1200000 ms.
        int socketTimeout = 300000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1f);
        jsonObjReq.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceGetNotificationData");
    }


    private void initViews() {
        activity3 = this;
        instituteNameView = findViewById(R.id.txtInstituteName);
        wishTitleView = findViewById(R.id.txtWishTitle);
        userNameView = findViewById(R.id.txtUserName);
        typeWriterView = findViewById(R.id.typeWriterTextView);
        typeWriterView.setText("");
        typeWriterView.setCharacterDelay(100);
        imageView = findViewById(R.id.imageView);

        Glide.with(this).load(Integer.valueOf(R.drawable.funk)).into(imageView);


        // The player is created and set to loop here, but it only starts in onResume, which runs
        // after onCreate.
        mediaPlayer = MediaPlayer.create(WishingOccasionActivity.this, R.raw.mp);
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(100, 100);

        // With a message extra, the greeting is shown at once from its JSON. If that JSON does not
        // parse, initViews returns before startWorker.
        if (getIntent().hasExtra("message")) {
            try {
                populateWish(new JSONObject(getIntent().getStringExtra("message")));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }


        } else {
            // Without a message extra, the id extra selects which occasion the request fetches.
            occasionId = getIntent().getStringExtra("id");
            fetchBirthdayDetail();
        }
        startWorker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wising_occasion);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * All four values are read before any view is updated, so a missing key leaves every view
     * unchanged and only prints the JSONException.
     */
    void populateWish(JSONObject object) {
        try {
            wishTitle = object.getString("wish_title");
            wishDescription = object.getString("wish_description");
            instituteName = object.getString("institute_name");
            userName = object.getString("user_name");

            instituteNameView.setText(instituteName);
            userNameView.setText(userName);
            wishTitleView.setText(wishTitle);

            typeWriterView.animateText(wishDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
