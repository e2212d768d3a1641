/*
 * Returns the shared NoCache instance for every load source, so nothing is cached.
 */
package app.cache;

import app.load.LoadSource;

public final class NoCacheSelector implements CacheSelector {

  @Override
  public final CacheCheck select(LoadSource dataSource) {
    return NoCache.NO_CACHE;
  }
}
