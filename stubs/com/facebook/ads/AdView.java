// Stand-in for the ad SDK: a banner view that stays blank, as no ad network is reached here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * The placement id and size are ignored and loadAd fetches nothing, unlike the SDK's AdView,
     * which requests a banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
