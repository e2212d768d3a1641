/*
 * Walks the app's screen chain under Robolectric when the run.app system property is set. It
 * resolves the package's launcher Activity, builds it, prints and snapshots it, advances the main
 * looper 11 s, and then follows the Activity that screen started, for at most 20 screens. run
 * hands each screen to show, which gathers the visible texts through the recursive collect and
 * draws the decor view into a PNG. Before the next screen is built, the earlier controller is
 * paused and stopped, and it is destroyed only if it was finishing.
 */
package com.pelnevik.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as the host: the manifest's launcher Activity, then each Activity the app starts by
 * itself, until none is started. Each screen is printed (Activity and visible texts) and saved as
 * target/screens/NN-Activity.png. Run: mvn -B -q test -Dtest=RunApp -Drun.app=true (without the property it returns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        // Boolean.getBoolean reads a JVM system property, not an environment variable, and is true
        // only when its value is "true", ignoring case.
        if (!Boolean.getBoolean("run.app")) return;
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Requires the manifest to declare a MAIN/LAUNCHER activity in this package; the resolved
        // ActivityInfo supplies the class name for the first component.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // An explicit component makes the first pass look like the later ones, which all read the
        // class name from intent.getComponent().
        intent.setComponent(new ComponentName(launcher.packageName, launcher.name));
        ActivityController<? extends Activity> previous = null;
        // Stops when a screen starts nothing (getNextStartedActivity gives null) or after 20
        // screens, so a chain that loops back on itself still ends.
        for (int n = 1; intent != null && n <= 20; n++) {
            if (previous != null) {
                // Pause and stop come before the next screen is created, the order of one activity
                // covering another; a screen that called finish() is also destroyed, while the
                // others stay stopped.
                previous.pause().stop();
                if (previous.get().isFinishing()) previous.destroy();
            }
            // The class named in the started intent is loaded by reflection; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the new Activity through create, start and resume and makes it visible,
            // so it has a window whose decor view show can draw.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Runs the tasks already due on the paused main looper without moving its clock, so
            // that posted UI updates land before the capture.
            shadowOf(Looper.getMainLooper()).idle();
            show(n, controller.get());
            // Moving the clock 11 s lets delayed tasks fire, so a timed move to the next screen
            // shows up as a started intent; the extra second is margin.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the splash waits 10 s
            // Pops the earliest start this screen made that has not been read yet; if a screen
            // starts several activities, only that first one is followed.
            intent = shadowOf(controller.get()).getNextStartedActivity();
            previous = controller;
        }
    }

    /**
     * Prints the class and texts, then renders the whole decor view into an ARGB_8888 bitmap of
     * its current size and writes it as PNG, named by the two-digit step number, e.g. step 3 of
     * Splash gives target/screens/03-Splash.png.
     */
    private static void show(int n, Activity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        System.out.println("Screen " + n + ": " + activity.getClass().getName() + " " + texts);
        // createBitmap throws on a zero width or height, so this relies on the decor view having a
        // size; at xhdpi (density 2) the 360x640 dp qualifiers give 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(String.format("target/screens/%02d-%s.png", n, activity.getClass().getSimpleName()));
        // Creates target/screens on first use; mkdirs returning false because the folder already
        // exists is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk in child order. isShown is false when the view or any ancestor is not
     * VISIBLE, so one check prunes a whole hidden subtree.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Buttons and edit fields extend TextView, so their labels and contents are gathered too;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
