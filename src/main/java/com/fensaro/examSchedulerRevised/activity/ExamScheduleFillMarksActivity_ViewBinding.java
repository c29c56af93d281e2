/*
 * Binds each view field of ExamScheduleFillMarksActivity from a root view and clears those fields
 * again on unbind. The constructor looks up fourteen views by id. unbind works once and nulls the
 * same fields, so the activity stops holding the views. No click listeners are attached here, so
 * unbinding has nothing to detach.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class ExamScheduleFillMarksActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null marks the binding as already cleared.
     */
    private ExamScheduleFillMarksActivity target;

    public ExamScheduleFillMarksActivity_ViewBinding(ExamScheduleFillMarksActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing from the layout or the
        // view has another type, and quotes the description string. A layout change therefore
        // fails here at bind time rather than later as a null field.
        target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
        target.txtSubjectValue = Utils.findRequiredViewAsType(source, R.id.txtSubjectValue, "field 'txtSubjectValue'", TextView.class);
        target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
        target.txtPassingMarks = Utils.findRequiredViewAsType(source, R.id.txtPassingMarks, "field 'txtPassingMarks'", TextView.class);
        target.linearClassContainer = Utils.findRequiredViewAsType(source, R.id.linearClassContainer, "field 'linearClassContainer'", LinearLayout.class);
        target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Field name and layout id differ here (toolbarLayout from toolbar_layout, appBar from
        // app_bar), so renaming either side must keep the pairing.
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        ExamScheduleFillMarksActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the exception above.
        this.target = null;

        // Dropping every view reference means the activity no longer keeps the bound views
        // reachable.
        target.txtSubject = null;
        target.txtSubjectValue = null;
        target.txtTotalMarks = null;
        target.txtPassingMarks = null;
        target.linearClassContainer = null;
        target.examListDataContaineCard = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.txtExamTitle = null;
        target.tabs = null;
        target.viewpager = null;
        target.nestedScrollView = null;
        target.coordinatorLayout = null;
    }
}
