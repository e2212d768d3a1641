/*
 * Checks the app's first screens under Robolectric. Splash picks its next screen from a stored
 * launch flag once a timed wait ends, and Languages stores a picked language and moves to Home.
 * Each test builds a fresh activity, drives the paused main looper by hand and reads the
 * activity's started intent from its shadow. Robolectric gives each test a fresh application with
 * empty shared preferences, which is the first-run state the first test relies on.
 */
package com.pelnevik.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelnevik.video.downloader.boarding.Boarding;
import com.pelnevik.video.downloader.homeScreen.Home;
import com.pelnevik.video.downloader.languages.ui.Languages;
import com.pelnevik.video.downloader.splash.Splash;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** S1: the first run (no ad loaded) moves to Languages after 10 s and the splash finishes. */
    @Test
    public void firstRunOpensLanguages() {
        // The splash's delayed work runs only when the looper clock is moved, so right after setup
        // nothing has been started.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 9 s must not be enough: together with the next step this pins the delay between 9 and 10
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second brings the clock to 10 s, at which point exactly one start, to
        // Languages, must be waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Languages.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true once the activity has called finish(), so the splash leaves the back
        // stack.
        assertTrue(splash.isFinishing());
    }

    /** S1: once the first-run flag is cleared, the splash opens Boarding. */
    @Test
    public void laterRunOpensBoarding() {
        // Writes the flag the splash reads (preferences file "launch", key "launch"); commit is
        // synchronous, so the value is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("launch", Context.MODE_PRIVATE)
                .edit().putBoolean("launch", false).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The full 10 s in one step; the first test shows that 9 s would not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Boarding.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** S2: a tapped language is highlighted, continue stores it, clears the first run and opens Home. */
    @Test
    public void languagePickReachesHome() {
        Languages languages = Robolectric.buildActivity(Languages.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes the laid-out child views, not adapter positions; with the list
        // unscrolled they match, so child 1 is the second language.
        RecyclerView list = languages.findViewById(R.id.languagesRecycler);
        CardView row = list.getChildAt(1).findViewById(R.id.card);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card is looked up again after the idle, so the check reads whatever view is bound at
        // child 1 once the click has been handled.
        assertEquals(Color.parseColor("#346ADE"),
                ((CardView) list.getChildAt(1).findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
        // Done's click starts Home at once, with no looper step between the click and the check.
        languages.findViewById(R.id.done).performClick();
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // The second row must store "es", which ties the test to the order of the app's language
        // list.
        assertEquals("es", PreferenceStore.getLanguage(languages));
        assertFalse(PreferenceStore.isLaunchPending(languages));
        // ShadowLog keeps log lines written during the test, so the analytics event is found as a
        // message under the FirebaseAnalytics tag containing the event name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("LanguageMoveToHome")));
    }
}
