/*
 * Dialog button handler that only closes the dialog it was pressed in; it calls nothing on the
 * stored fragment.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissClickListener4 implements DialogInterface.OnClickListener {
    final ClassRoomListFragment host;

    DismissClickListener4(ClassRoomListFragment classListFragment) {
        this.host = classListFragment;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
