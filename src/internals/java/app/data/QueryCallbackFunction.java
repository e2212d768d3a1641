/*
 * Holds a g2.i_2 callback that QueryCursorFactory calls for non-zero types.
 */
package app.data;

public final class QueryCallbackFunction extends ng.i_2 implements bg.a_2 {
    public final g2.i_2 callback;

    public QueryCallbackFunction(g2.i_2 callback) {
        super(4);
        this.callback = callback;
    }
}
