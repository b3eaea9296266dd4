/*
 * Returns, on invoke, the largest value among the holder's chart entries: mode 0 compares each
 * series' current progress, and any other mode compares each series' total. An empty list gives
 * 0.0f.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PeakSelector extends LambdaBase implements ClickHandler {
   public final int mode;
   public final DatabaseHolder source;

   public PeakSelector(DatabaseHolder holder, int mode) {
      super(0);
      this.mode = mode;
      this.source = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0: {
            // entries is cast to ArrayList, so any other list type fails here.
            ArrayList entries = (ArrayList)this.source.entries;
            Object best = null;
            Iterator iterator = entries.iterator();
            if (iterator.hasNext()) {
               best = iterator.next();
               float bestValue = ((ChartEntry)best).series.progress.current();

               while(iterator.hasNext()) {
                  Object next = iterator.next();
                  float nextValue = ((ChartEntry)next).series.progress.current();
                  // Only a strictly larger value wins, so on ties the earliest entry stays;
                  // Float.compare ranks NaN above every number, so a NaN value is picked.
                  if (Float.compare(bestValue, nextValue) < 0) {
                     best = next;
                     bestValue = nextValue;
                  }
               }
            }

            ChartEntry peak = (ChartEntry)best;
            // The winning value is read again from the entry instead of being reused from the
            // loop.
            return peak == null ? 0.0F : peak.series.progress.current();
         }
         default: {
            ArrayList entries = (ArrayList)this.source.entries;
            Object best = null;
            Iterator iterator = entries.iterator();
            if (iterator.hasNext()) {
               best = iterator.next();
               float bestValue = ((ChartEntry)best).series.total();

               while(iterator.hasNext()) {
                  Object next = iterator.next();
                  float nextValue = ((ChartEntry)next).series.total();
                  if (Float.compare(bestValue, nextValue) < 0) {
                     best = next;
                     bestValue = nextValue;
                  }
               }
            }

            ChartEntry peak = (ChartEntry)best;
            return peak == null ? 0.0F : peak.series.total();
         }
      }
   }
}
