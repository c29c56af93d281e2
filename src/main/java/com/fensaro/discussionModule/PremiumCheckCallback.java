package com.fensaro.discussionModule;

import android.content.Intent;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;

import app.storage.prefs.PrefsHelper;
class PremiumCheckCallback extends ResultCallback {

    final PremiumClickListener wrapper;

    PremiumCheckCallback(PremiumClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    protected void onResult(boolean result) {
        // A false result does nothing, and the screen stays open.
        if (result) {
            e.c.a.l_2 institute = new DatabaseUtils().getCurrentInstitute();
            PrefsHelper.put("remainingBalance", institute.Hh());
            PrefsHelper.put("institute_user_id", institute.xh());
            PrefsHelper.put("role", institute.Jh());
            // The first element of Lh() is used, and below it the first of its Zf(). An empty list
            // throws IndexOutOfBoundsException.
            PrefsHelper.put("selected_year_id", ((e.c.a.m_2) institute.Lh().get(0)).ag());
            PrefsHelper.put("selected_year_name", ((e.c.a.m_2) institute.Lh().get(0)).bg());
            PrefsHelper.put("selected_dept_id", ((e.c.a.k_2) ((e.c.a.m_2) institute.Lh().get(0)).Zf().get(0)).Zf());
            PrefsHelper.put("selected_dept_name", ((e.c.a.k_2) ((e.c.a.m_2) institute.Lh().get(0)).Zf().get(0))._f());
            PrefsHelper.commit();
            // The dialog closes and DashboardActivity starts with IsOfflineDataCalled 0 before
            // this screen finishes.
            this.wrapper.details.instituteDialog.dismiss();
            this.wrapper.details.startActivity(new Intent(this.wrapper.details, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
            this.wrapper.details.finish();
        }

    }
}
