package unnamed;

/**
 * The transfer functions and the component range of an RGB colour space (Compose ui-graphics
 * colorspace Rgb): k is the opto-electronic transfer function, n the electro-optical one, e and f
 * the least and greatest component value.
 */
public final class Rgb {
    public final DoubleFunction k;
    public final DoubleFunction n;
    public final double e;
    public final double f;

    public Rgb(DoubleFunction k, DoubleFunction n, double e, double f) {
        this.k = k;
        this.n = n;
        this.e = e;
        this.f = f;
    }
}
