/*
 * On a long press of a text view, asks the fragment to confirm removal of that text, building the
 * message from two string resources placed around the view's text and passing the view along.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class MaterialLongClickListener implements View.OnLongClickListener {

    final MaterialAddFragment fragment;

    MaterialLongClickListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // The view must be a TextView whose text is a plain String, or this cast fails.
        String currentSelection = (String) ((TextView) view).getText();

        String message = fragment.getString(R.string.postMaterialDeleteMessage)
                + " " + currentSelection + " "
                + fragment.getString(R.string.postMaterialDeleteTag);
        fragment.showConfirmDialog(message, view);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
