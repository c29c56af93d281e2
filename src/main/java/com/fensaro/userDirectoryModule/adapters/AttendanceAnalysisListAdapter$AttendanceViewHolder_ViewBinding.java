/*
 * Connects the attendance card's views to an AttendanceViewHolder and later releases them. The
 * constructor looks up four text views and the pie chart in the inflated item view and writes them
 * straight into the holder's package-private fields. unbind nulls those fields again. The two
 * calls must come in that order, and unbind may run only once.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.school365.csi.R;

public class AttendanceAnalysisListAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The first unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private AttendanceAnalysisListAdapter.AttendanceViewHolder viewHolder;

    /**
     * Invoked through ButterKnife.bind from the holder's constructor, which looks up a class named
     * after the holder's binary name plus _ViewBinding. Each lookup throws if the layout lacks
     * that id or the view has another type, so the layout and these ids must stay in step.
     */
    public AttendanceAnalysisListAdapter$AttendanceViewHolder_ViewBinding(AttendanceAnalysisListAdapter.AttendanceViewHolder attendanceViewHolder, View view) {
        this.viewHolder = attendanceViewHolder;
        attendanceViewHolder.txtTakenValue = Utils.findRequiredViewAsType(view, R.id.txtTakenValue, "field 'txtTakenValue'", TextView.class);
        attendanceViewHolder.txtPValue = Utils.findRequiredViewAsType(view, R.id.txtPValue, "field 'txtPValue'", TextView.class);
        attendanceViewHolder.txtAValue = Utils.findRequiredViewAsType(view, R.id.txtAValue, "field 'txtAValue'", TextView.class);
        attendanceViewHolder.txtPercentageValue = Utils.findRequiredViewAsType(view, R.id.txtPercentageValue, "field 'txtPercentageValue'", TextView.class);
        attendanceViewHolder.pieChartAttendance = Utils.findRequiredViewAsType(view, R.id.pieChartAttendance, "field 'pieChartAttendance'", PieChart.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AttendanceAnalysisListAdapter.AttendanceViewHolder attendanceViewHolder = this.viewHolder;
        if (attendanceViewHolder != null) {
            this.viewHolder = null;
            attendanceViewHolder.txtTakenValue = null;
            attendanceViewHolder.txtPValue = null;
            attendanceViewHolder.txtAValue = null;
            attendanceViewHolder.txtPercentageValue = null;
            attendanceViewHolder.pieChartAttendance = null;
            return;
        }
        // Reached only on a second unbind, after viewHolder was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
