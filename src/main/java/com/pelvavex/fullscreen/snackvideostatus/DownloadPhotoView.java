package com.pelvavex.fullscreen.snackvideostatus;

import android.app.Activity;
import android.os.Bundle;

import c.d.a.b_2;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Full-screen view of one saved photo, whose path is the "img" extra.
 */
public class DownloadPhotoView extends Activity {
    public b_2 imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new b_2(this);
        setContentView(imageView);
        // override caps decoding at 1600×1600, so large photos are not decoded at full size.
        Glide.with(this).load(new File(getIntent().getStringExtra("img"))).override(1600, 1600).into(imageView);
    }
}
