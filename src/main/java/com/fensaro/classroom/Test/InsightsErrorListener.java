package com.fensaro.classroom.Test;

import com.fensaro.common.utils.CommonUtils;

class InsightsErrorListener implements e.a.a.s.a_2 {
    final AdminLeaderboardFragment fragment;

    InsightsErrorListener(AdminLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.a.a.x error) {
        // Shows the error before clearing the progress dialog; no offline fallback runs on this
        // path.
        CommonUtils.show404Error(error, this.fragment.getActivity());
        CommonUtils.dismissProgressDialog();
    }
}
