/*
 * One boolean test on a request key and a ViewAdapter target; NoCache always answers false.
 */
package app.cache;

public interface CacheCheck {

  boolean isCacheable(Object requestKey, ViewAdapter target);
}
