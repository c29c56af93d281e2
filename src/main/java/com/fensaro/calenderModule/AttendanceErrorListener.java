package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

/**
 * On a failed request, clears loading, hides the progress dialog and shows an error toast.
 */
class AttendanceErrorListener implements e.a.a.s.a_2
{
  final HistoryAttendance attendance;
  
  AttendanceErrorListener(HistoryAttendance attendance)
  {
    this.attendance = attendance;
  }
  
  @Override
  public void a(e.a.a.x error)
  {
    this.attendance.isLoading = false;
    CommonUtils.dismissProgressDialog();
    CommonUtils.showErrorToast(this.attendance);
  }
}
