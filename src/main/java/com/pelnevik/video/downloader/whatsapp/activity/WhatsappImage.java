package com.pelnevik.video.downloader.whatsapp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ClickHandler;
import app.ui.VideoHostScreen;

import com.bumptech.glide.Glide;

import com.pelnevik.video.downloader.R;

/** One status image full screen (extras title, image = file path). */
public class WhatsappImage extends VideoHostScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_image);
        // The numeric kind and this activity go to the shared ClickHandler; nothing else handles
        // the back view here.
        findViewById(R.id.back).setOnClickListener(new ClickHandler(15, this));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // The image extra is a file path string, passed to Glide as it stands; a missing extra
        // arrives as null.
        String image = getIntent().getStringExtra("image");
        // Loaded off the main thread by Glide, as the status grids load their thumbnails.
        Glide.with(this).load(image).into((ImageView) findViewById(R.id.image));
    }
}
