package com.fensaro.leave.listener;

/**
 * The SMS choice (1 send, 0 not) and the action picked for a processed faculty leave (0 approve, 1 reject,
 * 2 cancel).
 */
public interface FacultyLeaveSmsSendActionClickListener {
    void onFacultyLeaveSmsSendActionClickListner(int sendSms, int actionType);
}
