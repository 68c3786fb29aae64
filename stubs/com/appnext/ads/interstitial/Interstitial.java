// Stand-in for Appnext's interstitial ad (no ad server here): loadAd answers with an error, unless
// a test's own call has handed in an ad for this placement with handAd.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

import java.util.HashSet;
import java.util.Set;

public class Interstitial {
    private static final Set<String> handedAds = new HashSet<>();
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void handAd(String placementId) {
        handedAds.add(placementId);
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        // no ad is shown here, so none is ever closed
    }

    public void loadAd() {
        if (handedAds.remove(placementId))
            onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
        else
            onAdError.adError(AppnextError.NO_ADS);
    }
}
