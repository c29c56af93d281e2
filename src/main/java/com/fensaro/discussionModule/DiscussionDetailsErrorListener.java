package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class DiscussionDetailsErrorListener implements e.a.a.s.a_2 {

    final DiscussionDetails details;

    DiscussionDetailsErrorListener(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void a(e.a.a.x error) {
        // On a request error only the progress dialog closes, and no message is shown.
        CommonUtils.dismissProgressDialog();
    }
}
