/*
 * Makes the filter and search action items unclickable by finding the action bar view, going to
 * its root and looking up each item by id. Any exception is printed and swallowed, so a failure on
 * the filter item also skips the search item.
 */
package com.fensaro.materialStoreModule.activity;

import com.school365.csi.R;

class DisableMenuClicksRunnable implements Runnable {
    final MaterialStoreListActivity activity;

    DisableMenuClicksRunnable(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            MaterialStoreListActivity.findActionBarView(activity.activity)
                    .getRootView().findViewById(R.id.action_filter).setClickable(false);
            MaterialStoreListActivity.findActionBarView(activity.activity)
                    .getRootView().findViewById(R.id.action_search).setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
