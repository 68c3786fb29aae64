// Stand-in for the shrunk OneSignal push client (no push server here): keeps the ids it is set up
// with. I holds a builder before the first set-up, as Splasher reads it first.
package c.h;

import android.content.Context;

public class v1 {
    public static h I = new h();
    public static String projectId;
    public static String appId;

    /** Set-up builder. */
    public static class h {
        public Context a;
        public boolean g;
        public boolean i;
        public p j;
    }

    /** How a notification shows while the app is in front. */
    public enum p {
        None, InAppAlert, Notification
    }

    public static h f(Context context) {
        h builder = new h();
        builder.a = context;
        return builder;
    }

    public static void a(Context context, String projectId, String appId) {
        v1.projectId = projectId;
        v1.appId = appId;
    }
}
