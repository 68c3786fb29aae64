// Stand-in for App Center's Crashes service (no analytics server here): a name to start.
package com.microsoft.appcenter.crashes;

public class Crashes {
}
