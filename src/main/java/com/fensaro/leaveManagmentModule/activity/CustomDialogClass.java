/*
 * Shows a popup for approving or rejecting one student leave request. onCreate inflates the
 * layout, binds the views through ButterKnife and fills them from the leave record, with the
 * prefilled remark, button label and button colour chosen by actionType. onViewClicked dismisses
 * the dialog, substitutes a default remark when nothing follows the last colon, and passes the
 * record, remark and list position to the approve or reject listener.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fensaro.model.StudentLeaveManagementModel;
import com.google.android.material.textfield.TextInputEditText;
import com.school365.csi.R;

import app.shared.leave.listeners.LeaveActionListener;

public class CustomDialogClass extends Dialog {

    public Activity activity;
    TextView txtDateValue;
    TextView txtNameValue;
    TextView txtGrNumberValue;
    TextView txtClassValue;
    TextView txtReasonValue;
    Button btnApprove;
    TextInputEditText edtRemark;
    public StudentLeaveManagementModel.DataBean leaveData;
    private LeaveActionListener approveListener;
    private LeaveActionListener rejectListener;

    int actionType; // 1 - for approve | otherwise - for reject
    /**
     * List position passed back unchanged to whichever listener receives the result.
     */
    private int position;

    public CustomDialogClass(Activity context, StudentLeaveManagementModel.DataBean leaveData, LeaveActionListener approveListener, LeaveActionListener rejectListener, int actionType, int position) {
        super(context);
        this.activity = context;
        this.leaveData = leaveData;
        this.approveListener = approveListener;
        this.rejectListener = rejectListener;
        this.actionType = actionType;
        this.position = position;
    }

    private void populateViews() {
        // Must run after setContentView in onCreate, because the lookup searches the inflated
        // layout; before that every required view would be missing.
        ButterKnife.bind(this);

        txtDateValue.setText(leaveData.getDate());
        txtClassValue.setText(leaveData.getClassroom());
        txtNameValue.setText(leaveData.getName());
        txtGrNumberValue.setText(leaveData.getGr_no());
        txtReasonValue.setText(leaveData.getReason());
        //check action type and set values accordingly

        if (actionType == 1) {
            edtRemark.setText(activity.getString(R.string.editApproved));
            // Puts the cursor after the prefilled text so the user's remark is typed after it.
            edtRemark.setSelection(edtRemark.getText().length());

            btnApprove.setText(activity.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_green));
        } else {
            edtRemark.setText(activity.getString(R.string.editRejected));
            edtRemark.setSelection(edtRemark.getText().length());

            btnApprove.setText(activity.getString(R.string.reject_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(activity, R.color.attendance_red));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.class_approved_popup);
        populateViews();
    }

    public void onViewClicked() {
        dismiss();
        String remark = edtRemark.getText().toString();
        // Only the text after the last colon is checked; with no colon lastIndexOf gives -1 and
        // the whole text is checked. Example: "Approved:" gives an empty tail, so the default
        // string replaces it, while "Approved: ok" is sent unchanged. A tail of only spaces is not
        // empty and is kept.
        String subString = remark.substring(remark.lastIndexOf(":") + 1);
        if (subString.length() == 0) {
            if (actionType == 1)
                remark = activity.getString(R.string.approved);
            else
                remark = activity.getString(R.string.rejecteD);
        }

        if (actionType == 1)
            approveListener.onApprove(leaveData, remark, position);
        else
            rejectListener.onReject(leaveData, remark, position);
    }
}
