package unnamed;

/**
 * A node that measures and places its content (Compose ui LayoutModifierNode): a is measure.
 */
public interface LayoutModifierNode {
    MeasureResult a(MeasureScope scope, gy measurable, long constraints);
}
