package com.fensaro.inquiryModule.adapter;

import com.fensaro.common.utils.CommonUtils;

/**
 * On error, the progress dialog is closed and the followup's flag stays as it was.
 */
class FollowupErrorListener implements e.a.a.s.a_2 {
    final FollowupListAdapter adapter;

    FollowupErrorListener(FollowupListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(e.a.a.x error) {
        error.printStackTrace();
        CommonUtils.dismissProgressDialog();
    }
}
