/*
 * Handles a failed network request on the my-leaves screen by hiding the loading spinner and
 * showing the no-connection layout with an error icon and a fixed title.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

class ConnectionErrorListener implements com.android.volley.Response.ErrorListener {
     final FacultyMyLeaveActivity activity;
     ConnectionErrorListener(FacultyMyLeaveActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressbar.setVisibility(View.GONE);
        activity.lytNoConnection.setVisibility(View.VISIBLE);
        activity.imgConnection.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_triangle));
        activity.txtConnectionTitle.setText("Network Error");

        // getMessage may return null, which string concatenation writes as "null"; the message is
        // logged both before and after the stack trace.
        Log.e("MyLeaveActivity", "Error" + error.getMessage());
        error.printStackTrace();
        Log.e("MyLeaveActivity", "Error" + error.getMessage());
    }
}
