/*
 * Static media helpers for a downloader app. They open a file in an audio or video player, delete
 * a file's MediaStore entry with a system consent fallback, and queue DownloadManager downloads
 * into a per-package Download folder, recording each one in DownloadRegistry. They also start
 * background coroutines for audio extraction, private copying and chunked downloads, share files,
 * format sizes and durations, and show PIN, permission and format-choice dialogs. Shared static
 * state is limited to the last toast, the chunk-download dialog and that dialog's coroutine job.
 * enqueueDownload and showChunkDownloadDialog build the same video directory and the same 0..10000
 * random file suffix.
 */
package app.convert;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import kotlin.ranges.RangesKt;

import com.pelnevik.video.downloader.R;
import com.chaos.view.PinView;
import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;
import com.gowtham.library.utils.TrimVideo;
import com.karumi.dexter.Dexter;

import app.ui.VideoHostScreen;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import app.ui.DialogDismissListener;
import app.ui.PinConfirmListener;
import app.tracks.DismissClickListener;
import app.download.model.InProgressDownload;
import app.events.EventCallBacks;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import registry.DownloadRegistry;
import kotlin.coroutines.EmptyCoroutineContext;
import browser.BrowserHelper;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Holds only static members and their shared static fields; callers use the methods directly and
 * never create an instance.
 */
public abstract class MediaUtilsKt {
    /**
     * The toast from the latest showToast call. It is kept so the next call can cancel it, which
     * makes a quick series of messages replace one another instead of queueing.
     */
    public static Toast toast;
    /**
     * Reassigned to a new Dialog on every showChunkDownloadDialog call; it is public so code
     * outside this class can reach the dialog that is currently showing.
     */
    public static Dialog chunkDialog;
    /**
     * Job of the latest chunk download. It is launched in GlobalScope, so it is not tied to the
     * lifecycle of any screen.
     */
    public static Job job;

    /**
     * Builds the TrimVideo request from the source path, output folder and output name, and starts
     * it from the given activity; nothing here reads a result.
     */
    public static final void trimVideo(Activity activity, String path, String outPutPath, String outputName) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(outPutPath, "outPutPath");
        TrimVideo.activity(path, outPutPath, outputName).start(activity);
    }

    /**
     * Picks the player by a case-sensitive substring test, not by suffix. "/m/song.mp3" opens the
     * audio player, while "/m/SONG.MP3" or "/m/clip.mp4" opens the video player. Both players get
     * a one-item list that starts at position 0.
     */
    public static final void playMedia(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // The context must be an Activity, because it is cast here; any other Context throws
        // ClassCastException before a player starts.
        BrowserHelper.dismissBrowser((Activity) context);
        if (StringsKt.contains(path, ".mp3", false) || StringsKt.contains(path, ".wav", false) || StringsKt.contains(path, ".aac", false)) {
            EventCallBacks.logEvent("AudioPlayedTotal");
            Intent intent = new Intent(context, MobiAudioPlayer.class);
            // The audio player's list is named after the file itself, e.g. "song.mp3".
            intent.putExtra("playListName", new File(path).getName());
            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("data", paths);
            context.startActivity(intent);
            return;
        }
        EventCallBacks.logEvent("VideoPlayedTotal");
        Intent videoIntent = new Intent(context, MobiVideoPlayer.class);
        videoIntent.putExtra("position", 0);
        videoIntent.putStringArrayListExtra("videoArrayList", paths);
        context.startActivity(videoIntent);
    }

    /**
     * Finds the MediaStore row whose _data column equals the path exactly, builds its content URI
     * from _id and deletes it. If there is no matching row, or the cursor is null, it returns
     * without any message.
     */
    public static final void deleteMediaFile(FragmentActivity activity, String path) {
        Uri uri;
        // Paths containing ".mp4" are looked up in the Video table; every other path is treated as
        // audio. Only _id is read from the result.
        String[] projection = StringsKt.contains(path, ".mp4", false) ? new String[]{"_id"} : new String[]{"_id", "_data"};
        StringsKt.contains(path, ".mp4", false);
        String[] selectionArgs = {path};
        // The path is passed as a selection argument, so quotes or other special characters in it
        // need no escaping.
        Cursor cursor = activity.getContentResolver().query(StringsKt.contains(path, ".mp4", false) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_data = ?", selectionArgs, null);
        if (cursor != null) {
            try {
                // When several rows share the path, only the first is used.
                if (cursor.moveToFirst()) {
                    StringsKt.contains(path, ".mp4", false);
                    uri = Uri.withAppendedPath(StringsKt.contains(path, ".mp4", false) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(cursor.getColumnIndex("_id"))));
                } else {
                    uri = null;
                }
            } catch (Throwable th) {
                // Closes the cursor, attaching any close failure to th, before the original
                // exception is rethrown.
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
        } else {
            uri = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            ContentResolver contentResolver = activity.getContentResolver();
            try {
                contentResolver.delete(uri, null, null);
            } catch (SecurityException e) {
                // On Android 11 and later, createDeleteRequest builds a system prompt for this
                // URI. On Android 10, the exception's own user action is used. On older versions,
                // or with a non-recoverable exception, the SecurityException is swallowed and
                // nothing is shown.
                PendingIntent deleteRequest = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uri);
                    deleteRequest = MediaStore.createDeleteRequest(contentResolver, uris);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (e instanceof RecoverableSecurityException)) {
                    deleteRequest = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
                }
                if (deleteRequest != null) {
                    try {
                        // The outcome comes back to the activity's onActivityResult with request
                        // code 1000. With createDeleteRequest the system performs the deletion
                        // itself if the user agrees.
                        activity.startIntentSenderForResult(deleteRequest.getIntentSender(), 1000, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Queues a hidden DownloadManager download to a generated .mp4 path and records it in
     * DownloadRegistry under the returned id, so progress can be tracked outside the system's
     * notification UI.
     */
    public static final void enqueueDownload(Context context, String url, String title, String thumbnail, String size, String source) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(source, "source");
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Either network may be used.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The path is fixed on primary storage; package "a.b" gives
        // "/storage/emulated/0/Download/a.b/a.b_Videos".
        String videoDir = "/storage/emulated/0/Download/" + context.getPackageName() + "/" + context.getPackageName() + "_Videos";
        File dir = new File(videoDir);
        if (!dir.exists()) {
            // mkdirs also creates the missing parent folders, such as Download/<package>.
            dir.mkdirs();
        }
        // IntRange includes both ends, so the suffix is one of 10001 values from 0 to 10000.
        IntRange range = new IntRange(0, 10000);
        Random random = Random.Default;
        Intrinsics.checkNotNullParameter(random, "random");
        int randomNumber;
        try {
            // An empty range makes random() throw IllegalArgumentException; it is re-thrown as
            // NoSuchElementException, the same type Kotlin's range random() uses.
            randomNumber = RangesKt.random(range, random);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // With source "insta" and suffix 527, the file is ".../a.b_Videos/insta527.mp4"; this same
        // string is stored in the registry below.
        request.setDestinationUri(Uri.parse("file://" + dir + "/" + source + randomNumber + ".mp4"));
        // The DownloadManager shows no notification for this request.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // "download" is the value of Context.DOWNLOAD_SERVICE.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        Intrinsics.checkNotNull(downloadManager);
        long downloadId = downloadManager.enqueue(request);
        // An empty title is replaced by the generated file name, e.g. "insta527.mp4".
        DownloadRegistry.downloads.add(new InProgressDownload(downloadId, Intrinsics.areEqual(title, "") ? source + randomNumber + ".mp4" : title, thumbnail, size, dir + "/" + source + randomNumber + ".mp4"));
    }

    /**
     * Checks whether the target audio file already exists and, if not, shows a blocking progress
     * dialog and hands the work to ExtractLauncher on the IO dispatcher. The method returns as
     * soon as the coroutine is launched.
     */
    public static final void extractAudio(Context context, String fileName, String sourcePath, String extension) {
        EventCallBacks.logEvent("ExtractedMediaTotal");
        String audioDir = "/storage/emulated/0/Download/" + context.getPackageName() + "/" + context.getPackageName() + "_Audios/";
        File dir = new File(audioDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Drops the last four characters, assuming a dot plus a three-letter extension: "clip.mp4"
        // becomes "clip". A name shorter than four characters throws
        // StringIndexOutOfBoundsException.
        String baseName = fileName.substring(0, fileName.length() - 4);
        Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
        String outputPath = audioDir + "/" + baseName + extension;
        // The existence check uses the path with every space removed: for "my clip.mp4" and ".mp3"
        // it looks for ".../myclip.mp3". The unmodified outputPath is what ExtractLauncher
        // receives.
        if (new File(StringsKt.replace(outputPath, " ", "", false)).exists()) {
            String string = context.getResources().getString(R.string.AlreadyExist);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showToast(context, string);
            return;
        }
        // The dialog cannot be cancelled and is not dismissed here; ExtractLauncher is the only
        // code that receives it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getResources().getString(R.string.extracting));
        progressDialog.setMessage(context.getResources().getString(R.string.PleaseWait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtractLauncher(context, sourcePath, audioDir, fileName, extension, progressDialog, outputPath, null));
    }

    /**
     * Replaces every "FRAGMENT" in text with a 1-based label, so "FRAGMENT.mp4" with index 0
     * becomes "frag(1).mp4".
     */
    public static final String fragmentLabel(String text, long index) {
        return new Regex("FRAGMENT").replace(text, "frag(" + (index + 1) + ")");
    }

    /**
     * Asks the system media scanner to index the file, so it can show up in MediaStore queries
     * such as the one in deleteMediaFile.
     */
    public static final void scanMediaFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static final void shareFile(Activity activity, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        File file = new File(path);
        // The authority is the package name, so the manifest must declare a FileProvider with that
        // authority. getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
        ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(activity);
        builder.setType("*/*");
        builder.addStream(uri);
        // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app can't open the
        // content URI.
        builder.getIntent().setAction("android.intent.action.SEND").setDataAndType(uri, "*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(builder.getIntent(), "Share"));
    }

    /**
     * Uses the platform's short, locale-aware size format; 1536000 bytes gives about "1.5 MB" on
     * devices that use 1000-based units.
     */
    public static final String formatFileSize(Context context, long sizeBytes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String formatted = Formatter.formatShortFileSize(context, sizeBytes);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatShortFileSize(...)");
        return formatted;
    }

    public static final void showToast(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast previous = toast;
        if (previous != null) {
            previous.cancel();
        }
        Toast newToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast = newToast;
        if (newToast != null) {
            newToast.show();
        }
    }

    /**
     * Takes a duration in milliseconds as text. "3725000" becomes 3725 s, which is 1 h 2 min 5 s,
     * giving "1:02:05". "65000" gives "01:05"; minutes are padded even when there are no hours.
     */
    public static final String formatDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        // Non-numeric text, or a value above Integer.MAX_VALUE, throws NumberFormatException here.
        int totalSeconds = Integer.parseInt(duration) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return hours > 0 ? hours + ":" + StringsKt.padStart(String.valueOf(minutes), 2, '0') + ":" + StringsKt.padStart(String.valueOf(seconds), 2, '0') : StringsKt.padStart(String.valueOf(minutes), 2, '0') + ":" + StringsKt.padStart(String.valueOf(seconds), 2, '0');
    }

    /**
     * Returns the file's embedded artwork, or the bundled music icon when the file has none.
     */
    public static final Bitmap getAudioCover(Context context, String audioPath) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(audioPath, "audioPath");
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        byte[] embeddedPicture;
        try {
            mediaMetadataRetriever.setDataSource(audioPath);
            embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                throw rethrowUnchecked(e);
            }
        }
        // decodeByteArray returns null when the embedded bytes are not an image format it can
        // decode.
        return embeddedPicture != null ? BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length) : BitmapFactory.decodeResource(context.getResources(), R.drawable.mobi_audio_music_icon);
    }

    /**
     * Returns the text from the last '.' to the end of the path, dot included. A path with no dot
     * gives ".mp4". The match is case-sensitive, so "song.MP3" gives ".MP3".
     */
    public static final String getFileExtension(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The search runs over the whole path, folders included, so "/dir.v2/file" gives
        // ".v2/file".
        int dotIndex = StringsKt.lastIndexOf(filePath, '.', StringsKt.getLastIndex(filePath), false);
        if (dotIndex < 0) {
            return ".mp4";
        }
        String extension = filePath.substring(dotIndex);
        Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
        if (!extension.equals(".wav")) {
            String extension2 = filePath.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(extension2, "substring(...)");
            if (!extension2.equals(".mp3")) {
                String extension3 = filePath.substring(dotIndex);
                Intrinsics.checkNotNullExpressionValue(extension3, "substring(...)");
                return extension3;
            }
        }
        // .wav and .mp3 are both reported as .aac
        return ".aac";
    }

    /**
     * Mirrors the file's folder under the app's external files directory and starts FileCopier on
     * the IO dispatcher. For "/storage/emulated/0/Movies/a.mp4", the relative path is
     * "Movies/a.mp4" and the target folder is "<externalFiles>/Movies". A path shorter than 20
     * characters throws.
     */
    public static final void copyToPrivateStorage(Context context, String path, PathCallback pathCallback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(pathCallback, "delete");
        String filesDir = String.valueOf(context.getExternalFilesDir(null));
        // drops the leading "/storage/emulated/0/" (20 characters)
        String relativePath = path.substring(20);
        Intrinsics.checkNotNullExpressionValue(relativePath, "substring(...)");
        File file = new File(filesDir + "/" + new File(relativePath).getParent());
        if (!file.exists()) {
            file.mkdirs();
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileCopier(path, file, pathCallback, null));
        // Logged right after launching, before the copy has finished.
        EventCallBacks.logEvent("PrivateVideosMediaPrivateTotal");
    }

    /**
     * Shows a non-cancellable PIN dialog, so the back key does not close it. The close button and
     * the create button are the only handlers set here, and PinConfirmListener receives the
     * entered pin view, path, callback and dialog.
     */
    public static final void showPinDialog(Context context, String path, PathCallback pathCallback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(pathCallback, "delete");
        Dialog dialog = new Dialog(context, R.style.AlertDialog_AppCompat);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setCancelable(false);
        View closeView = dialog.findViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
        ImageView closeButton = (ImageView) closeView;
        View pinField = dialog.findViewById(R.id.pinView);
        Intrinsics.checkNotNullExpressionValue(pinField, "findViewById(...)");
        PinView pinView = (PinView) pinField;
        View createPinView = dialog.findViewById(R.id.createPin);
        Intrinsics.checkNotNullExpressionValue(createPinView, "findViewById(...)");
        Button createPinButton = (Button) createPinView;
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 3));
        createPinButton.setOnClickListener(new PinConfirmListener(pinView, context, path, pathCallback, dialog, 1));
        Window window = dialog.getWindow();
        if (window != null) {
            // Only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Shows the chunk-download dialog, binds its progress views and launches ChunkDownloader.
     */
    public static final void showChunkDownloadDialog(final VideoHostScreen videoHostScreen, String url, String fileName) {
        // Two empty holders are shared by ProgressViewsBinder, which is invoked below with the bar
        // and text, and by ChunkDownloader, which gets these same objects.
        Ref.ObjectRef progressBarHolder = new Ref.ObjectRef();
        Ref.ObjectRef percentageHolder = new Ref.ObjectRef();
        ProgressViewsBinder progressBinder = new ProgressViewsBinder(progressBarHolder, percentageHolder);
        chunkDialog = new Dialog(videoHostScreen, R.style.AlertDialog_AppCompat);
        Dialog dialog = chunkDialog;
        if (dialog != null) {
            // FEATURE_NO_TITLE has to be requested before setContentView, or the
            // platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog2 = chunkDialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // The transparent window background lets only the layout's own shape show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        Dialog dialog3 = chunkDialog;
        if (dialog3 != null) {
            dialog3.setContentView(R.layout.dialog_download_chunk_video);
        }
        Dialog dialog4 = chunkDialog;
        if (dialog4 != null) {
            // Back presses don't close it; only the close button's DismissClickListener is
            // attached.
            dialog4.setCancelable(false);
        }
        Dialog dialog5 = chunkDialog;
        Intrinsics.checkNotNull(dialog5);
        View closeView = dialog5.findViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
        ImageView closeButton = (ImageView) closeView;
        Dialog dialog6 = chunkDialog;
        Intrinsics.checkNotNull(dialog6);
        View progressView = dialog6.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        ProgressBar progressBar = (ProgressBar) progressView;
        Dialog dialog7 = chunkDialog;
        Intrinsics.checkNotNull(dialog7);
        View percentageView = dialog7.findViewById(R.id.percentage);
        Intrinsics.checkNotNullExpressionValue(percentageView, "findViewById(...)");
        TextView percentageText = (TextView) percentageView;
        closeButton.setOnClickListener(new DismissClickListener(4));
        progressBinder.invoke(progressBar, percentageText);
        Dialog dialog8 = chunkDialog;
        if (dialog8 != null) {
            dialog8.show();
        }
        // This is the same folder enqueueDownload uses.
        String videoDir = "/storage/emulated/0/Download/" + videoHostScreen.getPackageName() + "/" + videoHostScreen.getPackageName() + "_Videos";
        File file = new File(videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The suffix from 0 to 10000, together with fileName, is handed to ChunkDownloader.
        IntRange range = new IntRange(0, 10000);
        Random random = Random.Default;
        Intrinsics.checkNotNullParameter(random, "random");
        int randomNumber;
        try {
            randomNumber = RangesKt.random(range, random);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // Starts at 0 and is passed to ChunkDownloader as a mutable counter.
        Ref.LongRef downloadProgress = new Ref.LongRef();
        // Runs on the IO dispatcher; the method returns right away with the dialog already
        // showing.
        job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChunkDownloader(url, downloadProgress, file, fileName, randomNumber, progressBarHolder, percentageHolder, videoHostScreen, null));
    }

    /**
     * Requests three permissions at once through Dexter and reports the outcome to
     * StoragePermissionListener.
     */
    public static final void requestStoragePermissions(Activity activity, VideoHostScreen videoHostScreen) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        String[] permissions;
        // Android 13 and later use the notification permission and the per-media read permissions;
        // older versions use the legacy storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        Dexter.withContext(activity).withPermissions(permissions[0], permissions[1], permissions[2]).withListener(new StoragePermissionListener(activity, videoHostScreen)).check();
    }

    /**
     * Lists the formats from R.array.AudioName with nothing preselected (-1); a tap goes to
     * ConvertChoiceListener together with the file.
     */
    public static final void showAudioChooser(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.choose);
        String[] stringArray = context.getResources().getStringArray(R.array.AudioName);
        ConvertChoiceListener convertChoiceListener = new ConvertChoiceListener(context, file);
        builder.setSingleChoiceItems(stringArray, -1, convertChoiceListener);
        builder.create();
        builder.create().show();
    }

    /**
     * Reads the duration in milliseconds and formats it the same way as formatDuration. It returns
     * "0" for a zero duration, missing metadata, a missing file, or any IO or runtime error.
     */
    public static final String getVideoDuration(String path) {
        try {
            MediaMetadataRetriever retriever = null;
            FileInputStream stream = null;
            try {
                retriever = new MediaMetadataRetriever();
                stream = new FileInputStream(path);
                // The retriever reads through the stream's descriptor, so the stream stays open
                // until the finally block closes it.
                retriever.setDataSource(stream.getFD());
                // The duration is given in milliseconds.
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Unparsable metadata throws NumberFormatException, which is caught below as a
                // RuntimeException and gives "0".
                int durationMs = (int) (durationText != null ? Long.parseLong(durationText) : 0L);
                if (durationMs == 0) {
                    return "0";
                }
                int totalSeconds = durationMs / 1000;
                int hours = totalSeconds / 3600;
                int minutes = (totalSeconds % 3600) / 60;
                int seconds = totalSeconds % 60;
                if (hours > 0) {
                    return hours + ":" + StringsKt.padStart(String.valueOf(minutes), 2, '0') + ":" + StringsKt.padStart(String.valueOf(seconds), 2, '0');
                }
                return StringsKt.padStart(String.valueOf(minutes), 2, '0') + ":" + StringsKt.padStart(String.valueOf(seconds), 2, '0');
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "0";
            } catch (IOException e) {
                e.printStackTrace();
                return "0";
            } catch (RuntimeException e) {
                e.printStackTrace();
                return "0";
            } finally {
                if (retriever != null) {
                    retriever.release();
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as those from MediaMetadataRetriever.release(), without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic casts are erased, so no check happens at runtime and the original throwable
        // leaves with its own type and stack. The RuntimeException return type is never produced;
        // it only lets callers write "throw rethrowUnchecked(e)".
        throw (T) thrown;
    }
}
