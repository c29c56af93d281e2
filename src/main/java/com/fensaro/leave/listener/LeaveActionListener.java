package com.fensaro.leave.listener;

import com.fensaro.model.FacultyLeaveManagementModel;

/**
 * A status change of a processed faculty leave: the leave, its position, the two texts entered and
 * the popup's position.
 */
public interface LeaveActionListener {
    void onLeaveAction(FacultyLeaveManagementModel.DataBean leave, int position, String remark, String duration, int popupPosition);
}
