/*
 * Shows a classroom's detail page and acts on it. onCreate reads intent extras and stored
 * preferences, sets which buttons and texts are visible from membership, premium, admin and
 * institute flags, and then posts to the class-details endpoint. Clicks on the cover, redeem, exit
 * and premium-request controls open dialogs or start POST requests. Every request method except
 * uploadClassImage shows its own non-cancelable progress dialog, hands it to that request's
 * response and error listeners, and queues the request with a 20-second timeout and no retries.
 * Images returned to onActivityResult are uploaded as multipart data and shown on the cover, and
 * MemberAdapter renders member rows with a radio button whose state comes from each model.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.attendance.model.UserProfile2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.adapter.ClassroomMembersAdapter;
import com.fensaro.classroom.model.CategoryItem;
import com.fensaro.classroom.model.ClassInfo;
import com.fensaro.classroom.model.ClassMemberModel;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.UserSession;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MemberDetailActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    static final String TAG = "MemberDetailActivity";
    MemberDetailActivity.MemberAdapter adapter;
    private List<CategoryItem> categories = new ArrayList();
    String amount;
    String category;
    String categoryId;
    String city;
    String cityId;
    String className;
    TextView classNameView;
    private Button redeemButton;
    private ImageView requestPermissionButton;
    private Button exitClassButton;
    /**
     * First set from the "class_id" extra, then replaced in onCreate by the stored "class_id"
     * preference; uploadClassImage sends the stored value.
     */
    String classId;
    String classType;
    String classImageUrl;
    EditText redeemCouponInput;
    Context context;
    String countryId;
    ImageView coverImageView;

    String description;
    String keywords;
    TextView freeMaterialCountView;
    TextView paidMaterialCountView;
    TextView membersCountView;
    TextView pointsCountView;
    /**
     * Read from the "is_member" preference in onCreate; it decides which buttons are visible and
     * is checked again in onScroll.
     */
    boolean isMember;
    private Uri imageUri;
    ListView ownerListView;
    String ownerId;
    String newOwnerId;
    String ownerName;
    ArrayList<ClassMemberModel> memberEntries = new ArrayList();
    ArrayList<String> memberNames;
    private boolean isLoaded = false;
    ListView memberListView;
    ClassroomMembersAdapter memberListAdapter;
    String userId;
    List<String> memberIds = new ArrayList();
    private List<String> ownerIds = new ArrayList();
    private ArrayList<ClassInfo> classDetails = new ArrayList();
    private Random random = new Random();

    /**
     * These three are written only in the request-code-2 branch of onActivityResult: uploadType
     * becomes "1", uploadFileName comes from getFileName and mediaType becomes "image".
     */
    private String uploadType = "";
    private String uploadFileName = "";
    private String mediaType = "";

    /**
     * Passes request code 1, which matches the first branch of onActivityResult.
     */
    private void pickImage() {
        CommonUtil.selectImage(this, 1);
    }

    /**
     * onActivityResult takes no action for this request code.
     */
    private final int REQUEST_CAMERA = 555;
    android.widget.ArrayAdapter<String> arrayAdapter = null;
    private ProgressDialog loadingDialog;
    /**
     * Hidden as soon as the menu is created; requestPermissionButton opens the same premium-access
     * prompt.
     */
    MenuItem requestPermissionMenuItem;
    private UserProfile2 userProfile;
    private List<String> ownerNames = new ArrayList();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The thumbnail bitmap in the "data" extra is saved to get a file path, then uploaded and
        // shown. Missing extras or any other failure is printed and reported to the user, and a
        // failure before setImageBitmap leaves the old cover in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Uri tempUri = CommonUtil.getImageUri(this.getApplicationContext(), photo);
                String filePath = CommonUtil.getRealPathFromUri(tempUri, this);
                this.uploadClassImage(filePath);
                this.coverImageView.setImageBitmap(photo);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context.getApplicationContext(), "invalid pic", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode != REQUEST_CAMERA) {
            if (requestCode == 2) {
                String filePath = this.imageUri.getPath();
                this.uploadType = "1";
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    coverImageView.setImageBitmap(bitmap);

                    uploadFileName = getFileName(imageUri);
                    mediaType = "image";
                    uploadClassImage(filePath);

                } catch (Exception error) {
                    Toast.makeText(context.getApplicationContext(), "invalid pic", Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == 3 && resultCode == RESULT_OK) {
                loadClassDetails("https://school.example/api/get_class_details");
            }
        }
    }

    public void onClick(View v) {
        // The cover starts disabled and is enabled only for admins in onCreate, and a disabled
        // view delivers no clicks, so only admins reach pickImage.
        if (v == this.coverImageView) {
            this.pickImage();
        } else if (v == this.redeemButton) {
            // Trimmed, so a code of only spaces counts as empty and takes the alert path, which
            // also clears the field.
            String redeemCouponCode = this.redeemCouponInput.getText().toString().trim();
            if (!TextUtils.isEmpty(redeemCouponCode)) {
                this.redeemCoupon(ServiceUris.getRedeemCouponUri().toString());
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
                AlertDialog alertDialog = alert.create();
                alertDialog.setTitle(this.getString(R.string.class_room));
                alertDialog.setMessage(this.getString(R.string.enter_redeem_coupon_code));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.getString(R.string.ok), new MemberDialogDismissListener(this));
                alertDialog.show();
                this.redeemCouponInput.setText("");
            }
        } else if (v == this.exitClassButton) {
            // equalsIgnoreCase returns false when ownerId is null, so until ownerId is filled even
            // the real owner gets the plain leave confirmation. The owner gets a list dialog with
            // a Make Owner button instead.
            if (this.userId.equalsIgnoreCase(this.ownerId)) {
                final Dialog dialog = new Dialog(this.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.change_owner_classroom_listview);
                // Stored in the activity field, replacing any list kept from an earlier dialog.
                ownerListView = (ListView) dialog.findViewById(R.id.change_owner_listview);
                Button btnMakeOwner = (Button) dialog.findViewById(R.id.btnMakeOwner);
                // Uses the same endpoint and tag as loadClassDetails but a different response
                // listener; the request is queued before the dialog is shown.
                this.loadOwnerList("https://school.example/api/get_class_details");
                ownerListView.setOnItemClickListener(new MemberSelectItemClickListener(this));
                btnMakeOwner.setOnClickListener(new OwnerSelectConfirmClickListener(this, dialog));
                dialog.show();
            } else {
                String alertMessage = getString(R.string.you_leave_class_room);
                new AlertDialog.Builder(this.context)
                        .setTitle(R.string.leave_classroom_title)
                        .setMessage(alertMessage)
                        .setPositiveButton(getString(R.string.yes), new MemberDetailConfirmListener(this))
                        .setNegativeButton(R.string.no, null).show();
            }
        }
        else if (v == this.requestPermissionButton) {
            // Same prompt as the request-permission menu item, but Send uses
            // MemberDetailDismissListener instead of MemberDetailConfirmClickListener.
            String alertMessage = getString(R.string.want_to_send_for_premium_access);
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.request_for_premium_access))
                    .setMessage(alertMessage)
                    .setPositiveButton(getString(R.string.send), new MemberDetailDismissListener(this))
                    .setNegativeButton(getString(R.string.cancel), null).show();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate:");
        setContentView(R.layout.fragment_profile_edit);
        // Set before any dialog or session is built, because the ProgressDialog, UserSession and
        // AlertDialogs below all take this context.
        context = this;
        memberListView = (ListView) findViewById(R.id.fragment_profile_lst_member_type);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.member_list_header, memberListView, false);
        // Inflated without attaching, then added as a non-selectable header so it scrolls with the
        // rows; onScroll finds frameLayout inside it for the parallax effect.
        memberListView.addHeaderView(header, null, false);
        Toolbar appToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(appToolbar);
        ActionBar actionBar = getSupportActionBar();

        userProfile = new DatabaseUtils().getCurrentInstitute();

        // Default title that the "class_name" extra overwrites; if that extra is missing,
        // getStringExtra returns null and the title becomes null.
        this.className = this.getString(R.string.class_room);
        if (getIntent() != null) {
            this.className = this.getIntent().getStringExtra("class_name");
            this.classId = this.getIntent().getStringExtra("class_id");
            this.categoryId = this.getIntent().getStringExtra("class_catid");
            this.category = this.getIntent().getStringExtra("class_cat");
            this.city = this.getIntent().getStringExtra("class_city");
            this.keywords = this.getIntent().getStringExtra("class_keywords");
            this.description = this.getIntent().getStringExtra("class_desc");
            this.classType = this.getIntent().getStringExtra("class_type");
            this.amount = this.getIntent().getStringExtra("class_amount");
            this.countryId = this.getIntent().getStringExtra("class_countryid");
            this.cityId = this.getIntent().getStringExtra("class_cityid");
        }

        if (actionBar != null) {
            actionBar.setTitle(this.className);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Membership and premium state come from stored preferences, not from the intent.
        this.isMember = PrefsHelper.get("is_member", false);
        boolean isPremium = PrefsHelper.get("is_premium", false);

        loadingDialog = new ProgressDialog(this.context);
        this.coverImageView = (ImageView) findViewById(R.id.fragment_img_cover_change);
        ImageView editButton = (ImageView) findViewById(R.id.fragment_btn_edit_profile);
        CardView laoutDonation = (CardView) findViewById(R.id.linearLayout);

        // Disabled by default; only the admin check below enables it.
        this.coverImageView.setEnabled(false);

        UserSession session = new UserSession(this.context);
        this.userId = session.getUserId();
        // Overwrites the class id from the intent; when nothing is stored it becomes "1".
        this.classId = PrefsHelper.get("class_id", "1");


        // A donation flag of "0" hides the donation card, and below it the add-member text; a null
        // userProfile leaves both visible.
        if (userProfile != null && userProfile.getDonationFlag().equalsIgnoreCase("0")) {
            laoutDonation.setVisibility(View.GONE);
        }


        editButton.setOnClickListener(new MemberDetailEditClickListener(this));

        this.redeemCouponInput = (EditText) findViewById(R.id.fragment_redeem_coupan);
        this.redeemButton = (Button) findViewById(R.id.fragment_btn_redeem_coupan);
        this.redeemButton.setOnClickListener(this);
        this.requestPermissionButton = (ImageView) findViewById(R.id.fragment_btn_request_permission);
        this.requestPermissionButton.setOnClickListener(this);
        this.exitClassButton = (Button) findViewById(R.id.fragment_btn_exit_classroom);
        this.exitClassButton.setOnClickListener(this);

        this.classNameView = (TextView) findViewById(R.id.fragment_txt_class_name);
        this.freeMaterialCountView = (TextView) findViewById(R.id.fragment_profile_edit_txt_freematerial_count);
        this.paidMaterialCountView = (TextView) findViewById(R.id.fragment_profile_edit_txt_paidmaterial_count);
        this.membersCountView = (TextView) findViewById(R.id.fragment_profile_edit_members_count);
        this.pointsCountView = (TextView) findViewById(R.id.fragment_profile_edit_txt_points_count);
        View redeemContainer = findViewById(R.id.llRedeemCoupon);
        TextView txt_add_member = (TextView) findViewById(R.id.tvAddMembers);
        if (userProfile != null && userProfile.getDonationFlag().equalsIgnoreCase("0")) {
            txt_add_member.setVisibility(View.GONE);
        }
        this.coverImageView.setOnClickListener(this);
        // Worked cases: a non-member loses the exit and premium-request buttons but keeps redeem.
        // A member who is not premium sees the request button. Every member has exit and redeem
        // hidden, and gets the add-member text back even when the donation flag hid it, unless the
        // add-member flag is "0".
        if (!this.isMember) {
            this.exitClassButton.setVisibility(View.GONE);
            this.requestPermissionButton.setVisibility(View.GONE);
        } else {
            if (!isPremium) {
                this.requestPermissionButton.setVisibility(View.VISIBLE);
            } else {
                this.requestPermissionButton.setVisibility(View.GONE);
                redeemContainer.setVisibility(View.GONE);
            }

            this.exitClassButton.setVisibility(View.GONE);
            redeemContainer.setVisibility(View.GONE);

            txt_add_member.setVisibility(View.VISIBLE);

            DatabaseUtils dataBaseUtils = new DatabaseUtils();

            // Reads the institute again instead of reusing userProfile from above.
            UserProfile2 currentUser = dataBaseUtils.getCurrentInstitute();

            if (currentUser != null && currentUser.getAddMemberFlag().equalsIgnoreCase("0")) {
                txt_add_member.setVisibility(View.GONE);
            }

            txt_add_member.setOnClickListener(new MemberAddClickListener(this));
        }

        // Admins get the edit button and a clickable cover. A stored is_default of "1" then makes
        // the edit button invisible even for an admin, while the cover stays enabled.
        if (PrefsHelper.get("is_admin", false)) {
            editButton.setVisibility(View.VISIBLE);

            this.coverImageView.setEnabled(true);
        }

        if (PrefsHelper.get("is_default", "").equalsIgnoreCase("1"))
        {
            editButton.setVisibility(View.INVISIBLE);
        }

        TextView tvPremiumMember = (TextView) findViewById(R.id.tvPremiumMember);

        // Hidden when the premium-member flag is "0"; if shown, a click goes to
        // ComingSoonClickListener.
        if (userProfile != null && userProfile.getPremiumMemberFlag().equalsIgnoreCase("0")) {
            tvPremiumMember.setVisibility(View.GONE);
        }
        tvPremiumMember.setOnClickListener(new ComingSoonClickListener(this));

        // Started only after every view has been bound and every listener set.
        this.loadClassDetails("https://school.example/api/get_class_details");

        // Registered after the header was added, because onScroll looks up frameLayout inside that
        // header.
        memberListView.setOnScrollListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_member_detail, menu);
        requestPermissionMenuItem = menu.findItem(R.id.action_request_permission);

        requestPermissionMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_request_permission:
                String alertMessage = getString(R.string.want_to_send_for_premium_access);
                new AlertDialog.Builder(context)
                        .setTitle(getString(R.string.request_for_premium_access))
                        .setMessage(alertMessage)
                        .setPositiveButton(getString(R.string.send), new MemberDetailConfirmClickListener(this))
                        .setNegativeButton(getString(R.string.cancel), null).show();
                // break falls through to super, so this item returns the superclass's result
                // rather than true.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Runs only for the member list. Reaching the last row (e.g. first 3 + visible 7 == total 10)
     * as a member, or any other position, sets the exit button GONE, so scrolling never shows it.
     * Parallax example: a header top of -200 gives offset 200 and a translation of 100; once the
     * offset exceeds the header height, the inner layout stops moving.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (view.getId() == R.id.fragment_profile_lst_member_type) {

            if ((firstVisibleItem + visibleItemCount) == totalItemCount) {

                if (this.isMember) {
                    exitClassButton.setVisibility(View.GONE);
                }
            } else {
                exitClassButton.setVisibility(View.GONE);
            }
        }

// the header that gets the parallax effect
        View header = view.findViewById(R.id.frameLayout);

// how far the header has been scrolled up
        float offset = -header.getTop();

// once the header is scrolled out completely, stop moving it
        if (offset > header.getHeight())
            return;

// the inner layout of the header that is moved
        LinearLayout subHeader = (LinearLayout) header.findViewById(R.id.llMain);

// move it at half the scroll speed
        subHeader.setTranslationY(offset / 2);
    }

    /**
     * Method 1 is a POST. The progress dialog is a local passed only to MemberDetailLoadListener
     * and MemberDetailErrorListener, so only those listeners can close it, and because it is
     * non-cancelable the user cannot close it.
     */
    final void loadClassDetails(String url) {
        Log.e(TAG, "url: " + url);
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        MemberDetailPostRequest stringRequest = new MemberDetailPostRequest(this, 1, url, new MemberDetailLoadListener(this, progressDialog), new MemberDetailErrorListener(this, progressDialog));
        // 20000 ms initial timeout, 0 retries and backoff multiplier 1.0, so a slow server fails
        // after one attempt of about 20 seconds; every request in this class uses the same policy.
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "member_info");
    }

    /**
     * Same endpoint and "member_info" tag as loadClassDetails, handled by
     * MemberListResponseListener and ServerErrorListener.
     */
    private void loadOwnerList(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        MemberDetailPostRequest stringRequest = new MemberDetailPostRequest(this, 1, url, new MemberListResponseListener(this, progressDialog), new ServerErrorListener(this, progressDialog));
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "member_info");
    }

    /**
     * Only the URL is passed in; CouponRequest receives the activity itself. It shares
     * MemberDetailErrorListener with loadClassDetails.
     */
    private void redeemCoupon(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        CouponRequest stringRequest = new CouponRequest(this, 1, url, new SaveResponseListener(this, progressDialog), new MemberDetailErrorListener(this, progressDialog));
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
    }

    /**
     * Same queueing pattern, with MemberDetailRequest2, ApprovalResponseListener and
     * DismissOnErrorListener.
     */
    final void loadMembers(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        MemberDetailRequest2 stringRequest = new MemberDetailRequest2(this, 1, url, new ApprovalResponseListener(this, progressDialog), new DismissOnErrorListener(this, progressDialog));
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
    }

    /**
     * Same queueing pattern, with ClassMembersRequest, ResultDialogListener and
     * ProgressErrorListener.
     */
    final void loadClassInfo(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ClassMembersRequest stringRequest = new ClassMembersRequest(this, 1, url, new ResultDialogListener(this, progressDialog), new ProgressErrorListener(this, progressDialog));
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
    }

    /**
     * Takes its URL from ServiceUris rather than from a parameter, and passes memberId to
     * ClassMemberRequest as the last argument.
     */
    public void requestMemberAction(String memberId) {
        String url = ServiceUris.getMemberActionUri().toString();
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ClassMemberRequest stringRequest = new ClassMemberRequest(this, 1, url, new ClassDetailsSuccessListener(this, progressDialog), new MemberDetailErrorListener3(this, progressDialog), memberId);
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
    }

    /**
     * The URL comes from ServiceUris, and ownerId goes to ClassMemberRemoveRequest as the last
     * argument, after ClassDetailsResultListener and MemberDetailSuccessListener.
     */
    public void requestOwnerAction(String ownerId) {
        String url = ServiceUris.getOwnerActionUri().toString();
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ClassMemberRemoveRequest stringRequest = new ClassMemberRemoveRequest(this, 1, url, new ClassDetailsResultListener(this, progressDialog), new MemberDetailSuccessListener(this, progressDialog), ownerId);
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
    }


    /**
     * Wraps the one file in a one-element array and sends userId and classId as text parts, with
     * "class_img" as the final argument and the tag "doUpload". It shows no progress dialog, and
     * it reads the fields set in onCreate, so it must not be called before onCreate.
     */
    public void uploadClassImage(String path) {


        File file = new File(path);
        File[] files = new File[1];
        files[0] = file;
        String url = WebServiceConstants.BASE_URL + "add_class_image.php";
        HashMap<String, String> mStringPart = new HashMap<String, String>();
        mStringPart.put("user_id", this.userId);
        mStringPart.put("class_id", this.classId);
        Request<JSONObject> request = new MultipartRequest(url, new MemberDetailResponseListener(this), new MemberDetailErrorListener4(this), files, mStringPart, "class_img");
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "doUpload");
    }

    /**
     * For content URIs it asks the resolver for the _display_name column of the first row. If that
     * column is missing, getColumnIndex gives -1, and the failing getString is swallowed like any
     * other query error; the cursor is closed in every case. When no name is found, or the scheme
     * is not content, it falls back to the end of the path.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Exception ignored) {
                    ;
                } finally {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            // 47 is the character code of '/', so "/storage/pics/a.jpg" gives "a.jpg", and a path
            // with no slash is returned whole.
            int cut = result.lastIndexOf(47);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    /**
     * ownerId goes to OwnershipTransferRequest; the progress dialog goes to
     * ClassroomRedirectResponse and DismissProgressErrorListener.
     */
    void createTransferOwnerRequest(String url, final String ownerId) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        OwnershipTransferRequest stringRequest = new OwnershipTransferRequest(this, 1, url, new ClassroomRedirectResponse(this, progressDialog), new DismissProgressErrorListener(this, progressDialog), ownerId);
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0F);
        stringRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");
    }

    /**
     * Holds the caller's list by reference, so later changes to that list appear once the adapter
     * is notified. Item ids are row positions, so they change when rows move.
     */
    public class MemberAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<ClassMemberModel> items;

        public MemberAdapter(Context context, ArrayList<ClassMemberModel> items) {
            this.context = context;
            this.items = items;
        }

        public int getCount() {
            return this.items.size();
        }

        public Object getItem(int position) {
            return this.items.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Inflates change_owner_list only when there is no recycled view, and caches its widgets
         * in a ViewHolder tag. Each call then rebinds every field, because a recycled row still
         * shows another member. The radio button is tagged with its position so a click handler
         * can find the row, and its checked state comes from isSelected. Picasso fits the avatar
         * to its view and shows ic_user_class until the image loads.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            MemberDetailActivity.MemberAdapter.ViewHolder holder;
            if (convertView == null) {
                vi = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.change_owner_list, null);
                holder = new MemberDetailActivity.MemberAdapter.ViewHolder();
                holder.avatarView = (CircleImageView) vi.findViewById(R.id.change_user_image);
                holder.statusView = (TextView) vi.findViewById(R.id.change_User_Status);
                holder.nameView = (TextView) vi.findViewById(R.id.change_User_Name);
                holder.ownerRadio = (RadioButton) vi.findViewById(R.id.radioOwner);
                vi.setTag(holder);
            } else {
                holder = (MemberDetailActivity.MemberAdapter.ViewHolder) vi.getTag();
            }

            holder.ownerRadio.setTag(Integer.valueOf(position));
            holder.ownerRadio.setChecked(this.items.get(position).isSelected());
            holder.nameView.setText(this.items.get(position).getName());
            String path = this.items.get(position).getImageUrl();
            com.squareup.picasso.RequestCreator imageLoader = com.squareup.picasso.Picasso.with(MemberDetailActivity.this.context).load(path);
            imageLoader.fit();
            imageLoader.placeholder(MemberDetailActivity.this.context.getResources().getDrawable(R.drawable.ic_user_class));
            imageLoader.into(holder.avatarView);
            return vi;
        }

        class ViewHolder {
            CircleImageView avatarView;
            TextView nameView;
            TextView statusView;
            RadioButton ownerRadio;

            ViewHolder() {
            }
        }
    }

    ArrayList<ClassMemberModel> memberItems = new ArrayList();
}
