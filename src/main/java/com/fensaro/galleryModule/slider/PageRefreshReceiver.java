/*
 * Reacts to any broadcast by posting a page refresh onto the pager activity's UI thread; the
 * intent's contents are ignored.
 */
package com.fensaro.galleryModule.slider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PageRefreshReceiver extends BroadcastReceiver {
    final ImageViewPager1 pager;

    PageRefreshReceiver(ImageViewPager1 pager) {
        this.pager = pager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        pager.runOnUiThread(new PageRefreshTask(this));
    }
}
