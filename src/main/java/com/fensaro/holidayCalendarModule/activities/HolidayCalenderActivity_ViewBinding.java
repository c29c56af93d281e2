/*
 * The constructor looks up each view under source by id, checks it against the field's type and
 * stores it in the matching field of the HolidayCalenderActivity; unbind later clears every one of
 * those fields and the binding's own target. Butter Knife's Utils.findRequiredViewAsType throws
 * IllegalStateException, naming the field through the description string, when an id is not found
 * under source or the view found is not of the requested class. A binding can be unbound only
 * once; a second call throws.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

/**
 * Binds the planner's views from activity_holiday_calender into the activity's fields by id;
 * unbind releases them.
 */
public class HolidayCalenderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the binding as
   * spent.
   */
  private HolidayCalenderActivity target;

  /**
   * Every lookup searches only the view tree under source, so each id below must be present in
   * that tree.
   */
  public HolidayCalenderActivity_ViewBinding(HolidayCalenderActivity target, View source) {
    this.target = target;

    // The lookups run in this order; if one throws, the fields already assigned stay assigned, and
    // the constructor returns no binding to its caller.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Bound as CardView; a view of any CardView subclass under this id also passes the type check.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", CardView.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.llClasContainer = Utils.findRequiredViewAsType(source, R.id.llClasContainer, "field 'llClasContainer'", LinearLayout.class);
    target.llJobContainer = Utils.findRequiredViewAsType(source, R.id.llJobContainer, "field 'llJobContainer'", LinearLayout.class);
    target.llDaysFrequencyContainer = Utils.findRequiredViewAsType(source, R.id.llDaysFrequencyContainer, "field 'llDaysFrequencyContainer'", LinearLayout.class);
    target.llSelectRoleJobContainer = Utils.findRequiredViewAsType(source, R.id.llSelectRoleJobContainer, "field 'llSelectRoleJobContainer'", LinearLayout.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    // Three NestedScrollViews are bound, this one plus nestedScrollView and scrollDetails below,
    // each under its own id.
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    // Nine RecyclerViews are bound in all; only the views are fetched, and nothing here sets their
    // adapters or layout managers.
    target.rvAllLeaveList = Utils.findRequiredViewAsType(source, R.id.rvAllLeaveList, "field 'rvAllLeaveList'", RecyclerView.class);
    target.rvWeekOffList = Utils.findRequiredViewAsType(source, R.id.rvWeekOffList, "field 'rvWeekOffList'", RecyclerView.class);
    target.rvDetailClassList = Utils.findRequiredViewAsType(source, R.id.rvDetailClassList, "field 'rvDetailClassList'", RecyclerView.class);
    target.rvDetailRoleList = Utils.findRequiredViewAsType(source, R.id.rvDetailRoleList, "field 'rvDetailRoleList'", RecyclerView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.txtViewAllLeaves = Utils.findRequiredViewAsType(source, R.id.txtViewAllLeaves, "field 'txtViewAllLeaves'", TextView.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.noConnectionContainer, "field 'noConnectionContainer'", RelativeLayout.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    // appBar and toolbarLayout must hold exactly these Material classes or their subclasses; any
    // other view under either id fails the lookup.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lytNoConnection, "field 'lytNoConnection'", LinearLayout.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    // toolbar and calendarToolbar below are both androidx Toolbars looked up by separate ids; a
    // framework android.widget.Toolbar under either id would fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
    target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
    // viewBlur is the only field typed as plain View, so any view under its id passes.
    target.viewBlur = Utils.findRequiredViewAsType(source, R.id.viewBlur, "field 'viewBlur'", View.class);
    target.bottomSheetDetailHoliday = Utils.findRequiredViewAsType(source, R.id.bottomSheetDetailHoliday, "field 'bottomSheetDetailHoliday'", CardView.class);
    target.btnCloseDetailBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnCloseDetailBottomSheet, "field 'btnCloseDetailBottomSheet'", ImageView.class);
    target.bottomSheetFilter = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheetFilter'", CardView.class);
    target.cardSelectType = Utils.findRequiredViewAsType(source, R.id.cardSelectType, "field 'cardSelectType'", CardView.class);
    target.cardSelectClas = Utils.findRequiredViewAsType(source, R.id.cardSelectClas, "field 'cardSelectClas'", CardView.class);
    target.cardSelectJob = Utils.findRequiredViewAsType(source, R.id.cardSelectJob, "field 'cardSelectJob'", CardView.class);
    target.calendarToolbar = Utils.findRequiredViewAsType(source, R.id.calendarToolbar, "field 'calendarToolbar'", Toolbar.class);
    // The MaterialCalendarView is bound into the field named widget; no listener or date is set on
    // it here.
    target.widget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'widget'", MaterialCalendarView.class);
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.scrollDetails = Utils.findRequiredViewAsType(source, R.id.scrollDetails, "field 'scrollDetails'", NestedScrollView.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    target.txtBottomSheetFilterTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetFilterTitle, "field 'txtBottomSheetFilterTitle'", TextView.class);
    target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
    target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
    target.rvSelectRoles = Utils.findRequiredViewAsType(source, R.id.rvSelectRoles, "field 'rvSelectRoles'", RecyclerView.class);
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rvTypeList, "field 'rvTypeList'", RecyclerView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.rvJobList, "field 'rvJobList'", RecyclerView.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.cbSelectAllJob = Utils.findRequiredViewAsType(source, R.id.cbSelectAllJob, "field 'cbSelectAllJob'", CheckBox.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    // This FloatingActionMenu and the two buttons after it come from com.github.clans.fab, not the
    // Material library, so the layout must use that library's classes under these ids.
    target.fabCreateHoliday = Utils.findRequiredViewAsType(source, R.id.fabCreateHoliday, "field 'fabCreateHoliday'", FloatingActionMenu.class);
    target.fabHolidayEventBtn = Utils.findRequiredViewAsType(source, R.id.fabHolidayEventBtn, "field 'fabHolidayEventBtn'", FloatingActionButton.class);
    target.fabHalfDayBtn = Utils.findRequiredViewAsType(source, R.id.fabHalfDayBtn, "field 'fabHalfDayBtn'", FloatingActionButton.class);
    target.txtSelectTypeTag = Utils.findRequiredViewAsType(source, R.id.txtSelectTypeTag, "field 'txtSelectTypeTag'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.txtRoleList = Utils.findRequiredViewAsType(source, R.id.txtRoleList, "field 'txtRoleList'", TextView.class);
    target.txtSelectJobTag = Utils.findRequiredViewAsType(source, R.id.txtSelectJobTag, "field 'txtSelectJobTag'", TextView.class);
    target.txtSelectClassTag = Utils.findRequiredViewAsType(source, R.id.txtSelectClassTag, "field 'txtSelectClassTag'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.holidayDetailsCard = Utils.findRequiredViewAsType(source, R.id.holidayDetailsCard, "field 'holidayDetailsCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.txtWeekOffFrequency = Utils.findRequiredViewAsType(source, R.id.txtWeekOffFrequency, "field 'txtWeekOffFrequency'", TextView.class);
    // Last of the lookups; once it returns, every field in the list is non-null, since a failed
    // lookup throws rather than returning null.
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is nulled on the
    // next lines.
    HolidayCalenderActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, in the same order, which drops the
    // activity's references to its views; activity code that reads one after unbind gets null.
    target.coordinatorLayout = null;
    target.llBottomSheet = null;
    target.llClassContainerMain = null;
    target.llClasContainer = null;
    target.llJobContainer = null;
    target.llDaysFrequencyContainer = null;
    target.llSelectRoleJobContainer = null;
    target.llDateContainer = null;
    target.nestedInclude = null;
    target.eventListData = null;
    target.rvAllLeaveList = null;
    target.rvWeekOffList = null;
    target.rvDetailClassList = null;
    target.rvDetailRoleList = null;
    target.mainContainer = null;
    target.txtViewAllLeaves = null;
    target.noConnectionContainer = null;
    target.countContainer = null;
    target.appBar = null;
    target.toolbarLayout = null;
    target.lytNoConnection = null;
    target.progressBarHorizontal = null;
    target.progressbar = null;
    target.imgConnection = null;
    target.toolbar = null;
    target.btToggleTextStaff = null;
    target.lytExpandTextStaff = null;
    target.viewBlur = null;
    target.bottomSheetDetailHoliday = null;
    target.btnCloseDetailBottomSheet = null;
    target.bottomSheetFilter = null;
    target.cardSelectType = null;
    target.cardSelectClas = null;
    target.cardSelectJob = null;
    target.calendarToolbar = null;
    target.widget = null;
    target.eventListCard = null;
    target.nestedScrollView = null;
    target.scrollDetails = null;
    target.dummyView = null;
    target.txtBottomSheetFilterTitle = null;
    target.txtClearFilter = null;
    target.txtApplyFilter = null;
    target.rvSelectRoles = null;
    target.rvTypeList = null;
    target.rvEvents = null;
    target.rvJobList = null;
    target.rvClassList = null;
    target.cbSelectAllClass = null;
    target.cbSelectAllJob = null;
    target.txtConnectionTitle = null;
    // Clearing a field does not remove the view from its layout or detach its listeners; it only
    // drops the activity's reference to it.
    target.fabCreateHoliday = null;
    target.fabHolidayEventBtn = null;
    target.fabHalfDayBtn = null;
    target.txtSelectTypeTag = null;
    target.txtClassList = null;
    target.txtRoleList = null;
    target.txtSelectJobTag = null;
    target.txtSelectClassTag = null;
    target.txtDate = null;
    target.txtMonth = null;
    target.txtEventName = null;
    target.txtDateRange = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.txtDetails = null;
    target.holidayDetailsCard = null;
    target.eventListContainer = null;
    target.linearRecyclerViewContainer = null;
    target.txtWeekOffFrequency = null;
    // After this the binding holds no references at all; filling the fields again needs a new
    // binding built from a source view.
    target.txtNoDataAvailable = null;
  }
}
