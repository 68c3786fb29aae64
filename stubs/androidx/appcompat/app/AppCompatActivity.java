// Stand-in for AndroidX AppCompat's AppCompatActivity (AndroidX is on no registry here): a plain
// Activity underneath, with the framework theme's own action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
