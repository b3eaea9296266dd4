package unnamed;

/**
 * A USB GPS fix: an RMC position with the altitude and satellites of a GGA close in time.
 */
public final class FixRecord {
    public final double latitude;
    public final double longitude;
    public final Float speed;
    public final Float course;
    public final Double altitude;
    public final Integer satellites;

    public FixRecord(double latitude, double longitude, Double speed, Double course, Double altitude, Integer satellites) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed == null ? null : speed.floatValue();
        this.course = course == null ? null : course.floatValue();
        this.altitude = altitude;
        this.satellites = satellites;
    }
}
