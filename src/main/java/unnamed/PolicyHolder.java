/*
 * Groups many unrelated strategy implementations in one class, where the policyId given at
 * construction picks the branch taken by areEqual, arrange, copyBytesRange, getCharWidth and
 * toString. Static helpers process GPS tracks: interpolatePoints adds points to a track,
 * computeHeadings attaches cumulative distance and bearing to each point, and projectOntoTrack
 * maps a waypoint to a distance along that annotated track. alignLapToStart uses computeHeadings
 * to rotate a closed lap to a new start and rebuild its timestamps. Further helpers build
 * ByteString values from hex, UTF-8 or raw bytes, read optional numeric JSON fields, query a
 * system property by reflection, and keep one screen wake lock in a static field.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;
import kotlin.text.Charsets;
import androidx.compose.ui.unit.Density;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class PolicyHolder
    implements Scroller, PolicyBase, TimedSample, ContextKey, KeyedSource, ArrangementPolicy,
            ScrollPolicy, ValueProvider, ComparisonPolicy {

    /**
     * Id 1 is the only id for which areEqual compares by reference identity; every other id goes
     * to Checks.valuesEqual.
     */
    public static final PolicyHolder referentialEqualityPolicy = new PolicyHolder(1);
    /** Compose's structuralEqualityPolicy (the mutableStateOf default). */
    public static final androidx.compose.runtime.SnapshotMutationPolicy STRUCTURAL = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
    public static final PolicyHolder policyMode2 = new PolicyHolder(2);
    public static final PolicyHolder policyMode3 = new PolicyHolder(3);
    public static final PolicyHolder policyMode4 = new PolicyHolder(4);
    public static final PolicyHolder policyMode5 = new PolicyHolder(5);
    public static final AltPolicyHolder altPolicyMode5 = new AltPolicyHolder(5);
    public static final AltPolicyHolder altPolicyMode6 = new AltPolicyHolder(6);
    public static final AltPolicyHolder altPolicyMode7 = new AltPolicyHolder(7);
    public static final AltPolicyHolder altPolicyMode8 = new AltPolicyHolder(8);
    /**
     * Id 7 names itself StructuralEqualityPolicy in toString and compares through the default
     * branch of areEqual.
     */
    public static final PolicyHolder structuralPolicy = new PolicyHolder(7);
    public static final PolicyHolder policyMode8 = new PolicyHolder(8);
    public static final AltPolicyHolder altPolicyMode9 = new AltPolicyHolder(9);
    public static final AltPolicyHolder altPolicyMode10 = new AltPolicyHolder(0xA);
    public static final PolicyHolder policyMode10 = new PolicyHolder(0xA);
    public static final PolicyHolder policyMode11 = new PolicyHolder(0xB);
    public static final PolicyHolder policyMode12 = new PolicyHolder(0xC);
    public static final AltPolicyHolder altPolicyMode13 = new AltPolicyHolder(0xD);
    public static final PolicyFactory policyFactory = new PolicyFactory();
    /**
     * Static, so one wake lock is shared by every instance; acquireScreenWakeLock sets it and
     * resets it to null when acquisition throws.
     */
    public static PowerManager.WakeLock screenWakeLock;
    /**
     * The only per-instance state; each switch below reads it to choose its behaviour, and ids
     * without a case get the default branch.
     */
    public final int policyId;

    public PolicyHolder(int policyId) {
        this.policyId = policyId;
    }

    /**
     * Returns null when the key is absent or holds JSON null, and also when getDouble throws,
     * after logging a warning, so callers only have to handle null.
     */
    public static final Double getOptionalDouble(JSONObject json, String key) {
        Double value = null;
        if (json.has(key) && !json.isNull(key)) {
            try {
                value = json.getDouble(key);
            } catch (JSONException ex) {
                Log.w("WeatherClient", "Weather field '" + key + "' present but not numeric — leaving null", ex);
            }
        }
        return value;
    }

    /**
     * Reads the debug.layout system property through SystemProperties.getBoolean, returning false
     * whenever the class, the method or the call fails.
     */
    public static final boolean isDebugLayoutEnabled() {
        boolean enabled = false;
        try {
            // The Class and Method are looked up once and kept in static fields of
            // SystemPropertyCache, so later calls only pay for the invoke.
            if (SystemPropertyCache.clazz == null) {
                SystemPropertyCache.clazz = Class.forName("android.os.SystemProperties");
                SystemPropertyCache.method = SystemPropertyCache.clazz.getDeclaredMethod(
                        "getBoolean", String.class, Boolean.TYPE);
            }
            Method getBoolean = SystemPropertyCache.method;
            if (getBoolean != null) {
                // getBoolean is static, so the receiver is null; Boolean.FALSE is the default
                // returned when the property is unset.
                Object result = getBoolean.invoke(null, "debug.layout", Boolean.FALSE);
                // Any non-Boolean result, including null, leaves enabled false.
                Boolean bool = result instanceof Boolean ? (Boolean) result : null;
                if (bool != null) enabled = bool;
            }
        } catch (Exception exception) {
            // Reflection failed; treat the property as disabled
        }
        return enabled;
    }

    /**
     * Lazily allocates one zero-filled 91-element array and stores it in ArcLengthCurve.table, so
     * every caller gets the same shared instance and sees each other's writes.
     */
    public static final float[] getCachedFloatArray() {
        float[] cached = ArcLengthCurve.table;
        if (cached == null) {
            ArcLengthCurve.table = cached = new float[91];
        }
        return cached;
    }

    /**
     * Follows the same contract as getOptionalDouble for the integer cloud_cover field: null when
     * the field is absent or JSON null, and null after a logged JSONException.
     */
    public static final Integer getCloudCover(JSONObject json) {
        Integer value = null;
        if (json.has("cloud_cover") && !json.isNull("cloud_cover")) {
            try {
                value = json.getInt("cloud_cover");
            } catch (JSONException ex) {
                Log.w("WeatherClient", "Weather field 'cloud_cover' present but not numeric — leaving null", ex);
            }
        }
        return value;
    }

    /**
     * Gives each track point the distance travelled before it and the bearing toward the next
     * point, and throws IllegalArgumentException for fewer than three points. For three points
     * with gaps of 10 and 15 distance units, the recorded distances are 0, 10 and 25.
     */
    public static ArrayList<Point> computeHeadings(List<GpsPoint> points) {
        if (points.size() < 3) {
            throw new IllegalArgumentException("need at least 3 track points to derive a lap");
        }
        ArrayList<Point> result = new ArrayList<>();
        double cumulative = 0.0;

        for (int index = 0; index < points.size(); index++) {
            double heading;
            if (index < points.size() - 1) {
                GpsPoint from = points.get(index);
                GpsPoint to = points.get(index + 1);

                double latFrom = Math.toRadians(from.latitude);
                double latTo = Math.toRadians(to.latitude);
                double deltaLon = Math.toRadians(to.longitude - from.longitude);

                // Initial great-circle bearing from the current point to the next: atan2 of these
                // two terms gives the angle measured clockwise from north.
                double y = Math.sin(deltaLon) * Math.cos(latTo);
                double x = Math.cos(latFrom) * Math.sin(latTo)
                        - Math.sin(latFrom) * Math.cos(latTo) * Math.cos(deltaLon);

                heading = Math.toDegrees(Math.atan2(y, x));
                // atan2 returns values in (-180, 180] degrees, and adding 360 to negative values
                // maps them into [0, 360), so -90 (west) becomes 270.
                if (heading < 0.0) heading += 360.0;
            } else {
                // The last point has no successor, so it repeats the bearing of the point before
                // it, which result already holds.
                Point previous = (Point) ListOps.last(result);
                heading = previous.heading;
            }

            // The distance is recorded before the following segment is added, so the first point
            // gets 0 and the last gets the full track length.
            result.add(new Point(points.get(index), cumulative, heading));

            if (index < points.size() - 1) {
                cumulative += Button.haversineDistance(
                        points.get(index).latitude, points.get(index).longitude,
                        points.get(index + 1).latitude, points.get(index + 1).longitude
                );
            }
        }

        return result;
    }

    /**
     * Decodes pairs of characters into bytes and throws IllegalArgumentException for an odd
     * length; an empty string gives an empty ByteString.
     */
    public static ByteString fromHexString(final String str) {
        if (str.length() % 2 != 0) {
            final String str2 = "Unexpected hex string: ";
            StringBuilder builder;
            String obj = ((builder = new StringBuilder(str2)).append(str)).toString();
            throw new IllegalArgumentException(obj);
        }
        final int i = str.length() / 2;
        final byte[] bytes = new byte[i];

        for (int j = 0; j < i; j++) {
            final int n = j * 2;
            final int n2 = DbQueryUtil.hexValue(str.charAt(n)) << 4;
            // The first character's hexValue becomes the high four bits and the second's the low
            // four bits; values 1 and 15 give 16 + 15 = 31. Sums above 127 wrap to negative byte
            // values.
            bytes[j] = (byte) (n2 + DbQueryUtil.hexValue(str.charAt(n + 1)));
        }

        return new ByteString(bytes);
    }

    /**
     * Inserts linearly interpolated points so that consecutive points lie no more than 5 distance
     * units apart, keeping every original point. A list with fewer than two points is returned as
     * the same instance; otherwise a new list is built.
     */
    public static List<GpsPoint> interpolatePoints(List<GpsPoint> points) {
        Checks.checkNotNullParameter(points, "points");
        if (points.size() < 2) return points;

        List<GpsPoint> result = CollectionsKt.arrayListOf(new GpsPoint[]{(GpsPoint) ListOps.first(points)});

        for (int index = 1; index < points.size(); index++) {
            GpsPoint a = points.get(index - 1);
            GpsPoint b = points.get(index);
            double totalDistance = Button.haversineDistance(a.latitude, a.longitude, b.latitude, b.longitude);
            // Number of sub-segments: two points 12 units apart give ceil(2.4) = 3, so interior
            // points at fractions 1/3 and 2/3 are added before b. Coincident points give 0, which
            // is raised to 1 so that b is still appended.
            int steps = (int) Math.ceil(totalDistance / 5.0);
            if (steps < 1) steps = 1;

            for (int step = 1; step <= steps; step++) {
                // The final step appends the original point b itself rather than a computed copy,
                // so original points keep their exact coordinates and timestamps.
                if (step < steps) {
                    double fraction = (double) step / (double) steps;
                    double lat = a.latitude + (b.latitude - a.latitude) * fraction;
                    double lon = a.longitude + (b.longitude - a.longitude) * fraction;
                    Long timestamp = null;
                    // A timestamp is interpolated only when both endpoints carry one; otherwise
                    // the inserted point has a null timestamp.
                    if (a.timestamp != null && b.timestamp != null) {
                        timestamp = Long.valueOf(a.timestamp + (long) ((b.timestamp - a.timestamp) * fraction));
                    }
                    result.add(new GpsPoint(lat, lon, timestamp));
                } else {
                    result.add(b);
                }
            }
        }

        return result;
    }

    /**
     * Finds the track segment nearest to the waypoint in the planar offsets from
     * Button.vectorBetween, projects the waypoint onto that segment, and returns the matching
     * cumulative distance along the track. Expects points as built by computeHeadings.
     */
    public static double projectOntoTrack(ArrayList<Point> points, Waypoint waypoint) {
        double bestDistance = Double.MAX_VALUE;
        // Returned unchanged when the list has a single point, because the loop then covers no
        // segments.
        double projectedDistanceAlong = ((Point) ListOps.first(points)).distance;

        for (int index = 0; index < points.size() - 1; index++) {
            Point segmentStart = (Point) points.get(index);
            Point segmentEnd = (Point) points.get(index + 1);

            Vec2 startPoint = Button.vectorBetween(
                    segmentStart.point.latitude, segmentStart.point.longitude,
                    segmentStart.point.latitude, segmentStart.point.longitude
            );
            Vec2 endPoint = Button.vectorBetween(
                    segmentEnd.point.latitude, segmentEnd.point.longitude,
                    segmentStart.point.latitude, segmentStart.point.longitude
            );
            Vec2 waypointOffset = Button.vectorBetween(
                    waypoint.lat, waypoint.lon,
                    segmentStart.point.latitude, segmentStart.point.longitude
            );

            Vec2 segment = new Vec2(endPoint.x - startPoint.x, endPoint.y - startPoint.y);
            double segmentLengthSquared = segment.x * segment.x + segment.y * segment.y;

            double t;
            // A segment of near-zero length has no direction to project onto, so its start is used
            // and the division by the squared length is avoided.
            if (segmentLengthSquared < 1e-9) {
                t = 0.0;
            } else {
                t = ((waypointOffset.x - startPoint.x) * segment.x
                        + (waypointOffset.y - startPoint.y) * segment.y)
                        / segmentLengthSquared;
                // Clamping t to [0, 1] keeps the nearest point on the segment itself rather than
                // on its extended line.
                t = Divider.clamp(t, 0.0, 1.0);
            }

            Vec2 closestPointOnSegment = new Vec2(
                    waypointOffset.x - (startPoint.x + t * segment.x),
                    waypointOffset.y - (startPoint.y + t * segment.y)
            );

            double distanceToWaypoint = Math.sqrt(
                    closestPointOnSegment.x * closestPointOnSegment.x
                            + closestPointOnSegment.y * closestPointOnSegment.y
            );

            // Interpolates the cumulative distance: a segment running from 100 to 150 with t = 0.4
            // gives 100 + 50 × 0.4 = 120.
            double trackDistance = (segmentEnd.distance - segmentStart.distance) * t
                    + segmentStart.distance;

            // The strict comparison keeps the earlier segment when two are equally near.
            if (distanceToWaypoint < bestDistance) {
                bestDistance = distanceToWaypoint;
                projectedDistanceAlong = trackDistance;
            }
        }

        return projectedDistanceAlong;
    }

    /**
     * Encodes the string as UTF-8 bytes and keeps the original string in the new ByteString's utf8
     * field.
     */
    public static ByteString fromUtf8String(final String str) {
        Checks.checkNotNullParameter(str, "<this>");
        final ByteString empty = ByteString.EMPTY;
        final Charset charset = Charsets.UTF_8;
        final byte[] bytes = str.getBytes(charset);
        Checks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        final ByteString byteString = new ByteString(bytes);
        byteString.utf8 = str;
        return byteString;
    }

    public static ByteString fromByteArray(byte[] array) {
        ByteString empty = ByteString.EMPTY;
        int length = array.length;
        // Checks offset 0 and count array.length against the array's length, which is the whole
        // array.
        OffsetChecks.checkOffsetAndCount(array.length, 0, length);
        return new ByteString(ByteArrays.copyOfRange(0, length, array));
    }

    /**
     * Rotates a closed lap to start at the point whose cumulative distance is nearest to
     * startDistanceMetres, then closes the loop again. When every point has a timestamp, it
     * rebuilds them as a cumulative sequence starting at 0. A non-positive start returns the input
     * unchanged, and fewer than three points throw through computeHeadings.
     */
    public static List<GpsPoint> alignLapToStart(List<GpsPoint> rawPoints, double startDistanceMetres) {
        if (startDistanceMetres <= 0.0) return rawPoints;

        // Compute cumulative distances to find the nearest index
        ArrayList<Point> withDist = computeHeadings(rawPoints);

        Iterator indexIterator = ArrayUtil.indicesOf(withDist).iterator();
        IndexIterator indices = (IndexIterator) indexIterator;
        if (!indices.hasNext) {
            throw new NoSuchElementException();
        }
        // Scans all indices for the smallest absolute gap to the target distance;
        // Double.compare(...) > 0 replaces the choice only on a strictly smaller gap, so ties keep
        // the earlier index.
        int nearestIndex = indices.nextIndex();
        if (indices.hasNext) {
            double nearestDelta = Math.abs(withDist.get(nearestIndex).distance - startDistanceMetres);
            do {
                int index = indices.nextIndex();
                double delta = Math.abs(withDist.get(index).distance - startDistanceMetres);
                if (Double.compare(nearestDelta, delta) > 0) {
                    nearestIndex = index;
                    nearestDelta = delta;
                }
            } while (indices.hasNext);
        }

        // Index 0 already starts the lap there, so no rotation or retiming is applied.
        if (nearestIndex == 0) return rawPoints;

        // Rotate and close the loop
        List<GpsPoint> rotated = ListOps.plus(
                rawPoints.subList(nearestIndex, rawPoints.size()),
                rawPoints.subList(0, nearestIndex)
        );
        // The rotated list's first point is appended as its endpoint, so the lap begins and ends
        // at the same point.
        List<GpsPoint> closed = ListOps.withEndpoint(rotated, ListOps.first(rotated));

        // Retiming needs every timestamp, so if any is null the closed lap is returned with its
        // timestamps as they are.
        if (closed.size() < 2 || !closed.stream().allMatch(p -> p.timestamp != null)) {
            return closed;
        }
        // Collects only positive gaps between consecutive timestamps, so the backward jump where
        // the old end meets the old start is left out.
        IndexIterable deltaIndices = Divider.intRange(1, closed.size());
        // Compute time deltas and normalise to a cumulative 0-based sequence
        Collection<Long> deltas = new ArrayList<>();
        Iterator deltaIterator = deltaIndices.iterator();
        while (((IndexIterator) deltaIterator).hasNext) {
            int i = ((IndexIterator) deltaIterator).nextIndex();
            Long time = closed.get(i).timestamp;
            Checks.requireNotNull(time);
            Long prevTime = closed.get(i - 1).timestamp;
            Checks.requireNotNull(prevTime);
            long delta = time - prevTime;
            if (delta > 0L) {
                deltas.add(delta);
            }
        }

        long fallbackDelta = 200L;
        if (!deltas.isEmpty()) {
            // Takes the element at index size/2 of the sorted gaps: the median for odd counts and
            // the upper middle for even counts. With no positive gap, the fallback stays 200.
            fallbackDelta = ((Number) ListOps.sortedCopy(deltas).get(deltas.size() / 2)).longValue();
        }

        ArrayList<GpsPoint> retimed = new ArrayList<GpsPoint>(closed.size());
        // Example: raw timestamps 0, 100, 200, 300 with nearest index 2 become 200, 300, 0, 100,
        // 200 after closing. The gaps 100, -300, 100, 100 give a fallback of 100, and the result
        // is 0, 100, 200, 300, 400.
        retimed.add(GpsPoint.withTime(closed.get(0), 0L));
        int count = closed.size();
        long cumulative = 0L;
        for (int i = 1; i < count; i++) {
            Long time = closed.get(i).timestamp;
            Checks.requireNotNull(time);
            Long prevTime = closed.get(i - 1).timestamp;
            Checks.requireNotNull(prevTime);
            long delta = time - prevTime;
            // A zero or negative gap, such as the seam, is replaced by the fallback so the new
            // times strictly increase.
            if (delta <= 0L) delta = fallbackDelta;
            cumulative += delta;
            retimed.add(GpsPoint.withTime(closed.get(i), cumulative));
        }

        return retimed;
    }

    /**
     * Returns NaN for every instance, whatever its policyId.
     */
    @Override
    public float getWeight() {
        return Float.NaN;
    }

    @Override
    public Object provide(SingletonDefinition single) {
        // Delegates to the definition's factory, which must be a ClickHandler or the cast throws
        // ClassCastException.
        return ((ClickHandler) single.factory).handle();
    }

    @Override
    public boolean isAvailable(SSLSocket sslSocket) {
        // Recognises the socket only by the package prefix of its runtime class name.
        return Strings.startsWith(sslSocket.getClass().getName(),
                "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public boolean areEqual(Object a, Object b) {
        // With id 1, two equal but distinct objects count as different.
        switch (this.policyId) {
            case 1:
                return a == b;
            default:
                return Checks.valuesEqual(a, b);
        }
    }

    @Override
    public long getTimestamp() {
        int s = ColorUtils.sequence;
        return ColorUtils.timestamp;
    }

    @Override
    public DbQueryUtil getSource() {
        // Returns null for every instance.
        return null;
    }

    /**
     * Walks up from the socket's own class through its superclasses until one has the simple name
     * OpenSSLSocketImpl, and wraps that class. Reaching the top of the hierarchy without a match
     * throws AssertionError naming the socket type.
     */
    @Override
    public SslSocketAdapter getOpenSslSocketImpl(SSLSocket sslSocket) {
        Class sslSocketClass = sslSocket.getClass();
        Class candidate = sslSocketClass;

        while (true) {
            if (!candidate.getSimpleName().equals("OpenSSLSocketImpl")) {
                candidate = candidate.getSuperclass();
                if (candidate == null) {
                    throw new AssertionError(
                            "No OpenSSLSocketImpl superclass of socket of type " + sslSocketClass
                    );
                }
                continue;
            }
            return new OpenSslSocketAdapter(candidate);
        }
    }

    @Override
    public void arrange(Density density, int totalSize,
                        int[] sizes, Direction dir,
                        int[] outPositions) {
        // Id 0x16 always places from the start and 0x17 always from the end, whatever the layout
        // direction. Other ids place from the start for Ltr, and otherwise from the end with the
        // final flag set to true.
        switch (this.policyId) {
            case 0x16:
                Layouts.placeFromStart(sizes, outPositions, false);
                break;
            case 0x17:
                Layouts.placeFromEnd(totalSize, sizes, outPositions, false);
                break;
            default:
                if (dir == Direction.Ltr) {
                    Layouts.placeFromStart(sizes, outPositions, false);
                } else {
                    Layouts.placeFromEnd(totalSize, sizes, outPositions, true);
                }
        }
    }

    @Override
    public byte[] copyBytesRange(int srcPos, int length, byte[] src) {
        // Both branches return a new array holding length bytes from srcPos. Arrays.copyOfRange
        // pads with zeros when the range runs past the end of src, while System.arraycopy throws
        // IndexOutOfBoundsException in that case.
        switch (this.policyId) {
            case 0x1B:
                return Arrays.copyOfRange(src, srcPos, length + srcPos);
            default:
                byte[] dest = new byte[length];
                System.arraycopy(src, srcPos, dest, 0, length);
                return dest;
        }
    }

    @Override
    public long getCharWidth(MeasuredLine line, int index) {
        // Id 4 returns the start and end of the line that contains index, packed into one long by
        // HashUtils.packRange; other ids return the layout's width at index.
        switch (this.policyId) {
            case 4:
                String lineText = ((TextLayout) line.layout).info.source.text;
                int start = ScreenUi.lineStartIndex(lineText, index);
                int end = ScreenUi.lineEndIndex(lineText, index);
                return HashUtils.packRange(start, end);
            default:
                return ((TextLayout) line.layout).widthAt(index);
        }
    }

    /**
     * Acquires a bright wake lock that turns the screen on and keeps it in screenWakeLock;
     * failures are logged and never thrown to the caller.
     */
    public synchronized void acquireScreenWakeLock(Context context) {
        Checks.checkNotNullParameter(context, "context");

        PowerManager.WakeLock current = screenWakeLock;
        // A lock that is already held is reused, so repeated calls do not create extra wake locks.
        if (current != null && current.isHeld()) return;

        try {
            Object powerService = context.getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE);
            PowerManager powerManager = powerService instanceof PowerManager
                    ? (PowerManager) powerService : null;

            // A missing service, or one that is not a PowerManager, leaves screenWakeLock
            // unchanged and returns.
            if (powerManager == null) {
                Log.w("ScreenWakeLock", "PowerManager unavailable — cannot acquire screen wake lock.");
                return;
            }

            @SuppressWarnings("deprecation")
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.ON_AFTER_RELEASE,
                    "SessionApp:SessionScreenWakeLock"
            );
            // Without reference counting, a single release frees the lock however many times
            // acquire ran.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
            screenWakeLock = wakeLock;
        } catch (Exception exception) {
            Log.w("ScreenWakeLock", "Failed to acquire screen wake lock — continuing without it.", exception);
            // Clearing the field after any failure means a later call tries again from the start.
            screenWakeLock = null;
        }
    }

    @Override
    public String toString() {
        // Only ids 1, 7, 0x16, 0x17 and 0x18 have names; every other id uses Object.toString.
        switch (this.policyId) {
            case 1:
                return "ReferentialEqualityPolicy";
            case 7:
                return "StructuralEqualityPolicy";
            case 0x16:
                return "AbsoluteArrangement#Left";
            case 0x17:
                return "AbsoluteArrangement#Right";
            case 0x18:
                return "Arrangement#Start";
            default:
                return super.toString();
        }
    }
}
