/*
 * Dialog button handler that asks ClassRoomListFragment to join the class whose id, name and type
 * were captured when the listener was built, then closes the dialog.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class JoinClassClickListener implements DialogInterface.OnClickListener {
    final String classId;
    final String className;
    final int classType;
    final ClassRoomListFragment host;

    JoinClassClickListener(ClassRoomListFragment classListFragment, String classId, String className, int classType) {
        this.host = classListFragment;
        this.classId = classId;
        this.className = className;
        this.classType = classType;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // The other arguments are a fixed 0 and five empty strings.
        this.host.joinClassRequest("https://portal.example/api/class_room_join", this.classId, this.className, 0, "", "", "", "", "", this.classType);
        dialogInterface.dismiss();
    }
}
