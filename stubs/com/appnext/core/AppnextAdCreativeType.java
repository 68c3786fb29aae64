// Stand-in for Appnext's ad creative type (no ad server here).
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC
}
