/*
 * Chains the tooltips. When the current prompt reaches state 4 or 6, it dismisses, finishes and
 * clears the activity's tooltip, then shows the next one. The next one is the filter action
 * tooltip when can_create from the last loaded store list is 0, and otherwise the add button
 * tooltip.
 */
package com.fensaro.materialStoreModule.activity;

import android.util.Log;

import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ToolTipStateChangeListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final MaterialStoreListActivity activity;

    ToolTipStateChangeListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt overlay, int state) {
        if (state == 4 || state == 6) {
            if (activity.tooltip != null) {
                activity.tooltip.dismiss();
                activity.tooltip.finish();
                activity.tooltip = null;
                // storeListModel must already be loaded here, because its can_create is read
                // without a null check.
                if (activity.storeListModel.getCan_create() == 0) {
                    activity.showFilterTooltip(R.id.action_filter);
                } else {
                    activity.showCreateTooltip(R.id.fabAddMaterialStore);
                }
                Log.i("MaterialStoreListActivity", "onPause: toolTip sets NULL");
            }
            // active is cleared separately, so it is reset even when no tooltip was set.
            if (activity.active != null) {
                activity.active = null;
                Log.i("MaterialStoreListActivity", "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
