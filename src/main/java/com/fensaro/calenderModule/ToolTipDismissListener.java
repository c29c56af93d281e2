/*
 * Cleans up the activity's tap-target prompt when the prompt reports state 4 or 6. It dismisses
 * and finishes the current prompt and nulls it, then nulls the builder, logging each step. The
 * null checks keep repeated callbacks harmless, and later code in the activity can test the nulls
 * to see that no prompt is active.
 */
package com.fensaro.calenderModule;

import android.util.Log;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ToolTipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final AttendanceActivity activity;

    ToolTipDismissListener(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt toolTipPrompt, int i) {
        if (i == 4 || i == 6) {
            if (activity.toolTipPrompt != null) {
                activity.toolTipPrompt.dismiss();
                activity.toolTipPrompt.finish();
                activity.toolTipPrompt = null;
                Log.i(activity.TAG, "onPause: toolTip sets NULL");
            }
            if (activity.toolTipPromptBuilder != null) {
                activity.toolTipPromptBuilder = null;
                Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
