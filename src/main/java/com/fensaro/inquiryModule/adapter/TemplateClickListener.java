/*
 * On a tap, passes the template at the bound position in InquiryTemplateListAdapter.templates to
 * that adapter listener's onTemplateClick.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;

class TemplateClickListener implements View.OnClickListener {
    final InquiryTemplateListAdapter adapter;
    final int position;

    TemplateClickListener(InquiryTemplateListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The template is read from the list when the tap happens, not when the listener is
        // created.
        adapter.listener.onTemplateClick(adapter.templates.get(position));
    }
}
