/*
 * Closes the dialog it is attached to; the join confirmation uses it for its CANCEL button.
 */
package com.fensaro.fragment;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final ClassListingFragment2 owner;

    DismissClickListener(ClassListingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
