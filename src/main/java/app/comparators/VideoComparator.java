package app.comparators;

/**
 * Same comparator as comparators.FileDateComparator under the spelling its caller uses.
 */
public final class VideoComparator extends comparators.FileDateComparator {
    public VideoComparator(int kind) {
        super(kind);
    }
}
