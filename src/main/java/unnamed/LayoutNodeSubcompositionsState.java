package unnamed;

/**
 * The state of the subcompositions of one SubcomposeLayout (Compose ui
 * LayoutNodeSubcompositionsState), that a SubcomposeLayoutState is attached to.
 */
public final class LayoutNodeSubcompositionsState {
    /** The index of the next slot to compose in this pass. */
    public int currentIndex;
    /** The index of the next slot in the lookahead pass. */
    public int currentPostLookaheadIndex;
    /** The precomposed slots by key. */
    public final java.util.Map precomposeMap = new java.util.LinkedHashMap();
    /** The slot keys in composition order. */
    public final SegmentArray postLookaheadComposedSlotIds = new SegmentArray(new Object[16]);

    /** Gives up the slots from startIndex on: they leave the composed order. */
    public final void disposeOrReuseStartingFromIndex(int startIndex) {
        while (this.postLookaheadComposedSlotIds.size > startIndex) {
            this.postLookaheadComposedSlotIds.removeAt(this.postLookaheadComposedSlotIds.size - 1);
        }
    }
}
