/*
 * Validates and submits the add-material form. It first joins the token view's objects into a
 * comma-separated keyword string and reads the trimmed title and description into the fragment. It
 * then checks title, then file, then network before calling uploadMaterial; each failed check
 * except the network one shows a toast.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;
import com.fensaro.common.NetworkUtil;

class SaveMaterialClickListener implements View.OnClickListener {

    final MaterialAddFragment fragment;

    SaveMaterialClickListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onClick(View view) {
        // Example: tokens maths and algebra become "maths,algebra"; with no tokens, keyword stays
        // empty.
        fragment.keyword = "";
        for (Object token : fragment.contactsView.getObjects()) {
            if (fragment.keyword.equalsIgnoreCase("")) {
                fragment.keyword += token.toString();
            } else {
                fragment.keyword += "," + token.toString();
            }
        }
        fragment.materialTitle = fragment.titleInput.getText().toString().trim();
        fragment.materialDescription = fragment.descriptionInput.getText().toString().trim();

        // A title made only of spaces counts as empty because of the trim above.
        if (fragment.materialTitle == null || fragment.materialTitle.length() == 0) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.v_please_enter_title), Toast.LENGTH_SHORT).show();
        } else if (!fragment.isEdit && (fragment.filePath == null || fragment.filePath.length() == 0)) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.v_please_upload_material), Toast.LENGTH_SHORT).show();
        } else if (NetworkUtil.isNetworkAvailable(fragment.context)) {
            fragment.uploadMaterial();
        }
    }
}
