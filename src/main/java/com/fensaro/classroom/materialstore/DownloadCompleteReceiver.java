/*
 * Reacts to a broadcast by reading the last saved download from the private "DownloadIDS"
 * preferences and, when a file path was stored and the network check passes, calling the
 * fragment's submitComment with the saved material id.
 */
package com.fensaro.classroom.materialstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fensaro.common.utils.ValidationUtil;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {

        final DiscussListFragment fragment;

        DownloadCompleteReceiver(final DiscussListFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            SharedPreferences sharedPreferences  = fragment.activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
            String mat_id = sharedPreferences.getString("savedId", "");
            String filePath = sharedPreferences.getString("filePath", "");
            // Both keys default to an empty string, so when nothing was stored the length test
            // fails and no call is made.
            if(filePath != null && filePath.length() > 0) {
                if (ValidationUtil.isNetworkAvailable(fragment.activity, true)) {
                    fragment.submitComment(mat_id);
                }
                File mediaFile = new File(filePath);
            }
        }
    }
