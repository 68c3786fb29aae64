/*
 * Shows one row for each item of the stored mod or map list named by the starting intent's
 * "bundlz" key, reading the JSON that the splash saved in the "mapFrag" preferences file.
 */
package com.EvmeTia.carsmod.modsmaps.Activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeTia.carsmod.modsmaps.ModsMapsModels.mapFullModel;
import com.EvmeTia.carsmod.modsmaps.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/** Lists the titles of the mods or maps that Splasher stored under the key given as "bundlz". */
public class CAR_mainApp extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_main_app);
        String key = getIntent().getStringExtra("bundlz");
        // A key with no entry falls back to "[]", which gives an empty list instead of an error.
        String json = getSharedPreferences("mapFrag", MODE_PRIVATE).getString(key, "[]");
        ArrayList<String> titles = new ArrayList<>();
        // Gson fills only the fields that are present, so a stored [{"title":"Race Track"}] still
        // yields the single row "Race Track".
        for (mapFullModel map : new Gson().fromJson(json, mapFullModel[].class))
            titles.add(map.title);
        ListView mapList = findViewById(R.id.mapList);
        mapList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
