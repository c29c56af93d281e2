package app.attendance.dialog.listener;

/**
 * Receives the SMS choices of an exam action (publish, declare, edit, delete) from
 * NumberPickerDialog, or of a leave's status change from LeaveStatusDialog: each 1 when ticked,
 * 0 otherwise.
 */
public interface SmsOptionsListener {
    void onSmsOptionsSelected(int sendSms, int sendSmsParent1, int sendSmsParent2, int dontSmsToAppUser);
}
