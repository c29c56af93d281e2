package com.fensaro.discussionModule;

import com.fensaro.common.utils.CommonUtils;

class YoutubeLinkErrorListener implements e.a.a.s.a_2 {

    final AddYoutubeVideoLinkActivity activity;

    YoutubeLinkErrorListener(AddYoutubeVideoLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        // An error only closes the progress dialog; the screen stays open with no message.
        CommonUtils.dismissProgressDialog();
    }
}
