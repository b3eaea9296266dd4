/*
 * Abstract hooks for a controlled node. Subclasses must report whether it is focusable, enabled
 * and visible, give its priority, supply a Dispatch, and handle attach, update, remove, reset and
 * collecting nodes into a set. The onStart, onStop, onPrepare and onRelease hooks do nothing
 * unless overridden.
 */
package unnamed;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;

public abstract class NodeController {
   public abstract boolean isFocusable();

   public PersistentCompositionLocalMap getOrigin() {
      // Defaults to EmptyCompositionLocalMap.INSTANCE unless overridden.
      return EmptyCompositionLocalMap.INSTANCE;
   }

   public void onStart() {
   }

   public void onRelease(Composer predicate) {
   }

   public abstract int getPriority();

   public abstract boolean isEnabled();

   public abstract Dispatch getMeasure();

   public abstract void attach(ControlledComposition node, ComposeContentLambda childTail);

   public void onStop() {
   }

   public abstract void collect(Set nodes);

   public void onPrepare(Composer predicate) {
   }

   public abstract void update(ControlledComposition node);

   public abstract boolean isVisible();

   public abstract void remove(ControlledComposition node);

   public abstract void reset(ControlledComposition node);
}
