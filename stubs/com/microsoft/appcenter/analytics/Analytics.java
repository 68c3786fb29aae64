// Stand-in for App Center's Analytics service (no analytics server here): a name to start.
package com.microsoft.appcenter.analytics;

public class Analytics {
}
