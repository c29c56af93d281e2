package com.fensaro.calenderModule;

import android.view.View;

/**
 * Ticks or clears every member in CustomizeAudience1.
 */
class AllChildrenCheckListener implements View.OnClickListener {
    final CustomizeAudience1 audience;

    AllChildrenCheckListener(CustomizeAudience1 audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View view) {
        audience.adapter.selectAllChild(audience.childCheckBox.isChecked());
    }
}
