/*
 * Clears the activity's tooltip references when the tap-target prompt ends, so showTooltip can
 * create a fresh prompt.
 */
package com.fensaro.HomeWorkModule.activities;

import android.util.Log;

class ToolTipStateListener implements uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener {
    final HomeWorkStudentListActivity activity;

    ToolTipStateListener(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt toolTipPrompt, int state) {

        // Only finished and dismissed clear anything. Every other state leaves the tooltip and builder in
        // place.
        if ((state == uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.STATE_FINISHED) || (state == uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.STATE_DISMISSED)) {
            if (activity.toolTip != null) {
                // Both dismiss and finish are called on the stored prompt before it is dropped;
                // the builder is cleared separately, even when toolTip was already null.
                activity.toolTip.dismiss();
                activity.toolTip.finish();
                activity.toolTip = null;
                Log.i(HomeWorkStudentListActivity.TAG, "onPause: toolTip sets NULL");
            }
            if (activity.toolTipBuilder != null) {
                activity.toolTipBuilder = null;
                Log.i(HomeWorkStudentListActivity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
