/*
 * Row tap handler. It looks up the template at its stored position in visibleTemplates at click
 * time, not bind time, and passes it to onItemClick.
 */
package com.fensaro.calenderModule.templetModule;

import android.view.View;

class TemplateItemClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;
    final int position;

    TemplateItemClickListener(TemplateAdapter templateAdapter, int position) {
        this.adapter = templateAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(adapter.visibleTemplates.get(position));
    }
}
