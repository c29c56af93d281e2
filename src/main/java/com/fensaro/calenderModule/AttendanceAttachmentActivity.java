/*
 * Lets the user assemble a caption and a list of attachments for an attendance entry, then hands
 * both back to the calling screen. Any existing list arrives as a JSON string in the intent and
 * seeds attachmentList1. Gallery, document, camera and video picks come back through
 * onActivityResult, where they become JSON objects appended both to attachmentList1 and to
 * attachmentlist1, which holds only this session's additions. The inner adapter renders the same
 * array through the shared attachmentList field, and openAttachment indexes that field too, so
 * initViews must build the adapter before any row is opened. Saving returns both arrays plus the
 * caption as result extras, and removeAttendanceDoc posts a deletion for a stored document.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.materialstore.MaterialImageActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;
import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so every button wired in bindClickListeners lands in the single
 * onClick switch keyed by view id.
 */
public class AttendanceAttachmentActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = AttendanceAttachmentActivity.class.getSimpleName();
    private ImageView imageButton, videoButton, documentButton;
    private EditText contentEditText;
    private ImageView youtubeButton;
    private ListView listView;
    private ImageView audioButton;
    /**
     * Both are set to this activity in initViews and used by openAttachment, the adapter and
     * several toasts, so they stay null until initViews has run.
     */
    private Activity activity6;
    private Context context6;
    /**
     * Full list shown on screen and returned as the "data" extra. It starts from the passed-in
     * documentData (or empty) and grows with every accepted pick, and its length is what the
     * five-attachment limit checks.
     */
    public JSONArray attachmentList1;
    /**
     * Holds only objects added during this session and is returned as the "sendData" extra. Each
     * object put here is the same instance put into attachmentList1, so a change to one entry
     * shows in both arrays.
     */
    public JSONArray attachmentlist1;
    AttachmentAdapter adapter;
    /**
     * Array the adapter reads. It is assigned only by the adapter's constructor and setData, and
     * openAttachment looks rows up by position in it, so it must match what the list displays.
     */
    JSONArray attachmentList;
    int pendingPosition = 0;
    private String caption = "";
    private String hint = "";
    /**
     * Absolute path of the file chosen by createCameraImageUri. The camera result reads it back to
     * add the photo, so it must be set before the capture is launched.
     */
    private String photoPath;
    Uri photoUri;
    /**
     * Becomes true only when documentData parsed as a JSON array in initViews.
     */
    private boolean hasDocumentData = false;


    /**
     * Replaced by the photo picker's returned list in onActivityResult, and cleared before the
     * image picker opens so nothing is preselected.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Plays the same role for the document picker: it is cleared, passed as the empty
     * preselection, then replaced by the returned list.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * This counts only attachments added in this session, not the ones loaded from documentData.
     * The pickers and onClick gate on attachmentList1.length() instead.
     */
    private ArrayList<String> attachmentTypes = new ArrayList<>();
    private ArrayList<String> sendAttachmentTypes = new ArrayList<>();

    ArrayList<String> tempList = new ArrayList<>();

    /**
     * Every button routes to onClick, which acts only on the document, image and video ids, so
     * YouTube and audio clicks fall through its default case. The buttons are looked up in
     * initViews, so this must be called after it.
     */
    private void bindClickListeners() {
        imageButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        documentButton.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);

    }

    /**
     * Reads the intent extras, builds the starting attachment array and the adapter, and looks up
     * the views. It must run before bindClickListeners and before any method that touches
     * activity6 or the adapter.
     */
    private void initViews() {

        activity6 = this;
        context6 = this;
        attachmentList1 = new JSONArray();
        attachmentlist1 = new JSONArray();
        Intent intent = getIntent();

        // documentData is read only when a caption extra is present. Without a caption, any
        // passed-in list is ignored and the screen starts empty.
        if (intent.getStringExtra("caption") != null) {
            try {

                // The caption is stored before parsing, so it is kept even if the list below fails
                // to parse.
                caption = intent.getStringExtra("caption");

                ArrayList places = new ArrayList<>();
                String documentData = intent.getStringExtra("documentData");
                Log.i(TAG, "initialization: documentData >> " + documentData);
                Type listType = new AttendanceDocumentTypeToken(this).getType();

                places = (ArrayList) new com.google.gson.Gson().fromJson(documentData, listType);

                // Any exception here, such as invalid JSON, is caught, leaving attachmentList1 as
                // the empty array created above and hasDocumentData false.
                attachmentList1 = new JSONArray(documentData);
                hasDocumentData = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getSupportActionBar().setTitle(getString(R.string.attachments));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ListView attachmentListView = findViewById(R.id.lvDiscussionAttachmentList);
        // The adapter's constructor also assigns attachmentList to this array, so attachmentList
        // and attachmentList1 start out as one and the same array.
        adapter = new AttachmentAdapter(this, attachmentList1);
        attachmentListView.setAdapter(adapter);
        contentEditText = findViewById(R.id.etAttachmentContent);
        // The caption is prefilled for editing and read back from this field when the user saves.
        contentEditText.setText(caption);
        imageButton = findViewById(R.id.btDiscussionAttachmentImage);
        videoButton = findViewById(R.id.btDiscussionAttachmentVideo);
        documentButton = findViewById(R.id.btDiscussionAttachmentDocument);
        audioButton = findViewById(R.id.btDiscussionAttachmentAudio);
        youtubeButton = findViewById(R.id.btDiscussionAttachmentYoutube);

        // Only the image and document buttons remain visible, even though all five get click
        // listeners.
        videoButton.setVisibility(View.GONE);
        youtubeButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
    }


    /**
     * Opens the picker with only the video picker enabled and a maximum of one item, preselecting
     * whatever is in imagePaths. The result arrives in onActivityResult under the photo-picker
     * code.
     */
    final void pickImages() {

        selectedPhotos.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .setSelectedFiles(imagePaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickPhoto(this);
    }


    /**
     * Clears selectedDocs first, so the picker opens with nothing preselected. The chosen paths
     * come back under the document-picker request code.
     */
    private void pickDocuments() {
        selectedDocs.clear();
        // The allowance is 5 minus all attachments listed on this screen; for example, 1 listed
        // leaves 4.
        FilePickerBuilder.getInstance()
                .setMaxCount(5 - attachmentList1.length())
                .setSelectedFiles(selectedDocs)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);

    }


    /**
     * Shows the remaining allowance in a toast, then opens an image-only picker without camera
     * support, capped at that allowance.
     */
    final void pickImagesWithLimit() {
        // With two attachments listed on this screen the limit is 3, and the toast shows that same
        // number.
        int limit = 5 - attachmentList1.length();
        Toast.makeText(this, getString(R.string.you_can_select_upto) + " " + limit + " " + getString(R.string.images), Toast.LENGTH_SHORT).show();

        // Cleared before being passed as the preselection, so the picker starts with nothing
        // ticked.
        selectedPhotos.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(limit)
                .setSelectedFiles(selectedPhotos)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);

    }

    /**
     * Opens the row at position using attachmentList. Entries without an "id" are treated as local
     * files at file_path. Entries with one are server files expected in the download directory,
     * and they are downloaded first when not yet present. The viewer is chosen from the type field
     * or the file extension.
     */
    public void openAttachment(int position) {
        try {
            // A position past the end yields null here, and the resulting NullPointerException is
            // caught by the outer catch, so nothing opens and no message is shown.
            JSONObject attachmentObject = attachmentList.optJSONObject(position);
            String name = attachmentObject.optString("file_name");
            String filePath = attachmentObject.optString("file_path");
            String type = attachmentObject.optString("type");
            String id = attachmentObject.has("id") ? attachmentObject.optString("id") : "";

            // No "id" means the entry is opened straight from its file_path.
            if (id.isEmpty()) {
                File targetFile = new File(filePath);
                Log.e(TAG, "openAndDownload: " + targetFile);
                // local image and video attachments are not opened from here
                if (!type.equalsIgnoreCase("1") && !type.equalsIgnoreCase("2")) {
                    String mime = "application/*";
                    String targetFileName = name.substring(name.lastIndexOf('/') + 1);

                    if (targetFileName.contains(".")) {
                        String[] parts = targetFileName.split("\\.");
                        if (parts.length > 0) {
                            String s = parts[parts.length - 1];
                            if (s.equals("doc")) {
                                mime = "application/msword";
                            } else if (s.equals("docx")) {
                                mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (s.equals("ppt") || s.equals("pptx")) {
                                mime = "application/vnd.ms-powerpoint";
                            } else if (s.equals("pdf")) {
                                mime = "application/pdf";
                            } else if (s.equals("xls")) {
                                mime = "application/vnd.ms-excel";
                            } else if (s.equals("rtf")) {
                                mime = "application/rtf";
                            }
                        }
                        // PDFs go through a chooser titled "Open File". setFlags replaces any
                        // existing flags with no-history plus read permission on the URI.
                        if (mime.equals("application/pdf")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // From Android N on, a file URI cannot be handed to other apps, so a
                            // FileProvider content URI under the package's ".provider" authority
                            // is used. Older versions pass the file URI directly.
                            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? FileProvider.getUriForFile(activity6, activity6.getPackageName() + ".provider", targetFile)
                                    : Uri.fromFile(targetFile);
                            intent.setDataAndType(uri, "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Intent chooser = Intent.createChooser(intent, "Open File");
                            try {
                                context6.startActivity(chooser);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context6, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                            }
                        } else if (mime.equals("video/*")) {
                            android.content.Intent intent = new android.content.Intent(activity6, com.fensaro.activityViews.MediaPlayerActivity.class);
                            intent.putExtra("filePath", targetFile.getPath());
                            intent.putExtra("fileName", name);
                            startActivity(intent);

                        } else if (mime.equals("image/*")) {
                            android.content.Intent intent = new android.content.Intent(activity6,
                                    MaterialImageActivity.class);
                            intent.putExtra("filePath", targetFile.getPath());
                            intent.putExtra("fileName", targetFile.getName());
                            startActivity(intent);
                        } else {
                            // Generic viewer path. Here the switch to FileProvider happens from
                            // Android M, not N as in the PDF branch.
                            Uri uri;
                            android.content.Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                uri = FileProvider.getUriForFile(activity6, activity6.getPackageName() + ".provider", targetFile);

                            } else {
                                uri = Uri.fromFile(targetFile);
                            }

                            intent.setDataAndType(uri, mime);

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // This intent carries no grant flags, so read and write access to the
                            // content URI is granted explicitly to every app that can handle it
                            // before the intent is started.
                            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // If no app accepts the intent, the exception is caught and a "no
                            // application found" toast is shown instead.
                            try {
                                context6.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context6, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Reached when the last path segment has no dot, so no type can be
                        // derived.
                        Toast.makeText(context6, context6.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A server-stored attachment is looked for at the download directory plus its
                // file_name. If that file exists it is opened, otherwise it is downloaded.
                String targetDownloadPath = CommonUtil.getDownloadDirectory(context6) + name;
                File targetFile = new File(targetDownloadPath);

                if (targetFile.exists()) {
                    String mime = "*/*";
                    // For server files, the type field decides images ("1") and videos ("2"),
                    // which go to the in-app viewers. Only other types fall back to the extension.
                    if (type.equalsIgnoreCase("1")) {
                        mime = "image/*";
                    } else if (type.equalsIgnoreCase("2")) {
                        mime = "video/*";
                    } else {
                        String targetFileName = name.substring(name.lastIndexOf('/') + 1);

                        if (targetFileName.contains(".")) {
                            String[] parts = targetFileName.split("\\.");
                            if (parts.length > 0) {
                                String s = parts[parts.length - 1];
                                if (s.equals("doc")) {
                                    mime = "application/msword";
                                } else if (s.equals("docx")) {
                                    mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                                } else if (s.equals("ppt") || s.equals("pptx")) {
                                    mime = "application/vnd.ms-powerpoint";
                                } else if (s.equals("pdf")) {
                                    mime = "application/pdf";
                                } else if (s.equals("xls")) {
                                    mime = "application/vnd.ms-excel";
                                } else if (s.equals("rtf")) {
                                    mime = "application/rtf";
                                } else {
                                    mime = "application/*";
                                }
                            } else {
                                mime = "application/*";
                            }
                        } else {
                            Toast.makeText(context6, context6.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Same PDF and generic viewer handling as the local branch, applied to the
                    // downloaded copy.
                    if (mime.equals("application/pdf")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(activity6, activity6.getPackageName() + ".provider", targetFile)
                                : Uri.fromFile(targetFile);
                        intent.setDataAndType(uri, "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(intent, "Open File");
                        try {
                            context6.startActivity(chooser);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context6, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                        }
                    } else if (mime.equals("video/*")) {
                        // Videos go to the in-app player with the downloaded path and the original
                        // file_name. Images go to MaterialImageActivity with the local file's own
                        // name.
                        Intent intent = new Intent(activity6, com.fensaro.activityViews.MediaPlayerActivity.class);
                        intent.putExtra("filePath", targetFile.getPath());
                        intent.putExtra("fileName", name);
                        startActivity(intent);

                    } else if (mime.equals("image/*")) {
                        Intent intent = new Intent(activity6, MaterialImageActivity.class);
                        intent.putExtra("filePath", targetFile.getPath());
                        intent.putExtra("fileName", targetFile.getName());
                        startActivity(intent);
                    } else {
                        Uri uri;
                        android.content.Intent intent = new android.content.Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            uri = FileProvider.getUriForFile(activity6, activity6.getPackageName() + ".provider", targetFile);

                        } else {
                            uri = Uri.fromFile(targetFile);
                        }

                        intent.setDataAndType(uri, mime);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        try {
                            context6.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context6, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (filePath.contains("http://") || filePath.contains("https://") || filePath.contains("HTTP://") || filePath.contains("HTTPS://")) {
                        // With no network connection nothing happens: no download starts and no
                        // message is shown.
                        if (NetworkUtil.isNetworkConnected(context6)) {
                            CommonUtils.showCancelableProgressDialog(activity6, "Downloading...");
                            // The notification id is the current time in milliseconds cast to int,
                            // which keeps only the low 32 bits. The file is written under
                            // "/sdcard" plus the relative download directory and the attachment's
                            // name, and AttachmentDownloadListener receives the outcome.
                            DownloadNotifier.downloadFile((int) System.currentTimeMillis(), filePath, "/sdcard" + CommonUtil.getRelativeDownloadDirectory(context6) + name, new AttachmentDownloadListener(this));
                        }
                    } else {
                        Toast.makeText(context6, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while opening, such as a missing field or a path FileProvider rejects,
            // is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches results by request code: 4 and 2 are captures, 233 is the photo picker and 234 is
     * the document picker. Every accepted item is appended to attachmentList1 and attachmentlist1
     * and the list is refreshed. Results with other codes are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // video capture
            case 4:
                if (resultCode == RESULT_OK) {
                    // The captured video's path comes from CommonUtil and goes through
                    // addAttachmentFile as type 2, so the 40 MB limit applies.
                    String path = CommonUtil.getCapturedVideoPath(this);
                    addAttachmentFile(path, 2, false);
                    attachmentTypes.add("video");
                    sendAttachmentTypes.add("video");
                }

                break;

            // camera capture
            case 2:
                if (resultCode == RESULT_OK) {
                    // photoUri must be set before this result arrives, because its path is read
                    // here. The attachment itself is added from photoPath, the path chosen in
                    // createCameraImageUri.
                    File file = new File(photoUri.getPath());
                    addAttachmentFile(photoPath, 1, false);
                    attachmentTypes.add("images");
                    sendAttachmentTypes.add("images");

                }
                break;
            // photo picker
            case 233:
                if (resultCode == RESULT_OK) {
                    // The picker's list replaces the field. A null or empty list leads to the
                    // "Select Image !" toast below.
                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (null != selectedPhotos && selectedPhotos.size() > 0) {
                        for (int i = 0; i < selectedPhotos.size(); i++) {

                            // Files whose name maps to an image MIME type are added directly, and
                            // everything else is treated as a video.
                            if (isImageFile(selectedPhotos.get(i))) {
                                JSONObject object = new JSONObject();
                                try {
                                    // The extension is taken from the last dot, e.g. ".jpg" gives
                                    // type 1. Only ".mp4", in any letter case, gives type 2.
                                    String extension = selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("."));

                                    if (extension.equalsIgnoreCase(".mp4")) {
                                        object.put("type", 2);
                                    } else {
                                        object.put("type", 1);
                                    }
                                    object.put("file_path", selectedPhotos.get(i));
                                    object.put("file_name", selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Image entries are built here rather than by addAttachmentFile,
                                // so they get no 40 MB size check and no "secure" key.
                                attachmentList1.put(object);
                                attachmentlist1.put(object);
                                attachmentTypes.add("images");
                                sendAttachmentTypes.add("images");
                            } else {
                                // Non-image picks go through addAttachmentFile as type 2, which
                                // applies the size limit and refreshes the list itself.
                                addAttachmentFile(selectedPhotos.get(i), 2, false);
                                attachmentTypes.add("video");
                                sendAttachmentTypes.add("video");
                            }
                        }
                        // Refreshes the list once after the whole batch. setData hands
                        // attachmentList1 to the adapter and redraws it.
                        if (adapter == null) {
                            adapter = new AttachmentAdapter(this, attachmentList1);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setData(attachmentList1);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // document picker
            case 234:

                if (resultCode == RESULT_OK) {

                    selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (selectedDocs != null) {
                        for (int i = 0; i < selectedDocs.size(); i++) {

                            // Image files picked through the document picker are stored directly
                            // as type 1, with no size check, as in the photo case.
                            if (isImageFile(selectedDocs.get(i))) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("type", 1);
                                    object.put("file_path", selectedDocs.get(i));
                                    object.put("file_name", selectedDocs.get(i).substring(selectedDocs.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentList1.put(object);
                                attachmentlist1.put(object);
                                attachmentTypes.add("images");
                                sendAttachmentTypes.add("images");
                            } else {
                                // Any other document is added as type 3 through addDocumentUri,
                                // which applies the 40 MB limit.
                                addDocumentUri(Uri.parse(selectedDocs.get(i)), false);
                            }
                        }
                        if (adapter == null) {
                            adapter = new AttachmentAdapter(this, attachmentList1);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setData(attachmentList1);
                        }
                    }
                }

                // Only the document-picker case passes the result on to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * All three add actions share one limit: once attachmentList1 holds five entries, each is
     * refused with its own toast, whatever kinds of attachments are listed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btDiscussionAttachmentDocument:
                if (attachmentList1.length() < 5) {
                    pickDocuments();
                } else {
                    Toast.makeText(activity6, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentImage:
                if (attachmentList1.length() < 5) {
                    // true opens the image choices and false, in the video case below, the video
                    // choices, using the same dialog.
                    showAttachmentChooser(true);
                } else {
                    Toast.makeText(activity6, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btDiscussionAttachmentVideo:
                if (attachmentList1.length() < 5) {
                    showAttachmentChooser(false);
                } else {
                    Toast.makeText(activity6, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * The layout must be set before initViews looks up views, and initViews must finish before
     * bindClickListeners uses the buttons it found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attedance_attachment);
        initViews();
        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendace_attachment, menu);
        return true;
    }

    /**
     * The base implementation runs first but its return value is ignored. Every item, including
     * unknown ones, is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                // Returns the full list as "data", only this session's additions as "sendData" and
                // the edited caption as "content", then closes the screen with RESULT_OK.
                Log.i(TAG, "onOptionsItemSelected: jsonArray >> " + attachmentList1.toString());
                Intent intent = new Intent();
                intent.putExtra("data", attachmentList1.toString());
                intent.putExtra("sendData", attachmentlist1.toString());
                intent.putExtra("content", contentEditText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                return true;
            case android.R.id.home:
                // Up navigation behaves like Back, so no result is set here.
                onBackPressed();
                return true;
            default:
                return true;
        }
    }


    /**
     * Picks the file a camera capture should write to and returns a FileProvider content URI for
     * it, storing the absolute path in photoPath for the camera result. The file is only named
     * here, not created.
     */
    public Uri createCameraImageUri() {
        Uri imageUri;
        // With external storage mounted, the photo goes under DCIM on external storage. Otherwise
        // it goes into the app's private files directory. In both cases the name is the current
        // time in milliseconds plus ".png".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", Calendar.getInstance().getTimeInMillis() + ".png");

            // getUriForFile throws IllegalArgumentException when the path lies outside the roots
            // configured for the ".provider" authority, so both locations must be covered there.
            imageUri = FileProvider.getUriForFile(activity6, getApplicationContext().getPackageName() + ".provider", file);
            photoPath = file.getAbsolutePath();

        } else {

            File file = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");

            imageUri = FileProvider.getUriForFile(activity6, getApplicationContext().getPackageName() + ".provider", file);
            photoPath = file.getAbsolutePath();
        }
        return imageUri;
    }

    /**
     * Guesses the MIME type from the name's extension alone. "photo.jpg" maps to an image type and
     * returns true, while a name with no recognised extension yields null and returns false. The
     * file itself is never opened.
     */
    public static boolean isImageFile(String imagePath) {
        String mimeType = URLConnection.guessContentTypeFromName(imagePath);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Posts the document id to the attendance-document removal URL. AttachmentResponseListener is
     * given this activity and the row position, and AttachmentErrorListener receives failures.
     */
    public void removeAttendanceDoc(String id, final int position) {
        // When offline, the method returns without sending a request or showing a message.
        if (CommonUtils.checkNetworkConnectivity(this)) {

            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            Log.i(TAG, "viewAttendance: URL >> https://portal.example/api/calendar/remove_attendance_doc | params >> " + params);
            CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
            com.android.volley.Request<JSONObject> jsonobj = new DebugJsonRequest(Request.Method.POST, "https://portal.example/api/calendar/remove_attendance_doc",
                    params, new AttachmentResponseListener(this, position), new AttachmentErrorListener(this)
            );
            // Sets a 40-second timeout with no retries and a backoff multiplier of 1.0.
            jsonobj.setRetryPolicy((new com.android.volley.DefaultRetryPolicy(40000, 0, 1.0f)));

            MyApplication.getInstance().addToRequestQueue(jsonobj, "viewAttendance");
        }
    }

    /**
     * Builds a three-item dialog: take photo or take video first, then choose from gallery, then
     * cancel. The same item array and the image flag go to AttachmentSourceDialogListener, which
     * handles the chosen item. A null flag would fail on unboxing at the first if.
     */
    public void showAttachmentChooser(Boolean image) {

        final CharSequence[] items;
        if (image) {
            items =
                    new CharSequence[]{getString(R.string.take_photo),
                            getString(R.string.choose_from_gallery),
                            getString(R.string.cancel)};
        } else {
            items =
                    new CharSequence[]{getString(R.string.take_video),
                            getString(R.string.choose_from_gallery),
                            getString(R.string.cancel)};
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        if (image) {
            dialog.setTitle(getString(R.string.choose_image));
        } else {
            dialog.setTitle(getString(R.string.choose_video));
        }
        dialog.setItems(items, new AttachmentSourceDialogListener(this, items, image));
        dialog.show();
    }

    /**
     * Stores the URI's string form as a type 3 attachment. For a plain path from the document
     * picker, Uri.parse followed by String.valueOf gives back the same text.
     */
    public void addDocumentUri(Uri uri, boolean isSecure) {

        addAttachmentFile(String.valueOf(uri), 3, isSecure);
        attachmentTypes.add("file");
        sendAttachmentTypes.add("file");


    }

    /**
     * Adds one file as an attachment of the given type, but only if it is smaller than 40 MB.
     * Accepted entries go into both arrays and the list is refreshed, and every entry starts with
     * secure set to 0.
     */
    public void addAttachmentFile(String filePath, int type, boolean isSecure) {

        try {
            int attachment_size;
            File file = new File(filePath);
            // File.length() returns 0 for a path that does not exist, so a content URI string or a
            // missing path always passes the size check.
            long length = file.length();
            length = length / 1024;
            length = length / 1024;
            // Two integer divisions floor the size to whole mebibytes. 41,943,039 bytes gives
            // 40,959 KB and then 39, so it is accepted, while exactly 41,943,040 bytes gives 40
            // and is rejected.
            attachment_size = (int) length;
            if (attachment_size < 40) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", type);
                    object.put("file_path", filePath);
                    String guessFileName = URLUtil.guessFileName(filePath, null, null).replaceAll(" ", "_");
                    // The displayed name is the part after the last "/", e.g.
                    // "/storage/docs/plan.pdf" becomes "plan.pdf". A string without "/" is kept
                    // whole.
                    object.put("file_name", filePath.substring(filePath.lastIndexOf("/") + 1));
                    object.put("secure", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same JSONObject goes into both arrays, not a copy.
                attachmentList1.put(object);

                attachmentlist1.put(object);

                // The list is refreshed after each single file, so a batch redraws once per
                // accepted item.
                if (adapter == null) {
                    adapter = new AttachmentAdapter(this, attachmentList1);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setData(attachmentList1);
                }
            } else {
                // A rejected file only produces a toast naming the 40 MB limit, and nothing is
                // added.
                Toast.makeText(activity6, getString(R.string.cant_add_more_than) + "40 " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Failures such as a null path are printed, and the file is skipped silently.
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the activity's attachmentList field rather than a field of its own, so
     * replacing the array through setData also changes what openAttachment reads.
     */
    class AttachmentAdapter extends BaseAdapter {
        Context context;
        public LayoutInflater inflater = null;

        public AttachmentAdapter(Context discussionForumPost, JSONArray attachmentList) {
            this.context = discussionForumPost;
            // Writes the outer class's attachmentList, not a field of this adapter.
            AttendanceAttachmentActivity.this.attachmentList = attachmentList;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Swaps the array that both the list and openAttachment use, then redraws.
         */
        public void setData(JSONArray attachmentList) {
            AttendanceAttachmentActivity.this.attachmentList = attachmentList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counts the shared array, so the row count follows whatever array was last set.
            return attachmentList.length();
        }

        @Override
        public Object getItem(int i) {
            return attachmentList.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Each call inflates a new row instead of reusing the view passed in, then fills the name,
         * icons and thumbnail from the row's JSON object. Rows without "attachment_id" were built
         * on this screen and are typed by the numeric type field. Rows with it came in through
         * documentData and are typed by the attachment_type string.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            View v = null;
            try {

                v = inflater.inflate(R.layout.element_attechment, null);

                LinearLayout linearParent = v.findViewById(R.id.linearAttachmentParent);
                ImageView thumbnail = v.findViewById(R.id.ivElementAttechmentThumbnail);
                ImageView ivbigThumb = v.findViewById(R.id.ivElementAttachment);
                TextView name = v.findViewById(R.id.tvElementAttechmentName);
                ImageView deleteIcon = v.findViewById(R.id.ivElementAttechmentDelete);

                final JSONObject attachmentObject = attachmentList.optJSONObject(position);
                final LinearLayout linearSecure = v.findViewById(R.id.linearSecureParent);
                final RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                final RadioButton normalRadio = v.findViewById(R.id.radioButtonNormal);
                final RadioButton secureRadio = v.findViewById(R.id.radioButtonSecure);
                TextView txtSecure = v.findViewById(R.id.txtSecure);

                final String attachmentTitle;
                if (attachmentObject.optString("file_name").length() > 0) {
                    Log.e(TAG, "file_name: " + attachmentObject.optString("file_name"));
                    attachmentTitle = attachmentObject.optString("file_name");
                } else {
                    Log.e(TAG, "attachment_url: " + attachmentObject.optString("attachment_url"));
                    attachmentTitle = attachmentObject.optString("attachment_url");
                }


                // A tap anywhere on the row goes to AttachmentClickListener with the row position,
                // while the delete icon gets both the row's object and its position.
                linearParent.setOnClickListener(new AttachmentClickListener(this, position));

                Log.e(TAG, "getView: " + attachmentTitle);
                deleteIcon.setOnClickListener(new AttachmentItemClickListener(this, attachmentObject, position));


                if (!attachmentObject.has("attachment_id")) {
                    name.setText(attachmentObject.optString("file_name"));

                    // Type 1 loads the local image through Glide, type 2 draws a frame taken from
                    // the local video, and types 3 and 4 show only a document or audio icon.
                    if (attachmentObject.optInt("type") == 1) {
                        Glide.with(activity6).load(attachmentObject.optString("file_path")).into(ivbigThumb);
                        ivbigThumb.setVisibility(View.VISIBLE);
                        thumbnail.setImageResource(R.drawable.ic_image_photo_album);
                    } else if (attachmentObject.optInt("type") == 2) {
                        ivbigThumb.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(attachmentObject.optString("file_path")).getAbsolutePath(), 2));
                        ivbigThumb.setVisibility(View.VISIBLE);
                        thumbnail.setImageResource(R.drawable.ic_video);
                    } else if (attachmentObject.optInt("type") == 3) {
                        thumbnail.setImageResource(R.drawable.ic_post_file);

                    } else if (attachmentObject.optInt("type") == 4) {
                        thumbnail.setImageResource(R.drawable.ic_audio_new);

                    }
                } else {
                    // Re-points attachmentList1 at the adapter's array, so saving and the
                    // five-item limit read the same array the list shows.
                    attachmentList1 = attachmentList;


                    name.setText(attachmentObject.optString("file_name_display"));
                    // attachment_type is compared ignoring case. Only "images" rows get a
                    // thumbnail, loaded through Picasso from thumb_url with a placeholder shown
                    // while it loads.
                    if (attachmentObject.optString("attachment_type").equalsIgnoreCase("images")) {
                        ivbigThumb.setVisibility(View.VISIBLE);
                        thumbnail.setImageResource(R.drawable.ic_image_photo_album);
                        com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.with(context).load(attachmentObject.optString("thumb_url"));
                        load.placeholder(R.drawable.img_placeholder);
                        load.into(ivbigThumb);

                    } else if (attachmentObject.optString("attachment_type").equalsIgnoreCase("video")) {
                        thumbnail.setImageResource(R.drawable.ic_video);
                    } else if (attachmentObject.optString("attachment_type").equalsIgnoreCase("document")) {
                        thumbnail.setImageResource(R.drawable.ic_post_file);
                    } else if (attachmentObject.optString("attachment_type").equalsIgnoreCase("audio")) {
                        thumbnail.setImageResource(R.drawable.ic_audio_new);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return v;
        }
    }

}
