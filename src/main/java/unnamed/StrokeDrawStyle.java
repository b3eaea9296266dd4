package unnamed;

/**
 * The stroke draw style (Compose ui-graphics drawscope Stroke): k width, l miter limit, m cap
 * code, n join code, o path effect (null for none).
 */
public final class StrokeDrawStyle extends DrawStyle {
    public final float k;
    public final float l;
    public final int m;
    public final int n;
    public final AndroidPathEffect o;

    public StrokeDrawStyle(float k, float l, int m, int n, AndroidPathEffect o) {
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
