/*
 * Same behaviour as FileInfoClickListener on another view: with an option listener set, it opens
 * the options menu for the file at this position using its mat id; otherwise the tap does nothing.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;

class FileOptionClickListener implements View.OnClickListener {
    final MaterialFilesListAdapter adapter;
    final int position;

    FileOptionClickListener(MaterialFilesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.optionClickListener == null) {
            return;
        }

        this.adapter.showFileOptionsMenu(view, this.adapter.fileList.get(this.position).getMat_id(), this.position);
    }
}
