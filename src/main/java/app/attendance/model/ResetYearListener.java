/*
 * Handles the Cancel button of the year-change dialog: it closes the dialog and moves the spinner
 * back to the position whose academic year id equals the stored selected_year_id.
 */
package app.attendance.model;

import android.content.DialogInterface;

import app.storage.prefs.PrefsHelper;
class ResetYearListener implements DialogInterface.OnClickListener {
    final SpinnerBinder owner;

    ResetYearListener(SpinnerBinder spinnerBinder) {
        owner = spinnerBinder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
        // Each entry of years is cast to AcademicYear, and the search stops at the first match. If
        // no year has the stored id (0 when unset), the new pick stays shown.
        for (int i = 0; i < owner.years.size(); i++) {
            if (((AcademicYear) owner.years.get(i)).getId() == PrefsHelper.getInt("selected_year_id", 0)) {
                owner.spinner.setSelection(i);
                break;
            }
        }
    }
}
