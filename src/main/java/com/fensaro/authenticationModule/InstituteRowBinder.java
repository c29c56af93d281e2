package com.fensaro.authenticationModule;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensaro.model.AuthenticationLoginDataModel;
import com.school365.csi.R;

/**
 * Binds one institute row and highlights the row whose id matches the activity's current
 * selection.
 */
class InstituteRowBinder implements e.c.o.a.a_2.b_2<AuthenticationLoginDataModel.InstitutesBean> {
    final AuthenticationLoginActivity activity;

    InstituteRowBinder(final AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final e.c.o.a.a_2.a_3<AuthenticationLoginDataModel.InstitutesBean> holder, final AuthenticationLoginDataModel.InstitutesBean institute, final int position) {
        // highlight the currently selected institute
        if (activity.instituteId.equalsIgnoreCase(String.valueOf(institute.getInstitute_id()))) {
            holder.u.setTextColor(ContextCompat.getColor(activity.context, R.color.primaryBlue));
            holder.u.setAlpha(1);
            holder.v.setVisibility(View.VISIBLE);
        } else {
            holder.u.setTextColor(Color.parseColor("#000000"));
            // Unselected rows are black at 54% opacity. The selected row is fully opaque in the
            // primary colour.
            holder.u.setAlpha((float) 0.54);
            holder.v.setVisibility(View.INVISIBLE);
        }

        holder.u.setText(institute.getInstitute_name());
        // A new listener on each bind captures this row's position and bean.
        holder.u.setOnClickListener(new InstituteClickListener(this, position, institute));
    }

}
