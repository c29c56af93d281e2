/*
 * Callback for loading the comments on a material. getParams sends the material id and shows a
 * please-wait dialog; onSuccess or onError later dismiss that dialog and stop the swipe-refresh
 * spinner. On success, the fragment's comments list is rebuilt from the "info" array and pushed to
 * the adapter, and the empty-state views are toggled to match. Both result methods read
 * dialogHelper, which getParams assigns, so they rely on getParams having run first.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.Toast;

import com.fensaro.classroom.model.Comment;
import com.fensaro.classroom.materiallist.MaterialCommentAdapter;
import com.fensaro.common.utils.CustomProgressDialog;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class MaterialLoadListener implements ApiCallback {
    final DiscussListFragment fragment;

    MaterialLoadListener(DiscussListFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(JSONObject response) {
        if (this.fragment.dialogHelper.isShowing()) {
            this.fragment.dialogHelper.dismiss();
        }

        // A fresh list replaces the old one, so a successful load never appends to the results of
        // an earlier load.
        this.fragment.comments = new ArrayList();
        JSONArray info = response.optJSONArray("info");
        if (info != null && info.length() > 0) {
            this.fragment.tvNoComment.setVisibility(View.GONE);

            for(int i = 0; i < info.length(); ++i) {
                JSONObject item = info.optJSONObject(i);
                // pendingComment is reassigned for each element, so after the loop it holds the
                // last parsed comment; optString yields an empty string for missing keys.
                this.fragment.pendingComment = new Comment();
                this.fragment.pendingComment.setUserId(item.optString("user_id"));
                this.fragment.pendingComment.setProfilePic(item.optString("profile_pic"));
                this.fragment.pendingComment.setPostedOn(item.optString("PostedOn"));
                this.fragment.pendingComment.setPostedBy(item.optString("posted_by"));
                this.fragment.pendingComment.setMessage(item.optString("message"));
                this.fragment.pendingComment.setUserCity(item.optString("user_city"));
                this.fragment.comments.add(this.fragment.pendingComment);
            }

            // The adapter is created once, on the first load with results, and later loads hand it
            // the new list through updateItems.
            if (this.fragment.commentAdapter == null) {
                this.fragment.commentAdapter = new MaterialCommentAdapter(this.fragment.activity, this.fragment.comments);
                this.fragment.commentList.setAdapter(this.fragment.commentAdapter);
            } else {
                this.fragment.commentAdapter.updateItems(this.fragment.comments);
            }
        } else {
            // With a missing or empty array, the adapter is left untouched; the check below then
            // hides the list view.
            this.fragment.tvNoComment.setVisibility(View.VISIBLE);
        }

        if (this.fragment.comments.isEmpty()) {
            this.fragment.tvNoDiscussion.setVisibility(View.VISIBLE);
            this.fragment.commentList.setVisibility(View.GONE);
        } else {
            this.fragment.tvNoDiscussion.setVisibility(View.GONE);
            this.fragment.commentList.setVisibility(View.VISIBLE);
        }

        this.fragment.swipeRefresh.setRefreshing(false);
    }

    public void onError(String message) {
        if (this.fragment.dialogHelper.isShowing()) {
            this.fragment.dialogHelper.dismiss();
        }

        Toast.makeText(this.fragment.activity, message, Toast.LENGTH_SHORT).show();
        // On failure, the comments from the last successful load stay in place, and the no-comment
        // label follows them.
        if (this.fragment.comments.size() > 0) {
            this.fragment.tvNoComment.setVisibility(View.GONE);
        } else {
            this.fragment.tvNoComment.setVisibility(View.VISIBLE);
        }

        this.fragment.swipeRefresh.setRefreshing(false);
    }

    public Map<String, String> getParams() {
        HashMap params = new HashMap();

        params.put("mat_id", this.fragment.materialDetail.getMaterialId());
        this.fragment.dialogHelper = new CustomProgressDialog(this.fragment.activity, this.fragment.getResources().getString(R.string.please_wait));
        this.fragment.dialogHelper.show();
        return params;
    }
}
