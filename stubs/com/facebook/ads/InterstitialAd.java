// Stand-in for the ad SDK: no ad network is reached here, so every load succeeds with a blank ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls onAdLoaded at once on the calling thread without fetching; the SDK reports a load
        // only after a network request.
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        listener = null;
    }
}
