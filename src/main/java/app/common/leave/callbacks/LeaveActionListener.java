package app.common.leave.callbacks;

import com.fensaro.model.StudentLeaveManagementModel;

/**
 * An action chosen on a pending student leave: the leave, the action's title and its position.
 */
public interface LeaveActionListener {
    void onLeaveAction(StudentLeaveManagementModel.DataBean leave, String title, int position);
}
