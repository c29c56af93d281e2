/*
 * Sends the saved FCM token for the current user to the server in one Volley POST, with device
 * type android. The success and error listeners get this service and the same GlobalPreferences
 * object the token was read from.
 */
package com.fensaro.services;

import android.app.IntentService;
import android.content.Intent;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.GlobalPreferences;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import java.util.HashMap;
import java.util.Map;

public class UpdateFCMTokenService extends IntentService {
    static final String TAG = UpdateFCMTokenService.class.getSimpleName();

    public UpdateFCMTokenService() {
        super(UpdateFCMTokenService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        sendFcmToken();
    }

    private void sendFcmToken() {
        GlobalPreferences globalPreferences = new GlobalPreferences();
        String userId = PrefsHelper.get("user_id", "");
        String fcmToken = globalPreferences.getFcmToken();
        // An empty user id stops the call, while an empty token is still sent.
        if (userId.isEmpty()) {
            return;
        }
        String url = "https://school-portal.example/api/add_fcm_token";
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("fcm_token", fcmToken);
        params.put("device_type", "android");
        AppUtils.logApiRequest(TAG, url, params);
        DebugJsonRequest request = new DebugJsonRequest(com.android.volley.Request.Method.POST, url, params,
                new UpdateTokenSuccessListener(this, globalPreferences),
                new UpdateTokenErrorListener(this, globalPreferences));
        // The timeout starts at 300000 ms and doubles on each of up to 2 retries, because the
        // backoff multiplier is 1: 300000, 600000, then 1200000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceUpdateFCMToken");
    }
}
