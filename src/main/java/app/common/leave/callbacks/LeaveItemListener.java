package app.common.leave.callbacks;

import com.fensaro.model.LeaveHistoryModel;

/**
 * The actions on one of the user's own leaves in the leave history: delete it or edit it.
 */
public interface LeaveItemListener {
    void onDeleteClicked(LeaveHistoryModel.DataBean.AllLeaveBean leave, int position);

    void onEditClicked(LeaveHistoryModel.DataBean.AllLeaveBean leave, int position);
}
