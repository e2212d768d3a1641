/*
 * Starts the splash move only while the screen is resumed, and returns at once if it is already
 * destroyed.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelnevik.video.downloader.splash.Splash

class SplashStartCoroutine(private val splash: Splash){

    suspend fun start(){
        if (splash.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Leaving RESUMED cancels move(); a later resume runs it again from the start of its
        // ten-second wait.
        splash.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SplashMoveCoroutine(splash).move()
        }
    }
}
