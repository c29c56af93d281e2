package com.fensaro.classroom.Test;

/**
 * a(ad) and the two-argument a(ad, error) both finish the host activity. d(ad) only calls
 * callback.b(), and b, c and e do nothing.
 */
class AdCloseListener implements com.facebook.ads.p {
    final FragmentHelperActivity activity;
    final com.facebook.ads.n_2 callback;

    AdCloseListener(FragmentHelperActivity activity, com.facebook.ads.n_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        this.activity.finish();
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
        this.callback.b();
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {
        this.activity.finish();
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }
}
