/*
 * Shows one discussion with its comments and lets the user comment, attach one file, like posts
 * and comments, and manage the post. loadFromIntent registers a receiver whose action is the
 * discussion id, then either requests details over Volley or, when offline, rebinds the last
 * cached reply. onResponse routes replies by their API_key value, and bindDiscussionDetails fills
 * the header and builds a CommentAdapter. Picker and camera results arrive in onActivityResult and
 * go through setAttachment into pendingAttachments. Sending adds a local comment tagged with an
 * ext_key and uploads it; later the reply or CommentErrorListener finds that row by key and marks
 * it saved or retryable.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MediaPathUtil;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.discussionModule.Adapter.DiscussionImageView;
import com.fensaro.galleryModule.GalleryItemListActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
public class DiscussionDetails extends BaseActivity implements com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener, View.OnClickListener {

    /**
     * Like count of the header; bindDiscussionDetails overwrites it from total_like on every bind
     * and writes it into likeCountText as "(n)".
     */
    int totalLikes = 0;
    /**
     * Replaced from the discussionId extra in onCreate and again in loadFromIntent. It goes into
     * every request, into the cache key "discussion_detail1" + id, and it is the action string of
     * chatReceiver's filter.
     */
    String discussionId = "0";
    /**
     * The requestCodeImage branch of onActivityResult reads this URI's path as the captured photo,
     * so it has to hold the capture target before that result arrives.
     */
    Uri cameraUri;
    /**
     * One of "images", "video", "audio" or "document", set in onActivityResult. It is sent as
     * attachment_type in the local comment and as "types" in the upload. It is separate from the
     * integer passed to setAttachment, which only chooses the preview.
     */
    String attachmentType;
    TextView pictureNameText, attachmentNameText, moreAttachmentsText, likeCountText, likeText;
    private TextView commentCountLabel, viewCountText;
    LinearLayout addCommentLayout, attachmentPictureLayout, attachmentPanel,
            attachmentLayout, pictureNameLayout;
    ImageView watchlistIcon, sendIcon, smileIcon, attachmentIcon, closeAttachmentIcon, attachmentPictureView,
            attachmentThumbnail, imageAttachButton, documentAttachButton, videoAttachButton, audioAttachButton,
            attachmentPreview, likeIcon;
    EditText commentInput;
    View attachmentPanelView, picturesDivider;
    RecyclerView commentsList;
    CoordinatorLayout rootLayout;
    Dialog instituteDialog;
    private ImageView userImage;
    static final String TAG = DiscussionDetails.class.getSimpleName();
    /**
     * Request codes passed to startActivityForResult and matched by the switch in
     * onActivityResult.
     */
    private final int requestCodeImage = 1, requestCodeCameraVideo = 3, requestCodeGalleryVideo = 2,
            requestCodeVideo = 4, requestCodeAudioPicker = 5, requestCodeAudio = 6, requestCodeFile = 7;
    /**
     * Attachments waiting to be sent, as objects with type, file_path and file_name. setAttachment
     * replaces the array with a one-element array, the multi-photo branch appends to it, and
     * sendComment reads only element 0 and then resets it to empty.
     */
    JSONArray pendingAttachments;
    /**
     * The "data" object of the last bound reply. It stays null until the first bind, which is why
     * the options-button click checks it before opening the popup.
     */
    private JSONObject discussionData;
    private LinearLayout commentLayout;
    View commentsDivider;
    private ImageView optionsButton;
    github.ankushsachdeva.emojicon.EmojiconsPopup emojiPopup;
    private Button cancelButton, changeInstituteButton;
    /**
     * Static, so both sound methods and every instance share one player. Each call releases the
     * previous player before it creates a new one, so at most one is held.
     */
    static MediaPlayer player;
    private RelativeLayout contentLayout;
    AppBarLayout appBar;
    TextView titleText, descText, postedByText, dateText;
    private TextView viewersText, dialogMessageText;
    TextView commentsLink;
    private LinearLayoutManager layoutManager;
    CommentAdapter commentAdapter;
    /**
     * Key of the comment being sent, taken in seconds; it links the local row, the preference
     * backup and the server reply together.
     */
    private String extKey = "0";
    /**
     * Registered only by initContexts, that is after a download has been queued. onDestroy catches
     * the IllegalArgumentException thrown when it was never registered.
     */
    BroadcastReceiver downloadReceiver = new DiscussionReceiver(this);
    PopupWindow optionsPopup = null;
    /**
     * True when the attachment panel is hidden. show/hideAttachmentPanel write it, and so do
     * show/hideAttachmentPreview, so whichever of these ran last decides what the next tap on the
     * attachment icon does.
     */
    boolean attachmentPanelClosed = true;
    ArrayList<String> pickedItems = new ArrayList<>();
    /**
     * Given to the document picker as its preselection and replaced by the SELECTED_DOCS extra
     * when a result returns, so the last document picked shows as checked when the picker reopens.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Registered in loadFromIntent for the current discussion id. It is unregistered in
     * onNewIntent before being registered again, and in onDestroy.
     */
    private final BroadcastReceiver chatReceiver = new DiscussionDetailsReceiver(this);

    /**
     * Opens the document picker.
     */
    private void openDocumentPicker() {
        droidninja.filepicker.FilePickerBuilder picker = droidninja.filepicker.FilePickerBuilder.getInstance();
        // One file at most, and the previous pick is preselected. The result comes back to
        // onActivityResult with a SELECTED_DOCS extra.
        picker.setMaxCount(1);
        picker.setSelectedFiles(selectedDocPaths);
        picker.setActivityTheme(com.school365.csi.R.style.FilePickerTheme);
        picker.pickFile(this);
    }

    /**
     * Same single-item picker, but for photos, and it always starts with nothing selected. The
     * result comes back with a SELECTED_PHOTOS extra.
     */
    final void openPhotoPicker(){
        droidninja.filepicker.FilePickerBuilder picker = droidninja.filepicker.FilePickerBuilder.getInstance();
        picker.setMaxCount(1);
        picker.setSelectedFiles(new ArrayList<String>());
        picker.setActivityTheme(com.school365.csi.R.style.FilePickerTheme);
        picker.pickPhoto(this);
    }

    /**
     * Posts the detail request. Its api_key of 123 is the value onResponse switches on to cache
     * and bind the reply. The progress dialog opened here is dismissed at the top of onResponse or
     * onErrorResponse. The user id is read from preferences, with the session's user id as the
     * default value.
     */
    public void getDiscussionDetails() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
        params.put("api_key", "123");
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("discussion_id", discussionId);
        Log.i(TAG, "discussionDetailsList: params >> " + params);
        CommonUtils.showProgressDialog(this, "Getting data");
        com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST,
                "https://portal.example/api/get_descussion_details", params, this, this);
        // 20000 ms timeout, zero retries and a backoff multiplier of 1.0, so a server that does
        // not answer gives a single error after about 20 seconds.
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(rq, "Discussion Details List");
    }

    /**
     * Whatever the views showed before, the preview row and its divider both end GONE, and the
     * shared panel flag ends true.
     */
    public void hideAttachmentPreview() {
        if (attachmentPictureLayout.getVisibility() == View.GONE)
            attachmentPictureLayout.setVisibility(View.VISIBLE);
        if (picturesDivider.getVisibility() == View.GONE)
            picturesDivider.setVisibility(View.VISIBLE);
        attachmentPictureLayout.setVisibility(View.GONE);
        picturesDivider.setVisibility(View.GONE);
        attachmentPanelClosed = true;
    }

    /**
     * Shows the pending-attachment preview row and its divider. It marks the flag open, but
     * showPendingAttachment calls hideAttachmentPanel right afterwards, which sets the flag true
     * again.
     */
    public void showAttachmentPreview() {
        attachmentPictureLayout.setVisibility(View.VISIBLE);
        picturesDivider.setVisibility(View.VISIBLE);
        attachmentPanelClosed = false;
    }

    public void showCommentsSection() {
        // Collapses the app bar so the comment list gets the screen space.
        appBar.setExpanded(false);
        // The count comes from the adapter and skips any null ad slots.
        int commentCount = 0;
        // Example: an adapter array [c0, c1, c2, c3, null, c4] has 6 items, but the label shows 5.
        for (int i = 0; i < commentAdapter.getItemCount(); i++)
            if (commentAdapter.comments.optJSONObject(i) != null)
                commentCount++;
        commentCountLabel.setText("" + commentCount);
        commentsList.setVisibility(View.VISIBLE);
        commentsLink.setVisibility(View.VISIBLE);
        commentsList.requestFocusFromTouch();
        // The scroll to the last item is posted with a 1000 ms delay instead of running at once,
        // after the focus request.
        commentsList.postDelayed(new ScrollToLastItemRunnable(this), 1000);
    }

    public void openAudioPicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
        }
        startActivityForResult(intent, requestCodeAudio);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled picks and results without data are ignored, except camera photos, which are
        // written to cameraUri. super is still called afterwards for every request code.
        if (resultCode == RESULT_OK && (intent != null || requestCode == requestCodeImage)) {
            switch (requestCode) {
                // The photo path comes from cameraUri, not from the result intent, which is why
                // the guard above lets this code through with a null intent.
                case requestCodeImage:
                    attachmentType = "images";
                    setAttachment(new File(cameraUri.getPath()).getAbsolutePath(), 1);
                    break;
                case requestCodeCameraVideo:
                    attachmentType = "video";
                    // The video path comes from CommonUtil rather than from the intent. Preview
                    // type 2 gets a video-frame thumbnail in showPendingAttachment.
                    setAttachment(CommonUtil.getCapturedVideoPath(DiscussionDetails.this), 2);
                    break;
                case requestCodeVideo: {
                    attachmentType = "video";
                    String path;
                    int sdk = Build.VERSION.SDK_INT;
                    // The content URI is resolved to a file path by a helper chosen by API level:
                    // below 11, 11 to 18, and 19 or higher.
                    if (sdk < Build.VERSION_CODES.HONEYCOMB)
                        path = MediaPathUtil.getRealPathBelowApi11(this,
                                intent.getData(), false);
                    else if (sdk < Build.VERSION_CODES.KITKAT)
                        path = MediaPathUtil.getRealPathApi11To18(this, intent.getData(), false);
                    else
                        path = CommonUtil.getPathFromUri(this, intent.getData());
                    setAttachment(path, 2);
                    break;
                }
                case requestCodeAudio:
                    attachmentType = "audio";
                    // Preview type 4 shows the audio icon instead of a thumbnail.
                    setAttachment(CommonUtil.getPathFromUri(this, intent.getData()), 4);
                    break;
                case requestCodeFile:
                    // Uses the raw path of the URI with preview type 1. attachmentType is not set
                    // here, so it keeps whatever the previous pick set.
                    setAttachment(intent.getData().getPath(), 1);
                    break;

                case 6709:
                    attachmentType = "images";
                    // Attaches the image from CommonUtil's cropped-image path as preview type 1.
                    setAttachment(CommonUtil.getCroppedImagePath(this), 1);
                    break;

                case 9162: {
                    attachmentType = "images";
                    // Starts a square crop of the picked image, with its output at cropped.png in
                    // the cache directory. Nothing is attached in this branch.
                    Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped.png"));
                    com.soundcloud.android.crop.Crop crop = com.soundcloud.android.crop.Crop.of(intent.getData(), outputUri);
                    crop.asSquare();
                    crop.start(this);
                    break;
                }

                case 234:
                    selectedDocPaths = intent.getStringArrayListExtra("SELECTED_DOCS");
                    attachmentType = "document";
                    selectedDocPaths = intent.getStringArrayListExtra("SELECTED_DOCS");
                    if (selectedDocPaths != null && selectedDocPaths.size() > 0) {
                        attachmentType = "document";
                        Uri.fromFile(new File(selectedDocPaths.get(0)));

                        try {
                            // Detected types 1 to 5 each show their own toast and then attach the
                            // file as preview type 3. Any other value shows wrong_file and
                            // attaches nothing. An exception thrown during detection is printed
                            // and the document is skipped.
                            switch(CommonUtil.getDocumentType(selectedDocPaths.get(0))){
                                case 1:
                                    Toast.makeText(this, getString(com.school365.csi.R.string.doc_file), Toast.LENGTH_SHORT).show();
                                    setAttachment(selectedDocPaths.get(0), 3);
                                    break;
                                case 2:
                                    Toast.makeText(this, getString(com.school365.csi.R.string.ppt_file), Toast.LENGTH_SHORT).show();
                                    setAttachment(selectedDocPaths.get(0), 3);
                                    break;
                                case 3:
                                    Toast.makeText(this, getString(com.school365.csi.R.string.excel_file), Toast.LENGTH_SHORT).show();
                                    setAttachment(selectedDocPaths.get(0), 3);
                                    break;
                                case 4:
                                    Toast.makeText(this, getString(com.school365.csi.R.string.pdf_file), Toast.LENGTH_SHORT).show();
                                    setAttachment(selectedDocPaths.get(0), 3);
                                    break;
                                case 5:
                                    Toast.makeText(this, com.school365.csi.R.string.text_file, Toast.LENGTH_SHORT).show();
                                    setAttachment(selectedDocPaths.get(0), 3);
                                    break;
                                default:
                                    Toast.makeText(this, getString(com.school365.csi.R.string.wrong_file), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 233:
                    if (resultCode == RESULT_OK) {
                        // This local list hides the pickedItems field. An empty or missing extra
                        // only shows a toast.
                        List<String> pickedItems =  intent.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (pickedItems == null || pickedItems.size() <= 0)
                            Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                        else
                            for (int i = 0; i < pickedItems.size(); i++) {
                                // An image path is appended to pendingAttachments without clearing
                                // it, and it is previewed. A non-image path goes through
                                // addFileFromUri to setAttachment, which replaces the whole array
                                // with that one file.
                                if(isImagePath(pickedItems.get(i))) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        attachmentType = "images";
                                        jsonObject.put("type", 1);
                                        jsonObject.put("file_path", pickedItems.get(i));
                                        // The file name is the text after the last slash; for
                                        // example "/sdcard/DCIM/a.jpg" gives "a.jpg".
                                        jsonObject.put("file_name", pickedItems.get(i).substring(pickedItems.get(i).lastIndexOf("/") + 1));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    pendingAttachments.put(jsonObject);
                                    showPendingAttachment(jsonObject);
                                }
                                else {
                                    attachmentType = "document";
                                    String path = pickedItems.get(i);
                                    addFileFromUri(Uri.parse(path));
                                }
                            }
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the toolbar home button (through onOptionsItemSelected) both end in
        // finishWithResult, so they return the same result.
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image and video buttons open the same chooser dialog, and the boolean selects
            // the photo or video item labels.
            case com.school365.csi.R.id.btDiscussionAttachmentImage:
                showAttachmentChooser(true);
                break;
            case com.school365.csi.R.id.btDiscussionAttachmentVideo:
                showAttachmentChooser(false);
                break;
            case com.school365.csi.R.id.btDiscussionAttachmentDocument:
                openDocumentPicker();
                break;
            case com.school365.csi.R.id.btDiscussionAttachmentAudio:
                openAudioPicker();
                break;
            // The emoji popup is dismissed if it is showing over the keyboard, the keyboard is
            // hidden, and the attachment panel is toggled according to attachmentPanelClosed.
            case com.school365.csi.R.id.ivClassDiscussionAttachment:
                if (emojiPopup.isKeyBoardOpen()) {
                    emojiPopup.dismiss();
                }
                AppUtils.hideKeyboard(this);
                if (attachmentPanelClosed)
                    showAttachmentPanel();
                else
                    hideAttachmentPanel();
                break;
            case com.school365.csi.R.id.ivDiscussionDetailsCross:
                // Drops the pending attachment; DiscussionRefreshTask is then run on the UI
                // thread.
                pendingAttachments = new JSONArray();
                runOnUiThread(new DiscussionRefreshTask(this));
                break;
            case com.school365.csi.R.id.ivAddToWatchlist:
                toggleWatchlist();
                break;
            case com.school365.csi.R.id.ivClassDiscussionSmile:
                // There are three states: an open popup is dismissed; if the keyboard is open the popup
                // is shown at once; otherwise the input takes focus and the popup waits for the keyboard. The smile
                // icon is swapped to match.
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setImage(smileIcon, com.school365.csi.R.drawable.smile_attachment);
                } else if (emojiPopup.isKeyBoardOpen()) {
                    emojiPopup.showAtBottom();
                    setImage(smileIcon, com.school365.csi.R.drawable.smile_keyboard);
                } else {
                    commentInput.setFocusableInTouchMode(true);
                    commentInput.requestFocus();
                    emojiPopup.showAtBottomPending();
                    setImage(smileIcon, com.school365.csi.R.drawable.smile_keyboard);
                }
                // Runs in all three branches, so the keyboard is requested whichever popup state
                // was chosen.
                com.fensaro.common.utils.KeyboardUtils.showKeyboardForInput(this, commentInput);
                break;
            case com.school365.csi.R.id.ivClassDiscussionSend:
                if (CommonUtils.checkNetworkConnectivity(this)) {
                    // A visible preview row means an attachment is pending, so the comment is sent
                    // even when the text is empty. Otherwise the trimmed text must not be empty.
                    if (attachmentPictureLayout.getVisibility() == View.VISIBLE)
                        sendComment(true);
                    else if (TextUtils.isEmpty(commentInput.getText().toString().trim()))
                        Toast.makeText(DiscussionDetails.this, com.school365.csi.R.string.enter_comment, Toast.LENGTH_SHORT).show();
                    else
                        sendComment(false);
                    // While online this runs after any outcome, the empty-text toast included, so
                    // the input and the attachment views are always cleared.
                    resetCommentInput();
                } else
                    Toast.makeText(DiscussionDetails.this, com.school365.csi.R.string.no_internet_, Toast.LENGTH_SHORT).show();
                break;
            case com.school365.csi.R.id.ivElementDiscussionListItemDots:
                // The popup gets the bound details plus a few of their fields; nothing opens until
                // a detail reply has been bound.
                if (discussionData != null)
                    showOptionsPopup(discussionData, optionsButton, discussionData.optString("did"), discussionData.optString("c_title"),
                            discussionData.optString("c_desc"), discussionData.optJSONArray("dis_attachments"));
                break;
            case com.school365.csi.R.id.tvElementDiscussionListItemMoreCount:
            case com.school365.csi.R.id.llElementAttachmentListItemAttachment:
                // Both the "+N more" label and the attachment row open DiscussionAttachment with
                // the array that bindDiscussionDetails cached under attachment_array.
                startActivity(new Intent(this, DiscussionAttachment.class).putExtra("attachmentArray", PrefsHelper.get("attachment_array", "")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.school365.csi.R.layout.activity_discussion_details);

        // isDetailOpen stays true while this screen exists and is reset in onDestroy.
        AppConfig.isDetailOpen = true;
        // Records the screen view for this page through CommonUtil.
        CommonUtil.logScreenView("Discussion detail page");

        // Runs before any view lookup. If the I_id extra names a different institute than the
        // stored one, a dialog that cannot be cancelled is shown over this screen.
        checkInstituteChange(getIntent().getStringExtra("I_id"));
        Toolbar toolbar = (Toolbar) findViewById(com.school365.csi.R.id.tbDiscussionDetailsComments);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        discussionId = getIntent().getStringExtra("discussionId");
        pendingAttachments = new JSONArray();
        commentLayout = (LinearLayout) findViewById(com.school365.csi.R.id.llCommentLayout);
        appBar = (AppBarLayout) findViewById(com.school365.csi.R.id.app_bar);
        commentsDivider = findViewById(com.school365.csi.R.id.vDiscussionDetailsComments);
        commentsList = (RecyclerView) findViewById(com.school365.csi.R.id.lvDiscussionDetailsComments);
        commentsList.addOnScrollListener(new DiscussionScrollListener(this));
        UserProfile2 profile = new DatabaseUtils().getCurrentInstitute();
        // The interstitial is shown only when the current institute's interstitial status is "0";
        // no profile means no ad.
        if(profile != null && profile.getInterstitialAdStatus().equalsIgnoreCase("0")){
            CommonUtil.showInterstitialAd(DiscussionDetails.this, getString(com.school365.csi.R.string.discussion_detail_open_placement_id));
        }
        layoutManager = new LinearLayoutManager(this);
        contentLayout = (RelativeLayout) findViewById(com.school365.csi.R.id.rl_content_layout);
        contentLayout.setVisibility(View.VISIBLE);
        optionsButton = (ImageView) findViewById(com.school365.csi.R.id.ivElementDiscussionListItemDots);
        optionsButton.setOnClickListener(this);
        commentsList.setLayoutManager(layoutManager);
        titleText = (TextView) findViewById(com.school365.csi.R.id.tvTitle);
        // Unlimited line counts let the full title and description wrap instead of being cut off.
        titleText.setMaxLines(Integer.MAX_VALUE);
        pictureNameText = (TextView) findViewById(com.school365.csi.R.id.tvDiscussionDetailsPicture);
        commentsLink = (TextView) findViewById(com.school365.csi.R.id.tvDiscussionDetailsComments);
        commentsLink.setOnClickListener(new ExpandAppBarClickListener(this));
        descText = (TextView) findViewById(com.school365.csi.R.id.tvDesc);
        descText.setMaxLines(Integer.MAX_VALUE);
        postedByText = (TextView) findViewById(com.school365.csi.R.id.tvTopicBy);
        dateText = (TextView) findViewById(com.school365.csi.R.id.tvDate);
        watchlistIcon = (ImageView) findViewById(com.school365.csi.R.id.ivAddToWatchlist);
        // Starts hidden; nothing shown here makes it visible again.
        watchlistIcon.setVisibility(View.GONE);
        attachmentIcon = (ImageView) findViewById(com.school365.csi.R.id.ivClassDiscussionAttachment);
        smileIcon = (ImageView) findViewById(com.school365.csi.R.id.ivClassDiscussionSmile);
        sendIcon = (ImageView) findViewById(com.school365.csi.R.id.ivClassDiscussionSend);
        attachmentPreview = (ImageView) findViewById(com.school365.csi.R.id.ivDiscussionDetailsPicture);
        closeAttachmentIcon = (ImageView) findViewById(com.school365.csi.R.id.ivDiscussionDetailsCross);
        imageAttachButton = (ImageView) findViewById(com.school365.csi.R.id.btDiscussionAttachmentImage);
        documentAttachButton = (ImageView) findViewById(com.school365.csi.R.id.btDiscussionAttachmentDocument);
        audioAttachButton = (ImageView) findViewById(com.school365.csi.R.id.btDiscussionAttachmentAudio);
        videoAttachButton = (ImageView) findViewById(com.school365.csi.R.id.btDiscussionAttachmentVideo);
        addCommentLayout = (LinearLayout) findViewById(com.school365.csi.R.id.llAddComment);
        attachmentPanel = (LinearLayout) findViewById(com.school365.csi.R.id.llDiscussionDetailsAttachment);
        rootLayout = (CoordinatorLayout) findViewById(com.school365.csi.R.id.llDiscussionDetails);
        attachmentPictureLayout = (LinearLayout) findViewById(com.school365.csi.R.id.llDiscussionDetailsAttachmentPicture);
        commentInput = (EditText) findViewById(com.school365.csi.R.id.etClassDiscussionText);
        attachmentPanelView = findViewById(com.school365.csi.R.id.vDiscussionDetailsAttachment);
        picturesDivider = findViewById(com.school365.csi.R.id.vDiscussionDetailsPictures);
        attachmentNameText = (TextView) findViewById(com.school365.csi.R.id.tvElementAttachmentListItemName);
        moreAttachmentsText = (TextView) findViewById(com.school365.csi.R.id.tvElementDiscussionListItemMoreCount);
        attachmentPictureView = (ImageView) findViewById(com.school365.csi.R.id.ivElementAttachmentListItemPicture);
        attachmentThumbnail = (ImageView) findViewById(com.school365.csi.R.id.ivElementAttachmentListItemThumbnail);
        attachmentLayout = (LinearLayout) findViewById(com.school365.csi.R.id.llElementAttachmentListItemAttachment);
        pictureNameLayout = (LinearLayout) findViewById(com.school365.csi.R.id.llElementDiscussionListItemPictureName);
        userImage = (ImageView) findViewById(com.school365.csi.R.id.ivUserImage);
        likeText = (TextView) findViewById(com.school365.csi.R.id.tvElementDiscussionListItemLike);
        commentCountLabel = (TextView) findViewById(com.school365.csi.R.id.tvElementDiscussionListItemCommentcount);
        viewCountText = (TextView) findViewById(com.school365.csi.R.id.tvElementDiscussionListItemViewcount);
        likeIcon = (ImageView) findViewById(com.school365.csi.R.id.ivElementDiscussionListItemLike);
        likeCountText = (TextView) findViewById(com.school365.csi.R.id.tvElementDiscussionListItemLikeCount);
        viewersText = (TextView) findViewById(com.school365.csi.R.id.tvElementDiscussionListItemView);
        commentInput.setOnFocusChangeListener(new DiscussionFocusListener(this));
        smileIcon.setOnClickListener(this);
        attachmentIcon.setOnClickListener(this);
        sendIcon.setOnClickListener(this);
        watchlistIcon.setOnClickListener(this);
        imageAttachButton.setOnClickListener(this);
        videoAttachButton.setOnClickListener(this);
        documentAttachButton.setOnClickListener(this);
        audioAttachButton.setOnClickListener(this);
        closeAttachmentIcon.setOnClickListener(this);
        attachmentLayout.setOnClickListener(this);
        moreAttachmentsText.setOnClickListener(this);
        // Needs rootLayout, so it must run after that view has been found.
        setupEmojiPopup(rootLayout);
        // Hides the comment box at once when the caller passes is_comment "0".
        // bindDiscussionDetails sets this visibility again later from the server's is_comment
        // value.
        if (getIntent().hasExtra("is_comment") && getIntent().getStringExtra("is_comment") != null && getIntent().getStringExtra("is_comment").equalsIgnoreCase("0")) {
            commentLayout.setVisibility(View.GONE);
        }
        // Called last because it uses the views found above and registers chatReceiver.
        loadFromIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        try {
            // The two AppConfig resets sit after this call inside the same try, so they run only
            // when unregistering succeeds.
            unregisterReceiver(chatReceiver);
            AppConfig.isDetailOpen = false;
            AppConfig.lastUpdateId = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // downloadReceiver is registered only after a download has been queued, so this can
            // throw IllegalArgumentException; it is caught so that super.onDestroy still runs.
            unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Removes the filter for the old discussion id, so that after loadFromIntent registers
        // again only the new id's action is heard.
        unregisterReceiver(chatReceiver);
        loadFromIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu stays empty; the home-as-up button
        // still reaches onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                DiscussionDetails.this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initContexts() {
        // Listens for DownloadManager's download-complete broadcast. openAttachment calls this
        // after each queued download.
        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, downloadFilter);
    }

    public void toggleWatchlist() {
        // The flag is the watchlist_status that bindDiscussionDetails saved: false opens the add
        // dialog, true opens the remove dialog. Each negative button uses its own no-op listener.
        if (!PrefsHelper.get("discussionWatchlistAdded", false))
            new AlertDialog.Builder(this)
                    .setTitle(getString(com.school365.csi.R.string.add_to_watchlist_title))
                    .setMessage(getString(com.school365.csi.R.string.watchlist_msg))
                    .setPositiveButton(getString(com.school365.csi.R.string.add_to_watchlist), new RemoveAttachmentDialogListener(this))
                    .setNegativeButton(com.school365.csi.R.string.cancel_upper, new DiscussionDetailsNoOpListener(this))
                    .show();
        else
            new AlertDialog.Builder(this)
                    .setTitle(getString(com.school365.csi.R.string.msg_remove_from_watchlist_dialog_title))
                    .setMessage(getString(com.school365.csi.R.string.msg_remove_from_watchlist_dialog_message))
                    .setPositiveButton(getString(com.school365.csi.R.string.btn_remove_from_watchlist_dialog_yes), new AddAttachmentDialogListener(this))
                    .setNegativeButton(getString(com.school365.csi.R.string.btn_remove_from_watchlist_dialog_cancel), new DiscussionDetailsNoOpListener2(this))
                    .show();
    }

    /**
     * Shows the attachment type buttons and their divider and marks the panel open.
     */
    public void showAttachmentPanel() {
        attachmentPanel.setVisibility(View.VISIBLE);
        attachmentPanelView.setVisibility(View.VISIBLE);
        attachmentPanelClosed = false;
    }

    public void hideAttachmentPanel() {
        // Whatever their prior visibility, both views end GONE and the flag ends true.
        if (attachmentPanel.getVisibility() == View.GONE)
            attachmentPanel.setVisibility(View.VISIBLE);
        if (attachmentPanelView.getVisibility() == View.GONE)
            attachmentPanelView.setVisibility(View.VISIBLE);
        attachmentPanel.setVisibility(View.GONE);
        attachmentPanelView.setVisibility(View.GONE);
        attachmentPanelClosed = true;
    }

    public void finishWithResult() {
        // With the "back" extra set, the user is sent home and no result is set. Otherwise the
        // caller gets RESULT_OK with check=true. finish runs in both cases.
        if (getIntent().getBooleanExtra("back", false))
            CommonUtils.navigateToHome(this);
        else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("check", true);
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    public void collapseAppBar() {
        // A synthetic fling with a vertical velocity of 10000 and consumed set to true is handed
        // to the app bar's behavior; when the layout has no behavior, nothing happens.
        CoordinatorLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior != null)
            behavior.onNestedFling(rootLayout, appBar, null, 0.0F, 10000.0F, true);
    }

    /**
     * Called after every send: it clears the text, hides the panel and the preview (which leaves
     * attachmentPanelClosed true), and puts focus back in the input.
     */
    public void resetCommentInput() {
        commentInput.setText("");
        hideAttachmentPanel();
        hideAttachmentPreview();
        commentInput.requestFocus();
    }

    /**
     * Sends api_key 124. On success onResponse shows the server message and fetches the details
     * again, so the watchlist state is rebound from the server.
     */
    public void addToWatchlist(){

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
        params.put("api_key","124");
        params.put("rquest", "addToWatchlist");
        params.put("discussion_id",discussionId);
        CommonUtils.showProgressDialog(this, "Getting data");
        com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST,
                "https://portal.example/api/add_remove_to_watchlist", params, this, this);
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(rq, "Discussion Details Add Watchlist");
    }

    void openAttachment(JSONObject path) {
        // Spaces are encoded as %20 before the URL is used for download or display; other
        // characters are left unchanged.
        String attachmentUrl = path.optString("attachment_url").replace(" ", "%20");
        File commentsFolder, attachmentFile = null;

        // A server attachment (it has attachment_id) is looked for in the base directory's
        // Comments folder under a name guessed from its URL. A local attachment uses
        // attachment_file with its backslashes removed.
        if (path.has("attachment_id")) {
            String commentsDir = CommonUtil.getBaseDirectory() + "Comments" + "/";
            commentsFolder = new File(commentsDir);
            String url = path.optString("attachment_url").replace(" ", "%20");
            attachmentFile = new File(commentsFolder, URLUtil.guessFileName(url, null, null));
        } else {
            commentsFolder = null;
            String imagePath = path.optString("attachment_file").replaceAll("\\\\", "");
            attachmentFile = new File(imagePath);
        }

        // Images always open in DiscussionImageView. It gets the local path when that file exists,
        // or the URL otherwise, and "check" tells it which of the two it received.
        if (!TextUtils.isEmpty(path.optString("attachment_type").trim()) && path.optString("attachment_type").trim().equalsIgnoreCase("images")) {
            Intent li = new Intent(DiscussionDetails.this, DiscussionImageView.class);
            li.putExtra("width", getScreenWidth(this));
            li.putExtra("path", attachmentFile.exists() ? attachmentFile.getPath() : attachmentUrl);
            li.putExtra("check", attachmentFile.exists());
            startActivity(li);

        } else {
            // Other types open directly when the file is already on disk. Otherwise
            // DownloadManager downloads them into the public Comments download folder and shows a
            // notification on completion.
            if (attachmentFile.exists()) {
                GalleryItemListActivity.openFile(DiscussionDetails.this, attachmentFile);
            } else {
                Toast.makeText(DiscussionDetails.this, com.school365.csi.R.string.download_started, Toast.LENGTH_SHORT).show();
                String downloadPath = CommonUtil.getDownloadDirectory(this) + "/Comments" + "/";
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(attachmentUrl));
                request.setTitle(getResources().getString(com.school365.csi.R.string.app_name));
                request.setDescription(getString(com.school365.csi.R.string.file_being_downloaded));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // Only the server branch sets commentsFolder, so the local branch never creates a
                // folder here.
                if (commentsFolder != null && !commentsFolder.isDirectory()) {
                    commentsFolder.mkdirs();
                }

                // The file name is guessed from the URL, with the URL's file extension given as
                // the MIME hint.
                request.setDestinationInExternalPublicDir(downloadPath, URLUtil.guessFileName(attachmentUrl, null, MimeTypeMap.getFileExtensionFromUrl(attachmentUrl)));
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
                // Registers downloadReceiver after each queued download.
                initContexts();
            }
        }
    }

    public static boolean isImagePath(String url) {
        // The content type is guessed from the extension alone: "a/b.jpg" gives image/jpeg and
        // true, "a/b.pdf" gives application/pdf and false, and an unknown extension gives null and
        // false.
        String mimeType = URLConnection.guessContentTypeFromName(url);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Requires instituteDialog to already hold the dialog_intitute_change layout, which
     * checkInstituteChange sets before calling this. The message shows the current institute's
     * name, then the target name followed by "?".
     */
    private void showInstituteChangeDialog(String changeTo) {

        String institute_id = new DatabaseUtils().getInstituteName(changeTo);

        cancelButton = (Button) instituteDialog.findViewById(com.school365.csi.R.id.btnCancel);
        changeInstituteButton = (Button) instituteDialog.findViewById(com.school365.csi.R.id.btnInstituteChange);
        dialogMessageText = (TextView) instituteDialog.findViewById(com.school365.csi.R.id.txtMsg);

        dialogMessageText.setText(getString(com.school365.csi.R.string.you_are_currently_logged_into) +
                new DatabaseUtils().getInstituteName(PrefsHelper.get("institute_id", "")) + getString(com.school365.csi.R.string.you_want_change_to) + " " + institute_id + "?");

        // The change button gets the target institute's name and its id; the cancel button gets
        // DetailsCloseClickListener.
        changeInstituteButton.setOnClickListener(new PremiumClickListener(this, institute_id, changeTo));
        cancelButton.setOnClickListener(new DetailsCloseClickListener(this));
    }

    public void showPendingAttachment(JSONObject item) {
        // The preview is shown first and the panel hidden second, so attachmentPanelClosed ends
        // true and the next tap on the attachment icon opens the panel.
        showAttachmentPreview();
        hideAttachmentPanel();
        pictureNameText.setText(item.optString("file_name"));

        if (item.optInt("type") == 1) {
            // Type 1 decodes the file and center-crops it to 512 by 512. Type 2 uses a video
            // frame, 3 a file icon and 4 an audio icon; any other type leaves the previous preview
            // image.
            Bitmap small = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(item.optString("file_path")), 512,
                    512);
            attachmentPreview.setImageBitmap(small);
        } else if (item.optInt("type") == 2) {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(new File(item.optString("file_path")).getAbsolutePath(),
                    MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            attachmentPreview.setImageBitmap(thumb);
        } else if (item.optInt("type") == 3) {
            attachmentPreview.setImageResource(com.school365.csi.R.drawable.ic_post_file);

        } else if (item.optInt("type") == 4) {
            attachmentPreview.setImageResource(com.school365.csi.R.drawable.ic_audio_new);

        }
    }

    @Override
    public void onResponse(JSONObject res) {
        // Runs first for every reply, so any progress dialog from getDiscussionDetails or
        // addToWatchlist is closed whatever the outcome.
        CommonUtils.dismissProgressDialog();
        // Only status 0 is handled further; any other status shows the generic failure message.
        switch (res.optInt("status")) {
            case 0:
                switch (res.optInt("API_key")) {
                    case 123:
                        if (res.optJSONObject("data") != null) {
                            // The raw reply is cached per discussion id only when it has a data
                            // object, so loadFromIntent's offline path always rebinds a reply that
                            // contains data.
                            PrefsHelper.put("discussion_detail1" + discussionId, res.toString());
                            PrefsHelper.commit();

                            bindDiscussionDetails(res);
                        }
                        break;
                    case 124:
                        Toast.makeText(DiscussionDetails.this,res.optString("message"),Toast.LENGTH_SHORT).show();
                        // Fetches the details again after a watchlist change so the icon and the
                        // stored flag are refreshed.
                        getDiscussionDetails();
                        break;

                    case 126:
                        dismissProgress();
                        playCommentSound(true);
                        // A confirmed comment drops its "Comment" + ext_key backup, and the local
                        // row with the same key gets the server's cid.
                        PrefsHelper.remove("Comment" + res.optString("ext_key"));
                        commentAdapter.markCommentSaved(res.optString("discussion_id"), res.optString("comment_id"), res.optString("ext_key"));
                        break;
                }

                break;

            default:
                CommonUtils.showFailureMessage(DiscussionDetails.this);
                break;
        }

    }


    public void sendComment(Boolean isAttachmentMode) {
        // The key is the current time in whole seconds, so two sends within the same second share
        // a key, and the key lookups in the adapter act on the first match.
        extKey = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
        try {
            String messageText = DiscussionTextUtil.encodeText(commentInput.getText().toString());
            JSONObject comment = new JSONObject();
            if (isAttachmentMode) {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                // The attachment always comes from element 0 of pendingAttachments. Its name is
                // the text after the last slash, for example "/a/b/c.mp4" gives "c.mp4".
                object.put("attachment_file", pendingAttachments.optJSONObject(0).optString("file_path"));
                object.put("attachment_type", attachmentType);
                object.put("attachment_name", pendingAttachments.optJSONObject(0).optString("file_path").substring(pendingAttachments.optJSONObject(0).optString("file_path").lastIndexOf("/") + 1));
                array.put(object);
                comment.put("attachements", array);
                // "progress" shows the row's spinner until markCommentSaved or markRetryable
                // removes it.
                comment.put("progress", true);
            }
            comment.put("ext_key", extKey);
            // ID is the current user's id, so getItemViewType gives this row view type 0, the
            // reverse layout.
            comment.put("ID", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
            comment.put("ctext", messageText);
            comment.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            comment.put("posted_by", PrefsHelper.get("institute_user_name", ""));
            comment.put("posted_by_pic", PrefsHelper.get("pic111", ""));
            // The adapter is still null when the discussion arrived with no comments; in that case
            // a new adapter is built around this single comment.
            if (commentAdapter != null)
                commentAdapter.addItem(comment);
            else
                setupComments(new JSONArray().put(comment));
            showCommentsSection();
            // A small copy of the outgoing comment is kept in preferences under "Comment" + key;
            // onResponse removes it when the server confirms the comment.
            JSONObject sComment = new JSONObject();
            sComment.put("check", isAttachmentMode);
            sComment.put("text", messageText);
            sComment.put("ext_key", extKey);
            if (isAttachmentMode)
                sComment.put("file", pendingAttachments.optJSONObject(0).optString("file_path"));
            PrefsHelper.put("Comment" + extKey, sComment.toString());
            PrefsHelper.commit();

            // The file path is empty when nothing is pending; uploadComment ignores it in text
            // mode.
            uploadComment(isAttachmentMode, messageText, extKey, pendingAttachments.length() > 0 ?
                    pendingAttachments.optJSONObject(0).optString("file_path") : "");
            // Cleared after the upload is queued, so a second tap on send does not send the same
            // file again.
            pendingAttachments = new JSONArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFromIntent(Intent intent) {
        // Clears the stored Chat and Like entries for this discussion and records it in
        // AppConfig.lastUpdateId; the Like key also includes the class_id extra.
        discussionId = intent.getStringExtra("discussionId");
        AppConfig.lastUpdateId = discussionId;
        PrefsHelper.remove("Chat" + discussionId);
        PrefsHelper.remove("Like" + discussionId + intent.getStringExtra("class_id"));
        // The filter's action is the discussion id itself, so only broadcasts sent with that
        // action reach chatReceiver.
        registerReceiver(chatReceiver, new IntentFilter(discussionId));
        hideAttachmentPanel();
        hideAttachmentPreview();
        // Online, fresh details are requested. Offline, the cached reply is rebound if one exists,
        // and otherwise the views stay unfilled.
        if (CommonUtils.checkNetworkConnectivity(this))
            getDiscussionDetails();
        else {
            if(PrefsHelper.contains("discussion_detail1" + discussionId)){
                try {
                    bindDiscussionDetails(new JSONObject(PrefsHelper.get("discussion_detail1" + discussionId,"")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Three items are listed: take, choose from gallery, and cancel. The listener receives the
     * same item array and the flag, so the position tapped maps to the action.
     */
    public void showAttachmentChooser(Boolean isImage) {
        CharSequence items[];
        if (isImage)
            items = new CharSequence[]{getString(com.school365.csi.R.string.take_photo), getString(com.school365.csi.R.string.choose_from_gallery), getString(com.school365.csi.R.string.cancel)};
        else
            items = new CharSequence[]{getString(com.school365.csi.R.string.take_video), getString(com.school365.csi.R.string.choose_from_gallery), getString(com.school365.csi.R.string.cancel)};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        if (isImage)
            builder.setTitle(getString(com.school365.csi.R.string.choose_image));
        else
            builder.setTitle(getString(com.school365.csi.R.string.choose_video));
        builder.setItems(items, new DetailsAttachmentChooserListener(this, items, isImage));
        builder.show();
    }

    /**
     * onResponse passes true on a confirmed comment and plays the comment sound; false plays the
     * completed sound.
     */
    public void playCommentSound(Boolean isSent) {
        if (player != null)
            player.release();
        if (isSent)
            player = MediaPlayer.create(DiscussionDetails.this, com.school365.csi.R.raw.comment);
        else
            player = MediaPlayer.create(DiscussionDetails.this, com.school365.csi.R.raw.comment_completed);
        player.start();
    }


    /**
     * Rejects files of 40 MB or more by whole-megabyte division. 41,943,039 bytes gives 40,959 KB
     * and then 39 MB, which is accepted; 41,943,040 bytes gives 40 MB, which is rejected. A path
     * with no file behind it has length 0 and passes, and a null path throws an exception that is
     * caught and printed.
     */
    public void setAttachment(String path, int attachmentType) {
        try {
            long fileSizeInBytes = new File(path).length();
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;

            if (fileSizeInMB < 40) {
                JSONObject attachment = new JSONObject();
                try {
                    attachment.put("type", attachmentType);
                    attachment.put("file_path", path);
                    attachment.put("file_name", path.substring(path.lastIndexOf("/") + 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Replaces any earlier pending items, so only one attachment is kept.
                pendingAttachments = new JSONArray();
                pendingAttachments.put(attachment);
                showPendingAttachment(attachment);
            } else {
                // The toast shows the 40 MB limit between two string resources.
                Toast.makeText(DiscussionDetails.this, getString(com.school365.csi.R.string.cant_add_more_than) + " " + 40 + " " + getString(com.school365.csi.R.string.mb_file), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void checkInstituteChange(String complete_url_in_intent) {

        // A null extra means no check. Otherwise the id is compared, ignoring case, with the
        // stored institute_id, and a mismatch opens the dialog.
        if (!(complete_url_in_intent == null) && !complete_url_in_intent.equalsIgnoreCase(PrefsHelper.get("institute_id", ""))) {
            Log.e("CommonUtils", "Institute Is Not Same");

            instituteDialog = new Dialog(DiscussionDetails.this);
            // The dialog has no title, cannot be cancelled by back or an outside tap, and is full
            // width.
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(com.school365.csi.R.layout.dialog_intitute_change);
            instituteDialog.setCancelable(false);
            instituteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            showInstituteChangeDialog(complete_url_in_intent);

            instituteDialog.show();
        } else
            Log.e("CommonUtils", "Institute Is Same");
    }


    /**
     * Sends api_key 127 with the shared listeners. onResponse has no case for 127, so a successful
     * reply only dismisses any open progress dialog; none is opened here.
     */
    public void likeDiscussion(String discussionId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
        params.put("did", discussionId);
        params.put("api_key", "127");
        com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST,
                "https://portal.example/api/discussion_like_unlike", params, this, this);
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(rq, "Like and Unlike");
    }

    /**
     * The delete button hands the adapter, the activity, the comment and the owned flag to
     * ConfirmSubmitListener.
     */
    final void confirmDeleteComment(final DiscussionDetails.CommentAdapter commentAdapter, androidx.appcompat.app.AppCompatActivity activity, final JSONObject data, boolean owned) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(com.school365.csi.R.string.delete_comment);
        builder.setCancelable(true);
        builder.setPositiveButton(com.school365.csi.R.string.delete, new ConfirmSubmitListener(this, commentAdapter, activity, data, owned));
        builder.setNegativeButton(com.school365.csi.R.string.cancel, new DetailsDismissListener(this));
        builder.create();
        builder.show();

    }

    public void uploadComment(Boolean isAttachmentMode, String messageText, String commentKey, String filePath) {
        // Only uploads with a file show this progress view; text comments show only the row's
        // spinner.
        if (isAttachmentMode) {
            showProgress();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("api_key", "126");
        params.put("ext_key", commentKey);
        params.put("rquest", "addComment");
        params.put("text", messageText);
        params.put("discussion_id", discussionId);
        // A file goes up as one multipart part named "files[]", with its name in file_name_list
        // and attachmentType in types. Text-only comments are posted as form fields. Both kinds
        // report failure to a CommentErrorListener carrying the key.
        if (isAttachmentMode) {
            File[] files = {new File(filePath)};
            params.put("types", attachmentType);
            params.put("file_name_list", files[0].getName());
            com.android.volley.Request<JSONObject> rq = new MultipartRequest("https://portal.example/api/add_comment",
                    this, new CommentErrorListener(commentKey), files, params, "files[]");
            // 300000 ms, which is five minutes, with no retries, to allow for slow uploads.
            rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 0, 1.0F));
            MyApplication.getInstance().addToRequestQueue(rq, "doUpload");
        } else {
            com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST, "https://portal.example/api/add_comment",
                    params, this, new CommentErrorListener(commentKey));
            rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 0, 1.0F));
            MyApplication.getInstance().addToRequestQueue(rq, "doUpload");
        }
    }

    /**
     * Shared by the requests that pass this activity as their error listener: details, watchlist
     * and the post like. It closes the dialog and shows the server error.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showServerError(this);
    }

    /**
     * Sends is_active "0" for the post and class; replies go to their own listeners, not to
     * onResponse.
     */
    public void deactivateDiscussion(String discussionId, String class_id) {
        CommonUtils.showCancelableProgressDialog(this, getString(com.school365.csi.R.string.please_wait));

        Map<String, String> params = new HashMap<String, String>();
        params.put("api_key", "127");
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
        params.put("class_id", class_id);
        params.put("did", discussionId);
        params.put("is_active", "0");

        com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST,
                "https://portal.example/api/edit_discussion", params, new DiscussionDeleteResponseListener(this), new DiscussionDetailsErrorListener(this));
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(rq, "Discussion Edit Delete");
    }

    /**
     * A tap while the popup is showing only dismisses it. Otherwise a new popup is shown below the
     * anchor.
     */
    public void showOptionsPopup(JSONObject item, ImageView anchorView, String did, String title, String description, JSONArray array) {
        View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(com.school365.csi.R.layout.element_discussion_list_edit, null, false);
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
        } else {
            // -2 is WRAP_CONTENT for both sides. A background drawable together with focusable and
            // outside-touchable lets a tap outside close the popup.
            optionsPopup = new PopupWindow(layout, -2, -2, false);
            optionsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
            optionsPopup.setFocusable(true);
            optionsPopup.setOutsideTouchable(true);
            optionsPopup.showAsDropDown(anchorView);
        }
        TextView edit = (TextView) layout.findViewById(com.school365.csi.R.id.tvElementDiscussionListEdit);
        TextView delete = (TextView) layout.findViewById(com.school365.csi.R.id.tvElementDiscussionListDelete);
        TextView addToWatchlist = (TextView) layout.findViewById(com.school365.csi.R.id.tvElementDiscussionWatchList);

        // Edit and delete appear only when can_edit is 1.
        if (item.optInt("can_edit") == 1) {
            edit.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }

        // The watchlist item's label follows watchlist_status; its click goes to
        // DiscussionHideClickListener.
        if(item.optBoolean("watchlist_status"))
            addToWatchlist.setText(com.school365.csi.R.string.remove_from_watchlist);
        else
            addToWatchlist.setText(com.school365.csi.R.string.add_to_watch_list);

        edit.setOnClickListener(new DiscussionEditClickListener(this, item));
        addToWatchlist.setOnClickListener(new DiscussionHideClickListener(this));
        delete.setOnClickListener(new DeleteDiscussionClickListener(this, item));

    }

    /**
     * Bind discussion details to views.
     * @param response : Discussion details.
     */
    public void bindDiscussionDetails(JSONObject response) {
        // The reply passed in has a non-null data object both from onResponse and from the cache,
        // because replies are only cached when data exists.
        final JSONObject details = response.optJSONObject("data");
        discussionData = details;
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat out = new SimpleDateFormat("MMM dd");
            // Converts "yyyy-MM-dd HH:mm:ss" to a short month and day. A value that does not parse
            // leaves the previous date text.
            dateText.setText(out.format(in.parse(details.optString("created_at"))));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(details.optString("posted_by_pic"))) {
            com.squareup.picasso.RequestCreator req = com.squareup.picasso.Picasso.with(this).load(details.optString("posted_by_pic"));
            req.placeholder(com.school365.csi.R.drawable.user);
            req.into(userImage);
        } else
            userImage.setImageResource(com.school365.csi.R.drawable.user);



        postedByText.setText(details.optString("posted_by"));
        descText.setText(DiscussionTextUtil.decodeText(details.optString("n_desc")));
        titleText.setText(details.optString("title"));
        optionsButton.setVisibility(View.VISIBLE);
        viewCountText.setText(details.optString("views"));
        // The icon's tag holds the drawable id shown, so other code can read the like state back
        // from the view; user_like 1 gives the blue, bold style.
        if (details.optInt("user_like") == 1) {
            likeIcon.setTag(com.school365.csi.R.drawable.ic_like_blue);
            likeIcon.setImageResource(com.school365.csi.R.drawable.ic_like_blue);
            likeText.setTypeface(null, Typeface.BOLD);
            likeCountText.setTypeface(null, Typeface.BOLD);
            likeText.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.school365.csi.R.color.text_que_selected_bg));
            likeCountText.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.school365.csi.R.color.text_que_selected_bg));
        } else {
            likeIcon.setTag(com.school365.csi.R.drawable.ic_like_gray);
            likeIcon.setImageResource(com.school365.csi.R.drawable.ic_like_gray);
            likeText.setTypeface(null, Typeface.NORMAL);
            likeCountText.setTypeface(null, Typeface.NORMAL);
            likeCountText.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.school365.csi.R.color.textColor));
            likeText.setTextColor(androidx.core.content.ContextCompat.getColor(this, com.school365.csi.R.color.textColor));
        }
        totalLikes = details.optInt("total_like");
        likeCountText.setText("(" + totalLikes + ")");
        // This tag is set to the blue drawable id whatever the like state.
        likeCountText.setTag(com.school365.csi.R.drawable.ic_like_blue);
        likeIcon.setOnClickListener(new DiscussionLikeClickListener(this, details));
        likeText.setOnClickListener(new DiscussionVisitClickListenerThree(this, details));
        likeCountText.setOnClickListener(new DiscussionVisitClickListenerFour(this, details));
        // Only when can_see_viewer is "1" is the viewers label underlined and made clickable.
        if (details.optString("can_see_viewer").equalsIgnoreCase("1")) {
            viewersText.setPaintFlags(viewersText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewersText.setOnClickListener(new DiscussionCommentClickListener(this));
        }
        if(!details.optBoolean("watchlist_status"))
        {
            watchlistIcon.setImageResource(com.school365.csi.R.drawable.ic_content_added);
        }
        else
        {
            watchlistIcon.setImageResource(com.school365.csi.R.drawable.ic_content_remove);
        }

        // posted_by is later read by bindAttachment to build the local folder, and
        // discussionWatchlistAdded by toggleWatchlist to choose its dialog.
        PrefsHelper.put("posted_by",details.optString("posted_by"));
        PrefsHelper.put("discussionWatchlistAdded",details.optBoolean("watchlist_status"));
        PrefsHelper.commit();

        // The server's is_comment value overrides the visibility onCreate set from the intent.
        if (details.optString("is_comment").equalsIgnoreCase("1")) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        // With no comments the list is hidden and commentAdapter stays as it was, so sendComment
        // creates an adapter for the first comment.
        JSONArray commentsArray = details.optJSONArray("comments");
        if (commentsArray != null && commentsArray.length() > 0) {
            setupComments(commentsArray);
        } else {
            commentsList.setVisibility(View.GONE);
        }
        // Only the first attachment is bound. With 3 attachments the label reads "+2 more", with 1
        // it is hidden. The whole array is cached for DiscussionAttachment.
        JSONArray attachmentsArray = details.optJSONArray("dis_attachments");
        if (attachmentsArray != null && attachmentsArray.length() > 0) {
            bindAttachment(attachmentsArray.optJSONObject(0), attachmentLayout.getWidth());
            if (attachmentsArray.length() >= 2) {
                moreAttachmentsText.setVisibility(View.VISIBLE);
                moreAttachmentsText.setText("+" + (attachmentsArray.length() - 1) + " " + getString(com.school365.csi.R.string.more));
            } else
                moreAttachmentsText.setVisibility(View.GONE);
            attachmentLayout.setVisibility(View.VISIBLE);
            PrefsHelper.put("attachment_array", attachmentsArray.toString());
            PrefsHelper.commit();
        } else
            attachmentLayout.setVisibility(View.GONE);
    }

    void setImage(ImageView imageView, int id) {
        imageView.setImageResource(id);
    }


    /**
     * The listeners handle dismiss, keyboard open and close, emoji insert and backspace for
     * commentInput.
     */
    private void setupEmojiPopup(CoordinatorLayout rootView) {
        emojiPopup = new github.ankushsachdeva.emojicon.EmojiconsPopup(rootView, this);
        emojiPopup.setSizeForSoftKeyboard();
        emojiPopup.setOnDismissListener(new AttachmentPopupDismissListener(this));
        emojiPopup.setOnSoftKeyboardOpenCloseListener(new DiscussionEmojiPopupListener(this));
        emojiPopup.setOnEmojiconClickedListener(new DiscussionEmojiInsertListener(this));
        emojiPopup.setOnEmojiconBackspaceClickedListener(new DiscussionBackspaceListener(this));
    }

    void setupComments(JSONArray comments) {
        // The label first shows the raw length, then showCommentsSection overwrites it with the
        // non-null count from the adapter, whose array may contain ad slots.
        commentCountLabel.setText("" + comments.length());
        commentsList.setVisibility(View.VISIBLE);
        commentsLink.setVisibility(View.VISIBLE);
        // A new adapter replaces any earlier one on each call, so local rows not in the array are
        // dropped.
        commentAdapter = new CommentAdapter(this, comments, getScreenWidth(this));
        commentsList.setAdapter(commentAdapter);
        showCommentsSection();
    }

    public void bindAttachment(JSONObject item, int width) {
        // Local copies are looked for in a folder named after the poster, under the base
        // directory, using the attachment_file name.
        String post_b = CommonUtil.getBaseDirectory() + PrefsHelper.get("posted_by", "") + "/";
        File postDirectory = new File(post_b);
        File file = new File(postDirectory, item.optString("attachment_file"));

        attachmentNameText.setText(item.optString("file_name_display"));
        if (item.optString("attachment_type").equalsIgnoreCase("images")) {
            pictureNameLayout.setVisibility(View.GONE);
            attachmentThumbnail.setImageResource(com.school365.csi.R.drawable.ic_image_photo_album);
            attachmentPictureView.setVisibility(View.VISIBLE);
            // A local image is decoded and scaled to the given width. Otherwise the thumb_url
            // thumbnail is loaded, but only when both attachment_url and attachment_file are
            // non-empty; if not, the view keeps its old image.
            if (file.exists()) {
                Bitmap image = CommonUtil.decodeBitmap(file);
                CommonUtil.resizeToWidth(attachmentPictureView, width, image);
                attachmentPictureView.setImageBitmap(image);
            } else if (!TextUtils.isEmpty(item.optString("attachment_url")) && !TextUtils.isEmpty(item.optString("attachment_file"))) {
                com.squareup.picasso.Picasso.with(this).load(item.optString("thumb_url")).into(attachmentPictureView);
            }
        } else {
            attachmentPictureView.setVisibility(View.GONE);
            attachmentPictureView.setImageBitmap(null);
            if (item.optString("attachment_type").equalsIgnoreCase("video")) {
                attachmentThumbnail.setImageResource(com.school365.csi.R.drawable.ic_video);

                // A local video shows a frame thumbnail; without a local file the video
                // placeholder drawable is shown.
                if (file.exists()) {
                    attachmentPictureView.setVisibility(View.VISIBLE);
                    pictureNameLayout.setVisibility(View.GONE);
                    Bitmap image = ThumbnailUtils.createVideoThumbnail(file.toString(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    attachmentPictureView.setImageBitmap(image);
                } else {
                    attachmentPictureView.setVisibility(View.VISIBLE);
                    attachmentPictureView.setImageResource(com.school365.csi.R.drawable.video_place);
                    pictureNameLayout.setVisibility(View.GONE);
                }
            } else if (item.optString("attachment_type").equalsIgnoreCase("file")) {
                attachmentThumbnail.setImageResource(com.school365.csi.R.drawable.ic_post_file);
                pictureNameLayout.setVisibility(View.VISIBLE);
                attachmentThumbnail.setVisibility(View.VISIBLE);

            } else if (item.optString("attachment_type").equalsIgnoreCase("audio")) {
                attachmentThumbnail.setImageResource(com.school365.csi.R.drawable.ic_audio_new);
                pictureNameLayout.setVisibility(View.VISIBLE);
                // Audio attachments show a fixed "AUDIO FILE" label in place of the display name.
                attachmentNameText.setText("AUDIO FILE");
                attachmentThumbnail.setVisibility(View.VISIBLE);
            }
        }
    }

    public void addFileFromUri(Uri uri) {
        // The URI's string form is used as the path with preview type 3, so setAttachment measures
        // that string as a file and, for a string that is not a file path, reads length 0.
        setAttachment(String.valueOf(uri), 3);
    }

    public static int getScreenWidth(Activity activity) {
        // Width in pixels of the default display, filled into a Point.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * Uses the same static player as playCommentSound, so starting a like sound stops and releases
     * any comment sound.
     */
    public static void playLikeSound(Context context, Boolean isComment) {

        if (player != null)
            player.release();
        if (isComment)
            player = MediaPlayer.create(context, com.school365.csi.R.raw.like_comment);
        else
            player = MediaPlayer.create(context, com.school365.csi.R.raw.like_main);

        player.start();
    }

    void deleteComment(DiscussionDetails.CommentAdapter adapter, androidx.appcompat.app.AppCompatActivity activity, JSONObject data, boolean owned) {
        // The comment's cid and did identify it; the reply goes to CommentsResponseListener with
        // the adapter so it can update the list.
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_id", data.optString("cid"));
        params.put("discussion_id", data.optString("did"));
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(this).getUserId()));
        CommonUtils.showCancelableProgressDialog(activity, getString(com.school365.csi.R.string.get_data));
        com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST, "https://portal.example/api/delete_comment", params,
                new CommentsResponseListener(this, adapter), new DiscussionDetailsErrorListener2(this));
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(rq, "delecte_comment");
    }

    /**
     * Holds the comments plus optional null entries that act as ad slots. A null entry binds an ad
     * view; other entries bind comment rows.
     */
    public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
        final DiscussionDetails details = DiscussionDetails.this;
        int screenWidth;
        JSONArray comments;
        androidx.appcompat.app.AppCompatActivity activity;
        private View reverseRowView;
        private View normalRowView;
        private LayoutInflater inflater;

        public CommentAdapter(androidx.appcompat.app.AppCompatActivity activity, JSONArray array, int screenWidth) {
            this.screenWidth = screenWidth;
            this.activity = activity;
            UserProfile2 profile = new DatabaseUtils().getCurrentInstitute();
            // Ad slots are added only when the profile's list ad status is "0" and the device is online.
            // Otherwise positions map one-to-one to the server comments.
            if(profile != null && profile.getListAdStatus().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnectivity(activity))
                comments = insertAdSlots(array);
            else
                comments = array;

            inflater = LayoutInflater.from(activity);
        }

        public void addItem(JSONObject jobject){
            // Appends after everything, after a trailing ad slot included, and rebinds the whole
            // list.
            comments.put(jobject);
            notifyDataSetChanged();
        }

        public void setItemInProgress(int position){
            // Clears "retry" and sets "progress", so the row shows its spinner again. A null entry
            // (an ad slot) is left alone, but the list still rebinds.
            JSONObject object = comments.optJSONObject(position);
            if(object != null) {
                if(object.has("retry"))
                    object.remove("retry");
                try {
                    object.put("progress",true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            notifyDataSetChanged();
        }

        public void replaceItems(JSONArray array){
            // The new array is used as is; no ad slots are inserted.
            comments = array;
            notifyDataSetChanged();
        }

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int layoutType) {
            // Both layouts are inflated on every call and only one is kept. Type 0 (own comment)
            // and any unknown type get the reverse layout; type 1 gets the normal one.
            reverseRowView = LayoutInflater.from(parent.getContext())
                    .inflate(com.school365.csi.R.layout.custom_discussion_comment_layout_reverse, parent, false);
            normalRowView = LayoutInflater.from(parent.getContext())
                    .inflate(com.school365.csi.R.layout.custom_discussion_comment_layout, parent, false);
            switch (layoutType) {
                case 0:
                    return new CommentViewHolder(reverseRowView);
                case 1:
                    return new CommentViewHolder(normalRowView);
                default:
                    return new CommentViewHolder(reverseRowView);
            }
        }


        /**
         * Changes the count of the first entry whose cid matches: true adds one, false subtracts
         * one but never goes below zero. Example: 3 with false gives 2, and 0 with false stays 0.
         */
        public void updateThanks(String comment_id, Boolean b) {
            for(int l = 0; l < comments.length(); l++){
                JSONObject object = comments.optJSONObject(l);
                if(object != null && object.has("cid")){
                    if(object.optString("cid").equalsIgnoreCase(comment_id)){
                        int i = object.optInt("total_thanks");
                        object.remove("total_thanks");
                        try {
                            object.put("total_thanks",b ? i+1 : i != 0 ? i - 1 : i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }

        public void refresh(){
            notifyDataSetChanged();
        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            CircleImageView userImage;
            TextView dateText, postedByText, commentText;
            ProgressBar progressBar;
            private final TextView retryText;
            private TextView likeText, commentCountText, viewCountText;
            ImageView likeIcon;
            TextView likeCountText;
            View attachmentView;
            private int likeCount = 0;
            FrameLayout userFrame;
            LinearLayout userLayout;
            LinearLayout likeLayout;
            ImageView attachmentImage, attachmentTypeIcon, downloadIcon;
            LinearLayout attachmentFileLayout;
            TextView attachmentNameText;
            LinearLayout contentLayout, adLayout;
            RelativeLayout adContainer;
            ImageView adImage;

            /**
             * Every id is looked up in both row layouts, so both must contain the content, ad and
             * include views. The attachment views are looked up inside the included view.
             */
            public CommentViewHolder(View itemView) {
                super(itemView);
                userImage = (CircleImageView) itemView.findViewById(com.school365.csi.R.id.ivUserImage);
                dateText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvCommentDate);
                postedByText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvCommentBy);
                commentText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvCommentDesc);
                progressBar = (ProgressBar) itemView.findViewById(com.school365.csi.R.id.pbYourSide);
                retryText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvYourSide);
                likeText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvElementDiscussionListItemLike);
                commentCountText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvElementDiscussionListItemCommentcount);
                viewCountText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvElementDiscussionListItemViewcount);
                likeIcon = (ImageView) itemView.findViewById(com.school365.csi.R.id.ivElementDiscussionListItemLike);
                likeCountText = (TextView) itemView.findViewById(com.school365.csi.R.id.tvElementDiscussionListItemLikeCount);
                attachmentView = itemView.findViewById(com.school365.csi.R.id.include);
                userFrame = (FrameLayout) itemView.findViewById(com.school365.csi.R.id.llUser);
                userLayout = (LinearLayout) itemView.findViewById(com.school365.csi.R.id.llUser1);
                likeLayout = (LinearLayout) itemView.findViewById(com.school365.csi.R.id.lnElementDiscussionListItemLikeLinear);
                attachmentImage = (ImageView) attachmentView.findViewById(com.school365.csi.R.id.ivElementAttachment);
                attachmentTypeIcon = (ImageView) attachmentView.findViewById(com.school365.csi.R.id.ivElementAttechmentThumbnail);
                attachmentFileLayout = (LinearLayout) attachmentView.findViewById(com.school365.csi.R.id.llElementAttachmentPicture);
                attachmentNameText = (TextView) attachmentView.findViewById(com.school365.csi.R.id.tvElementAttechmentName);
                downloadIcon = (ImageView) attachmentView.findViewById(com.school365.csi.R.id.ivElementAttechmentDelete);
                contentLayout = (LinearLayout) itemView.findViewById(com.school365.csi.R.id.ll_content_layout);
                adLayout = (LinearLayout) itemView.findViewById(com.school365.csi.R.id.ll_adv_layout);
                adContainer = (RelativeLayout) itemView.findViewById(com.school365.csi.R.id.rl_advertise_layout);
                adImage = (ImageView) itemView.findViewById(com.school365.csi.R.id.iv_advertise_layout);
            }
        }

        @Override
        public int getItemViewType(int position) {
            JSONObject item = comments.optJSONObject(position);
            // Own comments (ID equal to the current user id) are type 0; other comments and null
            // ad slots are type 1.
            return item != null && item.optString("ID").equalsIgnoreCase(PrefsHelper.get("institute_user_id", new UserSession(
                    MyApplication.getAppContext()).getUserId())) ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, int position) {
            JSONObject item = comments.optJSONObject(position);
            if(item != null) {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.GONE);
                holder.adContainer.setVisibility(View.GONE);
                Date d = NetworkUtil.parseDate(item.optString("created_at"));
                // Shows the time relative to now, such as "5 minutes ago", with a leading space.
                holder.dateText.setText(" " + DateUtils.getRelativeTimeSpanString(activity, d.getTime(), false).toString());
                holder.postedByText.setText(item.optString("posted_by"));
                // A row still carrying ext_key has not been confirmed by the server, so its like
                // area is made not clickable.
                if(item.has("ext_key"))
                    holder.likeLayout.setClickable(false);
                holder.postedByText.setTag(item.optString("cid"));
                // Only comments with can_delete_comment "1" get a long-press handler; for the
                // others it is cleared, because holders are reused.
                if (item.optString("can_delete_comment").equalsIgnoreCase("1"))
                    holder.userFrame.setOnLongClickListener(new AttachmentLongClickListener(this, position));
                else
                    holder.userFrame.setOnLongClickListener(null);
                if (!TextUtils.isEmpty(item.optString("ctext"))) {
                    holder.commentText.setText(DiscussionTextUtil.decodeText(item.optString("ctext")));
                    holder.commentText.setVisibility(View.VISIBLE);
                } else
                    holder.commentText.setVisibility(View.GONE);
                holder.userFrame.setOnClickListener(new AttachmentClickListener(this, item));
                holder.retryText.setOnClickListener(new CommentClickListener(this, position, item));
                // Only the first attachment of a comment is shown.
                if (item.has("attachements") && item.optJSONArray("attachements").length() > 0) {
                    holder.attachmentView.setVisibility(View.VISIBLE);
                    bindAttachmentView(holder.attachmentNameText, item.optJSONArray("attachements").optJSONObject(0), holder.attachmentImage, holder.attachmentTypeIcon, screenWidth, holder.attachmentFileLayout, holder.downloadIcon);
                } else
                    holder.attachmentView.setVisibility(View.GONE);
                // "progress" and "retry" come from sendComment, setItemInProgress,
                // markCommentSaved and markRetryable; each switches its own view on or off.
                if (item.has("progress"))
                    holder.progressBar.setVisibility(View.VISIBLE);
                else
                    holder.progressBar.setVisibility(View.GONE);
                if (item.has("retry"))
                    holder.retryText.setVisibility(View.VISIBLE);
                else
                    holder.retryText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.optString("posted_by_pic"))) {
                    com.squareup.picasso.RequestCreator req = com.squareup.picasso.Picasso.with(activity).load(item.optString("posted_by_pic"));
                    req.placeholder(com.school365.csi.R.drawable.user);
                    req.into(holder.userImage);
                } else
                    holder.userImage.setImageResource(com.school365.csi.R.drawable.user);
                holder.likeText.setOnClickListener(new AudienceVisitAltClickListener(this, item));
                holder.likeCountText.setOnClickListener(new AudienceVisitAltClickListener(this, item));
                // user_thanks 1 gives the blue, bold thanked style, the same scheme as the like
                // state in the header.
                if (item.optInt("user_thanks") == 1) {
                    holder.likeIcon.setImageResource(com.school365.csi.R.drawable.ic_like_blue);
                    holder.likeIcon.setTag(com.school365.csi.R.drawable.ic_like_blue);
                    holder.likeText.setTypeface(null, Typeface.BOLD);
                    holder.likeCountText.setTypeface(null, Typeface.BOLD);
                    holder.likeText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, com.school365.csi.R.color.text_que_selected_bg));
                    holder.likeCountText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, com.school365.csi.R.color.text_que_selected_bg));
                } else {
                    holder.likeIcon.setTag(com.school365.csi.R.drawable.ic_like_gray);
                    holder.likeIcon.setImageResource(com.school365.csi.R.drawable.ic_like_gray);
                    holder.likeText.setTypeface(null, Typeface.NORMAL);
                    holder.likeCountText.setTypeface(null, Typeface.NORMAL);
                    holder.likeCountText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, com.school365.csi.R.color.textColor));
                    holder.likeText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, com.school365.csi.R.color.textColor));
                }
                holder.likeCount = item.optInt("total_thanks");
                holder.likeCountText.setText("(" + holder.likeCount + ")");
                holder.likeCountText.setTag(com.school365.csi.R.drawable.ic_like_blue);
                holder.likeIcon.setOnClickListener(new LikeClickListener(this, holder, position, item));
            }
            else {
                // Ad slot: the content is hidden and a native ad is loaded into the ad container.
                holder.contentLayout.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.VISIBLE);
                holder.adImage.setVisibility(View.VISIBLE);
                CommonUtil.showNativeAd(holder.adContainer, activity, holder.adImage, activity.getString(com.school365.csi.R.string.discussion_detail_card_placement_id));
            }
        }


        @Override
        public int getItemCount() {
            return comments.length();
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position.
            return position;
        }

        /**
         * Adds null entries between the comments as ad slots.
         */
        private JSONArray insertAdSlots(JSONArray discussionArray){
            JSONArray result = null;
            int length = 0;
            if (discussionArray != null) {
                length = discussionArray.length();
                result = new JSONArray();
                // Fewer than 4 comments get one null at the end. Example: [c0, c1, c2] becomes
                // [c0, c1, c2, null].
                if (length < 4) {
                    for (int l = 0; l < length + 1; l += 1) {
                        try {
                            if (l < discussionArray.length())
                                result.put(l, discussionArray.optJSONObject(l));
                            else
                                result.put(l, null);
                        } catch (JSONException e) {
                            continue;
                        }
                    }
                } else {
                    // The total length comes from CommonUtil. Every nonzero index divisible by 4
                    // is an ad slot, and the other indices take comments in order, so 6 comments
                    // are laid out c0, c1, c2, c3, null, c4, c5 as far as that length allows.
                    // Indices left over after the comments run out are filled with null.
                    int n = CommonUtil.getLengthWithAdSlots(discussionArray.length(), 4);
                    result = new JSONArray();
                    int m = 0;
                    for (int l = 0; l < n; l += 1) {
                        if (l % 4 == 0 && l != 0) {
                            try {
                                result.put(l, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (m < discussionArray.length()) {
                                try {
                                    result.put(l, discussionArray.optJSONObject(m));
                                    m += 1;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                result.put(null);
                            }
                        }
                    }
                }
            }
            return result;
        }


        /**
         * Sets user_thanks to 1 or 0 at that position and changes total_thanks to match, then
         * rebinds.
         */
        public void setThanksState(int position, boolean thanked) {
            JSONObject item = comments.optJSONObject(position);
            int count = item.optInt("total_thanks");
            if(item != null) {
                item.remove("total_thanks");
                item.remove("user_thanks");
                try {
                    item.put("user_thanks", thanked ? 1 : 0);
                    // Uses the same floor-at-zero rule as updateThanks. user_thanks becomes 1 or 0
                    // to match thanked.
                    item.put("total_thanks",thanked ? ++count : count != 0 ? --count : count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Finds the first row whose ext_key matches and turns it into a saved comment: the key and
         * spinner are removed, and it gets the server cid, its did and can_delete_comment "1",
         * which enables long-press delete.
         */
        public void markCommentSaved(String discussion_id, String comment_id, String extra) {
            for(int l = 0; l < comments.length(); l++) {
                JSONObject object = comments.optJSONObject(l);
                if (object != null && object.has("ext_key")) {
                    if (object.optString("ext_key").equalsIgnoreCase(extra)) {
                        object.remove("ext_key");
                        if (object.has("progress"))
                            object.remove("progress");
                        try {
                            object.put("cid", comment_id);
                            object.put("can_delete_comment", "1");
                            object.put("did", discussion_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * api_key 127 goes to the comment like endpoint; the reply goes to
         * CommentLikeResponseListener, not to onResponse.
         */
        public void likeComment(String cid) {

            Map<String, String> params = new HashMap<String, String>();
            params.put("institute_user_id", PrefsHelper.get("institute_user_id", new UserSession(activity).getUserId()));
            params.put("comment_id", cid);
            params.put("discussion_id",discussionId);
            params.put("api_key", "127");
            com.android.volley.Request<JSONObject> rq = new DebugJsonRequest(com.android.volley.Request.Method.POST,
                    "https://portal.example/api/discussion_comment_like_unlike", params, new CommentLikeResponseListener(this), new DiscussionErrorListener(this));
            rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
            MyApplication.getInstance().addToRequestQueue(rq, "Like and Unlike");
        }

        /**
         * Finds the first row with a matching ext_key, removes its spinner and sets "retry", which
         * shows the retry text; its click handler has the position and the item.
         */
        public void markRetryable(String unqiId){
            for(int l = 0; l < comments.length(); l++) {
                JSONObject object = comments.optJSONObject(l);
                if (object != null && object.has("ext_key")) {
                    if (object.optString("ext_key").equalsIgnoreCase(unqiId)) {
                        if (object.has("progress"))
                            object.remove("progress");
                        try {
                            object.put("retry", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * A server attachment (it has attachment_id) is looked up in the Comments folder under a
         * name guessed from its URL. A local one uses attachment_file without backslashes. Both
         * the file layout and the image start hidden before the type is checked.
         */
        public void bindAttachmentView(TextView nameText, JSONObject item, ImageView imageView, ImageView typeView, int width,
                                              LinearLayout fileLinearlayout, ImageView downloadImageView) {
            File commentAttachment;
            if (item.has("attachment_id")) {
                nameText.setText(item.optString("attachment_file"));
                String commentPath = CommonUtil.getBaseDirectory() + "Comments" + "/";
                File commentDirectory = new File(commentPath);

                String url = item.optString("attachment_url").replace(" ", "%20");
                commentAttachment = new File(commentDirectory, URLUtil.guessFileName(url, null, null));
            } else {
                nameText.setText(item.optString("attachment_name"));
                String imagePath = item.optString("attachment_file").replaceAll("\\\\", "");
                commentAttachment = new File(imagePath);
            }
            fileLinearlayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.optString("attachment_type").trim()) && item.optString("attachment_type").trim().equalsIgnoreCase("images")) {
                fileLinearlayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // A local image is decoded and scaled to the width; otherwise com_thumb_url loads
                // with an animated placeholder.
                if (commentAttachment.exists()) {
                    Bitmap image = CommonUtil.decodeBitmap(commentAttachment);
                    CommonUtil.resizeToWidth(imageView, width, image);
                    imageView.setImageBitmap(image);
                } else {
                    com.squareup.picasso.RequestCreator req = com.squareup.picasso.Picasso.with(activity).load(item.optString("com_thumb_url"));
                    req.placeholder(com.school365.csi.R.drawable.progress_animation);
                    req.into(imageView);
                }
            } else {
                if (!TextUtils.isEmpty(item.optString("attachment_type").trim()) && item.optString("attachment_type").trim().equalsIgnoreCase("video")) {
                    typeView.setImageResource(com.school365.csi.R.drawable.ic_video);

                    // A local video shows a frame thumbnail; without a local file the generic file
                    // row is shown.
                    if (commentAttachment.exists()) {
                        imageView.setVisibility(View.VISIBLE);
                        fileLinearlayout.setVisibility(View.GONE);
                        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(commentAttachment.toString(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                        imageView.setImageBitmap(thumb);
                    } else {
                        fileLinearlayout.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.optString("attachment_type").trim()) && item.optString("attachment_type").trim().equalsIgnoreCase("file")) {
                        typeView.setImageResource(com.school365.csi.R.drawable.ic_post_file);
                        fileLinearlayout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(item.optString("attachment_type").trim()) && item.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
                        typeView.setImageResource(com.school365.csi.R.drawable.ic_audio_new_small);
                        fileLinearlayout.setVisibility(View.VISIBLE);
                        nameText.setText(com.school365.csi.R.string.audio_file_upper);
                    }
                }


            }


            // The download icon shows whenever the resolved file is absent, whatever the type.
            if (!commentAttachment.exists()) {
                downloadImageView.setVisibility(View.VISIBLE);
                downloadImageView.setImageResource(com.school365.csi.R.drawable.ic_download1);
            } else {
                downloadImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failure handler for one uploaded comment, tied to its ext_key. It hides the upload progress
     * and marks that row retryable.
     */
    public class CommentErrorListener implements com.android.volley.Response.ErrorListener {

        private String uniqueId;

        public CommentErrorListener(String uniqueId){
            this.uniqueId = uniqueId;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            // Logs the key of the comment that failed to the console.
            System.out.println("Error for uniqId : " + uniqueId);
            DiscussionDetails.this.dismissProgress();
            DiscussionDetails.this.commentAdapter.markRetryable(uniqueId);
        }
    }
}
