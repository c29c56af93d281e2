/*
 * Connects the timetable activity's view fields to the views in a source view tree, and later
 * disconnects them. The constructor looks up each view by id and assigns it straight to the
 * activity's package-private fields; unbind nulls those fields and can run only once. Every field
 * stays null until this constructor runs, so binding must happen before the activity touches any
 * view.
 */
package com.fensaro.lessonPlanner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

public class LessonPlannerTimeTableListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private LessonPlannerTimeTableListActivity target;

    /**
     * Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the field
     * when the id is not found, and the AsType form also casts the view to the given class.
     */
    public LessonPlannerTimeTableListActivity_ViewBinding(LessonPlannerTimeTableListActivity target, View source) {
        this.target = target;

        // Calendar whose date taps drive the timetable loads.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
        target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
        target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        // The timetable list field is bound to the layout id recyclerView, not to an id matching
        // the field's own name.
        target.recylerViewTimeTableListing = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerViewTimeTableListing'", RecyclerView.class);
        target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
        // Plain findRequiredView is used where the activity holds the view only as View, so no
        // cast is needed.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        target.etSearchElements = Utils.findRequiredViewAsType(source, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
        target.recycleViewElementListing = Utils.findRequiredViewAsType(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
        target.linearListingContainer = Utils.findRequiredViewAsType(source, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
        target.viewClassWise = Utils.findRequiredView(source, R.id.viewClassWise, "field 'viewClassWise'");
        target.txtClassWise = Utils.findRequiredViewAsType(source, R.id.txtClassWise, "field 'txtClassWise'", TextView.class);
        target.viewFacultyWise = Utils.findRequiredView(source, R.id.viewFacultyWise, "field 'viewFacultyWise'");
        target.txtFacultyWise = Utils.findRequiredViewAsType(source, R.id.txtFacultyWise, "field 'txtFacultyWise'", TextView.class);
        target.linearClassWiseContainer = Utils.findRequiredViewAsType(source, R.id.linearClassWiseContainer, "field 'linearClassWiseContainer'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.viewClassWise = Utils.findRequiredView(source, R.id.viewClassWise, "field 'viewClassWise'");
        target.viewFacultyWise = Utils.findRequiredView(source, R.id.viewFacultyWise, "field 'viewFacultyWise'");
    }

    @Override
    public void unbind() {
        // The target is read and the field cleared before anything else, so a second call finds
        // null and throws.
        LessonPlannerTimeTableListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references into the view tree once unbound.
        target.calendarView = null;
        target.collapsingToolbar = null;
        target.appBar = null;
        target.etSelectDepartment = null;
        target.etClass = null;
        target.linearSubjectMessageContainer = null;
        target.txtNoDataFound = null;
        target.recylerViewTimeTableListing = null;
        target.linearRecyclerViewContainer = null;
        target.nestedInclude = null;
        target.viewBlur = null;
        target.txtBottomSheetTitle = null;
        target.txtBottomSheetApply = null;
        target.etSearchElements = null;
        target.recycleViewElementListing = null;
        target.linearListingContainer = null;
        target.viewClassWise = null;
        target.txtClassWise = null;
        target.viewFacultyWise = null;
        target.txtFacultyWise = null;
        target.linearClassWiseContainer = null;
        target.bottomSheet = null;
        target.coordinatorLayout = null;
        target.viewBlur = null;
        target.viewClassWise = null;
        target.viewFacultyWise = null;
    }
}
