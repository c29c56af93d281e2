/*
 * Binds ExamScheduleDateWiseListActivity's fields to views of its layout by resource id and
 * attaches click listeners to nine of them, then undoes both on unbind. For each clickable view
 * the found View is cast into the activity's typed field and also kept untyped in a field of this
 * binding. unbind uses those untyped references to remove the listeners once the activity's fields
 * are nulled. Each listener is built from this binding and the activity. A required view that is
 * missing or of the wrong type makes the constructor throw IllegalStateException naming the field.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

public class ExamScheduleDateWiseListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null means the bindings were already
   * cleared.
   */
  private ExamScheduleDateWiseListActivity target;

  /**
   * Untyped references to the nine clicked views, held here so unbind can detach their listeners
   * independently of the activity's fields.
   */
  private View viewAllExamsView;
  private View departmentView;
  private View standardView;
  private View classView;
  private View subjectView;
  private View statusView;
  private View filterButtonView;
  private View clearFilterView;
  private View bottomSheetCloseView;

  /**
   * Lookups run in order with no fallback: the first missing id stops construction, leaving later
   * fields unset and no binding object to unbind.
   */
  public ExamScheduleDateWiseListActivity_ViewBinding(
          final ExamScheduleDateWiseListActivity target, View source) {
    this.target = target;

    // Two toolbars are bound from different ids, so both must exist in the layout.
    target.examCalendarToolbar = Utils.findRequiredViewAsType(source, R.id.examCalendarToolbar, "field 'examCalendarToolbar'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses findRequiredView plus castView rather than findRequiredViewAsType because the same View
    // is needed typed on the activity and untyped here; the description string only feeds error
    // messages.
    View view = Utils.findRequiredView(source, R.id.txtViewAllExams, "field 'txtViewAllExams' and method 'onViewClicked'");
    target.txtViewAllExams = Utils.castView(view, R.id.txtViewAllExams, "field 'txtViewAllExams'", TextView.class);
    viewAllExamsView = view;
    // The listener receives this binding and the activity, and stays attached until unbind clears
    // it through viewAllExamsView.
    view.setOnClickListener(new DateWiseClickListener(this, target));
    target.txtViewFilterExams = Utils.findRequiredViewAsType(source, R.id.txtViewFilterExams, "field 'txtViewFilterExams'", TextView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    // The five filter EditTexts follow the same pattern, each with its own listener class, so
    // department, standard, class, subject and status taps go to different handler objects.
    View filter1 = Utils.findRequiredView(source, R.id.etExamSelectDepartment, "field 'etExamSelectDepartment' and method 'onViewClicked'");
    target.etExamSelectDepartment = Utils.castView(filter1, R.id.etExamSelectDepartment, "field 'etExamSelectDepartment'", EditText.class);
    departmentView = filter1;
    filter1.setOnClickListener(new DateWiseViewClickListener(this, target));
    // Cast to EditText, so the view at this id must be an EditText or subclass or castView throws.
    View filter2 = Utils.findRequiredView(source, R.id.etExamSelectStandard, "field 'etExamSelectStandard' and method 'onViewClicked'");
    target.etExamSelectStandard = Utils.castView(filter2, R.id.etExamSelectStandard, "field 'etExamSelectStandard'", EditText.class);
    standardView = filter2;
    filter2.setOnClickListener(new DateWiseListFirstClickListener(this, target));
    View filter3 = Utils.findRequiredView(source, R.id.etExamSelectClass, "field 'etExamSelectClass' and method 'onViewClicked'");
    target.etExamSelectClass = Utils.castView(filter3, R.id.etExamSelectClass, "field 'etExamSelectClass'", EditText.class);
    classView = filter3;
    filter3.setOnClickListener(new DateWiseListSecondClickListener(this, target));
    View filter4 = Utils.findRequiredView(source, R.id.etExamSelectSubject, "field 'etExamSelectSubject' and method 'onViewClicked'");
    target.etExamSelectSubject = Utils.castView(filter4, R.id.etExamSelectSubject, "field 'etExamSelectSubject'", EditText.class);
    subjectView = filter4;
    filter4.setOnClickListener(new DateWiseListThirdClickListener(this, target));
    View filter5 = Utils.findRequiredView(source, R.id.etExamSelectStatus, "field 'etExamSelectStatus' and method 'onViewClicked'");
    target.etExamSelectStatus = Utils.castView(filter5, R.id.etExamSelectStatus, "field 'etExamSelectStatus'", EditText.class);
    statusView = filter5;
    filter5.setOnClickListener(new DateWiseListFourthClickListener(this, target));
    // Containers from here to fab get no listeners, so unbind only nulls their fields.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.coordinatorLayoutMain = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutMain, "field 'coordinatorLayoutMain'", CoordinatorLayout.class);
    target.coordinatorLayoutFilterExam = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutFilterExam, "field 'coordinatorLayoutFilterExam'", CoordinatorLayout.class);
    target.coordinatorLayoutAllExamList = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutAllExamList, "field 'coordinatorLayoutAllExamList'", CoordinatorLayout.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.llFilterExamsList = Utils.findRequiredViewAsType(source, R.id.llFilterExamsList, "field 'llFilterExamsList'", LinearLayout.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    // The cast fails with IllegalStateException if the layout declares something other than a
    // MaterialCalendarView at this id.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The filter, clear-all and bottom-sheet close buttons reuse the typed-plus-untyped pattern so
    // unbind can detach their listeners too.
    View view1 = Utils.findRequiredView(source, R.id.btnFilterExamScheduleList, "field 'btnFilterExamScheduleList' and method 'onViewClicked'");
    target.btnFilterExamScheduleList = Utils.castView(view1, R.id.btnFilterExamScheduleList, "field 'btnFilterExamScheduleList'", Button.class);
    filterButtonView = view1;
    view1.setOnClickListener(new DateWiseListFifthClickListener(this, target));
    View view2 = Utils.findRequiredView(source, R.id.btnClerAllFilerExamList, "field 'btnClerAllFilerExamList' and method 'onViewClicked'");
    target.btnClerAllFilerExamList = Utils.castView(view2, R.id.btnClerAllFilerExamList, "field 'btnClerAllFilerExamList'", Button.class);
    clearFilterView = view2;
    view2.setOnClickListener(new DateWiseListSixthClickListener(this, target));
    // Bound as an ImageButton, so the view at ibBottomSheetClose must be an ImageButton or a
    // subclass.
    View view3 = Utils.findRequiredView(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose' and method 'onViewClicked'");
    target.ibBottomSheetClose = Utils.castView(view3, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    bottomSheetCloseView = view3;
    view3.setOnClickListener(new DateWiseListSeventhClickListener(this, target));
    // MaterialSpinner comes from the canteen module's CanteenUtils package, so this layout depends
    // on that class.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    target.rvExamSchedule = Utils.findRequiredViewAsType(source, R.id.rvExamSchedule, "field 'rvExamSchedule'", RecyclerView.class);
    target.rvAllExamList = Utils.findRequiredViewAsType(source, R.id.rvAllExamList, "field 'rvAllExamList'", RecyclerView.class);
    // Both bottom sheets are bound as CardView; a different type at either id makes the cast
    // throw.
    target.allExamsBoottomSheet = Utils.findRequiredViewAsType(source, R.id.all_Exams_Bottom_Sheet, "field 'allExamsBoottomSheet'", CardView.class);
    target.filterExamsBottomSheet = Utils.findRequiredViewAsType(source, R.id.filter_Exam_Bottom_Sheet, "field 'filterExamsBottomSheet'", CardView.class);
  }

  /**
   * Nulls every activity field assigned in the constructor, then removes each of the nine
   * listeners and drops this binding's own references.
   */
  @Override
  public void unbind() {
    ExamScheduleDateWiseListActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examCalendarToolbar = null;
    target.toolbar = null;
    target.txtViewAllExams = null;
    target.txtViewFilterExams = null;
    target.txtNoDataAvailable = null;
    target.etExamSelectDepartment = null;
    target.etExamSelectStandard = null;
    target.etExamSelectClass = null;
    target.etExamSelectSubject = null;
    target.etExamSelectStatus = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.dummyView = null;
    target.linearRecyclerViewContainer = null;
    target.mainContainer = null;
    target.coordinatorLayoutMain = null;
    target.coordinatorLayoutFilterExam = null;
    target.coordinatorLayoutAllExamList = null;
    target.bottomSheetToolbar = null;
    target.llFilterExamsList = null;
    target.linearEntryList = null;
    target.calendarView = null;
    target.nestedInclude = null;
    target.fab = null;
    target.btnFilterExamScheduleList = null;
    target.btnClerAllFilerExamList = null;
    target.ibBottomSheetClose = null;
    target.spFilterStatus = null;
    target.rvExamSchedule = null;
    target.rvAllExamList = null;
    target.allExamsBoottomSheet = null;
    target.filterExamsBottomSheet = null;

    // Listener removal uses this binding's own fields, which the activity-side nulling above does
    // not touch. Clearing the listeners drops their references to the binding and the activity, so
    // views that outlive the screen do not keep it reachable.
    viewAllExamsView.setOnClickListener(null);
    viewAllExamsView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    classView.setOnClickListener(null);
    classView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    clearFilterView.setOnClickListener(null);
    clearFilterView = null;
    // Each untyped field is nulled right after its listener is cleared, so after unbind the
    // binding holds no views.
    bottomSheetCloseView.setOnClickListener(null);
    bottomSheetCloseView = null;
  }
}
