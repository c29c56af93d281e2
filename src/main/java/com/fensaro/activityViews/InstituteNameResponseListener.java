package com.fensaro.activityViews;

import android.view.View;

class InstituteNameResponseListener implements e.a.a.s.a_2 {
    final InstituteName name;

    InstituteNameResponseListener(InstituteName name) {
        this.name = name;
    }

    /**
     * When the request fails, the progress is dismissed and the role spinner is hidden.
     */
    @Override
    public void a(e.a.a.x error) {
        this.name.dismissProgress();
        this.name.roleSpinnerLayout.setVisibility(View.GONE);
    }
}
