/*
 * When activity.audioSourceType equals 0, a click first reloads the institute roles and then
 * toggles the institute section through its toggle button.
 */
package com.fensaro.announcement;

import android.view.View;

class InstituteToggleClick implements View.OnClickListener {
    final AddAnnouncementActivity activity;

    InstituteToggleClick(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View view) {
        if (activity.audioSourceType == 0) {
            activity.loadInstituteRoles();
        }
        activity.toggleInstituteSection(activity.btToggleTextInstitute);
    }
}
