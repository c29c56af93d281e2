/*
 * Dialog button handler that closes the dialog whose button was clicked, whichever button that is.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissClickListener3 implements DialogInterface.OnClickListener {
    final ClassRoomListFragment host;

    DismissClickListener3(ClassRoomListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
