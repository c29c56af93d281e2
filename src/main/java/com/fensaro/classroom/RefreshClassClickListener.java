/*
 * Dialog button handler that closes the dialog, then reloads class details from a fixed
 * class-details endpoint through the memberActivity held by the stored SaveResponseListener.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class RefreshClassClickListener implements DialogInterface.OnClickListener {
    final SaveResponseListener fragment;

    RefreshClassClickListener(SaveResponseListener saveResponseListener) {
        this.fragment = saveResponseListener;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.fragment.memberActivity.loadClassDetails("https://portal.example/api/get_class_details");
    }
}
