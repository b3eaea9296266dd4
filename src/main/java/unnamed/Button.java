package unnamed;

/**
 * How a shape or text is drawn: filled or stroked (Compose ui-graphics DrawStyle).
 */
public abstract class Button {
    /** A new empty path backed by an Android path (Compose ui-graphics Path()). */
    public static ShapePath newPath() {
        return new PathHolder(new android.graphics.Path());
    }

    /** Great-circle distance in metres between two positions (haversine, mean earth radius). */
    public static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A position in local planar metres (x east, y north) from a reference position. */
    public static Vec2 vectorBetween(double lat, double lon, double refLat, double refLon) {
        double x = Math.toRadians(lon - refLon) * Math.cos(Math.toRadians(refLat)) * 6371000.0;
        double y = Math.toRadians(lat - refLat) * 6371000.0;
        return new Vec2(x, y);
    }

    /** A bordered label button (labelButtonContent); color 0 draws a selected button in the accent. */
    public static void labelButton(String text, boolean selected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, long color, long contentColor, long borderColor, androidx.compose.ui.text.TextStyle style, float borderWidth, float corner, Object padding, Object shape, androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        GpxImportUiKt.labelButtonContent(text, selected, modifier, onClick, color, style, composer, 0);
    }
}
