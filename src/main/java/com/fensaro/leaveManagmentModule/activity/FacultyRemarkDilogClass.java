/*
 * Dialog that shows one leave request's details and asks the user to confirm a single action on
 * it, approve, cancel or reject, with an editable remark. The constructor only stores the data,
 * the SMS count and the three listeners. onCreate sets the untitled layout and then fills the
 * views, so the bound views exist only once the dialog is created. Pressing the action button
 * closes the dialog, replaces an empty remark with a default word for the action, and calls the
 * matching listener with the leave data, the remark and the request id.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fensaro.model.FacultyLeaveManagementModel;
import com.google.android.material.textfield.TextInputEditText;
import com.school365.csi.R;

import app.core.leave.listeners.ApproveLeaveListener;
import app.core.leave.listeners.CancelLeaveListener;
import app.core.leave.listeners.RejectLeaveListener;

/**
 * action dialog popup to show the remark
 */
public class FacultyRemarkDilogClass extends Dialog {
    //data
    public FacultyLeaveManagementModel.DataBean leaveData;
    //Activity
    public Activity activity;
    //sms related data position extra etc.
    int requestId = 0;
    /**
     * Starts at 0 and is passed to the approve and reject listeners, but never to the cancel
     * listener.
     */
    int extraFlag = 0;
    /**
     * Shown in the dialog as the number of available SMS.
     */
    int smsCount;
    /**
     * Decides the prefilled remark, the button's text and colour, and which listener onViewClicked
     * calls.
     */
    int actionType;
    //data listeners
    private ApproveLeaveListener approveListener;
    private RejectLeaveListener rejectListener;
    private CancelLeaveListener cancelListener;
    //ui elements
    TextView txtDateValue;
    TextView txtAppliedOnValue;
    TextView txtNameValue;
    TextView txtMobileNumberValue;
    TextView txtLeaveGroupValue;
    TextView txtPartialLeaveValue;
    TextView txtReasonValue;
    TextView txtSmsAvailableValue;
    TextInputEditText edtRemark;
    LinearLayout valueContainer1;
    Button btnApprove;
    CardView constraintCard1;
    CheckBox cbSMSPrinciple;

    /**
     * Any listener may be null as long as actionType does not select it, because onViewClicked
     * calls only the selected one.
     */
    public FacultyRemarkDilogClass(Activity activity, FacultyLeaveManagementModel.DataBean leaveModel, int smsCount, ApproveLeaveListener approveListener, RejectLeaveListener rejectListener, CancelLeaveListener cancelListener, int actionType, int requestId) {
        super(activity);
        this.activity = activity;
        //holding the model data passed to the popup from the list
        this.leaveData = leaveModel;
        this.smsCount = smsCount;
        this.approveListener = approveListener;
        this.rejectListener = rejectListener;
        this.actionType = actionType; // 1 is approve, 2 is cancel, anything else is reject
        this.cancelListener = cancelListener;
        this.requestId = requestId;

    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks the views up in the dialog's
     * content.
     */
    private void populateViews() {
        ButterKnife.bind(this);
        this.txtDateValue.setText(this.leaveData.getDate());
        this.txtAppliedOnValue.setText(this.leaveData.getCreated_at());
        this.txtNameValue.setText(this.leaveData.getName());
        this.txtMobileNumberValue.setText(this.leaveData.getMobile());
        // Group and type are joined; for example, group "Casual" with type "Full" shows as "Casual
        // (Full)".
        this.txtLeaveGroupValue.setText(this.leaveData.getLeave_group() + " (" + this.leaveData.getType() + ")");
        this.txtPartialLeaveValue.setText(this.leaveData.getPartial_leave());
        this.txtReasonValue.setText(this.leaveData.getReason());
        this.txtSmsAvailableValue.setText(String.valueOf(this.smsCount));
        this.cbSMSPrinciple.setOnCheckedChangeListener( new SmsPrincipleCheckListener(this));

        //setting the default text and default actions to perform based on the button name
        if (this.actionType == 1) {
            this.edtRemark.setText(this.activity.getString(R.string.editApproved));
            // Puts the cursor at the end of the prefilled text, so typing adds to it instead of
            // replacing it.
            this.edtRemark.setSelection(this.edtRemark.getText().length());
            this.btnApprove.setText(this.activity.getString(R.string.approve));
            this.btnApprove.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.attendance_green));
        } else {
            if (this.actionType == 2) {
                this.edtRemark.setText(this.activity.getString(R.string.editCanceled));
                this.edtRemark.setSelection(this.edtRemark.getText().length());
                this.btnApprove.setText(this.activity.getString(R.string.cancel_small));
                this.btnApprove.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.blue));
                // Returning here keeps the cancel setup from being overwritten by the reject setup
                // below.
                return;
            }
            this.edtRemark.setText(this.activity.getString(R.string.editRejected));
            this.edtRemark.setSelection(this.edtRemark.getText().length());
            this.btnApprove.setText(this.activity.getString(R.string.reject_small));
            this.btnApprove.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.attendance_red));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_faculty_approve);
        populateViews();
    }

    //view listener for the approve button action for each case
    public void onViewClicked() {
        // The dialog is dismissed first; the remark is still read from edtRemark afterwards,
        // because the view object remains.
        dismiss();
        String remark = this.edtRemark.getText().toString();
        // Only the text after the last colon is checked. With no colon, lastIndexOf gives -1 and
        // the whole text is checked. So "" or "Approved:" becomes the default word for the action,
        // while "Approved: ok" is kept whole, including the part before the colon.
        remark = remark.substring(remark.lastIndexOf(":") + 1).length() == 0 ? this.actionType == 1 ? this.activity.getString(R.string.approved) : this.actionType == 2 ? this.activity.getString(R.string.cancelleD) : this.activity.getString(R.string.rejecteD) : remark;
        //dispatch to the listener for the action type
        if (this.actionType == 1) {
            // Approve and reject also receive extraFlag; cancel does not.
            this.approveListener.onApproveClick(this.leaveData, remark, this.requestId, this.extraFlag);
        } else if (this.actionType == 2) {
            this.cancelListener.onCancelClick(this.leaveData, remark, this.requestId);
        } else {
            this.rejectListener.onRejectClick(this.leaveData, remark, this.requestId, this.extraFlag);
        }
    }
}
