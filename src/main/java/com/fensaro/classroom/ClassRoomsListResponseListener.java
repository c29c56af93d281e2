/*
 * Handles the class list response for ClassSearchController. Whatever the body holds, it first
 * marks the view ready and stops the progress bar and refresh spinner. A body that
 * NetworkUtil.isValid accepts is parsed into owner.responseObject. Status 0 then passes the raw
 * response to DatabaseUtils.clearUserData, caches it under myClass and hands it to
 * owner.parseClasses.
 */
package com.fensaro.classroom;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.NetworkUtil;
import app.storage.prefs.PrefsHelper;
import org.json.JSONException;
import org.json.JSONObject;

final class ClassRoomsListResponseListener implements Response.Listener<String> {
    final ClassSearchController owner;

    ClassRoomsListResponseListener(ClassSearchController owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        owner.viewReady = true;
        Log.e(ClassSearchController.TAG, "ClassRoomsList Response: " + response);

        owner.progressBar.setVisibility(View.GONE);

        if (owner.refreshLayout.isRefreshing()) {
            owner.refreshLayout.setRefreshing(false);
        }

        if (NetworkUtil.isValid(response)) {
            try {
                owner.responseObject = new JSONObject(response);
                // optInt returns 0 for a missing status, so {} counts as a success. {"status":1}
                // takes no action and shows no toast.
                int status = owner.responseObject.optInt("status");
                if (status == 0) {
                    new DatabaseUtils().clearUserData(response);

                    PrefsHelper.put("myClass", response);
                    PrefsHelper.save();
                    owner.parseClasses(response);
                }
            } catch (JSONException e1) {
                // A body that isValid accepts but that is not a JSON object ends here and gets the
                // same No Data Found toast as a rejected body.
                e1.printStackTrace();
                Toast.makeText(owner.context, "No Data Found",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(ClassSearchController.TAG, "onResponse: NULL");
            Toast.makeText(owner.context, "No Data Found",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
