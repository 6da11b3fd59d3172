// Stand-in for Meta's Audience Network SDK (an ad service, not rebuilt here): no ads are served.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Nothing to set up: the stand-in serves no ads. */
    public static void initialize(Context context) {
    }
}
