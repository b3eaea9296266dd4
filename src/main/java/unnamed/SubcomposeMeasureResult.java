/*
 * Wraps a measure result so that placing it also updates a LayoutNodeSubcompositionsState and
 * discards subcompositions not used in this pass. The getters forward to result, while b() writes
 * index into the state, places inner, then cleans up. variant 0 works on the post-lookahead
 * bookkeeping, and any other value works on the main index.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SubcomposeMeasureResult implements MeasureResult {
   public final int variant;
   public final LayoutNodeSubcompositionsState state;
   public final int index;
   public final MeasureResult inner;
   public final MeasureResult result;

   public SubcomposeMeasureResult(MeasureResult result, LayoutNodeSubcompositionsState state, int index, MeasureResult inner, int variant) {
      this.variant = variant;
      this.state = state;
      this.index = index;
      this.inner = inner;
      this.result = result;
   }

   /**
    * Both variants pass every getter straight to result; only b() differs between them.
    */
   @Override
   public final Map a() {
      switch (this.variant) {
         case 0:
            return this.result.a();
         default:
            return this.result.a();
      }
   }

   @Override
   public final void b() {
      switch (this.variant) {
         case 0: {
            LayoutNodeSubcompositionsState state = this.state;
            // The cleanup below reads currentPostLookaheadIndex from state after inner.b() has
            // run, not this.index.
            state.currentPostLookaheadIndex = this.index;
            this.inner.b();
            Iterable entries = (Iterable)state.precomposeMap.entrySet();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               Object key = entry.getKey();
               PrecomposedSlotHandle value = (PrecomposedSlotHandle)entry.getValue();
               int k = state.postLookaheadComposedSlotIds.indexOf(key);
               int remove;
               // An entry is kept only if its key is among the first currentPostLookaheadIndex
               // ids. With index 2 and ids [A, B, C], C (k 2) is disposed and removed, and so is
               // any key not in the list (k -1).
               if (k >= 0 && k < state.currentPostLookaheadIndex) {
                  remove = 0;
               } else {
                  // dispose() runs on each dropped value before that value is removed.
                  value.dispose();
                  remove = 1;
               }
               if (remove == 1) {
                  // Removal goes through the iterator, so the map can be changed while it is being
                  // walked.
                  iterator.remove();
               }
            }
            return;
         }
         default: {
            LayoutNodeSubcompositionsState state = this.state;
            state.currentIndex = this.index;
            this.inner.b();
            // After placement, slots from currentIndex onward are handed to
            // disposeOrReuseStartingFromIndex.
            state.disposeOrReuseStartingFromIndex(state.currentIndex);
            return;
         }
      }
   }

   @Override
   public final gm c() {
      switch (this.variant) {
         case 0:
            return this.result.c();
         default:
            return this.result.c();
      }
   }

   @Override
   public final int f() {
      switch (this.variant) {
         case 0:
            return this.result.f();
         default:
            return this.result.f();
      }
   }

   @Override
   public final int h() {
      switch (this.variant) {
         case 0:
            return this.result.h();
         default:
            return this.result.h();
      }
   }
}
