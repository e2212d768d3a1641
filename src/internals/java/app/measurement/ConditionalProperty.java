package app.measurement;

/**
 * Simple data object for each condition property.
 */
public final class ConditionalProperty {
    public final String origin;
    public final String name;
    public final long creationTime;
    public boolean active;
    public final boolean expired;
    public final long timeToLive;

    /**
     * Short form: not expired, with a time to live of 0.
     */
    public ConditionalProperty(long creationTime, String origin, String name) {
        this(origin, name, creationTime, false, 0L);
    }

    public ConditionalProperty(String origin, String name, long creationTime, boolean expired, long timeToLive) {
        this.origin = origin;
        this.name = name;
        this.creationTime = creationTime;
        // active always starts false, and it is the only field that can change after construction.
        this.active = false;
        this.expired = expired;
        this.timeToLive = timeToLive;
    }
}
