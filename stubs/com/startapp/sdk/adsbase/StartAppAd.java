// Stand-in for Start.io's ads (no ad server here): no splash or automatic interstitial to turn off.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
