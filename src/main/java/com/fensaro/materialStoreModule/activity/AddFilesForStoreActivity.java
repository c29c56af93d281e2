/*
 * Lets the user collect attachments (images, videos, audio, documents and PDFs) for a store upload
 * and hands them to a background service. The pickers start activities for a result.
 * onActivityResult turns each returned path into a JSONObject, appends it to the static
 * attachmentJson and savedAttachments arrays, records a label in attachmentTypes and
 * attachmentCategories, and refreshes the grid through AttachmentAdapter. The adapter draws each
 * entry and writes the PDF secure choice straight back into the shared JSONObjects. On done,
 * uploadStore writes the labels and the serialized array into PrefsHelper and starts
 * UploadMaterialFileService.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MediaPathUtil;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.fensaro.services.UploadMaterialFileService;
import com.school365.csi.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class AddFilesForStoreActivity extends BaseActivity {
    @BindView(R.id.txtSecurePdfDescription)
    TextView txtSecurePdfDescription;

    private MenuItem doneMenuItem;

    @BindView(R.id.lvMaterialStoreAttachmentList)
    GridView lvMaterialStoreAttachmentList;
    @BindView(R.id.btDiscussionAttachmentImage)
    ImageView btDiscussionAttachmentImage;
    @BindView(R.id.btDiscussionAttachmentVideo)
    ImageView btDiscussionAttachmentVideo;
    @BindView(R.id.btDiscussionAttachmentYoutube)
    ImageView btDiscussionAttachmentYoutube;
    @BindView(R.id.btDiscussionAttachmentAudio)
    ImageView btDiscussionAttachmentAudio;
    @BindView(R.id.btDiscussionAttachmentDocument)
    ImageView btDiscussionAttachmentDocument;
    @BindView(R.id.llDiscussionAttachmentMaterial)
    LinearLayout llDiscussionAttachmentMaterial;
    @BindView(R.id.llAddMaterialFileList)
    LinearLayout llAddMaterialFileList;
    @BindView(R.id.tvMaterialAddAttachment)
    TextView txtMaterialAddAttachment;

    /**
     * These lists are static and shared with the adapter. initLists replaces them when the screen
     * starts fresh, so nothing carries over from an earlier launch. attachmentJson and
     * savedAttachments receive the same JSONObject instances, so an edit made through one shows in
     * the other.
     */
    public static JSONArray attachmentJson;
    public static JSONArray savedAttachments;
    /**
     * attachmentTypes and attachmentCategories get the same label at each add in this screen.
     * attachmentTypes drives both the upload type string and the picker slot counts.
     */
    public static ArrayList<String> attachmentTypes;
    public static ArrayList<String> attachmentCategories;
    public static ArrayList<String> pendingTypes;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; 4 is for
     * picking a video and 7 for audio.
     */
    final int requestImage = 2;
    final int requestCaptureVideo = 3;
    final int requestDocument = 5;

    final int requestPickVideo = 4;
    final int requestAudio = 7;

    /**
     * Must be set before a camera capture returns, because the requestImage branch reads its path.
     */
    Uri imageUri;

    AddFilesForStoreActivity.AttachmentAdapter attachmentAdapter;
    /**
     * imagePath is filled by initContexts. videoPath must hold the capture target's URI string
     * before a requestCaptureVideo result arrives.
     */
    String imagePath, videoPath;
    int attachmentCount = 0;

    /**
     * Cleared before each picker launch and replaced by the picker's result list in
     * onActivityResult.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private ArrayList<String> pickedFiles = new ArrayList<>();

    /**
     * Decides by file name only: URLConnection maps the extension to a MIME type, and the path
     * counts as an image when that type starts with image, e.g. photo.png gives image/png and
     * true. An extension with no mapping yields null and false, so such files take the non-image
     * branches in onActivityResult.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        boolean isImage = mimeType != null && mimeType.indexOf("image") == 0;
        return isImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_files_for_store);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.add_store_material));

        // A fresh launch, or a restore after the static fields were lost, starts with empty lists.
        // Otherwise the surviving static arrays are reused and the grid is rebuilt; with zero
        // entries no adapter is made yet, and the first add creates it.
        if (savedInstanceState == null || attachmentJson == null) {
            initLists();
        } else if (attachmentJson.length() > 0) {
            attachmentAdapter = new AttachmentAdapter(this, attachmentJson);
            lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        doneMenuItem = menu.findItem(R.id.action_done);

        // The done action is shown only when the starting Intent carries check=true; without the
        // extra it defaults to false and stays hidden.
        Intent sf = getIntent();
        boolean check = sf.getBooleanExtra("check", false);
        if (!check) {
            doneMenuItem.setVisible(false);
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_done: {
                // Uploading needs at least one entry in attachmentJson; an empty list only shows a
                // toast and the screen stays open.
                if (attachmentJson.length() > 0) {
                    uploadStore();
                } else {
                    Toast.makeText(this, R.string.please_add_attachment, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }

    private void uploadStore() {
        // store_upload is committed on its own first, before the file data below is written and
        // committed in a second batch.
        PrefsHelper.put("store_upload", true);
        PrefsHelper.commit();
        // Flattens the label list to comma-separated text: [images, video] loses its opening
        // bracket and spaces to become images,video], and the next line strips the closing
        // bracket, giving images,video.
        String label = attachmentTypes.toString().replace("[", "").replace(" ", "").trim();
        String type = label.replace("]", "");
        Log.e("AddFilesForStoreActivity", "doUploadStore: " + type);
        PrefsHelper.put("storeType", type);
        PrefsHelper.put("storeFileList", attachmentJson.toString());
        PrefsHelper.put("storeUploadId", MaterialStoreListAdapter.getStoreId());
        PrefsHelper.put("storeClassId", MaterialStoreListAdapter.getClassId());
        PrefsHelper.commit();
        // The Intent carries no extras; the upload inputs go only through the PrefsHelper keys
        // written above.
        startService(new Intent(this, UploadMaterialFileService.class));
        Toast.makeText(this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();
        // Finishes with RESULT_CANCELED even after starting the upload, so the caller gets no
        // RESULT_OK from this screen.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Back always asks for confirmation first. Leaving is up to ExitOnCancelListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new ExitOnCancelListener(this));
        builder.setNegativeButton(getString(R.string.cancel), new CancelDismissListener(this));
        builder.create();
        builder.show();
    }

    private void initLists() {
        attachmentTypes = new ArrayList<>();
        attachmentCategories = new ArrayList<>();
        pendingTypes = new ArrayList<>();
        attachmentJson = new JSONArray();
        savedAttachments = new JSONArray();
    }

    @OnClick({R.id.btDiscussionAttachmentImage, R.id.btDiscussionAttachmentVideo,
            R.id.btDiscussionAttachmentDocument, R.id.btDiscussionAttachmentYoutube,
            R.id.btDiscussionAttachmentAudio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btDiscussionAttachmentImage: {
                // Each media button except YouTube checks the current count in attachmentJson and
                // refuses once five entries exist. For example, with four entries one more chooser
                // still opens.
                if (attachmentJson.length() < 5) {
                    showMediaChooser(true);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.btDiscussionAttachmentVideo: {
                if (attachmentJson.length() < 5) {
                    showMediaChooser(false);
                } else {
                    Toast.makeText(this, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.btDiscussionAttachmentYoutube: {
                openYoutubeLink();
            }
            break;
            case R.id.btDiscussionAttachmentAudio: {
                if (attachmentJson.length() < 5) {
                    pickAudio();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_audio, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.btDiscussionAttachmentDocument: {
                if (attachmentJson.length() < 5) {
                    pickDocuments();
                } else {
                    Toast.makeText(this, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                break;
        }
    }

    private void openYoutubeLink() {
        Intent youtubeIntent = new Intent(AddFilesForStoreActivity.this, AddYouTubeLinkInMaterialStoreActivity.class);
        youtubeIntent.putExtra("store_id", MaterialStoreListAdapter.getStoreId());
        // Request code 9999 has no case in onActivityResult, so returning from the YouTube screen
        // adds nothing to this list.
        startActivityForResult(youtubeIntent, 9999);
    }

    /**
     * Limits the picker to one item, with video picking on and image picking off, and uses
     * pickedFiles as the preselection. selectedPhotos is cleared first so the result replaces it.
     */
    final void pickSingleImage() {
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(1);
        builder.enableVideoPicker(true);
        builder.enableImagePicker(false);
        builder.setSelectedFiles(pickedFiles);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickPhoto(this);
    }

    private void pickDocuments() {
        selectedDocs.clear();

        String[] supportedFiles = new String[]{".zip", ".rar"};
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        // Allows only the slots left under five, counted from attachmentTypes; with three labels
        // recorded, the picker accepts two documents.
        builder.setMaxCount(5 - attachmentTypes.size());
        builder.setSelectedFiles(selectedDocs);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(this);
    }

    final void pickImages() {

        // Remaining slots come from attachmentTypes, e.g. two labels leave three images, and the
        // same number is shown in the toast and passed as the picker limit. Camera support is off,
        // so this path only picks existing files.
        int maxTotal = 5 - attachmentTypes.size();
        Toast.makeText(this, getString(R.string.you_can_select_upto) + " " + maxTotal + " " + getString(R.string.images), Toast.LENGTH_SHORT).show();
        selectedPhotos.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(maxTotal);
        builder.setSelectedFiles(selectedPhotos);
        builder.enableVideoPicker(false);
        builder.enableImagePicker(true);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(this);
    }

    /**
     * Dispatches each returned result by request code. Successful branches append to
     * attachmentJson and savedAttachments and, in most branches, a matching label to both label
     * lists; the adapter is created on first use and only redrawn afterwards. Results other than
     * RESULT_OK add nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        switch (requestCode) {

            // Request 233 carries the picker's SELECTED_PHOTOS list. Paths that pass isImageFile
            // are appended directly, with no size check and no secure key, so the adapter shows
            // them as Normal. The others go through addLabelledAttachment as videos.
            case 233:
                /* for image and video */

                if (resultCode == RESULT_OK) {

                    selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {

                        for (int i = 0; i < selectedPhotos.size(); i++) {

                            if (isImageFile(selectedPhotos.get(i))) {
                                JSONObject attachment = new JSONObject();
                                try {


                                    // Takes the extension from the last dot. For example,
                                    // /x/clip.MP4 gives .MP4, which matches .mp4
                                    // case-insensitively and sets type 2; any other extension
                                    // keeps type 1.
                                    String fileName = selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("."));

                                    if (fileName.equalsIgnoreCase(".mp4")) {
                                        attachment.put("type", 2);
                                    } else {
                                        attachment.put("type", 1);
                                    }
                                    attachment.put("file_path", selectedPhotos.get(i));
                                    attachment.put("file_name", selectedPhotos.get(i).substring(selectedPhotos.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentJson.put(attachment);
                                savedAttachments.put(attachment);
                                attachmentTypes.add("images");
                                attachmentCategories.add("images");
                            } else {
                                addLabelledAttachment(selectedPhotos.get(i), 2, "video");
                            }
                        }

                        // The adapter exists only after the first add; later results reuse it and
                        // just redraw.
                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachmentJson);
                            lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.updateItems(attachmentJson);
                        }
                    } else {
                        // An empty or missing selection adds nothing and only shows a warning.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }


                }

                break;

            case 234:
                /* for documents */

                if (resultCode == RESULT_OK) {

                    // Request 234 carries SELECTED_DOCS, and a null list is ignored. Image-named
                    // paths are added as type 1 like photos. Every other path is parsed as a URI
                    // and added as a type 3 file through addUriAttachment.
                    selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (selectedDocs != null) {

                        for (int i = 0; i < selectedDocs.size(); i++) {

                            if (isImageFile(selectedDocs.get(i))) {
                                JSONObject attachment = new JSONObject();
                                try {
                                    attachment.put("type", 1);
                                    attachment.put("file_path", selectedDocs.get(i));
                                    attachment.put("file_name", selectedDocs.get(i).substring(selectedDocs.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachmentJson.put(attachment);
                                savedAttachments.put(attachment);
                                attachmentTypes.add("images");
                                attachmentCategories.add("images");
                            } else {
                                addUriAttachment(Uri.parse(selectedDocs.get(i)), false);
                            }
                        }

                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AttachmentAdapter(this, attachmentJson);
                            lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.updateItems(attachmentJson);
                        }
                    }
                }

                break;

            case requestImage:

                if (resultCode == RESULT_OK) {

                    File file = new File(imageUri.getPath());
                    // The stored entry uses imagePath, the file that initContexts chose for this
                    // capture.
                    addLabelledAttachment(imagePath, 1, "images");
                }

                break;

            case requestCaptureVideo:

                if (resultCode == RESULT_OK) {
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    if (currentapiVersion < Build.VERSION_CODES.HONEYCOMB) {
                        MediaPathUtil.getRealPathBelowApi11(AddFilesForStoreActivity.this, data.getData(), false);

                    } else if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
                        MediaPathUtil.getRealPathApi11To18(AddFilesForStoreActivity.this, data.getData(), false);

                    } else {
                        CommonUtil.getPath(AddFilesForStoreActivity.this, data.getData());
                    }

                    // the video file path itself is kept in videoPath
                    Uri videoUri = Uri.parse(videoPath);
                    File file = new File(videoUri.getPath());
                    addLabelledAttachment(file.getAbsolutePath(), 2, "video");
                }

                break;

            case requestPickVideo:

                if (resultCode == RESULT_OK) {
                    String selectedVideoPath = null;
                    // The chosen video's path comes from CommonUtil.getVideoPath, not from the
                    // result Intent.
                    selectedVideoPath = CommonUtil.getVideoPath(this);
                    addLabelledAttachment(selectedVideoPath, 2, "video");
                }

                break;

            case requestDocument:

                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {

                        // CommonUtil classifies the resolved path. Codes 1 to 3, announced by the
                        // doc, ppt and excel toasts, are stored as non-secure type 3 entries with
                        // a file label. Code 4 opens the PDF dialog, and any other code is
                        // rejected with a toast. An exception from the lookup is printed and
                        // nothing is added.
                        switch (CommonUtil.getFileType(CommonUtil.getPath
                                (AddFilesForStoreActivity.this, uri))) {
                            case 1:
                                Toast.makeText(this, getString(R.string.doc_file), Toast.LENGTH_SHORT).show();
                                addAttachment(String.valueOf(uri), 3, false);
                                attachmentTypes.add("file");
                                attachmentCategories.add("file");
                                break;

                            case 2:
                                Toast.makeText(this, getString(R.string.ppt_file), Toast.LENGTH_SHORT).show();
                                addAttachment(String.valueOf(uri), 3, false);
                                attachmentTypes.add("file");
                                attachmentCategories.add("file");
                                break;

                            case 3:
                                Toast.makeText(this, getString(R.string.excel_file), Toast.LENGTH_SHORT).show();
                                addAttachment(String.valueOf(uri), 3, false);
                                attachmentTypes.add("file");
                                attachmentCategories.add("file");
                                break;

                            case 4:
                                Toast.makeText(this, getString(R.string.pdf_file), Toast.LENGTH_SHORT).show();
                                showPdfUploadDialog(uri);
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
            case requestAudio:

                if (resultCode == RESULT_OK) {
                    // Audio is resolved from the returned content URI and stored as type 4 with
                    // the audio label.
                    String path = CommonUtil.getPath(this,
                            data.getData());
                    addLabelledAttachment(path, 4, "audio");
                }

                break;
            default:
                break;
        }

        // Runs after the switch, so base-class handling still sees every result, including codes
        // this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses where a camera photo will be written and returns its content URI. The file name is
     * the current time in milliseconds plus .png. It goes under DCIM on mounted external storage,
     * otherwise in the app's private files directory. imagePath keeps the absolute path so the
     * requestImage result can add it.
     */
    public Uri initContexts() {
        Uri capturedImageUri = null;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/",
                    Calendar.getInstance().getTimeInMillis() + ".png");


            // A content: URI for the file
            capturedImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            imagePath = file.getAbsolutePath();
        } else {

            File file = new File(this.getFilesDir(),
                    Calendar.getInstance().getTimeInMillis() + ".png");
            // A content: URI for the file
            capturedImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

            imagePath = file.getAbsolutePath();
        }

        return capturedImageUri;
    }

    public void pickAudio() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
            audioIntent.setType("audio/*");
            audioIntent.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(audioIntent, requestAudio);
        } else {
            Intent audioIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
            audioIntent.setType("audio/*");
            startActivityForResult(audioIntent, requestAudio);
        }
    }

    /**
     * containsImage picks photo or video wording, and MediaChooserClickListener handles the chosen
     * item. Passing null would throw when the Boolean is unboxed.
     */
    public void showMediaChooser(Boolean containsImage) {
        final CharSequence[] items;
        if (containsImage) {
            items = new CharSequence[]{getString(R.string.take_photo),
                    getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            items = new CharSequence[]{getString(R.string.take_video),
                    getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (containsImage)
            builder.setTitle(getString(R.string.choose_image));
        else
            builder.setTitle(getString(R.string.choose_video));

        builder.setItems(items, new MediaChooserClickListener(this, items, containsImage));
        builder.show();
    }

    /**
     * Appends one entry with type, file_path, file_name and an integer secure flag of 1 or 0, then
     * refreshes the grid. A file of 40 MB or more is refused with a toast and no entry is added.
     */
    public void addAttachment(String path, int type, boolean secure) {
        try {
            // Sizes use integer division, so 41,943,039 bytes is 40,959 KB and 39 MB and passes,
            // while 41,943,040 bytes is exactly 40 MB and is refused. A path that names no
            // existing file, such as a content URI string, has length 0 and passes.
            long sizeInKB = new File(path).length() / 1024;
            long sizeInMB = sizeInKB / 1024;

            if (sizeInMB < 40) {

                JSONObject attachment = new JSONObject();
                try {
                    attachment.put("type", type);
                    attachment.put("file_path", path);

                    String fileName = URLUtil.guessFileName(path, null, null);
                    fileName = fileName.replaceAll(" ", "_");
                    // The stored file_name is the text after the last slash, e.g.
                    // /sdcard/Docs/notes v2.pdf gives notes v2.pdf.
                    fileName = path.substring(path.lastIndexOf("/") + 1);

                    attachment.put("file_name", fileName);
                    if (secure) {
                        attachment.put("secure", 1);
                    } else {
                        attachment.put("secure", 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                attachmentJson.put(attachment);
                savedAttachments.put(attachment);

                if (attachmentAdapter == null) {
                    attachmentAdapter = new AttachmentAdapter(this, attachmentJson);
                    lvMaterialStoreAttachmentList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.updateItems(attachmentJson);
                }

            } else {
                Toast.makeText(this, getString(R.string.cant_add_more_than) + 40 + " " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the URI's string form as a type 3 entry, then records the file label in both label
     * lists.
     */
    public void addUriAttachment(Uri uri, boolean secure) {
        addAttachment(String.valueOf(uri), 3, secure);
        attachmentTypes.add("file");
        attachmentCategories.add("file");
    }

    /**
     * Adds the path as a non-secure attachment of the given type and records label in both type
     * lists, only when addAttachment accepted the file.
     */
    private void addLabelledAttachment(String path, int type, String label) {
        // addAttachment returns nothing, so acceptance is detected by comparing the array length
        // before and after the call.
        int countBefore = attachmentJson.length();
        addAttachment(path, type, false);
        if (attachmentJson.length() > countBefore) {
            attachmentTypes.add(label);
            attachmentCategories.add(label);
        }
    }


    /**
     * The dialog cannot be dismissed without a choice. Secure goes to UriAttachmentListener2 and
     * normal goes to UriAttachmentListener, and each receives the same URI.
     */
    private void showPdfUploadDialog(Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_pdf);
        builder.setCancelable(false);
        builder.setMessage(R.string.how_you_want_upload_pdf);
        builder.setPositiveButton(R.string.secure_upper, new UriAttachmentListener2(
                this, uri));
        builder.setNegativeButton(R.string.normal_upper, new UriAttachmentListener(this, uri));
        builder.show();
    }

    /**
     * Grid adapter over a JSONArray. The activity passes attachmentJson itself, so items and the
     * static field refer to one array and edits made here reach the upload. Entries with
     * attachment_id are drawn from file_name_display, attachment_type and thumb_url. Entries
     * without it are local picks, drawn from file_name, file_path and the numeric type.
     */
    class AttachmentAdapter extends BaseAdapter {

        Context context;
        JSONArray items;
        public LayoutInflater inflater = null;

        public AttachmentAdapter(Context context, JSONArray items) {
            this.context = context;
            this.items = items;
            this.inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The activity passes the same attachmentJson array again, so the call serves to redraw
         * the grid after an append.
         */
        public void updateItems(JSONArray items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.length();
        }

        @Override
        public Object getItem(int position) {
            return items.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so no state from a
            // recycled row carries into another entry.
            View vi = inflater.inflate(R.layout.file_material_attachement, null);

            ImageView ivElementAttechmentThumbnail = vi.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView ivElementAttachment = vi.findViewById(R.id.ivElementAttachment);
            TextView tvElementAttechmentName = vi.findViewById(R.id.tvElementAttechmentName);
            ImageView ivElementAttechmentDelete = vi.findViewById(R.id.ivElementAttechmentDelete);
            final JSONObject attachment = items.optJSONObject(position);
            final LinearLayout linearSecureParent = vi.findViewById(R.id.linearSecureParent);
            RadioGroup radioGroup = vi.findViewById(R.id.radioGroup);
            RadioButton radioButtonNormal = vi.findViewById(R.id.radioButtonNormal);
            RadioButton radioButtonSecure = vi.findViewById(R.id.radioButtonSecure);
            TextView txtSecure = vi.findViewById(R.id.txtSecure);

            // The label comes from file_name and falls back to attachment_url when that is empty.
            // The extension is the text from the last dot, or empty when there is no dot.
            String fileName = "";
            if (attachment.optString("file_name").length() > 0) {
                Log.e("AddFilesForStoreActivity", "file_name: " + attachment.optString("file_name"));
                fileName = attachment.optString("file_name");
            } else {
                Log.e("AddFilesForStoreActivity", "attachment_url: " + attachment.optString("attachment_url"));
                fileName = attachment.optString("attachment_url");
            }
            Log.e("AddFilesForStoreActivity", "getView: " + fileName);
            String ext = "";
            if (fileName.contains(".")) {
                ext = fileName.substring(fileName.lastIndexOf("."));
            }

            // The Normal/Secure row appears only when the extension contains pdf; for example,
            // report.PDF gives .PDF, which lowercases to a match.
            if (!ext.isEmpty()) {
                if (ext.toLowerCase().contains("pdf")) {
                    linearSecureParent.setVisibility(View.VISIBLE);
                } else {
                    linearSecureParent.setVisibility(View.GONE);
                }
            } else {
                linearSecureParent.setVisibility(View.GONE);
            }

            // Only a secure value that reads as the integer 1 selects Secure; a missing key, 0 or
            // an unparseable value selects Normal.
            if (attachment.has("secure") && attachment.optInt("secure") == 1) {
                radioButtonNormal.setChecked(false);
                radioButtonSecure.setChecked(true);
            } else {
                radioButtonNormal.setChecked(true);
                radioButtonSecure.setChecked(false);
            }

            // The listener is attached after the buttons are preset, so setting the initial state
            // does not write back into the entry.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // This will get the radiobutton that has changed in its check state
                    RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);

                    // The choice is found by comparing the button's text with Secure, ignoring
                    // case, and is written into the entry at this position. Entries with
                    // attachment_id, or that already hold a secure key, get the string 1 or 0;
                    // only entries without the key get an integer. Entries from addAttachment
                    // already carry the key, so toggling one turns its integer into a string.
                    if (checkedRadioButton.getText().toString().equalsIgnoreCase("Secure")) {
                        try {
                            if (items.getJSONObject(position).has("attachment_id")) {
                                items.getJSONObject(position).put("secure", "1");
                            } else {
                                if (items.getJSONObject(position).has("secure")) {
                                    items.getJSONObject(position).put("secure", "1");
                                } else {
                                    items.getJSONObject(position).put("secure", 1);
                                }
                            }

                            Log.d("AddFilesForStoreActivity", "onCheckedChanged: get secure==" + items.getJSONObject(position).get("secure").getClass().getSimpleName());
                            Log.d("AddFilesForStoreActivity", "onCheckedChanged: select secure==" + items.getJSONObject(position).toString());
                            Log.d("AddFilesForStoreActivity", "onCheckedChanged: attachmentJson====" + attachmentJson.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        try {
                            if (items.getJSONObject(position).has("attachment_id")) {
                                items.getJSONObject(position).put("secure", "0");
                            } else {
                                if (items.getJSONObject(position).has("secure")) {
                                    items.getJSONObject(position).put("secure", "0");
                                } else {
                                    items.getJSONObject(position).put("secure", 0);
                                }
                            }

                            Log.d("AddFilesForStoreActivity", "onCheckedChanged: get secure==" + items.getJSONObject(position).get("secure").getClass().getSimpleName());
                            Log.d("AddFilesForStoreActivity", "onCheckedChanged: unselect secure==" + items.getJSONObject(position).toString());
                            Log.d("AddFilesForStoreActivity", "onCheckedChanged: attachmentJson====" + attachmentJson.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            // Delete handling lives in DeleteAttachmentClickListener, which is given this adapter,
            // the row position and the entry.
            ivElementAttechmentDelete.setOnClickListener(new DeleteAttachmentClickListener(this, position, attachment));

            if (!attachment.has("attachment_id")) {

                tvElementAttechmentName.setText(attachment.optString("file_name"));
                // Type 1 decodes the local file and center-crops it to a 512 by 512 thumbnail.
                // Type 2 asks the platform for a full-screen video frame thumbnail.
                if (attachment.optInt("type") == 1) {
                    Bitmap imageBitmap = BitmapFactory
                            .decodeFile(attachment.optString("file_path"));
                    final int THUMBNAIL_SIZE = 512;

                    imageBitmap = ThumbnailUtils.extractThumbnail(imageBitmap,
                            THUMBNAIL_SIZE, THUMBNAIL_SIZE);

                    ivElementAttachment.setImageBitmap(imageBitmap);
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_new);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                } else if (attachment.optInt("type") == 2) {
                    Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(
                            new File(attachment.optString("file_path"))
                                    .getAbsolutePath(),
                            MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    ivElementAttachment.setImageBitmap(thumbnail);
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video_new);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                } else if (attachment.optInt("type") == 3) {
                    // Document icons are chosen by substring tests on the extension, in order:
                    // pdf, then xls, ppt and doc. So .xlsx, .pptx and .docx match their short
                    // forms, and anything else gets the generic file icon.
                    if (ext.toLowerCase().contains("pdf")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_pdf_new);
                    } else if (ext.toLowerCase().contains("xls") || ext.toLowerCase().contains("xlsx")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_excel_new);

                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_file);
                    } else if (ext.toLowerCase().contains("ppt") || ext.toLowerCase().contains("pptx")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_powerpoint_new);

                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_ppt);
                    } else if (ext.toLowerCase().contains("doc") || ext.toLowerCase().contains("docx")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_doc_new);

                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_doc);
                    } else {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_file_white_new);
                        ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_file);
                    }

                } else if (attachment.optInt("type") == 4) {
                    // Audio rows load a bundled drawable through Picasso, fitted to the view's
                    // size.
                    com.squareup.picasso.RequestCreator audioRequest = com.squareup.picasso.Picasso.with(AddFilesForStoreActivity.this.context)
                            .load(R.drawable.ic_material_audio);
                    audioRequest.fit();
                    audioRequest.into(ivElementAttachment);
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audiotrack_dark);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                }
            } else {
                // Points the shared static attachmentJson at this adapter's array, so the count
                // limit, later appends and uploadStore all use the array shown here.
                attachmentJson = items;
                tvElementAttechmentName.setText(attachment.optString("file_name_display"));
                // Server entries are styled by attachment_type, compared without case. Only images
                // load a remote thumb_url preview, with a placeholder until it arrives; the other
                // types set just the small icon.
                if (attachment.optString("attachment_type").equalsIgnoreCase("images")) {
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_new);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                    com.squareup.picasso.RequestCreator thumbRequest = com.squareup.picasso.Picasso.with(context).load(attachment.optString("thumb_url"));
                    thumbRequest.placeholder(R.drawable.img_placeholder);
                    thumbRequest.into(ivElementAttachment);
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("video")) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video_new);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("document")) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_file_white_new);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                } else if (attachment.optString("attachment_type").equalsIgnoreCase("audio")) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audiotrack_dark);
                    ivElementAttechmentThumbnail.setColorFilter(AddFilesForStoreActivity.this.context.getResources().getColor(R.color.deep_blue_new));
                }
            }
            return vi;
        }
    }

}
