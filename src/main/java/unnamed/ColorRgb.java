package unnamed;

/**
 * A colour as red, green and blue components 0-255.
 */
public final class ColorRgb {
    public final Number red;
    public final Number green;
    public final Number blue;

    public ColorRgb(Number red, Number green, Number blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
