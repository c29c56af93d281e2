/*
 * Dialog button handler that does nothing but dismiss the dialog whose button was pressed,
 * whichever button it is.
 */
package com.fensaro.classroom.Test;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final TestStartClickListener owner;

    DismissClickListener(TestStartClickListener testStartClickListener) {
        owner = testStartClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
