package app.util;

/**
 * The app's data-class equals/hashCode/toString helpers (R8 outlines).
 */
public class ObjectMethodHelpers {

    /** One step of a data-class hashCode: (hash + field.hashCode()) * multiplier. */
    public static int accumulateHash(Object field, int hash, int multiplier) {
        // A null field throws here. Overflow wraps, which hashCode allows. Example: hash 0, field
        // hash 5, multiplier 31 gives 155.
        return (hash + field.hashCode()) * multiplier;
    }

    /** The end of a data-class toString: appends the last field and the closing char. */
    public static String appendAndBuild(StringBuilder builder, String last, char close) {
        builder.append(last);
        builder.append(close);
        return builder.toString();
    }
}
