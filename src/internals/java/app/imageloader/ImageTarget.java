/*
 * Contract for a target that receives an image load. It reports its size through a callback,
 * stores its request, and receives start, failure, clear and ready events.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

import b7.j_2;

import e7.c_2;

import g7.e_2;

public interface ImageTarget extends j_2 {
   void getSize(SizeCallback callback);

   c_2 getRequest();

   void onLoadCleared(Drawable drawable);

   void onLoadFailed(Drawable drawable);

   void onLoadStarted(Drawable drawable);

   void onResourceReady(Object obj, e_2 options);

   void removeCallback(SizeCallback callback);

   void setRequest(c_2 request);

}
