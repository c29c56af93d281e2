/*
 * Starts FragmentHelperActivity for the adapter's currentMaterial as it stands, after closing the
 * adapter's progressDialog. No tag is read here, so a row must already have been selected.
 */
package com.fensaro.classroom.materiallist;

import android.content.Intent;
import android.view.View;

import com.fensaro.classroom.materialstore.FragmentHelperActivity;

/**
 * ClickListener that dismisses the adapter's dialog and opens FragmentHelperActivity for the
 * current material.
 */
class OpenMaterialStoreClickListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;

    OpenMaterialStoreClickListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.progressDialog.dismiss();

        Intent intent = new Intent(owner.context, FragmentHelperActivity.class);
        // These are the same extras DiscussClickListener sends: from=1 plus the store and material
        // objects.
        intent.putExtra("from", 1);
        intent.putExtra("objMaterialStore", owner.materialStore);
        intent.putExtra("objMaterial", owner.currentMaterial);

        owner.context.startActivity(intent);
    }
}
