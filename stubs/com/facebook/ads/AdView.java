// Stand-in for Audience Network's banner (an ad service, not rebuilt here): an empty view that
// never fills, so it takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Placement id and size go unused in this stub.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad is served: the banner stays empty. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
