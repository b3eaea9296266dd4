package unnamed;

/** One track point of a GPX lap: position and an optional time in ms. */
public final class GpsPoint {
    public final double latitude;
    public final double longitude;
    public final Long timestamp;

    public GpsPoint(double latitude, double longitude, Long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    /** The same position at another time. */
    public static GpsPoint withTime(GpsPoint point, long timestamp) {
        return new GpsPoint(point.latitude, point.longitude, timestamp);
    }
}
