package com.fensaro.activityViews;

class WebScreenErrorListener implements e.a.a.s.a_2 {
    final WebScreen screen;

    WebScreenErrorListener(WebScreen webScreen) {
        this.screen = webScreen;
    }

    @Override
    public void a(e.a.a.x error) {
    }
}
