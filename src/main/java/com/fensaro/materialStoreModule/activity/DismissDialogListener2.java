/*
 * Dialog button handler that only closes the dialog and leaves the add-store screen open, unlike
 * CancelDialogListener, which finishes it.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
        final AddMaterialStoreActivity activity;
        DismissDialogListener2(AddMaterialStoreActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            dialog.dismiss();
        }

    }
