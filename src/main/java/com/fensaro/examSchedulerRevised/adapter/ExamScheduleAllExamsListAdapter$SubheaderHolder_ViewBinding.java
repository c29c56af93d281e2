/*
 * Butter Knife view binding for the month header holder. It finds the header text, arrow, divider
 * and container in the inflated header view and assigns them to the holder, and unbind clears them
 * once. A missing id or wrong view class in the layout throws at bind time.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamScheduleAllExamsListAdapter$SubheaderHolder_ViewBinding implements Unbinder {
    private ExamScheduleAllExamsListAdapter.SubheaderHolder target;

    public ExamScheduleAllExamsListAdapter$SubheaderHolder_ViewBinding(ExamScheduleAllExamsListAdapter.SubheaderHolder target, View source) {
        this.target = target;
        target.subheaderText = Utils.findRequiredViewAsType(source, R.id.subheaderText, "field 'subheaderText'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
        // The spelling subhederContainer matches both the holder field and the layout id, so all
        // three must be renamed together.
        target.subhederContainer = Utils.findRequiredViewAsType(source, R.id.subhederContainer, "field 'subhederContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExamScheduleAllExamsListAdapter.SubheaderHolder target = this.target;
        // Unbinding twice throws, because the target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.subheaderText = null;
        target.arrow = null;
        target.dummyLine = null;
        target.subhederContainer = null;
    }
}
