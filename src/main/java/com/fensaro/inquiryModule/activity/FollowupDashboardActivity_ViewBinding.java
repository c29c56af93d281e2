/*
 * Binds FollowupDashboardActivity's three view fields for ButterKnife: the constructor looks each
 * one up by id in the source view and fails if a view is missing or has the wrong type, and unbind
 * sets them back to null.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class FollowupDashboardActivity_ViewBinding implements Unbinder {
  private FollowupDashboardActivity target;

  public FollowupDashboardActivity_ViewBinding(FollowupDashboardActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FollowupDashboardActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
  }
}
