package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SubcomposeMeasureResult implements MeasureResult {
   public final int a;
   public final LayoutNodeSubcompositionsState c;
   public final int d;
   public final MeasureResult e;
   public final MeasureResult b;

   public SubcomposeMeasureResult(MeasureResult result, LayoutNodeSubcompositionsState state, int index, MeasureResult inner, int variant) {
      this.a = variant;
      this.c = state;
      this.d = index;
      this.e = inner;
      this.b = result;
   }

   /**
    * Both variants pass every getter straight to b; only b() differs between them.
    */
   @Override
   public final Map a() {
      switch (this.a) {
         case 0:
            return this.b.a();
         default:
            return this.b.a();
      }
   }

   @Override
   public final void b() {
      switch (this.a) {
         case 0: {
            LayoutNodeSubcompositionsState state = this.c;
            // h is set before the sweep, which keeps only entries whose p index is from 0 to h-1;
            // with h 3, an index of 3 or -1 is dropped.
            state.currentPostLookaheadIndex = this.d;
            this.e.b();
            Iterable entries = (Iterable)state.precomposeMap.entrySet();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               Object key = entry.getKey();
               PrecomposedSlotHandle value = (PrecomposedSlotHandle)entry.getValue();
               int k = state.postLookaheadComposedSlotIds.k(key);
               int remove;
               if (k >= 0 && k < state.currentPostLookaheadIndex) {
                  remove = 0;
               } else {
                  // dispose() runs on each dropped value before that value is removed.
                  value.dispose();
                  remove = 1;
               }
               if (remove == 1) {
                  // Removing through the iterator avoids concurrent modification of o while it is
                  // being walked.
                  iterator.remove();
               }
            }
            return;
         }
         default: {
            LayoutNodeSubcompositionsState state = this.c;
            state.currentIndex = this.d;
            this.e.b();
            state.disposeOrReuseStartingFromIndex(state.currentIndex);
            return;
         }
      }
   }

   @Override
   public final gm c() {
      switch (this.a) {
         case 0:
            return this.b.c();
         default:
            return this.b.c();
      }
   }

   @Override
   public final int f() {
      switch (this.a) {
         case 0:
            return this.b.f();
         default:
            return this.b.f();
      }
   }

   @Override
   public final int h() {
      switch (this.a) {
         case 0:
            return this.b.h();
         default:
            return this.b.h();
      }
   }
}
