package com.pelnevik.video.downloader;

import android.app.Application;

import app.ads.AppOpenAdManager;
import app.events.EventCallBacks;

/** The Application: gives the analytics wrapper its context and starts the app-open ad manager. */
public class VideoApp extends Application {
    public static VideoApp instance;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so static access during the rest of start-up sees the Application.
        instance = this;
        EventCallBacks.context = this;
        appOpenAdManager = new AppOpenAdManager(this, getString(R.string.AppOpen_Id));
    }
}
