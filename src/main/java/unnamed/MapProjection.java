package unnamed;

/**
 * Maps metres east/north onto the page: scale px per metre, the map centre (centerX, centerY)
 * drawn at (pageX, pageY); north is up, so page y grows southwards.
 */
public final class MapProjection {
    public final double scale;
    public final double centerX;
    public final double centerY;
    public final double pageX;
    public final double pageY;

    public MapProjection(double scale, double centerX, double centerY, double pageX, double pageY) {
        this.scale = scale;
        this.centerX = centerX;
        this.centerY = centerY;
        this.pageX = pageX;
        this.pageY = pageY;
    }

    public float projectX(double x) {
        return (float) ((x - centerX) * scale + pageX);
    }

    public float projectY(double y) {
        return (float) (pageY - (y - centerY) * scale);
    }
}
