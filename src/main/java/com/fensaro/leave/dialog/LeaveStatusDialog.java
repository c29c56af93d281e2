package com.fensaro.leave.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.attendance.dialog.listener.SmsOptionsListener;

import com.fensaro.model.FacultyLeaveManagementModel;
import com.school365.csi.R;

/**
 * Confirms a change of a leave's status and asks whom to tell by SMS. The student leave lists open it with the SMS
 * balance and the status asked for (0 approve, 1 reject) and get the four SMS choices back; the faculty list opens it
 * with the leave, the SMS balance and the option picked in the row's menu, and gets back the action (0 approve,
 * 1 reject, 2 cancel), its label, the remark typed and the SMS choice. An SMS option is refused while the balance is
 * zero.
 */
public class LeaveStatusDialog extends Dialog {

    /** The faculty form's answer. */
    public interface HomeWorkstatusListener {
        void onStatusSelected(int position, String status, String reason, int smsSend);
    }

    private final Activity activity;
    private final int smsAvailable;
    private int statusFlag;
    private SmsOptionsListener smsOptionsListener;

    private FacultyLeaveManagementModel.DataBean leave;
    private String firstOption;
    private String secondOption;
    private int firstChosen;
    private HomeWorkstatusListener statusListener;

    public LeaveStatusDialog(Activity activity, int smsAvailable, int statusFlag, SmsOptionsListener listener) {
        super(activity);
        this.activity = activity;
        this.smsAvailable = smsAvailable;
        this.statusFlag = statusFlag;
        this.smsOptionsListener = listener;
    }

    public LeaveStatusDialog(Activity activity, FacultyLeaveManagementModel.DataBean leave, int smsAvailable, int position, String firstOption, String secondOption, int firstChosen, HomeWorkstatusListener listener) {
        super(activity);
        this.activity = activity;
        this.leave = leave;
        this.smsAvailable = smsAvailable;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstChosen = firstChosen;
        this.statusListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (statusListener == null) {
            showSmsOptions();
        } else {
            showFacultyStatus();
        }
    }

    private void showSmsOptions() {
        setContentView(R.layout.dialog_leave_status);
        TextView txtTitle = findViewById(R.id.txtLeaveStatusTitle);
        TextView txtBalance = findViewById(R.id.txtSmsBalance);
        CheckBox cbStudent = findViewById(R.id.cbSendSmsStudent);
        CheckBox cbParent1 = findViewById(R.id.cbSendSmsParent1);
        CheckBox cbParent2 = findViewById(R.id.cbSendSmsParent2);
        CheckBox cbNonApp = findViewById(R.id.cbSendSmsNonApp);
        Button btnSubmit = findViewById(R.id.btnLeaveStatusSubmit);

        txtTitle.setText(activity.getString(statusFlag == 1 ? R.string.confirmRejectLeave : R.string.confirmApprove));
        txtBalance.setText(activity.getString(R.string.sms_balance) + " " + smsAvailable);
        btnSubmit.setText(activity.getString(statusFlag == 1 ? R.string.reject : R.string.approve));
        btnSubmit.setOnClickListener(v -> {
            // The non-app option only narrows who gets the SMS, so it needs no balance by itself.
            if (!hasBalanceFor(cbStudent.isChecked() || cbParent1.isChecked() || cbParent2.isChecked())) return;
            dismiss();
            smsOptionsListener.onSmsOptionsSelected(cbStudent.isChecked() ? 1 : 0, cbParent1.isChecked() ? 1 : 0,
                    cbParent2.isChecked() ? 1 : 0, cbNonApp.isChecked() ? 1 : 0);
        });
    }

    private void showFacultyStatus() {
        setContentView(R.layout.popup_faculty_approve);
        ((TextView) findViewById(R.id.txtDateValue)).setText(leave.getDate());
        ((TextView) findViewById(R.id.txtAppliedOnValue)).setText(leave.getCreated_at());
        ((TextView) findViewById(R.id.txtNameValue)).setText(leave.getName());
        ((TextView) findViewById(R.id.txtMobileNumberValue)).setText(leave.getMobile());
        ((TextView) findViewById(R.id.txtLeaveGroupValue)).setText(leave.getLeave_group() + " (" + leave.getType() + ")");
        ((TextView) findViewById(R.id.txtPartialLeaveValue)).setText(leave.getPartial_leave());
        ((TextView) findViewById(R.id.txtReasonValue)).setText(leave.getReason());
        ((TextView) findViewById(R.id.txtSmsAvailableValue)).setText(String.valueOf(smsAvailable));
        EditText edtRemark = findViewById(R.id.edtRemark);
        CheckBox cbSms = findViewById(R.id.cbSMSPrinciple);
        Button btnStatus = findViewById(R.id.btnApprove);

        // The row's menu offers reject (of an approved leave) or approve first, and cancel second.
        final int action = firstChosen == 1 ? (leave.getIs_approve() == 1 ? 1 : 0) : 2;
        final String label = firstChosen == 1 ? firstOption : secondOption;
        btnStatus.setText(label);
        btnStatus.setOnClickListener(v -> {
            if (!hasBalanceFor(cbSms.isChecked())) return;
            dismiss();
            statusListener.onStatusSelected(action, label, edtRemark.getText().toString(), cbSms.isChecked() ? 1 : 0);
        });
    }

    /** False, with a message, when an SMS is asked for and none is left. */
    private boolean hasBalanceFor(boolean smsAsked) {
        if (smsAsked && smsAvailable <= 0) {
            Toast.makeText(activity, R.string.insufficient_sms, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
