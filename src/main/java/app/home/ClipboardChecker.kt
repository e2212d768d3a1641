/*
 * Reads the first item of the system clipboard's primary clip on the Home screen and either
 * submits it or only pastes it into the link field. When run, mode 0 compares the copied text with
 * the "link" value kept in the "link" shared preferences. Only a different text is logged, saved,
 * put into linkInput and followed by a click on pasteButton. The saved value stops the same clip
 * from being submitted twice. Other modes only fill linkInput.
 */
package app.home

import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import app.events.EventCallBacks
import com.pelnevik.video.downloader.homeScreen.Home

// Mode 0 takes a newly copied link, stores it and starts it; any other mode only pastes the clipboard text.
class ClipboardChecker(private val home: Home, private val mode: Int)  : Runnable{

    override fun run() {
        when (mode) {
            0 -> {
                val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboard.primaryClip
                val item = clip?.getItemAt(0)
                val copiedText = item?.text
                Log.d("ClipboardChecker", "$copiedText")
                if (copiedText != null) {
                    if (copiedText.toString() != home.getSharedPreferences(
                            "link",
                            Context.MODE_PRIVATE
                        ).getString("link", "")
                    ) {
                        EventCallBacks.logEvent("HomeLinkShareByUserOutside")
                        val editor = home.getSharedPreferences("link", Context.MODE_PRIVATE).edit()
                        editor.putString("link", copiedText.toString())
                        // commit() writes at once, so the new link is stored before the click
                        // below is dispatched.
                        editor.commit()
                        home.binding.linkInput.setText(copiedText)
                        // Comes after setText, so linkInput already holds the copied text when the
                        // click is handled.
                        home.binding.pasteButton.performClick()
                    }
                }
            }

            else -> {
                val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboard.primaryClip
                val item = clip?.getItemAt(0)
                val copiedText = item?.text
                Log.d("ClipboardChecker", "$copiedText")
                if (copiedText != null) {
                    // There is no stored-link check or click here, so the same clip can be pasted
                    // any number of times.
                    home.binding.linkInput.setText(copiedText)
                }
            }
        }
    }
}
