/*
 * Volley error callback for InstituteName. On a failed request it dismisses the progress indicator
 * and hides the role spinner layout.
 */
package com.fensaro.activityViews;

import android.view.View;

class InstituteNameResponseListener implements com.android.volley.Response.ErrorListener {
    final InstituteName name;

    InstituteNameResponseListener(InstituteName name) {
        this.name = name;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.name.dismissProgress();
        this.name.roleSpinnerLayout.setVisibility(View.GONE);
    }
}
