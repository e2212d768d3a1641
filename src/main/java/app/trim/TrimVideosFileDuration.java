/*
 * Immutable pair of a duration string and a path, with value equality, hashing and a readable text
 * form.
 */
package app.trim;

import kotlin.jvm.internal.Intrinsics;

import app.util.ObjectMethodHelpers;

public final class TrimVideosFileDuration {
   public final String duration;
   public final String path;

   public TrimVideosFileDuration(String duration, String path) {

      super();
      this.duration = duration;
      this.path = path;
   }



  

   @Override
   public int hashCode() {
      // Both fields are dereferenced here, so a null duration or path throws, even though equals
      // compares nulls without error.
      int hashCode = this.duration.hashCode();


      // Standard 31-multiplier combination: with a duration hash of 2 and a path hash of 5, the
      // result is 5 + 62 = 67.
      return this.path.hashCode() + (hashCode * 31);
   }
   @Override
   public String toString() {

      // The text prefix reads TrimVideosFilePathDuration, which differs from the class name.
      StringBuilder res = new StringBuilder("TrimVideosFilePathDuration(duration=");
      res.append(this.duration);
      res.append(", path=");

      return ObjectMethodHelpers.appendAndBuild(res, this.path, ')');

   }
   @Override
   public boolean equals(Object o) {

      if (this == o) {
         return true;
      } else {
         if (o instanceof TrimVideosFileDuration) {
            TrimVideosFileDuration that = (TrimVideosFileDuration)o;

            if (!Intrinsics.areEqual(this.duration, that.duration)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.path, that.path)) {
               return false;
            }
            return true;
         } else {
            return false;
         }
      }

   }
}
