package com.fensaro.classroom.materialstore;

import android.content.DialogInterface;
import android.view.View;

/**
 * Click listener that removes the given view from the tag container and decrements the tag count.
 */

class RemoveViewClickListener implements DialogInterface.OnClickListener{
    final MaterialAddFragment fragment;
    final View view;

   RemoveViewClickListener(MaterialAddFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removal and the decrement must stay paired, or tagCount drifts from the tag views left
        // in tagContainer.
        fragment.tagContainer.removeView(view); // remove only clicked view
        fragment.tagCount--;
    }
}
