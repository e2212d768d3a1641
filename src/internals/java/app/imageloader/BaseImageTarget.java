/*
 * Image target base that fixes the destroy callback as an empty method.
 */
package app.imageloader;

public abstract class BaseImageTarget implements ImageTarget {
   @Override
   public final void onDestroy() {
   }
}
