package unnamed;

/**
 * Distance helpers: the great-circle distance of two points and its text.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** Great-circle (haversine) distance in metres between two points. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /** A distance in metres with one decimal, e.g. 1234.5. */
    public static String formatDistance(double meters) {
        return String.format(java.util.Locale.US, "%.1f", meters);
    }
}
