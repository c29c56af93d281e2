/*
 * Handles the OK button of the department-change dialog that SpinnerBinder opens. It closes the
 * dialog, calls initContexts on the hosting activity, shows a toast with the picked name, and
 * passes that department's id and name to the binder's onSelectionChanged.
 */
package app.attendance.model;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fensaro.activityViews.DrawerActivity;
import com.school365.csi.R;

class DeptPickListener implements DialogInterface.OnClickListener {
    final SpinnerBinder owner;
    /**
     * Spinner position captured when the dialog was built; it indexes owner.departments, so that
     * list must keep its order until the button is pressed.
     */
    final int index;

    DeptPickListener(SpinnerBinder spinnerBinder, int position) {
        owner = spinnerBinder;
        index = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
        ((DrawerActivity)owner.context).initContexts();
        Toast.makeText(owner.context, owner.context.getString(R.string.selectedDepartmentToast) + owner.departments.get(index).getName(), Toast.LENGTH_SHORT).show();
        owner.onSelectionChanged(owner.departments.get(index).getId(), owner.departments.get(index).getName());
    }
}
