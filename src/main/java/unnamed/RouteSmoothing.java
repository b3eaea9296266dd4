/*
 * Turns a recorded GPS track into drawable lap traces. splitByIntersections converts fixes to
 * seconds since the first fix and to metres on a local plane, and estimates a speed for every fix.
 * It then cuts the track at each non-excluded lap's time, snapping the cut to a line crossing when
 * a line is given; times, points and speeds are parallel lists sharing one index. smoothPoints
 * densifies a trace with a centripetal Catmull-Rom curve built from interpolateSegment and
 * interpolatePair, and colorAt maps a 0..1 ratio onto SPEED_GRADIENT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class RouteSmoothing {
    /**
     * Five colour stops that colorAt blends between; ratio 0 maps to the first stop and 1 to the
     * last.
     */
    public static final List SPEED_GRADIENT = Lists.listOf(new ColorRgb[]{
            new ColorRgb(64, 64, 255),
            new ColorRgb(64, 255, 255),
            new ColorRgb(64, 255, 64),
            new ColorRgb(255, 255, 64),
            new ColorRgb(255, 64, 64)
    });

    // Square root of the distance between two points, never below 1e-6.
    public static double distance(TracePoint a, TracePoint b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        // The 0.5 exponent gives centripetal knot spacing: points 4 m apart are 2 knot units
        // apart, and the floor keeps coincident points from producing equal knots.
        double root = Math.pow(Math.hypot(dx, dy), 0.5);
        double minimum = 1.0E-6;
        return RangesKt.coerceAtLeast(root, minimum);
    }

    public static List splitByIntersections(
            List fixes,
            List records,
            double originLat,
            double originLon,
            LabeledValue lineStart,
            LabeledValue lineEnd
    ) {
        Intrinsics.checkNotNullParameter(fixes, "fixes");
        // One fix or none yields no segments, since speeds and crossings need at least two fixes.
        if (fixes.size() < 2) {
            return CollectionsKt.emptyList();
        }
        long t0Ns = ((FixPoint) CollectionsKt.first(fixes)).timeNanos;
        ArrayList times = new ArrayList(CollectionsKt.collectionSizeOrDefault(fixes, 10));
        Iterator fixIterator = fixes.iterator();

        while (fixIterator.hasNext()) {
            FixPoint point = (FixPoint) fixIterator.next();
            // Seconds relative to the first fix, so the first entry is 0.0; e.g. a fix 1.5e9 ns
            // later maps to 1.5.
            times.add(Double.valueOf((point.timeNanos - t0Ns) / 1E09));
        }
        ArrayList points = new ArrayList(CollectionsKt.collectionSizeOrDefault(fixes, 10));
        Iterator pointIterator = fixes.iterator();

        // Project each fix onto a local metric plane around the origin.
        while (pointIterator.hasNext()) {
            FixPoint fp = (FixPoint) pointIterator.next();
            double lat = fp.latitude;
            double lon = fp.longitude;
            // Equirectangular approximation with 111320 m per degree and longitude scaled by
            // cos(originLat); at 60° latitude, 0.001° of longitude is about 55.7 m. Accuracy falls
            // off far from the origin.
            double metersPerDegreeLon = Math.cos(Math.toRadians(originLat)) * 111320.0;
            Double dx = (lon - originLon) * metersPerDegreeLon;
            Double dy = (lat - originLat) * 111320.0;
            points.add(new LabeledValue(dx, dy));
        }

        if (times.size() != points.size()) {
            throw new IllegalArgumentException("times and points must align");
        }
        int n = points.size();
        ArrayList speedsKmh = new ArrayList(n);

        for (int i = 0; i < n; i++) {
            // Central difference over the neighbours on each side; the first and last fixes use a
            // one-sided difference with their single neighbour.
            int prev = i == 0 ? 0 : i - 1;
            int next = n - 1;
            if (i != next) {
                next = i + 1;
            }
            double dtSeconds = ((Number) times.get(next)).doubleValue() - ((Number) times.get(prev)).doubleValue();
            Double v;
            // Speed is null when the time gap is non-positive or longer than 6 s; e.g. neighbours
            // 2 s and 20 m apart give 20 / 2 * 3.6 = 36 km/h.
            if (next != prev && !(dtSeconds <= 0.0) && !(dtSeconds > 6.0)) {
                double dx = ((Number) ((LabeledValue) points.get(next)).first).doubleValue() - ((Number) ((LabeledValue) points.get(prev)).first).doubleValue();
                double dy = ((Number) ((LabeledValue) points.get(next)).second).doubleValue() - ((Number) ((LabeledValue) points.get(prev)).second).doubleValue();
                v = Math.hypot(dx, dy) / dtSeconds * 3.6;
            } else {
                v = null;
            }
            speedsKmh.add(v);
        }

        ArrayList segments = new ArrayList();
        // Time 0.0 is the first fix, so the first lap starts exactly there.
        TracePoint previousPoint = interpolateAtTime(times, points, speedsKmh, 0.0);
        ArrayList activeRecords = new ArrayList();
        Iterator recordIterator = records.iterator();

        while (recordIterator.hasNext()) {
            Object element = recordIterator.next();
            // Excluded laps are dropped before sorting, so they never cut the track.
            if (!GateSeederPartsKt.getExcluded((Lap) element)) {
                activeRecords.add(element);
            }
        }

        double tStart = 0.0;
        // Laps are processed in FixComparator order; tStart is the previous cut and only moves
        // forward.
        for (Lap record : (List<Lap>) CollectionsKt.sortedWith(activeRecords, new FixComparator(11))) {
            // A lap whose time can't be matched to the fixes (null) is skipped without moving the
            // cut.
            Double recordTime = GateSeeder.fixTimeDelta(record, fixes);
            if (recordTime == null) {
                continue;
            }
            double tStop = recordTime;
            // Laps at or before the previous cut are ignored, which also drops repeats of the same
            // time.
            if (tStop <= tStart) {
                continue;
            }
            // Find where the track crosses the line closest to the record time.
            LabeledValue crossing;
            // The crossing search runs only when both line endpoints are given; they are read in
            // the same local metre plane as points.
            if (lineStart != null && lineEnd != null) {
                int last = fixes.size() - 1;
                double bestDelta = Double.MAX_VALUE;
                crossing = null;
                int nextIndex;
                for (int index = 0; index < last; index = nextIndex) {
                    nextIndex = index + 1;
                    // Only track steps that overlap a ±2.5 s window around the lap time are
                    // tested; the break relies on ascending times.
                    if (((Number) times.get(nextIndex)).doubleValue() < tStop - 2.5) {
                        continue;
                    }
                    if (((Number) times.get(index)).doubleValue() > tStop + 2.5) {
                        break;
                    }
                    LabeledValue p1 = (LabeledValue) points.get(index);
                    LabeledValue p2 = (LabeledValue) points.get(nextIndex);
                    double p1x = ((Number) p1.first).doubleValue();
                    double p1y = ((Number) p1.second).doubleValue();
                    double rx = ((Number) p2.first).doubleValue() - p1x;
                    double ry = ((Number) p2.second).doubleValue() - p1y;
                    double qx = ((Number) lineStart.first).doubleValue();
                    double qy = ((Number) lineStart.second).doubleValue();
                    double sx = ((Number) lineEnd.first).doubleValue() - qx;
                    double sy = ((Number) lineEnd.second).doubleValue() - qy;
                    // 2D cross product of the track step r and the line s; a value near zero means
                    // the two are parallel or degenerate, so no intersection is taken.
                    double cross = rx * sy - ry * sx;
                    Double fraction;
                    if (Math.abs(cross) < 1e-12) {
                        fraction = null;
                    } else {
                        double ox = qx - p1x;
                        double oy = qy - p1y;
                        // Solves p1 + trackFraction*r = q + lineFraction*s; both fractions must
                        // lie in [0,1] for the two segments to actually meet.
                        double trackFraction = (sy * ox - sx * oy) / cross;
                        double lineFraction = (ox * ry - oy * rx) / cross;
                        if (0.0 <= trackFraction && trackFraction <= 1.0 && 0.0 <= lineFraction && lineFraction <= 1.0) {
                            fraction = trackFraction;
                        } else {
                            fraction = null;
                        }
                    }
                    if (fraction != null) {
                        double frac = fraction;
                        double t0 = ((Number) times.get(index)).doubleValue();
                        double tInter = (((Number) times.get(nextIndex)).doubleValue() - t0) * frac + t0;
                        double delta = Math.abs(tInter - tStop);
                        // Keeps the crossing whose interpolated time is nearest the lap time; on a
                        // tie, the earlier track step wins.
                        if (delta < bestDelta) {
                            double x0 = ((Number) ((LabeledValue) points.get(index)).first).doubleValue();
                            double x = (((Number) ((LabeledValue) points.get(nextIndex)).first).doubleValue() - x0) * frac + x0;
                            double y0 = ((Number) ((LabeledValue) points.get(index)).second).doubleValue();
                            double y = (((Number) ((LabeledValue) points.get(nextIndex)).second).doubleValue() - y0) * frac + y0;
                            Double speed = (Double) speedsKmh.get(index);
                            Double nextSpeed = (Double) speedsKmh.get(nextIndex);
                            // Speed is blended when both ends have one; otherwise the known end's
                            // speed is used, or null if neither has one.
                            if (speed != null && nextSpeed != null) {
                                speed = (nextSpeed - speed) * frac + speed;
                            } else if (speed == null) {
                                speed = nextSpeed;
                            }
                            Double crossTime = tInter;
                            crossing = new LabeledValue(crossTime, new TracePoint(x, y, speed));
                            bestDelta = delta;
                        }
                    }
                }
            } else {
                crossing = null;
            }
            if (crossing != null) {
                // The cut moves from the lap time to the chosen crossing time, so it is checked
                // against the previous cut again.
                tStop = ((Number) crossing.first).doubleValue();
            }
            if (tStop <= tStart) {
                continue;
            }
            TracePoint endPoint;
            if (crossing == null || (endPoint = (TracePoint) crossing.second) == null) {
                // Without a crossing, the end point is interpolated at the lap time; if this is
                // null, no segment is added for this lap or the next.
                endPoint = interpolateAtTime(times, points, speedsKmh, tStop);
            }
            SegmentRange indices = Lists.indices(times);
            ArrayList inside = new ArrayList();
            Iterator indexIterator = indices.iterator();
            while (true) {
                IndexIterator rangeIterator = (IndexIterator) indexIterator;
                if (!rangeIterator.hasMore) {
                    break;
                }
                Object element = rangeIterator.next();
                int idx = ((Number) element).intValue();
                // Strict bounds leave out fixes exactly at a cut time, since the cut points are
                // added separately.
                if (((Number) times.get(idx)).doubleValue() > tStart
                        && ((Number) times.get(idx)).doubleValue() < tStop) {
                    inside.add(element);
                }
            }
            if (previousPoint != null && endPoint != null) {
                ArrayList builder = new ArrayList();
                builder.add(previousPoint);
                for (Number number : (ArrayList<Number>) inside) {
                    int idx = number.intValue();
                    builder.add(new TracePoint(((Number) ((LabeledValue) points.get(idx)).first).doubleValue(),
                            ((Number) ((LabeledValue) points.get(idx)).second).doubleValue(),
                            (Double) speedsKmh.get(idx)));
                }
                builder.add(endPoint);
                List segmentPoints = builder;
                // A segment is kept only with at least one fix strictly inside, i.e. three or more
                // points.
                if (segmentPoints.size() >= 3) {
                    segments.add(new LapTrace(record, segmentPoints));
                }
            }
            // The cut advances even when the segment was dropped, so the next lap starts from this
            // cut.
            previousPoint = endPoint;
            tStart = tStop;
        }
        return segments;
    }

    /**
     * Position and speed at timeSec, linear between the two fixes around it; times before the
     * first fix or after the last clamp to the end fixes. Returns null when no bracketing index
     * above 0 is found.
     */
    public static final TracePoint interpolateAtTime(ArrayList times, ArrayList points, ArrayList speeds, double timeSec) {
        if (timeSec <= ((Number) CollectionsKt.first(times)).doubleValue()) {
            return new TracePoint(((Number) ((LabeledValue) CollectionsKt.first(points)).first).doubleValue(),
                    ((Number) ((LabeledValue) CollectionsKt.first(points)).second).doubleValue(),
                    (Double) CollectionsKt.first(speeds));
        }
        if (timeSec >= ((Number) CollectionsKt.last(times)).doubleValue()) {
            return new TracePoint(((Number) ((LabeledValue) CollectionsKt.last(points)).first).doubleValue(),
                    ((Number) ((LabeledValue) CollectionsKt.last(points)).second).doubleValue(),
                    (Double) CollectionsKt.last(speeds));
        }
        // Linear scan for the first time at or after timeSec; -1 if there is none.
        Iterator timeIterator = times.iterator();
        int idx = 0;
        while (true) {
            if (!timeIterator.hasNext()) {
                idx = -1;
                break;
            }
            if (((Number) timeIterator.next()).doubleValue() >= timeSec) {
                break;
            }
            idx++;
        }
        if (idx <= 0) {
            return null;
        }
        int idx0 = idx - 1;
        int idx1 = idx;
        double t0 = ((Number) times.get(idx0)).doubleValue();
        double t1 = ((Number) times.get(idx1)).doubleValue();
        // Equal neighbouring times would divide by zero, so the later fix is returned as is.
        if (t1 <= t0) {
            return new TracePoint(((Number) ((LabeledValue) points.get(idx1)).first).doubleValue(),
                    ((Number) ((LabeledValue) points.get(idx1)).second).doubleValue(),
                    (Double) speeds.get(idx1));
        }
        // e.g. times 10 and 12 with timeSec 10.5 give frac 0.25, a quarter of the way from fix
        // idx0 to idx1.
        double frac = (timeSec - t0) / (t1 - t0);
        double x0 = ((Number) ((LabeledValue) points.get(idx0)).first).doubleValue();
        double x = (((Number) ((LabeledValue) points.get(idx1)).first).doubleValue() - x0) * frac + x0;
        double y0 = ((Number) ((LabeledValue) points.get(idx0)).second).doubleValue();
        double y = (((Number) ((LabeledValue) points.get(idx1)).second).doubleValue() - y0) * frac + y0;
        Double v0 = (Double) speeds.get(idx0);
        Double v1 = (Double) speeds.get(idx1);
        // Same speed rule as at the crossing: blend when both are known, otherwise fall back to
        // whichever is known.
        if (v0 != null && v1 != null) {
            v0 = (v1 - v0) * frac + v0;
        } else if (v0 == null) {
            v0 = v1;
        }
        return new TracePoint(x, y, v0);
    }

    /**
     * Maps time from [startTime, endTime] linearly onto a to b without clamping, so times outside
     * the interval extrapolate past the points, as the Catmull-Rom pyramid needs; an empty or
     * reversed interval returns a's position.
     */
    public static LabeledValue interpolateSegment(
            TracePoint a, TracePoint b, double startTime, double endTime, double time) {
        double ay = a.y;
        double ax = a.x;
        if (endTime <= startTime) {
            Double x = ax;
            Double y = ay;
            return new LabeledValue(x, y);
        }
        double t = (time - startTime) / (endTime - startTime);
        Double x = (b.x - ax) * t + ax;
        Double y = (b.y - ay) * t + ay;
        return new LabeledValue(x, y);
    }

    /**
     * Same linear map as interpolateSegment, applied to coordinate pairs; a degenerate interval
     * returns a itself rather than a new pair.
     */
    public static LabeledValue interpolatePair(
            LabeledValue a, LabeledValue b, double startTime, double endTime, double time) {
        if (endTime <= startTime) {
            return a;
        }
        double t = (time - startTime) / (endTime - startTime);
        double ax = ((Number) a.first).doubleValue();
        Double x = (((Number) b.first).doubleValue() - ((Number) a.first).doubleValue()) * t + ax;
        Number aySource = (Number) a.second;
        double ay = aySource.doubleValue();
        Double y = (((Number) b.second).doubleValue() - aySource.doubleValue()) * t + ay;
        return new LabeledValue(x, y);
    }

    /**
     * Index of the grid point closest to (cx, cy), found by brute-force Euclidean search; an empty
     * grid gives 0, and ties keep the lower index.
     */
    public static int nearestIndex(ArrayList grid, double cx, double cy) {
        int size = grid.size();
        double bestDist = Double.MAX_VALUE;
        int best = 0;

        for (int idx = 0; idx < size; ++idx) {
            double dist = Math.hypot(((Number) ((LabeledValue) grid.get(idx)).first).doubleValue() - cx,
                    ((Number) ((LabeledValue) grid.get(idx)).second).doubleValue() - cy);
            if (dist < bestDist) {
                best = idx;
                bestDist = dist;
            }
        }

        return best;
    }

    // Catmull-Rom smoothing with 8 interpolated points per segment.
    public static List smoothPoints(List points) {
        Intrinsics.checkNotNullParameter(points, "points");
        List result;
        // Fewer than three points are returned as the same list, unsmoothed.
        if (points.size() >= 3) {
            ArrayList smoothed = CollectionsKt.arrayListOf(new TracePoint[]{(TracePoint) CollectionsKt.first(points)});
            int last = points.size() - 1;
            int i = 0;

            while (i < last) {
                // End neighbours are clamped: the first span repeats p1 as p0, and the last
                // repeats p2 as p3.
                int i0 = i - 1;
                if (i0 < 0) {
                    i0 = 0;
                }
                TracePoint p0 = (TracePoint) points.get(i0);
                TracePoint p1 = (TracePoint) points.get(i);
                int i2 = i + 1;
                TracePoint p2 = (TracePoint) points.get(i2);
                int i3 = i + 2;
                if (i3 > points.size() - 1) {
                    i3 = points.size() - 1;
                }
                TracePoint p3 = (TracePoint) points.get(i3);
                // Knots start at 0 for p0 and advance by centripetal distance, so t1..t2 is the
                // span being drawn.
                double t1 = distance(p0, p1) + 0.0;
                double t2 = distance(p1, p2) + t1;
                double t3 = distance(p2, p3) + t2;
                int step = 1;

                while (true) {
                    double stepValue = step;
                    double steps = 8;
                    double time = (t2 - t1) * stepValue / steps + t1;
                    LabeledValue a = interpolateSegment(p0, p1, 0.0, t1, time);
                    LabeledValue b = interpolateSegment(p1, p2, t1, t2, time);
                    LabeledValue c = interpolateSegment(p2, p3, t2, t3, time);
                    // Barry–Goldman pyramid: three first-level lerps, then two blends over [0,t2]
                    // and [t1,t3], then one over [t1,t2].
                    LabeledValue position = interpolatePair(interpolatePair(a, b, 0.0, t2, time),
                            interpolatePair(b, c, t1, t3, time), t1, t2, time);
                    // Speed blends by step count, not by position on the curve, so it changes
                    // evenly across the 8 samples.
                    double speedFraction = stepValue / steps;
                    Double speed = p1.speedKmh;
                    Double nextSpeed = p2.speedKmh;
                    if (speed != null && nextSpeed != null) {
                        speed = (nextSpeed - speed) * speedFraction + speed;
                    } else if (speed == null) {
                        speed = nextSpeed;
                    }

                    smoothed.add(new TracePoint(((Number) position.first).doubleValue(), ((Number) position.second).doubleValue(), speed));
                    // Step 8 lands on p2, so n input points give 1 + 8(n-1) output points; e.g. 3
                    // points give 17.
                    if (step == 8) {
                        i = i2;
                        break;
                    }

                    ++step;
                }
            }

            result = smoothed;
        } else {
            result = points;
        }

        return result;
    }

    /**
     * Linear blend across SPEED_GRADIENT: the clamped ratio is scaled by stops-1 and split into a
     * stop index and a fraction; the index is capped so that ratio 1 uses the last pair with
     * fraction 1.
     */
    public static ColorRgb colorAt(double ratio) {
        double t = RangesKt.coerceIn(ratio, 0.0, 1.0);
        List stops = SPEED_GRADIENT;
        double scaled = t * (stops.size() - 1);
        int lowIndex = (int) scaled;
        int maxIndex = stops.size() - 2;
        if (lowIndex > maxIndex) {
            lowIndex = maxIndex;
        }
        double frac = scaled - lowIndex;
        ColorRgb low = (ColorRgb) stops.get(lowIndex);
        lowIndex++;
        ColorRgb high = (ColorRgb) stops.get(lowIndex);
        double lowRed = low.red.doubleValue();
        // Channels are truncated toward zero; e.g. ratio 0.6 gives scaled 2.4, stops 2 and 3, and
        // red 64 + 191*0.4 = 140.4, which becomes 140.
        Integer r = (int) ((high.red.intValue() - low.red.intValue()) * frac + lowRed);
        Number lowGreenValue = low.green;
        double lowGreen = lowGreenValue.doubleValue();
        Integer g = (int) ((high.green.intValue() - lowGreenValue.intValue()) * frac + lowGreen);
        Number lowBlueValue = (Number) low.blue;
        double lowBlue = lowBlueValue.doubleValue();
        Integer b = (int) ((((Number) high.blue).intValue() - lowBlueValue.intValue()) * frac + lowBlue);
        return new ColorRgb(r, g, b);
    }
}
