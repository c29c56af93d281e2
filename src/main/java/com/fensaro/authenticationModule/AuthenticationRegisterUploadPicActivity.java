/*
 * Lets a newly registered user pick a gallery image, crop it to a square, preview it and upload
 * it. Tapping the picture opens a chooser (request 1001). That result starts the cropper, and a
 * successful crop stores imageUri and imageFile and shows a 512×512 preview. The upload button
 * sends the file as multipart data with the session user id and the mobile number, and
 * UploadPicCallback takes the response. Skipping, or pressing back when a stored picture exists,
 * connects the chat socket and opens the dashboard in place of this screen.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;
import com.theartofdev.edmodo.cropper.CropImage;

import app.chat.socket.ChatSocket;
import app.storage.prefs.PrefsHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

public class AuthenticationRegisterUploadPicActivity extends BaseActivity {

    /**
     * Set only after a successful crop, together with imageUri. The upload button checks imageUri
     * before uploadProfilePic reads this file.
     */
    private File imageFile = null;
    private Uri imageUri = null;
    /**
     * Filled from the "mobile" extra only when both "name" and "mobile" are present; otherwise it
     * stays "" and is sent empty.
     */
    private String mobile = "";
    private String userName = "";

    TextView txtSkip;

    TextView txtUserName;

    CircleImageView imgProfile;

    Button btnUploadPic;

    ProgressBar progressbarUploadPic;

    LinearLayout llProfileContainer;

    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_upload_pic);
        ActivityHelper.init(this);
        // Must follow setContentView, because binding looks up the views inside the layout that
        // was just set.
        setupViews();

    }

    /**
     * Receives clicks from the three views that the binding class wires up: the picture, skip and
     * upload.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgProfile:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1001 is the value onActivityResult checks to hand the picked image
                // to the cropper.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
                break;
            case R.id.txtSkip:
                ChatSocket.getInstance(activity).connect();
                startActivity(new Intent(context, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1));
                // Finishing removes this screen, so back from the dashboard does not return to it.
                finish();
                break;
            case R.id.btnUploadPic:
                if (imageUri != null) {
                    uploadProfilePic();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.plz_upload_your_profile_pic), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void uploadProfilePic() {
        AppUtils.hideKeyboard(activity);
        // When offline it returns before changing any view, so the upload button stays visible for
        // another try.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        // The button is swapped for the progress bar while the request runs, so it cannot be
        // tapped again mid-upload.
        btnUploadPic.setVisibility(View.GONE);
        progressbarUploadPic.setVisibility(View.VISIBLE);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // The file goes in the form field "image" under its own file name; the user id and mobile
        // are added as separate text parts.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", imageFile.getName(), fileBody);
        ApiHelper.getApiInterface().getRegisterUploadProfilePicCall(filePart, ApiHelper.createTextBody(AppUtils.UserSession.getUserId()), ApiHelper.createTextBody(mobile)).enqueue(new UploadPicCallback(this));
    }

    private void setupViews() {
        ButterKnife.bind(this);

        // The name is shown only when both extras arrive; with either one missing it is hidden and
        // mobile stays "".
        if (getIntent().hasExtra("name") && getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
            userName = getIntent().getStringExtra("name");
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(userName);
        } else {
            txtUserName.setVisibility(View.GONE);
        }

        // A picture URL already saved under the "pic111" preference is loaded into the preview,
        // scaled to 512×512.
        if (!TextUtils.isEmpty(PrefsHelper.getString("pic111", ""))) {
            RequestCreator creator = Picasso.with(activity).load(PrefsHelper.getString("pic111", ""));
            creator.resize(512, 512);
            creator.into(imgProfile);
        }
        if (!TextUtils.isEmpty(PrefsHelper.getString("pic111", ""))) {
            RequestCreator creator = Picasso.with(activity).load(PrefsHelper.getString("pic111", ""));
            creator.resize(512, 512);
            creator.into(imgProfile);

        }

        // This runs after the first check, so a "username" extra shows the name even when that
        // check hid it.
        if (getIntent().hasExtra("username")) {
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(getIntent().getStringExtra("username"));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The gallery image goes to the cropper with a 1:1 aspect ratio, so the uploaded
            // picture is square.
            CropImage.ActivityBuilder builder = CropImage.activity(data.getData());
            builder.setAspectRatio(1, 1);
            builder.start(activity);
        }

        // 203: result of the image cropper, 204: cropping failed
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                // The cropper returns a file URI, so its path names the local file that the upload
                // reads.
                imageFile = new File(imageUri.getPath());
                RequestCreator creator = Picasso.with(activity).load(imageFile);
                creator.resize(512, 512);
                creator.into(imgProfile);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop leaves any earlier imageUri and imageFile in place and only shows
                // the error message.
                Toast.makeText(context, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Without a stored picture the press is consumed and the user stays here, since
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(PrefsHelper.getString("pic111", ""))) {
            ChatSocket.getInstance(activity).connect();
            startActivity(new Intent(context, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1));
            finish();
        }
    }
}
