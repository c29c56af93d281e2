/*
 * Builds a bulk SMS request for inquiries from one form. The form holds the message (typed, or
 * replaced by a template returned from the template list under request code 9001), a from/to date
 * range, the inquiry types in inquiryTypes, the student/parent roles in audienceRoles, and an
 * optional later publish date and time. Each date picker writes two forms of the chosen day:
 * display text "d MMM yyyy" in its field, which the picker parses back to preset itself, and a
 * "yyyy-MM-dd" string kept for the request. Submitting runs validateAndSend, which checks inputs
 * in a fixed order and only then calls sendBulkSms, which joins the lists into comma-separated
 * strings and posts them with the static inquiryType.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.inquiryModule.activityDialogue.InquiryListTypeDialogue;
import com.fensaro.model.InquiryTypeListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SendSMSInBulkActivity extends BaseActivity {

    private static final String TAG = "SendSMSInBulkActivity";

    /**
     * View fields are package-private so SendSMSInBulkActivity_ViewBinding, in the same package,
     * can assign them; they are null until binding runs in onCreate.
     */
    AppCompatEditText edtMessageEdit;
    TextView txtChooseTemplate;
    TextView txtWordCount;
    CardView cardTextMessage;
    EditText edtSmsFromDate;
    LinearLayout remarkFromDateCard;
    LinearLayout remarkToDateCard;
    LinearLayout lytChooseType;
    EditText edtSmsToDate;
    TextView txtHide;

    /**
     * Each pick replaces these with a new Calendar; only the matching string field is sent in the
     * request.
     */
    Calendar fromDateCalendar;
    Calendar toDateCalendar;
    LinearLayout llInquiryType;
    RecyclerView rvSelectInquiryType;

    AppCompatCheckBox cbStudent;
    AppCompatCheckBox cbParent;
    LinearLayout llAudienceContainer;
    LinearLayout llSendMsgToRole;
    RadioButton rbPublishLaterNo;
    RadioButton rbPublishLaterYes;
    RadioGroup radioGroup;
    LinearLayout llPublishRadioGroup;
    EditText edtSmsPublishDate;
    EditText edtSmsPublishTime;
    LinearLayout llPublishLater;
    Button btnInquirySmsSubmit;
    LinearLayout llMainContainer;
    Calendar publishDateCalendar;
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;
    private DatePickerDialog publishDatePicker;
    private int hourOfDay;
    private int minute;
    private int second;
    /**
     * Shared format for the request strings fromDate, toDate and publishDate; Locale.US keeps
     * ASCII digits whatever the device locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private int audienceMode = 2;
    private InquiryListTypeDialogue inquiryTypeDialog;
    /**
     * Static, so one value is shared by every instance and outlives this activity; setInquiryType
     * writes it, sendBulkSms sends it as is, and it stays 0 until set.
     */
    public static int inquiryType;
    /**
     * An empty string means not chosen yet; validateAndSend tests these with isEmpty, and
     * publishDate and publishTime are sent empty when publishing now.
     */
    String fromDate = "";
    String toDate = "";
    String publishDate = "";
    private String publishTime = "";

    /**
     * Handed to the inquiry type dialog each time it opens, and read by getInquiryTypeIds at
     * submit time.
     */
    List<InquiryTypeListModel> inquiryTypes = new ArrayList<>();
    /**
     * Holds "student" and/or "parent" in the order the boxes were checked; initContexts joins it
     * for the request.
     */
    List<String> audienceRoles = new ArrayList<>();

    /**
     * The up arrow arrives in onOptionsItemSelected as android.R.id.home, which routes to the quit
     * confirmation rather than closing directly.
     */
    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_bulk_sms));
    }

    /**
     * Runs after onCreate's setContentView and binding, so every view field is set before
     * listeners attach to it.
     */
    private void initViews() {
        ButterKnife.bind(activity);
        setupToolbar();
        setupTemplateField();
        setDateListeners();
        setInquiryTypeListener();
        setAudienceListeners();
        setPublishListeners();
        setSubmitListener();
        // lytChooseType and llInquiryType both open the same inquiry type dialog.
        lytChooseType.setOnClickListener(view -> showInquiryTypeDialog());
    }

    /**
     * Opens a 12-hour clock (the final false) preset to the current hour and minute, which are
     * stored in the fields first.
     */
    final void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        // Launch Time Picker Dialog
        TimePickerDialog mTimePicker = new TimePickerDialog(this, (timePicker, hourOfDay, minute) -> {
            try {
                // Picking 21 and 5 gives "21:5", which parses under HH:mm and shows as "09:05 PM"
                // in an English locale, while publishTime keeps the unpadded "21:5".
                String time = hourOfDay + ":" + minute;
                SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                // No locale is given, so the AM/PM marker follows the device's default locale.
                SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm a");
                Date date = fmt.parse(time);
                publishTime = hourOfDay + ":" + minute;
                edtSmsPublishTime.setText("" + fmtOut.format(date));
                System.out.println(fmtOut.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, hourOfDay, minute, false);
        mTimePicker.show();
    }

    /**
     * The picker opens on a click and when the field gains focus, not when it loses focus.
     */
    private void setDateListeners() {
        edtSmsFromDate.setOnFocusChangeListener((view, b) -> {
            if (b) showFromDatePicker();
        });
        edtSmsFromDate.setOnClickListener(view -> showFromDatePicker());
        edtSmsToDate.setOnFocusChangeListener((view, b) -> {
            if (b) showToDatePicker();
        });
        edtSmsToDate.setOnClickListener(view -> showToDatePicker());
    }

    /**
     * Presets the picker from the field's display text. On confirm it stores both the display text
     * and the "yyyy-MM-dd" fromDate used by the request.
     */
    final void showFromDatePicker() {
        final Calendar c = Calendar.getInstance();
        // The field shows "day month year"; preset the picker with it
        if (!edtSmsFromDate.getText().toString().isEmpty()) {
            String[] date = edtSmsFromDate.getText().toString().split(" ");
            // The month name is parsed with the default-locale "MMM", matching how the text was
            // written; in an English locale "Mar" gives index 2, and any parse failure falls back
            // to January (0).
            int mon;
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("MMM");
                Date dat = fmt.parse(date[1]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dat);
                mon = cal.get(Calendar.MONTH);
            } catch (Exception e) {
                mon = 0;
                e.printStackTrace();
            }
            // Text that does not split into at least three space-separated parts, or whose day or
            // year is not a number, leaves the picker at today.
            try {
                // The Calendar is lenient here, so an out-of-range day rolls into the next month
                // instead of failing.
                c.set(Integer.parseInt(date[2]), mon, Integer.parseInt(date[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        fromDatePicker = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            try {

                // A fresh instance keeps the current time of day; only the date part reaches
                // either string.
                fromDateCalendar = Calendar.getInstance();
                fromDateCalendar.set(year, monthOfYear, dayOfMonth);
                String date = dateFormat.format(fromDateCalendar.getTime());

                // Built by hand with single spaces so the preset code can split it again. Day 7 of
                // month index 2 shows "7 Mar" plus the year in an English locale, while fromDate
                // gets the zero-padded "-03-07" form.
                String dt = dayOfMonth + " " + new SimpleDateFormat("MMM").format(fromDateCalendar.getTime()) + " " + year;
                fromDate = date;
                edtSmsFromDate.setText(dt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, mYear, mMonth, mDay);
        fromDatePicker.show();
    }

    /**
     * Builds a new dialog on every open over the same inquiryTypes list, with a callback that
     * holds this activity.
     */
    final void showInquiryTypeDialog() {
        inquiryTypeDialog = new InquiryListTypeDialogue(this, inquiryTypes, new InquiryTypeListCallback(this));
        inquiryTypeDialog.show();
    }

    /**
     * Request code 9001 is the one onActivityResult matches to take the returned message.
     */
    private void openTemplateList() {
        Intent intent = new Intent(this, InquiryTemplateListActivity.class);
        startActivityForResult(intent, 9001);
    }

    /**
     * Same preset-and-store flow as showFromDatePicker, writing toDate and edtSmsToDate.
     */
    final void showToDatePicker() {
        final Calendar c = Calendar.getInstance();
        if (!edtSmsToDate.getText().toString().isEmpty()) {
            String[] date = edtSmsToDate.getText().toString().split(" ");
            int mon;
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("MMM");
                Date dat = fmt.parse(date[1]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dat);
                mon = cal.get(Calendar.MONTH);
            } catch (Exception e) {
                mon = 0;
                e.printStackTrace();
            }
            try {
                c.set(Integer.parseInt(date[2]), mon, Integer.parseInt(date[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        toDatePicker = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            try {
                toDateCalendar = Calendar.getInstance();
                toDateCalendar.set(year, monthOfYear, dayOfMonth);
                String date = dateFormat.format(toDateCalendar.getTime());

                String dt = dayOfMonth + " " + new SimpleDateFormat("MMM").format(toDateCalendar.getTime()) + " " + year;
                toDate = date;
                edtSmsToDate.setText(dt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, mYear, mMonth, mDay);
        toDatePicker.show();
    }

    /**
     * Same preset-and-store flow, writing publishDate and edtSmsPublishDate.
     */
    final void showPublishDatePicker() {
        final Calendar c = Calendar.getInstance();
        if (!edtSmsPublishDate.getText().toString().isEmpty()) {
            String[] date = edtSmsPublishDate.getText().toString().split(" ");
            int mon;
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("MMM");
                Date dat = fmt.parse(date[1]);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dat);
                mon = cal.get(Calendar.MONTH);
            } catch (Exception e) {
                mon = 0;
                e.printStackTrace();
            }
            c.set(Integer.parseInt(date[2]), mon, Integer.parseInt(date[0]));
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        publishDatePicker = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            try {
                publishDateCalendar = Calendar.getInstance();
                publishDateCalendar.set(year, monthOfYear, dayOfMonth);
                String date = dateFormat.format(publishDateCalendar.getTime());

                String dt = dayOfMonth + " " + new SimpleDateFormat("MMM").format(publishDateCalendar.getTime()) + " " + year;
                publishDate = date;
                edtSmsPublishDate.setText(dt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, mYear, mMonth, mDay);
        // The minimum is set to now, so days before today cannot be picked while today can.
        publishDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        publishDatePicker.show();
    }

    /**
     * Returns before showing progress when the network check fails. Otherwise it starts an
     * asynchronous request whose result goes to BulkSmsPublishCallback.
     */
    private void sendBulkSms() {
        if (!CommonUtil.isNetworkAvailable(context)) {
            return;
        }
        showProgress();
        // initContexts and getInquiryTypeIds only read their lists, so calling them again for
        // logging changes nothing.
        Log.d(TAG, "callWebServiceSendBulkSms: audi === " + initContexts());
        Log.d(TAG, "callWebServiceSendBulkSms: inquiryType === " + getInquiryTypeIds());
        // The publish flag is "0" when Publish later is checked and "1" otherwise. In the second
        // case publishDate and publishTime are empty, because they start empty and are cleared
        // whenever Publish later is unchecked.
        ApiHelper.getApiInterface().getInquirySendBulkSMS(
                AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getUserId(), inquiryType, fromDate, toDate, initContexts(), rbPublishLaterYes.isChecked() ? "0" : "1", edtMessageEdit.getText().toString(),
                getInquiryTypeIds(), publishDate, publishTime)
                .enqueue(new BulkSmsPublishCallback(this));
    }

    /**
     * Checks run in this order and only the first failure is reported: message, from date, to
     * date, inquiry types, audience, then, when publishing later, publish date and publish time.
     * Date problems show as field errors, the others as toasts.
     */
    private void validateAndSend() {
        if (edtMessageEdit.getText().toString().isEmpty()) {
            Toast.makeText(context, R.string.please_fill_message, Toast.LENGTH_SHORT).show();
        } else if (fromDate.isEmpty()) {
            edtSmsFromDate.setError(getString(R.string.please_select_from_date));
        } else if (toDate.isEmpty()) {
            edtSmsToDate.setError(getString(R.string.please_select_to_date));
        } else if (getInquiryTypeIds().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_inquiry_type), Toast.LENGTH_SHORT).show();
        } else if (initContexts().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_audience), Toast.LENGTH_SHORT).show();
        } else {
            if (rbPublishLaterYes.isChecked()) {
                if (publishDate.isEmpty()) {
                    edtSmsPublishDate.setError(getResources().getString(R.string.plz_select_publish_date));
                } else if (publishTime.isEmpty()) {
                    edtSmsPublishTime.setError(getResources().getString(R.string.plz_select_publish_time));
                } else {
                    sendBulkSms();
                }
            } else {
                sendBulkSms();
            }
        }
    }

    /**
     * Collects ids in a HashSet, so a repeated id appears once and the order is whatever the set
     * yields. Ids 3 and 7 print as "[3, 7]" (or "[7, 3]") and become "3,7" after brackets and
     * spaces are stripped; an empty list gives "", which validateAndSend rejects.
     */
    private String getInquiryTypeIds() {
        Set<String> inquiryTypeIds = new HashSet<>();
        for (InquiryTypeListModel inquiryTypeListModel : inquiryTypes) {
            inquiryTypeIds.add(inquiryTypeListModel.getInquiryTypeId() + "");
        }
        String inquiryTypeIdString = inquiryTypeIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        return inquiryTypeIdString;
    }

    private void setAudienceListeners() {
        // Clearing first means the list reflects only checkbox changes made after these listeners
        // attach.
        audienceRoles.clear();
        cbStudent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                audienceRoles.add("student");
            } else {
                // remove(Object) drops the first matching string, and add and remove alternate
                // with each toggle, so each role is in the list at most once. Checking parent then
                // student yields "parent,student".
                audienceRoles.remove("student");
            }
        });
        cbParent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                audienceRoles.add("parent");
            } else {
                audienceRoles.remove("parent");
            }
        });
    }

    private void setInquiryTypeListener() {
        llInquiryType.setOnClickListener(view -> showInquiryTypeDialog());
    }

    private void setupTemplateField() {
        // Adds the underline flag to the existing paint flags so the template link keeps its other
        // text styling.
        txtChooseTemplate.setPaintFlags(txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        edtMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Characters in the current part and the number of 160-character parts
                if (s.length() > 160) {
                    // With 200 characters this shows "40 / 2". With exactly 160 the else branch
                    // shows "160 / 1". With 320 it shows "160 / 2".
                    int smsSize = ((s.length() - 1) / 160) + 1;
                    // Both expressions subtract one first, so an exact multiple of 160 counts as a
                    // full last part of 160 rather than an extra part of 0.
                    txtWordCount.setText("" + ((s.length() - 1) % 160 + 1) + " / " + smsSize);
                } else {
                    txtWordCount.setText(s.length() + " / 1");
                }
            }
        });
        txtChooseTemplate.setOnClickListener(view -> openTemplateList());
    }

    private void setPublishListeners() {
        // Only the Yes button has a listener, and it fires with false whenever Yes becomes
        // unchecked. That path clears the fields and stored strings so no earlier publish date or
        // time is sent.
        rbPublishLaterYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llPublishLater.setVisibility(View.VISIBLE);
            } else {
                edtSmsPublishDate.setText("");
                edtSmsPublishTime.setText("");
                publishTime = "";
                publishDate = "";
                llPublishLater.setVisibility(View.GONE);
            }
        });
        // TYPE_NULL keeps the soft keyboard away, so the pickers are the only way to fill these
        // fields.
        edtSmsPublishDate.setInputType(InputType.TYPE_NULL);
        edtSmsPublishDate.clearFocus();
        // As with the range dates, gaining focus or a click opens the picker.
        edtSmsPublishDate.setOnFocusChangeListener((view, b) -> {
            if (b) showPublishDatePicker();
        });
        edtSmsPublishDate.setOnClickListener(view -> showPublishDatePicker());
        edtSmsPublishTime.setInputType(InputType.TYPE_NULL);
        edtSmsPublishTime.clearFocus();
        edtSmsPublishTime.setOnFocusChangeListener((view, b) -> {
            if (b) showTimePicker();
        });
        edtSmsPublishTime.setOnClickListener(view -> showTimePicker());
    }

    private void setSubmitListener() {
        btnInquirySmsSubmit.setOnClickListener(view -> validateAndSend());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the template list replaces the message, and setText also fires the
        // TextWatcher, which refreshes the counter. A cancelled result leaves the text as it was.
        if (requestCode == 9001) {
            if (resultCode == RESULT_OK) {
                edtMessageEdit.setText(data.getStringExtra("message"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only through the Yes button; Cancel just dismisses the dialog.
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
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binding looks up each view
        // in the inflated layout and requires it to exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_sms);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns true so the home press is treated as handled once the confirmation is shown.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Joins audienceRoles as "student", "parent", "student,parent" or "parent,student"; with no
     * box checked it gives "", which blocks submission.
     */
    public String initContexts() {
        String transformString = audienceRoles.toString().replace("[", "").
                replace("]", "").
                replace(" ", "");
        return transformString;
    }

    /**
     * Sets the static value read by sendBulkSms; it applies to whichever instance submits next.
     */
    public static void setInquiryType(int id) {
        inquiryType = id;

    }
}
