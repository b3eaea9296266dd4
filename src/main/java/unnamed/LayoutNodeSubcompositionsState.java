package unnamed;

/**
 * The state of the subcompositions of one SubcomposeLayout (Compose ui
 * LayoutNodeSubcompositionsState), that a SubcomposeLayoutState is attached to.
 */
public final class LayoutNodeSubcompositionsState {
    /** The index of the next slot to compose in this pass (currentIndex). */
    public int g;
    /** The index of the next slot in the lookahead pass (currentPostLookaheadIndex). */
    public int h;
    /** The precomposed slots by key (precomposeMap). */
    public final java.util.Map o = new java.util.LinkedHashMap();
    /** The slot keys in composition order (postLookaheadComposedSlotIds). */
    public final SegmentArray p = new SegmentArray(new Object[16]);

    /** Gives up the slots from startIndex on: they leave the composed order (disposeOrReuseStartingFromIndex). */
    public final void d(int startIndex) {
        while (this.p.size > startIndex) {
            this.p.removeAt(this.p.size - 1);
        }
    }
}
