/*
 * Binds the views of ExamResultAdminActivity in the pattern ButterKnife uses: the constructor
 * looks up each required view by id in the source view, checks its type and stores it in the
 * activity's fields. unbind sets those fields back to null and drops the target, so bindings can
 * be cleared only once.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class ExamResultAdminActivity_ViewBinding implements Unbinder {
    private ExamResultAdminActivity target;

    /**
     * findRequiredViewAsType throws if a view is missing from the layout or has the wrong type;
     * the field description it receives is used in that error message.
     */
    public ExamResultAdminActivity_ViewBinding(ExamResultAdminActivity target, View source) {
        this.target = target;

        target.txtSubjectData = Utils.findRequiredViewAsType(source, R.id.txtSubjectData, "field 'txtSubjectData'", TextView.class);
        target.txtPresentData = Utils.findRequiredViewAsType(source, R.id.txtPresentData, "field 'txtPresentData'", TextView.class);
        target.txtResultData = Utils.findRequiredViewAsType(source, R.id.txtResultData, "field 'txtResultData'", TextView.class);
        target.linearTopperContainer = Utils.findRequiredViewAsType(source, R.id.linearTopperContainer, "field 'linearTopperContainer'", LinearLayout.class);
        target.container_admin_result = Utils.findRequiredViewAsType(source, R.id.container_admin_result, "field 'container_admin_result'", LinearLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.recycleViewClassFilter = Utils.findRequiredViewAsType(source, R.id.recycleViewClassFilter, "field 'recycleViewClassFilter'", RecyclerView.class);
        target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
        target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
    }

    /**
     * target is cleared before the fields are nulled, so a second call finds it null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ExamResultAdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSubjectData = null;
        target.txtPresentData = null;
        target.txtResultData = null;
        target.linearTopperContainer = null;
        target.container_admin_result = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.tabs = null;
        target.viewpager = null;
        target.recycleViewClassFilter = null;
        target.txtClearFilter = null;
        target.txtApplyFilter = null;
    }
}
