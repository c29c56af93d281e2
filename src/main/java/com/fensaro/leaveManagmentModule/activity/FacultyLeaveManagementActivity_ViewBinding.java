/*
 * Binds the tab layout and view pager of the leave-management screen into the activity's fields
 * and clears them in unbind, which throws if the bindings were already cleared.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class FacultyLeaveManagementActivity_ViewBinding implements Unbinder {
    private FacultyLeaveManagementActivity target;

    public FacultyLeaveManagementActivity_ViewBinding(FacultyLeaveManagementActivity target, View source) {
        this.target = target;

        // Both lookups throw if an id is missing or the widget type differs, so this must run
        // after setContentView.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FacultyLeaveManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewpager = null;

    }
}
