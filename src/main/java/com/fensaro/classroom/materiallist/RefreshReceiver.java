/*
 * Calls the fragment's reloadMaterials on every broadcast received; the intent's action and extras
 * are ignored.
 */
package com.fensaro.classroom.materiallist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final MaterialListFragment owner;

    RefreshReceiver(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.reloadMaterials();
    }
}
