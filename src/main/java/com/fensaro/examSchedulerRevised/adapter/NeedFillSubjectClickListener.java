/*
 * Handles a tap on an exam whose subjects are not all filled in. It reports the exam at the stored
 * position, the captured bean's status and the position to the adapter's actionListener. Then it
 * shows the need_to_fill_all_subject message, read from string resources through the adapter's
 * context.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.Toast;

import com.fensaro.model.ExamScheduleExamListModel.DataBean;
import com.school365.csi.R;

class NeedFillSubjectClickListener implements View.OnClickListener {
    final com.fensaro.examSchedulerRevised.adapter.ExamScheduleListAdapter examScheduleListAdapter;
    final DataBean bean;
    final int position;

    NeedFillSubjectClickListener(com.fensaro.examSchedulerRevised.adapter.ExamScheduleListAdapter examScheduleListAdapter, int position, DataBean dataBean) {
        this.examScheduleListAdapter = examScheduleListAdapter;
        this.position = position;
        this.bean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // If exams no longer reaches this position, the lookup throws here and no toast is shown.
        this.examScheduleListAdapter.actionListener.onStatusClick(this.examScheduleListAdapter.exams.get(this.position), this.bean.getStatus(), this.position);
        // The toast is shown after the callback returns.
        Toast.makeText(this.examScheduleListAdapter.context, this.examScheduleListAdapter.context.getResources().getString(R.string.need_to_fill_all_subject), Toast.LENGTH_SHORT).show();
    }
}
