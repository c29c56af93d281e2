package app.attendance.dialog.listener;

/**
 * The choices of an SMS-options dialog: send to the student, to the first and second parent, and to users without
 * the app only; each 1 when ticked, 0 when not.
 */
public interface SmsOptionsListener {
    void onSmsOptionsSelected(int sendSms, int sendSmsParent1, int sendSmsParent2, int sendSmsNonAppUser);
}
