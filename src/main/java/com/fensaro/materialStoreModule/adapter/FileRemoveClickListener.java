/*
 * Click handler that asks the files adapter to open the file at its captured position, the same
 * action FileSelectClickListener performs.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

class FileRemoveClickListener implements View.OnClickListener {
    final MaterialFilesListAdapter adapter;
    final int position;

    FileRemoveClickListener(MaterialFilesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openFile(this.position);
    }
}
