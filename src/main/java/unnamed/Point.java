package unnamed;

/** A track point with the distance along the lap before it (m) and its heading (deg). */
public final class Point {
    public final GpsPoint point;
    public final double distance;
    public final double heading;

    public Point(GpsPoint point, double distance, double heading) {
        this.point = point;
        this.distance = distance;
        this.heading = heading;
    }

    public double getDistanceMeters() {
        return distance;
    }
}
