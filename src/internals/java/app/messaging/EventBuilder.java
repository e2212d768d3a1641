/*
 * Mutable builder for Event. Callers set its public fields directly, and build then copies their
 * current values into a new Event. Any field left unset keeps its default: an empty string, a zero
 * timestamp, DEFAULT_SEQUENCE or the matching UNKNOWN enum constant.
 */
package app.messaging;

public final class EventBuilder {

    public long timestamp = 0L;
    public String messageId = "";
    public String topic = "";
    public MessageType messageType = MessageType.UNKNOWN;
    public OsType osType = OsType.UNKNOWN_OS;
    public String appVersion = "";
    public String sessionId = "";
    public int sequence = Event.DEFAULT_SEQUENCE;
    public String payload = "";
    public EventType eventType = EventType.UNKNOWN_EVENT;
    public String campaign = "";
    public String label = "";

    /**
     * Can be called more than once; each call makes a separate Event from the fields as they stand
     * at that moment.
     */
    public final Event build() {
        return new Event(
                timestamp,
                messageId,
                topic,
                messageType,
                osType,
                appVersion,
                sessionId,
                sequence,
                payload,
                eventType,
                campaign,
                label
        );
    }
}
