/*
 * Lets a user compose a discussion post (title, description, whether comments are allowed, and up
 * to five attachments) or, in store mode, a set of store material files, and then submits it.
 * Attachments come from the file picker, the system pickers or the camera. They are turned into
 * JSONObjects held in static JSONArrays, with matching lists of type labels, and AttachmentAdapter
 * shows them. When the user posts, onClick chooses a route: with attachments, the fields are
 * written to PrefsHelper and an upload service is started before the activity finishes; without
 * them, a Volley POST is sent and onResponse finishes the activity. Edit mode is chosen by a "did"
 * intent extra: it preloads the existing post and collects new files in the edit lists.
 */
package com.fensaro.discussionModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MediaPathUtil;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.services.UploadDiscussionFileService;
import com.fensaro.services.UploadServiceConstants;
import com.fensaro.services.UploadStoreFileService;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;
import droidninja.filepicker.FilePickerBuilder;
import github.ankushsachdeva.emojicon.EmojiconsPopup;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * Serves as its own click listener for every attachment button, the emoji button and the post
 * button, and as the Volley listener for both direct requests; onResponse tells those two replies
 * apart by their API_key field.
 */
public class AddDiscussion extends BaseActivity implements View.OnClickListener,com.android.volley.Response.ErrorListener, com.android.volley.Response.Listener<JSONObject> {

    LinearLayout rootLayout;
    EditText titleEdit, descriptionEdit;
    ImageView imageButton, videoButton, documentButton, audioButton, youtubeButton, emojiButton;
    Button postButton;
    ListView attachmentListView;
    RelativeLayout postLayout;
    LinearLayout materialLayout, listLayout, menuLayout;
    TextView addTextView;
    private TextView secureDescription;
    EmojiconsPopup emojiPopup;
    private CheckBox commentCheckBox;

    /**
     * Request codes that onActivityResult matches for the camera and system pickers; results from
     * the file picker are handled there under 233 and 234 instead.
     */
    final int requestCodeImagePick = 1;
    final int requestCodePhotoCapture = 2;
    final int requestCodeVideoCapture = 3;
    final int requestCodeVideoPick = 4;
    final int requestCodeDocumentPick = 5;
    final int requestCodeAudioPick = 7;

    /**
     * cameraImagePath is set by createCameraImageUri and read back when the photo-capture result
     * arrives, so the two must pair up within one capture.
     */
    String videoPath, cameraImagePath;
    Uri cameraUri;
    AttachmentAdapter attachmentAdapter;

    /**
     * These are static, so every instance shares them, and onCreate replaces each with an empty
     * list whenever the screen opens. attachmentList backs the visible list. editAttachmentList
     * receives the same JSONObjects but starts empty even in edit mode, so it holds only files
     * added in this session. The type lists gather one label per added file.
     */
    public static JSONArray attachmentList;
    public static JSONArray editAttachmentList;
    public static ArrayList<String> attachmentTypes, editAttachmentTypes, deletedAttachments;

    private String logTag = "AddDiscussion";

    private MenuItem doneMenuItem;
    /**
     * Set only when the launching intent carries check=true, which is also what hides the
     * attachment menu and shows the done menu item.
     */
    private boolean isStoreMode = false;

    int attachmentCount = 0;
    /**
     * Handed to the picker as its preselection and then overwritten by the picker's result lists
     * in onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private ArrayList<String> selectedMedia = new ArrayList<>();

    /**
     * The picker's cap is derived from the labels already recorded. For example, with two labels
     * in attachmentTypes the limit is 5 - 2 = 3, which the toast shows and which is passed as the
     * picker's max count. The chosen paths come back in the onActivityResult branch that reads
     * SELECTED_PHOTOS.
     */
    final void pickImages() {
        int limit = 5 - attachmentTypes.size();
        Toast.makeText(this, getString(R.string.you_can_select_upto) + " " + limit + " " + getString(R.string.images), Toast.LENGTH_SHORT).show();
        // Cleared so the picker opens with nothing preselected from an earlier pick.
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(limit);
        builder.setSelectedFiles(selectedPhotos);
        builder.enableVideoPicker(false);
        builder.enableImagePicker(true);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(AddDiscussion.this);
    }

    /**
     * Allows a single video per pick, with images switched off, so one call adds at most one
     * video.
     */
    final void pickVideos() {
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.enableVideoPicker(true);
        builder.enableImagePicker(false);
        builder.setSelectedFiles(selectedMedia);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickPhoto(AddDiscussion.this);
    }

    /**
     * Uses the same cap as pickImages (5 minus the labels recorded) so a document pick cannot push
     * the total past five labels.
     */
    private void pickDocuments() {
        selectedDocs.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(5 - attachmentTypes.size());
        builder.setSelectedFiles(selectedDocs);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(AddDiscussion.this);
    }

    /**
     * Html.fromHtml(String) is deprecated from API 24 onward, so the overload that takes a mode
     * flag is used there and the old one below it.
     */
    private Spanned fromHtmlCompat(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(html);
    }

    /**
     * Passes the store id through unchanged so the link screen works against the same store.
     */
    private void openYoutubeLink() {
        Intent intent = new Intent(AddDiscussion.this, AddYoutubeVideoLinkActivity.class);
        intent.putExtra("store_id", getIntent().getStringExtra("store_id"));
        startActivityForResult(intent, 9999);
    }

    /**
     * Dispatches each returning picker or camera result to the helper that builds the attachment
     * for that source. Each branch acts only on RESULT_OK, so a cancelled pick adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodePhotoCapture:
                if (resultCode == RESULT_OK) {
                    new File(cameraUri.getPath());
                    // The image is added as type 1 from the path createCameraImageUri stored, and
                    // then labelled "images" in both type lists.
                    addFileAttachment(cameraImagePath, 1, false);
                    attachmentTypes.add("images");
                    editAttachmentTypes.add("images");
                }
                break;
            case requestCodeVideoCapture:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                        MediaPathUtil.getRealPathBelowApi11(AddDiscussion.this, data.getData(), false);
                        // SDK >= 11 && SDK < 19
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        MediaPathUtil.getRealPathApi11To18(AddDiscussion.this, data.getData(), false);
                    }
                    // SDK >= 19 (Android 4.4)
                    else {
                        CommonUtil.getPath(AddDiscussion.this, data.getData());
                    }

                    // videoPath is parsed as a URI and its path part turned into an absolute file
                    // path; a plain path such as /storage/x.mp4 comes through unchanged.
                    Uri fN = Uri.parse(videoPath);
                    String mA = new File(fN.getPath()).getAbsolutePath();
                    addVideoAttachment(mA);
                }
                break;
            case requestCodeVideoPick:
                if (resultCode == RESULT_OK) {
                    // addVideoAttachment records the "video" label only if the 40 MB check in
                    // addFileAttachment accepts the file.
                    String filePath = CommonUtil.getRecordedVideoPath(this);
                    addVideoAttachment(filePath);
                }
                break;
            case requestCodeDocumentPick:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        String selectedPath = CommonUtil.getPath(this, uri);
                        // CommonUtil.getFileType returns a code. Codes 1–3 are added at once as
                        // non-secure type-3 file attachments. Code 4 (announced with the PDF
                        // toast) first asks whether to upload it normally or securely. Any other
                        // code is rejected with a toast. An exception while resolving the path is
                        // printed and nothing is added.
                        int fileType = CommonUtil.getFileType(selectedPath);
                        switch (fileType) {
                            case 1:
                                Toast.makeText(this, getString(R.string.doc_file), Toast.LENGTH_SHORT).show();
                                addUriAttachment(uri, false);
                                break;
                            case 2:
                                Toast.makeText(this, getString(R.string.ppt_file), Toast.LENGTH_SHORT).show();
                                addUriAttachment(uri, false);
                                break;
                            case 3:
                                Toast.makeText(this, getString(R.string.excel_file), Toast.LENGTH_SHORT).show();
                                addUriAttachment(uri, false);
                                break;
                            case 4:
                                Toast.makeText(this, getString(R.string.pdf_file), Toast.LENGTH_SHORT).show();
                                showPdfChoiceDialog(uri);
                                break;
                            default:
                                Toast.makeText(this, getString(R.string.wrong_file), Toast.LENGTH_SHORT).show();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case requestCodeAudioPick:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String selectedPath = CommonUtil.getPath(this, uri);
                    // Audio files become type 4 and get the "audio" label in both type lists.
                    addFileAttachment(selectedPath, 4, false);
                    attachmentTypes.add("audio");
                    editAttachmentTypes.add("audio");
                }
                break;

            // Handles the list returned by the photo/video picker. Image paths are put straight
            // into both JSONArrays as JSON, which skips the 40 MB limit in addFileAttachment. Any
            // other path goes through addVideoAttachment.
            case 233:
                if (resultCode == RESULT_OK) {

                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (selectedPhotos != null && selectedPhotos.size() > 0) {

                        for (int i = 0; i < selectedPhotos.size(); i++) {

                            if (isImageFile(selectedPhotos.get(i))) {
                                JSONObject attachmentJson = new JSONObject();
                                try {


                                    // The extension is everything from the last dot, for example
                                    // "/x/pic.JPG" gives ".JPG", and it is compared without regard
                                    // to case.
                                    String fileExtension = selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("."));
                                    if (fileExtension.equalsIgnoreCase(".mp4")) {
                                        attachmentJson.put("type", 2);
                                    } else {
                                        attachmentJson.put("type", 1);
                                    }

                                    attachmentJson.put("file_path", selectedPhotos.get(i));
                                    // file_name is the text after the last slash, for example
                                    // "/x/pic.jpg" gives "pic.jpg".
                                    attachmentJson.put("file_name", selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentList.put(attachmentJson);
                                editAttachmentList.put(attachmentJson);
                                attachmentTypes.add("images");
                                editAttachmentTypes.add("images");
                            } else {
                                addVideoAttachment(selectedPhotos.get(i));
                            }


                        }

                        // The adapter is created with the first attachment; after that the array
                        // is swapped in and notifyDataSetChanged redraws the list.
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachmentList);
                            attachmentListView.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.setAttachments(attachmentList);
                        }

                    } else {
                        // A null or empty picker result only shows a toast and leaves the
                        // attachments unchanged.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case 234:
                if (resultCode == RESULT_OK) {

                    // Handles the document picker's SELECTED_DOCS list; a null list does nothing,
                    // and an empty one only refreshes the adapter.
                    selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");

                    if (selectedDocs != null) {
                        for (int i = 0; i < selectedDocs.size(); i++) {

                            if (isImageFile(selectedDocs.get(i))) {
                                JSONObject attachmentJson = new JSONObject();
                                try {
                                    attachmentJson.put("type", 1);
                                    attachmentJson.put("file_path", selectedDocs.get(i));
                                    attachmentJson.put("file_name", selectedDocs.get(i).substring(selectedDocs.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentList.put(attachmentJson);
                                editAttachmentList.put(attachmentJson);
                                attachmentTypes.add("images");
                                editAttachmentTypes.add("images");

                            } else {
                                // A plain path parsed as a Uri prints back as the same string, so
                                // addUriAttachment stores the original path and the size check in
                                // addFileAttachment can read the file.
                                addUriAttachment(Uri.parse(selectedDocs.get(i)), false);
                            }
                        }
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(AddDiscussion.this, attachmentList);
                            attachmentListView.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.setAttachments(attachmentList);
                        }
                    }
                }

                break;
        }
        // Called after the switch so results with codes not matched here still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaving is always confirmed first; the action bar's up arrow also comes here through
        // onOptionsItemSelected.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new AddDiscussionCancelListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new AddDiscussionDismissListener2(this));
        builder.create();
        builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btDiscussionAttachmentImage:
                // The five-item cap counts the entries in attachmentList, which in edit mode
                // includes the existing attachments once the adapter has drawn them. With five
                // entries, a tap shows the toast and nothing opens.
                if (attachmentList.length() < 5) {
                    showAttachmentDialog(true);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btDiscussionAttachmentVideo:
                if (attachmentList.length() < 5) {
                    showAttachmentDialog(false);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btDiscussionAttachmentAudio:
                if (attachmentList.length() < 5) {
                    pickAudio();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_audio, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btDiscussionAttachmentDocument:
                if (attachmentList.length() < 5) {
                    pickDocuments();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btDiscussionAttachmentYoutube:
                // The YouTube button has no cap and is hidden in onCreate when no store_id was
                // passed.
                openYoutubeLink();
                break;

            case R.id.btDiscussionAttachmentPost:
                AppUtils.hideKeyboard(this);
                CommonUtil.logEvent("Topic POST");
                // Checks the title first, then the description, both after trimming, so text made
                // only of spaces counts as empty and only the first missing field is reported.
                if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    Toast.makeText(AddDiscussion.this, R.string.please_enter_title, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(descriptionEdit.getText().toString().trim())) {
                    Toast.makeText(AddDiscussion.this, R.string.please_enter_description, Toast.LENGTH_SHORT).show();
                } else {
                    // New posts with attachments go to the background upload service; those
                    // without are sent at once by initContexts. Edits with newly added files go to
                    // submitEditUpload, and edits without go to submitEditDiscussion.
                    if (!getIntent().hasExtra("did")) {
                        if (attachmentList.length() > 0) {
                            submitNewDiscussionUpload();
                        } else {
                            initContexts();
                        }
                    } else {
                        if (editAttachmentList.length() > 0) {
                            submitEditUpload();
                        } else {
                            submitEditDiscussion();
                        }
                    }
                }
                break;
            case R.id.icDiscussionAttachmentPost:
                // The emoji button toggles among three states: it closes an open popup, shows the
                // popup over an open keyboard, or focuses the description and queues the popup to
                // appear once the keyboard opens. The icon switches to match each state.
                if (emojiPopup.isShowing()) {

                    emojiPopup.dismiss();
                    showImageResource(emojiButton, R.drawable.smile_attachment);

                } else if (emojiPopup.isKeyBoardOpen()) {
                    emojiPopup.showAtBottom();
                    showImageResource(emojiButton, R.drawable.smile_keyboard);
                } else {

                    descriptionEdit.setFocusableInTouchMode(true);
                    descriptionEdit.requestFocus();
                    emojiPopup.showAtBottomPending();
                    showImageResource(emojiButton, R.drawable.smile_keyboard);
                }
                com.fensaro.common.utils.KeyboardUtils.showKeyboardForInput(AddDiscussion.this, descriptionEdit);
                break;
            // Tapping either text field closes an open emoji popup and restores the smile icon, so
            // typing goes to the keyboard again.
            case R.id.etDiscussionAttachmentTital:
            case R.id.etDiscussionAttachmentDescription:
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    showImageResource(emojiButton, R.drawable.smile_attachment);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discussion_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.logEvent("Add Discussion page");
        // The static lists are recreated here, so attachments from a previous opening of this
        // screen are never submitted again.
        attachmentTypes = new ArrayList<>();
        editAttachmentTypes = new ArrayList<>();
        deletedAttachments = new ArrayList<>();

        attachmentList = new JSONArray();
        editAttachmentList = new JSONArray();

        rootLayout = (LinearLayout) findViewById(R.id.rootView);

        setupEmojiPopup(rootLayout);

        titleEdit = (EditText) findViewById(R.id.etDiscussionAttachmentTital);
        descriptionEdit = (EditText) findViewById(R.id.etDiscussionAttachmentDescription);

        imageButton = (ImageView) findViewById(R.id.btDiscussionAttachmentImage);
        videoButton = (ImageView) findViewById(R.id.btDiscussionAttachmentVideo);
        documentButton = (ImageView) findViewById(R.id.btDiscussionAttachmentDocument);
        audioButton = (ImageView) findViewById(R.id.btDiscussionAttachmentAudio);
        youtubeButton = (ImageView) findViewById(R.id.btDiscussionAttachmentYoutube);
        emojiButton = (ImageView) findViewById(R.id.icDiscussionAttachmentPost);

        postButton = (Button) findViewById(R.id.btDiscussionAttachmentPost);

        attachmentListView = (ListView) findViewById(R.id.lvDiscussionAttachmentList);
        postLayout = (RelativeLayout) findViewById(R.id.rlDiscussionAttachmentPost);

        materialLayout = (LinearLayout) findViewById(R.id.llDiscussionAttachmentMaterial);
        listLayout = (LinearLayout) findViewById(R.id.llAddDiscussionList);
        menuLayout = (LinearLayout) findViewById(R.id.llAddDiscussionMenu);
        addTextView = (TextView) findViewById(R.id.tvDiscussionAttachmentAdd);

        // Posted to the root view so the resize task runs after the first layout pass.
        rootLayout.post(new AddDiscussionResizeTask(this));

        if (getIntent().getStringExtra("store_id") == null) {
            youtubeButton.setVisibility(View.GONE);
        }
        imageButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        documentButton.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        commentCheckBox = (CheckBox) findViewById(R.id.cbCanCommentCb);
        emojiButton.setOnClickListener(this);
        titleEdit.setOnClickListener(this);
        titleEdit.setOnFocusChangeListener(new AddDiscussionFocusListener(this));
        secureDescription = (TextView) findViewById(R.id.txtSecureDescription);
        secureDescription.setText(fromHtmlCompat(getResources().getString(R.string.securePdfDesc)));

        descriptionEdit.setOnClickListener(this);

        // check=true selects store mode (no attachment menu, done item shown). Otherwise a "did"
        // extra selects edit mode and fills the fields from the intent extras.
        if (getIntent().getBooleanExtra("check", false)) {
            menuLayout.setVisibility(View.GONE);
            getSupportActionBar().setTitle(R.string.add_store_material);
            isStoreMode = true;
            secureDescription.setVisibility(View.VISIBLE);
        } else {
            secureDescription.setVisibility(View.GONE);
            if (getIntent().hasExtra("did")) {
                titleEdit.setText(getIntent().getStringExtra("c_title"));
                descriptionEdit.setText(DiscussionTextUtil.decode(getIntent().getStringExtra("c_dec")));
                getSupportActionBar().setTitle("Edit Discussion");
                // Only "1" ticks the comment box, and any other non-empty value clears it. A
                // missing or empty value leaves the box in its layout default.
                if (getIntent().getStringExtra("is_comment") != null && !getIntent().getStringExtra("is_comment").equalsIgnoreCase("")) {
                    if (getIntent().getStringExtra("is_comment").equalsIgnoreCase("1")) {
                        commentCheckBox.setChecked(true);
                    } else {
                        commentCheckBox.setChecked(false);
                    }
                }
                // The adapter is bound to the array parsed from the intent, not to attachmentList.
                // Each existing attachment_file value goes into attachmentTypes so the picker
                // limits count it, while editAttachmentTypes stays empty. If parsing fails, the
                // error is printed and no existing attachments are shown.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("attachments"))) {
                    try {
                        JSONArray attachments = new JSONArray(getIntent().getStringExtra("attachments"));
                        attachmentAdapter = new AttachmentAdapter(AddDiscussion.this, attachments);
                        attachmentListView.setAdapter(attachmentAdapter);
                        for (int i = 0; i < attachments.length(); i++) {
                            JSONObject attachmentObj = attachments.optJSONObject(i);
                            attachmentTypes.add(attachmentObj.optString("attachment_file"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * The MIME type is guessed from the file extension alone. For example "a.jpg" gives
     * "image/jpeg" and so true; an unknown extension gives null and so false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        doneMenuItem = menu.findItem(R.id.action_done);
        // The done item exists only for store mode, where the post button's menu is hidden and
        // this item submits instead.
        if (!getIntent().getBooleanExtra("check", false)) {
            doneMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Calls super first, then handles home and done; every path returns true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_done:
                // A store upload needs at least one attachment, otherwise a toast asks for one.
                if (attachmentList.length() > 0) {
                    submitStoreUpload();
                } else {
                    Toast.makeText(this, R.string.please_add_attachment, Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        return true;
    }

    private void submitNewDiscussionUpload() {
        // The upload flag is committed on its own before the post fields are written and
        // committed.
        PrefsHelper.put("discussion_upload", true);
        PrefsHelper.commit();

        // The label list is flattened to a comma string; for example [images, video] loses its
        // brackets and spaces and becomes "images,video".
        String attachmentTypeList = attachmentTypes.toString().replace("[", "").replace(" ", "").trim().replace("]", "");
        PrefsHelper.put("d_type", attachmentTypeList);
        PrefsHelper.put("d_file_list", attachmentList.toString());
        PrefsHelper.put("d_title", titleEdit.getText().toString());
        // The description is encoded with DiscussionTextUtil both here and in the result extra,
        // matching the decode applied when an edit is loaded in onCreate.
        PrefsHelper.put("d_desc", DiscussionTextUtil.encode(descriptionEdit.getText().toString()));
        PrefsHelper.put("d_can_comment", commentCheckBox.isChecked() ? "1" : "0");
        PrefsHelper.put("class_discusstion_id", PrefsHelper.get("class_id", ""));
        PrefsHelper.commit();
        // The service gets check=true here and check=false in submitEditUpload; the caller gets
        // RESULT_OK with the title, encoded description and check=true, and the activity finishes
        // straight away.
        startService(new Intent(AddDiscussion.this, UploadDiscussionFileService.class).putExtra("check", true));
        Toast.makeText(AddDiscussion.this, R.string.uploading_in_progress, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.putExtra("title", titleEdit.getText().toString());
        intent.putExtra("desc", DiscussionTextUtil.encode(descriptionEdit.getText().toString()));
        intent.putExtra("check", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void pickAudio() {
        // Up to API 18 the plain GET_CONTENT chooser is used; from API 19, where
        // ACTION_OPEN_DOCUMENT exists, the document picker is used. Both are limited to openable
        // audio files.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, requestCodeAudioPick);
        } else {

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, requestCodeAudioPick);
        }

    }

    /**
     * The store id and class id come from the launching intent. The result set
     * is RESULT_CANCELED and carries no data.
     */
    private void submitStoreUpload() {
        PrefsHelper.put("store_upload", true);
        PrefsHelper.commit();

        // Flattened the same way as in submitNewDiscussionUpload, for example "images,file".
        String attachmentTypeList = attachmentTypes.toString().replace("[", "").replace(" ", "").trim().replace("]", "");
        Log.e(logTag, "doUploadStore: " + attachmentTypeList);
        PrefsHelper.put("storeType", attachmentTypeList);
        PrefsHelper.put("storeFileList", attachmentList.toString());
        PrefsHelper.put("storeUploadId", getIntent().getStringExtra("store_id"));
        PrefsHelper.put("storeClassId", getIntent().getStringExtra("class_id"));
        PrefsHelper.commit();
        new UploadServiceConstants();
        Intent intent = new Intent(AddDiscussion.this, UploadStoreFileService.class);
        startService(intent);
        Toast.makeText(AddDiscussion.this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();

        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Sends a new post without attachments as a direct POST; onResponse treats a reply whose
     * API_key is 123 as its answer. The department and year default to 0, which is sent as "0".
     */
    public void initContexts() {
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getInstituteUserId()));
        params.put("api_key", "123");
        params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("is_comment", commentCheckBox.isChecked() ? "1" : "0");
        params.put("class_id", PrefsHelper.get("class_id", ""));
        params.put("title", titleEdit.getText().toString());
        params.put("desc", DiscussionTextUtil.encode(descriptionEdit.getText().toString()));
        params.put("rquest", "addDiscussion");

        Log.i(logTag, "addDiscussion: params >> " + params);
        // The progress dialog stays up until onResponse or onErrorResponse dismisses it.
        CommonUtils.showProgressDialog(this, "Getting data");
        com.android.volley.Request<JSONObject> debugJsonRequest = new DebugJsonRequest(com.android.volley.Request.Method.POST, "https://backend.example/api/add_discussion", params, this, this);
        // A 20000 ms timeout with 0 retries and backoff multiplier 1 means one attempt of up to 20
        // seconds.
        debugJsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(debugJsonRequest, "Add Discussion");
    }

    /**
     * Writes the edited fields under d_edit_* keys and starts the upload service with check=false.
     * Deleted attachment ids are flattened like the type labels, so [12, 15] becomes "12,15". The
     * caller gets RESULT_CANCELED.
     */
    public void submitEditUpload() {
        String deleteAttachments = deletedAttachments.toString().replace("[", "").replace(" ", "").trim().replace("]", "");
        PrefsHelper.put("d_edit_type", editAttachmentTypes.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));
        PrefsHelper.put("d_edit_delete_file", deleteAttachments);
        PrefsHelper.put("d_edit_file_list", editAttachmentList.toString());
        PrefsHelper.put("d_edit_can_comment", commentCheckBox.isChecked() ? "1" : "0");
        PrefsHelper.put("d_edit_title", titleEdit.getText().toString());
        PrefsHelper.put("d_edit_desc", DiscussionTextUtil.encode(descriptionEdit.getText().toString()));
        PrefsHelper.put("d_edit_discussion_id", getIntent().getStringExtra("did"));
        PrefsHelper.put("class_discusstion_id", PrefsHelper.get("class_id", ""));
        PrefsHelper.commit();
        startService(new Intent(AddDiscussion.this, UploadDiscussionFileService.class).putExtra("check", false));
        Toast.makeText(AddDiscussion.this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Saves an edit that has no new files as a direct POST; onResponse treats API_key 125 as its
     * reply.
     */
    public void submitEditDiscussion() {
        Map<String, String> param = new HashMap<>();
        param.put("api_key", "125");
        param.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getInstituteUserId()));
        param.put("class_id", PrefsHelper.get("class_id", ""));
        param.put("did", getIntent().getStringExtra("did"));
        param.put("c_title", titleEdit.getText().toString());
        param.put("is_comment", commentCheckBox.isChecked() ? "1" : "0");
        param.put("c_desc", DiscussionTextUtil.encode(descriptionEdit.getText().toString()));
        param.put("is_active", "1");
        // All deleted ids go as one comma string under a single key, for example "12,15".
        param.put("del_attachments[]", deletedAttachments.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));

        Log.i(logTag, "editDiscussion: params >> " + param);
        CommonUtils.showProgressDialog(this, "Getting data");
        com.android.volley.Request<JSONObject> request = new DebugJsonRequest(com.android.volley.Request.Method.POST, "https://backend.example/api/edit_discussion", param, this, this);
        // Timeout is 5 × 60 × 1000 = 300000 ms per attempt, with up to 2 retries.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5 * 60 * 1000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "Discussion Edit Delete");
    }


    /**
     * Shows a JSONArray, held by reference, as attachment rows. Entries without attachment_id are
     * local files carrying type, file_path, file_name and secure. Entries with attachment_id come
     * from the server and carry attachment_type, file_name_display and thumb_url.
     */
    class AttachmentAdapter extends BaseAdapter {
        final AddDiscussion discussion = AddDiscussion.this;
        Context context;
        JSONArray attachments;
        public LayoutInflater inflater = null;

        public AttachmentAdapter(Context context, JSONArray attachments) {
            this.context = context;
            this.attachments = attachments;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Replaces the backing array and redraws; callers pass attachmentList after adding to it.
         */
        public void setAttachments(JSONArray value) {
            this.attachments = value;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return attachments.length();
        }

        @Override
        public Object getItem(int position) {
            return attachments.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no row keeps
            // visibility or checked state from an earlier position.
            convertView = inflater.inflate(R.layout.element_attechment, null);
            ImageView thumbnail = (ImageView) convertView.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView deleteImage = (ImageView) convertView.findViewById(R.id.ivElementAttachment);
            TextView name = (TextView) convertView.findViewById(R.id.tvElementAttechmentName);
            ImageView delete = (ImageView) convertView.findViewById(R.id.ivElementAttechmentDelete);
            JSONObject attachment = attachments.optJSONObject(position);

            LinearLayout linearLayout = convertView.findViewById(R.id.linearSecureParent);
            RadioGroup radioGroup = convertView.findViewById(R.id.radioGroup);
            RadioButton radioButtonNormal = convertView.findViewById(R.id.radioButtonNormal);
            RadioButton radioButtonSecure = convertView.findViewById(R.id.radioButtonSecure);
            TextView txtSecure = convertView.findViewById(R.id.txtSecure);


            String fileExtension;
            String fileNameOrUrl;
            // Local entries are named by file_name and server entries fall back to attachment_url.
            if (attachment.optString("file_name").length() > 0) {
                Log.e(logTag, "file_name: " + attachment.optString("file_name"));
                fileNameOrUrl = attachment.optString("file_name");
            } else {
                Log.e(logTag, "attachment_url: " + attachment.optString("attachment_url"));
                fileNameOrUrl = attachment.optString("attachment_url");
            }
            Log.e(logTag, "getView: " + fileNameOrUrl);
            // The extension is taken from the last dot, for example "notes.PDF" gives ".PDF",
            // which lowercases to contain "pdf" and so shows the secure/normal choice. A name
            // without a dot gets "" and hides it.
            if (fileNameOrUrl.contains(".")) {
                fileExtension = fileNameOrUrl.substring(fileNameOrUrl.lastIndexOf("."));
            } else {
                fileExtension = "";
            }
            // The secure/normal choice is offered for PDF attachments only
            if (!fileExtension.isEmpty()) {
                if (fileExtension.toLowerCase().contains("pdf")) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            // The secure option is checked only when the secure key is present and equal to 1;
            // otherwise the normal option is checked.
            if (attachment.has("secure")
                    && attachment.optInt("secure") == 1) {
                radioButtonNormal.setChecked(false);
                radioButtonSecure.setChecked(true);
            } else {
                radioButtonNormal.setChecked(true);
                radioButtonSecure.setChecked(false);
            }

            // Both listeners get the row position, and the delete listener also gets the row's
            // JSONObject.
            radioGroup.setOnCheckedChangeListener(new SecureRadioCheckListener(this, position));
            delete.setOnClickListener(new RemoveAttachmentClickListener(this, position, attachment));

            // Attachments without an attachment_id are local files not uploaded yet
            if (!attachment.has("attachment_id")) {

                name.setText(attachment.optString("file_name"));
                // Types map to sources as follows: 1 image, decoded from file_path and
                // centre-cropped to 512×512; 2 video, with a full-screen frame thumbnail; 3
                // document; 4 audio. Types 3 and 4 get only an icon.
                if (attachment.optInt("type") == 1) {
                    deleteImage.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(attachment.optString("file_path")), 512, 512));
                    deleteImage.setVisibility(View.VISIBLE);
                    thumbnail.setImageResource(R.drawable.ic_image_photo_album);
                } else if (attachment.optInt("type") == 2) {
                    deleteImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(attachment.optString("file_path")).getAbsolutePath(),
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
                    deleteImage.setVisibility(View.VISIBLE);
                    thumbnail.setImageResource(R.drawable.ic_video);
                } else if (attachment.optInt("type") == 3) {
                    thumbnail.setImageResource(R.drawable.ic_post_file);
                } else if (attachment.optInt("type") == 4) {
                    thumbnail.setImageResource(R.drawable.ic_audio_new);
                }

            } else {
                // Drawing a server attachment points the static attachmentList at this adapter's
                // array. In edit mode, the five-item checks and later additions then use the same
                // array the list shows.
                attachmentList = attachments;
                name.setText(attachment.optString("file_name_display"));
                if (attachment.optString("attachment_type").equalsIgnoreCase("images")) {
                    deleteImage.setVisibility(View.VISIBLE);
                    thumbnail.setImageResource(R.drawable.ic_image_photo_album);
                    // Picasso loads the server thumbnail from thumb_url into the preview, with a
                    // placeholder shown until it arrives.
                    com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.with(context)
                            .load(attachment.optString("thumb_url"));
                    requestCreator.placeholder(R.drawable.img_placeholder);
                    requestCreator.into(deleteImage);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("video")) {
                    thumbnail.setImageResource(R.drawable.ic_video);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("document")) {
                    thumbnail.setImageResource(R.drawable.ic_post_file);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("audio")) {
                    thumbnail.setImageResource(R.drawable.ic_audio_new);
                }
            }
            return convertView;
        }
    }

    /**
     * Names the file after the current time in milliseconds with a .png suffix: under DCIM on
     * mounted external storage, otherwise in the app's files directory. It returns a FileProvider
     * URI with the authority packageName + ".provider" and stores the absolute path in
     * cameraImagePath for the capture result.
     */
    public Uri createCameraImageUri() {
        Uri uri = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File cameraFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/", Calendar.getInstance().getTimeInMillis() + ".png");
            uri = FileProvider.getUriForFile(this,  getApplicationContext().getPackageName() + ".provider", cameraFile);
            cameraImagePath = cameraFile.getAbsolutePath();
        } else {
            File cameraFile = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");
            uri = FileProvider.getUriForFile(this,  getApplicationContext().getPackageName() + ".provider", cameraFile);
            cameraImagePath = cameraFile.getAbsolutePath();
        }
        return uri;
    }

    // Emoji keyboard setup
    private void setupEmojiPopup(LinearLayout root) {

        // Every emoji callback is given this activity; dismissing the popup, keyboard open/close,
        // emoji taps and backspace are each routed to their own listener.
        emojiPopup = new EmojiconsPopup(root, this);

        emojiPopup.setSizeForSoftKeyboard();
        emojiPopup.setOnDismissListener(new AddDiscussionDismissListener(this));
        emojiPopup.setOnSoftKeyboardOpenCloseListener(new AddDiscussionEmojiPopupListener(this));
        emojiPopup.setOnEmojiconClickedListener(new AddDiscussionEmojiInsertListener(this));
        emojiPopup.setOnEmojiconBackspaceClickedListener(new AddDiscussionBackspaceListener(this));

    }

    /**
     * Used by the emoji toggling in onClick to swap the button icon between the smile and keyboard
     * drawables.
     */
    void showImageResource(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    /**
     * Offers take, choose from gallery, or cancel for either images or videos. The listener gets
     * the same item array and flag, so it can tell which entry was tapped.
     */
    public void showAttachmentDialog(Boolean isImage) {
        final CharSequence[] items;
        if (isImage) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (isImage) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(items, new AttachmentChooserListener(this, items, isImage));
        builder.show();
    }

    /**
     * The URI's string form is stored as file_path with type 3 and no extra processing, and "file"
     * goes into both label lists.
     */
    public void addUriAttachment(Uri uri, boolean secure) {
        addFileAttachment(String.valueOf(uri), 3, secure);
        attachmentTypes.add("file");
        editAttachmentTypes.add("file");
    }

    /**
     * Adds a local video as type 2 and records the "video" label in both type lists, only when
     * addFileAttachment accepted the file.
     */
    private void addVideoAttachment(String mediaPath) {
        // Counting before and after the add is how acceptance is detected, since addFileAttachment
        // returns nothing.
        int countBefore = attachmentList.length();
        addFileAttachment(mediaPath, 2, false);
        if (attachmentList.length() > countBefore) {
            attachmentTypes.add("video");
            editAttachmentTypes.add("video");
        }
    }

    /**
     * Adds one local file to attachmentList and editAttachmentList (the same JSONObject goes into
     * both) and refreshes the list. Files of 40 MB or more are refused with a toast. Any other
     * exception is printed and nothing is added. Callers append the type label themselves;
     * addVideoAttachment does so only when the file was accepted here.
     */
    public void addFileAttachment(String mediaPath, int type, boolean secure) {
        try {
            File file = new File(mediaPath);
            // file.length() is divided by 1024 in integer arithmetic before the float conversion.
            // For example, 41943040 bytes gives 40960 KB and then 40.0 MB, which is not below 40
            // and so is refused. A path that names no existing file, such as a content URI string,
            // has length 0 and is accepted.
            float sizeInKb = file.length() / 1024;
            float sizeInMb = sizeInKb / 1024;
            if (sizeInMb < 40) {
                JSONObject attachment = new JSONObject();
                try {
                    attachment.put("type", type);
                    attachment.put("file_path", mediaPath);
                    String name = URLUtil.guessFileName(mediaPath, null, null);
                    name = name.replaceAll(" ", "_");
                    // file_name is the text after the last slash; a path with no slash is used
                    // whole, because lastIndexOf returns -1 and -1 + 1 = 0.
                    attachment.put("file_name", mediaPath.substring(mediaPath.lastIndexOf("/") + 1));
                    if (secure) {
                        attachment.put("secure", 1);
                    } else {
                        attachment.put("secure", 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The same JSONObject goes into both arrays, so a later change to it, such as its
                // secure flag, shows in both.
                attachmentList.put(attachment);
                editAttachmentList.put(attachment);
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AttachmentAdapter(this, attachmentList);
                    attachmentListView.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.setAttachments(attachmentList);
                }
            } else {
                Toast.makeText(this, getString(R.string.cant_add_more_than) + "40 " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // Clears the progress dialog, shows the no-connection toast and resets the
        // discussion_upload flag, leaving the screen open so the user can post again.
        CommonUtils.dismissProgressDialog();

        CommonUtils.showNoInternetToast(AddDiscussion.this);

        PrefsHelper.put("discussion_upload", false);
        PrefsHelper.commit();
    }

    @Override
    public void onResponse(JSONObject response) {

        // Replies are told apart by API_key: 123 is the add reply, which also resets the upload
        // flag, and 125 is the edit reply. Both return RESULT_OK with check=false and finish. Any
        // other value falls through the switch with no action.
        int apiKey = response.optInt("API_key");
        switch (apiKey) {
            case 123:
                CommonUtils.dismissProgressDialog();

                PrefsHelper.put("discussion_upload", false);
                PrefsHelper.commit();

                Toast.makeText(AddDiscussion.this, response.optString("message"), Toast.LENGTH_LONG).show();

                Intent result = new Intent();
                result.putExtra("check", false);
                setResult(RESULT_OK, result);
                finish();
                break;
            case 125:

                CommonUtils.dismissProgressDialog();

                // The edit reply's text is read from "msg", while the add reply's is read from
                // "message".
                Toast.makeText(AddDiscussion.this, response.optString("msg"), Toast.LENGTH_LONG).show();

                result = new Intent();
                result.putExtra("check", false);
                setResult(RESULT_OK, result);
                finish();
        }

    }

    /**
     * The dialog cannot be cancelled, so the PDF waits for one of the two buttons. The secure
     * label is on the positive button and the normal label on the negative one, each with a
     * listener that holds the URI.
     */
    private void showPdfChoiceDialog(Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_pdf);
        builder.setCancelable(false);
        builder.setMessage(R.string.how_you_want_upload_pdf);
        builder.setPositiveButton(R.string.secure_upper, new AddDiscussionUriDialogNegativeListener(this, uri));
        builder.setNegativeButton(R.string.normal_upper, new AddDiscussionUriDialogPositiveListener(this, uri));
        builder.show();
    }
}
