package app.core.leave.listeners;

import com.fensaro.model.FacultyLeaveManagementModel;

/**
 * The remark dialog's cancel of a leave: the leave, the remark and its request id.
 */
public interface CancelLeaveListener {
    void onCancelClick(FacultyLeaveManagementModel.DataBean leave, String remark, int requestId);
}
