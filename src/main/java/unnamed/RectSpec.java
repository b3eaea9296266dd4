/*
 * Holds the four edges of a rectangle as final floats, set once by the constructor, which checks
 * no ordering between them.
 */
package unnamed;

/**
 * A rectangle (Compose ui-geometry Rect).
 */
public class RectSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
