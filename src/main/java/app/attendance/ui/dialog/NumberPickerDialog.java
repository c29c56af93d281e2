package app.attendance.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.school365.csi.R;

import app.attendance.dialog.listener.SmsOptionsListener;

/**
 * Asks which SMS go out with an exam action before it runs: to the student, to either parent,
 * and whether app users are left out. The action is given by its code (0 publish, 5 declare the
 * result, 1001 edit) or, for deletes, by deleteType (1 the exam, 2 its result). With no SMS
 * balance no SMS can be chosen; the action itself still runs without SMS.
 */
public class NumberPickerDialog extends Dialog implements View.OnClickListener {
    private final SmsOptionsListener listener;
    private final int smsBalance;
    private final CheckBox cbStudent;
    private final CheckBox cbParent1;
    private final CheckBox cbParent2;
    private final CheckBox cbSkipAppUsers;

    public NumberPickerDialog(Activity activity, SmsOptionsListener listener, int smsBalance, int action, int deleteType) {
        super(activity);
        this.listener = listener;
        this.smsBalance = smsBalance;
        setContentView(R.layout.dialog_sms_options);
        TextView title = findViewById(R.id.txtSmsOptionsTitle);
        if (deleteType == 1) {
            title.setText(R.string.delete_exam);
        } else if (deleteType == 2) {
            title.setText(R.string.delete_result);
        } else if (action == 0) {
            title.setText(R.string.publish_now);
        } else if (action == 5) {
            title.setText(R.string.declare_result);
        } else {
            title.setText(R.string.editExam);
        }
        ((TextView) findViewById(R.id.txtSmsBalance)).setText(activity.getString(R.string.sms_balance) + " : " + smsBalance);
        cbStudent = findViewById(R.id.cbSmsStudent);
        cbParent1 = findViewById(R.id.cbSmsParent1);
        cbParent2 = findViewById(R.id.cbSmsParent2);
        cbSkipAppUsers = findViewById(R.id.cbSmsSkipAppUsers);
        cbStudent.setOnClickListener(this);
        cbParent1.setOnClickListener(this);
        cbParent2.setOnClickListener(this);
        findViewById(R.id.btnSmsOptionsCancel).setOnClickListener(this);
        findViewById(R.id.btnSmsOptionsOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSmsOptionsCancel) {
            dismiss();
        } else if (id == R.id.btnSmsOptionsOk) {
            listener.onSmsOptionsSelected(cbStudent.isChecked() ? 1 : 0, cbParent1.isChecked() ? 1 : 0,
                    cbParent2.isChecked() ? 1 : 0, cbSkipAppUsers.isChecked() ? 1 : 0);
        } else if (smsBalance <= 0 && ((CheckBox) view).isChecked()) {
            ((CheckBox) view).setChecked(false);
            Toast.makeText(getContext(), R.string.insufficient_sms, Toast.LENGTH_SHORT).show();
        }
    }
}
