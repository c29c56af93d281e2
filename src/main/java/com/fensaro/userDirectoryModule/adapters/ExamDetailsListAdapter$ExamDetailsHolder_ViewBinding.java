/*
 * Connects the exam card's three text views to an ExamDetailsHolder and releases them later. The
 * constructor assigns them from the item view. unbind nulls them and its own holder reference, so
 * it may run only once.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamDetailsListAdapter$ExamDetailsHolder_ViewBinding implements Unbinder {
    private ExamDetailsListAdapter.ExamDetailsHolder viewHolder;

    /**
     * Runs from ButterKnife.bind in the holder's constructor. Each lookup throws when the id is
     * absent from the layout or is not a TextView.
     */
    public ExamDetailsListAdapter$ExamDetailsHolder_ViewBinding(ExamDetailsListAdapter.ExamDetailsHolder examDetailsHolder, View view) {
        this.viewHolder = examDetailsHolder;
        examDetailsHolder.txtNoOfExamTakenValue = Utils.findRequiredViewAsType(view, R.id.txtNoOfExamTakenValue, "field 'txtNoOfExamTakenValue'", TextView.class);
        examDetailsHolder.txtExamAppeardValue = Utils.findRequiredViewAsType(view, R.id.txtExamAppeardValue, "field 'txtExamAppeardValue'", TextView.class);
        examDetailsHolder.txtAvgPerformanceValue = Utils.findRequiredViewAsType(view, R.id.txtAvgPerformanceValue, "field 'txtAvgPerformanceValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ExamDetailsListAdapter.ExamDetailsHolder examDetailsHolder = this.viewHolder;
        if (examDetailsHolder != null) {
            this.viewHolder = null;
            examDetailsHolder.txtNoOfExamTakenValue = null;
            examDetailsHolder.txtExamAppeardValue = null;
            examDetailsHolder.txtAvgPerformanceValue = null;
            return;
        }
        // A repeated unbind ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
