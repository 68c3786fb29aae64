// Stand-in for Unity Ads (no ad server here): nothing to set up.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {
    /**
     * Ignores the game id and test mode, unlike Unity Ads, which starts its SDK here.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }
}
