/*
 * Settings screen that loads stored preferences into its views and saves changes back. The sound
 * and vibration switches start from the saved booleans, which default to on, and each toggle
 * writes its new state immediately. The version label comes from the package manager. The website
 * URL section is shown only for the stored role "1". Language change, password change, the website
 * dialog and logout all check for a network connection first. Logout asks for confirmation, then
 * posts the user, institute and device ids. Only a successful response clears the session and
 * opens the login screen.
 */
package com.fensaro.activityViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import app.media.WebsiteUrlDialog;
import com.fensaro.authenticationModule.AuthenticationPasswordChange;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
@SuppressWarnings("deprecation")
public class SettingActivity extends BaseActivity {

    /**
     * Holds this activity so the anonymous listeners and request callbacks below can pass it as a
     * context. It is assigned near the start of onCreate, before any listener is attached.
     */
    Activity activity5;
    private LinearLayout linearLanguage, linearChangePasswordContainer;
    private TextView txtVersion, txtSettingURLTitle, txtSettingURLTitleData;
    private Button btnLogout;

    private AppCompatImageView id_image;
    SwitchCompat switchMyReminder;
    SwitchCompat switchMyReminder1;
    private LinearLayout linearWebSiteContainer;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        setContentView(R.layout.activity_setting);
        // Shows the up arrow; taps on it reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity5 = SettingActivity.this;

        linearLanguage = findViewById(R.id.llLangActSettings);
        txtVersion = findViewById(R.id.txtVersionCode);
        try {
            // Flags 0 ask for no extra package details, because only versionName is used. If the
            // lookup throws, the label keeps whatever text the layout gives it.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            // A char plus a String concatenates, so a versionName of "2.1" is shown as "v2.1".
            txtVersion.setText('v' + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Read once per creation and used only to decide whether the website section is visible.
        String role = PrefsHelper.get("role", "");

        switchMyReminder = (SwitchCompat) findViewById(R.id.switchMyReminder);
        switchMyReminder1 = (SwitchCompat) findViewById(R.id.switchMyReminder1);
        CommonUtil.logScreenName("Settings");
        // The state is set before the listener is attached, so loading the saved value does not
        // write it back. A fresh install with no "sound1" key shows the switch on.
        switchMyReminder.setChecked(PrefsHelper.get("sound1", true));

        switchMyReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    PrefsHelper.put("sound1", true);
                } else {
                    PrefsHelper.put("sound1", false);
                }

            }
        });

        // Same pattern as the sound switch, stored under "vibrate1" and defaulting to on.
        switchMyReminder1.setChecked(PrefsHelper.get("vibrate1", true));

        switchMyReminder1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PrefsHelper.put("vibrate1", true);
                } else {
                    PrefsHelper.put("vibrate1", false);
                }

            }
        });
        btnLogout = findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the confirmation dialog, since logging out needs
                // a server request.
                if (CommonUtil.isNetworkAvailable(activity5)) {

                    // Both buttons dismiss the dialog; only "Yes" goes on to call logoutUser.
                    AppUtils.AlertDialogWithYesOrNoOption(activity5, "Do you want to logout?",
                            "Yes", "No", new AppUtils.CallbackAlertMessage() {
                                @Override
                                public void onPositiveClick(AlertDialog alertDialog, int which) {
                                    alertDialog.dismiss();
                                    logoutUser();
                                }

                                @Override
                                public void onNegativeClick(AlertDialog alertDialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                } else {
                    AppUtils.showNoInternetMessage();

                }
            }
        });

        linearLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(activity5)) {
                    AppUtils.changeLang(activity5);
                } else {
                    AppUtils.showNoInternetMessage();
                }
            }
        });

        txtSettingURLTitle = findViewById(R.id.txtSettingURLTitle);
        txtSettingURLTitleData = findViewById(R.id.txtSettingURLTitleData);
        id_image = findViewById(R.id.ivSettingURLTitle);
        // change password

        linearChangePasswordContainer = findViewById(R.id.linearChangePasswordContainer);

        linearChangePasswordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(activity5)) {
                    startActivity(new Intent(SettingActivity.this, AuthenticationPasswordChange.class));
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                } else {
                    AppUtils.showNoInternetMessage();
                }
            }
        });
        /*-----------Start webiste Url ----------------*/
        // web site url

        linearWebSiteContainer = findViewById(R.id.linearWebSiteContainer);
        // The role must equal "1", ignoring case. Any other value, including the empty default,
        // hides the title, icon and container together.
        if (role.equalsIgnoreCase("1")) {
            txtSettingURLTitle.setVisibility(View.VISIBLE);
            id_image.setVisibility(View.VISIBLE);
            linearWebSiteContainer.setVisibility(View.VISIBLE);
        } else {
            txtSettingURLTitle.setVisibility(View.GONE);
            id_image.setVisibility(View.GONE);
            linearWebSiteContainer.setVisibility(View.GONE);
        }


        // The icon, title and URL text each open the same dialog behind the same network check.
        id_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(activity5)) {
                    showInfoDialog();
                } else {
                    AppUtils.showNoInternetMessage();
                }
            }
        });


        // Filled once here from the stored "website_url", or left empty if none is stored. Nothing
        // in this class updates it after the dialog closes.
        txtSettingURLTitleData.setText(PrefsHelper.get("website_url", ""));
        txtSettingURLTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(activity5)) {
                    showInfoDialog();
                } else {
                    AppUtils.showNoInternetMessage();
                }
            }
        });

        txtSettingURLTitleData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(activity5)) {
                    showInfoDialog();
                } else {
                    AppUtils.showNoInternetMessage();
                }
            }
        });

        /*-----------Stop webiste Url ----------------*/
    }

    /**
     * Sends the logout request through the application's shared queue. A progress dialog is shown
     * first and dismissed in both the success and error callbacks. The session is cleared only
     * after a successful response.
     */
    final void logoutUser() {
        final ClassroomHelper helper = new ClassroomHelper(getApplicationContext());

        CommonUtils.showCancelableProgressDialog(this, "Please Wait..");
        Map<String, String> params = new HashMap<>();
        // Missing preferences are sent as empty strings rather than left out of the request.
        params.put("user_id", PrefsHelper.get("user112", ""));
        params.put("i_id", PrefsHelper.get("institute_id", ""));
        params.put("cklogout", "1");
        params.put("device_id", PrefsHelper.get("push_key", ""));

        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/logout", params, response -> {
            CommonUtils.dismissCurrentDialog();

            // Runs only on success. After an error the stored session stays as it was, and the
            // user remains on this screen.
            helper.clearSession(true);

            // Finishing right after starting login removes settings from the back stack, so Back
            // does not return to it.
            startActivity(new Intent(activity5, AuthenticationLoginActivity.class));
            finish();
        }, error -> {
            CommonUtils.dismissCurrentDialog();
            AppUtils.hitCommanErrorMethod(activity5, error);
        });

        // Uses a 20000 ms timeout and 0 retries, so Volley sends the logout once. The backoff
        // multiplier has no effect when no retry occurs.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "logoutUser");
    }

    /**
     * Creates a new dialog on every call; repeated taps each open another instance.
     */
    final void showInfoDialog() {
        new WebsiteUrlDialog(this).show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed here, and it routes through onBackPressed. Other items go
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
