// Stand-in for the shrunk App Center starter (no analytics server here): keeps the services it is
// started with and sends nothing.
package c.g.a;

import android.app.Application;

public class b_2 {
    private static final b_2 instance = new b_2();
    public Class[] services;

    public static b_2 e() {
        return instance;
    }

    public void a(Application application, String appSecret, Class[] services) {
        this.services = services;
    }
}
