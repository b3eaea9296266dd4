package unnamed;

/**
 * The bounds of an outline (Compose ui-geometry Rect).
 */
public final class BoundsRect extends RectSpec {
    public BoundsRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
