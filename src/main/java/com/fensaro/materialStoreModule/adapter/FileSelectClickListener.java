/*
 * Click handler that passes its captured row position to the files adapter's openFile, identical
 * in effect to FileRemoveClickListener.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

class FileSelectClickListener implements View.OnClickListener {
    final MaterialFilesListAdapter adapter;
    final int position;

    FileSelectClickListener(MaterialFilesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openFile(this.position);
    }
}
