package unnamed;

public final class SubcomposeLayoutState {
   public LayoutNodeSubcompositionsState attachedLayout;
   public final UP owner;
   public final QP premeasureSlot;
   public final QP reusableSlot;
   public final QP activeSlot;

   /**
    * Throws until attachedLayout has been set.
    */
   public final LayoutNodeSubcompositionsState requireLayout() {
      LayoutNodeSubcompositionsState layout = this.attachedLayout;
      if(layout == null) {
         throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
      } else {
         return layout;
      }
   }

   public SubcomposeLayoutState(UP owner) {
      this.owner = owner;
      // Each slot gets this state and a distinct mode: 2, 0 and 1.
      this.premeasureSlot = new QP(this, 2);
      this.reusableSlot = new QP(this, 0);
      this.activeSlot = new QP(this, 1);
   }
}
