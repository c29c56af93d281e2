/*
 * OK handler of the free-join confirmation. It calls joinClassroom with is_paid 0 and empty
 * payment fields, passing the class id, name and member count captured when the dialog was built,
 * then closes the dialog.
 */
package com.fensaro.fragment;

import android.content.DialogInterface;

class JoinConfirmClickListener implements DialogInterface.OnClickListener {

    final ClassListingFragment2 owner;
    final String classId;
    final String className;
    final int members;

    JoinConfirmClickListener(ClassListingFragment2 owner, String classId, String className, int members) {
        this.owner = owner;
        this.classId = classId;
        this.className = className;
        this.members = members;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        owner.joinClassroom("https://school-portal.example/api/class_room_join", classId, className, 0, "", "", "", "", "", members);
        d.dismiss();
    }
}
