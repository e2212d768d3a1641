/*
 * Immutable record of one messaging event whose twelve fields are all final and set only through
 * the constructor. EventBuilder supplies defaults for any field a caller leaves unset: empty
 * strings, a zero timestamp, DEFAULT_SEQUENCE and the UNKNOWN enum constants.
 */
package app.messaging;

public final class Event {

    /**
     * Starting sequence value that EventBuilder uses when a caller sets none.
     */
    public static final int DEFAULT_SEQUENCE = 0;

    public final long timestamp;
    public final String messageId;
    public final String topic;
    public final MessageType messageType;
    public final OsType osType;
    public final String appVersion;
    public final String sessionId;
    public final int sequence;
    public final String payload;
    public final EventType eventType;
    public final String campaign;
    public final String label;

    // Builds a default instance; the result is not kept.
    static {
        new EventBuilder().build();
    }

    /**
     * Stores every argument exactly as given, with no checks, so null strings or null enum values
     * pass through unchanged.
     */
    public Event(
            long timestamp,
            String messageId,
            String topic,
            MessageType messageType,
            OsType osType,
            String appVersion,
            String sessionId,
            int sequence,
            String payload,
            EventType eventType,
            String campaign,
            String label
    ) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.topic = topic;
        this.messageType = messageType;
        this.osType = osType;
        this.appVersion = appVersion;
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.payload = payload;
        this.eventType = eventType;
        this.campaign = campaign;
        this.label = label;
    }
}
