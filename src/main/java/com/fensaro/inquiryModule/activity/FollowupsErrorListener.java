package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

/**
 * Mirrors the success listener's reset, so a failed request does not leave loading set or the
 * dialog showing.
 */
class FollowupsErrorListener implements e.a.a.s.a_2 {
    final MyFollowupsActivity activity;

    FollowupsErrorListener(MyFollowupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        Log.i("MyFollowups", "onErrorResponse: " + error);
        activity.loading = false;
        CommonUtils.dismissProgressDialog();
    }
}
