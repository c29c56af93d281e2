/*
 * Reacts to state changes of a tap-target prompt on the holiday calendar screen by tearing down
 * the screen's tooltip prompt and dropping its builder, so both fields are null when a new prompt
 * is built.
 */
package com.fensaro.holidayCalendarModule.activities;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ActionListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    final HolidayCalenderActivity activity;

    ActionListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        // Only prompt states 4 and 6 trigger the cleanup; every other state leaves tooltip and
        // tooltipBuilder untouched.
        if (state == 4 || state == 6) {
            if (this.activity.tooltip != null) {
                this.activity.tooltip.dismiss();
                this.activity.tooltip.finish();
                this.activity.tooltip = null;
            }

            if (this.activity.tooltipBuilder != null) {
                this.activity.tooltipBuilder = null;
            }
        }

    }
}
