/*
 * Handles a tap on one institute row of the login screen's list. An institute whose is_expired is
 * 1 only shows a long toast with its name and a disabled message. Any other institute becomes the
 * activity's selected one, and the list redraws.
 */
package com.fensaro.authenticationModule;

import android.view.View;
import android.widget.Toast;

import com.fensaro.model.AuthenticationLoginDataModel;
import com.school365.csi.R;

class InstituteClickListener implements View.OnClickListener {
    final int position;
    final InstituteRowBinder binder;
    final AuthenticationLoginDataModel.InstitutesBean institute;

    InstituteClickListener(final InstituteRowBinder binder, final int position, final AuthenticationLoginDataModel.InstitutesBean institute) {
        this.binder = binder;
        this.position = position;
        this.institute = institute;
    }

    @Override
    public void onClick(final View v) {
        // The expiry check and the name both read the activity's list at the position captured
        // when the row was bound.
        if (binder.activity.institutes.get(position).getIs_expired() == 1) {
            Toast.makeText(binder.activity.context, binder.activity.institutes.get(position).getInstitute_name() + " " + binder.activity.getString(R.string.instituteDisableMessage), Toast.LENGTH_LONG).show();
        } else {
            binder.activity.instituteId = String.valueOf(institute.getInstitute_id());
            binder.activity.instituteName = binder.activity.institutes.get(position).getInstitute_name();
            // Redrawing re-runs InstituteRowBinder.bindRow, which moves the highlight to the new
            // instituteId.
            binder.activity.instituteAdapter.notifyDataSetChanged();
        }
    }
}
