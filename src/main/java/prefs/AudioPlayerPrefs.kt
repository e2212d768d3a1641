package prefs

import android.content.Context
import com.example.mobiaudioplayer.MobiAudioPlayer

/** Whether the audio player repeats the current track (preferences "pref", key "loop"). */
val MobiAudioPlayer.isRepeatOne: Boolean
    get() = getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("loop", false)

/** The audio player's playback speed (preferences "pref", key "speed"), 1x by default. */
val MobiAudioPlayer.currentSpeed: Float
    get() = getSharedPreferences("pref", Context.MODE_PRIVATE).getFloat("speed", 1.0f)
