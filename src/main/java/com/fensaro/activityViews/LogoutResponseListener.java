/*
 * Handles the settings screen's logout reply: the progress dialog is always dismissed, and a
 * status of "0" signs the user out of chat, the stored session and the local data before finishing
 * the settings screen.
 */
package com.fensaro.activityViews;

import org.json.JSONObject;

import app.chat.socket.ChatSocket;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.WindowStyleHelper;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.utils.CommonUtils;

// Response listener for the logout request
class LogoutResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final SettingActivity activity;
    /**
     * Session store cleared on success; it is passed in separately from the activity.
     */
    final ClassroomHelper userSession;
    LogoutResponseListener(SettingActivity act, ClassroomHelper us) {
        activity = act;
        userSession = us;
    }

        @Override
        public void onResponse(JSONObject response) {
            // Dismiss progress dialog
            CommonUtils.dismissProgressDialog();

            // optString turns a numeric 0 into "0", so either form counts as success; any other
            // status keeps the session and leaves the screen open with no message.
            if (response.optString("status").equalsIgnoreCase("0")) {
                // Notify chat socket of logout
                ChatSocket.getInstance(activity.activity5).sendLogout(AppUtils.UserSession.getUserId());
                // The chat socket is told of the logout before the session and database are
                // cleared, and the socket connection is closed only after the window style helper
                // is reset and disabled.
                userSession.clearSession();
                new DatabaseUtils().refreshDatabase();
                new WindowStyleHelper().reset(activity.activity5);
                new WindowStyleHelper().setEnabled(activity.activity5,false);
                ChatSocket.getInstance(activity.activity5).disconnect();
               activity.finish();
            }
        }
    }
