/*
 * Binds ExamScheduleListActivity's views from a root view and gives twelve of them their own click
 * listener, each built from this binding and the target activity. For each clickable view, the
 * constructor finds it by id, casts it into the target's field, keeps the raw view in a matching
 * field here and registers the listener. The remaining views are only cast into target fields.
 * unbind works once: it nulls every target field, then detaches each stored listener and drops the
 * stored view.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class ExamScheduleListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means unbind has already run.
     */
    private ExamScheduleListActivity target;

    /**
     * Each of these holds a clickable view so that unbind can detach its listener after the
     * target's own fields are nulled. They are assigned only in the constructor.
     */
    private View etAddEventDepartmentView;
    private View etSelectStandardView;
    private View etAddEventClassView;
    private View etAddEventSubjectView;
    private View btnFilterExamListView;
    private View ibBottomSheetCloseView;
    private View etFilterFromDateView;
    private View etFilterToDateView;
    private View etStatusListView;
    private View btnClerFilerExamListView;
    private View linearExamSchedulesContainerView;
    private View linearMyResultContainerView;

    public ExamScheduleListActivity_ViewBinding(final ExamScheduleListActivity target, View source) {
        this.target = target;

        // Required lookups throw from ButterKnife if the id is absent from the layout or the
        // view's type does not match, and the message names the field.
        target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
        // Reused for every clickable view, so each find, cast, store and register sequence must
        // finish before the next find overwrites it.
        View view;
        // findRequiredView returns a plain View, and castView then checks that it is an EditText.
        // The stored view and the field are the same object under two types.
        view = Utils.findRequiredView(source, R.id.etAddEventDepartment, "field 'etAddEventDepartment' and method 'onViewClicked'");
        target.etAddEventDepartment = Utils.castView(view, R.id.etAddEventDepartment, "field 'etAddEventDepartment'", EditText.class);
        etAddEventDepartmentView = view;
        // Every listener is built from this binding and the target activity, so it can reach both
        // after the constructor returns.
        etAddEventDepartmentView.setOnClickListener(new ExamScheduleListViewClick2(this,target));
        view = Utils.findRequiredView(source, R.id.etSelectStandard, "field 'etSelectStandard' and method 'onViewClicked'");
        target.etSelectStandard = Utils.castView(view, R.id.etSelectStandard, "field 'etSelectStandard'", EditText.class);
        etSelectStandardView = view;
        etSelectStandardView.setOnClickListener(new ExamScheduleListViewClick3(this,target));
        view = Utils.findRequiredView(source, R.id.etAddEventClass, "field 'etAddEventClass' and method 'onViewClicked'");
        target.etAddEventClass = Utils.castView(view, R.id.etAddEventClass, "field 'etAddEventClass'", EditText.class);
        etAddEventClassView = view;
        etAddEventClassView.setOnClickListener(new ExamScheduleListViewClick4(this,target));
        view = Utils.findRequiredView(source, R.id.etAddEventSubject, "field 'etAddEventSubject' and method 'onViewClicked'");
        target.etAddEventSubject = Utils.castView(view, R.id.etAddEventSubject, "field 'etAddEventSubject'", EditText.class);
        etAddEventSubjectView = view;
        etAddEventSubjectView.setOnClickListener(new ExamScheduleListViewClick5(this,target));
        // Plain lookups such as this one get no listener and no field in this binding, so unbind
        // only nulls them on the target.
        target.llAddEventClassAudience = Utils.findRequiredViewAsType(source, R.id.llAddEventClassAudience, "field 'llAddEventClassAudience'", LinearLayout.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
        target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
        target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnFilterExamList, "field 'btnFilterExamList' and method 'onViewClicked'");
        target.btnFilterExamList = Utils.castView(view, R.id.btnFilterExamList, "field 'btnFilterExamList'", Button.class);
        btnFilterExamListView = view;
        btnFilterExamListView.setOnClickListener(new ExamScheduleListViewClick6(this,target));
        view = Utils.findRequiredView(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose' and method 'onViewClicked'");
        target.ibBottomSheetClose = Utils.castView(view, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
        ibBottomSheetCloseView = view;
        ibBottomSheetCloseView.setOnClickListener(new ExamScheduleListViewClick7(this,target));
        view = Utils.findRequiredView(source, R.id.etFilterFromDate, "field 'etFilterFromDate' and method 'onViewClicked'");
        target.etFilterFromDate = Utils.castView(view, R.id.etFilterFromDate, "field 'etFilterFromDate'", EditText.class);
        etFilterFromDateView = view;
        etFilterFromDateView.setOnClickListener(new ExamScheduleListViewClick8(this,target));
        view = Utils.findRequiredView(source, R.id.etFilterToDate, "field 'etFilterToDate' and method 'onViewClicked'");
        target.etFilterToDate = Utils.castView(view, R.id.etFilterToDate, "field 'etFilterToDate'", EditText.class);
        etFilterToDateView = view;
        // The to-date field gets a listener class of its own, separate from the one on the
        // from-date field.
        etFilterToDateView.setOnClickListener(new ExamScheduleListBindingClick(this,target));
        target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.etStatusList, "field 'etStatusList' and method 'onViewClicked'");
        target.etStatusList = Utils.castView(view, R.id.etStatusList, "field 'etStatusList'", EditText.class);
        etStatusListView = view;
        // The etStatusList text field is clickable, while spFilterStatus, bound next, gets no
        // listener from this binding.
        etStatusListView.setOnClickListener(new ExamScheduleListBindingTap(this,target));
        target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
        view = Utils.findRequiredView(source, R.id.btnClerFilerExamList, "field 'btnClerFilerExamList' and method 'onViewClicked'");
        target.btnClerFilerExamList = Utils.castView(view, R.id.btnClerFilerExamList, "field 'btnClerFilerExamList'", Button.class);
        btnClerFilerExamListView = view;
        btnClerFilerExamListView.setOnClickListener(new ExamScheduleListClearFilterClick(this,target));
        target.fabCreateExam = Utils.findRequiredViewAsType(source, R.id.fabCreateExam, "field 'fabCreateExam'", FloatingActionButton.class);
        // fabCreateExam and swipeRefresh are bound without listeners, so any handler for them is
        // set outside this binding.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);


        // The two container rows at the end follow the same four steps as the clickable views
        // above.
        view = Utils.findRequiredView(source, R.id.linearExamSchedulesContainer, "field 'linearExamSchedulesContainer' and method 'onViewClicked'");
        target.linearExamSchedulesContainer = Utils.castView(view, R.id.linearExamSchedulesContainer, "field 'linearExamSchedulesContainer'", LinearLayout.class);
        linearExamSchedulesContainerView = view;
        linearExamSchedulesContainerView.setOnClickListener(new ExamScheduleListSchedulesClick(this,target));

        view = Utils.findRequiredView(source, R.id.linearMyResultContainer, "field 'linearMyResultContainer' and method 'onViewClicked'");
        target.linearMyResultContainer = Utils.castView(view, R.id.linearMyResultContainer, "field 'linearMyResultContainer'", LinearLayout.class);
        linearMyResultContainerView= view;

        linearMyResultContainerView.setOnClickListener(new ExamScheduleListViewClick(this,target));

        // Bound last and without a listener, so unbind nulls it on the target only.
        target.cardViewMyResultContainer = Utils.findRequiredViewAsType(source, R.id.cardViewMyResultContainer, "field 'cardViewMyResultContainer'", CardView.class);
    }

    @Override
    public void unbind() {
        ExamScheduleListActivity target = this.target;
        // Checking first means a repeated unbind throws before touching any field or listener.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so a further unbind call fails the check above.
        this.target = null;

        // Target fields are cleared first. The listener clean-up below uses only this binding's
        // own view fields, so it still works once the target's fields are null.
        target.rvExamList = null;
        target.etAddEventDepartment = null;
        target.etSelectStandard = null;
        target.etAddEventClass = null;
        target.etAddEventSubject = null;
        target.llAddEventClassAudience = null;
        target.include = null;
        target.bottomSheet = null;
        target.coordinateLayout = null;
        target.bgLayout = null;
        target.linearEntryList = null;
        target.btnFilterExamList = null;
        target.ibBottomSheetClose = null;
        target.etFilterFromDate = null;
        target.etFilterToDate = null;
        target.txtNoDataAvailable = null;
        target.etStatusList = null;
        target.spFilterStatus = null;
        target.btnClerFilerExamList = null;
        target.fabCreateExam = null;
        target.swipeRefresh = null;
        target.linearExamSchedulesContainer = null;
        target.linearMyResultContainer = null;
        target.cardViewMyResultContainer = null;

        // Detaching the listener means a click after unbind no longer reaches an object that holds
        // this binding and the target. Nulling the field then releases the view. All twelve stored
        // views are handled the same way.
        etAddEventDepartmentView.setOnClickListener(null);
        etAddEventDepartmentView = null;
        etSelectStandardView.setOnClickListener(null);
        etSelectStandardView = null;
        etAddEventClassView.setOnClickListener(null);
        etAddEventClassView = null;
        etAddEventSubjectView.setOnClickListener(null);
        etAddEventSubjectView = null;
        btnFilterExamListView.setOnClickListener(null);
        btnFilterExamListView = null;
        ibBottomSheetCloseView.setOnClickListener(null);
        ibBottomSheetCloseView = null;
        etFilterFromDateView.setOnClickListener(null);
        etFilterFromDateView = null;
        etFilterToDateView.setOnClickListener(null);
        etFilterToDateView = null;
        etStatusListView.setOnClickListener(null);
        etStatusListView = null;
        btnClerFilerExamListView.setOnClickListener(null);
        btnClerFilerExamListView = null;
        linearExamSchedulesContainerView.setOnClickListener(null);
        linearExamSchedulesContainerView = null;
        linearMyResultContainerView.setOnClickListener(null);
        linearMyResultContainerView = null;
    }
}
