/*
 * Dialog button handler for InstituteName that dismisses the dialog, whichever button was pressed.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

class InstituteNameDismissListener implements DialogInterface.OnClickListener {
    final InstituteName name;

    InstituteNameDismissListener(InstituteName name) {
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
