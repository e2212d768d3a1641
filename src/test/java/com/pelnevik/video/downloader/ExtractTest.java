/*
 * Robolectric tests of the extract screen: each opens it from Home's tile, taps a video in the
 * grid, picks MP3 or WAV in the chooser and waits for the progress dialog to close, then checks
 * the toast, the written file and the player it starts. Output files are measured by really
 * decoding them, WAV by its header and MP3 frame by frame, and both must hold audible sound. Every
 * test names its files with a per-instance nanoTime base so tearDown can delete exactly those from
 * the fixed shared folders. The helpers are static so tests of the downloads screen can reach the
 * same chooser.
 */
package com.pelnevik.video.downloader;

import static com.pelnevik.video.downloader.FilesTest.PKG;
import static com.pelnevik.video.downloader.TestMedia.holder;
import static com.pelnevik.video.downloader.TestMedia.tab;
import static com.pelnevik.video.downloader.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.playlist.load.VideosToExtractFragment;
import app.playlist.load.ExtractedAudiosFragment;
import com.example.mobiaudioplayer.MobiAudioPlayer;
import com.pelnevik.video.downloader.downloads.Downloads;
import com.pelnevik.video.downloader.extractAudios.ExtractAudios;
import com.pelnevik.video.downloader.homeScreen.Home;
import audio.AudioFileItem;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: the Extract screen (E1 extract a video's sound, E2 the extracted audios tab). */
@RunWith(RobolectricTestRunner.class)
public class ExtractTest {
    /** Where the app writes extracted audios (a fixed primary-storage path in the app). */
    static final File AUDIOS = new File("/storage/emulated/0/Download/" + PKG + "/" + PKG + "_Audios");

    /**
     * JUnit makes and removes this folder around each test; its root is the scratch space handed
     * to TestMedia.addVideo.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new instance per test, so each test gets its own base name for its videos and
     * outputs.
     */
    String name = "e13_" + System.nanoTime();

    @Before
    public void setUp() {
        // Every media file the app opens by descriptor reads as 1 s long.
        TestMedia.setUp("1000");
    }

    /**
     * The output and download folders are fixed paths shared by all tests, so any file a test may
     * have written is removed; delete just returns false when a file was never made.
     */
    @After
    public void tearDown() {
        new File(AUDIOS, name + ".mp3").delete();
        new File(AUDIOS, name + ".wav").delete();
        new File(FilesTest.VIDEOS, name + ".mp4").delete();
    }

    /** A test clip (src/test/resources/media) put on the device as file, listed in the bucket. */
    File addVideo(String clip, String fileName, String bucket) throws IOException {
        // Passes the same "1000" as setUp, so the added clip also reads as 1 s.
        return TestMedia.addVideo(folder.getRoot(), clip, fileName, bucket, "1000");
    }

    /** Home's Extract tile, then the videos tab once its grid is filled. */
    static ExtractAudios openExtract() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Robolectric records the started intent rather than launching it, so the test checks its
        // target and builds that activity itself with the same intent.
        Intent intent = HomeTest.click(home, R.id.extractTile);
        assertEquals(ExtractAudios.class.getName(), intent.getComponent().getClassName());
        ExtractAudios extract = Robolectric.buildActivity(ExtractAudios.class, intent).setup().get();
        // Polls until the videos tab exists and its adapter is set; before that the grid cannot be
        // tapped.
        waitFor(() -> tab(extract, VideosToExtractFragment.class) != null
                && tab(extract, VideosToExtractFragment.class).adapter != null);
        return extract;
    }

    /** Taps the video's grid cell and picks a format in the chooser; waits for the progress dialog to go. */
    static void extract(VideosToExtractFragment videos, int position, String format) {
        // The tap opens the format chooser; idling the main looper shows it before pickFormat
        // takes the latest dialog.
        holder(videos.binding.fileRecyclerView, position).itemView.performClick();
        FilesTest.idle();
        pickFormat(format);
    }

    /** Picks MP3 or WAV in the open chooser; waits for the progress dialog to go. */
    static void pickFormat(String format) {
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView formats = ((androidx.appcompat.app.AlertDialog) chooser).getListView();
        // MP3 sits at index 0 and WAV at index 1; checking the label first makes a reordered
        // chooser fail here instead of extracting the other format.
        assertEquals(format, formats.getAdapter().getItem(format.equals("MP3") ? 0 : 1).toString());
        // Only the position matters to the list's listener, so no view or id is passed.
        formats.performItemClick(null, format.equals("MP3") ? 0 : 1, 0);
        FilesTest.idle();
        // The chooser must close and a different dialog, the progress one, must be latest; this
        // proves the work actually started.
        assertFalse(chooser.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotSame(chooser, progress);
        waitLong(() -> !progress.isShowing());
    }

    /** Like waitFor, with time for a real decode and encode on a shared machine. */
    static void waitLong(java.util.function.BooleanSupplier done) {
        // Up to five rounds of waitFor, each timeout swallowed, and the loop leaves as soon as
        // done holds.
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) {
            try {
                waitFor(done);
            } catch (AssertionError notYet) {
                // keep waiting
            }
        }
        // A last round, whose failure is now reported, so the total wait is at most six waitFor
        // timeouts.
        waitFor(done);
    }

    /** Seconds of sound in a WAV: from its header's rate, channels and data size; fails on silence. */
    static double wavSeconds(File wav) throws IOException {
        // The offsets below assume the canonical 44-byte header: RIFF header, then a 16-byte fmt
        // chunk, then the data chunk.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes.array(), 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(bytes.array(), 8, 4, "US-ASCII"));
        // Format code 1 is uncompressed PCM.
        assertEquals(1, bytes.getShort(20));
        int channels = bytes.getShort(22);
        int rate = bytes.getInt(24);
        // 16 bits per sample, so every sample takes two bytes.
        assertEquals(16, bytes.getShort(34));
        int size = bytes.getInt(40);
        // The data chunk must reach exactly to the end of the file.
        assertEquals(bytes.capacity() - 44, size);
        int loudest = 0;
        // Takes the peak amplitude over every 16-bit sample; i + 1 keeps each two-byte read inside
        // the buffer.
        for (int i = 44; i + 1 < bytes.capacity(); i += 2) {
            loudest = Math.max(loudest, Math.abs(bytes.getShort(i)));
        }
        // The peak must pass 3000 of 32767, so a file of zeros or near-silence fails.
        assertTrue("the sound is silent", loudest > 3000);
        // Bytes over two give samples, over channels give frames, over rate give seconds: 352800
        // bytes of 44100 Hz stereo give 352800 / 2 / 2 / 44100 = 2.0.
        return size / 2.0 / channels / rate;
    }

    /** Seconds of sound in an MP3, decoded frame by frame (JLayer); fails on silence. */
    static double mp3Seconds(File mp3) throws Exception {
        try (InputStream in = new FileInputStream(mp3)) {
            Bitstream stream = new Bitstream(in);
            Decoder decoder = new Decoder();
            long samples = 0;
            int rate = 0;
            int loudest = 0;
            // readFrame returns null at the end of the stream, which ends the loop.
            for (Header header = stream.readFrame(); header != null; header = stream.readFrame()) {
                SampleBuffer pcm = (SampleBuffer) decoder.decodeFrame(header, stream);
                rate = pcm.getSampleFrequency();
                // The buffer length counts samples of all channels, so dividing by the channel
                // count gives frames; a stereo frame of 2304 samples adds 1152.
                samples += pcm.getBufferLength() / pcm.getChannelCount();
                for (int i = 0; i < pcm.getBufferLength(); i++) {
                    loudest = Math.max(loudest, Math.abs(pcm.getBuffer()[i]));
                }
                // The current frame must be closed before the next readFrame.
                stream.closeFrame();
            }
            assertTrue("the sound is silent", loudest > 3000);
            // The rate comes from the last decoded frame; frames over rate give seconds.
            return samples / (double) rate;
        }
    }

    @Test
    public void videoTapExtractsItsSoundAsMp3AndPlaysIt() throws Exception {
        addVideo("clip1.mp4", name + ".mp4", "Camera");
        addVideo("clip2.mp4", "other.mp4", "WhatsApp");
        ExtractAudios activity = openExtract();
        VideosToExtractFragment videos = tab(activity, VideosToExtractFragment.class);
        RecyclerView folders = videos.binding.folderRecyclerView;
        // Two clips in two buckets give two folders, and Camera comes first.
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) holder(folders, 0).itemView.findViewById(R.id.title)).getText().toString());
        // The first folder's videos fill the grid.
        assertEquals(1, videos.adapter.getItemCount());

        extract(videos, 0, "MP3");
        assertEquals(activity.getString(R.string.convertSuccess), ShadowToast.getTextOfLatestToast());
        File out = new File(AUDIOS, name + ".mp3");
        // The decoded length must be within 0.1 s of the 1 s clip.
        assertEquals(1.0, mp3Seconds(out), 0.1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobiAudioPlayer.class.getName(), play.getComponent().getClassName());
        // The player gets the output path as the first entry of "data" and its file name as the
        // playlist name.
        assertEquals(out, new File(play.getStringArrayListExtra("data").get(0)));
        assertEquals(out.getName(), play.getStringExtra("playListName"));
    }

    @Test
    public void otherFolderVideoGivesWavAndItsNameIsNotTakenTwice() throws Exception {
        addVideo("clip2.mp4", "first.mp4", "Camera");
        addVideo("gop5.mp4", name + ".mp4", "WhatsApp");
        ExtractAudios activity = openExtract();
        VideosToExtractFragment videos = tab(activity, VideosToExtractFragment.class);
        // Another folder's videos replace the grid.
        holder(videos.binding.folderRecyclerView, 1).itemView.findViewById(R.id.thumbnail).performClick();
        // Waits until the grid holds only that folder's one video, so position 0 is the gop5 clip.
        waitFor(() -> videos.adapter.items.size() == 1
                && ((audio.TrimFileItem) videos.adapter.items.get(0)).path.endsWith(name + ".mp4"));

        extract(videos, 0, "WAV");
        assertEquals(activity.getString(R.string.convertSuccess), ShadowToast.getTextOfLatestToast());
        File out = new File(AUDIOS, name + ".wav");
        // This expects 2.0 s, not the 1 s every descriptor reports, so the WAV length follows the
        // clip's decoded sound.
        assertEquals(2.0, wavSeconds(out), 0.01);
        // Kept so the second attempt can be shown not to rewrite the file.
        long written = out.lastModified();

        // The same video and format again: refused before any work starts (no progress dialog).
        holder(videos.binding.fileRecyclerView, 0).itemView.performClick();
        FilesTest.idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) chooser).getListView().performItemClick(null, 1, 0);
        FilesTest.idle();
        assertEquals(activity.getString(R.string.AlreadyExist), ShadowToast.getTextOfLatestToast());
        // The chooser is still the latest dialog, so no progress dialog opened.
        assertEquals(chooser, ShadowDialog.getLatestDialog());
        assertEquals(written, out.lastModified());
    }

    @Test
    public void videoWithoutSoundOrUnreadableWritesNothing() throws Exception {
        addVideo("noaudio.mp4", name + ".mp4", "Camera");
        // This clip goes into its own bucket and is then overwritten with eight bytes no decoder
        // can read.
        File broken = addVideo("clip1.mp4", name + "x.mp4", "Broken");
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        ExtractAudios activity = openExtract();
        VideosToExtractFragment videos = tab(activity, VideosToExtractFragment.class);

        // The first folder is Camera, so position 0 is the clip with no audio track.
        extract(videos, 0, "MP3");
        assertEquals(activity.getString(R.string.no_audio), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AUDIOS, name + ".mp3").exists());

        // The Broken folder is second in the folder list.
        holder(videos.binding.folderRecyclerView, 1).itemView.findViewById(R.id.thumbnail).performClick();
        waitFor(() -> ((audio.TrimFileItem) videos.adapter.items.get(0)).path.equals(broken.getPath()));
        extract(videos, 0, "WAV");
        assertEquals(activity.getString(R.string.convertFailed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AUDIOS, name + "x.wav").exists());
        // Neither failure starts the player.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadedVideosFileMenuExtractsToo() throws Exception {
        // Copied straight into the downloads folder, which the downloads list reads.
        File video = TestMedia.copy("clip1.mp4", new File(FilesTest.VIDEOS, name + ".mp4"));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Downloads downloads = Robolectric.buildActivity(Downloads.class, HomeTest.click(home, R.id.downloadsTile)).setup().get();
        waitFor(() -> FilesTest.listFragment(downloads) != null
                && FilesTest.row(FilesTest.listFragment(downloads), video) >= 0);

        // The file menu's extract item opens the same chooser, so pickFormat finishes the job.
        FilesTest.choose(FilesTest.fileMenu(FilesTest.listFragment(downloads), video), R.id.extract);
        pickFormat("MP3");
        assertEquals(downloads.getString(R.string.convertSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, mp3Seconds(new File(AUDIOS, name + ".mp3")), 0.1);
    }

    /**
     * Returns the extracted tab's item for file, or null while the adapter is unset or the file is
     * not listed, so waitFor can poll it before the tab has loaded.
     */
    static AudioFileItem find(ExtractedAudiosFragment extracted, File file) {
        if (extracted.adapter == null) {
            return null;
        }
        for (Object item : extracted.adapter.items) {
            if (((AudioFileItem) item).file.equals(file)) {
                return (AudioFileItem) item;
            }
        }
        return null;
    }

    @Test
    public void extractedTabListsReloadsPlaysAndDeletes() throws Exception {
        addVideo("clip1.mp4", name + ".mp4", "Camera");
        ExtractAudios activity = openExtract();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Page 1 is the extracted tab; passing false switches at once with no scroll animation.
        pager.setCurrentItem(1, false);
        waitFor(() -> tab(activity, ExtractedAudiosFragment.class) != null
                && tab(activity, ExtractedAudiosFragment.class).adapter != null);
        ExtractedAudiosFragment extracted = tab(activity, ExtractedAudiosFragment.class);
        File out = new File(AUDIOS, name + ".wav");
        // Before extraction the output is not listed.
        assertEquals(null, find(extracted, out));

        pager.setCurrentItem(0, false);
        extract(tab(activity, VideosToExtractFragment.class), 0, "WAV");
        // Takes the player intent the extraction starts, so the next read returns the one from
        // tapping the row.
        shadowOf(activity).getNextStartedActivity();
        // The extraction's signal reloads the extracted tab.
        waitFor(() -> find(extracted, out) != null);

        pager.setCurrentItem(1, false);
        FilesTest.idle();
        // The item's index in the adapter is its position, which holder binds.
        int row = extracted.adapter.items.indexOf(find(extracted, out));
        RecyclerView.ViewHolder holder = holder(extracted.binding.recyclerview, row);
        assertEquals(out.getName(), ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        holder.itemView.performClick();
        FilesTest.idle();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobiAudioPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(out, new File(play.getStringArrayListExtra("data").get(0)));

        // Its file menu deletes it, and the list reloads without it.
        holder.itemView.findViewById(R.id.menu).performClick();
        // The popup's listener is called directly with the delete item.
        FilesTest.choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.delete);
        assertFalse(out.exists());
        waitFor(() -> find(extracted, out) == null);
    }
}
