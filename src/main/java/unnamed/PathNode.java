package unnamed;

/**
 * A command of a vector path (Compose ui-graphics PathNode): whether it draws a curve, and
 * whether that curve is quadratic.
 */
public abstract class PathNode {
    public final boolean isCurve;
    public final boolean isQuad;

    /**
     * Bit 1 of defaultMask leaves isCurve false, bit 2 leaves isQuad false.
     */
    public PathNode(int defaultMask, boolean isCurve, boolean isQuad) {
        this.isCurve = (defaultMask & 1) != 0 ? false : isCurve;
        this.isQuad = (defaultMask & 2) != 0 ? false : isQuad;
    }
}
