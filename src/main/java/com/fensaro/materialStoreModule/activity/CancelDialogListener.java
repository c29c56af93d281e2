/*
 * Dialog button handler that abandons the add-store screen and returns a cancelled result to
 * whichever activity launched it.
 */
package com.fensaro.materialStoreModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
        final AddMaterialStoreActivity activity;

        CancelDialogListener(AddMaterialStoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The result is set before finish so the caller receives RESULT_CANCELED.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            dialog.cancel();
            dialog.dismiss();
        }

    }
