package j;

/**
 * Same row inflation helper as views.ViewInflater under the spelling its caller uses.
 */
public final class j_2 extends views.ViewInflater {
    private j_2() {
    }
}
