/*
 * More-icon handler for a row. When clicked, it takes the template at its position in
 * visibleTemplates and opens or closes the adapter's popup anchored to that row's more icon.
 */
package com.fensaro.calenderModule.templetModule;

import android.view.View;

class TemplateMoreClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;
    final int position;
    final TemplateAdapter.TemplateViewHolder holder;

    TemplateMoreClickListener(TemplateAdapter templateAdapter, int position, TemplateAdapter.TemplateViewHolder templateViewHolder) {
        this.adapter = templateAdapter;
        this.position = position;
        this.holder = templateViewHolder;
    }

    @Override
    public void onClick(View view) {
        adapter.showPopupMenu(adapter.visibleTemplates.get(position), holder.moreButton);
    }
}
