/*
 * Handles a tap on a material row: the view tag gives the position, that material becomes the
 * adapter's selectedMaterial, and a toast shows a label followed by its title.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class MaterialSelectListener implements View.OnClickListener {

    final MaterialAdapter adapter;

    MaterialSelectListener(MaterialAdapter materialAdapter) {
        this.adapter = materialAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer position into adapter.materials.
        int position = (int) v.getTag();

        adapter.selectedMaterial = adapter.materials
                .get(position);

        Toast.makeText(adapter.activity,
                adapter.activity.getString(R.string.discuss_) + " " + adapter.selectedMaterial.getTitle(),
                Toast.LENGTH_SHORT).show();

    }
}
