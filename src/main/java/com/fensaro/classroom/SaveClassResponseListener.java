/*
 * Handles the save response of the classroom edit screen and always hides the progress bar first.
 * For status 0 it stores the returned keywords, the chosen class type and the name and description
 * fields in preferences. It then shows the server message and closes the activity. Any other
 * status only shows the message.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class SaveClassResponseListener implements Response.Listener<String> {
    final EditClassRoomActivity activity;
    /**
     * Class type chosen by the caller, stored as text, so 2 becomes "2".
     */
    final int classType;

    SaveClassResponseListener(EditClassRoomActivity editClassRoomActivity, int classType) {
        this.activity = editClassRoomActivity;
        this.classType = classType;
    }

    @Override
    public void onResponse(String response) {
        this.activity.progressBar.setVisibility(View.GONE);
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status");
                String message = jsonObject.optString("msg");
                if (status == 0) {
                    // The keywords are saved as the JSON array's text. The name and description
                    // come from the edit fields, not from the response.
                    PrefsHelper.put("class_keywords111", jsonObject.optJSONArray("keywords").toString());
                    PrefsHelper.put("class_type", this.classType + "");
                    PrefsHelper.put("class_room_name", this.activity.nameEdit.getText().toString());
                    PrefsHelper.put("class_desc", this.activity.descriptionEdit.getText().toString());
                    PrefsHelper.commit();
                    // The server message is shown for both success and
                    // failure.
                    Toast.makeText(this.activity, message + "", Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                } else {
                    Toast.makeText(this.activity, message + "", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
