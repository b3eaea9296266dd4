package unnamed;

/**
 * A USB GPS fix: an RMC position with the altitude and satellites of a GGA close in time.
 */
public final class FixRecord {
    public final double latitude;
    public final double longitude;
    public final Double speed;
    public final Double course;
    public final Double altitude;
    public final Integer satellites;

    public FixRecord(double latitude, double longitude, Double speed, Double course, Double altitude, Integer satellites) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.course = course;
        this.altitude = altitude;
        this.satellites = satellites;
    }
}
