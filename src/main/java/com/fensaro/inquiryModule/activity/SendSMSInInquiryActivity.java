/*
 * Sends an SMS for a single inquiry, received as the "audience" parcelable extra, using a layout
 * whose date range, inquiry type and publish-later sections are hidden. Ticking the student or
 * parent box adds that person's mobile number from the inquiry to selectedMobiles, and unticking
 * removes it. Submit checks that the message is non-empty and that a box is ticked, then
 * sendSingleSms posts the joined numbers, inquiryRef and the inquiry's random number. A template
 * picked in the template list under request code 9001 replaces the message text, and both watchers
 * from setupTextWatchers see every edit.
 */
package com.fensaro.inquiryModule.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.InquiryListModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class SendSMSInInquiryActivity extends BaseActivity {

    /**
     * Package-private view fields, filled by ButterKnife.bind in initViews; they are null before
     * that call.
     */
    AppCompatEditText edtMessageEdit;
    TextView txtChooseTemplate;
    TextView txtWordCount;
    CardView cardTextMessage;
    EditText edtSmsFromDate;
    TextInputLayout txtSmsFromDate;
    TextInputLayout txtSmsToDate;
    TextInputEditText edtSmsToDate;
    TextInputLayout txtInquiryTypeSpinner;
    TextInputEditText edtInquiryType;
    LinearLayout llInquiryType;
    AppCompatCheckBox studentCheckBox;
    AppCompatCheckBox parentCheckBox;
    LinearLayout llSelectAudience;
    RadioButton rbPublishLaterNo;
    RadioButton rbPublishLaterYes;
    RadioGroup radioGroup;
    LinearLayout llPublishRadioGroup;
    TextInputLayout txtSmsPublishDate;
    EditText edtSmsPublishDate;
    TextInputLayout txtSmsPublishTime;
    EditText edtSmsPublishTime;
    LinearLayout llPublishLater;
    Button btnInquirySmsSubmit;
    LinearLayout llMainContainer;
    LinearLayout llSendMsgToRole;
    LinearLayout llSmsCheckbox;

    /**
     * Starts empty and is passed as the reference argument of the single-SMS request.
     */
    String inquiryRef = "";
    TextView txtSelectAudience;
    TextView txtInquiryType;
    private InquiryListModel.InquiryBean inquiry;
    /**
     * Set to 1 whenever a box is checked, and to 0 only when the parent box is unchecked while the
     * student box is unchecked too.
     */
    private int hasAudience = 0;
    /**
     * Holds the numbers of the ticked audience in tick order; onCheckBoxClick is the only code
     * that writes it.
     */
    private List<String> selectedMobiles = new ArrayList<>();

    /**
     * selectedMobiles.toString() gives "[a, b]", so stripping the brackets leaves "a, b" for
     * AppUtils.formatNumberList. A failed network check returns without sending.
     */
    private void sendSingleSms() {
        String numberString = AppUtils.formatNumberList(selectedMobiles.toString().replace("[", "").replace("]", ""));
        if (!CommonUtils.isNetworkAvailable(context)) {
            return;
        }
        ApiHelper.getApiInterface().getInquirySendSingleSMS(
                AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getUserId(), numberString, inquiryRef, inquiry.getRandom_number())
                .enqueue(new InquirySmsResponseCallback(this));
    }

    /**
     * Checks the checkbox states, not selectedMobiles; the message is checked first and only the
     * first failure is shown.
     */
    private void validateAndSend() {
        if (edtMessageEdit.getText().toString().isEmpty()) {
            Toast.makeText(context, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else if (!studentCheckBox.isChecked() && !parentCheckBox.isChecked()) {
            Toast.makeText(context, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();
        } else {
            sendSingleSms();
        }
    }

    private void setupTextWatchers() {
        // Both watchers are registered on the same field, so each edit reaches both in the order
        // they were added.
        edtMessageEdit.addTextChangedListener(new InquirySmsWordCountWatcher(this));
        edtMessageEdit.addTextChangedListener(new InquirySmsTextWatcher(this));
    }

    private void initViews() {
        // context and activity are set before binding because the toasts and the network check
        // read context.
        this.context = this;
        this.activity = this;

        ButterKnife.bind(this);
        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Hides the bulk-only sections, leaving the message, template link and audience boxes in
        // use.
        edtSmsFromDate.setVisibility(View.GONE);
        edtSmsToDate.setVisibility(View.GONE);
        llSendMsgToRole.setVisibility(View.VISIBLE);
        llPublishRadioGroup.setVisibility(View.GONE);
        llPublishLater.setVisibility(View.GONE);
        llInquiryType.setVisibility(View.GONE);
        setupTextWatchers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_single_sms);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_sms_inquiry));
        // The starting intent must carry extras with an "audience" parcelable. A missing extras
        // bundle throws here, and a null inquiry would fail later in onCheckBoxClick and
        // sendSingleSms.
        inquiry = (InquiryListModel.InquiryBean) getIntent().getExtras().getParcelable("audience");
        initViews();
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnInquirySmsSubmit:
                validateAndSend();
                break;
            case R.id.txtChooseTemplate:
                openTemplateList();
                break;
        }
    }

    private void openTemplateList() {
        Intent intent = new Intent(SendSMSInInquiryActivity.this, InquiryTemplateListActivity.class);
        startActivityForResult(intent, 9001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9001) {
            if (resultCode == RESULT_OK) {
                edtMessageEdit.setText(data.getStringExtra("message"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.quit_title));
        alertDialog.setMessage(getString(R.string.quit_msg));
        alertDialog.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case shows the dialog and still returns the superclass result, since the case
        // has no return of its own.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the checkbox's state after the click and updates selectedMobiles and hasAudience to
     * match; the view must be a CheckBox for the cast. If the student and parent numbers are the
     * same string, ticking both stores it twice and unticking one removes a single copy.
     * llSelectAudience ends hidden in every branch.
     */
    public void onCheckBoxClick(View checkBox) {
        boolean isChecked = ((CheckBox) checkBox).isChecked();
        switch (checkBox.getId()) {
            case R.id.studentCheckBox:
                if (isChecked) {
                    hasAudience = 1;
                    llSelectAudience.setVisibility(View.GONE);
                    selectedMobiles.add(inquiry.getStudent_mobile_no());
                } else {
                    if (selectedMobiles.contains(inquiry.getStudent_mobile_no())) {
                        selectedMobiles.remove(inquiry.getStudent_mobile_no());
                    }
                    if (parentCheckBox.isChecked()) {
                        llSelectAudience.setVisibility(View.GONE);
                    } else {
                        llSelectAudience.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.parentCheckBox:
                if (isChecked) {
                    hasAudience = 1;
                    llSelectAudience.setVisibility(View.GONE);
                    selectedMobiles.add(inquiry.getParent_mobile_no());
                } else {
                    if (selectedMobiles.contains(inquiry.getParent_mobile_no())) {
                        selectedMobiles.remove(inquiry.getParent_mobile_no());
                    }
                    if (studentCheckBox.isChecked()) {
                        hasAudience = 1;
                        llSelectAudience.setVisibility(View.GONE);
                    } else {
                        hasAudience = 0;
                        llSelectAudience.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
