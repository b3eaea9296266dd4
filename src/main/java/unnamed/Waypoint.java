/*
 * Holds a waypoint's name with its latitude and longitude as doubles; all three are fixed at
 * construction.
 */
package unnamed;

/** A named GPX waypoint. */
public final class Waypoint {
    public final String name;
    public final double lat;
    public final double lon;

    public Waypoint(String name, double lat, double lon) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    public String getName() {
        return name;
    }
}
