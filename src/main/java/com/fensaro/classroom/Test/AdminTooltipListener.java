/*
 * Handles state changes of a tap-target prompt. On dismissal it finishes the fragment's stored
 * tooltip and clears that field, then saves Show_admin_tooltip as false and commits at once.
 */
package com.fensaro.classroom.Test;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.storage.prefs.PrefsHelper;
class AdminTooltipListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final TestFragment fragment;

    AdminTooltipListener(TestFragment testFragment) {
        this.fragment = testFragment;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        // Only the dismissed state acts here; every other state is ignored.
        if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
            MaterialTapTargetPrompt tooltip = this.fragment.tooltip;
            // With no stored tooltip, only the preference below is written.
            if (tooltip != null) {
                tooltip.finish();
                this.fragment.tooltip = null;
            }
            PrefsHelper.putBoolean("Show_admin_tooltip", false);
            PrefsHelper.commit();
        }
    }
}
