/*
 * Holds a single int, fixed at construction, as a Keyed value.
 */
package app.holder;

public final class IntHolder implements Keyed {
    public final int value;

    public IntHolder(int i) {
        this.value = i;
    }

}
