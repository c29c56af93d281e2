/*
 * Butter Knife view binding for the exam row holder. The constructor looks up each view by id in
 * the inflated row and assigns it to the matching holder field, and unbind sets those fields back
 * to null. findRequiredViewAsType throws if an id is missing from the layout or its view has
 * another type, so the layout, these ids and the holder fields must change together.
 * ButterKnife.bind in the holder's constructor creates this object.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamScheduleAllExamsListAdapter$ExamDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target;

    public ExamScheduleAllExamsListAdapter$ExamDetailsViewHolder_ViewBinding(ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target, View source) {
        this.target = target;
        // The quoted text names the field in the exception message when a lookup or cast fails.
        target.rvClassNameList = Utils.findRequiredViewAsType(source, R.id.rvClassNameList, "field 'rvClassNameList'", RecyclerView.class);
        target.txtExamDate = Utils.findRequiredViewAsType(source, R.id.txtExamDate, "field 'txtExamDate'", TextView.class);
        target.txtExamMonth = Utils.findRequiredViewAsType(source, R.id.txtExamMonth, "field 'txtExamMonth'", TextView.class);
        target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
        target.txtExamTime = Utils.findRequiredViewAsType(source, R.id.txtExamTime, "field 'txtExamTime'", TextView.class);
        target.txtExamTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtExamTotalMarks, "field 'txtExamTotalMarks'", TextView.class);
        target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
        target.txtExamStatus = Utils.findRequiredViewAsType(source, R.id.txtExamStatus, "field 'txtExamStatus'", TextView.class);
        target.examListData = Utils.findRequiredViewAsType(source, R.id.examListData, "field 'examListData'", LinearLayout.class);
        target.examListContainer = Utils.findRequiredViewAsType(source, R.id.examListContainer, "field 'examListContainer'", LinearLayout.class);
        target.llExamDataContainer = Utils.findRequiredViewAsType(source, R.id.llExamDataContainer, "field 'llExamDataContainer'", LinearLayout.class);
        // The view is cast to the AndroidX CardView, so the layout must use that class for this
        // id.
        target.examListCard = Utils.findRequiredViewAsType(source, R.id.examListCard, "field 'examListCard'", CardView.class);
    }

    @Override
    public void unbind() {
        ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder target = this.target;
        // A second call fails fast with IllegalStateException instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the holder is dropped first, so this binding keeps no path to the row's
        // views.
        this.target = null;
        // Every field set in the constructor is cleared here one for one. A field added above
        // needs a matching line below.
        target.rvClassNameList = null;
        target.txtExamDate = null;
        target.txtExamMonth = null;
        target.txtClassName = null;
        target.txtSubjectName = null;
        target.txtExamName = null;
        target.txtExamTime = null;
        target.txtExamTotalMarks = null;
        target.txtTotalMarks = null;
        target.txtExamStatus = null;
        target.examListData = null;
        target.examListContainer = null;
        target.llExamDataContainer = null;
        target.examListCard = null;
    }
}
