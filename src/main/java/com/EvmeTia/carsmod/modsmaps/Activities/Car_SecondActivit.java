/*
 * Builds the app's home screen: it shows an Appnext native ad and wires the menu buttons that lead
 * to the main content, the instructions, the privacy policy and the publisher's store listing.
 * onCreate sets up the SDKs and looks up the ad views before it issues the ad request. The
 * listener then swaps the layout between the ad view and a fallback banner and logo, depending on
 * whether loading succeeds. The NativeAd built here is released again in onDestroy.
 */
package com.EvmeTia.carsmod.modsmaps.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeTia.carsmod.modsmaps.Main.CAR_APPLICATION;
import com.EvmeTia.carsmod.modsmaps.R;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class Car_SecondActivit extends AppCompatActivity
{
    public Button modsButton, mapsButton,instructionsButton,privacyPolicyButton;
    /**
     * Created in onCreate and destroyed in onDestroy, so it lives exactly as long as this
     * activity.
     */
    public NativeAd nativeAd;
    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public Button installButton;
    public TextView titleText;
    public ImageView iconImage;
    public TextView ratingText;
    public TextView descriptionText;
    /**
     * The views that act as ad click targets; the list is filled before loading starts because
     * onAdLoaded reads it.
     */
    public ArrayList<View> clickableViews;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_main_enter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both ad SDKs are initialised before the NativeAd below is constructed and asked to load.
        UnityAds.initialize (this, "UNITY_GAME_ID", false);
        Appnext.init(this);
        nativeAdView = findViewById(R.id.na_view);
        iconImage     = findViewById(R.id.na_icon);
        titleText     = findViewById(R.id.na_title);
        mediaView     = findViewById(R.id.na_media);
        installButton = findViewById(R.id.install);
        ratingText = findViewById(R.id.rating);
        descriptionText = findViewById(R.id.description);

        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);

        // Requests any creative type but only statically cached media, with short, low-quality
        // video.
        NativeAdRequest request = new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW);
        // The placement id comes from the shared preferences under "Native", so
        // CAR_APPLICATION.sharedPreferences must already be assigned or this line throws.
        nativeAd = new NativeAd(this,CAR_APPLICATION.sharedPreferences.getString("Native", ""));
        nativeAd.setPrivacyPolicyColor(Color.TRANSPARENT);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void adImpression(NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onError(NativeAd ad, AppnextError error){
                super.onError(ad, error);
                // On failure the ad area is hidden and the banner and logo take its place;
                // onAdLoaded does the reverse.
                nativeAdView.setVisibility(View.INVISIBLE);
                findViewById(R.id.afterSplashStartAppBanner).setVisibility(View.VISIBLE);
                findViewById(R.id.logomain).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);

                nativeAdView.setVisibility(View.VISIBLE);
                findViewById(R.id.afterSplashStartAppBanner).setVisibility(View.INVISIBLE);
                findViewById(R.id.logomain).setVisibility(View.INVISIBLE);
                // The icon, title, media, rating and description are bound from the loaded ad into
                // the views looked up in onCreate.
                ad.downloadAndDisplayImage(iconImage, ad.getIconURL());
                titleText.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                ratingText.setText(ad.getStoreRating());
                descriptionText.setText(ad.getAdDescription());
                // Clicks on the install button and the media view are now reported to the ad as
                // clicks.
                ad.registerClickableViews( clickableViews );
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            public void onAdClicked(NativeAd ad) {
                super.onAdClicked(ad);
            }

        });
        // Loading runs asynchronously, and exactly one of onAdLoaded or onError decides which
        // views end up visible.
        nativeAd.loadAd(request);

        mapsButton = findViewById(R.id.gun_maps);
    instructionsButton = findViewById(R.id.main_Instruc);
    privacyPolicyButton = findViewById(R.id.main_sett);
    modsButton = findViewById(R.id.gun_mode);
    modsButton.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // CAR_mainApp receives a fragment key under the "bundlz" extra, which selects what it
            // shows first.
            Intent intent =new Intent(getApplicationContext() ,CAR_mainApp.class);
            Bundle bundle = new Bundle();
            bundle.putString("bundlz", "mapFrag");
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back in CAR_mainApp does not
            // return here.
            finish();
        }
    });
    mapsButton.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Intent intent =new Intent(getApplicationContext() ,CAR_mainApp.class);
            Bundle bundle = new Bundle();
            bundle.putString("bundlz", "modFrag");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    });
    instructionsButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike the content buttons, this does not finish, so Back comes back to this screen.
            startActivity(new Intent(Car_SecondActivit.this, mainIstruc.class));
            overridePendingTransition(R.anim.anim_off, R.anim.anim_on);
        }
    });
    privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "https://docs.example/privacy-policy";
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    });
    findViewById(R.id.more_apps_her).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Tries the Play Store app's market scheme first; if no app handles it, an
                // ActivityNotFoundException is thrown and the web store page is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "SampleDeveloper")));
            } catch (android.content.ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "SampleDeveloper")));
            }
        }
    });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad's resources; this assumes onCreate got far enough to construct nativeAd.
        nativeAd.destroy();
    }

}
