/*
 * Binds and clears the single subject label of one subject-list row. The constructor fails if
 * txtSubject is missing or not a TextView, and unbind throws when called a second time.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding implements Unbinder {
    private ExamScheduleListSubjectAdapter.ExamSubjectListHolder target;

    public ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding(ExamScheduleListSubjectAdapter.ExamSubjectListHolder target, View source) {
        this.target = target;

        target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamScheduleListSubjectAdapter.ExamSubjectListHolder target = this.target;
        // The field is cleared before the view, so a repeat call throws rather than nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtSubject = null;
    }
}
