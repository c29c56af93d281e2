/*
 * Handles the Cancel button of the department-change dialog: it closes the dialog and moves the
 * spinner back to the position whose department id equals the stored selected_dept_id.
 */
package app.attendance.model;

import android.content.DialogInterface;

import app.storage.prefs.PrefsHelper;
class ResetDeptListener implements DialogInterface.OnClickListener {
    final SpinnerBinder owner;

    ResetDeptListener(SpinnerBinder spinnerBinder) {
        owner = spinnerBinder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
        // Linear search that stops at the first match. If no department carries the stored id (0
        // when unset), the spinner stays on the newly picked item.
        for (int i = 0; i < owner.departments.size(); i++) {
            if (owner.departments.get(i).getId() == PrefsHelper.getInt("selected_dept_id", 0)) {
                owner.spinner.setSelection(i);
                break;
            }
        }
    }
}
