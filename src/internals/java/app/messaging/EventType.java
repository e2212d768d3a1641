/*
 * Kinds of messaging event, each carrying the integer that code() returns, with 0 for unknown.
 */
package app.messaging;

import app.util.CodedEnum;

public enum EventType implements CodedEnum {

    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override
    public final int code() {
        return value;
    }
}
