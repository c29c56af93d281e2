package com.fensaro.calenderModule;

import android.view.View;

/**
 * Ticks or clears every member's first parent in CustomizeAudience1.
 */
class AllParentsCheckListener implements View.OnClickListener {
    final CustomizeAudience1 audience;

    AllParentsCheckListener(CustomizeAudience1 audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View view) {
        audience.adapter.selectAllParent(audience.parentCheckBox.isChecked());
    }
}
