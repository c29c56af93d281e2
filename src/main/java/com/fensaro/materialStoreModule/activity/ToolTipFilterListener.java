package com.fensaro.materialStoreModule.activity;

import android.util.Log;

import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * When a prompt ends, this releases the held tooltip and then shows the filter tooltip. Ending
 * with no tooltip held only clears active.
 */
class ToolTipFilterListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final MaterialStoreListActivity activity;

    ToolTipFilterListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt toolTipPrompt, int state) {
        // states 4 and 6 end the prompt
        if (state == 4 || state == 6) {
            // The field is nulled before showFilterTooltip runs, so that call starts from an empty
            // tooltip slot.
            if (activity.tooltip != null) {
                activity.tooltip.dismiss();
                activity.tooltip.finish();
                activity.tooltip = null;
                activity.showFilterTooltip(R.id.action_filter);
                Log.i("MaterialStoreListActivity", "onPause: toolTip sets NULL");
            }

            if (activity.active != null) {
                activity.active = null;
                Log.i("MaterialStoreListActivity", "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
