/*
 * Shows the need-to-fill-all-subject message as a short toast when tapped. It starts nothing else
 * and changes no state.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class ExamScheduleDetailsNeedFillToast implements View.OnClickListener {

    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsNeedFillToast(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity.context, activity.context.getResources()
                .getString(R.string.need_to_fill_all_subject), Toast.LENGTH_SHORT).show();
    }
}
