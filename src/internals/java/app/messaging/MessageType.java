/*
 * Message categories with fixed integer codes 0 to 3, returned through CodedEnum.code(); UNKNOWN
 * is 0.
 */
package app.messaging;

import app.util.CodedEnum;

public enum MessageType implements CodedEnum {

    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int code() {
        return value;
    }
}
