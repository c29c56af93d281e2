package com.fensaro.calenderModule.ParentDashboardNew;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.Utils.DatabaseUtils;

/**
 * Without an answer the dashboard goes on with the profiles it already keeps.
 */
class MultiInstituteErrorListener implements Response.ErrorListener {

    final DashboardActivity activity;

    MultiInstituteErrorListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        if (DashboardActivity.progressDialog5.isShowing()) DashboardActivity.progressDialog5.dismiss();
        if (new DatabaseUtils().getCurrentInstitute() != null) activity.refreshDashboard();
    }
}
