package e0;

/**
 * Same comparator as comparators.FileDateComparator under the spelling its caller uses.
 */
public final class h_2 extends comparators.FileDateComparator {
    public h_2(int kind) {
        super(kind);
    }
}
