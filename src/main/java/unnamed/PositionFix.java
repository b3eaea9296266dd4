package unnamed;

/**
 * An NMEA GGA sentence: position, altitude, satellites used, HDOP and time (ms since midnight).
 */
public final class PositionFix {
    public final Double latitude;
    public final Double longitude;
    public final Double altitude;
    public final Integer satellites;
    public final Double hdop;
    public final Long timestamp;

    public PositionFix(Double latitude, Double longitude, Double altitude, Integer satellites, Double hdop, Long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.satellites = satellites;
        this.hdop = hdop;
        this.timestamp = timestamp;
    }
}
