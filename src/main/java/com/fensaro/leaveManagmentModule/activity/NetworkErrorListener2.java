/*
 * Handles a failed request on the my-leaves screen by showing the no-connection layout with an
 * error icon and title, and hiding both the main and the load-more progress bars.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

class NetworkErrorListener2 implements com.android.volley.Response.ErrorListener {
    final FacultyMyLeaveActivity activity;
     NetworkErrorListener2(FacultyMyLeaveActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.lytNoConnection.setVisibility(View.VISIBLE);
        activity.imgConnection.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_triangle));
        activity.txtConnectionTitle.setText("Network Error");
        activity.progressbar.setVisibility(View.GONE);
        // Also hides the load-more spinner, which ConnectionErrorListener leaves unchanged.
        activity.loadMoreProgressbar.setVisibility(View.GONE);
        Log.e("MyLeaveActivity", "Error" + error.getMessage());
    }
}
