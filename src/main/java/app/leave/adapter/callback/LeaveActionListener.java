package app.leave.adapter.callback;

import com.fensaro.model.FacultyMyLeaveModel;

/**
 * The actions on one of the faculty's own leave requests: cancel it or edit it.
 */
public interface LeaveActionListener {
    void onCancelLeaveRequested(FacultyMyLeaveModel.DataBean.AllLeaveBean leave, int position);

    void onEditLeaveRequested(FacultyMyLeaveModel.DataBean.AllLeaveBean leave, int position);
}
