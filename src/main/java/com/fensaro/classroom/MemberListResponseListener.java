/*
 * Fills MemberDetailActivity's member list from the response. The progress dialog closes first,
 * and only a body that NetworkUtil.isValid accepts is parsed. The user_id taken from the info
 * array marks one member to leave out. Of the rest, only premium users or admins are added to
 * activity.memberItems, and then the list view gets the activity's adapter. A missing member array
 * shows the no_member toast, and a JSONException is printed, leaving the list as far as it was
 * filled.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.classroom.model.ClassMemberModel;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MemberListResponseListener implements Response.Listener<String> {
    final MemberDetailActivity activity;
    final ProgressDialog dialog;

    MemberListResponseListener(MemberDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        Log.e(MemberDetailActivity.TAG, "onResponse: " + response);
        dialog.dismiss();

        if (NetworkUtil.isValid(response)) {
            try {
                // ucId ends as the user_id of the last "info" entry and stays 0 if "info" is
                // empty. For example, info [{user_id 7}, {user_id 9}] excludes member 9. It also
                // stays 0 if the "info" array is absent.
                int ucId = 0;
                JSONObject jsonObject = new JSONObject(response);

                JSONArray jsonArrayUserInfo = jsonObject.optJSONArray("info");

                JSONObject jsonObjectUserInfo;
                for (int i = 0; jsonArrayUserInfo != null && i < jsonArrayUserInfo.length(); i++) {
                    jsonObjectUserInfo = jsonArrayUserInfo.getJSONObject(i);
                    ucId = jsonObjectUserInfo.getInt("user_id");
                }

                JSONArray jsonArrayMember = jsonObject.optJSONArray("member");
                // Cleared before refilling so that a reload replaces the list instead of appending
                // to it.
                activity.memberItems.clear();

                JSONObject jsonObjectMember;

                if (jsonArrayMember != null) {
                    for (int i = 0; i < jsonArrayMember.length(); i++) {
                        jsonObjectMember = jsonArrayMember.getJSONObject(i);
                        // getInt throws on a missing ID, Premium User or Admin key, which ends the
                        // loop with only the members added so far.
                        int uId = jsonObjectMember.getInt("ID");
                        int premiumUser = jsonObjectMember.getInt("Premium User");
                        int admin = jsonObjectMember.getInt("Admin");
                        // With ucId 9, {ID 5, Premium User 0, Admin 1} is kept. {ID 9, Admin 1}
                        // and {ID 6, Premium User 0, Admin 0} are skipped.
                        if (uId != ucId && (premiumUser == 1 || admin == 1)) {

                            activity.memberItems.add(new ClassMemberModel(jsonArrayMember.optJSONObject(i)));
                            // A new adapter is built for each kept member. Every one wraps the
                            // same memberItems list, so the last one shows all kept members.
                            activity.adapter = activity.new MemberAdapter(activity.context, activity.memberItems);
                        }
                    }
                } else {
                    Toast.makeText(activity.context, R.string.no_member, Toast.LENGTH_SHORT)
                            .show();
                }

                // Runs once after the loop, so the list view receives whichever adapter the
                // activity holds at that point.
                activity.ownerListView.setAdapter(activity.adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
