/*
 * Binds six views of the attendance layout to the target's fields by resource id in the
 * constructor, and unbind sets the same six fields back to null and drops the target. Each lookup
 * is a required one, so the layout must already be on source and every id must exist with the
 * stated view type, or ButterKnife throws. Bindings can be cleared only once.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fensaro.calenderModule.utill.ScrollableGridView;
import com.school365.csi.R;

/**
 * Assigns the attendance view's @BindView fields by id when ButterKnife.bind runs in onCreate, and
 * clears them on unbind.
 */
public class AttendenceView_ViewBinding implements Unbinder {
    /**
     * Set only from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private AttendenceView target;

    public AttendenceView_ViewBinding(AttendenceView target, View source) {
        this.target = target;

        target.classSpinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'classSpinner'", Spinner.class);
        target.attendanceGraph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gvViewAttendanceGraph, "field 'attendanceGraph'", ScrollableGridView.class);
        target.calendarLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvCalender, "field 'calendarLabel'", TextView.class);
        target.startDateField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etCalendarSubject2, "field 'startDateField'", EditText.class);
        target.endDateField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etCalendarSubject3, "field 'endDateField'", EditText.class);
        target.subjectField = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etCalendarSubject, "field 'subjectField'", EditText.class);
    }

    @Override
    public void unbind() {
        AttendenceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a repeated unbind stops at the
        // check above.
        this.target = null;

        target.classSpinner = null;
        target.attendanceGraph = null;
        target.calendarLabel = null;
        target.startDateField = null;
        target.endDateField = null;
        target.subjectField = null;
    }
}
