/*
 * Dialog button handler that saves the edits in EditClassRoomActivity, then opens
 * ClassroomActivity and cancels the dialog. It passes the name and description texts as they are
 * at click time, with true as the last argument.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;
import android.content.Intent;

class SaveClassClickListener2 implements DialogInterface.OnClickListener {
    final EditClassRoomActivity activity;

    SaveClassClickListener2(EditClassRoomActivity editClassRoomActivity) {
        this.activity = editClassRoomActivity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.updateClassRoom(this.activity.sessionToken, this.activity.nameEdit.getText().toString(), this.activity.keywordsCsv, this.activity.descriptionEdit.getText().toString(), this.activity.privacyType, Boolean.valueOf(true));
        this.activity.startActivity(new Intent(this.activity, ClassroomActivity.class));
        dialogInterface.cancel();
    }
}
