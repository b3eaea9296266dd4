/*
 * Links a subcompose layout to its reuse policy and to three slot setters built around this state
 * with codes 2, 0 and 1. attachedLayout is assigned from outside. requireLayout returns that
 * layout and throws IllegalArgumentException while it is still null.
 */
package unnamed;

public final class SubcomposeLayoutState {
   public LayoutNodeSubcompositionsState attachedLayout;
   public final SubcomposeSlotReusePolicy owner;
   public final SubcomposeSlotSetter premeasureSlot;
   public final SubcomposeSlotSetter reusableSlot;
   public final SubcomposeSlotSetter activeSlot;

   public final LayoutNodeSubcompositionsState requireLayout() {
      LayoutNodeSubcompositionsState layout = this.attachedLayout;
      if(layout == null) {
         throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
      } else {
         return layout;
      }
   }

   public SubcomposeLayoutState(SubcomposeSlotReusePolicy owner) {
      this.owner = owner;
      // Each setter receives this state, so owner is assigned before they are created.
      this.premeasureSlot = new SubcomposeSlotSetter(this, 2);
      this.reusableSlot = new SubcomposeSlotSetter(this, 0);
      this.activeSlot = new SubcomposeSlotSetter(this, 1);
   }
}
