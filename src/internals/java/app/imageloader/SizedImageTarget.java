/*
 * Image view target that also carries a fixed integer size set at construction.
 */
package app.imageloader;

import android.widget.ImageView;

public final class SizedImageTarget extends BaseImageViewTarget {
   public final int size;

   public SizedImageTarget(ImageView imageView, int imageSize) {

      super(imageView);
      this.size = imageSize;
   }
}
