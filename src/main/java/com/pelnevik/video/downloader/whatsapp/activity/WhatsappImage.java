package com.pelnevik.video.downloader.whatsapp.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.clicks.ClickHandler;

import com.pelnevik.video.downloader.R;

import java.io.File;

import ui.BaseActivity;

/** One status image full screen (extras title, image = file path). */
public class WhatsappImage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_image);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(15, this));
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            ((ImageView) findViewById(R.id.image)).setImageURI(Uri.fromFile(new File(image)));
        }
    }
}
