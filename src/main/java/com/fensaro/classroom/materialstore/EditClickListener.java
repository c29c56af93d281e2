/*
 * Opens the add-material dialog when clicked, except in edit mode, where it instead shows a toast
 * saying the file cannot be edited.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class EditClickListener implements View.OnClickListener {

    final MaterialAddFragment fragment;

    EditClickListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isEdit) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.v_you_can_not_edit_file), Toast.LENGTH_SHORT).show();
        } else {
            fragment.showAddMaterialDialog();
        }
    }
}
