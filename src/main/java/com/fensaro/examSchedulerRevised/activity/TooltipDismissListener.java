/*
 * Ends an ExamResultAdminActivity tooltip once its prompt finishes or is dismissed, then chains to
 * the sort tooltip anchored on the student data fragment's sort text view. It reads and writes the
 * activity's tooltip and tooltipBuilder fields directly and clears each one only when it is
 * non-null.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class TooltipDismissListener implements uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener {
    final ExamResultAdminActivity activity;

    TooltipDismissListener(ExamResultAdminActivity examResultAdminActivity) {
        this.activity = examResultAdminActivity;
    }

    @Override
    public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt toolTipPrompt, int dismissedType) {
        // Only finished and dismissed are handled. Any other type leaves both tooltip fields as
        // they are.
        if (dismissedType == MaterialTapTargetPrompt.STATE_FINISHED || dismissedType == MaterialTapTargetPrompt.STATE_DISMISSED) {
            if (this.activity.tooltip != null) {
                this.activity.tooltip.dismiss();
                this.activity.tooltip.finish();
                // Cleared before showSortTooltip runs, so anything that call stores in the field
                // is not overwritten here.
                this.activity.tooltip = null;
                this.activity.showSortTooltip(this.activity.studentDataFragment.getSortTextView().getId());
                Log.i(ExamResultAdminActivity.TAG, "onPause: toolTip sets NULL");
            }
            // The builder is dropped even when no tooltip was present.
            if (this.activity.tooltipBuilder != null) {
                this.activity.tooltipBuilder = null;
                Log.i(ExamResultAdminActivity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
