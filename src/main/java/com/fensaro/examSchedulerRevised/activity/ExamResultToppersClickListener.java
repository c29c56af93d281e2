/*
 * Click handler for one entry in the result toppers list. It opens that topper's user profile
 * through AppUtils, passing the numeric id as a String together with the name.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamResultAdmin;

class ExamResultToppersClickListener implements View.OnClickListener {
    final ExamResultAdminActivity activity;
    /**
     * The topper this click refers to, fixed at construction.
     */
    final ExamResultAdmin.DataBean.ToppersBean topper;

    ExamResultToppersClickListener(ExamResultAdminActivity activity, ExamResultAdmin.DataBean.ToppersBean toppersBean) {
        this.activity = activity;
        this.topper = toppersBean;
    }

    public void onClick(View v) {
        AppUtils.openUserProfile(String.valueOf(this.topper.getUser_id()), this.topper.getName());
    }
}
