/*
 * Holds one screen's origin, name and creation time. The three-argument constructor sets expired
 * to false and timeToLive to 0.
 */
package app.measurement;

/**
 * Simple data object for one screen, as a screen_view reports it.
 */
public final class ScreenInfo {
    public final String origin;
    public final String name;
    public final long creationTime;
    /**
     * The only field that is not final. Both constructors start it as false.
     */
    public boolean active;
    public final boolean expired;
    public final long timeToLive;

    public ScreenInfo(long creationTime, String origin, String name) {
        this(origin, name, creationTime, false, 0L);
    }

    public ScreenInfo(String origin, String name, long creationTime, boolean expired, long timeToLive) {
        this.origin = origin;
        this.name = name;
        this.creationTime = creationTime;
        this.active = false;
        this.expired = expired;
        this.timeToLive = timeToLive;
    }
}
