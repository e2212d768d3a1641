/*
 * Immutable record of a trimmed video's file, duration text and size text. It is compared and
 * hashed by all three fields and printed as labelled text.
 */
package app.trim;

import kotlin.jvm.internal.Intrinsics;

import app.util.ObjectMethodHelpers;

import java.io.File;

public final class TrimmedVideosData {
   public final File path;
   public final String duration;
   public final String size;

   public TrimmedVideosData(File path, String duration, String size) {

      // Only duration is checked for null here; path and size are not, yet hashCode dereferences
      // both.
      Intrinsics.checkNotNullParameter(duration, "duration");
      this.path = path;
      this.duration = duration;
      this.size = size;
   }
   
  

   @Override
   public int hashCode() {
      int hashCode = this.path.hashCode();

      // Duration's share comes from accumulateHash, which is given the path hash times 31; the
      // size hash is then added last without a multiplier.
      int durationHashCode = ObjectMethodHelpers.accumulateHash(this.duration, hashCode * 31, 31);

      return this.size.hashCode() + durationHashCode;
   }
   @Override
   public String toString() {

      StringBuilder res = new StringBuilder("TrimmedVideosData(path=");
      res.append(this.path);
      res.append(", duration=");
      res.append(this.duration);
      res.append(", size=");

      return ObjectMethodHelpers.appendAndBuild(res, this.size, ')');

   }
   @Override
   public boolean equals(Object o) {

      if (this == o) {
         return true;
      } else {
         if (o instanceof TrimmedVideosData) {
            TrimmedVideosData that = (TrimmedVideosData)o;

            // Fields are compared in the order path, duration, size with null-aware equality, and
            // the comparison stops at the first mismatch.
            if (!Intrinsics.areEqual(this.path, that.path)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.duration, that.duration)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.size, that.size)) {
               return false;
            }
            return true;
         } else {
            return false;
         }
      }

   }
}
