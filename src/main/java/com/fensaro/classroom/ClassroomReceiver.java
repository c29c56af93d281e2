/*
 * Broadcast receiver holding a ClassroomActivity reference; its onReceive body is empty and takes
 * no action on an incoming intent.
 */
package com.fensaro.classroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ClassroomReceiver extends BroadcastReceiver {
    final ClassroomActivity activity;

    ClassroomReceiver(ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
