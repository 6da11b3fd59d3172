// Stand-in for Audience Network's interstitial (an ad service, not rebuilt here): nothing to release.
package com.facebook.ads;

public class InterstitialAd {

    public void destroy() {
    }
}
