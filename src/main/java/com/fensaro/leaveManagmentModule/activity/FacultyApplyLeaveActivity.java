/*
 * Runs the screen where a faculty member applies for leave or edits a leave request. The user
 * picks from and to dates, a reason, a partial-day option and an optional attachment, and the form
 * is sent to the server as a multipart request. onCreate builds the spinners, watchers and
 * listeners in setupViews, then either fills the form from an edit-leave parcelable (mode 1) or
 * switches to apply mode (mode 0), and finally requests the leave settings and the reason list.
 * The listener and watcher classes receive this activity and share its fields, such as
 * startCalendar, partialType, partialValue, leaveGroup, availableLeave and sandwichDetails, which
 * submitLeave and editLeaveRequest read later. Tapping apply validates the fields, compares the
 * day count with available leave, and then shows either an over-limit alert or a confirmation
 * dialog.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.model.FacultyCheckSettingModel;
import com.fensaro.model.FacultyMyLeaveModel;
import com.fensaro.model.LeaveReason;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import java.io.File;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import droidninja.filepicker.FilePickerBuilder;

/**
 * Each listener, watcher and callback object created here is given this activity in its
 * constructor. Most fields are package-private, so those classes in the same package can reach
 * them.
 */
public class FacultyApplyLeaveActivity extends BaseActivity {


    static final String TAG = FacultyApplyLeaveActivity.class.getSimpleName();
    /**
     * Read only when request code 2 returns RESULT_OK, to turn the captured image's Uri into a
     * file path. It must be set before that result arrives.
     */
    Uri cameraUri;

    /**
     * Passed to the photo picker as its preselection and replaced by the list the picker returns
     * under request code 233.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;
    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;

    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;

    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;


    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;
    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;
    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;



    @BindView(R.id.spinnerReason)
    AppCompatSpinner spinnerReason;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;

    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;

    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;


    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;
    @BindView(R.id.spinnerLeaveGroup)
    AppCompatSpinner spinnerLeaveGroup;

    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;


    @BindView(R.id.lytNoConnection)
    LinearLayout lytNoConnection;
    @BindView(R.id.noConnectionContainer)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;



    /**
     * After setupViews, spinner1 is backed by sandwichOptions, so a spinner1 position indexes that
     * list.
     */
    ArrayAdapter spinner1Adapter;
    private ArrayAdapter spinner2Adapter;
    ArrayList<String> sandwichOptions;
    /**
     * Copied into spinner2Items when a one-end or "All" half-day option is chosen in spinner1.
     */
    private ArrayList<String> halfDayOptions;
    /**
     * Copied into spinner2Items when "Start & End date" is chosen, giving four start/end half
     * combinations.
     */
    private ArrayList<String> startEndHalfOptions;
    /**
     * The list behind spinner2Adapter. It is cleared and refilled in place, followed by
     * notifyDataSetChanged, so the adapter keeps pointing at the same list.
     */
    private ArrayList<String> spinner2Items;
    FacultyCheckSettingModel checkSettingModel;
    /**
     * Created empty in setupViews. leaveGroups backs leaveGroupAdapter, so changes must be made in
     * place and the adapter notified for spinnerLeaveGroup to show them.
     */
    List<FacultyCheckSettingModel.DataBean.AllLeaveBean> allLeaves;
    ArrayList<String> leaveGroups;
    ArrayList<String> durationOptions;
    ArrayAdapter reasonAdapter , leaveGroupAdapter;
    ArrayList<LeaveReason.DataBean> leaveReasons = new ArrayList<>();
    ArrayList<String> reasonNames = new ArrayList<>();
    /**
     * Sent as total_leave by editLeaveRequest, while submitLeave sends availableLeave under that
     * key instead.
     */
    String totalLeave;
    /**
     * Label for the positive button, set just before each AlertDialog is built.
     */
    private String buttonText;
    /**
     * Holds the last daysBetween result used by onSandwichRuleSelected to compute the displayed
     * total.
     */
    float dayCount;
    private DatePickerDialog fromDatePicker, toDatePicker;
    SimpleDateFormat dateFormat;
    /**
     * startCalendar sets the to-date picker's minimum. endCalendar is cleared, not nulled, each
     * time the from-date picker opens.
     */
    Calendar startCalendar, endCalendar;
    /**
     * Sent with each submit or edit. availableLeave is parsed as a double in onViewClicked, and an
     * empty value counts as 0.
     */
    String jobId = "", leaveGroup = "", availableLeave = "";
    /**
     * partialType is sent as duration or partial, and a value of 4 moves partialValue from
     * partial1 to partial2. dialogType picks the styling in showWarningDialog: 1 success, 2
     * no-setting warning, 3 already applied.
     */
    int partialType = 0, partialValue = 0, dialogType = 0;
    /**
     * 1 - Edit
     * 0 - Apply
     */
    int mode = 1;

    int pendingState = 0;
    /**
     * 1 - From Date
     * 2 - To Date
     */
    int pickerTarget = 2;

    long lastTimestamp = 0;

    /**
     * Sent as the day count when the sandwich rules are fetched.
     */
    int leaveDays = 0;
    /**
     * Set only when the intent carries FACULTY_EDIT_LEAVE_DATA. showToDatePicker and
     * editLeaveRequest dereference it in edit mode.
     */
    private FacultyMyLeaveModel.DataBean.AllLeaveBean editLeave;
    /**
     * An empty string means no attachment. A value starting with "http" is an attachment already
     * on the server; anything else is a local file path.
     */
    private String selectedFilePath = "";
    /**
     * Sent as leave_reason_id; it stays 0 until a reason is chosen.
     */
    int reasonId = 0;
    /**
     * Sent unchanged as sandwitch_leave_details in both the apply and edit requests.
     */
    String sandwichDetails = "";


    /**
     * Opens a date picker set to today with its minimum at the current instant, so past dates
     * cannot be chosen. The day-count text is also emptied, because the range is about to change.
     */
    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar newCalendar = Calendar.getInstance();
        fromDatePicker = new DatePickerDialog(this, new ApplyLeaveFromDateListener(this), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = fromDatePicker.getDatePicker();
        datePicker.setMinDate(System.currentTimeMillis());
        // Calendar.clear resets every field of endCalendar rather than removing it, so later null
        // checks on it still pass.
        if (endCalendar != null) {
            txtTotaldaysCount.setText("");
            endCalendar.clear();
        }

        fromDatePicker.show();
    }

    /**
     * Shown from onViewClicked when the requested day count is greater than the available leave.
     */
    private void showExceedLeaveAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.leaveAlert));
        builder.setMessage(getString(R.string.leaveAlertMessage));
        buttonText = getString(R.string.OK);

        builder.setPositiveButton(buttonText,new ConfirmClickListener(this));

        builder.setNegativeButton(getString(R.string.cancel),new CancelClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the to-date picker with its minimum set to the chosen start date. Without a start
     * date, any date can be chosen.
     */
    private void showToDatePicker() {
        // In edit mode, startCalendar is nulled by onCreate. The stored start date is therefore
        // parsed here on first use, so the stored leave's start becomes the lower bound.
        if (mode == 1 && startCalendar == null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = dateFormat.parse(editLeave.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(date);
        }

        Calendar newCalendar = Calendar.getInstance();
        toDatePicker = new DatePickerDialog(this, new ApplyLeaveToDateListener(this), newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        if (startCalendar != null) {
            DatePicker datePicker = toDatePicker.getDatePicker();
            datePicker.setMinDate(startCalendar.getTimeInMillis());
        }
        toDatePicker.show();
    }


    /**
     * Lets the user pick a single document. The handler for request code 234 reads its
     * SELECTED_DOCS list.
     */
    private void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())

                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * Clears the shared list first, so the picker opens with nothing preselected. Only one photo
     * may be picked, and camera capture inside the picker is turned off.
     */
    final void openPhotoPicker() {
        selectedPhotos.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedPhotos)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

    /**
     * Checks all three fields before returning, so every empty field shows its error at once and
     * filled fields lose any old error. The result is inverted from what the name suggests: true
     * means at least one field is empty.
     */
    private boolean validateFields() {
        if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
            txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
        } else {
            txtLeaveApplyFromDate.setError(null);
        }

        if (etLeaveApplyToDate.getText().toString().isEmpty()) {
            txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
        } else {
            txtLeaveApplyToDate.setError(null);
        }
        if (etLeaveReason.getText().toString().isEmpty()) {
            txtLeaveReason.setError(getString(R.string.please_fill_reason));
        } else {
            txtLeaveReason.setError(null);
        }

        return etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty();
    }

    /**
     * The title, message and button label depend on mode: edit texts for 1, apply texts otherwise.
     * ApplyLeaveConfirmListener handles the positive button.
     */
    final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (mode == 1) {
            builder.setTitle(getString(R.string.confirmEdit));
            builder.setMessage(getString(R.string.confirmEditMessage));
            buttonText = getString(R.string.EDIT);
        } else {
            builder.setTitle(getString(R.string.confirmApply));
            builder.setMessage(getString(R.string.confirmApplyMessage));
            buttonText = getString(R.string.SUBMIT);
        }

        builder.setPositiveButton(buttonText,new ApplyLeaveConfirmListener(this));

        builder.setNegativeButton(getString(R.string.cancel),new CancelClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Handles three results: 2 for a camera capture, 233 for the photo picker and 234 for the
     * document picker. In each case the last qualifying path ends in selectedFilePath and the
     * selected-file row is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2: {
                if (resultCode == RESULT_OK) {

                    // Turns the capture Uri's path component into an absolute file path.
                    selectedFilePath = new File(cameraUri.getPath()).getAbsolutePath();

                    if (selectedFilePath.length() > 0) {
                        linearSelectedFileContainer.setVisibility(View.VISIBLE);
                        // The displayed name is the text after the last '/', so "a/b/c.jpg" shows
                        // "c.jpg". A path with no slash gives lastIndexOf -1 and is shown whole.
                        txtSelectedFileName.setText(selectedFilePath.substring(selectedFilePath.lastIndexOf("/") + 1));
                    } else {
                        linearSelectedFileContainer.setVisibility(View.GONE);
                    }
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                    Log.i(TAG, "onActivityResult: CAMERA >> " + selectedFilePath);
                }
                break;
            }
            case 233: {
                if (resultCode == RESULT_OK) {
                    // The picker's returned list replaces the field, so any preselection is
                    // discarded.
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (selectedPhotos != null && selectedPhotos.size() > 0) {


                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            // Only entries whose guessed MIME type starts with "image" are
                            // accepted. Other entries leave the previous selection unchanged.
                            if (isImageFile(selectedPhotos.get(i))) {

                                selectedFilePath = selectedPhotos.get(i);

                                if (selectedFilePath.length() > 0) {
                                    linearSelectedFileContainer.setVisibility(View.VISIBLE);
                                    txtSelectedFileName.setText(selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                                } else {
                                    linearSelectedFileContainer.setVisibility(View.GONE);
                                }
                                imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                                Log.i(TAG, "onActivityResult: PHOTO >> " + selectedFilePath);
                            }

                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 234: {
                // Unlike the photo branch, a null Intent is checked here before the extras are
                // read.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> files = data.getStringArrayListExtra("SELECTED_DOCS");
                    for (int i = 0; i < files.size(); i++) {

                        selectedFilePath = files.get(i);

                        if (selectedFilePath.length() > 0) {
                            linearSelectedFileContainer.setVisibility(View.VISIBLE);
                            txtSelectedFileName.setText(files.get(i).substring(files.get(i).lastIndexOf("/") + 1));
                        } else {
                            linearSelectedFileContainer.setVisibility(View.GONE);
                        }
                        imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                        Log.i(TAG, "onActivityResult: DOC >> " + selectedFilePath);
                    }
                }
                break;
            }

        }

        // The superclass gets the result after local handling, so any forwarding in BaseActivity
        // still runs.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Going back always reopens FacultyMyLeaveActivity and finishes this screen, rather than only
     * popping to whatever was below it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(activity, FacultyMyLeaveActivity.class));
        finish();
    }

    /**
     * setupViews runs before the edit branch, so the text watchers are already attached when the
     * stored values are written. They fire for those values just as for user input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_apply_leave);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));

        setupViews();


        if (getIntent().hasExtra("FACULTY_EDIT_LEAVE_DATA")) {
            editLeave = getIntent().getExtras().getParcelable("FACULTY_EDIT_LEAVE_DATA");
            // The to date is written before the from date, so ToDateWatcher runs before
            // FromDateWatcher for an edited leave.
            etLeaveApplyToDate.setText(editLeave.getEnd_date().toString());
            etLeaveApplyFromDate.setText(editLeave.getStart_date().toString());
            etLeaveReason.setText(editLeave.getLeave_reason());
            txtTotaldaysCount.setText(String.valueOf(editLeave.getDays()));
            mode = 1;
            // Leaving startCalendar null makes showToDatePicker parse the stored start date the
            // first time the to-date picker opens.
            startCalendar = null;
            btnApply.setText(getString(R.string.EDIT));

            // An existing attachment is kept as its stored path. The file extension decides
            // between the image icon and the generic file icon.
            if (editLeave.getAttachment().length() > 0) {
                selectedFilePath = editLeave.getAttachment();


                txtSelectedFileName.setText(AppUtils.getFileName(selectedFilePath));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);

                String fileExt = AppUtils.getFileExtension(selectedFilePath);
                if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("png") || fileExt.equalsIgnoreCase("jpeg") || fileExt.equalsIgnoreCase("gif") || fileExt.equalsIgnoreCase("eps") || fileExt.equalsIgnoreCase("bmp") || fileExt.equalsIgnoreCase("tif") || fileExt.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                }
            } else {
                selectedFilePath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }


        } else {
            mode = 0;

            btnApply.setText(getString(R.string.submit));

        }
        // Both calls return at once and deliver their results through listeners. The settings
        // request shows the progress bar and hides the form until its response arrives.
        checkLeaveSetting();

        fetchLeaveReasons();
    }


    /**
     * The toolbar's up arrow does the same as back: it opens FacultyMyLeaveActivity and finishes
     * this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(activity, FacultyMyLeaveActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for the date fields, the apply button, file removal and the two attachment
     * buttons, chosen by view id.
     */
    @OnClick({R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.btnApply, R.id.imgRemoveSelectedFile, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnApply:

                pickerTarget = 2;
                // validateFields returns true on an error, so this branch runs only when all three
                // fields are filled.
                if (!validateFields()) {
                    // Both values are parsed as doubles, so half days compare correctly. For
                    // example, a count of "2.5" against an availableLeave of "2" gives 2 < 2.5 and
                    // shows the alert, while an equal count goes on to confirmation.
                    double days = txtTotaldaysCount.getText().toString().isEmpty() ? 0 : Double.parseDouble(txtTotaldaysCount.getText().toString());
                    double totalLeave = availableLeave.isEmpty() ? 0 : Double.parseDouble(availableLeave);
                    if (totalLeave < days) {
                        showExceedLeaveAlert();
                    } else {
                        // Both modes open the same dialog. showConfirmDialog picks the edit or
                        // apply texts by itself.
                        if (mode == 1) {
                            showConfirmDialog();
                        } else {
                            showConfirmDialog();
                        }
                    }
                }
                break;
            // Choosing a new from date empties the to date and resets spinner1 to position 0,
            // which is "None", so no partial option outlives the old range.
            case R.id.etLeaveApplyFromDate:
                pickerTarget = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;
            case R.id.etLeaveApplyToDate:
                pickerTarget = 2;
                showToDatePicker();
                break;
            case R.id.btnAddEventAttachmentImage:

                // Opens the take-photo or gallery chooser for images. MediaPickerClickListener
                // handles the choice.
                showAttachmentChooser(true);

                break;
            case R.id.btnAddEventAttachmentDocument:
                openFilePicker();
                break;
            case R.id.imgRemoveSelectedFile:

                // Removal only clears the local path and hides the row. The next submit or edit
                // then sends no file.
                if (selectedFilePath.length() > 0) {
                    selectedFilePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Sends a new leave request. When offline it hides the form, shows the no-connection layout
     * and returns without sending anything.
     */
    final void submitLeave() {
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }


        // An empty array means the multipart request carries no attachment part.
        File[] selectedFiles = {};
        if (selectedFilePath.length() > 0) {

            if (selectedFilePath.startsWith("http")) {
                // an already uploaded attachment is not sent again
                selectedFiles = new File[0];

            } else {
                try {
                    selectedFiles = new File[1];

                    File file = new File(selectedFilePath);

                    String fileExt = AppUtils.getFileExtension(selectedFilePath);

                    // Image files are re-encoded as JPEG at quality 100 into the app storage's
                    // compressed folder, and other files are sent as they are. If compression
                    // throws, the original file is sent instead.
                    if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("png") || fileExt.equalsIgnoreCase("jpeg") || fileExt.equalsIgnoreCase("gif") || fileExt.equalsIgnoreCase("eps") || fileExt.equalsIgnoreCase("bmp") || fileExt.equalsIgnoreCase("tif") || fileExt.equalsIgnoreCase("tiff")) {

                        id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAppStoragePath(getApplicationContext()) + "/compressed/");

                        selectedFiles[0] = compressor.compressToFile(file);
                    } else {
                        selectedFiles[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedFiles = new File[]{new File(selectedFilePath)};
                }

            }
        }
        // The form stays hidden behind the progress bar until a response listener changes the
        // views.
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        final Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getUserId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // The apply request sends availableLeave as total_leave.
        params.put("total_leave", availableLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + reasonId);
        params.put("sandwitch_leave_details", sandwichDetails);
        // a single day sends its duration, a date range its partial type
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(partialType));
        } else {
            params.put("partial", String.valueOf(partialType));
        }

        // When partialType is 4, partialValue travels under partial2; in every other case it goes
        // under partial1.
        if (partialType == 4) {
            params.put("partial2", String.valueOf(partialValue));
        } else {
            params.put("partial1", String.valueOf(partialValue));
        }


        String url = "https://school-portal.example/api/faculty_leave/create";
        Log.d(TAG, "callWebserviceApplyleave:url>>" + url);
        Log.d(TAG, "callWebserviceApplyleave:params>>" + params);
        // The file or files go under the multipart field name "attachment[]".
        // ApplyLeaveResponseListener and ApplyLeaveErrorListener2 handle the result.
        MultipartRequest disReq = new MultipartRequest(url, new ApplyLeaveResponseListener(this), new ApplyLeaveErrorListener2(this), selectedFiles, params, "attachment[]");
        // A 20000 ms timeout with zero retries, so a submit that times out is not sent a second
        // time automatically.
        disReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(disReq, "callWebServiceFacultyApplyLeave");

    }

    /**
     * Requests the leave reasons for the current user through Retrofit. It returns silently when
     * offline, without showing the no-connection layout.
     */
    final void fetchLeaveReasons() {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        ApiHelper.getApiInterface().fetchLeaveReason(AppUtils.UserSession.getUserId()).enqueue(new LeaveReasonCallback(this));
    }

    /**
     * Asks the server for sandwich rules using leaveDays, both date texts and partialType as
     * strings. Like the reason fetch, it does nothing when offline.
     */
    final void fetchSandwichRules() {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        String yeild = "" + partialType;
        ApiHelper.getApiInterface().fetchSandwichRule(AppUtils.UserSession.getUserId(), AppUtils.UserSession.getInstituteId(), "" + leaveDays, etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), yeild).enqueue(new SandwichRuleCallback(this));
    }

    /**
     * dialogType is set to 2 before anything else, so until it is changed, showWarningDialog uses
     * the no-setting styling.
     */
    final void checkLeaveSetting() {
        dialogType = 2;

        if (!CommonUtils.checkNetworkConnectivity(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        String url = "https://school-portal.example/api/faculty_leave/check_setting";

        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getUserId());
        params.put("year_id", AppUtils.UserSession.getYearId());

        AppUtils.logRequest(TAG, url, params);

        JsonObjectRequest objectRequest = new JsonObjectRequest(1, url, params, new InquiryDetailsResponseListener(this), new ApplyLeaveErrorListener(this));
        // A 300000 ms timeout with 2 retries and a backoff multiplier of 1.0, so the settings call
        // may be attempted up to three times.
        objectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(objectRequest, "callWebServiceFacultyLeaveManagementCheckSetting");
    }


    /**
     * Sends the edited leave with editLeave's id. It is meant for edit mode only, because
     * editLeave is null otherwise, and it returns silently when offline.
     */
    final void editLeaveRequest() {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        // Starts as null, but every branch below assigns an array. With no attachment it becomes
        // an empty array.
        File[] selectedFiles = null;
        if (selectedFilePath.length() > 0) {

            if (selectedFilePath.startsWith("http")) {
                // an already uploaded attachment is not sent again
                selectedFiles = new File[0];

            } else {
                try {
                    selectedFiles = new File[1];

                    File file = new File(selectedFilePath);

                    String fileExt = AppUtils.getFileExtension(selectedFilePath);

                    if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("png") || fileExt.equalsIgnoreCase("jpeg") || fileExt.equalsIgnoreCase("gif") || fileExt.equalsIgnoreCase("eps") || fileExt.equalsIgnoreCase("bmp") || fileExt.equalsIgnoreCase("tif") || fileExt.equalsIgnoreCase("tiff")) {

                        id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(getApplicationContext());
                        compressor.setQuality(100);
                        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
                        compressor.setDestinationDirectoryPath(CommonUtil.getAppStoragePath(getApplicationContext()) + "/compressed/");

                        selectedFiles[0] = compressor.compressToFile(file);
                    } else {
                        selectedFiles[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedFiles = new File[]{new File(selectedFilePath)};
                }

            }
        } else {
            selectedFiles = new File[0];
        }
        // A blocking progress dialog is used here instead of the inline progress bar. It is handed
        // to both response listeners.
        final ProgressDialog progressBar = AppUtils.createProgressDialog(activity, getString(R.string.loading));
        progressBar.show();

        Map<String, String> params = new HashMap<>();
        params.put("leave_id", String.valueOf(editLeave.getId()));
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getUserId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("job_id", jobId);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // The edit request sends totalLeave, not availableLeave, under total_leave.
        params.put("total_leave", totalLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", leaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + reasonId);
        params.put("sandwitch_leave_details", sandwichDetails);
        // a single day sends its duration, a date range its partial type
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(partialType));
        } else {
            params.put("partial", String.valueOf(partialType));
        }

        if (partialType == 4) {
            params.put("partial2", String.valueOf(partialValue));
        } else {
            params.put("partial1", String.valueOf(partialValue));
        }


        String url = "https://school-portal.example/api/faculty_leave/edit";
        Log.d(TAG, "callWebserviceFacultyEditleave:url>>" + url);
        Log.d(TAG, "callWebserviceFacultyEditleave:params>>" + params);
        MultipartRequest disReq = new MultipartRequest(url, new ApplyLeaveSubmitListener(this, progressBar), new SubmitErrorListener(this, progressBar), selectedFiles, params, "attachment[]");
        // Same single-attempt policy as submitLeave, so an edit is not resent after a timeout.
        disReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(disReq, "callwebServiceFacultyEditLeave");
    }


    /**
     * Builds the option lists, adapters, listeners and watchers. It runs once from onCreate before
     * any edit data is applied.
     */
    private void setupViews() {
        ButterKnife.bind(this);

        // These texts are matched by value in onSandwichRuleSelected, and position 0 ("None") is
        // the reset target, so renaming or reordering them changes behaviour.
        sandwichOptions = new ArrayList<>();
        sandwichOptions.add("None");
        sandwichOptions.add("All");
        sandwichOptions.add("Start date");
        sandwichOptions.add("End date");
        sandwichOptions.add("Start & End date");

        halfDayOptions = new ArrayList<>();
        halfDayOptions.add("First Half");
        halfDayOptions.add("Second Half");

        durationOptions = new ArrayList<>();
        durationOptions.add("Full Day");
        durationOptions.add("First Half");
        durationOptions.add("Second Half");

        startEndHalfOptions = new ArrayList<>();
        startEndHalfOptions.add("Start Date-1st Half,End Date-1st Half");
        startEndHalfOptions.add("Start Date-1st Half,End Date-2nd Half");
        startEndHalfOptions.add("Start Date-2nd Half,End Date-1st Half");
        startEndHalfOptions.add("Start Date-2nd Half,End Date-2nd Half");

        spinner2Items = new ArrayList<>();
        allLeaves = new ArrayList<>();
        leaveGroups = new ArrayList<>();

        // TYPE_NULL keeps the soft keyboard from opening, so the date fields act as tap targets
        // for the pickers.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();

        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();

        // spinner1 starts disabled and spinner2 invisible, and the to-date field is disabled too.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);


        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);

        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));

            spinner1Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, durationOptions);
            spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(spinner1Adapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));

            spinner1Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sandwichOptions);
            spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(spinner1Adapter);
        }

        // This last assignment is the adapter spinner1 keeps, so its positions always index
        // sandwichOptions.
        spinner1Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sandwichOptions);
        spinner1Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(spinner1Adapter);





        // spinner2 starts with an empty list, which onSandwichRuleSelected fills depending on the
        // spinner1 choice.
        spinner2Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinner2Items);
        spinner2Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(spinner2Adapter);

        reasonAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, reasonNames);
        reasonAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerReason.setAdapter(reasonAdapter);

        leaveGroupAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, leaveGroups);
        leaveGroupAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerLeaveGroup.setAdapter(leaveGroupAdapter);


        spinnerReason.setOnItemSelectedListener(new ReasonSpinnerSelectedListener(this));
        spinner1.setOnItemSelectedListener(new com.fensaro.leaveManagmentModule.activity.LeaveTypeSpinnerListener(this));
        spinner2.setOnItemSelectedListener(new com.fensaro.leaveManagmentModule.activity.LeaveSpinnerListener(this));
        spinnerLeaveGroup.setOnItemSelectedListener(new LeaveBalanceSelectedListener(this));



        // Locale.US keeps the yyyy-MM-dd output in ASCII digits on any device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        if (pickerTarget == 1) {
            etLeaveApplyToDate.setError(null);
        }

        // The watchers are attached here, before onCreate writes edit values, so they also react
        // to those programmatic changes.
        etLeaveApplyFromDate.addTextChangedListener(new FromDateWatcher(this));

        etLeaveApplyToDate.addTextChangedListener(new ToDateWatcher(this));

        etLeaveReason.addTextChangedListener(new ReasonTextWatcher(this));

        // KeyboardVisibilityListener is called on every global layout pass of the main container.
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));


        txtTotaldaysCount.setText("");

        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection layout is handled by RetryClickListener2.
        lytNoConnection.setOnClickListener(new RetryClickListener2(this));

    }

    /**
     * position indexes sandwichOptions. The sandwich rules are requested on every selection, and
     * the total is then recomputed from the inclusive day span. For from and to dates 4 days
     * apart: "None" (or equal dates) gives 5.0, "All" gives 2.5, "Start date" or "End date" gives
     * 4.5, and "Start & End date" gives 4.0.
     */
    final void onSandwichRuleSelected(int position) {
        fetchSandwichRules();
        // The second spinner appears only for a non-"None" option on a multi-day range. A single
        // day never shows it.
        if (!sandwichOptions.get(position).equalsIgnoreCase("None") && !etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.VISIBLE);
        } else {
            textspinner2.setVisibility(View.GONE);
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            // Adding 1 makes the count inclusive, so equal dates give 1.0.
            txtTotaldaysCount.setText(String.valueOf(dayCount + 1));

        }

        if (sandwichOptions.get(position).equalsIgnoreCase("All")) {
            spinner2Items.clear();
            spinner2Items.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            // The float division keeps the half: (4 + 1) / 2 is 2.5.
            txtTotaldaysCount.setText(String.valueOf((dayCount + 1) / 2));
        }
        if (sandwichOptions.get(position).equalsIgnoreCase("Start date") || sandwichOptions.get(position).equalsIgnoreCase("End date")) {
            spinner2Items.clear();
            spinner2Items.addAll(halfDayOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            // Takes half a day off for one half-day end: 5 - 0.5 gives 4.5.
            txtTotaldaysCount.setText(String.valueOf((dayCount + 1) - .5));
        }
        if (sandwichOptions.get(position).equalsIgnoreCase("Start & End date")) {
            spinner2Items.clear();
            spinner2Items.addAll(startEndHalfOptions);
            spinner2Adapter.notifyDataSetChanged();
            dayCount = daysBetween(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            // Uses the raw difference, which is one day less than inclusive, matching two half-day
            // ends: 5 - 0.5 - 0.5 = 4.
            txtTotaldaysCount.setText(String.valueOf(dayCount));
        }
    }

    /**
     * Decides by file name only, from the extension. "a.png" guesses "image/png" and returns true.
     * An unknown extension gives null and returns false, and indexOf == 0 means the MIME type
     * starts with "image".
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }


    /**
     * Shows a custom dialog whose colours, icon and title follow dialogType. Any other value
     * leaves the layout's defaults, and message is always shown as the body.
     */
    final void showWarningDialog(final String message) {
        Dialog dialog = new Dialog(FacultyApplyLeaveActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView title = dialog.findViewById(R.id.title);
        TextView content = dialog.findViewById(R.id.content);
        LinearLayout iconBG = dialog.findViewById(R.id.iconBG);
        ImageView icon = dialog.findViewById(R.id.icon);
        AppCompatButton btClose = dialog.findViewById(R.id.bt_close);
        if (dialogType == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btClose.setBackgroundResource(R.drawable.btn_rounded_green);
            icon.setImageResource(R.drawable.action_done_success);
            title.setText(getResources().getString(R.string.success));
        } else if (dialogType == 2) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btClose.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (dialogType == 3) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btClose.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.alredy_appiled));
        }
        content.setText(message);

        // This is the same bt_close view as btClose. ApplyResultDialogListener receives the dialog
        // together with this activity.
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new ApplyResultDialogListener(this, dialog));

        dialog.show();
        // The copied layout parameters are applied after show(), once the dialog's window has been
        // set up.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Whole days from startText to endText in the default time zone. The millisecond difference is divided and
     * rounded to the nearest whole day, so a daylight-saving shift does not change it. Ends one day apart
     * give 86,400,000 ms and so 1.0. Equal dates give 0, an end before the start gives a negative
     * count, and a string that fails to parse returns 0.
     */
    public static float daysBetween(String startText, String endText) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        float dayCount = 0;

        try {
            startDate = sdf.parse(startText);
            endDate = sdf.parse(endText);

            //in milliseconds
            long diff = endDate.getTime() - startDate.getTime();

            // Rounding absorbs a short or long day. For example, a 23-hour span of 82,800,000 ms
            // divided by 86,400,000 is about 0.958, which rounds to 1.
            dayCount = Math.round(diff / (24d * 60 * 60 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dayCount;
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics. For example, 16 dp
     * at a density of 2.0 gives 32 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Offers three items: take a photo or video, choose from the gallery, and cancel. isImage
     * picks both the items and the title. MediaPickerClickListener gets the items and the flag to
     * act on the choice, and isImage must not be null because it is unboxed in the if.
     */
    public void showAttachmentChooser(Boolean isImage) {
        final CharSequence[] items;
        if (isImage) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        if (isImage)
            dialogBuilder.setTitle(getString(R.string.choose_image));
        else
            dialogBuilder.setTitle(getString(R.string.choose_video));

        dialogBuilder.setItems(items, new MediaPickerClickListener(this, items, isImage));

        dialogBuilder.show();
    }
}
