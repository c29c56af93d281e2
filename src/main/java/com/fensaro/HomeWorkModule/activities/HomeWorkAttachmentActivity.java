/*
 * Keeps four parallel collections in step: two static JSON arrays of rows and two path lists. They
 * are filled first from the homework card's media, then extended by each pick or camera result
 * through addFileUri. Pickers, dialogs, downloads and the delete request answer through small
 * listener classes, which call back into the package-level helpers here. The path lists go back to
 * the caller in onBackPressed, which the up arrow also calls.
 */
package com.fensaro.HomeWorkModule.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.NonScrollListView;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.model.HomeWorkSubjectCardModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The files of one subject's homework: "data" is the subject card (HomeWorkSubjectCardModel.DataBean),
 * "ATTECHMENT_HOMEWORK" the homework screen's mode (1 staff: add images and documents, at most five, and remove
 * them; 2 students and parents: open them only). With "position" (the card) the screen answers its caller with the
 * paths kept ("files", uploaded ones as URLs), the local ones still to upload ("sendFiles") and "position".
 */
public class HomeWorkAttachmentActivity extends BaseActivity {

    BottomNavigationView navigation;
    NonScrollListView lvHomeworkAttechmentlist;

    /** The rows the limit of five counts; the helpers replace it by a copy without a removed row. */
    static JSONArray attachmentsJson;
    /** The same rows, the list the adapter shows. */
    static JSONArray allAttachmentsJson;
    /** Per row: its path (URL once uploaded) and its local path to upload ("" once uploaded). */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * onCreate and addFileUri append to all four collections together, so index i names the same
     * file in each.
     */
    ArrayList<String> selectedUploadPaths = new ArrayList<>();
    AttachmentAdapter attachmentAdapter;

    final String logTag = "HomeWorkAttachmentActivity";
    Context activityContext;
    /**
     * Where the camera writes a photo. It is kept in the saved state because the activity can be
     * recreated while the camera app is in front, and case 2 of onActivityResult reads it back.
     */
    Uri cameraUri;
    int selectedCount = 0;
    String fileExtension = "";

    private HomeWorkSubjectCardModel.DataBean homework;
    /**
     * Mode 1 only; a missing or other mode falls back to 2 and gives the read-only view. It
     * decides whether the bottom navigation shows and whether rows get remove and secure/normal
     * handlers.
     */
    private boolean canEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_attachment);
        ButterKnife.bind(this);
        activityContext = this;
        // Only the camera target is restored; everything else is rebuilt from the intent below.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        getSupportActionBar().setTitle(R.string.attachments);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getMedia() is iterated directly below, so the card must carry a media list.
        homework = (HomeWorkSubjectCardModel.DataBean) getIntent().getSerializableExtra("data");
        canEdit = getIntent().getIntExtra("ATTECHMENT_HOMEWORK", 2) == 1;
        // The static arrays are reset for each new screen, so an earlier instance's rows do not
        // carry over.
        attachmentsJson = new JSONArray();
        allAttachmentsJson = new JSONArray();
        for (HomeWorkSubjectCardModel.DataBean.MediaBean media : homework.getMedia()) {
            // A media with an upload path is a local file not yet sent; its row shows that path
            // and it joins the upload list. One without an upload path is on the server. Its row
            // shows its URL and carries its media id so it can be deleted there. For example, an
            // empty upload path with a URL path gives uploaded = true.
            boolean uploaded = media.getUploadFilePath() == null || media.getUploadFilePath().isEmpty();
            String path = uploaded ? media.getPath() : media.getUploadFilePath();
            JSONObject attachment = attachment(path, false);
            if (uploaded) {
                try {
                    attachment.put("attachment_id", media.getMedia_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            attachmentsJson.put(attachment);
            allAttachmentsJson.put(attachment);
            selectedPaths.add(path);
            // An empty string marks a file already on the server; onBackPressed leaves these out
            // of sendFiles.
            selectedUploadPaths.add(uploaded ? "" : path);
        }
        attachmentAdapter = new AttachmentAdapter(this);
        lvHomeworkAttechmentlist.setAdapter(attachmentAdapter);

        navigation.setOnNavigationItemSelectedListener(new HomeWorkAttachmentNavigationListener(this));
        // Only editors see the bottom navigation.
        navigation.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        ((NestedScrollView) findViewById(R.id.nestedAttachment)).setOnScrollChangeListener(new ScrollDirectionListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    /** One row: the file's path and name, its media type, and whether it is to be kept secure. */
    private JSONObject attachment(String path, boolean secure) {
        JSONObject attachment = new JSONObject();
        try {
            attachment.put("file_path", path);
            attachment.put("file_name", URLUtil.guessFileName(path, null, null));
            attachment.put("type", AppUtils.getMediaType(path));
            // Stored as the text "1" or "0"; getView ticks the secure radio button only for "1".
            attachment.put("secure", secure ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attachment;
    }

    /** Adds a picked file (a file path or a file:// uri) as a new row, to upload with the homework. */
    final void addFileUri(Uri uri, boolean secure) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : String.valueOf(uri);
        JSONObject attachment = attachment(path, secure);
        attachmentsJson.put(attachment);
        allAttachmentsJson.put(attachment);
        selectedPaths.add(path);
        selectedUploadPaths.add(path);
        attachmentAdapter.notifyDataSetChanged();
    }

    /** Camera, gallery or cancel; image picks photos, otherwise videos. */
    final void showChooseDialog(boolean image) {
        final CharSequence[] items = new CharSequence[]{getString(image ? R.string.take_photo : R.string.take_video),
                getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(image ? R.string.choose_image : R.string.choose_video);
        builder.setItems(items, new AttachmentPickerListener(this, items, image));
        builder.show();
    }

    /** The output uri of a camera photo: cameraUri's file through the app's FileProvider. */
    final Uri initContexts() {
        // cameraUri must already name the target file. Its path is shared through the provider
        // whose authority is the package name plus ".provider", since a file uri cannot be handed
        // to the camera app.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(cameraUri.getPath()));
    }

    /** One video from the gallery. */
    final void pickPhotos() {
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        // An empty preselection, so earlier picks do not show as already chosen; the result
        // returns as request 233.
        builder.setSelectedFiles(new ArrayList<String>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableImagePicker(false);
        builder.enableVideoPicker(true);
        builder.pickPhoto(this);
    }

    /** Images from the gallery, up to the five attachments. */
    final void pickFiles() {
        // Example: with three rows, 5 - 3 gives 2, so both the toast and the picker allow two
        // more.
        int limit = 5 - attachmentsJson.length();
        Toast.makeText(this, getString(R.string.you_can_select_upto) + " " + limit + " " + getString(R.string.images), Toast.LENGTH_SHORT).show();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(limit);
        builder.setSelectedFiles(new ArrayList<String>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(this);
    }

    /** Documents, up to the five attachments. */
    final void pickDocuments() {
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        // The same limit as pickFiles; the documents come back as request 234.
        builder.setMaxCount(5 - attachmentsJson.length());
        builder.setSelectedFiles(new ArrayList<String>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // camera photo, written to cameraUri
            case 2:
                // The data intent is not read here; the photo is at cameraUri, which survives
                // recreation through the saved state.
                addFileUri(cameraUri, false);
                break;
            // camera video
            case 4:
                // The camera video's uri comes in the data intent and is kept as a string by
                // addFileUri unless it is a file uri.
                addFileUri(data.getData(), false);
                break;
            // photo and video picker
            case 233:
                // Each picked path is wrapped as a file uri, which addFileUri turns back into the
                // plain path.
                for (String path : data.getStringArrayListExtra("SELECTED_PHOTOS")) {
                    addFileUri(Uri.fromFile(new File(path)), false);
                }
                break;
            // document picker: a PDF is kept normal or secure, as the user chooses
            case 234:
                for (String path : data.getStringArrayListExtra("SELECTED_DOCS")) {
                    Uri uri = Uri.fromFile(new File(path));
                    // Several PDFs open several dialogs together; setCancelable(false) forces a
                    // choice on each one.
                    if ("pdf".equals(AppUtils.getMediaType(path))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.upload_pdf);
                        builder.setCancelable(false);
                        builder.setMessage(R.string.how_you_want_upload_pdf);
                        builder.setPositiveButton(R.string.secure_upper, new UriSelectAltListener(this, uri));
                        builder.setNegativeButton(R.string.normal_upper, new UriSelectListener(this, uri));
                        builder.show();
                    } else {
                        addFileUri(uri, false);
                    }
                }
                break;
        }
    }

    /** Asks before removing a row; attachmentId 0 is a file not uploaded yet. */
    final void showDeleteDialog(int position, int attachmentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.remove);
        builder.setMessage(R.string.attechment_remove);
        builder.setPositiveButton(R.string.yes, new RemoveAttachmentListener(this, attachmentId, position));
        builder.setNegativeButton(R.string.no, new DismissListener(this));
        builder.show();
    }

    /** Removes an uploaded file of the homework on the server; DeleteResponseListener then removes its row. */
    final void deleteMedia(int attachmentId, int position) {
        // Without a network the request is not sent, no progress shows and the row stays.
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        // The homework id and media id name what to delete; the session supplies the institute and
        // user.
        params.put("homework_id", String.valueOf(homework.getHomework_id()));
        params.put("media_id", String.valueOf(attachmentId));
        AppUtils.logRequest(logTag, "https://school.example/api/homework/delete_media", params);
        // Progress is shown before queueing and is not hidden here; the response and error
        // listeners receive the outcome.
        showProgress();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://school.example/api/homework/delete_media", params,
                new DeleteResponseListener(this, position), new HomeWorkAttachmentErrorListener(this));
        // A 20-second timeout with zero retries, so a delete is sent at most once.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "deleteHomeworkMedia");
    }

    /**
     * Opens a file: a URL is downloaded first (AttachmentDownloadCallback opens it then). The type comes from the
     * path's extension, else from the extension given (".pdf").
     */
    final void openFile(String filePath, String extension) {
        String fileName = URLUtil.guessFileName(filePath, null, null);
        // A remote file is looked up in the download folder by its guessed name; for example
        // .../x/report.pdf is looked for as report.pdf there. It is downloaded only when no copy
        // exists.
        if (URLUtil.isNetworkUrl(filePath)) {
            File downloaded = new File(CommonUtil.getDownloadDirectory(activityContext) + fileName);
            if (!downloaded.exists()) {
                CommonUtils.showCancelableProgressDialog(this, "Downloading...");
                // The current time in milliseconds, cast to int, is the download's id. The
                // callback gets the name and extension needed to open the file once it lands.
                DownloadNotifier.downloadFile((int) System.currentTimeMillis(), filePath, downloaded.getPath(),
                        new AttachmentDownloadCallback(this, fileName, extension));
                return;
            }
            filePath = downloaded.getPath();
        }
        // Example: report.pdf gives pdf. When the path yields no extension, the given one is used,
        // with ".pdf" becoming "pdf".
        String type = AppUtils.getFileExtension(filePath);
        if (type.isEmpty()) {
            type = extension.replace(".", "");
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Content uris are passed as they are; plain file paths go through the FileProvider. The
        // read grant lets the viewer app open either kind.
        Uri uri = filePath.startsWith("content:") ? Uri.parse(filePath) : FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // With no app for the type, a toast shows instead of the activity crashing.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(logTag, "openFile: " + e.getMessage());
            Toast.makeText(this, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    /** Slides the bottom navigation out while the list scrolls down, and back in when it scrolls up. */
    final void toggleNavigation(boolean hide) {
        // Hiding moves the bar down by its own height, past the bottom edge; 0 brings it back.
        navigation.animate().translationY(hide ? navigation.getHeight() : 0).setDuration(200).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only a caller that passed a card position gets a result; otherwise back just closes the
        // screen.
        if (getIntent().hasExtra("position")) {
            ArrayList<String> sendFiles = new ArrayList<>();
            // Files on the server carry "" and are skipped, so ["", "/sdcard/a.jpg"] gives
            // sendFiles ["/sdcard/a.jpg"].
            for (String path : selectedUploadPaths) {
                if (!path.isEmpty()) {
                    sendFiles.add(path);
                }
            }
            Intent result = new Intent();
            result.putStringArrayListExtra("files", selectedPaths);
            result.putStringArrayListExtra("sendFiles", sendFiles);
            // The extra is known to exist here; the default applies only if it is not an int.
            result.putExtra("position", getIntent().getIntExtra("position", -999));
            setResult(RESULT_OK, result);
        }
        super.onBackPressed();
    }

    /** The rows of allAttachmentsJson: name and icon open the file; staff also get remove and secure/normal. */
    static class AttachmentAdapter extends BaseAdapter {
        /**
         * The adapter reads canEdit and writes fileExtension on this activity.
         */
        final HomeWorkAttachmentActivity activity;
        private final LayoutInflater inflater;

        AttachmentAdapter(HomeWorkAttachmentActivity activity) {
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }

        /** Drops a row the helpers removed from attachmentsJson. */
        void removeItem(int position) {
            // JSONArray.remove shifts the later rows down, so each of their positions drops by
            // one.
            allAttachmentsJson.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return allAttachmentsJson.length();
        }

        @Override
        public Object getItem(int position) {
            return allAttachmentsJson.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so a row's id changes when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each call builds a fresh row whose listeners bind to
            // the current position.
            View row = inflater.inflate(R.layout.element_attechment, parent, false);
            JSONObject attachment = allAttachmentsJson.optJSONObject(position);
            ImageView open = row.findViewById(R.id.ivElementAttachment);
            ImageView thumbnail = row.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView delete = row.findViewById(R.id.ivElementAttechmentDelete);
            TextView name = row.findViewById(R.id.tvElementAttechmentName);
            RadioGroup radioGroup = row.findViewById(R.id.radioGroup);

            name.setText(attachment.optString("file_name"));
            // Only the "image" type gets the photo icon; pdf, video and others share the file
            // icon.
            thumbnail.setImageResource("image".equals(attachment.optString("type")) ? R.drawable.ic_image_photo_album : R.drawable.ic_post_file);
            activity.fileExtension = AppUtils.getFileExtension(attachment.optString("file_path"));
            open.setOnClickListener(new AttachmentOpenListener(this, attachment));
            thumbnail.setOnClickListener(new ImageClickListener(this, open));
            name.setOnClickListener(new ImageTouchListener(this, open));

            // The check is set before the change listener is attached, so drawing a row does not
            // fire SecureRadioListener.
            radioGroup.check("1".equals(attachment.optString("secure")) ? R.id.radioButtonSecure : R.id.radioButtonNormal);
            // Read-only viewers lose the remove button and the secure/normal choice entirely,
            // since GONE also frees their space.
            if (activity.canEdit) {
                delete.setOnClickListener(new AttachmentClickListener(this, position, attachment));
                radioGroup.setOnCheckedChangeListener(new SecureRadioListener(this, position));
            } else {
                delete.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
            }
            return row;
        }
    }
}
