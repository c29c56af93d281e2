/*
 * Handles a member list page reply. It closes the progress dialog, clears the loading flag, stores
 * the raw reply locally and hands the parsed JSON to the activity. It then shows either the member
 * list or a no-rights message.
 */
package com.fensaro.discussionModule;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.NetworkUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class MemberListSuccessHandler implements com.android.volley.Response.Listener<String> {
    final MemberListActivity activity;
    final ProgressDialog dialog;
    final boolean refresh;

    MemberListSuccessHandler(MemberListActivity activity, ProgressDialog progressDialog, boolean refresh) {
        this.activity = activity;
        this.dialog = progressDialog;
        this.refresh = refresh;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        Log.e(activity.tag, "onResponse: " + response);
        this.dialog.dismiss();
        activity.isLoading = false;
        // Invalid replies still close the dialog and clear isLoading, but leave the list and views
        // unchanged.
        if (NetworkUtil.isValidResponse(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // A class record is added from the reply only when no subjects are stored for this
                // class id, which is read from the intent extra.
                List list = new DatabaseUtils().getSubjectsByClassId(activity.getIntent().getStringExtra("class_id"));
                if (list == null || list.size() <= 0) {
                    new DatabaseUtils().addClassRecord(response);
                }
                // The raw reply is saved under member_list plus the activity's classId and userId,
                // so class 12 and user 7 give the key member_list127. commit then writes it out.
                PrefsHelper.put(new StringBuilder().append("member_list").append(activity.classId).append(activity.userId).toString(), response);
                PrefsHelper.commit();
                // The refresh flag received at construction is passed on unchanged.
                activity.parseMembers(json, this.refresh);
                // is_view_name 1 shows the list. A missing or any other value hides it and shows
                // the no-rights text.
                if (json.optInt("is_view_name") == 1) {
                    activity.memberRecycler.setVisibility(View.VISIBLE);
                    activity.noRightsText.setVisibility(View.GONE);
                } else {
                    activity.memberRecycler.setVisibility(View.GONE);
                    activity.noRightsText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
