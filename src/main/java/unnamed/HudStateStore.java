/*
 * Keeps a single LapTimingState in a static state flow and updates it with compare-and-set retry
 * loops. Each method reads the current value, builds a copy that replaces only the fields it owns,
 * and retries from a fresh read if another writer changed the value first, so concurrent updates
 * to different fields are not lost. setActive is the exception: it builds a new state instead of
 * copying the current one.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HudStateStore {
   public static final StateFlowImpl<LapTimingState> state;
   /**
    * Aliases state itself rather than a wrapper; it is set in the static block below.
    */
   public static final StateFlowImpl<LapTimingState> readonlyState;

   public static void updateRange(Double rangeKm, Double liveLat, Double liveLon, Integer trackTilesReady) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         LapTimingState current = (LapTimingState)expected;
         // A null liveLat or liveLon keeps the stored coordinate; liveLat null with liveLon 4.9
         // keeps the old latitude and stores 4.9.
         if (store.compareAndSet(expected, LapTimingState.copy(current, trackTilesReady, 0, false, 0L, null, null, null, null, null, null, null, rangeKm, 0L, null, null, null, 0.0, 0.0, null, null, null, null, null, null, liveLat == null ? current.liveLat : liveLat, liveLon == null ? current.liveLon : liveLon, null, 1342144495))) {
            return;
         }
      }
   }

   /**
    * Peaks compare absolute values but store the signed value: with maxLatG -1.2, a new x of 0.9
    * keeps -1.2, while -1.5 replaces it. A null x or y never changes its peak, since the test
    * reads the raw pair and not the fallback. The trail grows only when both resolved values are
    * non-null, and once 15 are held the oldest drops out.
    */
   public static void applyRangePair(DoublePair pair) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         LapTimingState current = (LapTimingState)expected;
         Double first = pair.x;
         Double currentA;
         // A missing x or y falls back to the stored latG or lonG, so a half-filled pair still
         // yields a full current pair.
         if (first == null) {
            currentA = current.latG;
         } else {
            currentA = first;
         }

         Double second = pair.y;
         Double currentB;
         if (second == null) {
            currentB = current.lonG;
         } else {
            currentB = second;
         }

         // keep the largest magnitude seen and the last 15 pairs
         if (store.compareAndSet(expected, LapTimingState.copy(current, null, 0, false, 0L, null, null, null, null, null, null, null, null, 0L, null, currentA, currentB,
               first != null && Math.abs(first.doubleValue()) > Math.abs(current.maxLatG) ? first.doubleValue() : current.maxLatG,
               second != null && Math.abs(second.doubleValue()) > Math.abs(current.maxLonG) ? second.doubleValue() : current.maxLonG,
               currentA != null && currentB != null ? CollectionsKt.takeLast(CollectionsKt.plus(current.gTrail, new DoublePair(currentA, currentB)), 15) : current.gTrail,
               null, null, null, null, null, null, null, null, 2139357183))) {
            return;
         }
      }
   }

   public static void updateTrack(long minLatE6, LapKind mapSource, Long minLonE6, Long maxLatE6, FlashState startTileY) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         if (store.compareAndSet(expected, LapTimingState.copy((LapTimingState)expected, null, 0, false, 0L, null, null, minLatE6, mapSource, minLonE6, maxLatE6, null, null, 0L, null, null, null, 0.0, 0.0, null, startTileY, null, null, null, null, null, null, null, 2139079679))) {
            return;
         }
      }
   }

   public static void updateScale(Double scaleKmPxTop, Double scaleKmPxBottom, Integer scaleTargetW) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         if (store.compareAndSet(expected, LapTimingState.copy((LapTimingState)expected, null, 0, false, 0L, null, null, null, null, null, null, null, null, 0L, null, null, null, 0.0, 0.0, null, null, null, scaleKmPxTop, scaleKmPxBottom, scaleTargetW, null, null, null, 1912602623))) {
            return;
         }
      }
   }

   public static void updateValue(double value) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         if (store.compareAndSet(expected, LapTimingState.copy((LapTimingState)expected, null, 0, false, 0L, null, null, null, null, null, null, null, null, 0L, null, null, null, 0.0, 0.0, null, null, null, null, null, null, null, null, value, 1073741823))) {
            return;
         }
      }
   }

   public static void updateSession(int lapCount, boolean isRaining, long sessionStartTime, Long bestLapTime, String bestLapEmail, long fastestLapTotal, List fastestLapEmails, Long sessionClosesAt) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         if (store.compareAndSet(expected, LapTimingState.copy((LapTimingState)expected, null, lapCount, isRaining, sessionStartTime, bestLapTime, bestLapEmail, null, null, null, null, fastestLapEmails, null, fastestLapTotal, sessionClosesAt, null, null, 0.0, 0.0, null, null, null, null, null, null, null, null, null, 2147269663))) {
            return;
         }
      }
   }

   public static void setActive(boolean isActive, String trackTitle, String trackLabel, LocationQuality trackPoints) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         LapTimingState current = (LapTimingState)expected;
         // The new state ignores current: fields other than the ones passed take whatever the
         // constructor gives, not their stored values, and the inactive state is built exactly
         // like the initial one.
         if (store.compareAndSet(expected, isActive ? new LapTimingState(true, trackTitle, trackLabel, trackPoints, 2147483632) : new LapTimingState(false, null, null, null, Integer.MAX_VALUE))) {
            return;
         }
      }
   }

   public static void deactivate() {
      setActive(false, null, null, null);
   }

   public static void setLabel(String laneLabel) {
      while(true) {
         StateFlowImpl store = state;
         Object expected = store.getValue();
         if (store.compareAndSet(expected, LapTimingState.copy((LapTimingState)expected, null, 0, false, 0L, null, null, null, null, null, null, null, null, 0L, null, null, null, 0.0, 0.0, null, null, laneLabel, null, null, null, null, null, null, 2130706431))) {
            return;
         }
      }
   }

   static {
      // Starts inactive, with the same value that setActive(false, ...) writes.
      state = new StateFlowImpl<>(new LapTimingState(false, null, null, null, Integer.MAX_VALUE));
      readonlyState = state;
   }
}
