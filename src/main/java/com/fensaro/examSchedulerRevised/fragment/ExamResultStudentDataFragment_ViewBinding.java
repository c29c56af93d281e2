/*
 * Binds the twelve view fields of ExamResultStudentDataFragment from an inflated layout and clears
 * them again. The constructor looks up each view by id in the source view and assigns it to the
 * target. unbind drops the target reference and sets the same twelve fields back to null. A second
 * call to unbind throws.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamResultStudentDataFragment_ViewBinding implements Unbinder {
    private ExamResultStudentDataFragment target;

    public ExamResultStudentDataFragment_ViewBinding(ExamResultStudentDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. After construction, therefore, none of these fields is null.
        target.txtLowestData = Utils.findRequiredViewAsType(source, R.id.txtLowestData, "field 'txtLowestData'", TextView.class);
        target.txtMaximumMarkData = Utils.findRequiredViewAsType(source, R.id.txtMaximumMarkData, "field 'txtMaximumMarkData'", TextView.class);
        target.txtPassingMarkData = Utils.findRequiredViewAsType(source, R.id.txtPassingMarkData, "field 'txtPassingMarkData'", TextView.class);
        target.txtPassingMarksTag = Utils.findRequiredViewAsType(source, R.id.txtPassingMarksTag, "field 'txtPassingMarksTag'", TextView.class);
        target.txtStudentAppearedData = Utils.findRequiredViewAsType(source, R.id.txtStudentAppearedData, "field 'txtStudentAppearedData'", TextView.class);
        target.txtHighestData = Utils.findRequiredViewAsType(source, R.id.txtHighestData, "field 'txtHighestData'", TextView.class);
        target.txtAverageData = Utils.findRequiredViewAsType(source, R.id.txtAverageData, "field 'txtAverageData'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.nestContainer = Utils.findRequiredViewAsType(source, R.id.nestContainer, "field 'nestContainer'", LinearLayout.class);
        target.llPassingMarksTag = Utils.findRequiredViewAsType(source, R.id.llPassingMarksTag, "field 'llPassingMarksTag'", LinearLayout.class);
        target.txtSortBy = Utils.findRequiredViewAsType(source, R.id.txtSortBy, "field 'txtSortBy'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamResultStudentDataFragment target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so fragment code that runs later, such
        // as a delayed callback, has to check them.
        target.txtLowestData = null;
        target.txtMaximumMarkData = null;
        target.txtPassingMarkData = null;
        target.txtPassingMarksTag = null;
        target.txtStudentAppearedData = null;
        target.txtHighestData = null;
        target.txtAverageData = null;
        target.recycleView = null;
        target.nestedScrollView = null;
        target.nestContainer = null;
        target.llPassingMarksTag = null;
        target.txtSortBy = null;
    }
}
