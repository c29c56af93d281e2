/*
 * Forwards option-menu clicks from the files list adapter to its activity, and acts only on the
 * delete option.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.materialStoreModule.adapter.MaterialFilesListAdapter;
import com.school365.csi.R;

class MaterialFilesDeleteListener implements MaterialFilesListAdapter.OnOptionClickListener {
    final MaterialFilesListActivity activity;

    MaterialFilesDeleteListener(MaterialFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(View view, PopupMenuItem item, int position, int type) {
        // Titles are compared case-insensitively with the localized delete string, and any other
        // item is ignored. Position and type pass unchanged to showDiscardDialog.
        if (item.getTitle().equalsIgnoreCase(activity.getString(R.string.delete))) {
            activity.showDiscardDialog(position, type);
        }
    }
}
