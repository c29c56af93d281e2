/*
 * Reacts to each change of the to-date text in the apply-leave form. An empty value disables the
 * first spinner, hides the second and shows a missing-date error unless pickerTarget is 1. A
 * non-empty value clears the error, enables the first spinner, shows the second and recomputes the
 * inclusive day total. Either way, the first spinner's adapter is rebuilt from durationOptions
 * when both dates match case-insensitively, or from sandwichOptions when they differ.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.school365.csi.R;

class ToDateWatcher implements TextWatcher {

    final FacultyApplyLeaveActivity activity;

    ToDateWatcher(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            // With pickerTarget 1, the error is suppressed, so clearing the to-date in that case
            // stays silent.
            if (activity.pickerTarget == 1) {
                activity.txtLeaveApplyToDate.setError(null);
            } else {
                activity.txtLeaveApplyToDate.setError(activity.getString(R.string.please_select_to_date));
            }
            activity.spinner1.setEnabled(false);
            activity.spinner1.setClickable(false);
            // INVISIBLE rather than GONE, so the spinner keeps its space and the layout does not
            // shift.
            activity.spinner2.setVisibility(View.INVISIBLE);

        } else {
            activity.txtLeaveApplyToDate.setError(null);
            activity.spinner1.setEnabled(true);
            activity.spinner1.setClickable(true);
            // sandwichOptions must hold at least one item, or get(0) throws. A first entry of
            // None, in any letter case, hides textspinner2.
            if (activity.sandwichOptions.get(0).equalsIgnoreCase("None")) {
                activity.textspinner2.setVisibility(View.INVISIBLE);
            } else {
                activity.textspinner2.setVisibility(View.VISIBLE);
            }
            activity.spinner2.setVisibility(View.VISIBLE);
        }
        if (s.length() > 0) {
            activity.dayCount = FacultyApplyLeaveActivity.daysBetween(activity.etLeaveApplyFromDate.getText().toString(), activity.etLeaveApplyToDate.getText().toString());
            // One is added to the daysBetween result for an inclusive count, so a result of 4
            // shows 5.0.
            activity.txtTotaldaysCount.setText(String.valueOf(activity.dayCount + 1.0F));
        }

        // Same from and to date: offer the duration options, otherwise the partial options
        if (activity.etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(activity.etLeaveApplyToDate.getText().toString())) {

            // Two empty fields also count as equal, so a blank form gets the duration list. A
            // cleared to-date with a set from-date gets the sandwich list.
            activity.txtPartialTitle.setText(activity.getResources().getString(R.string.partialtitleduration));
            // A new adapter is built on every text change, and setAdapter moves the spinner's
            // selection back to the first item.
            activity.spinner1Adapter = new ArrayAdapter<>
                    (activity.activity, android.R.layout.simple_spinner_item, activity.durationOptions);
            activity.spinner1Adapter.setDropDownViewResource
                    (R.layout.support_simple_spinner_dropdown_item);
            activity.spinner1.setAdapter(activity.spinner1Adapter);

        } else {
            activity.txtPartialTitle.setText(activity.getResources().getString(R.string.partialtitlepatial));
            // The sandwich list is the same one whose first entry decided textspinner2's
            // visibility above.
            activity.spinner1Adapter = new ArrayAdapter<>
                    (activity.activity, android.R.layout.simple_spinner_item, activity.sandwichOptions);
            activity.spinner1Adapter.setDropDownViewResource
                    (R.layout.support_simple_spinner_dropdown_item);
            activity.spinner1.setAdapter(activity.spinner1Adapter);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
