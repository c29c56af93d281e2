/*
 * Handles the OK button of the year-change dialog that SpinnerBinder opens. It closes the dialog,
 * calls initContexts on the hosting activity, shows a toast with the picked year's name, and
 * passes that AcademicYear's id and name to the binder's onSelectionChanged.
 */
package app.attendance.model;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fensaro.activityViews.DrawerActivity;
import com.school365.csi.R;

class YearPickListener implements DialogInterface.OnClickListener {
    final SpinnerBinder owner;
    /**
     * Spinner position captured when the dialog was built; it indexes owner.years, whose entries
     * are cast to AcademicYear.
     */
    final int index;

    YearPickListener(SpinnerBinder spinnerBinder, int position) {
        owner = spinnerBinder;
        index = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
        ((DrawerActivity)owner.context).initContexts();
        Toast.makeText(owner.context, owner.context.getString(R.string.selectedYearToast) + ((AcademicYear) owner.years.get(index)).getName(), Toast.LENGTH_SHORT).show();
        owner.onSelectionChanged(((AcademicYear) owner.years.get(index)).getId(), ((AcademicYear) owner.years.get(index)).getName());
    }
}
