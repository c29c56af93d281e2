/*
 * Finds the tapped row through the view's tag and records it as the adapter's currentMaterial. It
 * then shows a short toast with the material's name and starts FragmentHelperActivity carrying
 * from=1 plus the store and material objects.
 */
package com.fensaro.classroom.materiallist;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fensaro.classroom.materialstore.FragmentHelperActivity;

/** ClickListener that opens FragmentHelperActivity for the selected material. */
class DiscussClickListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;

    DiscussClickListener(MaterialListFragment.MaterialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the row's Integer position; any other tag fails this cast.
        int position = (int) v.getTag();
        // currentMaterial is shared adapter state that other listeners read, so this also changes
        // their selection.
        owner.currentMaterial = owner.items.get(position);
        Toast.makeText(owner.context, "Discuss - " + owner.currentMaterial.getMaterialName(), Toast.LENGTH_SHORT)
                .show();
        Intent intent = new Intent(owner.context, FragmentHelperActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("objMaterialStore", owner.materialStore);
        intent.putExtra("objMaterial", owner.currentMaterial);
        owner.context.startActivity(intent);
    }
}
