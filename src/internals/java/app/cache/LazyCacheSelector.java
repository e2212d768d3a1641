/*
 * Chooses a cache check by load source. MEMORY_CACHE loads get NO_CACHE. All other loads share one
 * s1_2 instance, built on first need and given limit and enabled.
 */
package app.cache;

import app.load.LoadSource;

import com.google.android.gms.internal.ads.s1_2;

public final class LazyCacheSelector implements CacheSelector {

  public s1_2 cache;
  public final int limit;
  public final boolean enabled;

  public LazyCacheSelector(int limit, boolean enabled) {
    this.limit = limit;
    this.enabled = enabled;
  }

  @Override
  public final CacheCheck select(LoadSource dataSource) {
    CacheCheck strategy;
    if (dataSource == LoadSource.MEMORY_CACHE) {
      strategy = NoCache.NO_CACHE;
    } else if (cache == null) {
      // Created once on first use and reused afterwards.
      s1_2 created = new s1_2(0, 0);
      created.L = limit;
      created.M = enabled;
      cache = created;
      strategy = cache;
    } else {
      strategy = cache;
    }
    return strategy;
  }

}
