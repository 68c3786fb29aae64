// Stand-in for Appnext's ad error (no ad server here).
package com.appnext.core;

public class AppnextError {
    public static final String NO_ADS = "No Ads";
    public final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
