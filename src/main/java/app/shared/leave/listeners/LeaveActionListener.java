package app.shared.leave.listeners;

import com.fensaro.model.StudentLeaveManagementModel;

/**
 * Approve or reject a pending student leave with a remark.
 */
public interface LeaveActionListener {
    void onApprove(StudentLeaveManagementModel.DataBean leave, String remark, int position);

    void onReject(StudentLeaveManagementModel.DataBean leave, String remark, int position);
}
