/*
 * On a click, passes the current checked state of the child check box to the adapter's
 * selectAllChild. Nothing happens until the adapter has been set.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AudienceCheckAllListener implements View.OnClickListener {
    final CustomizeAudience1 customizeAudience1;

    AudienceCheckAllListener(CustomizeAudience1 customizeAudience1) {
        this.customizeAudience1 = customizeAudience1;
    }

    @Override
    public void onClick(View v) {
        if (this.customizeAudience1.adapter != null) {
            this.customizeAudience1.adapter.selectAllChild(this.customizeAudience1.childCheckBox.isChecked());
        }
    }
}
