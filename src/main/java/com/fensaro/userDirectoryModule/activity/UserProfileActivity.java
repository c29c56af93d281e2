/*
 * Shows the profile of the user chosen by the intent extras. onCreate reads which user to show,
 * sets up six lists over empty backing lists, and posts one profile request. A successful answer
 * is parsed into userProfile, and showProfile fills the texts, picture, codes and lists and shows
 * or hides each section by role id and by what data came back. Clicks go through onViewClicked,
 * which does nothing until userProfile is loaded. A new picture is picked, cropped in
 * onActivityResult and then uploaded through Retrofit, with ProfileUploadCallback handling the
 * answer.
 */
package com.fensaro.userDirectoryModule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.ParamsJsonRequest;
import com.fensaro.examSchedulerRevised.activity.ExamResultSubjectWiseSummeryActivity;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.model.UserProfile;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userDirectoryModule.adapters.AttendanceAnalysisListAdapter;
import com.fensaro.userDirectoryModule.adapters.ClassDetailsListAdapter;
import com.fensaro.userDirectoryModule.adapters.ExamDetailsListAdapter;
import com.fensaro.userDirectoryModule.adapters.FacultyClassSubjectDetailsAdapter;
import com.fensaro.userDirectoryModule.adapters.FeeManagerListAdapter;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;

/**
 * One user's profile: photo, contact and parents, classes, attendance, exam and fee summaries for a
 * student, the classes and subjects of a staff member. Opened with "STUDENT MODEL" (a search
 * result), "STUDENT_ID"/"STUDENT_NAME" (user id and name, plus "OPEN_AS_A_PARENT" "1" from the
 * parent's child card) or "STUDENT_ID_FROM_QR"/"STUDENT_NAME_FROM_QR" (the QR scanner).
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Views of activity_user_profile; every method here uses them only after onCreate has called
     * ButterKnife.bind.
     */
    ProgressBar progressbar;
    TextView txtName;
    TextView txtStudentPhoneNumber;
    TextView txtParentDetails;
    CircleImageView civProfilePic;
    AppBarLayout mAppBarLayout;
    CoordinatorLayout profileContainer;
    NestedScrollView include;
    CardView constraintCard1;
    CardView constraintCard2;
    CardView constraintCard3;
    CardView constraintCard4;
    CardView constraintCard5;
    CardView constraintCard6;
    TextView txtParent1Name;
    TextView txtParent1Contact;
    TextView txtParent2Name;
    TextView txtParent2Contact;
    TextView txtEmail;
    TextView txtGrNumber;
    CardView parent1ContectCard;
    CardView parent2ContectCard;
    RecyclerView rvAttendanceAnalysis;
    RecyclerView rvExamAnalysis;
    RecyclerView rvClassDetails;
    TextView txtUserDetails;
    CardView cardViewUserDetails;
    CardView cardViewExamDetails;
    AppCompatImageView imgCallDoubleContact;
    AppCompatImageView imgCallSingleContact;
    LinearLayout contactLinerCard;
    RecyclerView rvFeeManager;
    ConstraintLayout contactCard;
    TextView txtAttendanceAnalysisDetails;
    TextView txtRoleName;
    TextView txtExamAnalysis;
    TextView txtFeeManager;
    TextView txtOtherDetails;
    ImageView imgQRCode;
    CardView cardViewQRCode;
    ImageView imgBarCode;
    RecyclerView recyclerViewClassTeacherDetails;
    LinearLayout linearFacultyClassTeacherContainer;
    RecyclerView recyclerViewSubjectTeacherDetails;
    LinearLayout linearFacultySubjectTeacherContainer;
    CardView cardViewFacultyDetails;
    TextView txtChangeProfilePicture;
    TextView remarkCount;
    TextView txtStudentUniqueNumber;
    LinearLayout linearGRNumberContainer;
    CardView cardRemark;
    TextView txtWalletTransaction;
    CardView cardViewWalletTransaction;
    TextView txtResultAnalysis;
    CardView cardViewResultAnalysis;
    TextView txtGPSInfo;
    CardView cardViewGPSInfo;
    TextView txtLeaveAnalysis;
    CardView cardViewLeaveAnalysis;
    TextView txtAttendanceAnalysisPunchInPunchOutWebView;
    CardView cardViewAttendanceAnalysisPunchInPunchOutWebView;
    TextView txtFeesWebView;
    CardView cardViewFeesWebView;
    TextView txtFeeManagerDetails;

    /** The loaded profile; null until /api/user_profile answers. */
    UserProfile userProfile;
    /** The cropped picture being uploaded; ProfileUploadCallback shows it once the server keeps it. */
    File selectedImageFile;
    /** First nonzero scroll range of the app bar (ProfileAppBarOffsetListener). */
    int retryCount;
    /** True while the picture is shown at full size (ProfileAppBarOffsetListener). */
    boolean initialized = true;

    /**
     * Set by readExtras; when the chosen extra is absent, getStringExtra leaves these null rather
     * than "".
     */
    private String userId = "";
    private String userName = "";
    /**
     * True only when "OPEN_AS_A_PARENT" is exactly "1"; it hides the wallet card and turns off
     * class-summary access.
     */
    private boolean openAsParent;

    /**
     * Backing lists handed to the adapters once in setupViews; refill changes them in place, so
     * the fields stay final and each adapter keeps seeing the same list.
     */
    private final List<UserProfile.AttendanceDetailsBean> attendanceDetails = new ArrayList<>();
    private final List<UserProfile.ExamDetailsBean> examDetails = new ArrayList<>();
    private final List<UserProfile.ClassDetailsBean> classDetails = new ArrayList<>();
    private final List<UserProfile.FeeManagerBean> feeManagers = new ArrayList<>();
    private final List<UserProfile.FacultyDetailsBean> classTeacherDetails = new ArrayList<>();
    private final List<UserProfile.FacultyDetailsBean> subjectTeacherDetails = new ArrayList<>();
    private AttendanceAnalysisListAdapter attendanceAdapter;
    private ExamDetailsListAdapter examAdapter;
    private ClassDetailsListAdapter classAdapter;
    private FeeManagerListAdapter feeAdapter;
    private FacultyClassSubjectDetailsAdapter classTeacherAdapter;
    private FacultyClassSubjectDetailsAdapter subjectTeacherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the extras must be read before
        // setupViews shows userName. The request goes last because its answer fills adapters that
        // setupViews creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        readExtras();
        setupViews();
        loadProfile();
    }

    private void readExtras() {
        Intent intent = getIntent();
        // "STUDENT MODEL" wins over the QR extras, and the QR extras win over the plain id/name
        // pair.
        if (intent.hasExtra("STUDENT MODEL")) {
            SearchUserProfile.DataBean bean = (SearchUserProfile.DataBean) intent.getSerializableExtra("STUDENT MODEL");
            userId = bean.getUser_id();
            userName = bean.getName();
        } else if (intent.hasExtra("STUDENT_ID_FROM_QR")) {
            userId = intent.getStringExtra("STUDENT_ID_FROM_QR");
            userName = intent.getStringExtra("STUDENT_NAME_FROM_QR");
        } else {
            userId = intent.getStringExtra("STUDENT_ID");
            userName = intent.getStringExtra("STUDENT_NAME");
        }
        // The constant comes first, so an absent extra (null) simply gives false.
        openAsParent = "1".equals(intent.getStringExtra("OPEN_AS_A_PARENT"));
    }

    private void setupViews() {
        txtName.setText(userName);
        progressbar.setVisibility(View.GONE);
        // The listener keeps its state in retryCount and initialized on this activity.
        mAppBarLayout.addOnOffsetChangedListener(new ProfileAppBarOffsetListener(this));

        attendanceAdapter = new AttendanceAnalysisListAdapter(context, attendanceDetails);
        setupList(rvAttendanceAnalysis, attendanceAdapter);
        examAdapter = new ExamDetailsListAdapter(context, examDetails);
        setupList(rvExamAnalysis, examAdapter);
        classAdapter = new ClassDetailsListAdapter(this, context, classDetails);
        setupList(rvClassDetails, classAdapter);
        feeAdapter = new FeeManagerListAdapter(context, feeManagers);
        setupList(rvFeeManager, feeAdapter);
        classTeacherAdapter = new FacultyClassSubjectDetailsAdapter(context, classTeacherDetails);
        setupList(recyclerViewClassTeacherDetails, classTeacherAdapter);
        subjectTeacherAdapter = new FacultyClassSubjectDetailsAdapter(context, subjectTeacherDetails);
        setupList(recyclerViewSubjectTeacherDetails, subjectTeacherAdapter);

        // The picture opens full screen once the profile has one.
        civProfilePic.setOnClickListener(view -> {
            // Until the profile loads, or while its picture is blank, a tap does nothing.
            if (userProfile != null && !isEmpty(userProfile.getUser().getProfile_pic())) {
                Intent intent = new Intent(activity, ProfilePicOrVideoActivity.class);
                intent.putExtra("URL", userProfile.getUser().getProfile_pic());
                intent.putExtra("Type", "image");
                startActivity(intent);
            }
        });

        // The web pages behind these cards (GPS, punch-in report, fees, leave analysis) are not
        // part of this screen's data, so the cards stay hidden.
        cardViewGPSInfo.setVisibility(View.GONE);
        cardViewLeaveAnalysis.setVisibility(View.GONE);
        cardViewAttendanceAnalysisPunchInPunchOutWebView.setVisibility(View.GONE);
        cardViewFeesWebView.setVisibility(View.GONE);
        txtFeeManagerDetails.setVisibility(View.GONE);
        include.setVisibility(View.GONE);
    }

    /**
     * With nested scrolling off, each list scrolls with the page around it instead of on its own.
     */
    private void setupList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts the user id with the viewer's institute, year and membership; status 0 carries the
     * profile in "data", any other status shows "msg".
     */
    private void loadProfile() {
        // When offline there is only a toast; the retry snackbar appears only on a failed request.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            Toast.makeText(context, "Internet Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both the success and the error listener hide this again.
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("role_id", PrefsHelper.get("role", ""));
        AppUtils.logWebServiceCall("UserProfile", "https://portal.example/api/user_profile", params);
        ParamsJsonRequest jsonRequest = new ParamsJsonRequest(Request.Method.POST, "https://portal.example/api/user_profile", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("UserProfile", "loadProfile : onResponse: >> " + response.toString());
                        progressbar.setVisibility(View.GONE);
                        // Both conditions are needed. A status 0 without a "data" object falls to
                        // the else branch, where optString gives "" when "msg" is missing.
                        if (response.optInt("status") == 0 && response.optJSONObject("data") != null) {
                            // Each successful load replaces the previous profile object
                            // completely.
                            userProfile = new Gson().fromJson(response.optJSONObject("data").toString(), UserProfile.class);
                            showProfile();
                        } else {
                            Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                Log.e("UserProfile", "Error" + error.getMessage());
                // The snackbar stays until it is tapped; retry calls loadProfile again, which
                // checks the network again.
                Snackbar.make(profileContainer, R.string.errorMessage, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry, v -> loadProfile())
                        .show();
            }
        });
        // 60 000 ms timeout, 0 retries, backoff 1.0: one attempt, which gives up after a minute.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 60, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceUserProfile");
    }

    private void showProfile() {
        UserProfile.UserBean user = userProfile.getUser();
        // Role id 3 counts as a student and 1 or 2 as staff; any other id gets neither set of
        // sections.
        boolean student = user.getRole_id() == 3;
        boolean staff = user.getRole_id() == 1 || user.getRole_id() == 2;

        txtName.setText(user.getName());
        // For example, role "Student" with classroom "5-A" shows "Student | 5-A"; a blank
        // classroom shows the role alone.
        txtRoleName.setText(isEmpty(user.getClassroom()) ? user.getRole_name() : user.getRole_name() + " | " + user.getClassroom());
        txtStudentPhoneNumber.setText(user.getMobile());
        txtEmail.setText(user.getEmail());
        txtEmail.setVisibility(isEmpty(user.getEmail()) ? View.GONE : View.VISIBLE);
        // The picture is loaded only when the URL is non-blank; the same drawable serves as both
        // placeholder and error image.
        if (!isEmpty(user.getProfile_pic())) {
            RequestCreator request = Picasso.with(activity).load(user.getProfile_pic());
            request.placeholder(R.drawable.ic_user_class);
            request.error(R.drawable.ic_user_class);
            request.into(civProfilePic);
        }

        txtGrNumber.setText(user.getGr_no());
        linearGRNumberContainer.setVisibility(isEmpty(user.getGr_no()) ? View.GONE : View.VISIBLE);
        // The label is hidden when the id is blank, so " : null" is never shown.
        txtStudentUniqueNumber.setText("Unique Id : " + user.getUnique_id());
        txtStudentUniqueNumber.setVisibility(isEmpty(user.getUnique_id()) ? View.GONE : View.VISIBLE);
        showCodes(user.getUnique_id());

        // Parents: a student's contacts, one card per parent.
        boolean parent1 = student && !isEmpty(user.getParent1_name());
        // A parent card needs both a student profile and a non-blank parent name; the mobile
        // number is not checked.
        boolean parent2 = student && !isEmpty(user.getParent2_name());
        txtParent1Name.setText(user.getParent1_name());
        txtParent1Contact.setText(user.getParent1_mobile());
        txtParent2Name.setText(user.getParent2_name());
        txtParent2Contact.setText(user.getParent2_mobile());
        parent1ContectCard.setVisibility(parent1 ? View.VISIBLE : View.GONE);
        parent2ContectCard.setVisibility(parent2 ? View.VISIBLE : View.GONE);
        txtParentDetails.setVisibility(parent1 || parent2 ? View.VISIBLE : View.GONE);
        contactCard.setVisibility(parent1 || parent2 ? View.VISIBLE : View.GONE);
        // The double-call icon needs both parents. The single one uses a boolean XOR: parent1 true
        // and parent2 false shows it, while two or zero parents hide it.
        imgCallDoubleContact.setVisibility(parent1 && parent2 ? View.VISIBLE : View.GONE);
        imgCallSingleContact.setVisibility(parent1 != parent2 ? View.VISIBLE : View.GONE);

        // A null list from the server leaves the section empty instead of keeping the rows of an
        // earlier load.
        refill(attendanceDetails, userProfile.getAttendance_details(), attendanceAdapter);
        refill(examDetails, userProfile.getExam_details(), examAdapter);
        refill(classDetails, userProfile.getClass_details(), classAdapter);
        refill(feeManagers, userProfile.getFee_manager(), feeAdapter);
        refill(classTeacherDetails, userProfile.getClass_teacher(), classTeacherAdapter);
        refill(subjectTeacherDetails, userProfile.getSubject_teacher(), subjectTeacherAdapter);

        // Attendance, exams, results and wallet belong to students; the wallet is a staff tool.
        int studentOnly = student ? View.VISIBLE : View.GONE;
        rvAttendanceAnalysis.setVisibility(studentOnly);
        txtAttendanceAnalysisDetails.setVisibility(studentOnly);
        txtExamAnalysis.setVisibility(studentOnly);
        rvExamAnalysis.setVisibility(studentOnly);
        cardViewExamDetails.setVisibility(studentOnly);
        txtResultAnalysis.setVisibility(studentOnly);
        cardViewResultAnalysis.setVisibility(studentOnly);
        // Fee and class sections depend on whether rows came back, not on the role.
        txtFeeManager.setVisibility(feeManagers.isEmpty() ? View.GONE : View.VISIBLE);
        rvFeeManager.setVisibility(feeManagers.isEmpty() ? View.GONE : View.VISIBLE);
        rvClassDetails.setVisibility(classDetails.isEmpty() ? View.GONE : View.VISIBLE);
        // The wallet shows only for a student profile that was not opened from a parent's child
        // card.
        int wallet = student && !openAsParent ? View.VISIBLE : View.GONE;
        txtWalletTransaction.setVisibility(wallet);
        cardViewWalletTransaction.setVisibility(wallet);

        cardViewFacultyDetails.setVisibility(staff ? View.VISIBLE : View.GONE);
        linearFacultyClassTeacherContainer.setVisibility(classTeacherDetails.isEmpty() ? View.GONE : View.VISIBLE);
        linearFacultySubjectTeacherContainer.setVisibility(subjectTeacherDetails.isEmpty() ? View.GONE : View.VISIBLE);

        // Each section and its heading are hidden together when the server value is null or empty.
        constraintCard2.setVisibility(isEmpty(userProfile.getCustomField()) ? View.GONE : View.VISIBLE);
        txtOtherDetails.setVisibility(isEmpty(userProfile.getCustomField()) ? View.GONE : View.VISIBLE);
        cardViewUserDetails.setVisibility(isEmpty(userProfile.getUser_detail()) ? View.GONE : View.VISIBLE);
        txtUserDetails.setVisibility(isEmpty(userProfile.getUser_detail()) ? View.GONE : View.VISIBLE);
        remarkCount.setText(String.valueOf(userProfile.getRemark_count()));
        // The timeline reads the loaded profile's user, so the card opens it only from now on.
        cardRemark.setOnClickListener(new RemarkTimelineClickListener(this));
    }

    /**
     * Clears first and then copies, so a null source gives an empty list. notifyDataSetChanged
     * redraws every row.
     */
    private static <T> void refill(List<T> target, List<T> source, RecyclerView.Adapter<?> adapter) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Text made only of spaces counts as empty.
     */
    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The unique id as a QR code (what the directory's scanner reads) and as a bar code. */
    private void showCodes(String uniqueId) {
        // Without a unique id the whole card is hidden and nothing is encoded.
        if (isEmpty(uniqueId)) {
            cardViewQRCode.setVisibility(View.GONE);
            return;
        }
        cardViewQRCode.setVisibility(View.VISIBLE);
        // The QR code asks for 240×240 pixels and CODE_128 for 480×120; encode sizes the bitmap
        // from the matrix it gets back, not from these numbers.
        imgQRCode.setImageBitmap(encode(uniqueId, BarcodeFormat.QR_CODE, 240, 240));
        imgBarCode.setImageBitmap(encode(uniqueId, BarcodeFormat.CODE_128, 480, 120));
    }

    /**
     * Copies the matrix into an RGB_565 bitmap one pixel at a time, black for set cells and white
     * for the rest. It returns null when encoding throws, and setImageBitmap(null) then leaves
     * that view empty.
     */
    private static Bitmap encode(String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    /** 1 lets a class row open that class's summary (ClassDetailsListAdapter). */
    public int getClassDetailsAccess() {
        // 0 before the profile loads or when opened as a parent; otherwise the server's
        // class_details_access.
        return userProfile != null && !openAsParent ? userProfile.getClass_details_access() : 0;
    }

    /**
     * Click handler for the views bound with listeners in UserProfileActivity_ViewBinding. Every
     * action needs the loaded profile.
     */
    public void onViewClicked(View view) {
        // Taps that arrive before the profile loads are ignored, so every branch below can read
        // user.
        if (userProfile == null) {
            return;
        }
        UserProfile.UserBean user = userProfile.getUser();
        Intent intent;
        switch (view.getId()) {
            case R.id.txtStudentPhoneNumber:
                // ACTION_DIAL only opens the dialer with the number filled in. dial skips blank
                // numbers.
                dial(user.getMobile());
                break;
            case R.id.parent1ContectCard:
                dial(user.getParent1_mobile());
                break;
            case R.id.parent2ContectCard:
                dial(user.getParent2_mobile());
                break;
            // Both detail cards open the same screen with the whole profile; the extra key,
            // "otherDetails" or "userDetails", tells it which part to show. putExtra accepts the
            // profile only as a Serializable or Parcelable.
            case R.id.constraintCard2:
                intent = new Intent(activity, UserProfileDetailsActivity.class);
                intent.putExtra("otherDetails", userProfile);
                startActivity(intent);
                break;
            case R.id.cardViewUserDetails:
                intent = new Intent(activity, UserProfileDetailsActivity.class);
                intent.putExtra("userDetails", userProfile);
                startActivity(intent);
                break;
            // The exam card and the result card lead to the same summary screen.
            case R.id.cardViewExamDetails:
            case R.id.cardViewResultAnalysis:
                intent = new Intent(activity, ExamResultSubjectWiseSummeryActivity.class);
                intent.putExtra("userDetails", userProfile);
                startActivity(intent);
                break;
            case R.id.txtAttendanceAnalysisDetails:
                intent = new Intent();
                // The target is named by a string, so the compiler does not check it; a renamed or
                // missing class fails only when the card is tapped.
                intent.setClassName(activity, "com.fensaro.calenderModule.attendance.AttendanceAnalysisActivity");
                intent.putExtra("Admin", true);
                // These screens get institute_user_id, not the user_id that loaded this profile.
                intent.putExtra("studentId", user.getInstitute_user_id());
                startActivity(intent);
                break;
            case R.id.cardViewWalletTransaction:
                intent = new Intent();
                intent.setClassName(activity, "com.fensaro.walletModule.activity.WalletTransactionListingActivity");
                intent.putExtra("userId", user.getInstitute_user_id());
                intent.putExtra("studentName", user.getName());
                startActivity(intent);
                break;
            case R.id.txtChangeProfilePicture:
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1001 is the one onActivityResult waits for.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
                break;
        }
    }

    private void dial(String mobile) {
        if (!isEmpty(mobile)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image goes to the cropper (1:1); the cropped file is uploaded.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // The picked image's Uri goes to the cropper. Its result comes back under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled by the second check below.
            CropImage.ActivityBuilder builder = CropImage.activity(data.getData());
            builder.setAspectRatio(1, 1);
            builder.start(activity);
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The file path is taken from the cropped image's Uri.
            selectedImageFile = new File(CropImage.getActivityResult(data).getUri().getPath());
            uploadProfilePicture();
        }
    }

    private void uploadProfilePicture() {
        // Offline, the upload is skipped with no message.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        showProgress();
        // userProfile cannot be null here: the picker can only be opened through onViewClicked,
        // which needs a loaded profile.
        UserProfile.UserBean user = userProfile.getUser();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), selectedImageFile);
        // Sends a multipart "image" part plus four text parts: institute id, institute user id,
        // role id and subrole id.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", selectedImageFile.getName(), fileBody);
        ApiHelper.getApiInterface().uploadInstituteUserProfilePicture(filePart,
                ApiHelper.createTextBody(AppUtils.UserSession.getInstituteId()),
                ApiHelper.createTextBody(String.valueOf(user.getInstitute_user_id())),
                ApiHelper.createTextBody(String.valueOf(user.getRole_id())),
                ApiHelper.createTextBody(String.valueOf(user.getSubrole_id())))
                .enqueue(new ProfileUploadCallback(this));
    }
}
