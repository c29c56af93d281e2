/*
 * Welcome screen with register and login entry points, plus an institute profile link. The profile
 * link appears only when the stored institute profile string is non-empty. initViews binds the
 * views and listeners, chooses which views are visible and makes the status bar transparent.
 * onCreate then adds layout flags so the content draws behind that bar. Register and login need a
 * network connection and finish this screen. The profile link needs no connection and opens on top
 * of this screen.
 */
package com.fensaro.activityViews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.authenticationModule.AuthenticationRegisterUserActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.instituteProfile.activity.InstituteProfileActivity;
import com.school365.csi.R;

public class SplashPagerActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mBtnSkipRegister, mbtnLogin;
    private TextView txtWelcomeMessageAppName;
    private LinearLayout linearInstituteProfileContainer;
    private LinearLayout dummySpace;

    /**
     * On API 21 and later, the window must draw the system bar backgrounds for the transparent
     * color to apply. Older versions keep their default bar.
     */
    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initViews() {
        mBtnSkipRegister = findViewById(R.id.activity_splash_pager_btn_join_now);
        mbtnLogin = findViewById(R.id.activity_splash_pager_btn_login);
        linearInstituteProfileContainer = findViewById(R.id.linearInstituteProfileContainer);
        dummySpace = findViewById(R.id.dummySpace);
        txtWelcomeMessageAppName = findViewById(R.id.txtWelcomeMessageAppName);
        mBtnSkipRegister.setOnClickListener(this);
        mbtnLogin.setOnClickListener(this);
        txtWelcomeMessageAppName.setText(this.getResources().getString(R.string.app_name));

        // Either the profile link or dummySpace is visible, never both, so the layout keeps its
        // spacing when the link is hidden.
        if (!AppUtils.UserSession.getInstituteProfile().isEmpty()) {
            linearInstituteProfileContainer.setVisibility(View.VISIBLE);
            dummySpace.setVisibility(View.GONE);
        } else {
            linearInstituteProfileContainer.setVisibility(View.GONE);
            dummySpace.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the container is GONE; a gone view receives no
        // clicks.
        linearInstituteProfileContainer.setOnClickListener(this);
        makeStatusBarTransparent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_pager_1);
        CommonUtil.logScreenName("Dashboard");
        initViews();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
        // insets from shifting when bars change. Together with the transparent bar set in
        // initViews, the layout shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by comparing the clicked view with the stored fields, so views other
        // than these three are ignored.
        if (v == mBtnSkipRegister) {
            if (CommonUtil.isNetworkAvailable(this)) {
                startActivity(new Intent(SplashPagerActivity.this, AuthenticationRegisterUserActivity.class));
                finish();
            } else {
                AppUtils.showNoInternetMessage();
            }
        } else if (v == mbtnLogin) {
            if (CommonUtil.isNetworkAvailable(this)) {
                startActivity(new Intent(SplashPagerActivity.this, AuthenticationLoginActivity.class));
                finish();
            } else {
                AppUtils.showNoInternetMessage();
            }
        } else if (v == linearInstituteProfileContainer) {
            // Unlike the other two branches, this one neither checks the network nor finishes, so
            // Back returns here from the profile.
            startActivity(new Intent(SplashPagerActivity.this, InstituteProfileActivity.class));
        }
    }
}
