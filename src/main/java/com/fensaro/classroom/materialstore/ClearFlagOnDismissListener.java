/*
 * Clears the adapter's ratingDialogOpen flag whenever the attached dialog is dismissed, whether by
 * a button, a back press or an outside tap.
 */
package com.fensaro.classroom.materialstore;

import android.content.DialogInterface;

class ClearFlagOnDismissListener implements DialogInterface.OnDismissListener {

    final MaterialAdapter fragment;

    ClearFlagOnDismissListener(MaterialAdapter materialAdapter) {
        fragment = materialAdapter;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fragment.ratingDialogOpen = false;
    }
}
