/*
 * Checks the start screen by building Car_SecondActivit through its full launch with setup,
 * clicking its views and reading the intents that the activity's shadow recorded. Where a click
 * opens another screen, that screen is built from the recorded intent to check what it shows.
 * Native ads come from the stub NativeAd, which answers only placements handed in with handAd.
 */
package com.EvmeTia.carsmod.modsmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.EvmeTia.carsmod.modsmaps.Activities.CAR_mainApp;
import com.EvmeTia.carsmod.modsmaps.Activities.Car_SecondActivit;
import com.EvmeTia.carsmod.modsmaps.Activities.mainIstruc;
import com.EvmeTia.carsmod.modsmaps.Main.CAR_APPLICATION;
import com.appnext.nativeads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The start screen and its buttons, on Car_SecondActivit built directly (behind the package check). */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static Car_SecondActivit open() {
        // Gives a fresh screen on each call, since buttons that finish the screen need a new one
        // for each check.
        return Robolectric.buildActivity(Car_SecondActivit.class).setup().get();
    }

    @Test
    public void nativeAdOfTheNativePlacementShowsElseTheBannerAndLogo() {
        // No "Native" placement is stored and no ad is handed in, so loading fails and the screen
        // keeps its banner and logo.
        Car_SecondActivit screen = open();
        assertEquals(View.INVISIBLE, screen.nativeAdView.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.afterSplashStartAppBanner).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.logomain).getVisibility());

        CAR_APPLICATION.sharedPreferences.edit().putString("Native", "native-1").apply();
        // An android.resource URI of a real drawable, so setImageURI yields an actual drawable for
        // both the icon and the media view.
        String icon = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.logo;
        NativeAd.handAd("native-1", icon, "Ad title", "4.5", "Ad text");
        // Builds a second screen, because the first has already made its one attempt at loading.
        ActivityController<Car_SecondActivit> controller = Robolectric.buildActivity(Car_SecondActivit.class).setup();
        screen = controller.get();
        assertEquals(View.VISIBLE, screen.nativeAdView.getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.afterSplashStartAppBanner).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.logomain).getVisibility());
        assertNotNull(screen.iconImage.getDrawable());
        assertNotNull(screen.mediaView.getDrawable());
        assertEquals("Ad title 4.5 Ad text", screen.titleText.getText() + " " + screen.ratingText.getText() + " " + screen.descriptionText.getText());
        // The install button and media view are registered as ad clicks; the title is not.
        assertTrue(screen.installButton.hasOnClickListeners() && screen.mediaView.hasOnClickListeners());
        assertFalse(screen.titleText.hasOnClickListeners());

        controller.destroy();
        // Destroying the screen reaches NativeAd.destroy, the stub's only path that clears these
        // listeners.
        assertFalse(screen.installButton.hasOnClickListeners());
    }

    @Test
    public void modsAndMapsButtonsOpenTheTitlesStoredUnderTheirKey() {
        // Only titles are stored; the other model fields stay null, and the list screen doesn't
        // read them.
        RuntimeEnvironment.getApplication().getSharedPreferences("mapFrag", Context.MODE_PRIVATE).edit()
                .putString("mapFrag", "[{\"title\":\"Sports Car Pack\"}]").putString("modFrag", "[{\"title\":\"Race Track\"}]").apply();
        String[][] buttons = {{"mapFrag", "Sports Car Pack"}, {"modFrag", "Race Track"}};
        // gun_mode opens the "mapFrag" list and gun_maps opens the "modFrag" one.
        int[] ids = {R.id.gun_mode, R.id.gun_maps};
        for (int i = 0; i < ids.length; i++) {
            Car_SecondActivit screen = open();
            screen.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(buttons[i][0], intent.getStringExtra("bundlz"));
            assertTrue(screen.isFinishing());
            // Built from the recorded intent so that the list reads the same "bundlz" key.
            CAR_mainApp list = Robolectric.buildActivity(CAR_mainApp.class, intent).setup().get();
            assertEquals(buttons[i][1], ((ListView) list.findViewById(R.id.mapList)).getAdapter().getItem(0));
        }
    }

    @Test
    public void instructionsOpenWithTheirAnimationsAndClose() {
        Car_SecondActivit screen = open();
        screen.instructionsButton.performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(mainIstruc.class.getName(), intent.getComponent().getClassName());
        // The screen asks for anim_off as the enter animation and anim_on as the exit one.
        assertEquals(R.anim.anim_off, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_on, shadow.getPendingTransitionExitAnimationResourceId());

        mainIstruc instructions = Robolectric.buildActivity(mainIstruc.class, intent).setup().get();
        instructions.findViewById(R.id.imageCloseDialog).performClick();
        assertTrue(instructions.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsAddress() {
        Car_SecondActivit screen = open();
        screen.privacyPolicyButton.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The policy opens as a plain VIEW intent on its fixed web address.
        assertEquals("https://docs.example/privacy-policy", intent.getDataString());
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebListing() {
        Application app = RuntimeEnvironment.getApplication();
        // From here on startActivity throws when nothing resolves the intent, so only URIs
        // registered below can open.
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/developer?id=SampleDeveloper");
        Uri store = Uri.parse("market://search?q=pub:SampleDeveloper");
        // Only the web listing resolves, so the screen must fall back to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        Car_SecondActivit screen = open();
        screen.findViewById(R.id.more_apps_her).performClick();
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getData());

        // Once the market URI resolves too, the store is chosen over the web listing.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), new ResolveInfo());
        screen.findViewById(R.id.more_apps_her).performClick();
        assertEquals(store, shadowOf(screen).getNextStartedActivity().getData());
    }
}
