package com.fensaro.classroom.Test;

import o.a.a.a.n_2;
import app.storage.prefs.PrefsHelper;
/**
 * Closes the fragment's tooltip and stores the admin tooltip flag as false.
 */
class AdminTooltipListener implements n_2.c_2 {
    final TestFragment fragment;

    AdminTooltipListener(TestFragment testFragment) {
        this.fragment = testFragment;
    }

    @Override
    public void a(n_2 prompt, int state) {
        // Only state 6 acts here; every other state is ignored.
        if (state == 6) {
            n_2 tooltip = this.fragment.tooltip;
            if (tooltip != null) {
                tooltip.e();
                this.fragment.tooltip = null;
            }
            PrefsHelper.putBoolean("Show_admin_tooltip", false);
            PrefsHelper.commit();
        }
    }
}
