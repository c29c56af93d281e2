/*
 * Volley reply handler for a class's details screen. It closes the progress dialog, then, when the
 * status is 0 and "info" has an entry, copies that entry's fields into the activity and its views
 * and loads the cover with Picasso. Separately it rebuilds memberEntries from the "member" array.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the class card from the class details ("info"): name, cover, material, member and point
 * counts, and the owner (who must hand the class over before leaving it); "member" holds the
 * members.
 */
class MemberDetailLoadListener implements Response.Listener<String> {
    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    MemberDetailLoadListener(MemberDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so an empty or malformed reply still closes the dialog.
        progressDialog.dismiss();
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                JSONArray info = json.optJSONArray("info");
                // Only the first "info" entry is read; a non-zero status, or a missing or empty
                // array, leaves the card as it was.
                if (json.optInt("status") == 0 && info != null && info.length() > 0) {
                    JSONObject classInfo = info.getJSONObject(0);
                    activity.className = classInfo.optString("class_name");
                    activity.ownerId = classInfo.optString("user_id");
                    activity.ownerName = classInfo.optString("Create_By");
                    activity.classImageUrl = classInfo.optString("class_image");
                    activity.classNameView.setText(activity.className);
                    // Counts are shown as the server's text, with "0" when a key is missing.
                    activity.freeMaterialCountView.setText(classInfo.optString("free_materials", "0"));
                    activity.paidMaterialCountView.setText(classInfo.optString("paid_materials", "0"));
                    activity.membersCountView.setText(classInfo.optString("members", "0"));
                    activity.pointsCountView.setText(classInfo.optString("points", "0"));
                    // With an empty image URL Picasso is not called and the cover view is left
                    // unchanged; otherwise cover_bg shows while loading and on failure.
                    if (!activity.classImageUrl.isEmpty()) {
                        RequestCreator creator = Picasso.with(activity).load(activity.classImageUrl);
                        creator.placeholder(R.drawable.cover_bg);
                        creator.error(R.drawable.cover_bg);
                        creator.into(activity.coverImageView);
                    }
                }
                // The member list is rebuilt whatever the status: cleared first so a reload does
                // not duplicate entries, then one model per entry; a parse error part way leaves
                // the entries added so far.
                JSONArray members = json.optJSONArray("member");
                activity.memberEntries.clear();
                if (members != null) {
                    for (int i = 0; i < members.length(); i++) {
                        activity.memberEntries.add(new com.fensaro.classroom.model.ClassMemberModel(members.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
