/*
 * Runs the startup screen: it fetches remote ad settings and three JSON feeds in a fixed chain,
 * sorts the map entries into keyword buckets, then opens the next screen with the results.
 * onCreate starts SettingsLoader and, if a connection exists, MapLoader. MapLoader's onPostExecute
 * starts KartyMapLoader, whose onPostExecute starts LinksLoader, whose onPostExecute calls
 * launchCarActivity. Each stage sets sourceIndex when its fetch succeeds, and the retry button in
 * showNoNetworkDialog reads that field to restart the chain at the stage that failed. The bucket
 * lists are shared fields filled on the UI thread and merged only after all three feeds have been
 * handled.
 */
package com.EvmeTia.carsmod.modsmaps.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import c.h.v1;

import com.EvmeTia.carsmod.modsmaps.ModsMapsModels.linkModelForAds;
import com.EvmeTia.carsmod.modsmaps.ModsMapsModels.mapFullModel;
import com.EvmeTia.carsmod.modsmaps.R;
import com.EvmeTia.carsmod.modsmaps.ads.AdsHelper;
import com.EvmeTia.carsmod.modsmaps.network.JSONParser;
import com.appnext.base.Appnext;
import com.google.gson.Gson;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splasher extends AppCompatActivity {

    /**
     * Buckets for the first feed, created and filled by MapLoader. The first matching test in its
     * if-else chain decides the bucket, so each entry lands in at most one. These lists stay null
     * until MapLoader gets a response.
     */
    public ArrayList<mapFullModel> sportsCarMaps,
            ferrariMaps,
            supercarMaps,
            carWordMaps,
            carDotMaps,
            vehicleMaps,
            bikeMaps,
            airportMaps,
            tankTruckMaps,
            spareMaps;
    /**
     * Buckets for the second feed, filled by KartyMapLoader. In launchCarActivity, raceMaps also
     * receives the contents of the other two lists.
     */
    public ArrayList<mapFullModel>
            raceMaps,
            raceTextMaps,
            carsMaps;
    /**
     * Entries from the links feed, minus any whose package equals this app's package name,
     * ignoring case. They are passed to the next screen in the intent bundle.
     */
    public ArrayList<linkModelForAds> appLinks;
    /**
     * It stays 0 until MapLoader gets a response, so a retry from the dialog at that point reruns
     * MapLoader; at 3 the retry button starts nothing.
     */
    public int sourceIndex = 0; // loading stage: 1 after maps, 2 after karty maps, 3 after links
    /**
     * Each keyword is checked with contains() on the lowercased title or text, so matching is a
     * case-insensitive substring test. carSpacedKeyword needs a space on both sides: "my car map"
     * matches it, but "cartoon" and a title that starts with "car " do not.
     */
    public String sportsCarKeyword = "sports car";
    public String ferrariKeyword = "ferrari";
    public String supercarKeyword = "supercar";
    public String carSpacedKeyword = " car ";
    public String carDotKeyword = "car.";
    public String vehicleKeyword = "vehicle";
    public String bikeKeyword = "bike";
    public String tankKeyword = "tank";
    public String truckKeyword = "truck";
    public String airportKeyword = "airport";
    /**
     * Static and assigned in onCreate, which reads the "boolean" key from it; SettingsLoader
     * writes that key to the same default preferences.
     */
    public static SharedPreferences preferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjhvezdz);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        // The immersive-sticky flag keeps the status and navigation bars hidden; a swipe shows
        // them briefly and they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // This offline notice is only a toast; the blocking dialog comes later in onCreate, after
        // the SDKs are set up.
        if (!isNetworkAvailable())
            Toast.makeText(Splasher.this, getString(R.string.jvzazr), Toast.LENGTH_SHORT).show();
        AppCenter.start(getApplication(), "YOUR_APPCENTER_APP_SECRET", Analytics.class, Crashes.class);
/*****One_SIGNAL*****/
        v1.h oneSignalConfigBuilder = v1.f(this);
        oneSignalConfigBuilder.i = false;
        oneSignalConfigBuilder.j = v1.p.Notification;
        oneSignalConfigBuilder.g = true;

        // When the current v1.I has its i flag set, its j value is copied into the new builder
        // before the builder replaces it.
        if (v1.I.i)
            oneSignalConfigBuilder.j = v1.I.j;
        v1.I = oneSignalConfigBuilder;
        Context context = v1.I.a;
        // The context is taken from the builder and then cleared on it, so after this step only
        // the local variable holds it.
        v1.I.a = null;
        try {
            // If the manifest has no metaData bundle, the getString call throws. The catch block
            // logs this and lets startup go on.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String projectId = bundle.getString("onesignal_google_project_number");
            // Values longer than four characters keep everything after their first four; a
            // nine-character value keeps its last five.
            if (projectId != null && projectId.length() > 4)
                projectId = projectId.substring(4);
            String appId = bundle.getString("onesignal_app_id");
            v1.a(context, projectId, appId);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        e.a.c.a.f crypte = new e.a.c.a.f();
        crypte.d.a("PBEWithMD5AndDES");
        crypte.d.b("YOUR_ENCRYPTION_PASSWORD");
        String packageName = "KQQ2vwxiqMQt9j/DJO2VEU6LBoMm2GkvpbW3QwrNBRimn8or+ffdPaDISb1sgJ56";
        String decryptedString = crypte.a(packageName);
        String orgName = getPackageName();
        // stop when the decrypted package name does not match this app
        if (!decryptedString.equals(orgName))
            throw new NullPointerException();
        String settingsUrl = "https://downloads.example/settings/AppNextCar.txt";
        SettingsLoader settingsLoader = new SettingsLoader();
        // The task runs alongside onCreate, but its onPostExecute can only run after onCreate
        // returns. The "boolean" key read below therefore holds what an earlier launch stored.
        settingsLoader.execute(settingsUrl);
        preferences = PreferenceManager.getDefaultSharedPreferences(Splasher.this);
        // The default is "false", so on a first launch, before any settings are saved, Appnext and
        // AdsHelper are not set up.
        String mAdsRules = preferences.getString("boolean", "false");
        if (mAdsRules.equals("true")) {
            Appnext.init(this);
            AdsHelper.init(this);
            // The listener ignores every outcome, so a failed or closed ad does not change the
            // startup flow.
            AdsHelper.load(this, new AdsHelper.Listener() {
                @Override
                public void onLoaded() {
                }

                @Override
                public void onFailed() {
                }

                @Override
                public void onClosed() {
                }
            });
        }
        /********* ADs ********/

        /******STARTAPP_ADS******/
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        /*****UNITY_ADS*****/
        UnityAds.initialize(Splasher.this, "YOUR_UNITY_GAME_ID", false);
        // Offline, no loader starts; the dialog's retry starts MapLoader because sourceIndex is
        // still 0.
        if (!isNetworkAvailable()) {
            showNoNetworkDialog(Splasher.this);
        } else {
            MapLoader mapLoader = new MapLoader();
            mapLoader.execute("http://203.0.113.10/modi.json");
        }

    }

    /**
     * Fetches the ad settings once. Unlike the other three loaders, a failure here shows no dialog
     * and offers no retry, and the rest of the chain goes on without it.
     */
    public class SettingsLoader extends AsyncTask {
        public String result = null;

        @Override
        public Object doInBackground(Object[] params) {
            JSONParser jp = new JSONParser();
            JSONObject json = jp.makeHttpRequest((String) params[0], "GET", new HashMap<>());
            if (json != null)
                result = json.toString();
            else {
                // The toast shows only when a connection exists, meaning the request failed for
                // another reason. runOnUiThread is needed because this method runs on a worker
                // thread.
                if (isNetworkAvailable())
                    runOnUiThread(() -> Toast.makeText(Splasher.this, getString(R.string.jvzazr), Toast.LENGTH_SHORT).show());
            }
            return result;
        }


        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // It reads the result field, not the parameter; both hold the same string once
            // doInBackground returns.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray dataArray = jsonObject.getJSONArray("Car");
                    // Each element overwrites the same five keys, so the last element's values
                    // win. A missing key throws and ends the loop, and keys already applied stay
                    // written.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject detailsJsonObject = dataArray.getJSONObject(i);
                        PreferenceManager.getDefaultSharedPreferences(Splasher.this).edit().putString("boolean", detailsJsonObject.getString("boolean")).apply();
                        PreferenceManager.getDefaultSharedPreferences(Splasher.this).edit().putString("banner", detailsJsonObject.getString("banner")).apply();
                        PreferenceManager.getDefaultSharedPreferences(Splasher.this).edit().putString("Inter", detailsJsonObject.getString("Inter")).apply();
                        PreferenceManager.getDefaultSharedPreferences(Splasher.this).edit().putString("Reward", detailsJsonObject.getString("Reward")).apply();
                        PreferenceManager.getDefaultSharedPreferences(Splasher.this).edit().putString("Native", detailsJsonObject.getString("Native")).apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Fetches the link list, the last feed in the chain, and then opens the next screen.
     */
    public class LinksLoader extends AsyncTask {
        public String result = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            JSONParser jp = new JSONParser();
            JSONObject json = jp.makeHttpRequest((String) params[0], "GET", new HashMap<>());
            if (json != null) {
                result = json.toString();
            } else {
                // On failure the dialog is queued whether or not a connection exists; the extra
                // toast appears only when one does.
                if (isNetworkAvailable())
                    runOnUiThread(() -> Toast.makeText(Splasher.this, getString(R.string.jvzazr), Toast.LENGTH_SHORT).show());
                runOnUiThread(() -> showNoNetworkDialog(Splasher.this));
            }
            return result;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object o) {
            if (result != null) {
                try {
                    // This is set before parsing, so a parse error still counts the stage as done:
                    // the dialog will not refetch links, and launchCarActivity still runs.
                    sourceIndex = 3;
                    // o is the string doInBackground returned, which equals result.
                    JSONObject jsonObject = new JSONObject((String) o);
                    JSONArray dataArray = jsonObject.getJSONArray("links");
                    appLinks = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject detailsJsonObject = dataArray.getJSONObject(i);
                        String packageName = detailsJsonObject.getString("package");
                        String linkName = detailsJsonObject.getString("text");
                        String link = detailsJsonObject.getString("link");
                        // Entries for this app's own package are skipped; the comparison ignores
                        // case.
                        if (!packageName.equalsIgnoreCase(getPackageName()))
                            appLinks.add(new linkModelForAds(packageName, linkName, link));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even when parsing threw. If the failure came before the list was
                // assigned, appLinks is still null; otherwise the list may be partly filled.
                launchCarActivity();
            }
        }

    }

    /**
     * Fetches the first map feed and sorts each entry into one bucket by keyword tests on its
     * title and text.
     */
    public class MapLoader extends AsyncTask {

        public String result = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            JSONParser jp = new JSONParser();
            JSONObject json = jp.makeHttpRequest((String) params[0], "GET", new HashMap<>());
            if (json != null) {
                result = json.toString();
            } else {
                if (isNetworkAvailable())
                    runOnUiThread(() -> Toast.makeText(Splasher.this, getString(R.string.jvzazr), Toast.LENGTH_SHORT).show());
                runOnUiThread(() -> showNoNetworkDialog(Splasher.this));
            }
            return result;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object o) {

            // A null result means the fetch failed. The dialog was already queued from
            // doInBackground, and nothing further is chained until the user retries.
            if (result != null) {
                try {
                    sourceIndex = 1;
                    // The buckets are created fresh on each response, so a retry does not keep
                    // entries from an earlier attempt.
                    sportsCarMaps = new ArrayList<>();
                    ferrariMaps = new ArrayList<>();
                    supercarMaps = new ArrayList<>();
                    carWordMaps = new ArrayList<>();
                    carDotMaps = new ArrayList<>();
                    vehicleMaps = new ArrayList<>();
                    bikeMaps = new ArrayList<>();
                    airportMaps = new ArrayList<>();
                    tankTruckMaps = new ArrayList<>();
                    spareMaps = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject((String) o);
                    JSONArray dataArray = jsonObject.getJSONArray("maps");
                    // Every entry needs images, id, title, downloads and text. A missing field or
                    // a wrong type throws, which ends the loop but keeps the entries already
                    // sorted.
                    for (int i = 0; i < dataArray.length(); i++) {
                        ArrayList<String> galleryLinks = new ArrayList<>();
                        JSONObject detailsJsonObject = dataArray.getJSONObject(i);
                        JSONArray galleryJsonArray = detailsJsonObject.getJSONArray("images");
                        for (int gLink = 0; gLink < galleryJsonArray.length(); gLink++) {
                            JSONObject linkJsonObject = galleryJsonArray.getJSONObject(gLink);
                            String linkUrl = linkJsonObject.getString("url");
                            galleryLinks.add(linkUrl);
                        }
                        String mVideoUrl = detailsJsonObject.getString("id");
                        String mTitle = detailsJsonObject.getString("title");
                        JSONArray downloadJsonArray = detailsJsonObject.getJSONArray("downloads");
                        // The array is sized to the downloads array, so the links keep their feed
                        // order with no empty slots.
                        String[] mDownloadLinks = new String[downloadJsonArray.length()];
                        for (int dLink = 0; dLink < downloadJsonArray.length(); dLink++) {
                            JSONObject dLinkJsonObject = downloadJsonArray.getJSONObject(dLink);
                            String linkUrl = dLinkJsonObject.getString("url");
                            mDownloadLinks[dLink] = linkUrl;
                        }
                        // The tests run in the order below and the first match wins. A title "Red
                        // Ferrari" with the text "a sports car" goes to ferrariMaps. A title with
                        // neither keyword but text containing "sports car" hits an empty branch
                        // and is dropped.
                        String mText = detailsJsonObject.getString("text");
                        // empty branches: the map matches a keyword but is not collected
                        if (mTitle.toLowerCase().contains(sportsCarKeyword.toLowerCase())) {
                            sportsCarMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mTitle.toLowerCase().contains(ferrariKeyword.toLowerCase())) {
                            ferrariMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mText.toLowerCase().contains(sportsCarKeyword.toLowerCase())) {
                        } else if (mText.toLowerCase().contains(ferrariKeyword.toLowerCase())) {
                            supercarMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mTitle.toLowerCase().contains(supercarKeyword.toLowerCase())) {
                        } else if (mTitle.toLowerCase().contains(carSpacedKeyword.toLowerCase())) {
                            carWordMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mText.toLowerCase().contains(supercarKeyword.toLowerCase())) {
                        } else if (mText.toLowerCase().contains(carSpacedKeyword.toLowerCase())) {
                            carDotMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mTitle.toLowerCase().contains(carDotKeyword.toLowerCase())) {
                        } else if (mTitle.toLowerCase().contains(vehicleKeyword.toLowerCase())) {
                            vehicleMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mText.toLowerCase().contains(carDotKeyword.toLowerCase())) {
                        } else if (mText.toLowerCase().contains(vehicleKeyword.toLowerCase())) {
                            bikeMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mTitle.toLowerCase().contains(bikeKeyword.toLowerCase()) || mTitle.toLowerCase().contains(tankKeyword.toLowerCase()) || mTitle.toLowerCase().contains(truckKeyword.toLowerCase())) {
                        } else if (mTitle.toLowerCase().contains(airportKeyword.toLowerCase())) {
                            airportMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mText.toLowerCase().contains(bikeKeyword.toLowerCase()) || mText.toLowerCase().contains(tankKeyword.toLowerCase()) || mText.toLowerCase().contains(truckKeyword.toLowerCase()) || mText.toLowerCase().contains(airportKeyword.toLowerCase())) {
                        } else if (i > 300 && i < 480) {
                            // This fallback applies only at array positions 301 to 479, and only
                            // for entries that matched no keyword test. An unmatched entry at
                            // position 300 or 480 is dropped.
                            tankTruckMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The next stage starts after any response, even if parsing stopped partway.
                KartyMapLoader kartyMapLoader = new KartyMapLoader();
                kartyMapLoader.execute("http://203.0.113.10/karty.json");
            }
        }
    }

    /**
     * Fetches the second map feed and sorts entries into three buckets by race-related words in
     * the title, then in the text.
     */
    public class KartyMapLoader extends AsyncTask {
        public String result = null;

        @Override
        public Object doInBackground(Object[] params) {
            JSONParser jp = new JSONParser();
            JSONObject json = jp.makeHttpRequest((String) params[0], "GET", new HashMap<>());
            if (json != null) {
                result = json.toString();
            } else {
                if (isNetworkAvailable())
                    runOnUiThread(() -> Toast.makeText(Splasher.this, getString(R.string.jvzazr), Toast.LENGTH_SHORT).show());
                runOnUiThread(() -> showNoNetworkDialog(Splasher.this));
            }
            return result;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object o) {
            if (result != null) {
                try {
                    // This is set before parsing, so a parse error still moves a later retry on to
                    // the links stage.
                    sourceIndex = 2;
                    raceMaps = new ArrayList<>();
                    raceTextMaps = new ArrayList<>();
                    carsMaps = new ArrayList<>();
                    // It parses the result field; o holds the same text.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray dataArray = jsonObject.getJSONArray("maps");
                    for (int i = 0; i < dataArray.length(); i++) {
                        ArrayList<String> galleryLinks = new ArrayList<>();
                        JSONObject detailsJsonObject = dataArray.getJSONObject(i);
                        JSONArray galleryJsonArray = detailsJsonObject.getJSONArray("images");
                        for (int gLink = 0; gLink < galleryJsonArray.length(); gLink++) {
                            JSONObject linkJsonObject = galleryJsonArray.getJSONObject(gLink);
                            String linkUrl = linkJsonObject.getString("url");
                            galleryLinks.add(linkUrl);
                        }
                        String mVideoUrl = detailsJsonObject.getString("id");
                        String mTitle = detailsJsonObject.getString("title");
                        JSONArray downloadJsonArray = detailsJsonObject.getJSONArray("downloads");
                        String[] mDownloadLinks = new String[downloadJsonArray.length()];
                        for (int dLink = 0; dLink < downloadJsonArray.length(); dLink++) {
                            JSONObject dLinkJsonObject = downloadJsonArray.getJSONObject(dLink);
                            String linkUrl = dLinkJsonObject.getString("url");
                            mDownloadLinks[dLink] = linkUrl;
                        }
                        String mText = detailsJsonObject.getString("text");
                        if (mTitle.toLowerCase().contains("race") || mTitle.toLowerCase().contains("racing") || mTitle.toLowerCase().contains("cars") || mTitle.toLowerCase().contains("ABVGDEEZG".toLowerCase())) {
                            // For example, the title "Street Cars Pack" lowercases to "street cars
                            // pack", contains "cars", and is added here before any text test runs.
                            raceMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (mTitle.toLowerCase().contains("ABVGDEEZG".toLowerCase())) {
                            // not collected
                        } else if (mText.toLowerCase().contains("race") || mText.toLowerCase().contains("racing") || mText.toLowerCase().contains("cars") || mText.toLowerCase().contains("ABVGDEEZG".toLowerCase())) {
                            raceTextMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        } else if (i > 300 && i < 480) {
                            // As in MapLoader, unmatched entries reach this bucket only at
                            // positions 301 to 479.
                            carsMaps.add(new mapFullModel(galleryLinks, mTitle, mText, mDownloadLinks, mVideoUrl));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Started after any response, even if parsing failed, so the chain always goes on
                // to the links.
                LinksLoader linksLoader = new LinksLoader();
                String linksUrl = "https://downloads.example/links/links.json";
                linksLoader.execute(linksUrl);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Appends the other first-feed buckets onto sportsCarMaps, and the other two second-feed
     * buckets onto raceMaps, in a fixed order, so each merged list keeps the grouping the if-else
     * chains made. Both merged lists are stored as JSON under "mapFrag" and "modFrag" in the
     * private "mapFrag" preferences file, while the link list goes in the intent's "args" bundle.
     * Every bucket must be non-null, which holds only after both map loaders have received a
     * response.
     */
    public final void launchCarActivity() {
        Intent intent = new Intent(Splasher.this, Car_SecondActivit.class);
        intent.putExtra("car_forward", true);
        Bundle bundle = new Bundle();
        sportsCarMaps.addAll(ferrariMaps);
        sportsCarMaps.addAll(supercarMaps);
        sportsCarMaps.addAll(carWordMaps);
        sportsCarMaps.addAll(carDotMaps);
        sportsCarMaps.addAll(vehicleMaps);
        sportsCarMaps.addAll(bikeMaps);
        sportsCarMaps.addAll(airportMaps);
        sportsCarMaps.addAll(tankTruckMaps);
        raceMaps.addAll(raceTextMaps);
        raceMaps.addAll(carsMaps);
        getSharedPreferences("mapFrag", MODE_PRIVATE).edit().putString("mapFrag", new Gson().toJson(sportsCarMaps)).putString("modFrag", new Gson().toJson(raceMaps)).apply();
        bundle.putParcelableArrayList("appLinksForAds", appLinks);
        intent.putExtra("args", bundle);
        startActivity(intent);
        // finish() removes this screen, so pressing back on the next screen does not return here.
        finish();
    }

    /**
     * Returns true as soon as any network reported by the manager is CONNECTED. It returns false
     * when the manager is null or no network is connected.
     */
    public boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] info = manager.getAllNetworkInfo();
            for (NetworkInfo anInfo : info) {
                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isNetworkAvailable = true;
                    break;
                }
            }
        }
        return isNetworkAvailable;
    }


    /**
     * Shows a dialog that back presses and outside touches cannot dismiss, so the user must choose
     * retry or settings.
     */
    public void showNoNetworkDialog(final Activity context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(getString(R.string.jvzazr))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.iuhzadazeraza), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarts only the stage that failed: stage 0 refetches the first feed, 1
                        // the second, and 2 the links.
                        if (sourceIndex == 0) {
                            MapLoader mapLoader = new MapLoader();
                            mapLoader.execute("http://203.0.113.10/modi.json");
                        } else if (sourceIndex == 1) {
                            KartyMapLoader kartyMapLoader = new KartyMapLoader();
                            kartyMapLoader.execute("http://203.0.113.10/karty.json");
                        } else if (sourceIndex == 2) {
                            LinksLoader linksLoader = new LinksLoader();
                            String url = "https://downloads.example/links/links.json";
                            linksLoader.execute(url);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.jhvafazt), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // recreate() builds a new instance of this activity with sourceIndex back
                        // at 0, so onCreate runs again and the whole chain restarts from the first
                        // feed.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        recreate();
                    }
                })
                .create();
        // Cancelling while still offline reopens the same dialog, so the screen is never left
        // without a dialog or a running loader.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                if (!isNetworkAvailable())
                    dialog.show();
            }

        });
        dialog.show();
    }

}
