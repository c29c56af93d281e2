package com.fensaro.classroom;

/**
 * The practice result's interstitial: shown once it has loaded; the screen finishes when it is
 * closed or when no ad comes.
 */
class FinishOnAdListener implements com.facebook.ads.InterstitialAdListener {
    final Result activity;
    final com.facebook.ads.InterstitialAd interstitialAd;

    FinishOnAdListener(Result activity, com.facebook.ads.InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        this.activity.finish();
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        this.interstitialAd.show();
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
