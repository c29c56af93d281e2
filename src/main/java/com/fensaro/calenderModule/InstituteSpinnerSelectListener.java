/*
 * Handles institute spinner selections: it styles the shown spinner text and, when the picked
 * institute differs from the stored one, starts a switch through InstituteSwitchCallback. data
 * holds two parallel lists indexed by spinner position; index 1 holds institute ids and index 0
 * the value passed first to switchInstitute.
 */
package com.fensaro.calenderModule;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;

import java.util.List;

class InstituteSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final CalendarActivity activity;
    final List data;

    InstituteSpinnerSelectListener(CalendarActivity calendarActivity, List list) {
        this.activity = calendarActivity;
        this.data = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt(0) can be null when no child is laid out, and styling is skipped then.
        if(parent.getChildAt(0)!=null)
        {
            parent. getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent. getChildAt(0)).setTextColor(ContextCompat.getColor(activity,R.color.white));
            ((TextView) parent. getChildAt(0)).setGravity(Gravity.CENTER);
        }
        // Case-insensitive comparison with the stored institute_id, so reselecting the current
        // institute does nothing.
        if (!PrefsHelper.get("institute_id", "").equalsIgnoreCase((String) ((List) data.get(1)).get(position))) {
            new InstituteSwitchCallback(this).switchInstitute(activity, (String) ((List) data.get(0)).get(position), (String) ((List) data.get(1)).get(position), activity.instituteSpinner, activity.instituteLayout);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
