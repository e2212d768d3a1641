package di.core;

/**
 * Empty annotation used internally to mark bindings that are not named (no qualifying annotation
 * was specified).
 */
public @interface Unqualified {
}
