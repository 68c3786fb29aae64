package com.EvmeTia.carsmod.modsmaps.Main;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's Application: its sharedPreferences is the default store that SettingsLoader fills. */
public class CAR_APPLICATION extends Application {
    public static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so screens may read this from their own
        // onCreate.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
