package com.pelnevik.video.downloader.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.splash.SplashStartCoroutine
import app.ui.VideoHostScreen
import com.pelnevik.video.downloader.R
import kotlinx.coroutines.launch

class Splash : VideoHostScreen() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        lifecycleScope.launch { SplashStartCoroutine(this@Splash).start() }
    }
}
