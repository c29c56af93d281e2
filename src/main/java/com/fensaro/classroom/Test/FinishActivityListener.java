/*
 * Dialog button handler that closes the whole activity hosting the fragment, not just the dialog.
 * The fragment must still be attached when the button is tapped.
 */
package com.fensaro.classroom.Test;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final TestFragment fragment;

    FinishActivityListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().finish();
    }
}
