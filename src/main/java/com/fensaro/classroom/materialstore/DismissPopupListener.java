/*
 * Closes the adapter's shared popup when tapped, and does nothing if no popup exists yet or it is
 * already hidden; set on the popup's main area.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final MaterialAdapter adapter;

    DismissPopupListener(MaterialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
            adapter.popupWindow.dismiss();
        }
    }
}
