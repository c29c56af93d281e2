/*
 * Edit entry of the row popup. It closes the shared popup, then hands the template it was built
 * with to the action listener's onEditClick.
 */
package com.fensaro.calenderModule.templetModule;

import android.view.View;

import com.fensaro.model.TemplateList;

class TemplateEditClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;
    final TemplateList.EventsBean bean;

    TemplateEditClickListener(TemplateAdapter templateAdapter, TemplateList.EventsBean eventsBean) {
        this.adapter = templateAdapter;
        this.bean = eventsBean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.popupWindow.dismiss();
        adapter.listener.onEditClick(this.bean);
    }
}
