package sorting;

/**
 * Same comparator as comparators.FileDateComparator under the spelling its caller uses.
 */
public final class ModeComparator extends comparators.FileDateComparator {
    public ModeComparator(int kind) {
        super(kind);
    }
}
