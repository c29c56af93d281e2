/*
 * On click, reloads the institute roles through loadInstituteRoles only when
 * activity.audioSourceType is 0, then opens or closes the institute section.
 */
package com.fensaro.announcement;

import android.view.View;

class InstituteExpandClick implements View.OnClickListener {
    final AddAnnouncementActivity activity;

    InstituteExpandClick(AddAnnouncementActivity instance) {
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
