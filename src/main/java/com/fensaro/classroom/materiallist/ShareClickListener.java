/*
 * Builds a share subject and message for the tapped material and passes them to the adapter's
 * shareMaterial.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

import com.school365.csi.R;

/**
 * ClickListener that shares the selected material along with the download app link.
 */
class ShareClickListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;

    ShareClickListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        owner.currentMaterial = owner.items.get(position);
        // Example: for a material named "Notes", the subject is "Notes" followed by the
        // available_on text, a space and the app name.
        String subject =
                owner.currentMaterial.getMaterialName()
                        + owner.fragment.getString(R.string.available_on)
                        + " "
                        + owner.context.getResources().getString(R.string.app_name);
        // The message repeats the subject, then the download_app_now text, then the Play Store
        // listing link built from this app's package name.
        String message =
                subject
                        + owner.fragment.getString(R.string.download_app_now)
                        + " https://play.google.com/store/apps/details?id="
                        + owner.context.getPackageName();
        owner.shareMaterial(subject, message);
    }
}
