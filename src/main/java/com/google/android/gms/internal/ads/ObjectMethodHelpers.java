package com.google.android.gms.internal.ads;

/**
 * The app's data-class equals/hashCode/toString helpers (R8 outlines that R8 placed in this
 * package; they are not AdMob code).
 */
public class ObjectMethodHelpers {

    /** One step of a data-class hashCode: (hash + field.hashCode()) * multiplier. */
    public static int accumulateHash(Object field, int hash, int multiplier) {
        return (hash + field.hashCode()) * multiplier;
    }

    /** The end of a data-class toString: appends the last field and the closing char. */
    public static String appendAndBuild(StringBuilder builder, String last, char close) {
        builder.append(last);
        builder.append(close);
        return builder.toString();
    }
}
