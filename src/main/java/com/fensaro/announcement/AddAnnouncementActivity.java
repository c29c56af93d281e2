/*
 * Builds and submits a school announcement: the user picks institutes, their departments and roles
 * from lists loaded from the server, writes text, records or picks audio, adds up to three
 * attachments, and publishes now or at a chosen time. The selectedInstitutes, selectedDepartments
 * and selectedRoles lists are handed to the adapters by reference, and the JSON builders read them
 * for both the user-count request and the final multipart upload. Attachments live in the static
 * attachments JSONArray, each entry holding type, file_path, file_name and fromOnline, with a text
 * label per entry in attachmentTypes. An EDIT_ANNOUNCEMENT extra switches to edit mode: the
 * existing audio is loaded into the player, existing media become remote attachments, and
 * refreshSelections maps the saved audience back onto the selections. Most callbacks are separate
 * listener classes that receive this activity, so they act through its fields and methods.
 */
package com.fensaro.announcement;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.LockableScrollView;
import com.fensaro.announcement.UtilsHoldAndRecord.HoldingButtonLayout;
import com.fensaro.announcement.audio.AudioPlayerHelper;
import com.fensaro.announcement.adapters.AttachmentAdapter;
import com.fensaro.announcement.adapters.InstituteRoleAdapter;
import com.fensaro.announcement.adapters.RoleCountsAdapter;
import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.calenderModule.utill.MediaPathUtil;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.calenderModule.utill.NonScrollListView;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;
import com.fensaro.model.AnnouncementInstituteDataModel;
import com.fensaro.model.AnnouncementListModel;
import com.fensaro.model.AnnouncementUserCountModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;
import retrofit2.Call;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that gathers the audience, text, audio and attachments and posts them to the announcement
 * endpoint. onCreate must run initViews before the edit-mode branch, because that branch adds
 * attachments to the JSONArray that initViews creates.
 */
public class AddAnnouncementActivity extends BaseActivity {

    private static final String TAG = "AddAnnouncementActivity";

    /**
     * onActivityResult matches request codes by their literal values (2, 3, 4, 5 and 7), not by
     * these names. A value changed here must also be changed in the switch there.
     */
    final int REQUEST_CODE_PICK_VIDEO = 2;
    final int REQUEST_CODE_CAPTURE_VIDEO = 3;
    final int REQUEST_CODE_ATTACHMENT_TYPE = 4;
    final int REQUEST_CODE_PICK_DOCUMENT = 5;
    final int REQUEST_CODE_ATTACHMENT_AUDIO = 7;


    /**
     * Indexed by outputFormatIndex in step with outputFormats. Index 0 pairs MPEG_4 with ".mp3"
     * and index 1 pairs THREE_GPP with ".3gp". newRecordingPath takes the file extension from
     * here, so both arrays must stay the same length and in the same order.
     */
    private String[] recordingExtensions = {".mp3", ".3gp"};

    @BindView(R.id.lvAddEventList)
    NonScrollListView lvAddEventList;
    @BindView(R.id.lytExpandText)
    LinearLayout lytExpandText;
    @BindView(R.id.rvSelectRole)
    RecyclerView rvSelectRole;
    @BindView(R.id.cbRoleSelectAll)
    CheckBox cbRoleSelectAll;
    @BindView(R.id.btToggleText)
    ImageView btToggleText;
    @BindView(R.id.txtSelectRole)
    TextView txtSelectRole;
    @BindView(R.id.cardSelectRole)
    CardView cardSelectRole;
    @BindView(R.id.lytExpandTextInstitute)
    LinearLayout lytExpandTextInstitute;
    @BindView(R.id.btToggleTextInstitute)
    ImageView btToggleTextInstitute;
    @BindView(R.id.txtSelectInstitute)
    TextView txtSelectInstitute;
    @BindView(R.id.rvSelectInstitute)
    RecyclerView rvSelectInstitute;
    @BindView(R.id.cardSelectInstitute)
    CardView cardSelectInstitute;
    @BindView(R.id.txtSelectDepartments)
    TextView txtSelectDepartments;
    @BindView(R.id.btToggleTextDepartment)
    ImageView btToggleTextDepartment;
    @BindView(R.id.lytExpandTextDepartment)
    LinearLayout lytExpandTextDepartment;
    @BindView(R.id.cardSelectDepartments)
    CardView cardSelectDepartments;
    @BindView(R.id.rvSelectDepartment)
    RecyclerView rvSelectDepartment;
    @BindView(R.id.cardTextAnnouncement)
    CardView cardTextAnnouncement;
    @BindView(R.id.edtAnnouncementText)
    AppCompatEditText edtAnnouncementText;
    @BindView(R.id.cardAddAttechment)
    CardView cardAddAttechment;
    @BindView(R.id.txtAddAttechment)
    TextView txtAddAttechment;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentVideo)
    ImageView btnAddEventAttachmentVideo;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.btnAddEventAttachmentAudio)
    ImageView btnAddEventAttachmentAudio;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.rvRoleCount)
    RecyclerView rvRoleCount;
    @BindView(R.id.cardRoleCount)
    CardView cardRoleCount;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    @BindView(R.id.cardPublish)
    CardView cardPublish;
    @BindView(R.id.rvAttechament)
    RecyclerView rvAttechament;
    @BindView(R.id.imgCancelAudioRecord)
    ImageView imgCancelAudioRecord;
    @BindView(R.id.cbSendSms)
    CheckBox cbSendSms;
    @BindView(R.id.btnPublishLater)
    Button btnPublishLater;
    @BindView(R.id.cardPublishLater)
    CardView cardPublishLater;
    @BindView(R.id.edtSelectDateTime)
    EditText edtSelectDateTime;
    @BindView(R.id.cardPublishDateTime)
    CardView cardPublishDateTime;
    @BindView(R.id.txtRoles)
    TextView txtRoles;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.cbShowAudience)
    CheckBox cbShowAudience;
    @BindView(R.id.holdingButtonLayout)
    HoldingButtonLayout mHoldingButtonLayout;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;
    @BindView(R.id.mSlideToCancel)
    LinearLayout mSlideToCancel;
    @BindView(R.id.imgCalender)
    ImageView imgCalender;
    @BindView(R.id.mTime)
    Chronometer mTime;
    @BindView(R.id.startRecord)
    ImageView startRecord;
    @BindView(R.id.player_layout_container)
    LinearLayout player_layout_container;
    @BindView(R.id.mPlayerContainer)
    LinearLayout mPlayerContainer;
    @BindView(R.id.txtRoleSelectMessage)
    TextView txtRoleSelectMessage;
    @BindView(R.id.txtOR)
    TextView txtOR;
    CardView cardAudio;
    TextView txtPublishDateTime;
    ImageView imgAttachment;

    /**
     * Media of the announcement being edited, taken from the EDIT_ANNOUNCEMENT extra in onCreate.
     * It is only set in edit mode.
     */
    List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> mediaList;

    SelectRoleAdapter roleAdapter;
    SelectRoleAdapter instituteAdapter;
    InstituteRoleAdapter departmentAdapter;
    RoleCountsAdapter roleCountAdapter;
    AttachmentAdapter attachmentAdapter;
    AnnouncementInstituteDataModel instituteData;
    AnnouncementUserCountModel userCountData;
    /**
     * Static notification state shared by showUploadNotification and showDownloadNotification.
     * Each call replaces both the builder and the manager, so the most recent call owns them.
     */
    static NotificationManager notificationManager;
    static NotificationCompat.Builder notificationBuilder;
    /**
     * Non-null only in edit mode. refreshSelections, downloadAndOpen and the edit branch of
     * publishAnnouncement all dereference it, so they must only run after onCreate has read the
     * extra.
     */
    private AnnouncementListModel.DataBean.InstituteDetailsBean editAnnouncement;
    ViewPropertyAnimator timeAnimator;
    ViewPropertyAnimator collapseAnimator;
    Vibrator vibrator;


    /**
     * audioUri is the new audio chosen for this announcement. When it is null, publishAnnouncement
     * and showPublishDialog fall back to the edit-mode audio flag. photoUri is read back in the
     * request-code-2 branch of onActivityResult.
     */
    Uri audioUri, photoUri;

    /**
     * Local target of the edit-mode audio download. downloadAndOpen assigns it before it checks
     * whether the file already exists.
     */
    File downloadedFile;

    private AudioPlayerHelper audioPlayer;
    /**
     * The same listener instance is passed to requestAudioFocus and abandonAudioFocus.
     * AudioManager matches the abandon call to the earlier request through this listener.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    int shortAnimTime;

    /**
     * Full option lists shown by the role, institute and role-count adapters. refreshSelections
     * matches saved ids against these lists, so they must be loaded before it runs.
     */
    List<AnnouncementInstituteDataModel.DataBean.RolesBean> roles = new ArrayList<>();
    List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> departments = new ArrayList<>();
    List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> institutes = new ArrayList<>();
    List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> userCountInstitutes = new ArrayList<>();

    /**
     * Departments whose institute is currently selected. The department adapter renders this list,
     * not the full departments list.
     */
    List<AnnouncementInstituteDataModel.DataBean.DepartmentBean> visibleDepartments = new ArrayList<>();
    List<String> unusedStrings = new ArrayList<>();

    /**
     * The user's current choices. The same list objects are given to the department adapter, so
     * any change here must be followed by a notify call on that adapter. buildInstituteJson and
     * buildRolesJson serialise these lists.
     */
    ArrayList<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> selectedInstitutes = new ArrayList<>();
    ArrayList<AnnouncementInstituteDataModel.DataBean.DepartmentBean> selectedDepartments = new ArrayList<>();
    ArrayList<AnnouncementInstituteDataModel.DataBean.RolesBean> selectedRoles = new ArrayList<>();
    /**
     * Static so that listener and adapter classes can reach the attachment state. initViews
     * replaces it on every creation. The three-item cap is enforced by onViewClicked and by the
     * picker limits, which are all computed from its length.
     */
    public static JSONArray attachments;
    /**
     * Text labels such as "image", "video", "document" and "audio", appended alongside attachments
     * entries.
     */
    public static ArrayList<String> attachmentTypes, attachmentPaths;
    private MediaRecorder recorder = null;
    /**
     * timeFormat uses "kk", which counts hours 1 to 24, so midnight is formatted as 24 rather than
     * 00.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm:ss");
    private int outputFormatIndex = 0;
    /**
     * Recorder output formats in the same order as recordingExtensions. startRecording and
     * newRecordingPath both read the entry at outputFormatIndex.
     */
    private int[] outputFormats = new int[]{
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP
    };
    /**
     * Sent as the send_sms form field through String.valueOf, so it goes out as "0" or "1".
     */
    int sendSms = 0;
    int audioSourceType = MediaRecorder.AudioSource.MIC;
    /**
     * validateAndPublish refuses to continue when description is empty and there is no audioUri.
     * publishAnnouncement sends "Announcement" in place of an empty description. publishDate and
     * publishTime are cleared to "" by the publish-now button.
     */
    String description = "", publishDate, publishTime;
    /**
     * Set to 1 by the publish-later button and to 0 by publish-now. validateAndPublish reads it to
     * decide between opening the date-time picker and opening the confirmation dialog.
     */
    private int publishLater;
    /**
     * publishRequest is 1 when a user-count request was started by a publish button and 0 when
     * reloadAudience started it. editMode is 1 when editing. editHasAudio is 1 when the edited
     * announcement already has audio.
     */
    int publishRequest = 0, editMode = 0, editHasAudio = 0;

    /**
     * Both values are recomputed by computeUserCounts from the latest user-count response.
     * showPublishDialog displays totalUsers, and validateAndPublish blocks SMS sending when
     * smsAllowed is false.
     */
    private int totalUsers = 0;
    private boolean smsAllowed = true;

    /**
     * Kept by updateSelectAllState. It is true only while every selected institute has at least
     * one selected department.
     */
    boolean allRolesSelected = true;

    private MediaRecorder.OnErrorListener recorderErrorListener = new RecorderErrorListener(this);
    private MediaRecorder.OnInfoListener recorderInfoListener = new RecorderInfoListener(this);

    /**
     * Lays out the per-institute user counts in a Flexbox-managed list. The adapter holds
     * userCountInstitutes and institutes by reference, so later changes to those lists show up
     * after a notify call.
     */
    private void setupRoleCountList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(0);

        rvRoleCount.setLayoutManager(layoutManager);
        roleCountAdapter = new RoleCountsAdapter(context, userCountInstitutes, institutes, new ItemToggleListener(this));
        rvRoleCount.setAdapter(roleCountAdapter);
        roleCountAdapter.notifyDataChanged();
        // Nested scrolling is turned off on each list, so the outer NestedScrollView scrolls the
        // whole form as one page.
        rvRoleCount.setNestedScrollingEnabled(false);
    }

    /**
     * The role section starts collapsed. Both the button and the card pass btToggleText to
     * toggleTextSection, so the expanded check always reads the button's state, whichever view was
     * tapped.
     */
    private void setupTextToggle() {
        lytExpandText.setVisibility(View.GONE);
        View.OnClickListener toggleTextLayout = view -> toggleTextSection(btToggleText);
        btToggleText.setOnClickListener(toggleTextLayout);
        cardSelectRole.setOnClickListener(toggleTextLayout);
    }

    /**
     * Kept in a field so that syncRoleSelectAll can detach and reattach this exact instance
     * without creating a new listener.
     */
    CompoundButton.OnCheckedChangeListener roleSelectAllListener = new SelectAllDepartmentsListener(this);

    /**
     * The role adapter is given the shared roles list and a RoleBinder that draws each row. The
     * select-all checkbox is wired to roleSelectAllListener.
     */
    private void setupRoleList() {
        rvSelectRole.setLayoutManager(new LinearLayoutManager(AddAnnouncementActivity.this));
        roleAdapter = new SelectRoleAdapter<>(context, roles, new RoleBinder(this));
        rvSelectRole.setAdapter(roleAdapter);
        rvSelectRole.setNestedScrollingEnabled(false);
        cbRoleSelectAll.setOnCheckedChangeListener(roleSelectAllListener);
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.add_announcement));
    }

    /**
     * ButterKnife.bind must run first, because every setup step after it touches bound views. The
     * attachment containers are reset before loadInstituteRoles starts the network call.
     * Permissions are requested last, and only when at least one of them is missing.
     */
    private void initViews() {
        ButterKnife.bind(this);
        setupToolbar();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setupTextToggle();
        setupDepartmentToggle();
        setupInstituteToggle();
        setupRoleList();
        setupDepartmentList();
        setupInstituteList();
        setupRoleCountList();
        setupHoldButton();
        scrollview.setScrollingEnabled(true);
        setupTextWatcher();

        attachments = new JSONArray();
        attachmentTypes = new ArrayList<>();
        attachmentPaths = new ArrayList<>();

        // Installs a VM policy built with no detections, which replaces whatever VM policy the
        // process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Returns without any request or progress indicator when CommonUtil reports the device
        // offline.
        loadInstituteRoles();

        cbSendSms.setOnCheckedChangeListener(new SendSmsCheckedListener(this));
        cbShowAudience.setOnCheckedChangeListener(new AudienceCheckedChangeListener(this));

        if (!hasPermissions()) {
            requestPermissions();
        }
    }

    /**
     * Request code 200 is checked in onRequestPermissionsResult. The order of this array (audio,
     * storage, camera) sets the order of the grantResults indices read there.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 200);
    }

    /**
     * Pauses any playing audio before asking whether to discard it. The dialog is not cancelable,
     * so it closes only through Yes or No.
     */
    final void showDiscardDialog() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        Builder builder = new Builder(AddAnnouncementActivity.this);
        builder.setMessage(R.string.audio_discard);
        builder.setPositiveButton(R.string.Yes, new AudioAttachmentDeleteListener(this));
        builder.setNegativeButton(R.string.No, new ConfirmDismissListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Builds a summary from totalUsers and the current SMS, audio and attachment state, then
     * confirms publishing. The title differs between update and publish.
     */
    final void showPublishDialog() {
        String audioStatus = "NO", attachmentsStatus = "NO";
        String smsStatus = cbSendSms.isChecked() ? "YES" : "NO";
        // Because && binds tighter than ||, audio is "NO" only when there is no new audio and
        // either this is a new announcement or an edit without existing audio. For example,
        // editMode 1, editHasAudio 1 and audioUri null gives "YES".
        if (editMode == 1 && editHasAudio != 1 && audioUri == null || editMode == 0 && audioUri == null) {
            audioStatus = "NO";
        } else {
            audioStatus = "YES";
        }
        // Only the attachments array is counted here. A new recording is added to the upload list
        // inside publishAnnouncement, so a recording alone leaves this status at "NO".
        if (attachments.length() > 0) {
            attachmentsStatus = "YES";
        }
        Builder builder = new Builder(AddAnnouncementActivity.this);
        if (editMode == 1) {
            builder.setTitle(R.string.title_annoucement_update);
        } else {
            builder.setTitle(R.string.title_annoucement_publish);
        }
        builder.setMessage("Total users selected :  " + totalUsers
                + "\nSMS status :  " + smsStatus
                + "\nAudio :  " + audioStatus
                + "\nAttachments :  " + attachmentsStatus);
        builder.setPositiveButton(R.string.yes, new AddAnnouncementDialogClickListener(this));
        builder.setNegativeButton(R.string.cancel, new AddAnnouncementDismissListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Non-cancelable notice shown when the audience count comes back empty. Its only button runs
     * AudienceUncheckListener.
     */
    final void showRoleEmptyDialog() {
        Builder builder = new Builder(AddAnnouncementActivity.this);
        builder.setMessage(R.string.role_count_empty);
        builder.setPositiveButton(R.string.OK, new AudienceUncheckListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Records only when audio focus is granted; otherwise nothing happens and recorder stays null.
     * Source, format, encoder and output file are set before prepare and start, which is the order
     * MediaRecorder requires.
     */
    final void startRecording() {
        if (requestAudioFocus(context)) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The format and the file extension from newRecordingPath both come from
            // outputFormatIndex, so they always match each other's table entry.
            recorder.setOutputFormat(outputFormats[outputFormatIndex]);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(newRecordingPath());
            recorder.setOnErrorListener(recorderErrorListener);
            recorder.setOnInfoListener(recorderInfoListener);
            // When prepare or start fails, the error is only printed and recorder stays non-null.
            // A later stopRecording still resets and releases it and abandons focus.
            try {
                recorder.prepare();
                recorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * reset followed by release frees the native recorder. Setting the field to null turns a
     * second call into a no-op and ensures audio focus is abandoned once per recorder.
     */
    final void stopRecording() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            abandonAudioFocus(context);
        }
    }

    /**
     * Opens the document picker with room for whatever is left of the three-attachment cap. Its
     * result arrives in the 234 branch of onActivityResult as "SELECTED_DOCS".
     */
    private void pickDocuments() {
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        // With one attachment already listed, the limit is 3 - 1 = 2 files.
        builder.setMaxCount(3 - attachments.length());
        // A fresh empty list is passed, so no files start out preselected in the picker.
        builder.setSelectedFiles(new ArrayList<String>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableDocSupport(true);
        builder.pickFile(this);
    }

    private ArrayList<String> selectedPhotos = new ArrayList<String>();

    /**
     * Same cap arithmetic as pickDocuments, with the camera option turned off. The result comes
     * back in the 233 branch as "SELECTED_PHOTOS".
     */
    final void pickImages() {
        Toast.makeText(this, "You can select upto " + (3 - attachments.length()) + " images.", Toast.LENGTH_SHORT).show();
        // selectedPhotos is cleared first so the picker opens with nothing preselected from an
        // earlier pick.
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(3 - attachments.length());
        builder.setSelectedFiles(selectedPhotos);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(this);
    }

    /**
     * Dispatches each returned result by its literal request code. Each branch turns a path or URI
     * into an entry in attachments and refreshes the list, except branch 1, which loads the chosen
     * audio into the player.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 2 reads the file at photoUri as an image attachment (type 1).
            case 2:
                if (resultCode == RESULT_OK) {
                    addAttachment(new File(photoUri.getPath()).getAbsolutePath(), 1);
                    attachmentTypes.add("image");
                }
                break;
            // Code 3 resolves the real path of the picked video with the helper that matches the
            // API level, then adds it as type 2 with the "video" label.
            case 3:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        addLabelledAttachment(MediaPathUtil.getRealPathBelowApi11(this, data.getData(), false), 2, "video");
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        addLabelledAttachment(MediaPathUtil.getRealPathApi11To18(this, data.getData(), false), 2, "video");
                    } else {
                        addLabelledAttachment(CommonUtil.getRealPath(this, data.getData()), 2, "video");
                    }
                }
                break;
            // Code 4 takes the path of the captured video from CommonUtil.getVideoCapturePath.
            case 4:
                if (resultCode == RESULT_OK) {
                    addLabelledAttachment(CommonUtil.getVideoCapturePath(this), 2, "video");
                }
                break;
            // Code 5 adds the document only when documentTypeOf recognises the path (types 1 to
            // 4). Anything else gets the "Wrong file" toast, and any exception on the way is only
            // printed.
            case 5:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        // documentTypeOf matches by substring, so "notes.docx" counts as a Word
                        // file because it contains ".doc".
                        switch (documentTypeOf(CommonUtil.getRealPath(this, uri))) {
                            case 1:
                                Toast.makeText(this, "Doc file", Toast.LENGTH_SHORT).show();
                                addDocumentUri(uri);
                                break;
                            case 2:
                                Toast.makeText(this, "PPT file", Toast.LENGTH_SHORT).show();
                                addDocumentUri(uri);
                                break;
                            case 3:
                                Toast.makeText(this, "Exel file", Toast.LENGTH_SHORT).show();
                                addDocumentUri(uri);
                                break;
                            case 4:
                                Toast.makeText(this, "PDF file", Toast.LENGTH_SHORT).show();
                                addDocumentUri(uri);
                                break;
                            default:
                                Toast.makeText(this, "Wrong file", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Code 7 adds picked audio as a type 4 attachment. It does not replace audioUri, which
            // is what publishAnnouncement sends as the announcement's audio.
            case 7:
                if (resultCode == RESULT_OK) {
                    addLabelledAttachment(CommonUtil.getRealPath(this, data.getData()), 4, "audio");
                }
                break;
            // Code 1 loads the returned audio URI into the inline player.
            case 1:
                if (resultCode == RESULT_OK) {
                    showPlayer(data.getData());
                }
                break;
            // Each selected document path becomes a type 3 entry marked fromOnline "no", with a
            // "document" label appended for each.
            case 234:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> docPaths = new ArrayList<>();
                    docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    for (int i = 0; i < docPaths.size(); i++) {
                        JSONObject media = new JSONObject();
                        try {
                            media.put("type", 3);
                            media.put("file_path", docPaths.get(i));
                            // The file name is the text after the last slash, for example
                            // "/docs/plan.pdf" gives "plan.pdf". A path without a slash is used
                            // whole, because lastIndexOf returns -1 and the substring starts at 0.
                            media.put("file_name", docPaths.get(i).substring(docPaths.get(i).lastIndexOf("/") + 1));
                            media.put("fromOnline", "no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        attachments.put(media);
                        attachmentTypes.add("document");
                    }
                }
                // This refresh sits outside the RESULT_OK check, so it also runs when the picker
                // was cancelled. Whichever branch creates the adapter first fixes its listener
                // pair, and later branches only hand it new data.
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AttachmentAdapter(AddAnnouncementActivity.this, attachments, true, "AddAnnouncement", new AdapterItemSelectListener2(this), new AdapterItemActionListener2(this));
                    lvAddEventList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.updateAttachments(attachments);
                }
                break;
            // Code 233 adds paths that look like images as type 1 entries. Other paths go through
            // addDocumentUri. An empty or missing selection shows "Select Image !".
            case 233:
                if (resultCode == RESULT_OK) {
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            // isImageFile guesses the MIME type from the file extension alone. The
                            // file contents are never read.
                            if (isImageFile(selectedPhotos.get(i))) {
                                JSONObject media = new JSONObject();
                                try {
                                    media.put("type", 1);
                                    media.put("file_path", selectedPhotos.get(i));
                                    media.put("file_name", selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                                    media.put("fromOnline", "no");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachments.put(media);
                                attachmentTypes.add("image");
                            } else {
                                addDocumentUri(Uri.parse(selectedPhotos.get(i)));
                            }
                        }
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(AddAnnouncementActivity.this, attachments, true, "AddAnnouncement", new AdapterItemSelectListener(this), new AdapterItemActionListener(this));
                            lvAddEventList.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.updateAttachments(attachments);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
        // The superclass receives every result after this switch, whether or not a branch handled
        // it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back never closes the screen directly. It pauses playback and asks for confirmation, and the
     * two listeners decide whether to leave.
     */
    @Override
    public void onBackPressed() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        Builder builder = new Builder(activity);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new AddAnnouncementCancelListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new AddAnnouncementCancelDialogListener(this));
        builder.create();
        builder.show();
    }

    /**
     * True only when record-audio, write-storage and camera permissions are all granted. Any
     * single denial sends initViews into requestPermissions.
     */
    private boolean hasPermissions() {
        int recordPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        int storagePermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return recordPermissionResult == PackageManager.PERMISSION_GRANTED
                && storagePermissionResult == PackageManager.PERMISSION_GRANTED
                && cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The layout must be set before initViews binds views. After that, the presence of the
     * EDIT_ANNOUNCEMENT extra chooses between edit setup and new-announcement setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_announcement);

        initViews();

        // Edit mode fills in the text, hides publish-later, and loads either the media alone or
        // the audio first, depending on whether an audio name exists.
        if (getIntent().hasExtra("EDIT_ANNOUNCEMENT")) {
            editAnnouncement = getIntent().getExtras().getParcelable("EDIT_ANNOUNCEMENT");

            mediaList = editAnnouncement.getMedia();
            editMode = 1;

            cardPublishLater.setVisibility(View.GONE);

            edtAnnouncementText.setText(editAnnouncement.getDescription());
            // An empty audio name means there is no saved audio, so each saved media item is
            // listed right away as a remote attachment.
            if (editAnnouncement.getAudio_name().isEmpty()) {
                editHasAudio = 0;

                for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean m : editAnnouncement.getMedia()) {
                    String uri = m.getPath();
                    String fileName = URLUtil.guessFileName(uri, null, null);
                    // Makes sure a ".mycc" directory exists under external storage before each
                    // attachment is added.
                    File myccDir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                    if (!myccDir.exists()) {
                        myccDir.mkdirs();
                    }
                    // The local target path is CommonUtil's download directory with the guessed
                    // file name appended directly, so that directory string must end with a
                    // separator.
                    addRemoteAttachment(uri, fileName, CommonUtil.getDownloadDir(context) + fileName);
                }

            } else {
                editHasAudio = 1;
                // With saved audio, the media list is not added here. downloadAndOpen adds it
                // after the audio file is available locally.
                String uri = editAnnouncement.getAudio_name();
                String fileName = URLUtil.guessFileName(uri, null, null);
                File myccDir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!myccDir.exists()) {
                    myccDir.mkdirs();
                }

                downloadAndOpen(uri, fileName, CommonUtil.getDownloadDir(context) + fileName);
            }
            // Installs the empty VM policy again after the edit-mode file work.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            cbSendSms.setText(getResources().getString(R.string.edit_sendsms));
            btnPublish.setText(getResources().getString(R.string.update));
        } else {
            // New announcement: audio flags are reset and the publish-later card is shown.
            editMode = 0;
            editHasAudio = 0;
            cardPublishLater.setVisibility(View.VISIBLE);
            cbSendSms.setText(getResources().getString(R.string.sendsms));
            btnPublish.setText(getResources().getString(R.string.publish_now));
        }
    }

    /**
     * The toolbar's up arrow goes through the same quit confirmation as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the shared player instance returned by getInstance whenever the screen goes to the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayerHelper.getInstance().stop();
    }

    /**
     * Reacts only to request code 200. When any of the three permissions is denied on API 23 and
     * later, and the system says a rationale should be shown for audio, it explains why and offers
     * to ask again. Otherwise it does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // The indices follow the order in requestPermissions: 0 is audio, 1 is
                    // storage, 2 is camera.
                    boolean permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean permissionToCamera = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (!permissionToRecord || !permissionToStore || !permissionToCamera) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                                showMessage("You need to allow access to both the permissions to record audio.",
                                        (dialog, which) -> requestPermissions());
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Single click handler for the bound buttons. The four attachment buttons share the three-item
     * cap, and the two publish buttons share the role check before asking the server for user
     * counts.
     */
    @OnClick({R.id.btnPublish, R.id.btnPublishLater, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentVideo,
            R.id.btnAddEventAttachmentDocument, R.id.btnAddEventAttachmentAudio, R.id.edtSelectDateTime, R.id.imgCancelAudioRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentImage:
                // The cap is tested before any chooser opens. At three attachments only the toast
                // is shown.
                if (attachments.length() < 3) {
                    showAttachmentChooser(true);

                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentVideo:
                if (attachments.length() < 3) {
                    showAttachmentChooser(false);
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentDocument:
                if (attachments.length() < 3) {
                    pickDocuments();
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentAudio:
                if (attachments.length() < 3) {
                    pickAudio();
                } else {
                    Toast.makeText(context, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgCancelAudioRecord:
                showDiscardDialog();
                break;
            // Publish-now clears any scheduled date and time and marks the pending user-count call
            // as a publish request. With no roles selected, the flag is reset to 0 and no request
            // is sent.
            case R.id.btnPublish:
                publishLater = 0;
                publishDate = "";
                publishTime = "";
                publishRequest = 1;
                if (selectedRoles.isEmpty()) {
                    Toast.makeText(context, getResources().getString(R.string.plz_select_role), Toast.LENGTH_SHORT).show();
                    publishRequest = 0;
                } else {
                    checkUserCount();
                }
                break;
            // Publish-later keeps publishDate and publishTime as they are. validateAndPublish
            // opens the picker later when publishLater is 1.
            case R.id.btnPublishLater:
                publishLater = 1;
                publishRequest = 1;
                if (selectedRoles.isEmpty()) {
                    Toast.makeText(context, getResources().getString(R.string.plz_select_role), Toast.LENGTH_SHORT).show();
                    publishRequest = 0;
                } else {
                    checkUserCount();
                }
                break;
            case R.id.edtSelectDateTime:
                showDateTimePicker(edtSelectDateTime);
                break;
        }
    }

    /**
     * Asks the server how many users the current institutes, departments and roles reach. It
     * returns silently when offline. The response goes to UserCountCallback, which this class
     * cannot see beyond its construction.
     */
    final void checkUserCount() {
        if (!CommonUtil.isOnline(context)) {
            return;
        }
        showProgress();
        Call<AnnouncementUserCountModel> call = ApiHelper.getApiInterface()
                .getAnnouncementUserCountListing(buildInstituteJson().toString(), buildRolesJson().toString());
        call.enqueue(new UserCountCallback(this));
    }

    /**
     * Loads the institute, department and role lists using the session's institute, login, user,
     * user type and year ids. It returns silently when offline.
     */
    final void loadInstituteRoles() {
        if (!CommonUtil.isOnline(context)) {
            return;
        }
        showProgress();
        Call<AnnouncementInstituteDataModel> call = ApiHelper.getApiInterface()
                .getInstituteDepartmentRoleListing(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getLoginId(),
                        AppUtils.UserSession.getUserId(), AppUtils.UserSession.getUserType(), AppUtils.UserSession.getYearId());

        call.enqueue(new InstituteDataCallback(this));
    }

    /**
     * Assembles the form fields and the list of local files, shows a progress notification, and
     * queues one multipart request. The response, error and progress are handled by the three
     * listener objects passed in.
     */
    final void publishAnnouncement() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // announcement_id is sent only in edit mode.
        if (editMode == 1) {
            params.put("announcement_id", String.valueOf(editAnnouncement.getAnnouncement_id()));
        }
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId() + "");
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("department_id", AppUtils.UserSession.getDepartmentId());
        params.put("institute_details", buildInstituteJson().toString());
        params.put("roles", buildRolesJson().toString());
        // An empty description is sent as "Announcement", so the server never receives an empty
        // description.
        if (description.equalsIgnoreCase("")) {
            params.put("description", "Announcement");
        } else {
            params.put("description", description);
        }

        // Three audio cases. A new audioUri adds its name and a type 4 media entry. An edit with
        // existing audio and no new audio resends the existing file name with no audio file.
        // Otherwise audio_name is "". The listed attachments are copied in every case.
        JSONArray mediaArray = new JSONArray();
        if (audioUri == null) {
            if (editMode == 1 && editHasAudio == 1) {
                String fileName = URLUtil.guessFileName(editAnnouncement.getAudio_name(), null, null);
                params.put("audio_name", fileName);
                for (int j = 0; j < attachments.length(); j++) {
                    mediaArray.put(attachments.optJSONObject(j));
                }
            } else {
                params.put("audio_name", "");
                for (int j = 0; j < attachments.length(); j++) {
                    mediaArray.put(attachments.optJSONObject(j));
                }
            }
        } else {
            params.put("audio_name", getFileName(audioUri));
            for (int j = 0; j < attachments.length(); j++) {
                mediaArray.put(attachments.optJSONObject(j));
            }

            JSONObject media = new JSONObject();
            try {
                media.put("type", 4);
                // The file path assumes the recording sits in recordingDirectory, which is where
                // newRecordingPath writes. Audio picked from elsewhere is sent with a path in that
                // directory all the same.
                media.put("file_path", recordingDirectory() + "/" + getFileName(audioUri));
                media.put("file_name", getFileName(audioUri));
                media.put("fromOnline", "no");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mediaArray.put(media);
        }

        // For publish-now these date and time fields go out as the empty strings set by the click
        // handler.
        params.put("publish_later", String.valueOf(publishLater));
        params.put("publish_later_date", publishDate);
        params.put("publish_later_time", publishTime);
        params.put("send_sms", String.valueOf(sendSms));
        // files is indexed in parallel with mediaArray. Entries whose path contains an http or
        // https scheme (lower or upper case) stay null, so only local files are uploaded and
        // counted. For example, with one remote image and one local PDF, the array is [null,
        // pdfFile].
        File[] files = new File[mediaArray.length()];

        // Paths containing an http or https scheme, in lower or upper case, stay null, so only
        // local files are sent.
        int i = 0;
        for (i = 0; i < mediaArray.length(); i++) {
            if (mediaArray.optJSONObject(i).optString("file_path").contains("http://") || mediaArray.optJSONObject(i).optString("file_path").contains("https://")) {
                // don't add anything
            } else if (mediaArray.optJSONObject(i).optString("file_path").contains("HTTP://") || mediaArray.optJSONObject(i).optString("file_path").contains("HTTPS://")) {
                // don't add anything
            } else {
                files[i] = new File(mediaArray.optJSONObject(i).optString("file_path"));
            }
        }
        // Sums the sizes of the local files for logging and for the upload progress listener.
        // File.length gives 0 for a path with no file behind it.
        long finalSize = 0;
        for (File f : files) {
            if (f != null) {
                finalSize += f.length();
                Log.d(TAG, "callWebserviceAnnouncementPublish: === " + f.getName() + " === size === " + f.length());
            }
        }
        Log.d(TAG, "callWebserviceAnnouncementPublish: === final size === " + finalSize);

        // Starts the ongoing progress notification with id 8001 at 0 of 100.
        showDownloadNotification(context, 8001, "0", "100");
        AppUtils.logRequest("callWebserviceAnnouncementPublish", "https://school-portal.example/api/announcement/store_announcement", params);
        // Every non-null entry of files is sent under the part name "media[]" together with the
        // params. The total from finalSize goes to UploadProgressListener.
        MultipartRequest multipartRequest = new MultipartRequest("https://school-portal.example/api/announcement/store_announcement",
                new AnnouncementPublishResponseListener(this), new AddAnnouncementErrorListener(this), files, params, "media[]", new UploadProgressListener(this, finalSize));
        // Volley policy: a 20,000 ms timeout, zero retries and a backoff multiplier of 1, so a
        // timeout fails once and is not resent.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(multipartRequest, "callWebserviceAnnouncementPublish");
    }

    /**
     * Builds one object per selected institute, with its selected department ids joined by commas.
     * For example, institute 10 with departments 3 and 5 selected, plus a selected department 7 of
     * institute 11, gives [{"institute_id":"10","department_id":"3,5"}] when only institute 10 is
     * selected.
     */
    private JSONArray buildInstituteJson() {
        JSONObject instituteJson;
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < selectedInstitutes.size(); i++) {
                instituteJson = new JSONObject();
                StringBuilder departBuilder = new StringBuilder();
                // institute_id is sent as a string, built by concatenating it with "".
                instituteJson.put("institute_id", selectedInstitutes.get(i).getInstitute_id() + "");
                for (AnnouncementInstituteDataModel.DataBean.DepartmentBean d : selectedDepartments) {
                    if (d.getInstitute_id() == selectedInstitutes.get(i).getInstitute_id()) {
                        if (departBuilder.length() > 0) {
                            departBuilder.append(",");
                        }
                        departBuilder.append(d.getDepartment_id());
                    }
                }
                instituteJson.put("department_id", departBuilder.toString());
                jsonArray.put(instituteJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("AddAnnouncementActivity", "generateData: jsonArray >> " + jsonArray);

        return jsonArray;
    }

    /**
     * One object per selected role, carrying role_id, subrole_id and name. An empty selection
     * gives an empty array.
     */
    private JSONArray buildRolesJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (AnnouncementInstituteDataModel.DataBean.RolesBean role : selectedRoles) {
                JSONObject roleJson = new JSONObject();
                roleJson.put("role_id", role.getRole_id());
                roleJson.put("subrole_id", role.getSubrole_id());
                roleJson.put("name", role.getName());
                jsonArray.put(roleJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("AddAnnouncementActivity", "generateData: generateJsonObjectRoleData >> " + jsonArray);

        return jsonArray;
    }

    /**
     * Creates the AudioRecorder directory under external storage when needed, then names the file
     * with the current time in milliseconds plus the extension for outputFormatIndex, for example
     * ".../AudioRecorder/<millis>.mp3" at index 0.
     */
    private String newRecordingPath() {
        String filePath;

        String root = Environment.getExternalStorageDirectory().getPath();
        File directory = new File(root, "AudioRecorder");

        if (!directory.exists()) {
            directory.mkdirs();
        }
        filePath = directory.getAbsolutePath() + "/" + System.currentTimeMillis() + recordingExtensions[outputFormatIndex];
        return filePath;
    }

    /**
     * Same directory as newRecordingPath, also created on demand. publishAnnouncement builds the
     * recording's upload path from it.
     */
    final String recordingDirectory() {
        String root = Environment.getExternalStorageDirectory().getPath();
        File directory = new File(root, "AudioRecorder");

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory.getAbsolutePath();
    }

    /**
     * The department section starts collapsed. The toggle button and the card use different
     * listener classes.
     */
    private void setupDepartmentToggle() {
        lytExpandTextDepartment.setVisibility(View.GONE);
        btToggleTextDepartment.setOnClickListener(new DepartmentToggleClick(this));
        cardSelectDepartments.setOnClickListener(new DepartmentToggleGuard(this));
    }

    /**
     * The department adapter gets visibleDepartments, selectedInstitutes and selectedDepartments
     * by reference, plus callbacks for toggling, checking and binding rows, so all department
     * state stays in this activity's lists.
     */
    private void setupDepartmentList() {
        rvSelectDepartment.setLayoutManager(new LinearLayoutManager(AddAnnouncementActivity.this));
        departmentAdapter = new InstituteRoleAdapter(context,
                visibleDepartments,
                selectedInstitutes,
                selectedDepartments,
                new ItemToggleListenerAlt(this),
                new DepartmentCheckCallback(this),
                new DepartmentBinder(this));
        rvSelectDepartment.setAdapter(departmentAdapter);
        rvSelectDepartment.setNestedScrollingEnabled(false);
    }

    private void setupTextWatcher() {
        // add watcher for each character change
        edtAnnouncementText.addTextChangedListener(new WordCountWatcher(this));
    }

    /**
     * Press-and-hold recording is driven by HoldRecordCallback. The system's short animation
     * duration is cached for later animations.
     */
    private void setupHoldButton() {
        mHoldingButtonLayout.setHoldCallback(new HoldRecordCallback(this));
        shortAnimTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
    }

    /**
     * The institute section starts collapsed and is wired much like the department toggle.
     */
    private void setupInstituteToggle() {
        lytExpandTextInstitute.setVisibility(View.GONE);
        btToggleTextInstitute.setOnClickListener(new InstituteExpandClick(this));
        cardSelectInstitute.setOnClickListener(new InstituteToggleClick(this));
    }

    /**
     * Reuses SelectRoleAdapter for institutes with an InstituteBinder. setupScrollExpand then
     * toggles the institute section once, with a callback that scrolls to it.
     */
    private void setupInstituteList() {
        rvSelectInstitute.setLayoutManager(new LinearLayoutManager(AddAnnouncementActivity.this));
        instituteAdapter = new SelectRoleAdapter<>(context, institutes, new InstituteBinder(this));
        rvSelectInstitute.setAdapter(instituteAdapter);
        rvSelectInstitute.setNestedScrollingEnabled(false);
        setupScrollExpand(nestedScrollView, lytExpandTextInstitute);
    }

    /**
     * Toggles the role section according to the view's expanded state. Only on the expand path
     * does the finish callback scroll the page to the section.
     */
    private void toggleTextSection(View view) {
        if (AppUtils.isExpanded(view)) {
            AnimationUtils2.toggleLayout(lytExpandText, () -> {
                // Expand callback
                AppUtils.scrollToView(nestedScrollView, lytExpandText);
            });
        } else {
            AnimationUtils2.toggleLayout(lytExpandText);
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in English locale into epoch milliseconds. Any failure,
     * including null input, is caught, and the method returns 0.
     */
    private static long toMillis(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long millis = 0;
        try {
            millis = dateFormat.parse(dateStr).getTime();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return millis;
    }

    /**
     * Edit mode only: rebuilds the three selection lists from the saved announcement by matching
     * ids against the loaded option lists, then refreshes the adapters. It needs editAnnouncement
     * and the roles, institutes and departments lists to be filled already.
     */
    public void refreshSelections() {
        selectedInstitutes.clear();
        selectedDepartments.clear();
        selectedRoles.clear();

        // Roles come from the first institute entry alone. A loaded role is selected when both
        // role_id and subrole_id match.
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.RolesBean role :
                editAnnouncement.getInstitute_list().get(0).getRoles()) {
            for (AnnouncementInstituteDataModel.DataBean.RolesBean r : roles) {
                if (role.getRole_id() == r.getRole_id()
                        && role.getSubrole_id() == r.getSubrole_id()) {
                    selectedRoles.add(r);
                }
            }
        }

        // Each saved institute is matched by id. Its saved department ids are then matched against
        // loaded departments of that same institute.
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean l : editAnnouncement.getInstitute_list()) {
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean i : institutes) {
                if (l.getInstitute_id() == i.getInstitute_id()) {
                    selectedInstitutes.add(i);
                    visibleDepartments.clear();
                }
            }
            for (AnnouncementInstituteDataModel.DataBean.DepartmentBean d : departments) {
                if (l.getInstitute_id() == d.getInstitute_id()) {
                    for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.DepartmentListBean dd :
                            l.getDepartment_list()) {
                        if (dd.getId() == d.getDepartment_id()) {
                            selectedDepartments.add(d);
                        }
                    }
                }
            }
        }

        // visible departments are those with instituteid in selectedInstitutes
        for (int i = 0; i < departments.size(); i++) {
            // contains checks a probe bean built from the department's institute id against
            // selectedInstitutes, so the result depends on that bean's equals. Each department of
            // a selected institute is appended to visibleDepartments.
            if (selectedInstitutes.contains(new AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean(departments.get(i).getInstitute_id(), "", 0))) {
                visibleDepartments.add(departments.get(i));
            }
        }


        // Each call toggles a section with a scroll-on-finish callback, so all three sections are
        // opened after being set up collapsed.
        setupScrollExpand(nestedScrollView, lytExpandText);
        setupScrollExpand(nestedScrollView, lytExpandTextInstitute);
        setupScrollExpand(nestedScrollView, lytExpandTextDepartment);

        roleAdapter.notifyDataSetChanged();
        departmentAdapter.notifyDataChanged();
        instituteAdapter.notifyDataSetChanged();

        // Timeline: the page scrolls to the role-count card after 500 ms, then the institute and
        // department sections are hidden after 1000 ms, leaving only the role section open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lytExpandTextInstitute.setVisibility(View.GONE);
                lytExpandTextDepartment.setVisibility(View.GONE);
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.scrollToView(nestedScrollView, cardRoleCount);
                Log.d(TAG, "autoScroll 2");
            }
        }, 500);

    }

    public void pickAudio() {
        Intent intent;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_CODE_ATTACHMENT_AUDIO);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, REQUEST_CODE_ATTACHMENT_AUDIO);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: content, institute,
     * department, role, then SMS balance. Publish-later opens the date-time picker; publish-now
     * goes to the confirmation dialog.
     */
    public void validateAndPublish() {
        if (description.equalsIgnoreCase("") && audioUri == null) {
            Toast.makeText(context, getResources().getString(R.string.plz_add_recording_title), Toast.LENGTH_SHORT).show();
        } else if (selectedInstitutes.size() == 0) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_institute), Toast.LENGTH_SHORT).show();
        } else if (selectedDepartments.size() == 0) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_department), Toast.LENGTH_SHORT).show();
        } else if (selectedRoles.size() == 0) {
            Toast.makeText(context, getResources().getString(R.string.plz_select_role), Toast.LENGTH_SHORT).show();
        } else if (cbSendSms.isChecked() && !smsAllowed) {
            Toast.makeText(context, getResources().getString(R.string.insufficient_sms), Toast.LENGTH_SHORT).show();
        } else {
            if (publishLater == 1) {
                showDateTimePicker(edtSelectDateTime);
            } else {
                showPublishDialog();
            }
        }
    }

    /**
     * Adds up the role counts of each institute in the latest user-count response into totalUsers.
     * smsAllowed turns false when any institute's user total is above its SMS count. userCountData
     * must already hold a response.
     */
    public void computeUserCounts() {
        smsAllowed = true;
        HashMap<Integer, Integer> mapCounts = new HashMap<>();
        // build institute-id -> sms-count map
        for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean inst : institutes) {
            mapCounts.put(inst.getInstitute_id(), inst.getSms_count());
        }

        totalUsers = 0;
        for (AnnouncementUserCountModel.DataBean.InstituteDetailsBean inst : userCountData.getData().getInstitute_details()) {
            int userCount = 0;
            for (AnnouncementUserCountModel.DataBean.InstituteDetailsBean.RolesBean rol : inst.getRoles()) {
                userCount += rol.getCount();
            }
            // Example: institute 10 has sms_count 50 and roles counting 30 and 25, so 50 < 55 and
            // SMS is blocked, with totalUsers 55. Institutes missing from the map never block SMS.
            if (mapCounts.containsKey(inst.getInstitute_id()) && mapCounts.get(inst.getInstitute_id()) < userCount) {
                smsAllowed = false;
            }

            totalUsers += userCount;
        }
    }

    /**
     * Refreshes the audience count only when all three selections are non-empty and the
     * show-audience box is checked. It marks the request as not coming from a publish button.
     */
    public void reloadAudience() {
        if (selectedInstitutes.size() == 0
                || selectedDepartments.size() == 0
                || selectedRoles.size() == 0
                || !cbShowAudience.isChecked()) {
            return;
        }

        publishRequest = 0;
        checkUserCount();
    }

    void updateSelectAllState() {
        // roles stay selectable only while every selected institute has at least one selected department
        Set<Integer> institutesTouched = new HashSet<>();
        for (AnnouncementInstituteDataModel.DataBean.DepartmentBean d : selectedDepartments) {
            institutesTouched.add(d.getInstitute_id());
        }
        // Example: institutes 10 and 11 selected, but departments chosen only under 10, gives 1
        // touched against 2 selected, so roles are cleared.
        int touchedCount = institutesTouched.size();
        int totalSelectedCount = selectedInstitutes.size();

        // With nothing selected at all, the comparison would be 0 == 0, so this case is forced to
        // false.
        if (selectedInstitutes.isEmpty() && selectedDepartments.isEmpty()) {
            allRolesSelected = false;
        } else {
            allRolesSelected = touchedCount == totalSelectedCount;
        }

        if (!allRolesSelected) {
            selectedRoles.clear();
            // setChecked(false) fires roleSelectAllListener because the listener is still attached
            // here. The role adapter is refreshed afterwards either way.
            if (cbRoleSelectAll.isChecked()) {
                cbRoleSelectAll.setChecked(false);
            }
        }

        if (roleAdapter != null) {
            roleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Detaches the listener while setting the box, so the box can follow the role selection
     * without setting off a select-all or deselect-all. With 3 of 3 roles selected it is checked;
     * with no roles loaded, 0 == 0 also checks it.
     */
    public void syncRoleSelectAll() {
        cbRoleSelectAll.setOnCheckedChangeListener(null);
        cbRoleSelectAll.setChecked(selectedRoles.size() == roles.size());
        cbRoleSelectAll.setOnCheckedChangeListener(roleSelectAllListener);
    }

    /**
     * Same expand-and-scroll pattern as toggleTextSection, applied to the institute section.
     */
    void toggleInstituteSection(View view) {
        if (AppUtils.isExpanded(view)) {
            AnimationUtils2.toggleLayout(lytExpandTextInstitute, () -> {
                AppUtils.scrollToView(nestedScrollView, lytExpandTextInstitute);
            });
        } else {
            AnimationUtils2.toggleLayout(lytExpandTextInstitute);
        }
    }

    /**
     * The department section's scroll-on-expand runs through ScrollExpandFinishCallback rather
     * than a lambda.
     */
    void toggleDepartmentSection(View view) {
        if (AppUtils.isExpanded(view)) {
            AnimationUtils2.toggleLayout(lytExpandTextDepartment, new ScrollExpandFinishCallback(this));
        } else {
            AnimationUtils2.toggleLayout(lytExpandTextDepartment);
        }
    }

    /**
     * True when the extension maps to an "image/..." MIME type, for example "a.jpg" gives
     * "image/jpeg". Unknown extensions give null, which returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Returns the regular file with the newest modification time, or null when no file is found.
     * Starting from Long.MIN_VALUE lets the first file win the first comparison; on equal times
     * the earlier-listed file is kept because the comparison is strict.
     */
    public static File latestFileIn(String folderPath) {
        File directory = new File(folderPath);
        File[] files = directory.listFiles(new FilesOnlyFilter());
        long lastTimeStamp = Long.MIN_VALUE;
        File latestFile = null;
        for (File file : files) {
            if (file.lastModified() > lastTimeStamp) {
                lastTimeStamp = file.lastModified();
                latestFile = file;
            }
        }
        return latestFile;
    }

    /**
     * Shows the player area, clears any earlier player views, stops the shared instance, and
     * attaches a new AudioPlayerHelper loaded with this URI. Its completion, click and play events
     * go to the three listener classes.
     */
    void showPlayer(Uri uri) {
        player_layout_container.setVisibility(View.VISIBLE);
        if (mPlayerContainer.getChildCount() > 0) {
            mPlayerContainer.removeAllViews();
        }
        AudioPlayerHelper.getInstance().stop();
        audioPlayer = new AudioPlayerHelper();
        audioPlayer.load(context, uri);
        audioPlayer.attachView(mPlayerContainer, getLayoutInflater());
        audioPlayer.setCompletionListener(new PlayerCompletionListener(this));
        audioPlayer.setClickListener(new AddAnnouncementClickListener(this));
        audioPlayer.setPlayListener(new AddAnnouncementClickListener2(this));
    }

    /**
     * Content URIs are asked for their display name first. When that yields nothing, the text
     * after the last slash of the URI path is used, for example "/x/AudioRecorder/clip.3gp" gives
     * "clip.3gp". A null URI returns "".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri == null) {
            return "";
        }
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Releases the focus obtained by requestAudioFocus, using the same listener instance.
     */
    void abandonAudioFocus(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusListener);
    }
    /**
     * Generic dialog whose OK runs the given listener. Cancel only closes the dialog.
     */
    private void showMessage(String message, DialogInterface.OnClickListener okListener) {
        Builder builder = new Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /**
     * Asks for full, lasting focus on the music stream. Returns true only when the request is
     * granted, which is the condition startRecording checks.
     */
    boolean requestAudioFocus(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        int result = audioManager.requestAudioFocus(
                audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "Audio focus received");
            return true;
        } else {
            Log.d(TAG, "Audio focus NOT received");
            return false;
        }
    }

    /**
     * Classifies by substring in the order Word, PowerPoint, Excel, PDF, returning 1 to 4 and 0
     * otherwise. ".doc" already matches ".docx" and ".ppt" matches ".pptx". A match anywhere in
     * the path counts, not only at the end.
     */
    public static int documentTypeOf(String PATH) {
        if (PATH.contains(".doc") || PATH.contains(".docx")) {
            // Word document
            return 1;
        } else if (PATH.contains(".ppt") || PATH.contains(".pptx")) {
            // PowerPoint file
            return 2;
        } else if (PATH.contains(".xls") || PATH.contains(".xlsx")) {
            // Excel file
            return 3;
        } else if (PATH.contains(".pdf")) {
            // PDF file
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Offers capture, gallery and cancel for images or videos. AttachmentOptionListener gets the
     * same choice list and flag, so the item order here matters to it.
     */
    public void showAttachmentChooser(Boolean isImageAttachment) {
        CharSequence[] choiceList;
        if (isImageAttachment) {
            choiceList = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            choiceList = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }
        Builder builder = new Builder(this);
        if (isImageAttachment) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(choiceList, new AttachmentOptionListener(this, choiceList, isImageAttachment));
        builder.show();
    }

    /**
     * Non-cancelable confirmation before deleting a saved attachment in edit mode. The positive
     * listener receives the server media id and the list position.
     */
    final void confirmDeleteAttachment(int media_id, int position) {
        Builder builder = new Builder(AddAnnouncementActivity.this);
        builder.setMessage(R.string.deleteAttechementPemanatlyFromEdit);
        builder.setPositiveButton(R.string.Yes, new AddAnnouncementConfirmListener(this, media_id, position));
        builder.setNegativeButton(R.string.No, new AddAnnouncementDismissAltListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Adds the file as the given type and records label in attachmentTypes, only when
     * addAttachment accepted the file.
     */
    private void addLabelledAttachment(String attachment_path, int type, String label) {
        int countBefore = attachments.length();
        addAttachment(attachment_path, type);
        // The label is added only when the entry count grew. For example, a 30 MB video rejected
        // by addAttachment adds neither an entry nor a label.
        if (attachments.length() > countBefore) {
            attachmentTypes.add(label);
        }
    }

    /**
     * Adds a local file as a media entry when its size in whole megabytes is under 25, then
     * creates or refreshes the list adapter. Larger files only show a toast, and any exception is
     * printed.
     */
    public void addAttachment(String attachment_path, int type) {
        try {
            //type = 2 --> video
            //type = 1 --> image
            //type = 4 --> audio
            //type = 3 --> document
            File videoFile = new File(attachment_path);
            // Integer division rounds down, so 26,000,000 bytes gives 26,000,000 / 1024 = 25,390,
            // then / 1024 = 24, which is accepted. Anything from 25 × 1024 × 1024 bytes up is
            // refused.
            if (videoFile.length() / 1024 / 1024 < 25) {
                JSONObject media = new JSONObject();
                try {
                    // Both puts use the "type" key, so the second put replaces the first and the
                    // stored value is the int type.
                    media.put("type", attachmentTypes);
                    media.put("type", type);
                    media.put("file_path", attachment_path);
                    media.put("file_name", attachment_path.substring(attachment_path.lastIndexOf("/") + 1));
                    media.put("fromOnline", "no");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                attachments.put(media);

                // When this path creates the adapter first, it attaches the
                // AddAnnouncementSelectionListener and AddAnnouncementActionListener pair.
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AttachmentAdapter(AddAnnouncementActivity.this, attachments, true, "AddAnnouncement", new AddAnnouncementSelectionListener(this), new AddAnnouncementActionListener(this));
                    lvAddEventList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.updateAttachments(attachments);
                }
            } else {
                Toast.makeText(context, "Can't Add More Then 25 mb Video", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the URI's string form as a file path. File.length returns 0 when no file exists at
     * that string, so the size check passes, and the "document" label is always appended.
     */
    public void addDocumentUri(Uri documentUri) {
        addAttachment(String.valueOf(documentUri), 3);
        attachmentTypes.add("document");
    }

    /**
     * Opens a wheel date-time picker that starts at the current time and won't go earlier. The
     * chosen value goes to AddAnnouncementDateTimeListener together with the target EditText.
     */
    private void showDateTimePicker(EditText edtReminderDate) {
        final com.jzxiang.pickerview.TimePickerDialog.Builder pickerDialog = new com.jzxiang.pickerview.TimePickerDialog.Builder();
        pickerDialog.setCallBack(new AddAnnouncementDateTimeListener(this, edtReminderDate));

        pickerDialog.setCancelStringId(getString(R.string.cancel_upper));
        pickerDialog.setSureStringId(getString(R.string.ok_upper));
        pickerDialog.setTitleStringId(getString(R.string.calender_lib_title));
        pickerDialog.setYearText(" Y");
        pickerDialog.setMonthText("");
        pickerDialog.setDayText("");
        pickerDialog.setHourText("");
        pickerDialog.setMinuteText(" min");
        pickerDialog.setCyclic(true);
        pickerDialog.setMinMillseconds(System.currentTimeMillis());
        pickerDialog.setCurrentMillseconds(System.currentTimeMillis());
        pickerDialog.setThemeColor(ContextCompat.getColor(context, R.color.primary));
        pickerDialog.setType(com.jzxiang.pickerview.data.Type.ALL);
        pickerDialog.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        pickerDialog.setWheelItemTextSelectorColor(ContextCompat.getColor(context, R.color.primary));
        pickerDialog.setWheelItemTextSize(16);
        pickerDialog.build().show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * Asks the server to delete a saved attachment by media id and returns silently when offline.
     * AttachmentRemoveCallback receives the list position so it can act on the matching row.
     */
    void deleteAttachmentRemote(int media_id, int position) {
        if (!CommonUtil.isOnline(context)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface()
                .getAnnouncementAttachmentDeleteModel(String.valueOf(media_id))
                .enqueue(new AttachmentRemoveCallback(this, position));
    }

    /**
     * Edit-mode audio loader. When the file already exists it is played at once and the saved
     * media are listed. Otherwise a URL with an http or https scheme is downloaded through
     * DownloadNotifier, and AudioDownloadListener handles the result.
     */
    public void downloadAndOpen(String uri, String fileName, String downloadTo) {
        Context context = MyApplication.getAppContext();
        showProgress();

        downloadedFile = new File(downloadTo);
        Log.e(TAG, "openAndDownload: " + downloadedFile);

        if (downloadedFile.exists()) {
            //Open File if file already present on device.
            Uri uriDownload;
            // From API 23, the file is exposed through this app's FileProvider, whose authority is
            // the package name plus ".provider". Earlier versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uriDownload = FileProvider.getUriForFile(context, context.getPackageName()
                        + ".provider", downloadedFile);
            } else {
                uriDownload = Uri.fromFile(downloadedFile);
            }
            showPlayer(uriDownload);

            dismissProgress();

            // The media list is added only after the audio is shown, so in this branch attachments
            // fill in after the player is set up.
            for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean m : editAnnouncement.getMedia()) {
                String mediaPath = m.getPath();
                String mediaFileName = URLUtil.guessFileName(mediaPath, null, null);
                File myccDir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!myccDir.exists()) {
                    myccDir.mkdirs();
                }
                addRemoteAttachment(mediaPath, mediaFileName, CommonUtil.getDownloadDir(context) + mediaFileName);
            }

        } else {
            String url = uri;
            // Offline, progress is dismissed with no message. A value without an http or https
            // scheme gets the invalid-URL toast.
            if (url.contains("http://") || url.contains("https://") || url.contains("HTTP://") || url.contains("HTTPS://")) {
                if (NetworkUtil.isOnline(context))
                    DownloadNotifier.downloadFile(
                            (int) System.currentTimeMillis(),
                            uri,
                            downloadedFile.getAbsolutePath(),
                            new AudioDownloadListener(this, uri, fileName, downloadTo)
                    );
                else
                    dismissProgress();
            } else {
                dismissProgress();
                Toast.makeText(context, getString(R.string.invalid_file_url), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Classifies a saved attachment by file extension and lists it as fromOnline "yes". Image,
     * video, document and audio map to 1 to 4; anything else gets 1001 and an empty label.
     */
    public void addRemoteAttachment(String attachment_path, String docName, String downloadTo) {
        Context context = MyApplication.getAppContext();
        String type = AppUtils.getFileExtension(attachment_path);
        int att_type;
        String typeName;
        if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("png")
                || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif")
                || type.equalsIgnoreCase("eps") || type.equalsIgnoreCase("bmp")
                || type.equalsIgnoreCase("tif") || type.equalsIgnoreCase("tiff")) {

            typeName = "image";
            att_type = 1;
        } else if (type.equalsIgnoreCase("avi") || type.equalsIgnoreCase("flv")
                || type.equalsIgnoreCase("wmv") || type.equalsIgnoreCase("mov")
                || type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("mpg")
                || type.equalsIgnoreCase("mpeg") || type.equalsIgnoreCase("3g2")
                || type.equalsIgnoreCase("flv") || type.equalsIgnoreCase("3gp")) {

            att_type = 2;
            typeName = "video";
        } else if (type.equalsIgnoreCase("pdf") || type.equalsIgnoreCase("odf")
                || type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("docx")
                || type.equalsIgnoreCase("odt") || type.equalsIgnoreCase("ods")
                || type.equalsIgnoreCase("ppt") || type.equalsIgnoreCase("pptx")
                || type.equalsIgnoreCase("html") || type.equalsIgnoreCase("htm")
                || type.equalsIgnoreCase("txt") || type.equalsIgnoreCase("xls")
                || type.equalsIgnoreCase("xlsx")) {

            typeName = "document";
            att_type = 3;
        } else if (type.equalsIgnoreCase("mp3") || type.equalsIgnoreCase("ogg")
                || type.equalsIgnoreCase("aac") || type.equalsIgnoreCase("wma")
                || type.equalsIgnoreCase("flac")) {

            typeName = "audio";
            att_type = 4;
        } else {
            att_type = 1001;
            typeName = "";
        }

        // audio attachments are not listed
        if (att_type != 4) {
            JSONObject media = new JSONObject();
            try {
                media.put("type", att_type);
                media.put("file_path", attachment_path);
                media.put("file_name", docName);
                media.put("fromOnline", "yes");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            attachments.put(media);
            attachmentTypes.add(typeName);

            if (attachmentAdapter == null) {
                // When this path creates the adapter first, it uses the "AddAnnouncementEDIT" mode
                // and a download callback holding the application context.
                attachmentAdapter = new AttachmentAdapter(AddAnnouncementActivity.this, attachments, true, "AddAnnouncementEDIT", new AttachmentSelectListener(this), new AttachmentDownloadCallback(this, context));
                lvAddEventList.setAdapter(attachmentAdapter);
            } else {
                attachmentAdapter.updateAttachments(attachments);
            }
        }
    }

    /**
     * Posts or replaces a silent notification with the given id, title and text. On API 26 and
     * later the low-importance "UPLOADNOTIFICATIONS" channel is created first, because a
     * notification on that channel needs the channel to exist.
     */
    public static void showUploadNotification(Context context, int notificationId, String titleText, String descriptionText) {
        notificationBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Uploading...");
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle(titleText);
        notificationBuilder.setWhen(toMillis(""));
        notificationBuilder.setSound((Uri) null);
        notificationBuilder.setContentText(descriptionText);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            notificationChannel.setDescription("School Portal Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Toggles the given section, and ScrollFinishCallback scrolls the page to it when the
     * animation ends. Calling it on a collapsed section opens it.
     */
    public void setupScrollExpand(NestedScrollView scrollView, LinearLayout linearLayout) {
        AnimationUtils2.toggleLayout(linearLayout, new ScrollFinishCallback(this, scrollView, linearLayout));
    }

    /**
     * Posts an ongoing, silent progress notification. Empty max defaults to 100 and empty progress
     * to 0. Progress "40" with max "100" shows the bar at 40 of 100 with the text "40 / 100"; an
     * empty max leaves the text blank.
     */
    public static void showDownloadNotification(Context context, int notificationId, String progress, String max) {
        notificationBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setTicker("Downloading...");
        notificationBuilder.setWhen(0L);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle("Downloading...");
        notificationBuilder.setWhen(toMillis(""));
        notificationBuilder.setSound((Uri) null);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setProgress(Integer.valueOf(max.isEmpty() ? "100" : max), Integer.valueOf(progress.isEmpty() ? "0" : progress), false);

        String textBody = !max.isEmpty() ? progress + " / " + max : "";
        notificationBuilder.setContentText(textBody);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            notificationChannel.setDescription("School Portal Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Divides by 1024 twice and formats to two decimals, so 1,572,864 bytes gives "1.50 MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat dec = new DecimalFormat("0.00");
        return dec.format(size / 1024.0 / 1024.0).concat(" MB");
    }
}
