/*
 * Builds an inquiry form whose fields come from the server, lets the user fill it in, and sends it
 * back either as a new inquiry or as an edit. The create or edit mode depends on whether an
 * inquiry id arrives in the intent, and that mode picks the title, the button label and the
 * endpoints for both fetching and saving. The fetched fields live as beans in inputFields.
 * renderInputFields, also reached through refreshInputFields, turns each bean into views according
 * to its field_type. Text watchers, pickers and the other listeners built with this activity write
 * user input back into the bean at their stored index. So the bean order in inputFields and the
 * rendered order must stay the same. On submit, required fields are checked, the whole list is
 * serialised to JSON on an AsyncTask, and a multipart request carries that JSON together with the
 * chosen template id, the chosen standard id and any picked image or document files.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.model.CreateInquiryFields;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;
import com.android.volley.DefaultRetryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, but onClick only reacts to the create/edit button.
 */
public class CreateNewInquiryActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = CreateNewInquiryActivity.class.getSimpleName();
    Activity activity;
    Context context;

    /**
     * An empty inquiryId means create mode and a non-empty one means edit mode. The value is also
     * sent as-is in the inquiry_id parameter of both requests.
     */
    private String inquiryId = "", pendingData = "";

    private LinearLayout fieldContainer;
    private Button createButton;

    private Spinner standardSpinner, messageTemplateSpinner;
    private ArrayAdapter standardAdapter, messageTemplateAdapter;

    /**
     * Stays 0 when the intent has no yearId extra, and is sent as a string, so 0 goes out as "0".
     */
    private int yearId;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * onActivityResult writes the picked file into inputFields at fileFieldIndex, so this must
     * point at the file field before a picker is opened. smsTemplateIndex and standardIndex are
     * positions into the template and standard lists that submitInquiry reads; both start at 0.
     */
    int fileFieldIndex = 0, smsTemplateIndex = 0, standardIndex = 0;
    /**
     * Both lists are cleared before a picker opens and replaced by the picker's result list
     * afterwards.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> selectedDocs = new ArrayList<>();
    /**
     * Holds one bean per rendered field, in display order. It has no access modifier so that
     * listener classes in this package can address beans by position.
     */
    List<CreateInquiryFields.InputFieldsBean> inputFields = new ArrayList<>();
    /**
     * submitInquiry reads its sms_template and standards lists, so it must be set before the user
     * can submit.
     */
    CreateInquiryFields inquiryFields;

    /**
     * These are the backing lists of the two spinner adapters. They are cleared and refilled in
     * place, then the adapter is notified, so each adapter keeps pointing at the same list object.
     */
    private ArrayList<String> templateNames = new ArrayList<>();
    private ArrayList<String> standardNames = new ArrayList<>();
    int pendingIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inquiry);

        initViews();
    }

    /**
     * Reads the intent extras first, because the toolbar title, the button label and the fetch
     * endpoint all depend on inquiryId. The field fetch starts last, once every view it fills
     * exists.
     */
    private void initViews() {
        activity = this;
        context = this;

        // A missing "data" extra leaves inquiryId as "", which keeps the screen in create mode.
        if (getIntent().hasExtra("data"))
            inquiryId = getIntent().getStringExtra("data");
        if (getIntent().hasExtra("yearId"))
            yearId = getIntent().getIntExtra("yearId", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            if (inquiryId.isEmpty())
                getSupportActionBar().setTitle(getString(R.string.createInquiry));
            else
                getSupportActionBar().setTitle(getString(R.string.editInquiry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        standardSpinner = findViewById(R.id.spinnerStandardSelection);
        // The spinner adapters are bound to the still-empty name lists here, so populateStandards
        // and populateMessageTemplates can fill them later without creating new adapters.
        standardAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, standardNames);
        standardAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        standardSpinner.setAdapter(standardAdapter);
        standardSpinner.setSelection(0, false);
        standardSpinner.setOnItemSelectedListener(new TypeSpinnerSelectionListener(this));

        messageTemplateSpinner = findViewById(R.id.spinnerMessageTemplate);
        messageTemplateAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, templateNames);
        messageTemplateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        messageTemplateSpinner.setAdapter(messageTemplateAdapter);
        messageTemplateSpinner.setSelection(0, false);
        messageTemplateSpinner.setOnItemSelectedListener(new StandardSpinnerSelectionListener(this));

        fieldContainer = (LinearLayout) findViewById(R.id.linearInquiryFieldParent);
        createButton = (Button) findViewById(R.id.btnCreateInquiry);
        createButton.setOnClickListener(this);

        if (!inquiryId.isEmpty())
            createButton.setText(getString(R.string.editInquiry));

        // The form stays empty until this request answers.
        fetchDynamicFields();
    }

    // call WebService for Creating A new Inquiry
    private void submitInquiry(String allInputFields) {

        // Gathers the stored paths of type 5 (image) and type 6 (document) fields whose data is
        // non-empty. These become the File array uploaded under the "media[]" part name. If
        // nothing was picked, the array is empty.
        ArrayList<String> mediaTypeFiles = new ArrayList<>();
        for (int i = 0; i < inputFields.size(); i++) {
            if ((inputFields.get(i).getField_type() == 5 || inputFields.get(i).getField_type() == 6) && inputFields.get(i).getData().length() != 0) {
                mediaTypeFiles.add(inputFields.get(i).getData());
            }
        }
        File[] filesArray = new File[mediaTypeFiles.size()];
        for (int i = 0; i < mediaTypeFiles.size(); i++) {
            filesArray[i] = new File(mediaTypeFiles.get(i));
        }

        String messageId, standardId;
        // An empty template list sends an empty id. Otherwise smsTemplateIndex must be within the
        // list. For example, with three templates and index 1, the second template's id is sent.
        if (inquiryFields.getSms_template().size() > 0)
            messageId = String.valueOf(inquiryFields.getSms_template().get(smsTemplateIndex).getId());
        else messageId = "";
        // Same rule for standards: an empty list sends "", otherwise standardIndex picks the entry
        // whose standard_id is sent.
        if (inquiryFields.getStandards().size() > 0)
            standardId = String.valueOf(inquiryFields.getStandards().get(standardIndex).getStandard_id());
        else standardId = "";

        String requestURL;
        showProgress();
        // setting params
        Map<String, String> mapParams = new HashMap<>();

        mapParams.put("user_id", AppUtils.UserSession.getUserId());
        mapParams.put("institute_id", AppUtils.UserSession.getInstituteId());
        mapParams.put("department_id", AppUtils.UserSession.getDepartmentId());
        mapParams.put("year_id", yearId + "");
        // allInputFields is the JSON array string that buildInputJson produced in SaveInquiryTask.
        mapParams.put("inquiry_data", allInputFields);
        mapParams.put("message_template_id", messageId);
        mapParams.put("std_id", standardId);
        mapParams.put("inquiry_id", inquiryId);

        Log.i(TAG, "callWebServiceAddNewInquiry: params >> " + mapParams);

        // The save endpoint follows the same mode rule as the fetch: create when inquiryId is
        // empty, edit otherwise.
        if (inquiryId.isEmpty()) {
            requestURL = "https://app.example/api/inquiry/save_create_inquiry";
        } else {
            requestURL = "https://app.example/api/inquiry/save_edit_inquiry";
        }

        AppUtils.logRequest(TAG, requestURL, mapParams);
        showProgress();
        MultipartRequest multipartRequest = new MultipartRequest(requestURL, new CreateInquiryJsonResponseListener(this),
                new CreateInquiryErrorListener(this), filesArray, mapParams, "media[]");

        // Volley waits 20 seconds and makes zero retries, so a slow upload fails once rather than
        // sending the files again.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(multipartRequest, "callWebServiceAddNewInquiry");
    }

    /**
     * Opens a wheel picker covering every unit from year to minute, with the unit labels blanked
     * and the wheels cyclic, starting at the current time. The chosen value goes to
     * InquiryFieldDateListener together with the target text view and the field position.
     */
    final void showDatePicker(final TextView selectedTextView, int position) {
        com.jzxiang.pickerview.TimePickerDialog.Builder builder = new com.jzxiang.pickerview.TimePickerDialog.Builder();
        builder.setCallBack(new InquiryFieldDateListener(this, selectedTextView, position));
        builder.setCancelStringId(getString(R.string.cancel_upper));
        builder.setSureStringId(getString(R.string.ok_upper));
        builder.setTitleStringId(getString(R.string.select_date));
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        builder.setHourText("");
        builder.setMinuteText("");
        builder.setCyclic(true);
        builder.setMinMillseconds(24540L);
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(ContextCompat.getColor(context, R.color.primary));
        builder.setType(com.jzxiang.pickerview.data.Type.ALL);
        builder.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(context, R.color.primary));
        builder.setWheelItemTextSize(14);

        com.jzxiang.pickerview.TimePickerDialog newTimePickerFragment = builder.build();
        newTimePickerFragment.show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * Shows a generic error alert whose OK button is handled by DismissAndFinishDialogListener.
     */
    final void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.error));
        builder.setMessage(getString(R.string.something_went_wrong_));
        builder.setPositiveButton(getString(R.string.ok_upper), new DismissAndFinishDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Multiplies by the screen density and truncates. For example, 10 dp at density 2.75 gives
     * 27.5, which becomes 27 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density); // margin in pixels
    }

    /**
     * Rebuilds the whole form from inputFields each time it runs. A picked file or a deletion
     * therefore shows up by re-rendering, not by patching single views.
     */
    private void renderInputFields() {
        if (inputFields == null)
            return;

        // Clearing first keeps a re-render from stacking a second copy of every field.
        fieldContainer.removeAllViews();
        createButton.setVisibility(View.VISIBLE);

        // When opened from the call log, the first two fields get the caller's name and number as
        // user_value. If there are fewer than two fields, the out-of-range exception is caught and
        // the form renders without the prefill.
        if (getIntent().hasExtra("fromCallLogsActivity")) {
            try {
                inputFields.get(0).setUser_value(getIntent().getStringExtra("callerName"));
                inputFields.get(1).setUser_value(getIntent().getStringExtra("callerNumber"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int i;

        // RENDERING ALL FIELDS
        for (i = 0; i < inputFields.size(); i++) {
            LinearLayout childLayout = new LinearLayout(context);
            childLayout.setOrientation(LinearLayout.VERTICAL);
            childLayout.setPadding(0, 10, 0, 0);
            TextView textView = new TextView(context);
            textView.setTextSize(18);
            textView.setPadding(0, 10, 0, 10);
            textView.setTextColor(getResources().getColor(R.color.primaryDark));
            AppUtils.applyFont(textView);
            // Only field_required == 1 adds the " *" marker. The same flag drives
            // validateInputFields.
            if (inputFields.get(i).getField_required() == 1) {
                textView.setText(inputFields.get(i).getField_label() + " *");
            } else {
                textView.setText(inputFields.get(i).getField_label());
            }

            // Each listener below captures this copy of the loop index to find its bean, so the
            // index must equal the bean's position in inputFields.
            final int fieldIndex = i;

            childLayout.addView(textView);

            // Types 0 and 1 are both editable text. Type 0 is limited to one line and type 1 to
            // three lines.
            if (inputFields.get(fieldIndex).getField_type() == 0 || inputFields.get(fieldIndex).getField_type() == 1) {
                // EditText Layout
                LinearLayout.LayoutParams lv2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lv2.setMargins(0, 10, 0, 0);

                EditText editText = new EditText(context);
                editText.setLayoutParams(lv2);
                editText.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
                editText.setBackground(getResources().getDrawable(R.drawable.rectangle_gray));

                editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                editText.setLines(1);
                AppUtils.applyFont(editText);

                // A non-empty user_value, whether a stored edit value or the call-log prefill,
                // replaces data before it is shown. This happens on every render.
                if (!inputFields.get(fieldIndex).getUser_value().isEmpty())
                    inputFields.get(fieldIndex).setData(inputFields.get(fieldIndex).getUser_value());
                editText.setText(inputFields.get(fieldIndex).getData());

                if (inputFields.get(fieldIndex).getField_type() == 0) {
                    editText.setMaxLines(1);
                } else {
                    editText.setMaxLines(3);
                }
                // Every keystroke overwrites the bean's data with the full current text, so
                // validation and submission see what is on screen.
                editText.addTextChangedListener(new InquiryFieldTextWatcher(this, fieldIndex));

                childLayout.addView(editText);
            } else if (inputFields.get(fieldIndex).getField_type() == 2) {
                // DATE TYPE FIELD
                LinearLayout.LayoutParams lv2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lv2.setMargins(0, 10, 0, 0);

                // Date fields follow the same rule: a non-empty user_value takes over data before
                // display.
                if (!inputFields.get(fieldIndex).getUser_value().isEmpty())
                    inputFields.get(fieldIndex).setData(inputFields.get(fieldIndex).getUser_value());

                TextView dateTextBox = new TextView(context);
                dateTextBox.setLayoutParams(lv2);
                dateTextBox.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
                dateTextBox.setBackground(getResources().getDrawable(R.drawable.rectangle_gray));
                dateTextBox.setLines(1);
                dateTextBox.setMaxLines(1);
                dateTextBox.setText(inputFields.get(fieldIndex).getData());

                childLayout.addView(dateTextBox);

                AppUtils.applyFont(dateTextBox);

                // Tapping the text box is handled by FieldClickListener with this box and the
                // field index.
                dateTextBox.setOnClickListener(new FieldClickListener(this, dateTextBox, fieldIndex));
            } else if (inputFields.get(fieldIndex).getField_type() == 3) {
                // SINGLE SELECT
                LinearLayout childLayout2 = new LinearLayout(context);
                childLayout2.setOrientation(LinearLayout.VERTICAL);
                childLayout2.setPadding(0, 5, 0, 0);

                RadioGroup radioGroup = new RadioGroup(activity);
                radioGroup.setOrientation(RadioGroup.VERTICAL);
                // Each radio button gets id 100 + j so the change listener can recover the option
                // position. For example, id 102 maps back to option index 2.
                final RadioButton[] optionButtons = new RadioButton[inputFields.get(fieldIndex).getField_values_array().size()];
                for (int j = 0; j < inputFields.get(fieldIndex).getField_values_array().size(); j++) {
                    optionButtons[j] = new RadioButton(activity);
                    optionButtons[j].setText(inputFields.get(fieldIndex).getField_values_array().get(j).toString());
                    optionButtons[j].setId(100 + j);
                    // An option starts checked when its label appears in user_value_array, which
                    // is how a stored answer is restored on edit or re-render.
                    if (inputFields.get(fieldIndex).getUser_value_array().contains(inputFields.get(fieldIndex).getField_values_array().get(j).toString())) {
                        optionButtons[j].setChecked(true);
                    } else {
                        optionButtons[j].setChecked(false);
                    }

                    radioGroup.addView(optionButtons[j]);
                }
                // Stores the chosen label as data and makes user_value_array hold only that label.
                // The next render then restores just this choice.
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    Log.i(TAG, "onCheckedChanged: checkedId >> " + checkedId);
                    checkedId = checkedId - 100;
                    inputFields.get(fieldIndex).setData(inputFields.get(fieldIndex).getField_values_array().get(checkedId).toString());
                    inputFields.get(fieldIndex).setUser_value_array(Collections.singletonList(inputFields.get(fieldIndex).getField_values_array().get(checkedId).toString()));
                });
                childLayout2.addView(radioGroup);
                childLayout.addView(childLayout2);
            } else if (inputFields.get(fieldIndex).getField_type() == 4) {
                // MULTI SELECT
                LinearLayout childLayout2 = new LinearLayout(context);
                childLayout2.setOrientation(LinearLayout.VERTICAL);
                childLayout2.setPadding(0, 5, 0, 0);

                // One list is shared by all checkboxes of this field and recreated on every
                // render. It is passed to CheckboxChangeListener with the option position.
                final ArrayList<String> checkedValues = new ArrayList<>();

                for (int j = 0; j < inputFields.get(fieldIndex).getField_values_array().size(); j++) {
                    CheckBox checkBox = new CheckBox(activity);
                    checkBox.setText(inputFields.get(fieldIndex).getField_values_array().get(j).toString());
                    AppUtils.applyFont(checkBox);
                    // A checkbox starts checked when its label is already in user_value_array.
                    if (inputFields.get(fieldIndex).getUser_value_array().contains(inputFields.get(fieldIndex).getField_values_array().get(j).toString())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnCheckedChangeListener(new CheckboxChangeListener(this, fieldIndex, j, checkedValues));

                    childLayout2.addView(checkBox);
                }
                childLayout.addView(childLayout2);
            } else if (inputFields.get(fieldIndex).getField_type() == 7) {
                final ArrayList<String> checkedValues = new ArrayList<>();

                LinearLayout childLayout2 = new LinearLayout(context);
                childLayout2.setOrientation(LinearLayout.HORIZONTAL);
                childLayout2.setPadding(0, 5, 0, 0);

                for (int j = 0; j < inputFields.get(fieldIndex).getField_values_array().size(); j++) {
                    CheckBox checkBox = new CheckBox(activity);
                    checkBox.setText(inputFields.get(fieldIndex).getField_values_array().get(j).toString());
                    AppUtils.applyFont(checkBox);
                    if (inputFields.get(fieldIndex).getUser_value_array().contains(inputFields.get(fieldIndex).getField_values_array().get(j).toString())) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnCheckedChangeListener(new MultiSelectCheckListener(this, fieldIndex, j, checkedValues));

                    childLayout2.addView(checkBox);
                }
                childLayout.addView(childLayout2);
            } else if (inputFields.get(fieldIndex).getField_type() == 5 || inputFields.get(fieldIndex).getField_type() == 6) {
                // FILE TYPE
                // layout of complete file field
                LinearLayout fileChildLayout = new LinearLayout(context);
                fileChildLayout.setOrientation(LinearLayout.VERTICAL);

                // layout of BROWSE button and selected file text
                LinearLayout broseButtonLayout = new LinearLayout(context);
                broseButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
                broseButtonLayout.setPadding(0, 5, 0, 0);

                TextView selectFileTextView = new TextView(context);
                selectFileTextView.setText("Select File");
                selectFileTextView.setTextSize(14);
                selectFileTextView.setPadding(0, 10, 0, 10);
                selectFileTextView.setTextColor(getResources().getColor(R.color.black));
                AppUtils.applyFont(selectFileTextView);

                TextView openFileDialogButton = new TextView(context);
                openFileDialogButton.setText(getString(R.string.browse));
                openFileDialogButton.setTextSize(14);
                openFileDialogButton.setPadding(20, 10, 0, 10);
                openFileDialogButton.setTextColor(getResources().getColor(R.color.black));
                openFileDialogButton.setPaintFlags(openFileDialogButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                AppUtils.applyFont(openFileDialogButton);

                TextView showSelectedFiles = new TextView(context);
                showSelectedFiles.setTextSize(16);
                showSelectedFiles.setPadding(dpToPx(20), 10, 0, 10);
                showSelectedFiles.setTextColor(getResources().getColor(R.color.black));
                showSelectedFiles.setText(AppUtils.getFileName(inputFields.get(fieldIndex).getUser_value()));
                // The hidden name view keeps the stored server value as its tag and shows the file
                // name derived from it.
                showSelectedFiles.setTag(inputFields.get(fieldIndex).getUser_value());
                showSelectedFiles.setVisibility(View.GONE);
                AppUtils.applyFont(showSelectedFiles);

                broseButtonLayout.addView(selectFileTextView);
                broseButtonLayout.addView(openFileDialogButton);
                broseButtonLayout.addView(showSelectedFiles);

                fileChildLayout.addView(broseButtonLayout);

                View view = LayoutInflater.from(context).inflate(R.layout.single_file_types, null, false);
                ImageView img = view.findViewById(R.id.imgAttachmentFile);
                ImageView thumbnail = view.findViewById(R.id.ivElementAttachmentThumbnail);
                ImageView cross = view.findViewById(R.id.ivElementAttechmentDelete);
                TextView tvName = view.findViewById(R.id.tvElementAttechmentName);
                AppUtils.applyFont(tvName);

                if (inputFields.get(fieldIndex).getField_type() == 5) {
                    thumbnail.setImageResource(R.drawable.ic_image_photo_album);

                    // A stored user_value is preferred and loaded from its string. Otherwise a
                    // freshly picked local path in data is loaded as a File.
                    if (!inputFields.get(fieldIndex).getUser_value().isEmpty()) {
                        RequestCreator requestCreator = Picasso.with(context).load(inputFields.get(fieldIndex).getUser_value());
                        requestCreator.placeholder(R.drawable.img_placeholder);
                        requestCreator.into(img);
                        tvName.setText(AppUtils.getFileName(inputFields.get(fieldIndex).getUser_value()));
                    } else if (!inputFields.get(fieldIndex).getData().isEmpty()) {
                        File file = new File(inputFields.get(fieldIndex).getData());
                        RequestCreator requestCreator = Picasso.with(context).load(file);
                        requestCreator.placeholder(R.drawable.img_placeholder);
                        requestCreator.into(img);
                        // The shown name is the part after the last slash, so
                        // "/storage/DCIM/a.jpg" gives "a.jpg". A path with no slash gives
                        // lastIndexOf -1, and the whole string is shown.
                        tvName.setText(inputFields.get(fieldIndex).getData().substring(inputFields.get(fieldIndex).getData().lastIndexOf("/") + 1));
                    }
                } else {
                    // Document fields hide the image preview and show only the file name.
                    thumbnail.setImageResource(R.drawable.ic_post_file);
                    img.setVisibility(View.GONE);

                    if (!inputFields.get(fieldIndex).getUser_value().isEmpty()) {
                        tvName.setText(AppUtils.getFileName(inputFields.get(fieldIndex).getUser_value()));
                    } else if (!inputFields.get(fieldIndex).getData().isEmpty()) {
                        tvName.setText(inputFields.get(fieldIndex).getData().substring(inputFields.get(fieldIndex).getData().lastIndexOf("/") + 1));
                    }
                }

                // The browse link and the delete cross both carry the field index, so their
                // listeners act on this field's bean.
                openFileDialogButton.setOnClickListener(new FieldViewClickListener(this, fieldIndex, tvName, showSelectedFiles));
                cross.setOnClickListener(new CreateInquiryFieldClickListener(this, fieldIndex));

                // The attachment row is added only when there is a stored value or a picked path.
                // An empty file field shows just the browse row.
                if (!inputFields.get(fieldIndex).getUser_value().isEmpty() || !inputFields.get(fieldIndex).getData().isEmpty()) {
                    fileChildLayout.addView(view);
                }

                childLayout.addView(fileChildLayout);
            }
            fieldContainer.addView(childLayout);
        }
    }

    // call WebService for Fetching Inquiry Fields
    private void fetchDynamicFields() {
        // Without a network it returns with no request and no message, so no fields are rendered.
        if (!CommonUtil.isNetworkAvailable(context)) {
            return;
        }
        showProgress();
        String requestURL;
        if (inquiryId.length() == 0) {
            // call webservice for creating a new inquiry
            requestURL = "https://app.example/api/inquiry/create_inquiry";
        } else {
            // edit inquiry
            requestURL = "https://app.example/api/inquiry/edit_inquiry";
        }

        // setting params
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("user_id", AppUtils.UserSession.getUserId());
        mapParams.put("institute_id", AppUtils.UserSession.getInstituteId());
        mapParams.put("department_id", AppUtils.UserSession.getDepartmentId());
        mapParams.put("year_id", yearId + "");
        mapParams.put("inquiry_id", inquiryId);

        AppUtils.logRequest(TAG, requestURL, mapParams);

        // Make request for JSONObject (method 1 = POST)
        DebugJsonRequest webServiceRequest = new DebugJsonRequest(1, requestURL, mapParams,
                new InquiryFieldsResponseListener(CreateNewInquiryActivity.this),
                new InquiryErrorListener(CreateNewInquiryActivity.this));
        // Volley waits 300000 ms and retries twice. With a backoff multiplier of 1.0 the timeout
        // doubles on each retry, so the attempts wait 5, then 10, then 20 minutes.
        webServiceRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(webServiceRequest, "callWebServiceFetchDynamicFields");
    }

    // call WebService for deleting a file
    void deleteMediaFile(String inputName, String oldValue, final int position) {
        if (!CommonUtil.isNetworkAvailable(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface()
                .deleteMediaFileInInquiry(inputName, oldValue, inquiryId)
                .enqueue(new InputFieldUploadCallback(this, position));
    }

    /**
     * Gives the listener classes a package-visible way to re-render the form after they change a
     * bean.
     */
    final void refreshInputFields() {
        renderInputFields();
    }

    /**
     * Titles are added in the same order as the beans, so a spinner position is also an index into
     * sms_template, as submitInquiry expects.
     */
    void populateMessageTemplates(List<CreateInquiryFields.SmsTemplateBean> smsTemplateBeans) {
        templateNames.clear();
        for (int i = 0; i < smsTemplateBeans.size(); i++) {
            templateNames.add(smsTemplateBeans.get(i).getTitle());
        }
        messageTemplateAdapter.notifyDataSetChanged();
    }

    /**
     * Names keep the order of the standards list, so a spinner position maps straight to the
     * standard whose id is submitted.
     */
    void populateStandards(List<CreateInquiryFields.StandardBean> data) {
        standardNames.clear();
        for (int i = 0; i < data.size(); i++) {
            standardNames.add(data.get(i).getStandard_name());
        }
        standardAdapter.notifyDataSetChanged();
    }

    /**
     * Allows one photo, with the camera as a source. The chosen path comes back through
     * onActivityResult in the SELECTED_PHOTOS extra.
     */
    final void openPhotoPicker() {
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.enableCameraSupport(true);
        builder.setSelectedFiles(selectedPhotos);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickPhoto(this);
    }

    /**
     * Allows one document. The result is read in onActivityResult from the SELECTED_DOCS extra.
     */
    final void openDocumentPicker() {
        selectedDocs.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.setSelectedFiles(selectedDocs);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 233 is handled as the photo result and 234 as the document result. A result
        // other than RESULT_OK changes nothing.
        switch (requestCode) {
            case 233: {
                if (resultCode == RESULT_OK) {
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        // The file name is the text after the last slash of the picked path.
                        String newFileName = selectedPhotos.get(0).substring(selectedPhotos.get(0).lastIndexOf("/") + 1);
                        String id = String.valueOf(inputFields.get(fileFieldIndex).getId());
                        String fieldName = inputFields.get(fileFieldIndex).getInput_name();
                        String prefixedFileName = fieldName + "_" + id + "_" + newFileName;

                        try {
                            // The local path becomes the field's data, which is what submitInquiry
                            // uploads. The bare name becomes file_name in the JSON.
                            inputFields.get(fileFieldIndex).setData(selectedPhotos.get(0));
                            inputFields.get(fileFieldIndex).setFileName(newFileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Re-rendering makes the attachment row appear with the new preview and
                        // name.
                        refreshInputFields();

                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 234: {
                if (resultCode == RESULT_OK) {
                    selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (selectedDocs != null && selectedDocs.size() > 0) {
                        String userChoseFileName = selectedDocs.get(0).substring(selectedDocs.get(0).lastIndexOf("/") + 1);
                        String id = String.valueOf(inputFields.get(fileFieldIndex).getId());
                        String fieldName = String.valueOf(inputFields.get(fileFieldIndex).getInput_name());

                        final TextView showSelectedFiles = (TextView) findViewById(200);
                        showSelectedFiles.setText(userChoseFileName);
                        showSelectedFiles.setTag(selectedDocs.get(0));

                        try {
                            inputFields.get(fileFieldIndex).setData(selectedDocs.get(0));
                            inputFields.get(fileFieldIndex).setFileName(userChoseFileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // As with photos, the re-render shows the picked document in this field's
                        // attachment row.
                        refreshInputFields();
                    }
                }
                break;
            }
        }
    }

    /**
     * The delete button hands the field position to FileFieldDialogListener, and cancel goes to
     * CreateInquiryDismissListener.
     */
    final void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));

        builder.setPositiveButton(getResources().getString(R.string.delete), new FileFieldDialogListener(this, position));
        builder.setNegativeButton(getString(R.string.cancel), new CreateInquiryDismissListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Emits one JSON object per bean, in list order, with input_name, input_label (taken from
     * field_type_name), field_type, file_name and data. A JSONException ends the loop, and the
     * entries built so far are returned.
     */
    private String buildInputJson(ArrayList<CreateInquiryFields.InputFieldsBean> inputFieldsBeans) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < inputFieldsBeans.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("input_name", inputFieldsBeans.get(i).getInput_name());
                jsonObject.put("input_label", inputFieldsBeans.get(i).getField_type_name());
                jsonObject.put("field_type", inputFieldsBeans.get(i).getField_type());
                jsonObject.put("file_name", inputFieldsBeans.get(i).getFileName());

                if (inputFieldsBeans.get(i).getField_type() != 5
                        || inputFieldsBeans.get(i).getField_type() != 6) {
                    jsonObject.put("data", inputFieldsBeans.get(i).getData());
                }
                jsonArray.put(jsonObject);
            }
            Log.i(TAG, "createJsonData: jsonArray >> " + jsonArray.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray.toString();
    }

    /**
     * Stops at the first required field whose data is empty, shows a toast with that field's label
     * and returns false. Only one missing field is reported at a time.
     */
    private boolean validateInputFields() {
        boolean valid = false;
        for (int i = 0; i < inputFields.size(); i++) {
            if (inputFields.get(i).getField_required() == 1 && inputFields.get(i).getData().length() == 0) {
                Toast.makeText(activity, getString(R.string.pleaseEnterMessage) + " " + inputFields.get(i).getField_label(), Toast.LENGTH_SHORT).show();
                return valid;
            }
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreateInquiry:
                // Saving starts only after validation passes, and the JSON is built by the task
                // rather than on this click.
                if (validateInputFields()) {
                    new SaveInquiryTask(inputFields).execute();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the inquiry JSON off the main thread behind a non-cancelable dialog. onPostExecute
     * runs on the main thread and then starts the upload.
     */
    public class SaveInquiryTask extends AsyncTask<Void, String, String> {

        private ArrayList<CreateInquiryFields.InputFieldsBean> inputFields;
        private ProgressDialog progressDialog;

        private SaveInquiryTask(List<CreateInquiryFields.InputFieldsBean> fieldsBeans) {
            // The cast requires the list passed in to be an ArrayList. The task keeps that same
            // list, so it sees the beans as they are at build time.
            this.inputFields = (ArrayList<CreateInquiryFields.InputFieldsBean>) fieldsBeans;
        }

        @Override
        protected String doInBackground(Void... params) {
            Log.i(TAG, "doInBackground: ");
            return buildInputJson(inputFields);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "onPreExecute: ");
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.i(TAG, "onPostExecute: ");
            // The dialog is dismissed before submitInquiry, which shows its own progress while the
            // upload runs.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            submitInquiry(result);
        }
    }

}
