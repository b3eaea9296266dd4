package unnamed;

/**
 * A rounded rectangle whose edges are also held as a (left), b (top), c (right) and d (bottom).
 */
public final class RoundRect extends RoundRectSpec {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        super(left, top, right, bottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
