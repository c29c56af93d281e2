/*
 * Handles a row's action button. It sets the adapter's selectedMaterial from the row tagged on the
 * tapped view, works out whether that item is free, and opens the edit/delete popup anchored to
 * the same view.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class MaterialPopupListener implements View.OnClickListener {
    final MaterialAdapter adapter;

    final int position;

    MaterialPopupListener(MaterialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the Integer position set during binding, or the cast fails.
        int pos = (Integer) v.getTag();
        adapter.selectedMaterial = adapter.materials.get(pos);
        // materials not marked premium ("1") count as free
        boolean free = !adapter.selectedMaterial.getIsPremium().equals("1");

        adapter.showPopupMenu(position, free, v, adapter.selectedMaterial.getMaterialId(), adapter.selectedMaterial.getMaterialName());
    }
}
