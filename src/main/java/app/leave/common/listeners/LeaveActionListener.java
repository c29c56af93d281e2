package app.leave.common.listeners;

import com.fensaro.model.StudentLeaveManagementModel;

/**
 * The actions on a processed student leave: delete it, or change its status.
 */
public interface LeaveActionListener {
    void onDeleteClick(StudentLeaveManagementModel.DataBean leave, int position);

    void onStatusChangeClick(StudentLeaveManagementModel.DataBean leave, int position);
}
