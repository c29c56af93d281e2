/*
 * Binds the timetable screen's views into the activity's fields and clears them again on unbind.
 * The constructor takes the activity and its inflated root view, looks up each view by resource ID
 * and assigns it directly to the activity's package-visible fields, which the callbacks in this
 * package then read. unbind nulls the fields it set and drops its own target reference, so it can
 * succeed only once per binding.
 */
package com.fensaro.timetable.activity;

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

public class TimeTableActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which treats
     * null as the already-unbound marker.
     */
    private TimeTableActivity target;

    /**
     * Must run after the activity's layout is inflated and before any code reads these fields.
     * Every lookup is required, so a layout missing one of these IDs fails here with an
     * IllegalStateException instead of leaving a null field.
     */
    public TimeTableActivity_ViewBinding(TimeTableActivity timeTableActivity, View view) {
        this.target = timeTableActivity;
        // findRequiredViewAsType both finds and casts the view; the quoted field text only names
        // the field in the error raised when the ID is missing or the view has another type.
        timeTableActivity.calendarView = Utils.findRequiredViewAsType(view, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        timeTableActivity.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        timeTableActivity.appBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        timeTableActivity.etSelectDepartment = Utils.findRequiredViewAsType(view, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
        timeTableActivity.etClass = Utils.findRequiredViewAsType(view, R.id.etClass, "field 'etClass'", EditText.class);
        timeTableActivity.linearSubjectMessageContainer = Utils.findRequiredViewAsType(view, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
        // The field and ID names differ here: recylerViewTimeTableListing is bound to
        // R.id.rvSubjectList.
        timeTableActivity.recylerViewTimeTableListing = Utils.findRequiredViewAsType(view, R.id.rvSubjectList, "field 'recylerViewTimeTableListing'", RecyclerView.class);
        timeTableActivity.linearRecyclerViewContainer = Utils.findRequiredViewAsType(view, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        timeTableActivity.nestedInclude = Utils.findRequiredViewAsType(view, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
        timeTableActivity.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        timeTableActivity.txtBottomSheetTitle = Utils.findRequiredViewAsType(view, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        timeTableActivity.txtBottomSheetApply = Utils.findRequiredViewAsType(view, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        timeTableActivity.etSearchElements = Utils.findRequiredViewAsType(view, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
        timeTableActivity.recycleViewElementListing = Utils.findRequiredViewAsType(view, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
        timeTableActivity.bottomSheet = Utils.findRequiredViewAsType(view, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
        timeTableActivity.linearListingContainer = Utils.findRequiredViewAsType(view, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
        timeTableActivity.txtClassWise = Utils.findRequiredViewAsType(view, R.id.txtClassWise, "field 'txtClassWise'", TextView.class);
        timeTableActivity.txtFacultyWise = Utils.findRequiredViewAsType(view, R.id.txtFacultyWise, "field 'txtFacultyWise'", TextView.class);
        timeTableActivity.linearClassWiseContainer = Utils.findRequiredViewAsType(view, R.id.linearClassWiseContainer, "field 'linearClassWiseContainer'", LinearLayout.class);
        // These three are bound as plain View through findRequiredView, so no type check is made
        // beyond the lookup.
        timeTableActivity.viewBlur = Utils.findRequiredView(view, R.id.viewBlur, "field 'viewBlur'");
        timeTableActivity.viewClassWise = Utils.findRequiredView(view, R.id.viewClassWise, "field 'viewClassWise'");
        timeTableActivity.viewFacultyWise = Utils.findRequiredView(view, R.id.viewFacultyWise, "field 'viewFacultyWise'");
        timeTableActivity.txtNoDataFound = Utils.findRequiredViewAsType(view, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        // The same three IDs are looked up again and assigned to the same fields, so they end up
        // holding the same views as the earlier assignments.
        timeTableActivity.viewBlur = Utils.findRequiredView(view, R.id.viewBlur, "field 'viewBlur'");
        timeTableActivity.viewClassWise = Utils.findRequiredView(view, R.id.viewClassWise, "field 'viewClassWise'");
        timeTableActivity.viewFacultyWise = Utils.findRequiredView(view, R.id.viewFacultyWise, "field 'viewFacultyWise'");
    }

    /**
     * Clears every field the constructor assigned so that the activity no longer holds these
     * views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TimeTableActivity timeTableActivity = this.target;
        if (timeTableActivity != null) {
            // Target is nulled before the fields, so a second call to unbind takes the throwing
            // path below.
            this.target = null;
            timeTableActivity.calendarView = null;
            timeTableActivity.collapsingToolbar = null;
            timeTableActivity.appBar = null;
            timeTableActivity.etSelectDepartment = null;
            timeTableActivity.etClass = null;
            timeTableActivity.linearSubjectMessageContainer = null;
            timeTableActivity.recylerViewTimeTableListing = null;
            timeTableActivity.linearRecyclerViewContainer = null;
            timeTableActivity.nestedInclude = null;
            timeTableActivity.coordinatorLayout = null;
            timeTableActivity.txtBottomSheetTitle = null;
            timeTableActivity.txtBottomSheetApply = null;
            timeTableActivity.etSearchElements = null;
            timeTableActivity.recycleViewElementListing = null;
            timeTableActivity.bottomSheet = null;
            timeTableActivity.linearListingContainer = null;
            timeTableActivity.txtClassWise = null;
            timeTableActivity.txtFacultyWise = null;
            timeTableActivity.linearClassWiseContainer = null;
            timeTableActivity.viewBlur = null;
            timeTableActivity.viewClassWise = null;
            timeTableActivity.viewFacultyWise = null;
            timeTableActivity.txtNoDataFound = null;
            // Repeats the nulling of the three plain View fields, matching the repeated lookups in
            // the constructor.
            timeTableActivity.viewBlur = null;
            timeTableActivity.viewClassWise = null;
            timeTableActivity.viewFacultyWise = null;
            return;
        }
        // Reached only when unbind runs after an earlier unbind, since only unbind sets target to
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
