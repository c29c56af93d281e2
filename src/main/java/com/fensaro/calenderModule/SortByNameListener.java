package com.fensaro.calenderModule;

import android.view.View;

/**
 * Sorts the members by name and closes the sort popup.
 */
class SortByNameListener implements View.OnClickListener {
    final CustomizeAudience1 audience;

    SortByNameListener(CustomizeAudience1 audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View view) {
        audience.sortNameWise = true;
        audience.adapter.sortItems(1);
        audience.sortDialog.dismiss();
    }
}
