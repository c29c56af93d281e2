/*
 * Sends an SMS request about one inquiry to the student number, the parent number or both, taken
 * from the InquiryDetails in the launching Intent. The user types a message or picks a template,
 * which comes back under request code 9001, and ticks the recipients. Submit runs validateAndSend,
 * then sendSingleSms, which posts the joined numbers with the session ids, a date string and
 * randomNo through Retrofit and closes the screen on status 1. onCheckBoxClick keeps
 * recipientNumbers in step with the checkboxes.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.fensaro.model.GenericAPIResponse;
import com.fensaro.model.InquiryDetails;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSingleSMSFromDetailsActivity extends BaseActivity {
    /**
     * View fields that ButterKnife.bind fills through SendSingleSMSFromDetailsActivity_ViewBinding
     * and that its unbind sets back to null; they are package-private so that class can assign
     * them.
     */
    AppCompatEditText edtMessageEdit;
    TextView txtChooseTemplate;
    TextView txtWordCount;
    EditText edtSmsFromDate;
    TextInputLayout txtSmsFromDate;
    TextInputLayout txtSmsToDate;
    AppCompatCheckBox studentCheckBox;
    AppCompatCheckBox parentCheckBox;
    TextView txtSelectAudience;
    LinearLayout llSelectAudience;
    LinearLayout llSendMsgToRole;
    RadioButton rbPublishLaterNo;
    RadioButton rbPublishLaterYes;
    EditText edtSmsPublishDate;
    TextInputLayout txtSmsPublishDate;
    EditText edtSmsPublishTime;
    TextInputLayout txtSmsPublishTime;
    LinearLayout llPublishLater;
    Button btnInquirySmsSubmit;
    RadioGroup radioGroup;
    LinearLayout llMainContainer;
    TextInputEditText edtSmsToDate;
    LinearLayout llSmsCheckbox;
    LinearLayout llPublishRadioGroup;
    CardView cardTextMessage;
    TextView txtInquiryType;
    TextInputEditText edtInquiryType;
    TextInputLayout txtInquiryTypeSpinner;
    LinearLayout llInquiryType;

    /**
     * Becomes 1 when either box is ticked, and 0 when the parent box is unticked while the student
     * box is clear.
     */
    private int audienceType = 0;

    /**
     * Numbers of the ticked boxes, in the order they were ticked; sendSingleSms joins them into
     * one string.
     */
    private List<String> recipientNumbers = new ArrayList<>();
    /**
     * Sent as the date argument of the send call; it starts out empty.
     */
    String smsDate = "";
    /**
     * Read from the Intent in onCreate and passed unchanged to the send call.
     */
    String randomNo;

    /**
     * The Parcelable "sendSms" extra; its getData() supplies the student and parent numbers.
     */
    private InquiryDetails inquiryDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before initViews, because ButterKnife.bind searches it for
        // the views.
        setContentView(R.layout.activity_send_single_smsfrom_details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_sms_inquiry));

        // getExtras() is null when the Intent carries no extras, so the caller must supply both
        // "randomNo" and "sendSms".
        randomNo = getIntent().getExtras().getString("randomNo");

        inquiryDetails = getIntent().getExtras().getParcelable("sendSms");
        initViews();
    }


    private void initViews() {
        // These inherited fields are set before anything uses them, such as the Toasts in
        // validateAndSend and in the API callbacks.
        context = this;
        activity = this;

        ButterKnife.bind(this);

        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Hides the shared layout's date range, publish-later and inquiry-type sections and shows
        // the recipient role row.
        edtSmsFromDate.setVisibility(View.GONE);
        edtSmsToDate.setVisibility(View.GONE);
        llSendMsgToRole.setVisibility(View.VISIBLE);
        llPublishRadioGroup.setVisibility(View.GONE);
        llPublishLater.setVisibility(View.GONE);
        llInquiryType.setVisibility(View.GONE);

        // Must come after ButterKnife.bind, since edtMessageEdit is null before it.
        addMessageWatchers();
    }

    private void openTemplateList() {
        // 9001 is the request code that onActivityResult checks; the two must change together.
        startActivityForResult(new Intent(SendSingleSMSFromDetailsActivity.this, InquiryTemplateListActivity.class), 9001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request leaves the text as it was; a chosen template
        // replaces the whole message, which also fires the message watchers.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            edtMessageEdit.setText(data.getStringExtra("message"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * view is the clicked checkbox, and isChecked already holds its new state; ticking adds that
     * box's number and unticking removes one occurrence. With student A and parent B, ticking both
     * gives [A, B] and then unticking the student gives [B]. If both numbers are A, the list holds
     * [A, A] and unticking one box leaves [A].
     */
    public void onCheckBoxClick(View view) {
        boolean isChecked = ((CheckBox) view).isChecked();
        switch (view.getId()) {

            case R.id.studentCheckBox:
                if (isChecked) {
                    audienceType = 1;
                    llSelectAudience.setVisibility(View.GONE);
                    recipientNumbers.add(inquiryDetails.getData().getStudent_number());
                } else {
                    if (recipientNumbers.contains(inquiryDetails.getData().getStudent_number()))
                        recipientNumbers.remove(inquiryDetails.getData().getStudent_number());

                    if (parentCheckBox.isChecked()) {
                        llSelectAudience.setVisibility(View.GONE);
                    } else {
                        llSelectAudience.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.parentCheckBox:
                if (isChecked) {
                    audienceType = 1;
                    llSelectAudience.setVisibility(View.GONE);
                    recipientNumbers.add(inquiryDetails.getData().getParent_number());
                } else {
                    if (recipientNumbers.contains(inquiryDetails.getData().getParent_number()))
                        recipientNumbers.remove(inquiryDetails.getData().getParent_number());

                    if (studentCheckBox.isChecked()) {
                        audienceType = 1;
                        llSelectAudience.setVisibility(View.GONE);
                    } else {
                        audienceType = 0;
                        llSelectAudience.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }



    /**
     * Entry point for the binding's debounced listeners on the template link and the submit
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtChooseTemplate:
                openTemplateList();
                break;

            case R.id.btnInquirySmsSubmit:
                validateAndSend();
                break;
        }
    }

    // ***************** Back Press Handling *****************
    @Override
    public void onBackPressed() {
        // Back asks for confirmation: Yes finishes the screen and Cancel only closes the dialog;
        // super.onBackPressed is not called.
        AlertDialog.Builder alertDiaBuilder = new AlertDialog.Builder(SendSingleSMSFromDetailsActivity.this);
        alertDiaBuilder.setTitle(getString(R.string.quit_title));

        alertDiaBuilder.setMessage(getString(R.string.quit_msg));

        alertDiaBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });

        alertDiaBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDiaBuilder.create();
        alertDiaBuilder.show();
    }

    private void sendSingleSms() {

        // For example, a list holding 111 and 222 prints as "[111, 222]", and stripping the
        // brackets leaves "111, 222" for formatNumbers; an empty list gives an empty string.
        String numbers = AppUtils.formatNumbers(recipientNumbers.toString().replace("[", "").replace("]", ""));

        // With no network the method returns without a request or a message.
        if (!CommonUtils.isNetworkAvailable(context)) {

            return;
        }
        // The school and user ids come from the session; randomNo and smsDate are passed as they
        // are held.
        Call<GenericAPIResponse> apiCall = ApiHelper.getApiInterface().getInquirySendSingleSMS(AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getUserId(), numbers, smsDate, randomNo);

        // Only a successful response closes the screen. An error status or a failed call leaves it
        // open and shows a message.
        apiCall.enqueue(new Callback<GenericAPIResponse>() {

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                // An HTTP error, an empty body and any status other than 1 are all handled the
                // same way.
                if (!response.isSuccessful() || response.body() == null || response.body().getStatus() != 1) {
                    Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    return;
                }
                finish();
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                Toast.makeText(context, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same confirmation dialog; super still runs and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void validateAndSend() {
        // The checks run in order, so an empty message is reported before missing recipients; text
        // of only spaces is not empty and passes.
        if (edtMessageEdit.getText().toString().isEmpty()) {
            Toast.makeText(context, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else if (!studentCheckBox.isChecked() && !parentCheckBox.isChecked()) {
            Toast.makeText(context, R.string.please_select_atleast_one_role, Toast.LENGTH_SHORT).show();
        } else {
            sendSingleSms();
        }
    }

    private void addMessageWatchers() {
        // Both watchers receive every change to the message, in the order they were added.
        edtMessageEdit.addTextChangedListener(new SingleSmsWordCountWatcher(this));
        edtMessageEdit.addTextChangedListener(new InputTextWatcher(this));
    }


}
