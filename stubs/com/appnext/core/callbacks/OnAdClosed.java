// Stand-in for Appnext's interstitial callback OnAdClosed (no ad server here).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
