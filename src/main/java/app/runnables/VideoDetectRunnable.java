package app.runnables;

/**
 * Same runnable as app.detect.VideoDetectRunnable under the spelling the PIN dialog uses
 * (kinds 2 and 4).
 */
public final class VideoDetectRunnable extends app.detect.VideoDetectRunnable {
    public VideoDetectRunnable(Object first, Object second, Object third, int kind) {
        super(first, second, third, kind);
    }
}
