package com.fensaro.classroom.Test;

/**
 * a(ad) and the two-argument a(ad, error) both finish the host activity. d(ad) only calls
 * callback.b(), and b, c and e do nothing.
 */
class AdCloseListener implements com.facebook.ads.InterstitialAdListener {
    final FragmentHelperActivity activity;
    final com.facebook.ads.InterstitialAd callback;

    AdCloseListener(FragmentHelperActivity activity, com.facebook.ads.InterstitialAd callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(com.facebook.ads.Ad ad) {
        this.activity.finish();
    }

    @Override
    public void d(com.facebook.ads.Ad ad) {
        this.callback.b();
    }

    @Override
    public void a(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        this.activity.finish();
    }

    @Override
    public void b(com.facebook.ads.Ad ad) {
    }

    @Override
    public void c(com.facebook.ads.Ad ad) {
    }

    @Override
    public void e(com.facebook.ads.Ad ad) {
    }
}
