package e0;

/**
 * Same comparator as comparators.FileDateComparator under the spelling its caller uses.
 */
public final class DurationComparator extends comparators.FileDateComparator {
    public DurationComparator(int kind) {
        super(kind);
    }
}
