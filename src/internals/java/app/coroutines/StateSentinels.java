/*
 * Holds two shared Sentinel constants, NONE and PENDING, each built with the same second argument.
 */
package app.coroutines;

import app.resource.Sentinel;

public abstract class StateSentinels {

    public static final Sentinel NONE = new Sentinel("NONE", 3);
    public static final Sentinel PENDING = new Sentinel("PENDING", 3);
}
