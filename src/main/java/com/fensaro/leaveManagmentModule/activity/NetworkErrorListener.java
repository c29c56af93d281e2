/*
 * Volley error handler for LeaveBalancePopup's balance request. It replaces the list with the
 * error layout showing an error icon and "Network Error", hides the progress bar and logs the
 * error message under the popup's tag.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.school365.csi.R;

class NetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final LeaveBalancePopup screen;

    NetworkErrorListener(LeaveBalancePopup screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        screen.leaveContainer.setVisibility(View.GONE);
        screen.noConnectionLayout.setVisibility(View.VISIBLE);
        screen.connectionImage.setImageDrawable(screen.activity.getResources().getDrawable(R.drawable.error_triangle));
        screen.connectionTitle.setText("Network Error");
        screen.progressBar.setVisibility(View.GONE);
        Log.e(LeaveBalancePopup.TAG, "Error" + error.getMessage());
    }


}
