package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

/**
 * Any request error closes the progress dialog and shows the no-internet toast.
 */
class MemberListErrorHandler implements e.a.a.s.a_2 {
    final MemberListActivity activity;

    MemberListErrorHandler(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // e.a.a.s.a_2
    public void a(e.a.a.x error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(activity);
    }
}
