/*
 * When a prompt ends, releases the held tooltip and makes the main list and the filter and search
 * action items usable again. The active field is cleared on its own check, so it is reset even
 * when no tooltip is held.
 */
package com.fensaro.materialStoreModule.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ToolTipEnableListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final MaterialStoreListActivity activity;

    ToolTipEnableListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt toolTipPrompt, int state) {
        // states 4 and 6 end the prompt
        if (state == 4 || state == 6) {
            if (activity.tooltip != null) {

                activity.tooltip.dismiss();
                activity.tooltip.finish();
                // Setting the field to null after dismiss and finish lets later checks see that no
                // tooltip is showing.
                activity.tooltip = null;

                AppUtils.setViewEnabled(activity.rlMainMaterialStoreList, true);
                // Both lookups go through the action bar's root view, so the filter and search
                // items must sit in that hierarchy, or findViewById returns null.
                MaterialStoreListActivity.findActionBarView(activity.activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                MaterialStoreListActivity.findActionBarView(activity.activity).getRootView().findViewById(R.id.action_search).setClickable(true);
                Log.i("MaterialStoreListActivity", "onPause: toolTip sets NULL");
            }

            if (activity.active != null) {
                activity.active = null;
                Log.i("MaterialStoreListActivity", "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
