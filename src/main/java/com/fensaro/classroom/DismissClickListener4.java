package com.fensaro.classroom;

import android.content.DialogInterface;

class DismissClickListener4 implements DialogInterface.OnClickListener {
    final ClassListFragment host;

    DismissClickListener4(ClassListFragment classListFragment) {
        this.host = classListFragment;
    }

    /**
     * Closes the dialog and does nothing else.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
