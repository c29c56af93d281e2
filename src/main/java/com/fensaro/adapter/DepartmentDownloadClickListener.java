/*
 * Forwards an icon tap to the adapter's callback, reading the department at the stored position
 * when tapped and passing its id.
 */
package com.fensaro.adapter;

import android.view.View;

class DepartmentDownloadClickListener implements View.OnClickListener {
    final CustomDepartmentDownloadAdapter adapter;
    final int i;

    DepartmentDownloadClickListener(CustomDepartmentDownloadAdapter adapter, int i) {
        this.adapter = adapter;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRefreshClick(adapter.departments.get(i).getId());
    }
}
