/*
 * Starts the app the way a launcher does, with the network down. It looks up the manifest's launch
 * intent, builds that activity and runs create, which ends in a NullPointerException at the
 * package check. It then checks what the splash had already set up before that point.
 */
package com.EvmeTia.carsmod.modsmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import c.h.v1;

import com.EvmeTia.carsmod.modsmaps.Activities.Splasher;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start: the host creates the manifest's launcher, as a phone would. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSetsUpTheSplashAndStopsAtThePackageCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (NetworkInfo network : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo())
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest by name, so the test assumes no launcher; a later
        // assert pins it to Splasher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);

        // the encryptor stand-in decodes nothing, so the package check stops the start
        assertThrows(NullPointerException.class, controller::create);
        // get still returns the activity whose create threw, so its window and views can be
        // inspected.
        Activity splasher = controller.get();
        assertEquals(Splasher.class, launcher);
        assertTrue(((ViewGroup) splasher.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        assertTrue((splasher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(splasher.getActionBar().isShowing());
        // Runs what reached the main thread before the throw, and that is what shows the toast.
        ShadowLooper.idleMainLooper();
        assertEquals(splasher.getString(R.string.jvzazr), ShadowToast.getTextOfLatestToast());
        assertTrue(AppCenter.isConfigured());
        assertTrue(Analytics.isEnabled().get());
        assertTrue(Crashes.isEnabled().get());
        // v1.a stored these ids, since the stub keeps whatever ids set-up receives.
        assertEquals("YOUR_ONESIGNAL_APP_ID", v1.appId);
        assertEquals("YOUR_GOOGLE_PROJECT_NUMBER", v1.projectId);
        // The static preferences field is still null after the failed create.
        assertNull(Splasher.preferences);
    }
}
