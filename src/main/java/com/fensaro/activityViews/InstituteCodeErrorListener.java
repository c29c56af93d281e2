package com.fensaro.activityViews;

class InstituteCodeErrorListener implements e.a.a.s.a_2 {
    final InstituteCodeRedeemActivity activity;

    InstituteCodeErrorListener(InstituteCodeRedeemActivity InstituteCodeRedeemActivity) {
        this.activity = InstituteCodeRedeemActivity;
    }

    /**
     * Errors are ignored; nothing is shown and no state changes after a failed request.
     */
    @Override
    public void a(e.a.a.x volleyError) {
    }
}
