package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class DiscussionDetailsErrorListener2 implements e.a.a.s.a_2 {

    final DiscussionDetails details;

    DiscussionDetailsErrorListener2(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void a(e.a.a.x error) {
        // Like DiscussionDetailsErrorListener, this only closes the progress dialog.
        CommonUtils.dismissProgressDialog();
    }
}
