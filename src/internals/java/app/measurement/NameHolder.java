/*
 * Immutable holder for a single name string, set once at construction.
 */
package app.measurement;

public final class NameHolder {
    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
