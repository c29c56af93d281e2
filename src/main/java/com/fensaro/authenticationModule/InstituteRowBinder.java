/*
 * Draws one institute row in the login screen's list: the row matching the activity's selected
 * instituteId is highlighted, and each bind installs a fresh InstituteClickListener for that row.
 */
package com.fensaro.authenticationModule;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensaro.model.AuthenticationLoginDataModel;
import com.school365.csi.R;

import app.attendance.adapters.common.GenericRecyclerAdapter;

class InstituteRowBinder implements GenericRecyclerAdapter.RowBinder<AuthenticationLoginDataModel.InstitutesBean> {
    final AuthenticationLoginActivity activity;

    InstituteRowBinder(final AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The match compares String.valueOf of the id with instituteId, ignoring case, so an id of 42
     * matches "42".
     */
    @Override
    public void bindRow(final GenericRecyclerAdapter.RowHolder<AuthenticationLoginDataModel.InstitutesBean> holder, final AuthenticationLoginDataModel.InstitutesBean institute, final int position) {
        // highlight the currently selected institute
        if (activity.instituteId.equalsIgnoreCase(String.valueOf(institute.getInstitute_id()))) {
            holder.title.setTextColor(ContextCompat.getColor(activity.context, R.color.primaryBlue));
            holder.title.setAlpha(1);
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(Color.parseColor("#000000"));
            // Unselected rows are black at 0.54 alpha; the tick is INVISIBLE rather than GONE, so
            // it keeps its space in the row.
            holder.title.setAlpha((float) 0.54);
            holder.tick.setVisibility(View.INVISIBLE);
        }

        holder.title.setText(institute.getInstitute_name());
        // A new listener on every bind ties a recycled holder to its current position and bean.
        holder.title.setOnClickListener(new InstituteClickListener(this, position, institute));
    }

}
