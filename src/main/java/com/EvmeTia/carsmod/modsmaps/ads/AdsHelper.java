/*
 * Keeps one shared Appnext interstitial in a static field: init builds it for the placement id
 * stored under "Inter" in the default preferences, and load wires its loaded, error and closed
 * callbacks to a Listener before requesting an ad. init must run before load, and again after
 * "Inter" changes, because the placement is read only when the interstitial is built.
 */
package com.EvmeTia.carsmod.modsmaps.ads;

import android.content.Context;
import android.preference.PreferenceManager;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/** Loads the Appnext interstitial whose placement SettingsLoader stores under "Inter". */
public class AdsHelper {
    /**
     * Null until init runs, so load before init throws NullPointerException.
     */
    public static Interstitial interstitial;

    public interface Listener {
        void onLoaded();

        void onFailed();

        void onClosed();
    }

    public static void init(Context context) {
        String placementId = PreferenceManager.getDefaultSharedPreferences(context).getString("Inter", "");
        interstitial = new Interstitial(context, placementId);
    }

    public static void load(Context context, final Listener listener) {
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
                listener.onLoaded();
            }
        });
        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                listener.onFailed();
            }
        });
        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                listener.onClosed();
            }
        });
        interstitial.loadAd();
    }
}
