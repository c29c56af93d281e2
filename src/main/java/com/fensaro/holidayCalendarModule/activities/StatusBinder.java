/*
 * Binds one status option row on the calendar screen. The row whose status equals the activity's
 * selectedRole is highlighted and the others are dimmed. Each row's label gets a click listener
 * that carries its option.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fensaro.holidayCalendarModule.adapters.GenericListAdapter;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

class StatusBinder implements GenericListAdapter.OnElementSelectedListener<GenericAPIResponse> {
    final HolidayCalenderActivity activity;

    StatusBinder(HolidayCalenderActivity holidayCalenderActivity) {
        this.activity = holidayCalenderActivity;
    }

    @Override
    public void onElementSelected(GenericListAdapter.ElementViewHolder<GenericAPIResponse> statusViewHolder, GenericAPIResponse statue, int position) {
        // A match gets primaryBlue text at full opacity and a visible indicator. Other rows get
        // grey text at 0.54 alpha, with the indicator set to INVISIBLE, which keeps its space so
        // the row layout does not shift.
        if (activity.selectedRole == statue.getStatus()) {
            statusViewHolder.nameText.setTextColor(ContextCompat.getColor( activity.context, R.color.primaryBlue));
            statusViewHolder.nameText.setAlpha(1f);
            statusViewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            statusViewHolder.nameText.setTextColor(ContextCompat.getColor(activity.context,R.color.grey_60));
            statusViewHolder.nameText.setAlpha(0.54f);
            statusViewHolder.selectedView.setVisibility(View.INVISIBLE);
        }
        statusViewHolder.nameText.setText(statue.getMsg());
        // A new StatusClickListener is created on every bind, so the listener always carries the
        // option now shown in this recycled row.
        statusViewHolder.nameText.setOnClickListener(new StatusClickListener(this, statue));
    }
}
