package unnamed;

/**
 * The stroke draw style (Compose ui-graphics drawscope Stroke): width, miter limit,
 * cap code, join code, path effect (null for none).
 */
public final class StrokeDrawStyle extends DrawStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final AndroidPathEffect pathEffect;

    public StrokeDrawStyle(float width, float miter, int cap, int join, AndroidPathEffect pathEffect) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }
}
