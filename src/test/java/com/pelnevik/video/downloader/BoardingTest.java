/*
 * Checks the boarding menu with storage already granted. Its merge button starts MergeVideos, and
 * its home button starts Home and finishes the boarding screen. Each started intent is then used
 * to build the target activity.
 */
package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.mergeVideos.MergeVideos;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardingTest {
    @Test
    public void menuOpensHomeAndTheGatedTools() {
        // The storage permission is granted before the menu opens, so the merge button's path runs
        // with it in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.STORAGE);
        Boarding boarding = Robolectric.buildActivity(Boarding.class).setup().get();

        boarding.binding.mergeButton.performClick();
        // The click's work may be posted to the main looper, so the looper is drained before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent merge = shadowOf(boarding).getNextStartedActivity();
        assertEquals(MergeVideos.class.getName(), merge.getComponent().getClassName());
        // Building the started screen from the intent the menu sent checks that it comes up with
        // those extras.
        Robolectric.buildActivity(MergeVideos.class, merge).setup();

        boarding.binding.homeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(boarding).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        // After starting Home, the boarding activity is expected to be finishing rather than
        // staying underneath.
        assertTrue(boarding.isFinishing());
        Robolectric.buildActivity(Home.class, home).setup();
    }
}
