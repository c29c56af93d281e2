/*
 * Unlocks one subject card's description field by enabling edtHWDescription and giving it focus,
 * so it can be typed into; SubjectDescriptionSaveListener later reads that same field.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;

class EditDescriptionClickListener implements View.OnClickListener {


    final HomeWorkSubjectAdapter adapter;
    final HomeWorkSubjectAdapter.SubjectCardHolder holder;

    EditDescriptionClickListener(HomeWorkSubjectAdapter adapter, HomeWorkSubjectAdapter.SubjectCardHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.edtHWDescription.setEnabled(true);
        holder.edtHWDescription.requestFocus();
    }
}
