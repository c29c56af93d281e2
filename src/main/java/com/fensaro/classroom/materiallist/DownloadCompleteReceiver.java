/*
 * On each broadcast, reads the last download's saved id, list position and file path from the
 * private "DownloadIDS" preferences. It then either reports a download count for that material or
 * shows the download error message.
 */
package com.fensaro.classroom.materiallist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.ValidationUtil;
import com.school365.csi.R;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final MaterialListFragment owner;

    DownloadCompleteReceiver(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = owner.activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
        String savedid = prefs.getString("savedId", "");
        // position falls back to 0 when it was never saved.
        int pos = prefs.getInt("position", 0);
        String filepath = prefs.getString("filePath", "");

        // A missing or empty filePath goes to the error branch. With a path but no connection,
        // nothing happens and no message is shown.
        if (filepath != null && filepath.length() > 0) {
            if (NetworkUtil.isConnected(owner.context)) {
                owner.updateDownloadCount(savedid, pos);
            }
        } else {
            ValidationUtil.showMessage(owner.activity, owner.activity.getResources()
                    .getString(R.string.msg_error_in_downloading));
        }
    }
}
