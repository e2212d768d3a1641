/*
 * Client platforms with integer codes 0 to 3 that code() returns; UNKNOWN_OS is 0.
 */
package app.messaging;

import app.util.CodedEnum;

public enum OsType implements CodedEnum {

    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int value;

    OsType(int value) {
        this.value = value;
    }

    @Override
    public final int code() {
        return value;
    }
}
