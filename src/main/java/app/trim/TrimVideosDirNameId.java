package app.trim;

import kotlin.jvm.internal.Intrinsics;

import app.util.ObjectMethodHelpers;

/**
 * Value class: equality covers all three strings and is null-tolerant.
 */
public final class TrimVideosDirNameId {
   public final String dirId;
   public final String dirName;
   public final String firstVideoPath;

   public TrimVideosDirNameId(String dirId, String dirName, String firstVideoPath) {

      super();
      this.dirId = dirId;
      this.dirName = dirName;
      this.firstVideoPath = firstVideoPath;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TrimVideosDirNameId)) {
         return false;
      }
      TrimVideosDirNameId that = (TrimVideosDirNameId) other;

      if (!Intrinsics.areEqual(this.dirId, that.dirId)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.dirName, that.dirName)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.firstVideoPath, that.firstVideoPath)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // hashCode dereferences dirId and firstVideoPath directly, so a null there throws even though
      // equals accepts nulls.
      int hashCode = this.dirId.hashCode();



      return this.firstVideoPath.hashCode() + ObjectMethodHelpers.accumulateHash(this.dirName, hashCode * 31, 31);
   }
   @Override
   public String toString() {

      StringBuilder res = new StringBuilder("TrimVideosDirNameID(id=");
      res.append(this.dirId);
      res.append(", name=");
      res.append(this.dirName);
      // The label says "pathOnlyOne" for firstVideoPath, and the prefix reads "ID", so this text
      // may differ from the field names.
      res.append(", pathOnlyOne=");

      return ObjectMethodHelpers.appendAndBuild(res, this.firstVideoPath, ')');

   }
}
