/*
 * Binds the activity's tabs and viewpager fields to the views with those ids under the given root,
 * and unbind clears them again. Each required lookup throws an exception naming the field if the
 * view is missing or has the wrong type.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class StudentLeaveManagementActivity_ViewBinding implements Unbinder {
    private StudentLeaveManagementActivity target;

    public StudentLeaveManagementActivity_ViewBinding(StudentLeaveManagementActivity target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudentLeaveManagementActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewpager = null;
    }
}
