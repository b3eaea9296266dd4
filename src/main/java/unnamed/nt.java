package unnamed;

/**
 * A node that measures and places its content (Compose ui LayoutModifierNode): a is measure.
 */
public interface nt {
    ky a(ly scope, gy measurable, long constraints);
}
