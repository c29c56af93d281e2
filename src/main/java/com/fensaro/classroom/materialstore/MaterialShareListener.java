/*
 * Handles a share tap on a material row: it selects the material at the tagged position and builds
 * a subject from its title and the app name. The body appends a store link built from the package
 * name, and both go to adapter.shareMaterial.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

import com.school365.csi.R;

class MaterialShareListener implements View.OnClickListener {

    final MaterialAdapter adapter;

    MaterialShareListener(
            MaterialAdapter materialAdapter) {

        this.adapter = materialAdapter;
    }

    @Override
    public void onClick(View v) {

        int position = (int) v.getTag();

        adapter.selectedMaterial = adapter.materials.get(
                position);


        String shareSub = adapter.selectedMaterial.getTitle() +
                " " + adapter.activity
                .getString(R.string.available_on)
                + " " + adapter.activity.getResources().
                getString(R.string.app_name);
        // No space separates the subject from the download text, so the two strings run together
        // unless the resource supplies one.
        String shareBody =
                shareSub +
                        adapter.activity.getString(R.string.download_app_now) + " " +
                        "https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName();

        adapter.shareMaterial(shareSub, shareBody);

    }
}
