/*
 * Dialog button handler that deletes a remark through the list activity's deleteRemark.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
   final RemarksListFacultyAdminActivity activity;
   final int position;
   final int subPosition;

   /**
    * position and subPosition are fixed when the dialog is built and are not read again at click
    * time.
    */
   DeleteConfirmListener(RemarksListFacultyAdminActivity activity, int position, int subPosition) {
      this.activity = activity;
      this.position = position;
      this.subPosition = subPosition;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.deleteRemark(this.position, this.subPosition);
   }
}
