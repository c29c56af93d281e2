package com.fensaro.calenderModule;

import android.view.View;

/**
 * Ticks or clears every member's second parent in CustomizeAudience1.
 */
class AllSecondParentsCheckListener implements View.OnClickListener {
    final CustomizeAudience1 audience;

    AllSecondParentsCheckListener(CustomizeAudience1 audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View view) {
        audience.adapter.selectAllParent2(audience.parent2CheckBox.isChecked());
    }
}
