/*
 * Volley error callback for the apply-leave screen's request: it hides the progress bar and the
 * form, shows the no-connection panel with an error icon and a "Network Error" title, and logs the
 * error message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;

import android.view.View;
import com.school365.csi.R;

class ApplyLeaveErrorListener implements com.android.volley.Response.ErrorListener {
    final FacultyApplyLeaveActivity activity;

    ApplyLeaveErrorListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The form container is hidden along with the progress bar so that only the error panel is
        // left on screen.
        this.activity.progressbar.setVisibility(View.GONE);
        this.activity.viewContainer.setVisibility(View.GONE);
        this.activity.lytNoConnection.setVisibility(View.VISIBLE);
        this.activity.imgConnection.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.error_triangle));
        this.activity.txtConnectionTitle.setText("Network Error");
        Log.e(FacultyApplyLeaveActivity.TAG, "Error" + error.getMessage());
    }
}
