/*
 * Holds a parsed track summary (point count, total distance, a timestamp flag and waypoints),
 * together with four editable text fields and an optional error message. The full constructor
 * rejects null for every field except error. The masked constructor fills in defaults. copy and
 * copy$default build a new state that keeps the track summary and replaces text fields and the
 * error. equals and hashCode cover all nine fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GpxImportUiState {
   public final int pointCount;
   public final double totalDistanceM;
   public final boolean hasTimestamps;
   public final List waypoints;
   public final String startOffsetText;
   public final String split1Text;
   public final String split2Text;
   public final String halfWidthText;
   /**
    * The only nullable field; null means no error, and hashCode maps it to 0.
    */
   public final String error;

   public GpxImportUiState(int pointCount, double totalDistanceM, boolean hasTimestamps, List waypoints, String startOffsetText, String split1Text, String split2Text, String halfWidthText, String error) {
      Intrinsics.checkNotNullParameter(waypoints, "waypoints");
      Intrinsics.checkNotNullParameter(startOffsetText, "startOffsetText");
      Intrinsics.checkNotNullParameter(split1Text, "split1Text");
      Intrinsics.checkNotNullParameter(split2Text, "split2Text");
      Intrinsics.checkNotNullParameter(halfWidthText, "halfWidthText");
      this.pointCount = pointCount;
      this.totalDistanceM = totalDistanceM;
      this.hasTimestamps = hasTimestamps;
      this.waypoints = waypoints;
      this.startOffsetText = startOffsetText;
      this.split1Text = split1Text;
      this.split2Text = split2Text;
      this.halfWidthText = halfWidthText;
      this.error = error;
   }

   // Bits set in the mask select defaults; the start offset and half width always take their defaults.
   public GpxImportUiState(int pointCount, double totalDistanceM, boolean hasTimestamps, ArrayList waypoints, String split1Text, String split2Text, String error, int mask) {
      // Mask bits: 1 zeroes pointCount, 2 zeroes distance, 4 clears timestamps, 8 uses an empty list, 32
      // and 64 blank the splits, 256 nulls the error. Bits 16 and 128 have no effect here; e.g.
      // mask 511 gives all defaults.
      this((mask & 1) != 0 ? 0 : pointCount, (mask & 2) != 0 ? 0.0 : totalDistanceM, (mask & 4) != 0 ? false : hasTimestamps, (mask & 8) != 0 ? CollectionsKt.emptyList() : waypoints, "0", (mask & 32) != 0 ? "" : split1Text, (mask & 64) != 0 ? "" : split2Text, String.valueOf(kotlin.math.MathKt.roundToInt(20.0)), (mask & 256) != 0 ? null : error);
   }

   /** copy under the name ActionReference calls (the Kotlin copy$default). */
   public static GpxImportUiState copy$default(GpxImportUiState state, String startOffsetText, String split1Text, String split2Text, String halfWidthText, String error, int mask) {
      // Passes every argument through unchanged, so the mask works exactly as in copy.
      return copy(state, startOffsetText, split1Text, split2Text, halfWidthText, error, mask);
   }

   // Bits set in the mask keep the state's current text; the error is always replaced.
   public static GpxImportUiState copy(GpxImportUiState state, String startOffsetText, String split1Text, String split2Text, String halfWidthText, String error, int mask) {
      // For example, mask 144 (16 | 128) keeps the current start offset and half width and takes
      // both split texts from the arguments; bits 1 to 8 and 256 have no effect in copy.
      String startOffset = startOffsetText;
      if ((mask & 16) != 0) {
         startOffset = state.startOffsetText;
      }

      String split1 = split1Text;
      if ((mask & 32) != 0) {
         split1 = state.split1Text;
      }

      String split2 = split2Text;
      if ((mask & 64) != 0) {
         split2 = state.split2Text;
      }

      String halfWidth = halfWidthText;
      if ((mask & 128) != 0) {
         halfWidth = state.halfWidthText;
      }

      // The point count, distance, timestamp flag and the same waypoint list reference carry over,
      // so copy cannot change the track summary.
      List waypoints = state.waypoints;
      // A null text argument whose keep bit is clear fails here, and the exception names that
      // parameter.
      Intrinsics.checkNotNullParameter(waypoints, "waypoints");
      Intrinsics.checkNotNullParameter(startOffset, "startOffsetText");
      Intrinsics.checkNotNullParameter(split1, "split1Text");
      Intrinsics.checkNotNullParameter(split2, "split2Text");
      Intrinsics.checkNotNullParameter(halfWidth, "halfWidthText");
      return new GpxImportUiState(state.pointCount, state.totalDistanceM, state.hasTimestamps, waypoints, startOffset, split1, split2, halfWidth, error);
   }

   @Override
   public String toString() {
      return "GpxImportUiState(pointCount=" + this.pointCount + ", totalDistanceM=" + this.totalDistanceM + ", hasTimestamps=" + this.hasTimestamps + ", waypoints=" + this.waypoints + ", startOffsetText=" + this.startOffsetText + ", split1Text=" + this.split1Text + ", split2Text=" + this.split2Text + ", halfWidthText=" + this.halfWidthText + ", error=" + this.error + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 in the same order equals compares them.
      int result = Integer.hashCode(this.pointCount);
      result = result * 31 + Double.hashCode(this.totalDistanceM);
      result = result * 31 + Boolean.hashCode(this.hasTimestamps);
      result = result * 31 + this.waypoints.hashCode();
      result = result * 31 + this.startOffsetText.hashCode();
      result = result * 31 + this.split1Text.hashCode();
      result = result * 31 + this.split2Text.hashCode();
      result = result * 31 + this.halfWidthText.hashCode();
      return result * 31 + (this.error == null?0:this.error.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GpxImportUiState)) {
         return false;
      } else if (this.pointCount != ((GpxImportUiState)other).pointCount) {
         return false;
      } else if (Double.compare(this.totalDistanceM, ((GpxImportUiState)other).totalDistanceM) != 0) {
         return false;
      } else if (this.hasTimestamps != ((GpxImportUiState)other).hasTimestamps) {
         return false;
      } else if (!Intrinsics.areEqual(this.waypoints, ((GpxImportUiState)other).waypoints)) {
         return false;
      } else if (!Intrinsics.areEqual(this.startOffsetText, ((GpxImportUiState)other).startOffsetText)) {
         return false;
      } else if (!Intrinsics.areEqual(this.split1Text, ((GpxImportUiState)other).split1Text)) {
         return false;
      } else if (!Intrinsics.areEqual(this.split2Text, ((GpxImportUiState)other).split2Text)) {
         return false;
      } else if (!Intrinsics.areEqual(this.halfWidthText, ((GpxImportUiState)other).halfWidthText)) {
         return false;
      } else {
         // Two null errors count as equal.
         return Intrinsics.areEqual(this.error, ((GpxImportUiState)other).error);
      }
   }
}
