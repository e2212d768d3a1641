/*
 * Waits ten seconds, then opens Languages when PreferenceStore reports a pending launch, or
 * Boarding otherwise. It then finishes the splash and hands it to
 * MediaUriChecker.showAdThenNavigate with an AdClosedAction built with 1.
 */
package app.splash

import android.content.Intent
import app.ui3.MediaUriChecker
import prefs.PreferenceStore
import app.events.EventCallBacks
import com.pelnevik.video.downloader.boarding.Boarding
import com.pelnevik.video.downloader.languages.ui.Languages
import com.pelnevik.video.downloader.splash.Splash
import adcallback.AdClosedAction
import kotlinx.coroutines.delay

class SplashMoveCoroutine(private val splash:Splash){
    suspend fun move(){
        // 10000 ms is ten seconds. As a suspending call, the wait ends early if the enclosing
        // coroutine is cancelled, and then nothing below runs.
        delay(10000)
        if (PreferenceStore.isLaunchPending(splash)){
            EventCallBacks.logEvent("SplashMoveToLanguage")
            splash.startActivity(Intent(splash, Languages::class.java))
        }else{
            EventCallBacks.logEvent("SplashMoveToBoarding2")
            splash.startActivity(Intent(splash, Boarding::class.java))

        }
        // Finishing after startActivity takes the splash off the back stack.
        splash.finish()
        MediaUriChecker.showAdThenNavigate(splash,
            AdClosedAction(
                splash, 1
            )
        )
    }
}
