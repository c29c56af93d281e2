package com.fensaro.authenticationModule;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.activity.LanguageSelectionActivity;
import com.fensaro.activityViews.SplashPagerActivity;
import com.fensaro.authenticationModule.adapters.AuthenticationAdapterPermissionList;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AuthenticationPermissionModel;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

import app.prefs.LanguagePrefs;
import app.storage.prefs.PrefsHelper;
import butterknife.ButterKnife;

/**
 * Explains and asks for the runtime permissions (storage, phone, camera), then offers the battery
 * saver settings, registers the push token, checks for an update prompt and opens the next screen:
 * the language screen on a first run, the dashboard when signed in, else the welcome pager.
 */
public class AuthenticationPermissionActivity extends BaseActivity {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};

    RecyclerView rvPremission;
    Button btnContinue;
    ProgressBar progressbarLogin;
    TextView txtNotNow;
    TextView pageMessageSmall;

    Context appContext;
    GoogleCloudMessaging deviceIdHelper;
    String pushToken;
    String updateSkipFlag = "true";
    private boolean openedSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_permission);
        ButterKnife.bind(this);
        appContext = getApplicationContext();

        List<AuthenticationPermissionModel> permissionModels = new ArrayList<>();
        permissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_storage,
                getString(R.string.permission_storage), getString(R.string.permission_storage_description)));
        permissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_phone,
                getString(R.string.permission_phone), getString(R.string.permission_phone_description)));
        permissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_camera,
                getString(R.string.permission_camera), getString(R.string.permission_camera_description)));
        rvPremission.setLayoutManager(new LinearLayoutManager(this));
        rvPremission.setAdapter(new AuthenticationAdapterPermissionList(this, permissionModels));

        btnContinue.setOnClickListener(new PermissionCheckClickListener(this));
        txtNotNow.setOnClickListener(new FinishOnClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the app settings page: ask again once the user had a chance to grant.
        if (openedSettings) {
            openedSettings = false;
            new Handler().post(new PermissionCheckRunnable(this));
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void requestRuntimePermissions() {
        if (hasPermissions()) {
            checkBatterySaver();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 102) {
            return;
        }
        if (hasPermissions()) {
            checkBatterySaver();
            return;
        }
        // A refusal with "don't ask again" can only be undone in the app settings.
        boolean canAskAgain = false;
        for (String permission : permissions) {
            canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (canAskAgain) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.permission_msg)
                    .setPositiveButton(R.string.ok, new RequestPermissionsClickListener(this))
                    .setNegativeButton(R.string.cancel, new DismissAndFinishListener(this))
                    .show();
        } else {
            new Handler().post(new PermissionDialogRunnable(this));
        }
    }

    void openAppSettings() {
        openedSettings = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void checkBatterySaver() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.battery_saver_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.settings, new BatterySaverSettingsListener(this))
                    .setNegativeButton(R.string.skip, new SkipPermissionListener(this))
                    .show();
        } else {
            continueStartup();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4534) {
            continueStartup();
        }
    }

    /**
     * Registers the push token in the background and, with a network, checks for the update
     * prompt; without one the user can only leave.
     */
    void continueStartup() {
        btnContinue.setVisibility(View.GONE);
        progressbarLogin.setVisibility(View.VISIBLE);
        new Thread(new GcmRegistrationRunnable(this, new PermissionHandler(this))).start();
        if (CommonUtils.isNetworkConnected(this)) {
            new CheckGeneralSettingsTask(this).execute();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_internet)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new CancelAndFinishListener(this))
                    .show();
        }
    }

    void launchNextScreen() {
        Intent intent;
        if (!new LanguagePrefs(this).isLanguageSet()) {
            intent = new Intent(this, LanguageSelectionActivity.class);
        } else if (!PrefsHelper.get("user112", "").isEmpty()) {
            intent = new Intent(this, DashboardActivity.class);
        } else {
            intent = new Intent(this, SplashPagerActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Decides on the update prompt, the same way as the splash screen's CheckSettingsTask.
     */
    static class CheckGeneralSettingsTask extends AsyncTask<Void, Void, Boolean> {
        static final int UPDATE_DIALOG_INDEX = 1;
        final AuthenticationPermissionActivity activity;

        CheckGeneralSettingsTask(AuthenticationPermissionActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SharedPreferences pref = activity.appContext.getSharedPreferences("pref_update_dialog", Context.MODE_PRIVATE);
            boolean skipped = "false".equals(pref.getString(UPDATE_DIALOG_INDEX + "", "true"));
            int known = new com.fensaro.Utils.GlobalPreferences().getVersionCode();
            return !skipped && known > AppUtils.getVersionCode();
        }

        @Override
        protected void onPostExecute(Boolean updateAvailable) {
            if (activity.isFinishing()) {
                return;
            }
            if (!updateAvailable) {
                activity.launchNextScreen();
                return;
            }
            CheckBox box = new CheckBox(activity);
            box.setText(R.string.dont_show_again);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_available)
                    .setView(box)
                    .setCancelable(false)
                    .setPositiveButton(R.string.skip, new UpdateDialogPrefSaveListener(this, box, UPDATE_DIALOG_INDEX))
                    .setNegativeButton(R.string.remind_later, new UpdateDialogPrefListener(this, box, UPDATE_DIALOG_INDEX))
                    .show();
        }
    }
}
