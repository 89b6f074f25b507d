/*
 * Stand-in for the ad SDK (Audience Network 6.x API, not served here): banner sizes, height in dp.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
