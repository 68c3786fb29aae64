/*
 * Shows a fixed layout whose close image ends the screen; it holds no state and returns nothing to
 * the screen that opened it.
 */
package com.EvmeTia.carsmod.modsmaps.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.EvmeTia.carsmod.modsmaps.R;

public class mainIstruc extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhbzher);
        findViewById(R.id.imageCloseDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
