package app.compare;

/**
 * Same comparator as comparators.FileDateComparator under the spelling its caller uses.
 */
public final class IndexedComparator extends comparators.FileDateComparator {
    public IndexedComparator(int kind) {
        super(kind);
    }
}
