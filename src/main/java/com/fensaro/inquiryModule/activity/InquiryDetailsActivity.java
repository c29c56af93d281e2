/*
 * Hosts InquiryDetailsFragment in fragment_container, reusing the dashboard layout with its
 * include container hidden and both bottom sheets pushed out of sight. onCreate binds views, hides
 * the sheets, then on a fresh start builds the fragment from the launching intent's int extra data
 * and boolean extra canCreate. The screen also forwards permission results to that fragment, and
 * the up button closes it.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.inquiryModule.fragment.InquiryDetailsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

public class InquiryDetailsActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Package-private so the binding class in this package can assign them during ButterKnife.bind
     * in onCreate.
     */
    CardView bottomSheet;
    CardView bottomSheetCalender;
    CoordinatorLayout coordinateLayout;
    CoordinatorLayout coordinateLayoutCalender;
    private Activity thisActivity;
    private Context thisContext;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior bottomSheetBehaviorCalender;
    private String simpleName;
    /**
     * Set only when onCreate creates the fragment; after a recreate with saved state it stays
     * null, so permission results are then not forwarded from here.
     */
    InquiryDetailsFragment detailFragment;

    public InquiryDetailsActivity() {
        this.simpleName = InquiryDetailsActivity.class.getSimpleName();
        this.detailFragment = null;
    }

    /**
     * Replaces whatever is in fragment_container under the tag fragment_user_details; with
     * addToBackStack true, back undoes the replace instead of leaving the screen.
     */
    private void replaceFragment(Fragment fragment, final boolean addToBackStack)
    {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "fragment_user_details");
        if (addToBackStack) {
            transaction.addToBackStack((String)null);
        }
        transaction.commit();
    }

    private void setupViews()
    {
        this.thisActivity = this;
        this.thisContext = this;
        final View includeContainer = this.findViewById(R.id.includeContainer);
        // The shared layout's includeContainer is not used on this screen, so it is hidden.
        includeContainer.setVisibility(View.GONE);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onClick(final View view) {
        // Only the fabAddNote id opens AddNoteInInquiryActivity; clicks on any other view are
        // ignored.
        if (view.getId() != R.id.fabAddNote) {
            return;
        }
        this.startActivity(new Intent(this.thisActivity, AddNoteInInquiryActivity.class));
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ids used by the binding class, plus fragment_container and
        // includeContainer.
        this.setContentView(R.layout.activity_inquiry_dashboard);
        // Must run before BottomSheetBehavior.from, which needs bottomSheet and
        // bottomSheetCalender to be assigned already.
        ButterKnife.bind(this);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setTitle(R.string.inquiryDetails);
        }
        (this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)).setState(BottomSheetBehavior.STATE_HIDDEN);
        // A peek height of 0 together with STATE_HIDDEN keeps each sheet fully off screen until
        // something expands it.
        this.bottomSheetBehavior.setPeekHeight(0);
        (this.bottomSheetBehaviorCalender = BottomSheetBehavior.from(bottomSheetCalender)).setState(BottomSheetBehavior.STATE_HIDDEN);
        this.bottomSheetBehaviorCalender.setPeekHeight(0);
        this.setupViews();
        // On recreation the fragment manager restores the fragment itself, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            final Bundle args = new Bundle();
            // A missing data extra becomes 0, and a missing canCreate becomes false.
            args.putInt("data", this.getIntent().getIntExtra("data", 0));
            args.putBoolean("canCreate", this.getIntent().getBooleanExtra("canCreate", false));
            (this.detailFragment = new InquiryDetailsFragment()).setArguments(args);
            this.replaceFragment(this.detailFragment, false);
        }
    }

    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the screen, but the call still falls through to return the
            // superclass result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (this.detailFragment != null) {
            // The fragment receives the results before the superclass handles them.
            this.detailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
