/*
 * Joins Transformer and Collector, so one object can both drive a collector and receive values.
 */
package app.coroutines;

public interface TransformingCollector extends Transformer, Collector {}
