package ui;

/**
 * Same row inflation helper as views.ViewInflater under the spelling its caller uses.
 */
public final class ViewInflater extends views.ViewInflater {
    private ViewInflater() {
    }
}
