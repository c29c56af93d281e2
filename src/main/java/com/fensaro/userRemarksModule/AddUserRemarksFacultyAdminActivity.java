/*
 * Composes a remark about one or more users and hands it to a background upload service. onCreate
 * binds the views through initializeScreen, picks add or update mode from the intent extra or a
 * stored REMARK_ID, then requests the type and category lists. Small listener and callback classes
 * built with this activity call back into its package-visible methods such as searchUsers,
 * loadRemarkDetails and addOnlineAttachment. Attachments are kept in the static attachmentsJson
 * array, with a label list beside it, and every picker result goes through onActivityResult.
 * Publishing runs validateAndPublish, then a confirm dialog; scheduleRemarkPublish writes every
 * field to preferences, starts PublishUserRemarkService and finishes.
 */
package com.fensaro.userRemarksModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.LockableScrollView;
import com.fensaro.calenderModule.utill.MediaPathUtil;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuDismissListener;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.model.UserRemarkDetailsModel;
import com.fensaro.model.UserRemarkTypeCategoryModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;
import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkSelectedUserList;
import com.fensaro.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;
import com.fensaro.userRemarksModule.adapters.GenericListAdapter;
import com.fensaro.userRemarksModule.popup.SuggestedUsersPopup;
import com.fensaro.userRemarksModule.services.PublishUserRemarkService;
import com.fensaro.userRemarksModule.utils.FilterMenuUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;
import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddUserRemarksFacultyAdminActivity extends BaseActivity {
    static final String TAG = "AddUserRemarksFacultyAdminActivity";
    /**
     * Static, so the values outlive one instance, but initializeScreen replaces both with new
     * empty lists each time the screen is built; attachmentTypes gets one text label ("image",
     * "video", "document", "audio" or "") each time an attachment is recorded.
     */
    public static ArrayList<String> attachmentTypes;
    public static ArrayList<String> attachmentFiles;
    @BindView(R.id.lvAddEventList)
    RecyclerView lvAddEventList;
    @BindView(R.id.rvSelectedUser)
    RecyclerView rvSelectedUser;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.lytExpendlist)
    LinearLayout lytExpandTypeList;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.btToggleTypeList)
    ImageView btToggleTypeList;
    @BindView(R.id.nsvCategory)
    NestedScrollView nsvCategory;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.btToggleCategoryList)
    ImageView btToggleCategoryList;
    @BindView(R.id.btToggleSelectedUserList)
    ImageView btToggleSelectedUserList;
    @BindView(R.id.lytExpandCategoryList)
    LinearLayout lytExpandCategoryList;
    @BindView(R.id.lytExpandListSelectedUser)
    LinearLayout lytExpandListSelectedUser;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;
    @BindView(R.id.edtSearchUser)
    EditText edtSearchUser;
    @BindView(R.id.imgFilterList)
    ImageButton imgFilterList;
    @BindView(R.id.nsvType)
    NestedScrollView nsvType;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cardSearchUser)
    CardView cardSearchUser;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.cardTitle)
    CardView cardTitle;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.edtTitle)
    AppCompatEditText edtTitle;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.remarkDateCard)
    CardView remarkDateCard;
    @BindView(R.id.edtRemarkDate)
    AppCompatEditText edtRemarkDate;
    @BindView(R.id.imgFromDateCalIcon)
    ImageView imgFromDateCalIcon;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.cardDescription)
    CardView cardDescription;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.cbSendNotification)
    CheckBox cbSendNotification;
    @BindView(R.id.edtDescription)
    AppCompatEditText edtDescription;
    @BindView(R.id.btnAddEventAttachmentVideo)
    ImageView btnAddEventAttachmentVideo;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentAudio)
    ImageView btnAddEventAttachmentAudio;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.txtSelectedFilterType)
    TextView txtSelectedFilterType;
    @BindView(R.id.rbPublic)
    AppCompatRadioButton rbPublic;
    @BindView(R.id.rbPrivate)
    AppCompatRadioButton rbPrivate;
    @BindView(R.id.rgRemarkPublishType)
    RadioGroup rgRemarkPublishType;
    @BindView(R.id.cbAddAsInstituteAchivment)
    CheckBox cbAddAsInstituteAchivment;
    @BindView(R.id.nestedScrollViewSearchUser)
    NestedScrollView nestedScrollViewSearchUser;
    @BindView(R.id.progressbarAdd)
    ProgressBar progressbarAdd;
    @BindView(R.id.llPopupRef)
    LinearLayout llPopupRef;

    /**
     * These list instances are handed to the search, selected-user, type and category adapters
     * during setup.
     */
    List<SearchUserProfile.DataBean> searchUserResults = new ArrayList<>();
    List<SearchUserProfile.DataBean> selectedUsers = new ArrayList<>();
    List<UserRemarkTypeCategoryModel.TypesBean> typeList = new ArrayList<>();
    List<UserRemarkTypeCategoryModel.CategoriesBean> categoryList = new ArrayList<>();

    GenericListAdapter typeAdapter;
    GenericListAdapter categoryAdapter;
    AdapterAddRemarkAttachmentList attachmentAdapter;
    AdapterSearchAddRemarksUserslist searchUserAdapter;
    AdapterAddRemarkSelectedUserList selectedUserAdapter;
    SearchUserProfile searchUserProfile = null;
    UserRemarkTypeCategoryModel typeCategoryModel = null;

    UserRemarkDetailsModel remarkDetails = null;

    /**
     * Each searchUsers call overwrites this with its newest request.
     */
    Call<SearchUserProfile> searchUserCall;
    PowerMenu powerMenu;

    TextView txtUser;

    private DatePickerDialog datePickerDialog;
    SuggestedUsersPopup pickerHelper;

    Calendar calendar;
    /**
     * remarkDate is kept in this yyyy-MM-dd form with US digits, separate from the day, short
     * month and year form shown in edtRemarkDate.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    String searchText = "";
    /**
     * Starts at 1, so a search before any filter is chosen matches on full name.
     */
    int filterType = 1;

    /**
     * -1 means no category chosen; validateAndPublish refuses to go on while it stays -1, whereas
     * typeId starts at 1 and is sent as is if never changed.
     */
    int categoryId = -1;
    int typeId = 1;
    /**
     * Written by toggleExpandArrow, and shared by the type, category and selected-user sections,
     * so it reflects only the section toggled last.
     */
    boolean expanded = false;
    /**
     * 0 means a new remark; any other value puts the screen in update mode and is sent as
     * remark_remark_id.
     */
    int remarkId = 0;
    String remarkDate = "";

    /**
     * Each entry is an object with type (1 image, 2 video, 3 document, 4 audio, 1001 other),
     * file_path, file_name and fromOnline ("yes" or "no"); its length enforces the
     * three-attachment cap across every picker.
     */
    public static JSONArray attachmentsJson;
    /**
     * Request codes for started activities; the literal 233 and 234 cases in onActivityResult
     * handle the file picker's photo and document results instead.
     */
    final int cameraPhotoRequest = 2;
    final int galleryVideoRequest = 3;
    final int cameraVideoRequest = 4;
    final int documentRequest = 5;

    final int audioRequest = 7;

    /**
     * Must already point at the capture target when a cameraPhotoRequest result arrives, because
     * that branch reads its path without a null check.
     */
    Uri cameraImageUri;

    private PopupMenuItemListener<PopupMenuItem> powerMenuItemAdapter = new AddRemarksFilterMenuListener(this);
    private PopupMenuDismissListener powerMenuClickListener = new AddRemarksMenuDismissListener(this);

    /**
     * Cleared before each photo pick and passed as the preselection, then replaced by the picker's
     * returned list in the 233 result branch.
     */
    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();

    /**
     * Builds the search result adapter over searchUserResults and attaches the selection listener;
     * no RecyclerView receives this adapter here.
     */
    private void setupSearchUsers() {
        searchUserAdapter = new AdapterSearchAddRemarksUserslist(context, searchUserResults);

        searchUserAdapter.setSelectListener(new AddRemarksUserSelectListener(this));

        setupSearchFilter();
    }

    private void setupSelectedUsers() {

        // Row direction with NOWRAP keeps all selected users on one line instead of wrapping onto
        // more rows.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        rvSelectedUser.setLayoutManager(layoutManager);
        selectedUserAdapter = new AdapterAddRemarkSelectedUserList(context, selectedUsers);
        rvSelectedUser.setAdapter(selectedUserAdapter);
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.AddUserRemarks));
    }

    /**
     * The type section starts collapsed; both the arrow and the label text get a toggle listener.
     */
    private void setupTypeList() {
        lytExpandTypeList.setVisibility(View.GONE);
        btToggleTypeList.setOnClickListener(new AddRemarkTypeToggleListener(this));

        txtType.setOnClickListener(new AddRemarkTypeToggleGuardListener(this));

    }

    private void setupTypeAdapter() {
        typeAdapter = new GenericListAdapter<>(context, typeList, new AddRemarksTypeBinder(this));
        rvType.setAdapter(typeAdapter);
    }

    /**
     * ButterKnife.bind must run first because every setup step below touches bound views, and
     * PrefsHelper.init must run before onCreate reads REMARK_ID.
     */
    private void initializeScreen() {
        ButterKnife.bind(this);
        PrefsHelper.init(context);
        setupToolbar();
        setupSelectedUserToggle();
        setupTypeList();
        setupCategoryList();
        setupSelectedUsers();
        setupSearchUsers();
        setupTypeAdapter();
        setupCategoryAdapter();
        // Resetting the static attachment state here drops anything left behind by an earlier
        // instance of this screen.
        attachmentsJson = new JSONArray();
        attachmentTypes = new ArrayList<>();
        attachmentFiles = new ArrayList<>();
        setupDateField();
        // The menu listener fields are set by field initializers, which run before this method, so
        // they are ready when the menu is built.
        powerMenu = FilterMenuUtils.createFilterMenu(this, this, powerMenuItemAdapter, powerMenuClickListener);
        setupSearchFilter();

        edtTitle.addTextChangedListener(new RemarkWordCountWatcher(this));
        scrollview.setScrollingEnabled(true);

        // Choosing Private hides and unchecks both the notification and achievement boxes;
        // scheduleRemarkPublish also forces both flags to "0" when Private is checked.
        rbPrivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbSendNotification.setChecked(false);
                cbSendNotification.setVisibility(View.GONE);
                cbAddAsInstituteAchivment.setChecked(false);
                cbAddAsInstituteAchivment.setVisibility(View.GONE);
            } else {
                cbSendNotification.setVisibility(View.VISIBLE);
                cbAddAsInstituteAchivment.setVisibility(View.VISIBLE);
            }
        });

    }

    private void setupSearchFilter() {
        edtSearchUser.addTextChangedListener(new RemarkSearchTextWatcher(this));

        imgFilterList.setOnClickListener(new AddRemarksFilterClickListener(this));
    }

    /**
     * The dialog always opens on today's date, not on the current remarkDate; the chosen date goes
     * to RemarkDateSetListener.
     */
    final void showDatePicker() {
        // Use the current date as the default date in the date picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and show it
        datePickerDialog = new DatePickerDialog(this, new RemarkDateSetListener(this),
                year, month, day);
        datePickerDialog.show();
    }

    /**
     * Summarises the user count, visibility and whether at least one attachment exists, then waits
     * for an explicit answer.
     */
    private void showPublishConfirmDialog() {

        int attachment = attachmentsJson.length();
        String strAttachment = "NO";

        if (attachment > 0) {
            strAttachment = "YES";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_remark_publish);
        builder.setMessage("Total users selected :  " + selectedUsers.size() + "\n" +
                "Remark As :  " + (rbPrivate.isChecked() ? getResources().getString(R.string.Private) : getResources().getString(R.string.Public)) + "\n" +
                "Attachments :  " + strAttachment
        );

        builder.setPositiveButton(R.string.yes, new AddUserRemarksDialogOkListener(this));
        builder.setNegativeButton(R.string.cancel, new AddUserRemarksDialogDismissListener(this));

        // Not cancelable, so only the Yes or Cancel buttons can close the dialog.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Lets the user pick only as many files as remain under the cap, e.g. with one attachment
     * already present the picker allows 3 - 1 = 2; the result comes back as request code 234.
     */
    private void openDocumentPicker() {
        FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();

        filePickerBuilder.setMaxCount(3 - attachmentsJson.length());
        // An empty preselection stops earlier picks from showing as already selected.
        filePickerBuilder.setSelectedFiles(new ArrayList<>());

        filePickerBuilder.setActivityTheme(R.style.FilePickerTheme);
        filePickerBuilder.pickFile(AddUserRemarksFacultyAdminActivity.this);
    }

    final void openPhotoPicker() {
        // Uses the same remaining-slot count as setMaxCount below, e.g. two existing attachments
        // give "upto 1".
        Toast.makeText(this, "You can select upto " + (3 - attachmentsJson.length()) + " images.", Toast.LENGTH_SHORT).show();
        selectedPhotoPaths.clear();

        FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();

        filePickerBuilder.setMaxCount(3 - attachmentsJson.length());
        filePickerBuilder.setSelectedFiles(selectedPhotoPaths);
        filePickerBuilder.setActivityTheme(R.style.FilePickerTheme);
        filePickerBuilder.enableCameraSupport(false);

        filePickerBuilder.pickPhoto(AddUserRemarksFacultyAdminActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each branch adds attachments only on RESULT_OK, except 234, which rebuilds or refreshes
        // the adapter on every result.
        switch (requestCode) {
            case cameraPhotoRequest:
                if (resultCode == Activity.RESULT_OK) {
                    // Converts the capture URI's path to an absolute file path and adds it as type
                    // 1.
                    addAttachment(new File(cameraImageUri.getPath()).getAbsolutePath(), 1);
                    attachmentTypes.add("image");
                }
                break;


            case galleryVideoRequest:
                if (resultCode == Activity.RESULT_OK) {
                    String path = null;
                    // Resolves the content URI to a file path with a helper that depends on the
                    // API level: one below 11, one for 11 to 18, CommonUtil.getPath from 19 on.
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    if (currentapiVersion < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        path = MediaPathUtil.getRealPathBelowApi11(this, data.getData(), false);
                    } else if (currentapiVersion < android.os.Build.VERSION_CODES.KITKAT) {
                        path = MediaPathUtil.getRealPathApi11To18(this, data.getData(), false);
                    } else {
                        path = CommonUtil.getPath(this, data.getData());
                    }

                    // The "video" label is recorded only if addAttachment accepted the file under
                    // the size limit.
                    addLabelledAttachment(path, 2, "video");
                }
                break;

            case documentRequest:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedDoc = data.getData();
                    try {
                        int mime;
                        // Sorts the file by its extension; if getPath returns null, documentTypeOf
                        // throws and the catch below logs it, so nothing is added.
                        mime = documentTypeOf(CommonUtil.getPath(this, selectedDoc));
                        switch (mime) {
                            // Every supported kind is added the same way, as the URI's string form
                            // with type 3, and only the toast text differs; code 0 adds nothing.
                            case 2:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "PPT file", Toast.LENGTH_SHORT).show();

                                addDocumentUri(selectedDoc);

                                break;
                            case 1:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "Doc file", Toast.LENGTH_SHORT).show();

                                addDocumentUri(selectedDoc);

                                break;

                            case 3:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "Exel file", Toast.LENGTH_SHORT).show();

                                addDocumentUri(selectedDoc);

                                break;
                            case 4:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "PDF file", Toast.LENGTH_SHORT).show();

                                addDocumentUri(selectedDoc);

                                break;
                            default:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "Wrong file", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Each path the picker returns becomes a type 3 entry named after its last '/', e.g.
            // "/storage/docs/report.pdf" gives file_name "report.pdf".
            case 234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> docs = data
                            .getStringArrayListExtra("SELECTED_DOCS");

                    for (int i = 0; i < docs.size(); i++) {
                        JSONObject attachmentJson = new JSONObject();
                        try {
                            attachmentJson.put("type", 3);
                            attachmentJson.put("file_path", docs.get(i));
                            attachmentJson.put("file_name", docs.get(i).substring(docs.get(i).lastIndexOf("/") + 1));
                            attachmentJson.put("fromOnline", "no");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        attachmentsJson.put(attachmentJson);
                        attachmentTypes.add("document");

                    }
                }


                // Runs even when the picker was cancelled, so the adapter is created or refreshed
                // with an unchanged array.
                if (attachmentAdapter == null) {

                    attachmentAdapter = new AdapterAddRemarkAttachmentList(AddUserRemarksFacultyAdminActivity.this, attachmentsJson, true, "AddAnnouncement", new AddRemarksNoopListenerA(this), new AddUserRemarksSelectionListener(this));
                    lvAddEventList.setAdapter(attachmentAdapter);

                } else {
                    attachmentAdapter.refreshAttachments(attachmentsJson);
                }
                break;

            case 233:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the list that was handed to the picker with the one it returned.
                    selectedPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (selectedPhotoPaths != null && selectedPhotoPaths.size() > 0) {
                        for (int i = 0; i < selectedPhotoPaths.size(); i++) {

                            // Image paths are appended here directly as type 1; any other file
                            // goes through addDocumentUri as a parsed URI.
                            if (isImageFile(selectedPhotoPaths.get(i))) {
                                JSONObject attachmentJson = new JSONObject();
                                try {
                                    attachmentJson.put("type", 1);
                                    attachmentJson.put("file_path", selectedPhotoPaths.get(i));
                                    attachmentJson.put("file_name", selectedPhotoPaths.get(i).substring(selectedPhotoPaths.get(i).lastIndexOf("/") + 1));
                                    attachmentJson.put("fromOnline", "no");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                attachmentsJson.put(attachmentJson);
                                attachmentTypes.add("image");

                            } else {
                                addDocumentUri(Uri.parse(selectedPhotoPaths.get(i)));
                            }
                        }

                        if (attachmentAdapter == null) {

                            attachmentAdapter = new AdapterAddRemarkAttachmentList(AddUserRemarksFacultyAdminActivity.this, attachmentsJson, true, "AddAnnouncement", new AddRemarksNoopListenerC(this), new AddRemarksNoopListenerB(this));
                            lvAddEventList.setAdapter(attachmentAdapter);

                        } else {
                            attachmentAdapter.refreshAttachments(attachmentsJson);
                        }

                    } else {
                        // Reached when the picker returns OK but with no paths.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case cameraVideoRequest:
                if (resultCode == Activity.RESULT_OK) {
                    // The recorded clip's path comes from CommonUtil.getRecordedVideoPath, not
                    // from the returned intent.
                    addLabelledAttachment(CommonUtil.getRecordedVideoPath(this), 2, "video");
                }
                break;

            case audioRequest:
                if (resultCode == Activity.RESULT_OK) {
                    // Audio is stored as type 4 and labelled only if it passes the size check.
                    addLabelledAttachment(CommonUtil.getPath(this, data.getData()), 4, "audio");
                }
                break;


        }
        // The superclass is called after every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(getString(R.string.quit_title));
        alert.setMessage(getString(R.string.quit_msg));
        alert.setPositiveButton(getString(R.string.yes), new AddRemarksCancelDialogListener(this));
        alert.setNegativeButton(getString(R.string.cancel), new AddRemarksDismissDialogListener(this));
        alert.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_remarks_faculty_admin);
        initializeScreen();

        // Get And Set Remark ID

        if (getIntent().hasExtra("userRemarkID")) {
            // The stored ID is persisted so that a later launch without the extra still opens in
            // update mode; scheduleRemarkPublish removes it after starting the service.
            remarkId = getIntent().getIntExtra("userRemarkID", 999999999);
            PrefsHelper.put("REMARK_ID", remarkId);
            PrefsHelper.save();
            btnAdd.setText(getResources().getString(R.string.update)
            );
        } else {
            remarkId = 0;
            btnAdd.setText(getResources().getString(R.string.ADD));
            // Also Check When background send or not ,
            if (PrefsHelper.contains("REMARK_ID")) {
                remarkId = PrefsHelper.getInt("REMARK_ID", 0);
                btnAdd.setText(getResources().getString(R.string.update)
                );
            }

        }
        // Runs after remarkId is settled because the request shows the blocking progress only when
        // remarkId is non-zero.
        loadRemarkTypeCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same quit confirmation as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnAdd, R.id.btnAddEventAttachmentVideo, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentAudio, R.id.btnAddEventAttachmentDocument})
    public void onViewClicked(View view) {
        // Each attachment button checks the cap of three before opening its picker; video and
        // image share showAttachmentChooser and differ only by the flag.
        switch (view.getId()) {
            case R.id.btnAdd:
                validateAndPublish();
                break;

            case R.id.btnAddEventAttachmentVideo:
                if (attachmentsJson.length() < 3) {
                    showAttachmentChooser(false);
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentImage:
                if (attachmentsJson.length() < 3) {
                    showAttachmentChooser(true);
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentAudio:
                if (attachmentsJson.length() < 3) {
                    openAudioPicker();
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentDocument:
                if (attachmentsJson.length() < 3) {
                    openDocumentPicker();
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDateField() {
        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be set through the
        // picker listeners below.
        edtRemarkDate.setInputType(InputType.TYPE_NULL);
        edtRemarkDate.clearFocus();

        Calendar now = Calendar.getInstance();
        // The default is today, stored as yyyy-MM-dd and then reparsed for display as day, short
        // month name and year.
        remarkDate = dateFormat.format(now.getTime());

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        String originalDate = remarkDate;

        try {
            Date date = originalFormat.parse(originalDate);
            String formattedDate = targetFormat.format(date);

            edtRemarkDate.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        edtRemarkDate.setOnFocusChangeListener(new AddUserRemarksDateFocusListener(this));

        edtRemarkDate.setOnClickListener(new ClearDateClickListener(this));

        imgFromDateCalIcon.setOnClickListener(new ClearRemarkDateListener(this));
    }

    private void setupSelectedUserToggle() {
        lytExpandListSelectedUser.setVisibility(View.GONE);
        btToggleSelectedUserList.setOnClickListener(new SelectedUserToggleListener(this));

    }

    /**
     * Expands or collapses the type section from the arrow state; the state is read from the
     * passed view's rotation, so the same view must be passed each time for it to alternate.
     */
    void toggleTypeList(View view) {
        if (toggleExpandArrow(view)) {
            AnimationUtils2.expand(lytExpandTypeList, new AddRemarksTypeAnimationListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandTypeList);
        }

    }

    /**
     * With no network it returns silently and shows no progress at all.
     */
    private void loadRemarkTypeCategories() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // When editing, the blocking progress from showProgress is shown too, on top of the inline
        // progress bar.
        if (remarkId != 0) {
            showProgress();
        }

        Call<UserRemarkTypeCategoryModel> call;
        call = ApiHelper.getApiInterface().getUserRemarkTypeCategoryList
                (AppUtils.UserSession.getRoleId(), AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getInstituteUserId());
        call.enqueue(new AddRemarkTypeCategoryCallback(this));
    }

    /**
     * Fetches the stored remark by remarkId, scoped by the session's role, institute, user and
     * year.
     */
    final void loadRemarkDetails() {

        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        showProgress();
        Call<UserRemarkDetailsModel> call;
        call = ApiHelper.getApiInterface().getRemarkDetailsFacultyAdminModelList
                (AppUtils.UserSession.getRoleId(), AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getInstituteUserId(), AppUtils.UserSession.getYearId(), remarkId);
        call.enqueue(new RemarkDetailsCallback(this));
    }

    /**
     * Only one name parameter is non-null. It is the one chosen by filterType: 2 first, 3 middle,
     * 4 last, and 1 or any other value full name.
     */
    final void searchUsers() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        String fName = null;
        String mName = null;
        String lName = null;
        String fullName = null;

        // The inline progress bar is shown before the request is queued.
        progressBar.setVisibility(View.VISIBLE);
        // For example, filterType 3 with searchText "ann" sends mName "ann" and leaves the full,
        // first and last names null.
        switch (filterType) {
            case 2:
                fName = searchText;
                break;
            case 3:
                mName = searchText;
                break;
            case 4:
                lName = searchText;
                break;
            case 1:
            default:
                fullName = searchText;
                break;
        }

        searchUserCall = ApiHelper.getApiInterface().getSearchUserList(fullName, fName, mName, lName, AppUtils.UserSession.getInstituteId());
        searchUserCall.enqueue(new UserSearchCallback(this));

    }

    /**
     * Turns the form into preference values and starts the upload service; the service intent
     * carries no extras, so every value must be written and saved before startService.
     */
    final void scheduleRemarkPublish() {
        List<String> selectedIDs = new ArrayList<>();
        for (SearchUserProfile.DataBean user : selectedUsers) {
            selectedIDs.add(String.valueOf(user.getInstitute_user_id()));
        }

        // List.toString gives "[12, 34]", and stripping the brackets leaves "12, 34" for
        // AppUtils.toJsonString.
        String json = selectedIDs.toString().replace("[", "").replace("]", "");
        String usersJSON = AppUtils.toJsonString(json);


        PrefsHelper.put("remark_remark_id", String.valueOf(remarkId));
        PrefsHelper.put("remark_role_id", AppUtils.UserSession.getRoleId());

        PrefsHelper.put("remark_institute_id", AppUtils.UserSession.getInstituteId());
        PrefsHelper.put("remark_year_id", AppUtils.UserSession.getYearId());

        PrefsHelper.put("remark_institute_user_id", usersJSON);
        PrefsHelper.put("remark_creator_id", AppUtils.UserSession.getInstituteUserId());

        PrefsHelper.put("remark_category_id", String.valueOf(categoryId));
        PrefsHelper.put("remark_type_id", String.valueOf(typeId));
        PrefsHelper.put("remark_date", String.valueOf(remarkDate));

        // Stored as text flags: "0" when Private is checked, otherwise "1".
        String isPublic = rbPrivate.isChecked() ? "0" : "1";
        PrefsHelper.put("remark_is_public", isPublic);

        // "1" only when the remark is public and the achievement box is checked, matching the
        // Private handler that hides the box.
        String isInstitute_achievement = !rbPrivate.isChecked() && cbAddAsInstituteAchivment.isChecked() ? "1" : "0";
        PrefsHelper.put("remark_institute_achievement", isInstitute_achievement);

        PrefsHelper.put("remark_title", edtTitle.getText().toString());
        PrefsHelper.put("remark_description", edtDescription.getText().toString());

        String send_notification = !rbPrivate.isChecked() && cbSendNotification.isChecked() ? "1" : "0";
        PrefsHelper.put("remark_send_notification", send_notification);

        // The whole array is stored, including entries loaded from the server with fromOnline
        // "yes".
        PrefsHelper.put("remark_files", attachmentsJson.toString());

        PrefsHelper.save();

        Toast.makeText(AddUserRemarksFacultyAdminActivity.this, R.string.selected_items_uploading_background, Toast.LENGTH_LONG).show();
        Intent service = new Intent(context, PublishUserRemarkService.class);
        startService(service);
        // Clearing the saved ID means the next launch without an extra opens in add mode.
        PrefsHelper.remove("REMARK_ID");

        // RESULT_OK tells the calling screen that a publish was queued before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    private void setupCategoryList() {
        lytExpandCategoryList.setVisibility(View.GONE);
        btToggleCategoryList.setOnClickListener(new AddRemarksCategoryToggleListener(this));

        txtCategory.setOnClickListener(new AddRemarksCategoryToggleClickListener(this));
    }

    private void setupCategoryAdapter() {
        categoryAdapter = new GenericListAdapter<>(context, categoryList, new AddRemarksCategoryBinder(this));
        rvCategory.setAdapter(categoryAdapter);
    }

    /**
     * Checks title, then users, then category, and shows only the first failing message; a title
     * of only spaces passes, and the type is not checked because typeId has a default.
     */
    public void validateAndPublish() {
        if (edtTitle.getText().toString().isEmpty()) {
            Toast.makeText(context, getResources().getString(R.string.plz_add_title), Toast.LENGTH_SHORT).show();
        } else if (selectedUsers.size() == 0) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_users), Toast.LENGTH_SHORT).show();
        } else if (categoryId == -1) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_category), Toast.LENGTH_SHORT).show();
        } else {
            showPublishConfirmDialog();
        }
    }

    public void openAudioPicker() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, audioRequest);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, audioRequest);
        }
    }


    /**
     * Same expand and collapse logic as toggleTypeList, applied to the category section.
     */
    void storeExpandedViewState(View view) {
        if (toggleExpandArrow(view)) {
            AnimationUtils2.expand(lytExpandCategoryList, new AddRemarksCategoryExpandListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandCategoryList);
        }

    }

    /**
     * Same expand and collapse logic, applied to the selected-user section.
     */
    void toggleSelectedUserList(View view) {
        if (toggleExpandArrow(view)) {
            AnimationUtils2.expand(lytExpandListSelectedUser, new SelectedUserAnimationListener(this));
        } else {
            AnimationUtils2.collapse(lytExpandListSelectedUser);
        }
    }

    // Shows the filter menu, or hides it when it is already showing
    void togglePowerMenu(View view) {
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
            return;
        }
        powerMenu.showAsDropDown(view);
    }

    /**
     * Guesses the type from the file name only, e.g. "a.png" gives "image/png" and returns true;
     * an unknown extension gives null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    // 1 = doc, 2 = ppt, 3 = excel, 4 = pdf, 0 = unsupported
    public static int documentTypeOf(String path) {
        // Matches the extension anywhere in the path, in this order, so ".docx" is already caught
        // by ".doc", "/x/slides.pptx" returns 2, and a folder named "notes.doc" returns 1 for any
        // file inside it; a null path throws.
        if (path.contains(".doc") || path.contains(".docx")) {
            return 1;
        }
        if (path.contains(".ppt") || path.contains(".pptx")) {
            return 2;
        }
        if (path.contains(".xls") || path.contains(".xlsx")) {
            return 3;
        }
        if (path.contains(".pdf")) {
            return 4;
        }
        return 0;
    }

    /**
     * Adds the file as the given type and records label in attachmentTypes, only when
     * addAttachment accepted the file.
     */
    private void addLabelledAttachment(String filePath, int type, String label) {
        // addAttachment returns nothing, so acceptance is detected by comparing the array length
        // before and after.
        int countBefore = attachmentsJson.length();
        addAttachment(filePath, type);
        if (attachmentsJson.length() > countBefore) {
            attachmentTypes.add(label);
        }
    }

    public void addAttachment(String filePath, int type) {
        try {
            // Only files below 25 MB are accepted
            if (new File(filePath).length() / 1024L / 1024L < 25L) {
                JSONObject attachmentJson = new JSONObject();
                try {
                    // The second put replaces this key, so the stored type ends up as the int
                    // argument.
                    attachmentJson.put("type", attachmentTypes);
                    attachmentJson.put("type", type);
                    attachmentJson.put("file_path", filePath);
                    attachmentJson.put("file_name", filePath.substring(filePath.lastIndexOf("/") + 1));
                    attachmentJson.put("fromOnline", "no");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                attachmentsJson.put(attachmentJson);

                // The first accepted attachment creates and attaches the adapter; later ones only
                // refresh it with the same array.
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AdapterAddRemarkAttachmentList(this, attachmentsJson, true, "AddAnnouncement", new AddUserRemarksItemListener(this), new AddUserRemarksCallbackListener(this));
                    lvAddEventList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.refreshAttachments(attachmentsJson);
                }
            } else {
                Toast.makeText(context, "Can't Add More Then 25 mb Video", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the list position and the online flag to the Yes listener; the dialog cannot be
     * dismissed by tapping outside it.
     */
    final void confirmDeleteAttachment(int position, int isOnline) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddUserRemarksFacultyAdminActivity.this);
        builder.setMessage(R.string.deleteAttechementPemanatlyFromEdit);

        builder.setPositiveButton(R.string.Yes, new ConfirmRemoveAttachmentClickListener(this, position, isOnline));

        builder.setNegativeButton(R.string.No, new DismissDialogClickListener(this));

        builder.setCancelable(false);
        builder.show();
    }

    public static void scrollToView(NestedScrollView scrollViewParent, View view) {
        // Posting defers the scroll to a later run of the view's message queue instead of
        // scrolling right away.
        scrollViewParent.post(new NestedScrollRunnable(scrollViewParent, view));
    }

    public boolean toggleExpandArrow(View view) {
        // Only an exact rotation of 0 counts as closed; a second tap within the 200 ms animation
        // sees a partial angle and collapses.
        if (view.getRotation() == 0f) {
            view.animate().setDuration(200).rotation(180);
            expanded = true;
            return true;

        } else {
            view.animate().setDuration(200).rotation(0);
            expanded = false;
            return false;
        }
    }

    /**
     * Offers camera, gallery and cancel entries; the listener gets the same array and flag to map
     * the tapped index to an action.
     */
    public void showAttachmentChooser(final Boolean isImage) {
        final CharSequence[] options;

        if (isImage) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(AddUserRemarksFacultyAdminActivity.this);
        if (isImage) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }

        builder.setItems(options, new AttachmentPickerDialogListener(this, options, isImage));

        builder.show();
    }

    void deleteAttachmentRemote(int attachmentId, int position) {
        // Uses CommonUtil.isInternetAvailable rather than checkNetworkConnectivity, and returns
        // without feedback when offline.
        if (!CommonUtil.isInternetAvailable(context)) {
            return;
        }
        showProgress();
        // The callback receives the list position along with the server's response for this
        // attachment and remark.
        ApiHelper.getApiInterface().getRemarkAttachmentDeleteModel(attachmentId, remarkId).enqueue(new RemoveAttachmentCallback(this, position));
    }

    /**
     * Stores the URI's string form as the file path with type 3; the "document" label is added
     * even when addAttachment rejects the file.
     */
    public void addDocumentUri(Uri documentUri) {
        addAttachment(String.valueOf(documentUri), 3);
        attachmentTypes.add("document");
    }

    /**
     * Lists a server-side attachment while editing, sorting it by case-insensitive extension into
     * types 1 to 4; any other extension gets type 1001 and an empty label.
     */
    public void addOnlineAttachment(String url, String file_name, String eventDate) {
        String type;
        // The application context, not the activity, is what the download callback below receives.
        Context context = MyApplication.getAppContext();
        int attachment_type = 0;
        String ext = AppUtils.getFileExtension(url);
        if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") ||
                ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
            attachment_type = 1;
            type = "image";
        } else if (ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv") || ext.equalsIgnoreCase("mov")
                || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") || ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2")
                || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("3gp")) {
            attachment_type = 2;
            type = "video";
        } else if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("odf") || ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx") ||
                ext.equalsIgnoreCase("odt") || ext.equalsIgnoreCase("ods") || ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx") ||
                ext.equalsIgnoreCase("html") || ext.equalsIgnoreCase("htm") || ext.equalsIgnoreCase("txt") || ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
            attachment_type = 3;
            type = "document";
        } else if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("aac") || ext.equalsIgnoreCase("wma")
                || ext.equalsIgnoreCase("flac")) {
            attachment_type = 4;
            type = "audio";
        } else {
            attachment_type = 1001;
            type = "";
        }

        // Online audio attachments are not listed
        if (attachment_type != 4) {
            JSONObject attachmentJson = new JSONObject();
            try {
                attachmentJson.put("type", attachment_type);
                attachmentJson.put("file_path", url);
                attachmentJson.put("file_name", file_name);
                attachmentJson.put("fromOnline", "yes");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            attachmentsJson.put(attachmentJson);
            attachmentTypes.add(type);

            // Whichever path creates the adapter first fixes its mode string and listeners; here
            // it gets "AddARemarkEDIT", while the local pickers use "AddAnnouncement".
            if (attachmentAdapter == null) {
                attachmentAdapter = new AdapterAddRemarkAttachmentList(activity, attachmentsJson, true, "AddARemarkEDIT", new AttachmentActionCallback(this), new AttachmentDownloadCallback(this, context));
                lvAddEventList.setAdapter(attachmentAdapter);
            } else {
                attachmentAdapter.refreshAttachments(attachmentsJson);
            }
        }
    }

    /**
     * Only ever expands the section; the listener gets the scroll view and section, so it can
     * scroll once the animation ends.
     */
    public void toggleSection(NestedScrollView scrollView, LinearLayout lytExpandList) {
        AnimationUtils2.expand(lytExpandList, new ScrollToLayoutOnFinishListener(this, scrollView, lytExpandList));
    }

}
