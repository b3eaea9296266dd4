package unnamed;

import androidx.compose.runtime.MutableState;

public final class ToggleOrInvoke implements ClickHandler {
   public final boolean enabled;
   public final em action;
   public final MutableState state;

   // When enabled, flips the boolean state; otherwise runs the fallback action.
   @Override
   public final Object b() {
      if(this.enabled) {
         MutableState state = this.state;
         // Unboxing assumes state holds a non-null Boolean.
         state.setValue(!((Boolean)state.getValue()).booleanValue());
      } else {
         this.action.b();
      }

      // Returns unit whichever branch ran.
      return uU.a;
   }

   // The click as a ClickHandler runs b().
   @Override
   public final Object invoke() {
      return this.b();
   }

   public ToggleOrInvoke(boolean enabled, em action, MutableState state) {
      this.enabled = enabled;
      this.action = action;
      this.state = state;
   }
}
