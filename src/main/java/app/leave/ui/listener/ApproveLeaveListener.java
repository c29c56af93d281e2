package app.leave.ui.listener;

import com.fensaro.model.FacultyLeaveManagementModel;

/**
 * An action on a faculty leave with its reason: the leave, the reason, the leave's id and the
 * action's mode.
 */
public interface ApproveLeaveListener {
    void onLeaveAction(FacultyLeaveManagementModel.DataBean leave, String reason, int leaveId, int mode);
}
