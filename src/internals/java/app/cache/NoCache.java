/*
 * A stateless CacheCheck that rejects every request; its shared NO_CACHE instance is returned by
 * both selectors.
 */
package app.cache;

public final class NoCache implements CacheCheck {

  public static final NoCache NO_CACHE = new NoCache();
  public static final NoCacheSelector NO_CACHE_SELECTOR = new NoCacheSelector();

  /**
   * Always returns false.
   */
  @Override
  public final boolean isCacheable(Object requestKey, ViewAdapter target) {
    return false;
  }
}
