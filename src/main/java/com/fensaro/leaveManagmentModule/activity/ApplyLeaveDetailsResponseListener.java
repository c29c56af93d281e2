/*
 * Handles the classroom reply for the leave form. On status 0, Gson parses the whole JSON into the
 * activity's classRooms model. The names of created classes whose type is not 3 are then added to
 * classRoomNames, the spinner adapter is refreshed, and the form replaces the progress bar. Any
 * other status hides both the progress bar and the form and shows the server message in a toast.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.GetClassRoomsModel;

import org.json.JSONObject;

import com.android.volley.Response.Listener;

class ApplyLeaveDetailsResponseListener implements Listener<JSONObject> {
    final ApplyLeaveActivity activity;

    ApplyLeaveDetailsResponseListener(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(ApplyLeaveActivity.TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        // The status is read with optInt, so a reply with no status field counts as 0 and takes
        // the success path.
        if (response.optInt("status") == 0) {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            activity.classRooms = jsonParser.fromJson(response.toString(), GetClassRoomsModel.class);
            for (int i = 0; i < activity.classRooms.getCreated_class().size(); i++) {
                Log.d(ApplyLeaveActivity.TAG, "onResponse: ============ type == " + activity.classRooms.getCreated_class().get(i).getType());
                Log.d(ApplyLeaveActivity.TAG, "onResponse: ============ name == " + activity.classRooms.getCreated_class().get(i).getClass_name());
                if (activity.classRooms.getCreated_class().get(i).getType() != 3) {
                    // The list is only appended to and is never cleared here, so names from an
                    // earlier reply would stay alongside new ones.
                    activity.classRoomNames.add(activity.classRooms.getCreated_class().get(i).getClass_name());
                }
            }
            activity.classRoomAdapter.notifyDataSetChanged();
            activity.progressbar.setVisibility(View.GONE);
            activity.viewContainer.setVisibility(View.VISIBLE);
        } else {
            activity.progressbar.setVisibility(View.GONE);
            activity.viewContainer.setVisibility(View.GONE);
            Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
