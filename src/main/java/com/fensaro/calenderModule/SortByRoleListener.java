package com.fensaro.calenderModule;

import android.view.View;

/**
 * Sorts the members by their order in the list (count) and closes the sort popup.
 */
class SortByRoleListener implements View.OnClickListener {
    final CustomizeAudience1 audience;

    SortByRoleListener(CustomizeAudience1 audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View view) {
        audience.sortNameWise = false;
        audience.adapter.sortItems(0);
        audience.sortDialog.dismiss();
    }
}
