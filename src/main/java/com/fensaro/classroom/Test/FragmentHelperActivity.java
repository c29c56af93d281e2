/*
 * Hosts one of two fragments in a secure-flagged screen with an Up-enabled toolbar, chosen from
 * the launch intent. Leaving by Back or by the Up arrow goes through the same exit path, which may
 * load a full-screen ad before the screen closes.
 */
package com.fensaro.classroom.Test;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class FragmentHelperActivity extends BaseActivity {
    /**
     * Taken from the quizBack extra, defaulting to true when absent; stays false when there is no
     * intent.
     */
    private boolean isQuizBack;
    public Toolbar toolbar;

    public FragmentHelperActivity() {
    }

    /**
     * Loads an interstitial ad only when a current institute profile exists, its ad status is "0"
     * and isQuizBack is true; in every other case the activity finishes at once. The ad path does
     * not call finish here.
     */
    private void exitWithAd() {
        app.attendance.model.UserProfile2 userProfile = new DatabaseUtils().getCurrentInstitute();
        if (userProfile != null && userProfile.getInterstitialAdStatus().equalsIgnoreCase("0") && isQuizBack) {
            com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(FragmentHelperActivity.this, getString(R.string.quiz_Result_back_button_placement_id));
            interstitialAd.setAdListener(new AdCloseListener(this, interstitialAd));
            interstitialAd.loadAd();
        } else finish();
    }


    public void onBackPressed() {
        exitWithAd();

    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fragment_helper);
        toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar m = getSupportActionBar();
        if (m != null) {
            m.setHomeButtonEnabled(true);
            m.setDisplayHomeAsUpEnabled(true);
            m.setDefaultDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        int identifier = 0;
        if (intent != null) {
            identifier = intent.getIntExtra("identifier", 0);
            isQuizBack = intent.getBooleanExtra("quizBack", true);
        }
        // An identifier of 0, or no intent, picks AdminLeaderboardFragment; any other value picks
        // TestFragment.
        if (bundle == null) {
            // Only on a fresh start, since after recreation the fragment manager already restores
            // the fragment that was shown.
            androidx.fragment.app.Fragment adminLeaderboardFragment = identifier == 0 ? new AdminLeaderboardFragment() : new TestFragment();
            androidx.fragment.app.FragmentTransaction d = getSupportFragmentManager().beginTransaction();
            d.replace(R.id.frameContainer, adminLeaderboardFragment, adminLeaderboardFragment.getClass().getSimpleName());
            d.commit();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Returning true marks the Up press as handled.
        exitWithAd();
        return true;
    }
}
