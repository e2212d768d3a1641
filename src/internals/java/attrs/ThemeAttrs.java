package attrs;

/**
 * Entries are read by position, so reordering or inserting ids shifts every styleable index that
 * follows.
 */
public abstract class ThemeAttrs {
    // Styleable attribute ids: framework attributes first, then the app's own.
    public static final int[] ATTRS = new int[]{
            16842948,
            16842987,
            16842993,
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969080,
            2130969243,
            2130969585,
            2130969683,
            2130969694
    };
}
