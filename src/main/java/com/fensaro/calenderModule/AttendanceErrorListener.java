/*
 * Handles a failed attendance history request by clearing the screen's loading flag, closing the
 * progress dialog and showing an error toast on that HistoryAttendance screen.
 */
package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AttendanceErrorListener implements com.android.volley.Response.ErrorListener
{
  final HistoryAttendance attendance;
  
  AttendanceErrorListener(HistoryAttendance attendance)
  {
    this.attendance = attendance;
  }
  
  @Override
  public void onErrorResponse(com.android.volley.VolleyError error)
  {
    this.attendance.isLoading = false;
    CommonUtils.dismissProgressDialog();
    CommonUtils.showErrorToast(this.attendance);
  }
}
