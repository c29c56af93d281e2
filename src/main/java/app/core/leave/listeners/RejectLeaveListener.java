package app.core.leave.listeners;

import com.fensaro.model.FacultyLeaveManagementModel;

/**
 * The remark dialog's reject of a pending leave: the leave, the remark, its request id and the
 * dialog's extra flag.
 */
public interface RejectLeaveListener {
    void onRejectClick(FacultyLeaveManagementModel.DataBean leave, String remark, int requestId, int flag);
}
