/*
 * Dialog button handler that only closes the dialog it was pressed in, leaving the remarks list
 * unchanged and starting no request.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
   final RemarksListFacultyAdminActivity activity;

   DialogDismissListener(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
