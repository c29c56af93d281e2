/*
 * Shows an interstitial as soon as it loads and then ends the host screen. Loading, display and
 * exit are chained through the ad's own callbacks, so the activity stays open only while the ad is
 * still loading or on screen.
 */
package com.fensaro.classroom.Test;

/**
 * onInterstitialDismissed and onError both finish the host activity. onAdLoaded only calls
 * callback.show(), and the other callbacks do nothing.
 */
class AdCloseListener implements com.facebook.ads.InterstitialAdListener {
    final FragmentHelperActivity activity;
    /**
     * The interstitial this listener is registered on. show() is called from onAdLoaded, so the ad
     * is displayed only once loading has finished.
     */
    final com.facebook.ads.InterstitialAd callback;

    AdCloseListener(FragmentHelperActivity activity, com.facebook.ads.InterstitialAd callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        this.callback.show();
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        this.activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
