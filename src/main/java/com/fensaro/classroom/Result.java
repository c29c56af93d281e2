/*
 * Shows a finished practice test's score: the test name from preferences, plus the right, wrong
 * and answered counts, the average seconds per question and a percentage ring, all read from the
 * launching intent. Back, the toolbar home button and the exit button all go through
 * showAdAndFinish, which may load an interstitial ad before the screen closes.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.attendance.model.UserProfile2;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
public class Result extends BaseActivity implements View.OnClickListener {
    private TextView nameView;
    private TextView answeredView;
    private TextView avgView;
    private TextView rightView;
    private TextView wrongView;
    private Button exitButton;
    DonutProgress donutProgress;

    private void goBack() {
        showAdAndFinish(this);
    }

    /**
     * The ad path runs only when a current institute exists and its interstitial status equals
     * "0", ignoring case. That branch loads the ad and does not call finish itself; closing is
     * left to the FinishOnAdListener that receives this activity and the ad. Any other status, or
     * no institute, finishes at once.
     */
    public void showAdAndFinish(final Activity activity) {
        DatabaseUtils mdDatabaseUtils = new DatabaseUtils();
        UserProfile2 mInstitute = mdDatabaseUtils.getCurrentInstitute();
        if (mInstitute != null) {
            if (mInstitute.getInterstitialAdStatus().equalsIgnoreCase("0")) {
                com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.practice_result_back_button_placement_id));
                interstitialAd.setAdListener(new FinishOnAdListener(this, interstitialAd));
                interstitialAd.loadAd();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly.
        goBack();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btExit:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Toolbar myChildToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myChildToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.result_title);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        nameView = (TextView) findViewById(R.id.tvResultName);
        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
        answeredView = (TextView) findViewById(R.id.tvResultAns);
        avgView = (TextView) findViewById(R.id.tvResultAvg);
        rightView = (TextView) findViewById(R.id.tvResultRight);
        wrongView = (TextView) findViewById(R.id.tvResultWrong);
        exitButton = (Button) findViewById(R.id.btExit);
        exitButton.setOnClickListener(this);
        nameView.setText(PrefsHelper.get("test_name", null));
        rightView.setText(getIntent().getIntExtra("right",0)+" "+getString(R.string.right));
        wrongView.setText(getIntent().getIntExtra("wrong",0)+" "+getString(R.string.wrong));
        // The two ints are added before the empty string is appended, so right 7 and wrong 2 show
        // as "9", not "72".
        answeredView.setText(getIntent().getIntExtra("right",0)+getIntent().getIntExtra("wrong",0) + "");
        // A float divided by an int gives a float, so 90 seconds over 10 questions shows 9.0
        // followed by the per-question label; a total of 0 gives Infinity or NaN here rather than
        // an exception.
        avgView.setText((getIntent().getFloatExtra("sec",0) /getIntent().getIntExtra("total",0)) + getString(R.string.s_question));
        // This is integer arithmetic: right 7 out of total 9 gives 700 / 9 = 77, truncated before
        // Math.round sees it. A total of 0 throws ArithmeticException.
        donutProgress.setProgress((Math.round(getIntent().getIntExtra("right",0) * 100 / getIntent().getIntExtra("total",0))));
        donutProgress.setMax(100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showAdAndFinish(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
