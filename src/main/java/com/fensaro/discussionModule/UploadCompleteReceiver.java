/*
 * Receiver for upload completion. It marks the discussion fragment for a reload, and a wake lock
 * is held while it does so.
 */
package com.fensaro.discussionModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.webserviceConstant.WakeLockHelper;

class UploadCompleteReceiver extends BroadcastReceiver {
    final DiscussionFragment fragment;

    UploadCompleteReceiver(DiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WakeLockHelper.acquireWakeLock(context);
        try {
            // Only reloadClick is set here; no reload is started from this receiver.
            fragment.reloadClick = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The release is outside the try, so it runs even if the flag update throws.
        WakeLockHelper.releaseWakeLock();
    }
}
