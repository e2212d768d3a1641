package app.ui

import androidx.appcompat.app.AppCompatActivity

/** The base screen of the app's Activities. */
open class VideoHostScreen : AppCompatActivity()
