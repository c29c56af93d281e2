/*
 * Reacts to a download broadcast using values stored in the DownloadIDS preferences rather than
 * the intent: a non-empty saved filePath, with a network check passing, leads to
 * fragment.deleteMaterial with the saved id and position; an empty path shows a download error
 * message.
 */
package com.fensaro.classroom.materialstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.school365.csi.R;

class DownloadReceiver extends BroadcastReceiver {

    final MaterialStoreFragment fragment;

    DownloadReceiver(MaterialStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences pref = this.fragment.activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
        String savedId = pref.getString("savedId", "");
        // Missing keys fall back to an empty id, position 0 and an empty path, so no stored path
        // means the error branch.
        int position = pref.getInt("position", 0);
        String localFilePath = pref.getString("filePath", "");

        if (localFilePath != null && localFilePath.length() > 0) {
            if (com.fensaro.common.utils.ValidationUtil.checkNetwork(this.fragment.activity, true)) {
                this.fragment.deleteMaterial(savedId, position);
            }
        } else {
            com.fensaro.common.utils.ValidationUtil.showMessage(this.fragment.activity, this.fragment.activity.getResources().getString(R.string.msg_error_in_downloading));
        }
    }
}
