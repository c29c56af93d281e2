/*
 * Connects AttendanceAnalysisDetailActivity's view fields to its layout for ButterKnife.bind and
 * later clears them. The constructor looks up every field by id under source and casts it. unbind
 * drops the target reference and nulls the same fields, after which the activity's views must not
 * be touched.
 */
package com.fensaro.calenderModule.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

public class AttendanceAnalysisDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private AttendanceAnalysisDetailActivity target;

    public AttendanceAnalysisDetailActivity_ViewBinding(AttendanceAnalysisDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // of another type, and it puts the quoted field description into that message. So a layout
        // missing any of these ids fails at bind time rather than at first use.
        target.tvAttendanceAnalysisSubjectName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisSubjectName, "field 'tvAttendanceAnalysisSubjectName'", TextView.class);
        target.tvAttendanceAnalysisClassName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisClassName, "field 'tvAttendanceAnalysisClassName'", TextView.class);
        target.tvAttendanceAnalysisAttendanceTaken = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisAttendanceTaken, "field 'tvAttendanceAnalysisAttendanceTaken'", TextView.class);
        target.tvAttendanceAnalysisPresent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisPresent, "field 'tvAttendanceAnalysisPresent'", TextView.class);
        target.tvAttendanceAnalysisAbsent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisAbsent, "field 'tvAttendanceAnalysisAbsent'", TextView.class);
        target.tvAttendanceAnalysisLeave = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisLeave, "field 'tvAttendanceAnalysisLeave'", TextView.class);
        target.tvAttendanceAnalysisPercentage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisPercentage, "field 'tvAttendanceAnalysisPercentage'", TextView.class);
        target.tvAttendanceAnalysisFullDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisFullDetail, "field 'tvAttendanceAnalysisFullDetail'", TextView.class);
        target.analysisCalendar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.analysisCalendar, "field 'analysisCalendar'", MaterialCalendarView.class);
    }

    @Override
    public void unbind() {
        AttendanceAnalysisDetailActivity target = this.target;
        // A second unbind throws, because the first one nulled target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttendanceAnalysisSubjectName = null;
        target.tvAttendanceAnalysisClassName = null;
        target.tvAttendanceAnalysisAttendanceTaken = null;
        target.tvAttendanceAnalysisPresent = null;
        target.tvAttendanceAnalysisAbsent = null;
        target.tvAttendanceAnalysisLeave = null;
        target.tvAttendanceAnalysisPercentage = null;
        target.tvAttendanceAnalysisFullDetail = null;
        target.analysisCalendar = null;
    }
}
