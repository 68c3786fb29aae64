/*
 * Drives Splasher's loader tasks end to end against a local HttpServer. Each test puts
 * path-to-body answers in a map and executes a loader on the splash. runLoaders then alternates
 * the main looper and a paused AsyncTask executor until the chain of fetches settles. The server
 * records each requested path and the last raw query, so tests can check which addresses were
 * fetched and in what order, besides preferences, toasts, dialogs and started intents.
 */
package com.EvmeTia.carsmod.modsmaps;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.EvmeTia.carsmod.modsmaps.Activities.Car_SecondActivit;
import com.EvmeTia.carsmod.modsmaps.Activities.Splasher;
import com.EvmeTia.carsmod.modsmaps.Main.CAR_APPLICATION;
import com.EvmeTia.carsmod.modsmaps.ModsMapsModels.linkModelForAds;
import com.EvmeTia.carsmod.modsmaps.ModsMapsModels.mapFullModel;
import com.EvmeTia.carsmod.modsmaps.ads.AdsHelper;
import com.EvmeTia.carsmod.modsmaps.network.JSONParser;
import com.appnext.ads.interstitial.Interstitial;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash's loading jobs, behind the package check: each loader runs as Splasher runs it, on a
 * Splasher that was built and not created, and fetches for real from a server on 127.0.0.1, which
 * is also the proxy that the build points the code's fixed address at.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoadersTest {
    /**
     * Maps a path to its response body; a path missing here gets 404 with no body, which the
     * loaders see as a failed fetch.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Every path requested in the current test, in arrival order, retries included.
     */
    private final List<String> asked = new ArrayList<>();
    private String lastQuery;
    private HttpServer server;
    private String local;
    private PausedExecutorService executor;
    private Splasher splasher;

    @Before
    public void setUp() throws IOException {
        // The build's proxy port; without the http.proxyPort property parseInt fails and every
        // test errors in setUp.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // getPath drops scheme and host, so a request that came through the proxy with a full
            // address records just "/karty.json", the same as a direct one.
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            lastQuery = exchange.getRequestURI().getRawQuery();
            byte[] body = answers.getOrDefault(path, "").getBytes(UTF_8);
            // A length of -1 tells HttpServer that no body follows; 0 would instead mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(answers.containsKey(path) ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        local = "http://127.0.0.1:" + port;
        executor = new PausedExecutorService();
        // AsyncTask background work now waits in this executor until runAll, so nothing is fetched
        // before runLoaders.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // get() without create leaves the activity unstarted; the loaders are built as its inner
        // classes and run on their own.
        splasher = Robolectric.buildActivity(Splasher.class).get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the loaders and what they chain until nothing is left. */
    private void runLoaders() {
        // Idling runs onPostExecute and whatever it posts, which may execute the next loader.
        // runAll reports how many background jobs it ran, and a pass that runs none ends the loop,
        // so chained stages such as the karty.json fetch get their own pass.
        do
            shadowOf(getMainLooper()).idle();
        while (executor.runAll() > 0);
    }

    private static String map(String title, String text) {
        // Builds one item in the server's shape (images, id, downloads), not the stored
        // mapFullModel shape; title and text are pasted in unescaped, so they must hold no quotes.
        return "{\"images\":[{\"url\":\"i\"}],\"id\":\"v\",\"title\":\"" + title + "\",\"downloads\":[{\"url\":\"d\"}],\"text\":\"" + text + "\"}";
    }

    private static List<String> titles(String json) {
        List<String> titles = new ArrayList<>();
        for (mapFullModel map : new Gson().fromJson(json, mapFullModel[].class))
            titles.add(map.title);
        return titles;
    }

    @Test
    public void settingsAreStoredUnderTheirNamesAndJsonWithoutCarStoresNothing() {
        // A settings JSON with no "Car" array must write nothing; "Native" is checked as the sign
        // of that.
        answers.put("/other.txt", "{\"Other\":[]}");
        splasher.new SettingsLoader().execute(local + "/other.txt");
        runLoaders();
        assertFalse(CAR_APPLICATION.sharedPreferences.contains("Native"));

        // Each value of the first "Car" entry lands under its own name in the default preferences.
        answers.put("/AppNextCar.txt", "{\"Car\":[{\"boolean\":\"true\",\"banner\":\"b1\",\"Inter\":\"i1\",\"Reward\":\"r1\",\"Native\":\"n1\"}]}");
        splasher.new SettingsLoader().execute(local + "/AppNextCar.txt");
        runLoaders();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(splasher);
        assertEquals(asList("true", "b1", "i1", "r1"), asList(preferences.getString("boolean", null),
                preferences.getString("banner", null), preferences.getString("Inter", null), preferences.getString("Reward", null)));
        // "Native" is read through CAR_APPLICATION's static store, which is the same default
        // preferences file.
        assertEquals("n1", CAR_APPLICATION.sharedPreferences.getString("Native", null));
    }

    @Test
    public void adsHelperReportsTheInterstitialOfTheInterPlacement() {
        List<String> told = new ArrayList<>();
        AdsHelper.Listener listener = new AdsHelper.Listener() {
            @Override
            public void onLoaded() {
                told.add("loaded");
            }

            @Override
            public void onFailed() {
                told.add("failed");
            }

            @Override
            public void onClosed() {
                told.add("closed");
            }
        };
        // Handed in before the first init, but that init finds no "Inter" stored, so the placement
        // doesn't match and the stub reports an error while keeping the handed ad.
        Interstitial.handAd("inter-1");
        AdsHelper.init(splasher);
        AdsHelper.load(splasher, listener);
        // apply updates the in-memory preferences at once, so the next init already reads
        // "inter-1" and uses up the handed ad.
        PreferenceManager.getDefaultSharedPreferences(splasher).edit().putString("Inter", "inter-1").apply();
        AdsHelper.init(splasher);
        AdsHelper.load(splasher, listener);
        // The stub never closes an ad, so "closed" never appears.
        assertEquals(asList("failed", "loaded"), told);
    }

    @Test
    public void modsMapsAndLinksAreSortedStoredAndHandedOn() {
        answers.put("/modi.json", "{\"maps\":[" + map("Sports Car Pack", "fast") + "," + map("Ferrari F40", "red") + "]}");
        answers.put("/karty.json", "{\"maps\":[" + map("Race Track", "laps") + "," + map("Hills", "many cars") + "]}");
        // Only the first address is passed in; the next stage fetches from the loader's own
        // address.
        splasher.new MapLoader().execute(local + "/modi.json");
        runLoaders();
        // karty.json comes from the fixed address through the proxy; the https links address gets no answer here
        assertEquals(asList("/modi.json", "/karty.json"), asked.subList(0, 2));
        // One step for each map stage that succeeded, ending at 2.
        assertEquals(2, splasher.sourceIndex);
        // In memory each list starts with the item the server sent second, so these lists don't
        // keep server order, unlike the stored JSON checked below.
        assertEquals("Ferrari F40", splasher.ferrariMaps.get(0).title);
        assertEquals("Hills", splasher.raceTextMaps.get(0).title);
        // This is the failure toast; the links stage, whose https address gets no answer, is the
        // stage that fails.
        assertEquals(splasher.getString(R.string.jvzazr), ShadowToast.getTextOfLatestToast());

        answers.put("/links.json", "{\"links\":[{\"package\":\"com.EvmeTia.carsmod.modsmaps\",\"text\":\"This app\",\"link\":\"l0\"},"
                + "{\"package\":\"com.other.app\",\"text\":\"Other\",\"link\":\"l1\"}]}");
        // LinksLoader is run by hand on a local address to finish the chain that the failed links
        // fetch stopped.
        splasher.new LinksLoader().execute(local + "/links.json");
        runLoaders();
        SharedPreferences stored = splasher.getSharedPreferences("mapFrag", Context.MODE_PRIVATE);
        // "mapFrag" holds modi.json's items and "modFrag" holds karty.json's, each in server
        // order.
        assertEquals(asList("Sports Car Pack", "Ferrari F40"), titles(stored.getString("mapFrag", null)));
        assertEquals(asList("Race Track", "Hills"), titles(stored.getString("modFrag", null)));
        Intent started = shadowOf(splasher).getNextStartedActivity();
        assertEquals(Car_SecondActivit.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("car_forward", false));
        ArrayList<linkModelForAds> links = started.getBundleExtra("args").getParcelableArrayList("appLinksForAds");
        // The entry whose package is this app's own is dropped, leaving only the other app's link.
        assertEquals(1, links.size());
        assertEquals("com.other.app", links.get(0).packageName);
        assertTrue(splasher.isFinishing());
    }

    @Test
    public void failedFetchShowsTheToastOnlineAndTheDialogThatRunsTheStageAgain() {
        // A 404 while the network is up: the failure shows as a toast and as a retry dialog.
        splasher.new MapLoader().execute(local + "/missing.json");
        runLoaders();
        assertEquals(splasher.getString(R.string.jvzazr), ShadowToast.getTextOfLatestToast());
        // Retry ignores the address given to execute and refetches the current stage's own
        // address, modi.json for sourceIndex 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runLoaders();
        assertEquals("/modi.json", asked.get(1));

        // Offline, the same failure puts its message in the dialog instead.
        for (NetworkInfo network : splasher.getSystemService(ConnectivityManager.class).getAllNetworkInfo())
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        splasher.new MapLoader().execute(local + "/missing.json");
        runLoaders();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splasher.getString(R.string.jvzazr), shadowOf(dialog).getMessage().toString());

        // With sourceIndex 1 the retry fetches karty.json, so asked is now missing, modi, missing,
        // karty.
        splasher.sourceIndex = 1;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runLoaders();
        assertEquals("/karty.json", asked.get(3));

        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leads to the wireless settings screen, which is checked after the
        // looper run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // the splash is then made anew, and stops at the package check again
        assertThrows(NullPointerException.class, shadowOf(getMainLooper())::idle);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splasher).getNextStartedActivity().getAction());
    }

    @Test
    public void jsonParserGivesTheObjectOrNull() throws Exception {
        answers.put("/data.json", "{\"a\":1}");
        answers.put("/text.txt", "not json");
        HashMap<String, String> params = new HashMap<>();
        params.put("q", "car mods");
        JSONObject json = new JSONParser().makeHttpRequest(local + "/data.json", "GET", params);
        assertEquals(1, json.getInt("a"));
        assertEquals("q=car+mods", lastQuery);
        assertNull(new JSONParser().makeHttpRequest(local + "/text.txt", "GET", new HashMap<>()));
        // Nothing listens on port 1, so the connection is refused and the parser gives null.
        assertNull(new JSONParser().makeHttpRequest("http://127.0.0.1:1/data.json", "GET", new HashMap<>()));
    }
}
