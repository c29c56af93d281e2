/*
 * Assigns the tabs and viewpager fields of an InboxSearchForFacultyAdminActivity from views found
 * by id in a source view, and nulls them again on unbind.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class InboxSearchForFacultyAdminActivity_ViewBinding implements Unbinder {
  private InboxSearchForFacultyAdminActivity target;

  public InboxSearchForFacultyAdminActivity_ViewBinding(InboxSearchForFacultyAdminActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InboxSearchForFacultyAdminActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
