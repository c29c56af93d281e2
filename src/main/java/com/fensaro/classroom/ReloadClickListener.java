/*
 * Dialog button handler that re-issues the classroom detail request with the URL from
 * ServiceUris.getUriS(), then dismisses the dialog.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

import com.fensaro.webserviceConstant.ServiceUris;

class ReloadClickListener implements DialogInterface.OnClickListener {
    final ClassRoomDetaiilActivity activity;

    ReloadClickListener(ClassRoomDetaiilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = ServiceUris.getUriS().toString();
        activity.requestData(url);
        dialog.dismiss();
    }
}
