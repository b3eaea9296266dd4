package unnamed;

/**
 * An NMEA RMC sentence: validity, position, speed in m/s, course and time (ms since midnight).
 */
public final class MotionFix {
    public final boolean valid;
    public final Double latitude;
    public final Double longitude;
    public final Double speed;
    public final Double course;
    public final Long timestamp;

    public MotionFix(boolean valid, Double latitude, Double longitude, Double speed, Double course, Long timestamp) {
        this.valid = valid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.course = course;
        this.timestamp = timestamp;
    }
}
