/*
 * Activity that only shows the activity_m layout when created.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

     setContentView(R.layout.activity_m);

    }
}
