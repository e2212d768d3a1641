/*
 * Full-screen video player screen that plays a list of file paths passed in its starting intent,
 * beginning at a chosen position. onCreate reads the paths and the index, wires the views and
 * listeners, and calls preparePlayer, which builds a fresh ExoPlayer over one concatenated source
 * per path and seeks to currentIndex. currentIndex, isMuted and playbackSpeed are shared state:
 * the next and previous buttons change currentIndex and rebuild the player through preparePlayer,
 * which rereads all three. Touch, pinch, controller and icon-row events go to listener objects
 * that receive this activity, and lifecycle callbacks pause or resume the same player, keeping it
 * running while in picture-in-picture.
 */
package com.example.mobivideoplayer.activities

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ScaleGestureDetector
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelnevik.video.downloader.R
import com.google.android.exoplayer2.ui.PlayerView
import app.databinding.ActivityVideoPlayerBinding

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ExoPlayer

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource

import app.ui.VideoHostScreen

import pip.PipHelper

import app.adapter.MultiTypeAdapter

import androidx.viewbinding.ViewBindings

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import app.player.listeners.ControlsVisibilityListener
import app.player.listeners.PinchZoomListener
import app.player.listeners.PlayerEventListener
import app.player.listeners.PlayerRef
import app.player.listeners.PlayerTouchListener
import app.player.listeners.ScaleModeClickListener

import app.videolist.VideoPlayerHost

import iconmodel.IconEntry

import com.google.android.exoplayer2.MediaItem

import com.google.android.exoplayer2.C

import java.io.File
import java.util.Collections

class MobiVideoPlayer : VideoHostScreen(), View.OnClickListener, VideoPlayerHost {
    @JvmField
    var player: ExoPlayer? = null
    /**
     * Ordered file paths from the intent; they must be non-null with currentIndex in range, since
     * onCreate and preparePlayer dereference them with !!.
     */
    @JvmField
    var videoPaths: ArrayList<String>? = null
    /**
     * Index into videoPaths and also the player's window index, because preparePlayer adds one
     * source per path in the same order.
     */
    @JvmField
    var currentIndex = 0
    @JvmField
    var titleTextView: TextView? = null
    var backButton: ImageView? = null
    var lockButton: ImageView? = null
    var unlockButton: ImageView? = null
    @JvmField
    var scalingButton: ImageView? = null
    var rootLayout: RelativeLayout? = null
    var concatenatingMediaSource: ConcatenatingMediaSource? = null
    var nextButton: ImageView? = null
    var previousButton: ImageView? = null
    val iconList = ArrayList<IconEntry>()
    var iconAdapter: MultiTypeAdapter? = null
    var recyclerviewIcon: RecyclerView? = null
    var videoVolume = 1f
    var speedIndex: Int = 1
    var pictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    var isFullScreen = false
    @JvmField
    var zoomLayout: RelativeLayout? = null
    @JvmField
    var zoomContainer: RelativeLayout? = null
    @JvmField
    var zoomPercentage: TextView? = null
    @JvmField
    var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Applied as PlaybackParameters to every player preparePlayer builds, so the chosen speed
     * carries over to the next or previous video.
     */
    @JvmField
    var playbackSpeed = 1.0f
    var isLocked = false
    @JvmField
    var lastTouchX = 0f
    @JvmField
    var lastTouchY = 0f
    /**
     * preparePlayer reads this to pick the starting volume of each new player.
     */
    var isMuted = false
    lateinit var binding: ActivityVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the root can be handed to the binding and then set as the
        // content view.
        val inflate = layoutInflater.inflate(R.layout.activity_video_player, null, false)
        val exoplayerView = ViewBindings.findChildViewById(inflate, R.id.exoplayer_view) as PlayerView?
        if (exoplayerView == null) {
            val missingId = inflate.resources.getResourceName(R.id.exoplayer_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = ActivityVideoPlayerBinding(inflate as RelativeLayout, 29, exoplayerView)
        // requestWindowFeature has to run before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hide the navigation bar in sticky immersive mode
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        supportActionBar?.hide()
        setContentView(binding.root)
        // With no "position" extra, playback starts at the first path (defaultIndex 0).
        currentIndex = intent.getIntExtra("position", defaultIndex)
        videoPaths = intent.getStringArrayListExtra("videoArrayList")


        nextButton = findViewById(R.id.exo_play_next)
        previousButton = findViewById(R.id.exo_play_previous)
        val durationText: TextView? = findViewById(R.id.exo_duration)
        titleTextView = findViewById(R.id.video_title)
        backButton = findViewById(R.id.video_back)
        lockButton = findViewById(R.id.lock)
        unlockButton = findViewById(R.id.unlock)
        scalingButton = findViewById(R.id.scaling)
        rootLayout = findViewById(R.id.root_layout)
        recyclerviewIcon = findViewById(R.id.recyclerview_icon)
        val mVolText: TextView? = findViewById(R.id.vol_text)
        val mBrightText: TextView? = findViewById(R.id.brt_text)
        zoomLayout = findViewById(R.id.zoom_layout)
        zoomPercentage = findViewById(R.id.zoom_percentage)
        zoomContainer = findViewById(R.id.zoom_container)

        //MultiTouch Scaling Implementation
        scaleGestureDetector = ScaleGestureDetector(this, PinchZoomListener(this))

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The title shows only the last path segment, e.g. "/x/clip.mp4" becomes "clip.mp4".
        titleTextView?.text = File(videoPaths!![currentIndex]).name
        nextButton?.setOnClickListener(this)
        previousButton?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        lockButton?.setOnClickListener(this)
        unlockButton?.setOnClickListener(this)
        // The scaling button gets its own listener instead of onClick; that field is initialized
        // during construction, so it already exists when onCreate runs.
        scalingButton?.setOnClickListener(this.scalingClickListener)
        // PictureInPictureParams exists only from API 26 (O), so on older devices the builder
        // stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Set Picture in picture builder instance
            pictureInPictureParamsBuilder = PipHelper.createParamsBuilder()
        }
        preparePlayer()
        binding.playerView.setOnTouchListener(PlayerTouchListener(this))
        iconList.add(IconEntry(R.drawable.ic_mobi_playlist, "Playlist"))
        // The "Popup" entry is added on every device, so the later entries keep the positions the
        // icon click handler expects even where picture-in-picture is unsupported.
                iconList.add(IconEntry(R.drawable.ic_mobi_video_pip_mode, "Popup"))
        iconList.add(IconEntry(R.drawable.ic_mobi_video_rotate, "Rotate"))
        iconList.add(IconEntry(R.drawable.ic_mobi_video_loop_all, "Loop"))
        iconList.add(IconEntry(R.drawable.ic_mobi_video_volume, "Mute"))
        iconList.add(IconEntry(R.drawable.ic_mobi_video_speed, "Speed"))



        iconAdapter = MultiTypeAdapter(this, iconList)
        // reverseLayout true draws position 0 (Playlist) at the end edge, so the icons appear in
        // the reverse of iconList's order.
        recyclerviewIcon!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        recyclerviewIcon!!.adapter = iconAdapter
        iconAdapter?.listener = PlayerRef(this)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Log.d("MobiVideoPlayer", isInPictureInPictureMode.toString())
        // Only leaving picture-in-picture pauses playback; entering it changes nothing here, and
        // onPause keeps the video running in that mode.
        if (!isInPictureInPictureMode) {
            player?.setPlayWhenReady(false)
        }
    }

    /**
     * Rebuilds playback from scratch: a new player, a new playlist of every path, the saved volume
     * and speed, then a seek to currentIndex. Called from onCreate and from the next and previous
     * buttons after currentIndex changes.
     */
    fun preparePlayer() {
        // Seek increments of 10 seconds, then mark the options as built
        val builder = ExoPlayer.Builder(this)
        // Each builder setter checks that the player is not yet built; building it last means any
        // later change fails the check.
        // 10000 ms gives 10-second seek steps in both directions.
        builder.setSeekBackIncrementMs(10000L)
        builder.setSeekForwardIncrementMs(10000L)
        // The player of an earlier prepare is released before the new one takes its place.
        player?.release()
        player = builder.build()
        // If the package lookup fails, the version stays "?", giving a user agent such as "app/?
        // (Linux;Android 13) ExoPlayerLib/2.19.1".
        var version: String? = "?"
        try {
            version = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val userAgent: String = "app/$version (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.19.1"
        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        concatenatingMediaSource = ConcatenatingMediaSource()
        // One progressive source per path, in list order, so window i plays videoPaths[i].
        for (path in videoPaths!!) {
            val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(Uri.parse(path))
            val mediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build())
            val playlist = concatenatingMediaSource!!
            synchronized(playlist) {
                // Inserting at the current size appends, which keeps the playlist in list order.
                playlist.addMediaSource(playlist.size, mediaSource)
            }
        }

        binding.playerView?.player = player
        binding.playerView?.keepScreenOn = true
        // With isMuted at its default of false the volume stays 1; only when isMuted is true does
        // it drop to 0.
        var volume = 1f
        if (isMuted) {
            volume = 0f
        }
        player!!.setVolume(volume)
        val playbackSettings = PlaybackParameters(playbackSpeed)
        player?.setPlaybackParameters(playbackSettings)
        player?.let {
            val playlist = concatenatingMediaSource!!
            // The whole playlist is set as one source; resetPosition true discards any earlier
            // position before the seek below.
            val sources = Collections.singletonList(playlist)
            it.setMediaSources(sources.toList(), true)
            it.prepare()
        }
        // Starts at the item from the "position" extra, at that item's default start position.
        player!!.seekTo(currentIndex, C.TIME_UNSET)
        player?.addListener(PlayerEventListener(this, 0))
        player?.setPlayWhenReady(true)
        player?.addListener(PlayerEventListener(this, 1))

        binding.playerView?.setControllerVisibilityListener(ControlsVisibilityListener(this))

        player?.setPlayWhenReady(true)

    }

    /**
     * Releases the player before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        player?.release()
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.video_back -> {
                // Same release-then-finish order as the system back press.
                player?.release()
                finish()
            }

            R.id.exo_play_next -> {
                try {
                    // At the last index it wraps: with 3 paths, index 2 becomes -1 and then 0, so
                    // playback restarts from the first video.
                    if (currentIndex == videoPaths!!.size - 1)
                        currentIndex = -1
                    // The old player is stopped here and then released inside preparePlayer before
                    // the new one replaces it.
                    player?.stop()
                    currentIndex++
                    preparePlayer()
                    titleTextView?.text = File(videoPaths!![currentIndex]).name
                } catch (e: Exception) {
                    Toast.makeText(this, "no Next Video", Toast.LENGTH_SHORT).show()
                    finish()
                }

            }

            R.id.exo_play_previous -> {
                try {
                    // At the first video the tap does nothing; there is no wrap to the last one.
                    if (currentIndex == 0)
                        return
                    player?.stop()
                    currentIndex--
                    preparePlayer()
                    titleTextView?.text = File(videoPaths!![currentIndex]).name
                } catch (e: Exception) {
                    Toast.makeText(this, "no Previous Video", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            R.id.lock -> {
                // The lock button makes rootLayout visible and hides itself; the unlock button
                // does the reverse. Neither branch changes unlockButton's own visibility.
                rootLayout?.visibility= View.VISIBLE
                lockButton?.visibility= View.INVISIBLE
                Toast.makeText(this, "unLocked", Toast.LENGTH_SHORT).show()
            }

            R.id.unlock -> {
                rootLayout?.visibility= View.INVISIBLE
                lockButton?.visibility= View.VISIBLE
                Toast.makeText(this, "Locked", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * All three listeners are created during construction with this activity and a different
     * number each; only scalingClickListener is attached in onCreate.
     */
    @JvmField
    val scalingClickListener = ScaleModeClickListener(this,0)
    @JvmField
    val zoomClickListener = ScaleModeClickListener(this,1)
    @JvmField
    val fitClickListener = ScaleModeClickListener(this,2)

    @JvmField
    var isSwiping = false
    var isLooping = false
    // Kept in step with the controller by ControlsVisibilityListener and the tap gestures.
    @JvmField
    var controlsVisible = false
    // Set by a double tap that paused playback; the next double tap resumes it.
    @JvmField
    var isPaused = false

    /**
     * Pauses first, then turns playback back on if the activity is in picture-in-picture, so the
     * video keeps playing in the small window while the full activity is paused.
     */
    override fun onPause() {
        super.onPause()
        with(player) {
            this?.setPlayWhenReady(false)
            this?.getPlaybackState()
        }

        if (this.isInPictureInPictureMode) {
            with(player) {
                this?.setPlayWhenReady(true)
            }
        } else {
            with(player) {
                this?.setPlayWhenReady(false)
                this?.getPlaybackState()
            }
        }
    }

    /**
     * onResume also follows every onRestart, so playback is requested in both places and ends up
     * on either way.
     */
    override fun onRestart() {
        super.onRestart()
        with(player) {
            this?.setPlayWhenReady(true)
            with(this) {
                this?.getPlaybackState()
            }
        }
    }

    /**
     * Resumes playback each time the activity returns to the foreground, including the first start
     * after onCreate.
     */
    override fun onResume() {
        super.onResume()
        with(player) {
            this?.setPlayWhenReady(true)
            with(this) {
                this?.getPlaybackState()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @JvmField
    var playWhenReady = true
    companion object {
        /**
         * Starting index used when the intent carries no "position" extra.
         */
        const val defaultIndex = 0
    }


}
