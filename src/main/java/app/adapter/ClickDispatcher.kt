/*
 * Routes clicks from many screens through one View.OnClickListener. An integer kind picks a
 * branch, and two untyped objects supply that branch's inputs. Each branch casts receiver and
 * captured to the types it expects. It then plays or trims media, opens a file popup menu, cancels
 * a pending request and closes its dialog, starts an activity, changes audio player settings in
 * the "pref" preferences, or runs a video player action picked by the clicked icon's list
 * position. No state is kept between clicks, and every branch reads only the two constructor
 * objects and the clicked view.
 */
package app.adapter

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.PlaybackParams
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Rational
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import audio.AudioFileItem
import audio.TrimFileItem

import app.adapters.BoardingAdapter

import app.events.EventCallBacks

import app.clicks.ClickHandler

import clips.ClipItem

import com.pelnevik.video.downloader.R
import com.pelnevik.video.downloader.boarding.data.DataOnBoarding
import com.pelnevik.video.downloader.browser.Browser
import com.pelnevik.video.downloader.downloads.Downloads
import com.pelnevik.video.downloader.homeScreen.Home
import com.pelnevik.video.downloader.homeScreen.dataQualities.Data
import com.pelnevik.video.downloader.homeScreen.dataQualities.DataQualities
import com.pelnevik.video.downloader.movies.Movies
import com.pelnevik.video.downloader.news.News
import com.pelnevik.video.downloader.trending.Trending
import com.example.mobiaudioplayer.MobiAudioPlayer
import com.google.android.material.bottomsheet.BottomSheetDialog


import com.google.android.material.snackbar.Snackbar

import app.convert.MediaUtilsKt

import app.dialogs.OptionClickListener

import app.ui.formats.DownloadStarter

import tracks.FileItem

import icons.IconViewHolder

import iconmodel.IconEntry

import app.list.MultiListAdapter

import app.player.listeners.PlayerRef

import app.ui3.MediaUriChecker

import app.menu.DownloadListAdapter
import app.menu.FileListAdapter
import app.menu.MenuItemClickHandler

import pip.PipHelper


import prefs.currentSpeed
import prefs.isRepeatOne

import retrofit2.Call

import java.io.File

import app.trim.TrimVideosFileDuration
import app.trim.TrimmedVideosData

import video.model.DalbeRoData

// Shared click listener: kind selects the handler, receiver and captured are cast per kind.
class ClickDispatcher(
    val receiver: Any?,
    val kind: Int,
    val captured: Any?
) : View.OnClickListener {
    /**
     * Control flows by kind alone. The view argument is used by kinds 4, 8 and 10 as the popup
     * anchor, and the fallback branch passes it on unchanged. A mistyped receiver or captured
     * object fails at its cast, and so does a null one, except the receiver of kinds 2, 6 and 14.
     */
    override fun onClick(view: View?) {

        when (kind) {

            0 -> {
                // Kind 0 hands the file item's absolute path to MediaUtilsKt.playMedia with the
                // adapter's context.
                val adapter = receiver as MultiTypeAdapter
                val file = captured as FileItem
                MediaUtilsKt.playMedia(adapter.context, file.file.absolutePath)
            }

            1 -> {
                val onBoardingData = receiver as DataOnBoarding
                val adapter = captured as BoardingAdapter
                // Key "1", "2" or "3" opens Movies, Trending or News. Any other key starts no
                // activity, but the ad call after this block still runs.
                when (onBoardingData.key) {
                    "1" -> {
                        EventCallBacks.logEvent("Boarding2MoveToMovies")
                        val intent = Intent(adapter.context, Movies::class.java)
                        adapter.context.startActivity(intent)
                    }

                    "2" -> {
                        EventCallBacks.logEvent("Boarding2MoveToTrending")
                        val intent = Intent(adapter.context, Trending::class.java).apply {
                            // Trending is opened with a "search" extra of "All".
                            putExtra("search", "All")
                        }
                        adapter.context.startActivity(intent)
                    }

                    "3" -> {
                        EventCallBacks.logEvent("Boarding2MoveToNews")
                        val intent = Intent(adapter.context, News::class.java)
                        adapter.context.startActivity(intent)
                    }

                }
                // Runs for every key, after any activity was started. The cast requires the
                // adapter's context to be an Activity, and null is passed as the second argument.
                MediaUriChecker.showAdThenNavigate(adapter.context as Activity, null)
            }

            2 -> {
                val call = receiver as Call<*>?
                val browser = captured as Browser
                // Cancels the pending request before closing the browser's dialog. With a null
                // call the cancel is skipped and the dialog is still dismissed if present.
                call?.cancel()
                browser.dialog?.dismiss()
            }

            3 -> {
                val dialog = receiver as Dialog
                val context = captured as Context
                // The dialog is dismissed first, then Downloads is started from the captured
                // context.
                dialog.dismiss()
                context.startActivity(Intent(context, Downloads::class.java))
            }

            4 -> {
                val adapter = receiver as FileListAdapter
                val audioObj = captured as AudioFileItem
                val file = audioObj.file
                // Kinds 4, 8 and 10 share this pattern: a popup anchored on the clicked view,
                // inflated from file_menu, whose item clicks go to a MenuItemClickHandler holding
                // the adapter and the file's absolute path. The last argument differs per kind: 1
                // here, 2 for kind 8 and 5 for kind 10. view!! throws if onClick receives a null
                // view.
                val popup = PopupMenu(adapter.context, view!!)
                popup.inflate(R.menu.file_menu)
                popup.setOnMenuItemClickListener(
                    MenuItemClickHandler(
                        adapter,
                        file.absolutePath,
                        1
                    )
                )
                popup.show()

            }

            5 -> {
                val adapter = receiver as DownloadListAdapter
                val trimObj = captured as TrimFileItem
                // Kind 5 wraps the trim item's path string in a File and passes it to
                // showAudioChooser.
                MediaUtilsKt.showAudioChooser(
                    adapter.context, File(trimObj.path)
                )
            }

            6 -> {
                val call = receiver as retrofit2.Call<*>?
                val home = captured as Home
                // Same steps as kind 2, but for the home screen's download dialog.
                call?.cancel()
                home.downloadDialog?.dismiss()

            }

            7 -> {
                // Kind 7 forwards the chosen quality's url and size, plus the title, thumbnail and
                // source read from the adapter's items. Those items must be DataQualities, and the
                // listener must be a DownloadStarter.
                val adapter = receiver as MultiTypeAdapter
                val data = captured as Data
                (adapter.listener as DownloadStarter).onDownloadRequested(
                    data.url,
                    (adapter.items as DataQualities).title,
                    (adapter.items as DataQualities).thumbnail,
                    data.size,
                    (adapter.items as DataQualities).source
                )
            }

            8 -> {
                val adapter = receiver as FileListAdapter
                val mergedFile = captured as DalbeRoData
                val file = mergedFile.file
                // Same popup as kind 4, built from a DalbeRoData entry's file.
                val popup = PopupMenu(adapter.context, view!!)
                popup.inflate(R.menu.file_menu)
                popup.setOnMenuItemClickListener(
                    MenuItemClickHandler(
                        adapter,
                        file.absolutePath,
                        2
                    )
                )
                popup.show()
            }

            9 -> {
                val adapter = receiver as DownloadListAdapter
                val clipObj = captured as ClipItem
                // Kind 9 plays a clip item's file the same way kind 0 plays a file item.
                MediaUtilsKt.playMedia(adapter.context, clipObj.file.absolutePath)
            }

            10 -> {
                val adapter = receiver as FileListAdapter
                val trimmedFile = captured as TrimmedVideosData
                // Here path is already a File, so its absolutePath is read directly.
                val file = trimmedFile.path
                val popup = PopupMenu(adapter.context, view!!)
                popup.inflate(R.menu.file_menu)
                popup.setOnMenuItemClickListener(
                    MenuItemClickHandler(
                        adapter,
                        file.absolutePath,
                        5
                    )
                )
                popup.show()

            }

            11 -> {
                val adapter = receiver as DownloadListAdapter
                val trimObj = captured as TrimVideosFileDuration
                // For a package name p, dir becomes "/storage/emulated/0/Download/p/p_Trimmed/".
                // The trailing empty string adds nothing.
                val dir =
                    "/storage/emulated/0/Download" + "/" + adapter.context.packageName + "/" + adapter.context.packageName + "_Trimmed/" + ""
                val root = File(dir)
                // mkdirs also creates the package folder under Download when it is missing.
                if (!root.exists()) {
                    root.mkdirs()
                }
                // File.path drops the trailing slash, so "/" is appended again for the output
                // folder. The source file's extension is passed as the last argument.
                MediaUtilsKt.trimVideo(
                    adapter.context as Activity,
                    trimObj.path,
                    root.path + "/",
                    MediaUtilsKt.getFileExtension(trimObj.path)
                )
            }

            12 -> {
                val audioPlayer = receiver as MobiAudioPlayer
                val repeatBtn = captured as ImageButton

                // Kind 12 writes the opposite of isRepeatOne into the "loop" boolean in "pref" and
                // sets the button icon for the branch taken. apply() writes to disk later, but
                // later reads of the same preferences see the new value at once.
                if (audioPlayer.isRepeatOne) {
                    audioPlayer.getSharedPreferences(
                        "pref",
                        Context.MODE_PRIVATE
                    ).edit()
                        .putBoolean("loop", false).apply()
                    repeatBtn.setImageResource(R.drawable.ic_mobi_audio_repeat_one)
                } else {
                    audioPlayer.getSharedPreferences(
                        "pref",
                        Context.MODE_PRIVATE
                    ).edit()
                        .putBoolean("loop", true).apply()
                    repeatBtn.setImageResource(R.drawable.ic_mobi_audio_repeat)
                }
            }

            13 -> {
                val musicPlayer = receiver as MobiAudioPlayer
                val speedView = captured as TextView

                val speed = musicPlayer.currentSpeed

                // indexOf returns -1 when the current speed is not in speeds, so the next index
                // becomes 0.
                var index = musicPlayer.speeds.indexOf(speed)

                // Advances one step and wraps. With five speeds, index 4 gives 5 > 4 and becomes
                // 0, while index 2 becomes 3. An empty speeds list would make speeds[0] throw.
                index = if (index + 1 > musicPlayer.speeds.size - 1) {
                    0
                } else {
                    index + 1
                }
                musicPlayer.getSharedPreferences("pref", Context.MODE_PRIVATE)
                    .edit()
                    .putFloat("speed", musicPlayer.speeds[index]).apply()
                // The label is the float's toString plus "x", e.g. 1.25 shows "1.25x" and 1.0
                // shows "1.0x".
                speedView.text = musicPlayer.speeds[index].toString() + "x"

                val params = PlaybackParams()
                // The speed is read back through currentSpeed after the preference write, not
                // taken from speeds[index].
                params.speed = musicPlayer.currentSpeed

                // Applying playback params starts playback, so pause again when not playing
                if (musicPlayer.isPlaying) {
                    // mediaPlayer is nullable, so when it is null neither the params call nor the
                    // pause runs.
                    musicPlayer.mediaPlayer?.setPlaybackParams(params)
                } else {
                    musicPlayer.mediaPlayer?.setPlaybackParams(params)
                    musicPlayer.mediaPlayer?.pause()
                }
            }


            14 -> {
                val playerRef = receiver as PlayerRef?
                val holder = captured as IconViewHolder
                // Kind 14 does nothing for a null playerRef or for NO_POSITION, the value returned
                // when the holder has no bound position. The six pos checks are separate ifs, but
                // pos has one value, so at most one runs, and positions above 5 do nothing.
                if (playerRef != null) {
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val player = playerRef.player
                        // Playlist
                        if (pos == 0) {

                            // Uses the style from the theme's bottomSheetDialogTheme attribute
                            // when it resolves, otherwise this default.
                            var theme = R.style.Theme_Design_Light_BottomSheetDialog
                            val resolvedAttr = TypedValue()
                            if (player.theme.resolveAttribute(
                                    R.attr.bottomSheetDialogTheme,
                                    resolvedAttr,
                                    true
                                )
                            ) {
                                theme = resolvedAttr.resourceId
                            }
                            val fullScreenMobileMenuBottomSheet = BottomSheetDialog(player, theme)

                            val menuView =
                                player.layoutInflater.inflate(
                                    R.layout.playlist_dialog,
                                    null
                                )
                            fullScreenMobileMenuBottomSheet.setContentView(menuView)
                            val close = menuView.findViewById<ImageView>(R.id.close)
                            val recyclerView = menuView.findViewById<RecyclerView>(R.id.recyclerView)
                            val linearLayoutManager = LinearLayoutManager(player)
                            recyclerView.layoutManager =
                                linearLayoutManager

                            // The adapter receives the full path list and the current path.
                            // videoPaths!! throws if the player has no list, and currentIndex must
                            // lie inside it.
                            recyclerView.adapter = MultiListAdapter(
                                player,
                                player.videoPaths!!,
                                player.videoPaths!![player.currentIndex],
                                player
                            )
                            var selection = 0

                            // Select the entry that matches the current video
                            for (i in 0 until player.videoPaths!!.size) {
                                if (player.videoPaths!![i] == player.videoPaths!![player.currentIndex]) {
                                    selection = i
                                }
                            }

                            // The scroll runs 200 ms later on the main looper, after show() below
                            // has been called. It places the selected entry 10 pixels from the top
                            // of the list.
                            Handler(Looper.getMainLooper()).postDelayed({
                                linearLayoutManager.scrollToPositionWithOffset(
                                    selection,
                                    10
                                )

                            }, 200)
                            // close comes from findViewById and is used with ?., so the listener
                            // is skipped if the layout lacks that view. ClickHandler gets kind 16
                            // and the sheet.
                            close?.setOnClickListener(
                                ClickHandler(
                                    16,
                                    fullScreenMobileMenuBottomSheet
                                )
                            )
                            fullScreenMobileMenuBottomSheet.window?.attributes?.windowAnimations =
                                R.style.DialogAnimation
                            fullScreenMobileMenuBottomSheet.show()

                        }


                        // Picture-in-picture, or its settings screen when not permitted
                        if (pos == 1) {

                            val appOpsManager =
                                player.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                            if (appOpsManager == null || appOpsManager.checkOpNoThrow(
                                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                    Process.myUid(),
                                    player.packageName
                                ) != AppOpsManager.MODE_ALLOWED
                            ) {
                                val intent = Intent(
                                    "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                                    Uri.parse("package:${player.packageName}")
                                )
                                player.startActivityForResult(intent, 0)
                                return
                            }
                            // The controller is hidden and kept from auto-showing before the
                            // switch. pictureInPictureParamsBuilder!! throws if it is null, and
                            // the ratio is 9 wide to 16 high.
                            player.binding.playerView.controllerAutoShow = false
                            player.binding.playerView.hideController()
                            player.pictureInPictureParamsBuilder!!.setAspectRatio(Rational(9, 16))
                            PipHelper.enterPictureInPicture(
                                player,
                                player.pictureInPictureParamsBuilder!!.build()
                            )
                            // After entering picture-in-picture, a home intent brings the launcher
                            // to the front.
                            val startMain = Intent(Intent.ACTION_MAIN)
                            startMain.addCategory(Intent.CATEGORY_HOME)
                            player.startActivity(startMain)
                        }


                        if (pos == 2) {
                            // Toggles the requested orientation between portrait and landscape.
                            // Any other reported orientation changes nothing, and
                            // notifyDataSetChanged rebinds every icon.
                            if (player.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                player.iconAdapter?.notifyDataSetChanged()
                            } else if (player.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                player.iconAdapter?.notifyDataSetChanged()
                            }

                        }

                        if (pos == 3) {
                            // Flips playWhenReady and replaces the icon entry at index 3. True
                            // becomes loop_one with false, and false becomes loop_all with true.
                            if (player.playWhenReady) {
                                player.iconList[pos] = IconEntry(R.drawable.ic_mobi_video_loop_one, "Loop")
                                player.iconAdapter?.notifyDataSetChanged()
                                player.playWhenReady = false
                            } else {
                                player.iconList[pos] = IconEntry(R.drawable.ic_mobi_video_loop_all, "Loop")
                                player.iconAdapter?.notifyDataSetChanged()
                                player.playWhenReady = true
                            }
                        }
                        if (pos == 4) {

                            // Volume, icon and isMuted change together. Volume goes
                            // between 100.0f and 0.0f.
                            if (player.isMuted) {
                                // player.player!! throws when the underlying player is null.
                                player.player!!.volume = 100.0f
                                player.iconList[pos] = IconEntry(R.drawable.ic_mobi_video_volume, "Mute")
                                player.iconAdapter?.notifyDataSetChanged()
                                player.isMuted = false

                            } else {
                                player.player!!.volume = 0.0f
                                player.iconList[pos] = IconEntry(R.drawable.ic_mobi_video_volume_off, "UnMute")
                                player.iconAdapter?.notifyDataSetChanged()
                                player.isMuted = true
                            }

                        }


                        if (pos == 5) {


                            val alertDialog = AlertDialog.Builder(
                                player,
                                R.style.CustomAlertDialogTheme
                            )
                            alertDialog.setTitle("Select Playback Speed")
                            // The speeds dialog marks the entry at speedIndex as checked. The
                            // labels are indexes 0 to 4.
                            val speeds = arrayOf<CharSequence>("0.5x", "1x Normal Speed", "1.25x", "1.5x", "2x")
                            // speedIndex is passed as is. AlertDialog treats -1 as nothing
                            // checked, and a chosen entry goes to OptionClickListener with kind 2
                            // and the player.
                            val checkedItem = player.speedIndex
                            alertDialog.setSingleChoiceItems(
                                speeds,
                                checkedItem,
                                OptionClickListener(2, player)
                            )
                            val dialog = alertDialog.create()
                            dialog.show()

                        }
                    }
                }
            }

            else -> {
                // Any kind not listed above lands here. The wrapped listener runs first, then the
                // snackbar is dismissed.
                val snackbar = receiver as Snackbar
                // The wrapped action must be a non-null View.OnClickListener. It receives the same
                // view, which may be null.
                val action = captured as View.OnClickListener
                action.onClick(view)
                snackbar.dismiss()
            }


        }
    }
}
