/*
 * Runnable that carries a target, up to three values and a timestamp, and does one of three things
 * by mode. Mode 0 stores a string and an optional ScreenInfo on the j3_2 of an f1_2. Mode 1
 * forwards everything to s1_2.K. Other modes strip screen_name and screen_class from a Bundle and
 * pass both ScreenInfo values, together with a screen_view result from t().E, to i2_2.I.
 */
package app.measurement;

import android.os.Bundle;

import app.measurement.f1_2;
import app.measurement.i2_2;
import app.measurement.j3_2;
import app.measurement.s1_2;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object first, second, third, target;
    public final long timestamp;

    public DispatchTask(Object target, Object first, Object second, Object third, long timestamp, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        // mode is not checked, so any value other than 0 or 1 takes the screen-view branch and
        // casts first to a Bundle.
        switch (this.mode) {
            case 0:
                // Without a name, a differing value already stored is left untouched.
                String firstText = (String) this.first;
                ScreenInfo screenInfo = null;
                if (firstText == null) {
                    f1_2 holder = (f1_2) this.target;
                    String current = (String) this.second;
                    j3_2 state = holder.L;
                    state.n().u();
                    String previous = state.q0;
                    // Example: with "a" stored and second "b", the task returns and nothing
                    // changes. With null or "b" stored, q0 becomes "b" and p0 becomes null.
                    if (previous != null && !previous.equals(current)) {
                        return;
                    }
                } else {
                    String origin = (String) this.third;
                    String screenName = (String) this.first;
                    f1_2 holder = (f1_2) this.target;
                    long creationTime = this.timestamp;
                    // The ScreenInfo gets third as its origin and the task timestamp as its
                    // creation time. q0 and p0 are then overwritten whatever q0 held.
                    screenInfo = new ScreenInfo(creationTime, origin, screenName);
                    j3_2 state = holder.L;
                    String current = (String) this.second;
                    state.n().u();
                    String previous = state.q0;
                    if (previous != null) {
                        previous.equals(current);
                    }
                }
                String newValue = (String) this.second;
                j3_2 updated = ((f1_2) this.target).L;
                updated.q0 = newValue;
                // Storing a null screen here clears any previously stored one.
                updated.p0 = screenInfo;
                return;
            case 1:
                s1_2 frontend = (s1_2) this.target;
                String firstArgument = (String) this.first;
                String secondArgument = (String) this.second;
                Object thirdArgument = this.third;
                long time = this.timestamp;
                frontend.K(firstArgument, secondArgument, thirdArgument, time);
                return;
            default:
                i2_2 screens = (i2_2) this.target;
                Bundle bundle = (Bundle) this.first;
                ScreenInfo previousScreen = (ScreenInfo) this.second;
                ScreenInfo nextScreen = (ScreenInfo) this.third;
                long when = this.timestamp;
                // A null bundle goes to E unchanged. Otherwise both keys are removed from the
                // caller's own Bundle before E runs.
                if (bundle != null) {
                    bundle.remove("screen_name");
                    bundle.remove("screen_class");
                }
                screens.I(previousScreen, nextScreen, when, true, screens.t().E("screen_view", bundle, null, false));
                return;
        }
    }
}
