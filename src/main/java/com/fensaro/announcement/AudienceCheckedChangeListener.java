/*
 * Toggles the audience-count card on the add-announcement screen. Checking needs at least one
 * selected institute, department and role; if any is empty the role-empty dialog shows instead,
 * otherwise the card appears and user counts are requested. Unchecking hides the card.
 */
package com.fensaro.announcement;

import android.view.View;
import android.widget.CompoundButton;

class AudienceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AddAnnouncementActivity activity;

    AudienceCheckedChangeListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Clearing publishRequest makes the count reply only refresh the card instead of going on
        // to publish.
        this.activity.publishRequest = 0;
        if (isChecked) {
            if (this.activity.selectedInstitutes.size() == 0) {
                this.activity.showRoleEmptyDialog();
            } else if (this.activity.selectedDepartments.size() == 0) {
                this.activity.showRoleEmptyDialog();
            } else if (this.activity.selectedRoles.size() == 0) {
                this.activity.showRoleEmptyDialog();
            } else {
                this.activity.cardRoleCount.setVisibility(View.VISIBLE);
                this.activity.checkUserCount();
            }
        } else {
            this.activity.cardRoleCount.setVisibility(View.GONE);
        }
    }
}
