package com.pelvavex.fullscreen.snackvideostatus;

import android.os.Bundle;

import b.b.k.h_2;

/**
 * Activity that only sets its layout.
 */
public class MainActity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

     setContentView(R.layout.activity_m);

    }
}
