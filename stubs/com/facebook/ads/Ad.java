// Stand-in for com.facebook.ads.Ad (Audience Network, not served): an ad handed to the listeners.
package com.facebook.ads;

public interface Ad {

    void loadAd();

    void destroy();
}
