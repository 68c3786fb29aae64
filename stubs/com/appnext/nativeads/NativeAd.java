// Stand-in for Appnext's native ad (no ad server here): loadAd answers onError, unless a test's own
// call has handed in an ad for this placement with handAd. Images are shown from the ad's own URI.
package com.appnext.nativeads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAd {
    private static final Map<String, String[]> handedAds = new HashMap<>();
    private final String placementId;
    private NativeAdListener listener;
    private String[] ad; // icon URI, title, store rating, description
    private List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void handAd(String placementId, String iconUri, String title, String rating, String description) {
        handedAds.put(placementId, new String[]{iconUri, title, rating, description});
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        // Answers at once, inside this call, and each handed ad serves one load; the real Appnext
        // SDK fetches the ad over the network and calls the listener back later.
        ad = handedAds.remove(placementId);
        if (ad == null)
            listener.onError(this, new AppnextError(AppnextError.NO_ADS));
        else
            listener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
    }

    public String getIconURL() {
        return ad[0];
    }

    public String getAdTitle() {
        return ad[1];
    }

    public String getStoreRating() {
        return ad[2];
    }

    public String getAdDescription() {
        return ad[3];
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
        imageView.setImageURI(Uri.parse(url));
    }

    public void setMediaView(MediaView mediaView) {
        mediaView.setImageURI(Uri.parse(getIconURL()));
    }

    public void registerClickableViews(List<View> views) {
        clickableViews = views;
        for (View view : views)
            view.setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }

    public void destroy() {
        for (View view : clickableViews)
            view.setOnClickListener(null);
    }
}
