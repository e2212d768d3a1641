package iconmodel;

/**
 * One icon of the video player's icon bar: a drawable resource and its caption.
 */
public final class IconEntry {
    public final int iconRes;
    public final String title;

    /**
     * iconRes is a drawable resource id; the entry never changes after construction.
     */
    public IconEntry(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
