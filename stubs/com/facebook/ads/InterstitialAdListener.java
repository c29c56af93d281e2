// Stand-in for com.facebook.ads.InterstitialAdListener (Audience Network, not served).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
