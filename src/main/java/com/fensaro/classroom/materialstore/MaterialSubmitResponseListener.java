/*
 * Handles the server reply after MaterialAddFragment submits a material. It dismisses the progress
 * dialog, shows the reply's "msg" text, adjusts the counts on a MaterialListFragment contentModel,
 * and then finishes the host activity.
 */
package com.fensaro.classroom.materialstore;

import android.widget.Toast;

import com.fensaro.classroom.materiallist.MaterialListFragment;

import org.json.JSONException;
import org.json.JSONObject;

class MaterialSubmitResponseListener implements com.android.volley.Response.Listener<String> {
    final MaterialAddFragment fragment;

    MaterialSubmitResponseListener(MaterialAddFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        if (this.fragment.dialogHelper.isShowing()) {
            this.fragment.dialogHelper.dismiss();
        }

        try {
            JSONObject json = new JSONObject(response);
            String message = json.optString("msg");
            Toast.makeText(this.fragment.activity, message, Toast.LENGTH_SHORT).show();
            if (this.fragment.contentModel instanceof MaterialListFragment && this.fragment.contentModel != null) {
                // On an edit, the counts change only when the premium flag flipped: going from
                // free to premium calls updateFreePremiumCount(false), and going from premium to
                // free calls it with true. A new material instead passes true and the negation of
                // isPremium to updateMaterialCount, so a free one passes (true, true).
                if (this.fragment.isEdit) {
                    if (this.fragment.wasPremium != this.fragment.isPremium) {
                        if (this.fragment.isPremium) {
                            this.fragment.contentModel.updateFreePremiumCount(false);
                        } else {
                            this.fragment.contentModel.updateFreePremiumCount(true);
                        }
                    }
                } else if (this.fragment.isPremium) {
                    this.fragment.contentModel.updateMaterialCount(true, false);
                } else {
                    this.fragment.contentModel.updateMaterialCount(true, true);
                }
            }

            // finish() sits inside the try, so a reply that is not valid JSON leaves the screen
            // open with only a stack trace logged.
            this.fragment.getActivity().finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
