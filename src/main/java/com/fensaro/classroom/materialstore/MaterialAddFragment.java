/*
 * Lets a user post a new classroom material or change an existing one, then sends the form to the
 * server as a multipart request. onCreateView reads the fragment arguments, builds the view once
 * and keeps it for later calls, and fills the form in edit mode. File and media choices come back
 * through onActivityResult, which sets filePath, checks document extensions and shows a preview.
 * uploadMaterial then reads the shared fields (title, keyword, description, premium flag, file
 * path), so they must be set before it runs. The capture Uri is saved in onSaveInstanceState and
 * restored in onActivityCreated, so a pending capture result still has its target after the
 * fragment is recreated.
 */
package com.fensaro.classroom.materialstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fensaro.calenderModule.utill.MediaPathUtil;
import com.fensaro.classroom.materiallist.MaterialListFragment;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.AppUrls;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.token.BaseTokenCompletionView;
import com.fensaro.common.utils.CustomProgressDialog;
import com.fensaro.common.utils.FileHelper;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
import app.attendance.network.MultipartRequest;
/**
 * Most fields are package-private, and every listener object built here is given this fragment as
 * an argument, so those listeners can reach the view references and form state directly.
 */
public class MaterialAddFragment extends BaseClassroomFragment {

    /*
        This fragment is being used for adding a new material or editing existing material.
        Since it is being used for different purpose, we would need to initialize some of
        its atributes according to edit and add purpose.
     */
    int pickImageRequest = 101;
    /**
     * Built on the first onCreateView and reused on later calls, which only detach it from its old
     * parent.
     */
    private View rootView;

    AutoCompleteTextView tagInput;
    EditText titleInput;
    EditText descriptionInput;

    Button postButton;

    TextView fileNameText;

    TextView headerText;
    ImageView typeIcon;
    LinearLayout tagContainer;

    ImageView premiumIcon;
    ImageView freeIcon;

    ImageView uploadIcon;

    // materila Data
    String materialTitle = "";
    String materialDescription = "";
    String keyword = "";

    // utility objects
    FileHelper fileHelper;
    /**
     * Target of a camera capture: restored from the "file_uri" state key, replaced by
     * fileHelper.getCaptureUri() when state is saved, and its path becomes filePath when a
     * CAPTURE_MEDIA result arrives.
     */
    Uri fileUri;
    // Uri could either be from file upload or through capturing image
    boolean isUriSource = true;

    private ArrayList<Object> pendingItems = new ArrayList<Object>();

    // tokens offered by the keyword auto complete
    ArrayList<ContactToken> tokenList = new ArrayList<ContactToken>();
    ContactToken[] selectedTokens;
    ArrayAdapter<ContactToken> tokenAdapter;
    MaterialListFragment contentModel;
    ContactsCompletionView contactsView;


    /**
     * In edit mode this is replaced by the "keywords" argument list, which fills the token view
     * and the rendered tag row.
     */
    ArrayList<String> keywords = new ArrayList<>();


    /**
     * Local path of the chosen file; uploadMaterial wraps it in a File only when adding. An empty
     * string means no accepted file, which is what the extension checks in onActivityResult set on
     * rejection.
     */
    String filePath = "";

    String editFilePath = "";
    String classId = "";
    String storeId = "";
    String fileType = "";

    String materialId = "";
    /**
     * Sent as "1" or "0" in the is_premium parameter; in edit mode it starts from the "is_premium"
     * argument.
     */
    boolean isPremium = false;
    /**
     * Keeps the saved keywords from being added to the token view a second time when onCreateView
     * runs again on the retained view.
     */
    boolean editLoaded = false;
    boolean isEdit = false;


    RelativeLayout premiumLayout;
    RelativeLayout freeLayout;

    /**
     * Both flags come from comparing the edit argument "file_type" with resource strings; when
     * adding, they choose the "filetype" parameter, with image checked before video.
     */
    boolean  isVideo = false;
    boolean isImage = false;

    /**
     * Pixel sizes taken from dimension resources in onCreate; renderTags uses them for the
     * horizontal padding and margins of each tag.
     */
    int tagPadding;
    int tagMargin;

    boolean wasPremium = false;
    /**
     * Counts only the tags actually drawn, so for ["a", "", "b"] the views get indices 0 and 1.
     */
    int tagCount = 0;

    /**
     * Sends a GET search for the keyword through the application-wide queue under the
     * "json_news_req" tag. The two listener objects built with this fragment receive the outcome.
     */
    final void loadNews(String keyword) {
        String url = ServiceUris.getSearchUri(keyword).toString();
        // Request a string response from the provided URL.
        FormPostRequest secureRequest;
        secureRequest = new FormPostRequest(MaterialAddFragment.this, Request.Method.GET, url, new UpdateNowClickListener(this),
                new UpdateClickListener(this));
        // A 20000 ms timeout with zero retries, so one slow response fails the request instead of
        // being sent again.
        secureRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(secureRequest, "json_news_req");


    }

    /**
     * Both requests built in uploadMaterial take their error listener from here and their success
     * listener from createResponseListener.
     */
    private Response.ErrorListener createErrorListener() {
        return new SkipUpdateClickListener(this);
    }

    private Response.Listener<String> createResponseListener() {
        return new MaterialSubmitResponseListener(this);
    }

    final void logCurrentTokens() {
        StringBuilder sb = new StringBuilder();
        sb.append("Current tokens:\n");
        for (Object token : contactsView.getObjects()) {
            sb.append(token.toString());
            sb.append("\n");
        }
    }

    /**
     * Shows a progress dialog held in the inherited dialogHelper field, then builds the form
     * fields and chooses the edit or add endpoint. Editing sends mat_id and mat_desc with an empty
     * file map, so no file goes up. Adding sends description, filetype, the file itself and a
     * file_name.
     */
    public void uploadMaterial() {
        dialogHelper = new CustomProgressDialog(activity, getResources().getString(R.string.please_wait));
        dialogHelper.show();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());
        params.put("class_id", classId);
        params.put("store_id", storeId);

        params.put("title", materialTitle);
        params.put("keyword", keyword);

        // The server field takes "1" or "0", never a boolean string.
        if (isPremium)
            params.put("is_premium", "1");
        else
            params.put("is_premium", "0");

        Map<String, File> fileparams = new HashMap<>();

        MultipartRequest multipartRequest;
        if (isEdit) {
            params.put("mat_id", materialId);
            params.put("mat_desc", materialDescription);

            // fileparams is still empty here, so an edit changes only the text fields and the
            // premium flag.
            multipartRequest = new MultipartRequest(AppUrls.EDIT_MATERIAL_URL, createErrorListener(), createResponseListener(), fileparams, params, isImage);
        } else {
            // Image wins over video, and anything else is sent as a generic file type.
            if (isImage)
                params.put("filetype", activity.getResources().getString(R.string.file_type_image));
            else if (isVideo)
                params.put("filetype", activity.getResources().getString(R.string.file_type_video));
            else
                params.put("filetype", activity.getResources().getString(R.string.file_type_file));

            params.put("description", materialDescription);
            fileparams.put("materalfile", new File(filePath));

            // logic required to handle file name with spaces
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            String picname = URLUtil.guessFileName(filePath, null, extension);
            picname = picname.replaceAll(" ", "_");

            params.put("file_name", picname);


            multipartRequest = new MultipartRequest(AppUrls.ADD_MATERIAL_URL, createErrorListener(), createResponseListener(), fileparams, params, isImage);
        }

        // Queued on the inherited requestQueue, unlike loadNews, which uses the application
        // instance's queue.
        requestQueue.add(multipartRequest);
    }

    public void openFilePicker() {
        Intent openFileIntent = new Intent(Intent.ACTION_GET_CONTENT);

        openFileIntent.setType("application/*");
        openFileIntent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(openFileIntent, getString(R.string.postMaterialSelectFile)),
                    fileHelper.SELECT_FILE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, getString(R.string.postMaterialError),
                    Toast.LENGTH_SHORT).show();
        } catch(Exception e) {
        }

    }

    /**
     * A title-less popup sized to wrap its content, with five buttons. The cancel button and each
     * of the four upload-choice buttons get a listener object that holds both this fragment and
     * the dialog.
     */
    public void showAddMaterialDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_popup_add_material);

        // The window's current attributes are copied first, so only width and height change when
        // they are applied back.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.setCancelable(true);
        dialog.getWindow().setAttributes(wmlp);

        final Button clickAndUploadButton = (Button) dialog
                .findViewById(R.id.popup_post_material_btn_click_and_upload);
        final Button videoButton = (Button) dialog
                .findViewById(R.id.popup_post_material_btn_upload_video);
        final Button imageUplaodButton = (Button) dialog
                .findViewById(R.id.popup_post_material_btn_gallery_image);
        final Button documentUploadButton = (Button) dialog
                .findViewById(R.id.popup_post_material_btn_upload_document);
        final Button cancelButton = (Button) dialog
                .findViewById(R.id.popup_post_material_btn_cancel);
        final ProgressBar bar = (ProgressBar) dialog
                .findViewById(R.id.popup_progressbar);

        cancelButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
        videoButton.setOnClickListener(new DismissPermissionClickListener(this, dialog));
        clickAndUploadButton.setOnClickListener(new ChoiceOffClickListener(this, dialog));
        imageUplaodButton.setOnClickListener(new ChoiceOnClickListener(this, dialog));
        documentUploadButton.setOnClickListener(new ChoiceResetClickListener(this, dialog));
        dialog.show();

    }

    // restores the capture uri saved in onSaveInstanceState
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Pairs with onSaveInstanceState: the capture Uri must be back before a CAPTURE_MEDIA
        // result is handled after recreation.
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    /**
     * Branches first on resultCode, then on requestCode. On success each request code finds
     * filePath its own way and sets isUriSource to match. Cancellation and other results only show
     * a toast.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            // A capture has no data intent, so the path comes from the Uri stored before the
            // camera started. isUriSource is false because this is a plain file path.
            if (requestCode == fileHelper.CAPTURE_MEDIA) {


                if (fileUri != null && !fileUri.equals("")) {

                    isUriSource = false;
                    filePath = fileUri.getPath();

                } else {
                    Toast.makeText(
                            activity,
                            getResources().getString(
                                    R.string.error_fail_to_capture_image),
                            Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == fileHelper.SELECT_PHOTO_KITKAT) {
                Uri MediaUri = data.getData();
                filePath = fileHelper.getImagePath(MediaUri, activity);
                isUriSource = true;
            } else if (requestCode == fileHelper.SELECT_MEDIA) {
                Uri mediaUri = data.getData();
                // Only the read and write grant bits the picker set are kept. The persistable
                // grant lets the app keep access to the document after this result is handled.
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                activity.getContentResolver().takePersistableUriPermission(mediaUri, takeFlags);
                filePath = fileHelper.getMediaPath(activity, mediaUri);
                isUriSource = true;
            } else if (requestCode == fileHelper.SELECT_FILE) {
                Uri mimageUri = data.getData();
                // The stored path comes from NetworkUtil, but the name used for the extension
                // check is the display name with all spaces removed.
                filePath = NetworkUtil.getFilePath(activity, mimageUri);
                String fileName = resolveFileName(mimageUri);
                fileName = fileName.replaceAll(" ","");

                // The segment after the last dot is taken as the extension, so "notes.pdf" is
                // checked as "pdf". The match ignores case.
                String[] extension = fileName.split("\\.");

                // A name without a dot clears filePath and leaves the label unchanged: "notes"
                // splits into one part and is rejected.
                if (extension.length > 1) {
                    String fileExtension = extension[extension.length - 1].toLowerCase(Locale.US);

                    // Accepted extensions are exactly doc, docx, ppt, pptx, pdf, xls and rtf;
                    // "Report.PDF" passes because the extension was lowercased to "pdf".
                    if (fileExtension.equals("doc") || fileExtension.equals("docx") ||
                            fileExtension.equals("ppt") || fileExtension.equals("pptx") ||
                            fileExtension.equals("pdf") || fileExtension.equals("xls") ||
                            fileExtension.equals("rtf")) {
                        fileNameText.setText(fileName);
                    } else {
                        // Clearing filePath stops a rejected file from being uploaded, and the
                        // label goes back to the default text.
                        filePath = "";
                        Toast.makeText(
                                activity,
                                activity.getResources().
                                        getString(R.string.v_you_can_select_only_this_extension),
                                Toast.LENGTH_LONG).show();
                        fileNameText.setText(getString(R.string.postMaterialFileName));
                    }
                } else {
                    filePath = "";
                }
            } else if (requestCode == pickImageRequest) {
                // The display name is shown first. The path is then resolved by a different helper
                // for each platform level: below API 11, API 11 to 18, and KitKat or later.
                Uri mimageUri = data.getData();
                String fileName = resolveFileName(mimageUri);
                fileName = fileName.replaceAll(" ","");
                fileNameText.setText(fileName);

                int sdk_version = Build.VERSION.SDK_INT;

                if (sdk_version < Build.VERSION_CODES.HONEYCOMB) {
                    filePath = MediaPathUtil.getRealPathBelowApi11(getActivity(), mimageUri, false);
                }else if (sdk_version < Build.VERSION_CODES.KITKAT) {
                    filePath = MediaPathUtil.getRealPathApi11To18(getActivity(), mimageUri, false);
                }else {
                    filePath = CommonUtil.getPath(getActivity(), data.getData());
                }
            }


            // Documents and picked images show their name in fileNameText instead, so only the
            // media request codes update the preview in typeIcon.
            if (requestCode != pickImageRequest && requestCode != fileHelper.SELECT_FILE) {
                if (filePath != null && filePath.length() > 0) {
                    fileHelper.showPreview(typeIcon, activity,
                            filePath, isUriSource, 0);
                }
            }


        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == fileHelper.SELECT_FILE)
                Toast.makeText(activity, activity.getResources()
                                .getString(
                                        R.string.v_user_cancel_file_selection),
                        Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, getResources().getString(
                        R.string.error_user_cancel_image_capture),
                        Toast.LENGTH_SHORT).show();
        } else {
            // For any other result code, a failure toast appears only for the capture, KitKat
            // photo and media request codes.
            if (requestCode == fileHelper.CAPTURE_MEDIA
                    || requestCode == fileHelper.SELECT_PHOTO_KITKAT
                    || requestCode == fileHelper.SELECT_MEDIA) {

                if (requestCode == fileHelper.SELECT_FILE)
                    Toast.makeText(activity, activity.getResources()
                                    .getString(
                                            R.string.v_fail_to_select_file),
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity,
                            getResources()
                                    .getString(
                                            R.string.error_fail_to_load_image),
                            Toast.LENGTH_SHORT).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before onActivityResult or onSaveInstanceState run, since both read request
        // codes or the capture Uri from it.
        fileHelper = new FileHelper(activity);


        // getDimension returns pixels as a float; the int cast drops the fraction.
        tagPadding = (int) getResources().getDimension(R.dimen.fifteen);
        tagMargin = (int) getResources().getDimension(R.dimen.five);


        // Starts as an empty array rather than null.
        selectedTokens = new ContactToken[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        /*
            Check to see if this is an edit session and if yes fetch all the values that
            needs to be loaded.
         */
        if (getArguments() != null) {
            // Arguments are read again on every onCreateView call, before the rootView check, so
            // these fields restart from the argument values each time the view is created. Without
            // arguments, classId stays "".
            classId = getArguments().getString("class_id");
            storeId = getArguments().getString("store_id");

            isEdit = getArguments().getBoolean("is_edit");

            if (isEdit) {
                materialId = getArguments().getString("material_id");
                materialTitle = getArguments().getString("material_name");
                materialDescription = getArguments()
                        .getString("description");
                fileType = getArguments().getString("file_type");
                editFilePath = getArguments().getString("file_path");

                // The flag arrives as a string; only "1" means premium, while null or any other
                // value means free. wasPremium keeps this starting value.
                String temp = getArguments().getString("is_premium");
                if (temp != null && temp.equals("1")) {
                    isPremium = true;
                    wasPremium = true;
                } else {
                    isPremium = false;
                    wasPremium = false;
                }

                // In edit mode "file_type" must be present, since equals is called on fileType
                // directly.
                isImage = fileType
                        .equals(
                                activity.getResources().getString(R.string.file_type_image));
                isVideo = fileType.equals(activity.getResources()
                        .getString(
                                R.string.file_type_video));

                keywords = getArguments().getStringArrayList("keywords");
            }
        }

        // A view can have only one parent, so the retained view is removed from its previous
        // container before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_material,
                    container, false);

            tagInput = (AutoCompleteTextView) rootView
                    .findViewById(R.id.actv_new_discussion_tags);

            tagContainer = (LinearLayout) rootView
                    .findViewById(R.id.ll_new_discussion_selected_tags);

            headerText = (TextView) rootView.findViewById(
                    R.id.fragment_add_edit_material_tv_header);
            fileNameText = (TextView) rootView.findViewById(
                    R.id.fragment_add_edit_material_tv_file_name);
            titleInput = (EditText) rootView.findViewById(
                    R.id.fragment_add_edit_material_et_title);
            descriptionInput = (EditText) rootView.findViewById(
                    R.id.fragment_add_edit_material_et_description);
            postButton = (Button) rootView.findViewById(
                    R.id.fragment_add_edit_material_btn_post);
            freeLayout = (RelativeLayout) rootView.findViewById(
                    R.id.fragment_add_edit_material_rl_free);
            premiumLayout = (RelativeLayout) rootView.findViewById(
                    R.id.fragment_add_edit_material_rl_premium);
            freeIcon = (ImageView) rootView.findViewById(
                    R.id.fragment_add_edit_material_iv_free);
            premiumIcon = (ImageView) rootView.findViewById(
                    R.id.fragment_add_edit_material_iv_premium);
            typeIcon = (ImageView) rootView.findViewById(
                    R.id.fragment_add_edit_material_iv_selected_type);
            uploadIcon = (ImageView) rootView.findViewById(
                    R.id.fragment_add_edit_material_iv_upload);

            // 	Title BAR DISPLAY
            ((FragmentHelperActivity) getActivity()).titleView
                    .setText(getString(R.string.app_name));

        } else {
            if (rootView != null && rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }


        PrefsHelper.get("is_member", false);
        // A missing preference counts as not admin. Only this value affects the premium option
        // below.
        boolean isAdmin = PrefsHelper.get("is_admin", false);
        PrefsHelper.get("is_premium", false);
        /*
            Only admins of a class other than "12345" may choose the premium option.
         */


        if (!classId.equals("12345")) {
            // With no arguments classId is "", so only isAdmin decides whether the premium choice
            // is shown.
            if (isAdmin) {
                premiumLayout.setVisibility(View.VISIBLE);
            } else {
                premiumLayout.setVisibility(View.GONE);
            }
        } else {
            premiumLayout.setVisibility(View.GONE);
        }


        // define the adpater for using in custom auto complete
        tokenAdapter = new RemindLaterClickListener(
                this, context,
                R.layout.person_layout, tokenList);

        // The adapter is backed by tokenList, which starts empty. The token listener and the text
        // watcher both receive this fragment.
        contactsView = (ContactsCompletionView) rootView.findViewById(R.id.searchView);

        contactsView.setAdapter(tokenAdapter);
        contactsView.setTokenListener(new ReloadOnChangeListener(this));
        contactsView.setTokenClickStyle(BaseTokenCompletionView.TokenClickStyle.Select);
        contactsView.addTextChangedListener(new TagInputWatcher(this));

        if (isEdit) {
            titleInput.setText(materialTitle);

            // Tokens persist in the retained view, so they are added only on the first edit load;
            // keywords ["math", "algebra"] add two tokens once and none on later calls.
            if (!editLoaded && keywords.size() > 0) {
                for (int i = 0; i < keywords.size(); ++i) {
                    contactsView.addToken(
                            new ContactToken(keywords.get(i)));
                }
            }

            descriptionInput.setText(materialDescription);

            editLoaded = true;

            // The chosen option shows its "selected" drawable and the other shows its plain one,
            // matching isPremium.
            if (isPremium) {
                premiumIcon.setImageResource(R.drawable.ic_selected_premium);
                freeIcon.setImageResource(R.drawable.ic_free);
            } else {
                premiumIcon.setImageResource(R.drawable.ic_premium);
                freeIcon.setImageResource(R.drawable.ic_selected_free);
            }

            headerText.setText(
                    activity.getResources().getString(R.string.EDIT_MATERIAL));
            postButton.setText(
                    activity.getResources().getString(R.string.EDIT));

            // The saved keywords are also drawn as the tag row, in addition to being tokens.
            renderTags(keywords, tagContainer);
        }


        // Listeners are set again on every call, replacing the ones on the retained views.
        premiumLayout.setOnClickListener(new PremiumSelectListener(this));
        freeLayout.setOnClickListener(new FreeSelectListener(this));
        uploadIcon.setOnClickListener(new EditClickListener(this));
        postButton.setOnClickListener(new SaveMaterialClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

         /*
        Keeps the reference to the capture uri so that it can be fetched for processing
        after the fragment is recreated.
         */

        fileUri = fileHelper.getCaptureUri();
        // Written under the same key that onActivityCreated reads.
        outState.putParcelable("file_uri", fileUri);
    }


    /**
     * Clears the container and adds one TextView for each non-null, non-empty tag. Each view gets
     * its index among the drawn tags and the shared long-click listener.
     */
    public void renderTags(ArrayList<String> tags, LinearLayout container) {
        container.removeAllViews();

        tagCount = 0;

        for (int i = 0; i < tags.size(); ++i) {
            if (tags.get(i) == null || tags.get(i).length() <= 0)
                continue;

            TextView tag = new TextView(activity);

            tag.setPadding(tagPadding, 0, tagPadding, 0);
            tag.setBackgroundResource(R.drawable.tags_darkbrown);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_11));
            tag.setText(tags.get(i));
            tag.setTextColor(getResources().getColor(R.color.white));
            tag.setSingleLine(true);
            tag.setGravity(Gravity.CENTER_VERTICAL);
            // These first parameters are replaced after addView by LinearLayout parameters, so
            // each tag ends up MATCH_PARENT wide and thirty units high, with tagMargin on both
            // sides.
            tag.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) getResources().getDimension(R.dimen.thirty)
                    )
            );
            container.addView(tag);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) getResources().getDimension(R.dimen.thirty)
                    )
            );
            layoutParams.setMargins(tagMargin, 0, tagMargin, 0);

            tag.setLayoutParams(layoutParams);
            // The stored index is the only per-tag value, because every tag shares one long-click
            // listener object.
            tag.setTag(tagCount);
            tag.setOnLongClickListener(tagLongClickListener);

            ++tagCount;
        }
    }

    /**
     * Built once when the fragment is constructed, holding this fragment.
     */
    View.OnLongClickListener tagLongClickListener = new MaterialLongClickListener(this);

    View.OnClickListener tagClickListener = new NoOpClickListener(this);

    /**
     * The dialog can't be dismissed by tapping outside it. "Yes" hands viewToRemove to
     * RemoveViewClickListener, and "no" goes to CancelDialogClickListener.
     */
    public void showConfirmDialog(String message, final View viewToRemove) {
        // 1. Instantiate an AlertDialog.Builder with its constructor

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(message).setCancelable(false);

        // Add the buttons
        builder.setPositiveButton(getString(R.string.yes), new RemoveViewClickListener(this, viewToRemove));
        builder.setNegativeButton(getString(R.string.no), new CancelDialogClickListener(this));

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * For content Uris, asks the resolver for DISPLAY_NAME. If that fails, yields nothing, or the
     * column is missing (getColumnIndex returns -1 and the read throws, which is caught), falls
     * back to the text after the last '/' of the Uri path, so "/docs/a b.pdf" gives "a b.pdf". The
     * Uri must carry a scheme, since equals is called on getScheme() directly.
     */
    public String resolveFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
            catch (Exception e) {
            }
            finally {
                // Closed in finally so the cursor is released even when reading the name throws.
                if (cursor != null) {
                    cursor.close();
                }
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

}
