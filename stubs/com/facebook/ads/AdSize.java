// Stand-in for the ad SDK: no ad network is reached here.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only this size is declared; the SDK's AdSize also defines others, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}
