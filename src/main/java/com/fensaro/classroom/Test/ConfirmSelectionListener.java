/*
 * Handles the confirm button of a dialog raised from TestStartClickListener: it builds the URL
 * from ServiceUris.getUriS, passes it to the owning fragment's loadNews, then dismisses the
 * dialog.
 */
package com.fensaro.classroom.Test;

import android.content.DialogInterface;

import com.fensaro.webserviceConstant.ServiceUris;

class ConfirmSelectionListener implements DialogInterface.OnClickListener {
    final TestStartClickListener owner;

    ConfirmSelectionListener(TestStartClickListener testStartClickListener) {
        owner = testStartClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        String url = ServiceUris.getUriS().toString();
        owner.fragment.loadNews(url);
        dialog.dismiss();
    }
}
