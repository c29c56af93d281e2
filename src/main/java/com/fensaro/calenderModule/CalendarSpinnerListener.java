/*
 * Spinner selection handler for CalendarActivity that restyles the shown item as white, centered,
 * unpadded text. It then filters the activity by the class spinner's current selection. An empty
 * or missing selection skips the filter.
 */
package com.fensaro.calenderModule;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

class CalendarSpinnerListener implements AdapterView.OnItemSelectedListener {

    final CalendarActivity activity;

    CalendarSpinnerListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Child 0 is the view showing the selected item; if it is null, nothing is restyled and no
        // filter runs.
        TextView selectedTextView = (TextView) parent.getChildAt(0);
        if (selectedTextView != null) {
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(activity, R.color.white));
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            // The class spinner is read rather than parent, so the filter uses its value whichever
            // spinner this listener is attached to.
            if (activity.classSpinner.getSelectedItem() == null|| activity.classSpinner.getSelectedItem().toString().equalsIgnoreCase("")){

            }else {
                // The selected item's toString value is what filterByClass receives as the class
                // id.
                String selectedClassId = activity.classSpinner.getSelectedItem().toString();
                activity.filterByClass(selectedClassId);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
