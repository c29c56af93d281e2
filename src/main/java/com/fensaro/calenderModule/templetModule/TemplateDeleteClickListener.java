/*
 * Delete entry of the row popup. It closes the popup, then shows a confirmation AlertDialog whose
 * title, message and button labels come from string resources. The positive button gets
 * DeleteConfirmClickListener and the negative one DeleteCancelClickListener. Both receive this
 * listener, so the confirm path can reach the adapter and the template to delete.
 */
package com.fensaro.calenderModule.templetModule;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.model.TemplateList;
import com.school365.csi.R;

class TemplateDeleteClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;
    final TemplateList.EventsBean bean;

    TemplateDeleteClickListener(TemplateAdapter templateAdapter, TemplateList.EventsBean eventsBean) {
        this.adapter = templateAdapter;
        this.bean = eventsBean;
    }

    @Override
    public void onClick(View view) {
        // popupWindow is already set here, because this listener is only created in showPopupMenu,
        // which always creates the popup on its first call.
        this.adapter.popupWindow.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setTitle(this.adapter.context.getString(R.string.deleteTemplateTitle));
        builder.setMessage(this.adapter.context.getString(R.string.deleteTemplateMessage));
        builder.setPositiveButton(this.adapter.context.getString(R.string.historyAttendanceDelete), new DeleteConfirmClickListener(this));
        builder.setNegativeButton(this.adapter.context.getString(R.string.historyAttendanceCancel), new DeleteCancelClickListener(this));
        builder.show();
    }
}
