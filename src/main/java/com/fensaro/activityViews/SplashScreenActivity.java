package com.fensaro.activityViews;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fensaro.activity.BaseActivity;
import com.fensaro.activity.LanguageSelectionActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.Utils.AppUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.school365.csi.R;

import app.prefs.LanguagePrefs;
import app.storage.prefs.PrefsHelper;

/**
 * Launcher. Plays the splash animation (logo, then the app name), fetches the push token in the
 * background, and hands over to the permission screen; below API 23 it checks connectivity, the
 * battery saver and the update prompt itself and then opens the next screen.
 */
public class SplashScreenActivity extends BaseActivity {

    Context appContext;
    Animation topAnimation;
    TextView animText;
    Animation.AnimationListener animationListener;
    GoogleCloudMessaging notificationHelper;
    String pushToken;
    String skipUpdateFlag = "true";
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        appContext = getApplicationContext();

        ImageView logo = findViewById(R.id.imgSplashLogo);
        animText = findViewById(R.id.txtSplashAppName);
        videoView = findViewById(R.id.videoSplash);
        animText.setVisibility(View.INVISIBLE);

        animationListener = new SplashAnimationListener(this);
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.move_to_center);
        topAnimation.setAnimationListener(animationListener);
        logo.startAnimation(topAnimation);

        // The push token is fetched off the main thread; failures go to the handler.
        new Thread(new GcmTokenTask(this, new InitHandler(this))).start();
        new Handler().postDelayed(new SplashStartRunnable(this), 3000);
    }

    void stopVideo() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    /**
     * Asks for storage, phone and camera access first when any of them is missing, after a short
     * explanation.
     */
    void requestPermissions() {
        if (hasPermissions()) {
            checkBatterySaver();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new PermissionRequestListener(this))
                .setNegativeButton(R.string.cancel, new ExitDialogListener(this))
                .show();
    }

    private boolean hasPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            checkBatterySaver();
        }
    }

    /**
     * With the battery saver on, offers its settings (the result returns with 4534) or a skip.
     */
    private void checkBatterySaver() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.battery_saver_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.settings, new BatterySaverDialogListener(this))
                    .setNegativeButton(R.string.skip, new BatterySkipDialogListener(this))
                    .show();
        } else {
            proceed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4534) {
            proceed();
        }
    }

    void proceed() {
        checkConnectivity();
    }

    /**
     * Goes on only with a network: the update check needs it. Without one the user can only exit.
     */
    void checkConnectivity() {
        if (CommonUtils.isNetworkConnected(this)) {
            new CheckSettingsTask(this).execute();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_internet)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new ExitDialogListener(this))
                    .show();
        }
    }

    /**
     * First run (no language chosen yet) goes to the language screen, a signed-in user to the
     * dashboard, anyone else to the welcome pager.
     */
    void navigateNext() {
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
     * Decides on the update prompt. The version this install last ran is kept in
     * GlobalPreferences; the prompt is offered when that record is newer than the running build
     * and the user has not asked to skip it for this dialog index.
     */
    static class CheckSettingsTask extends AsyncTask<Void, Void, Boolean> {
        static final int UPDATE_DIALOG_INDEX = 1;
        final SplashScreenActivity activity;

        CheckSettingsTask(SplashScreenActivity activity) {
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
                activity.navigateNext();
                return;
            }
            CheckBox box = new CheckBox(activity);
            box.setText(R.string.dont_show_again);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_available)
                    .setView(box)
                    .setCancelable(false)
                    .setPositiveButton(R.string.skip, new SkipUpdateClickListener(this, box, UPDATE_DIALOG_INDEX))
                    .setNegativeButton(R.string.remind_later, new RemindLaterClickListener(this, box, UPDATE_DIALOG_INDEX))
                    .show();
        }
    }
}
