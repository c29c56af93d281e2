/*
 * Handles a tap on a status option. It stores the option's status as selectedRole, redraws the
 * option list and reloads the class and job-title data. It then shows or hides the class and job
 * containers to match.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.model.GenericAPIResponse;

class StatusClickListener implements View.OnClickListener {
    final StatusBinder outer;
    final GenericAPIResponse status;

    StatusClickListener(StatusBinder statusBinder, GenericAPIResponse genericAPIResponse) {
        this.outer = statusBinder;
        this.status = genericAPIResponse;
    }

    @Override
    public void onClick(View v) {
        // selectedRole is assigned first so that roleAdapter.notifyDataSetChanged() and loadClassJobList both see the
        // new value.
        outer.activity.selectedRole = status.getStatus();
        outer.activity.roleAdapter.notifyDataSetChanged();
        // The containers change visibility only after this reload starts. Any status other than 0,
        // 1 or 2 leaves both containers as they were.
        outer.activity.loadClassJobList();
        // 1 shows only classes, 2 only job titles, 0 both
        if (outer.activity.selectedRole == 1) {
            outer.activity.llClasContainer.setVisibility(View.VISIBLE);
            outer.activity.llJobContainer.setVisibility(View.GONE);
        } else if (outer.activity.selectedRole == 2) {
            outer.activity.llClasContainer.setVisibility(View.GONE);
            outer.activity.llJobContainer.setVisibility(View.VISIBLE);
        } else if (outer.activity.selectedRole == 0) {
            outer.activity.llClasContainer.setVisibility(View.VISIBLE);
            outer.activity.llJobContainer.setVisibility(View.VISIBLE);
        }
    }
}
