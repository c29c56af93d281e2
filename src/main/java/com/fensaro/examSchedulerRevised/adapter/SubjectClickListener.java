/*
 * Forwards a tap on a subject row to SubjectWiseAdapter's listener, passing the subject bean
 * captured when the row was bound. The holder field is the SubjectWiseAdapter whose listener gets
 * called.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.View;

import com.fensaro.model.ExamResultSubjectwiseSummeryModel;

class SubjectClickListener implements View.OnClickListener {
   final  ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean bean;
    final SubjectWiseAdapter holder;

     SubjectClickListener(SubjectWiseAdapter holder, ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onSubjectSelected(bean);
    }
}
