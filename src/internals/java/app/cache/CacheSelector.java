/*
 * Maps a LoadSource to its CacheCheck; LazyCacheSelector and NoCacheSelector implement it.
 */
package app.cache;

import app.load.LoadSource;

public interface CacheSelector {

  CacheCheck select(LoadSource dataSource);
}
