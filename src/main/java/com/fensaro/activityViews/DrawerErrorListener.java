package com.fensaro.activityViews;

import com.fensaro.common.utils.CommonUtils;

class DrawerErrorListener implements e.a.a.s.a_2 {
    final DrawerActivity activity;
    DrawerErrorListener(DrawerActivity act)
    {
        activity = act;
    }
    /**
     * Failures only close the progress dialog, and the user sees no message.
     */
    @Override
    public void a(e.a.a.x error) {
        CommonUtils.dismissProgressDialog();
    }
}
