// Stand-in for Appnext's interstitial callback OnAdError (no ad server here).
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
