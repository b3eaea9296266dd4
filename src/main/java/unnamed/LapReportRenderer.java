/*
 * Draws parts of a session report onto an Android Canvas in fixed page units, with content running
 * from x 40 to x 555 (515 wide). The two table-header methods draw bold column titles at offsets
 * added to the 40-unit left margin, then a thin rule, and return the baseline for the first row so
 * callers can chain rows. drawTrackMaps builds the driving-line page in one pass: it picks the
 * fastest lap, converts latitude/longitude to local metres around an origin, resamples the
 * outline, pulls drifting points back toward it, and fits everything into the drawing area. It
 * then draws the outline ribbon, the other laps in grey, the speed-coloured best lap, numbered
 * corners, timing gates, a legend and footnotes. glossarySections and the wrap helpers supply the
 * explanatory text pages and split it into lines that fit.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

public abstract class LapReportRenderer {

    /**
     * Each entry pairs a column title with its x offset from the left margin;
     * drawLeaderboardHeader adds 40, so "GAP" at offset 410 is drawn at x 450.
     */
    public static final List LEADERBOARD_COLUMNS = CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("POS", Float.valueOf(0.0f)), new LabeledValue("KART", Float.valueOf(34.0f)), new LabeledValue("DRIVER", Float.valueOf(84.0f)), new LabeledValue("LAST", Float.valueOf(230.0f)), new LabeledValue("BEST", Float.valueOf(320.0f)), new LabeledValue("GAP", Float.valueOf(410.0f)), new LabeledValue("LAPS", Float.valueOf(470.0f))});

    /**
     * Draws each title at its column offset on baseline y, then a rule 6 units below it across the
     * full content width. The returned y + 22 is the baseline for the first data row.
     */
    public static float drawLeaderboardHeader(Canvas canvas, float y) {
        Paint headerPaint = new Paint();
        headerPaint.setColor(-9736589);
        headerPaint.setTextSize(10.0f);
        headerPaint.setAntiAlias(true);
        headerPaint.setFakeBoldText(true);
        Iterator it = LEADERBOARD_COLUMNS.iterator();
        while (it.hasNext()) {
            LabeledValue column = (LabeledValue) it.next();
            canvas.drawText((String) column.first, ((Number) column.second).floatValue() + 40.0f, y, headerPaint);
        }
        Paint linePaint = new Paint();
        linePaint.setColor(-2236963);
        linePaint.setStrokeWidth(1.0f);
        // The rule sits 6 units below the text baseline, so it clears descenders of the 10-unit
        // bold text.
        float lineY = y + 6.0f;
        canvas.drawLine(40.0f, lineY, 555.0f, lineY, linePaint);
        return y + 22.0f;
    }

    /**
     * Writes a millisecond time as seconds with two decimals, or an em dash when the time is null,
     * using the caller's paint and position.
     */
    public static void drawLapTime(Canvas canvas, Long timeMs, float x, float y, Paint paint) {
        String text;
        if (timeMs != null) {
            // Dividing by 1000.0 keeps the fraction, so 83456 ms becomes "83.46". Locale.US keeps
            // the decimal point a dot whatever the device locale is.
            text = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{timeMs.longValue() / 1000.0}, 1));
        } else {
            text = "—";
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Draws the whole driving-line page. origin holds latitude in first and longitude in second,
     * and is the zero point for every metre conversion. trackShape holds the outline as
     * latitude/longitude pairs, while the LapTrace points are already in metres (x east, y north),
     * since they are compared directly with the converted outline. gates supplies start/finish and
     * sector lines, and gpsRateHz only feeds the footnote. Nothing is drawn when laps is empty.
     */
    public static void drawTrackMaps(Canvas canvas, TrackInfo track, SessionSummary report, ArrayList laps, List trackShape, List gates, LabeledValue origin, int gpsRateHz) {
        double originLat = ((Number) origin.first).doubleValue();
        double originLon = ((Number) origin.second).doubleValue();
        // Linear scan for the lap with the smallest totalTimeMs. The comparison is strict, so on a
        // tie the earlier lap in the list stays the best.
        Iterator it = laps.iterator();
        Object fastest;
        if (!it.hasNext()) {
            fastest = null;
        } else {
            fastest = it.next();
            if (it.hasNext()) {
                long bestTime = ((LapTrace) fastest).lap.totalTimeMs;
                do {
                    Object next = it.next();
                    long time = ((LapTrace) next).lap.totalTimeMs;
                    if (bestTime > time) {
                        fastest = next;
                        bestTime = time;
                    }
                } while (it.hasNext());
            }
        }
        LapTrace best = (LapTrace) fastest;
        // With no laps there is no best lap to colour, so the page is left completely blank,
        // including the title.
        if (best == null) {
            return;
        }
        Paint titlePaint = new Paint();
        titlePaint.setColor(-16777216);
        titlePaint.setTextSize(16.0f);
        titlePaint.setFakeBoldText(true);
        titlePaint.setAntiAlias(true);
        String trackName = track.name;
        Locale locale = Locale.US;
        String upperCase = trackName.toUpperCase(locale);
        // The track name is upper-cased with Locale.US so the result does not depend on the
        // device's locale rules.
        canvas.drawText("DRIVING LINE — ".concat(upperCase), 40.0f, 54.0f, titlePaint);
        Paint infoPaint = new Paint();
        infoPaint.setColor(-9736589);
        infoPaint.setTextSize(11.0f);
        infoPaint.setAntiAlias(true);
        // The session start time (epoch milliseconds) is printed with a US-locale month name, for
        // example "3 June 2024, 14:05".
        canvas.drawText(new SimpleDateFormat("d MMMM yyyy, HH:mm", locale).format(new Date(report.session.startedAt)), 40.0f, 72.0f, infoPaint);
        Lap bestFix = best.lap;
        String bestTimeText = OffsetChecks.formatLapTime(bestFix.totalTimeMs);
        String othersNote = "";
        // The note counts every lap except the best one. With 3 laps it reads " · 2 other flying
        // laps in grey", and with 2 laps the "s" is dropped, giving " · 1 other flying lap". With
        // a single lap the note stays empty.
        if (laps.size() > 1) {
            int others = laps.size() - 1;
            if (laps.size() > 2) {
                othersNote = "s";
            }
            othersNote = " · " + others + " other flying lap" + othersNote + " in grey";
        }
        StringBuilder sb = new StringBuilder("Best lap L");
        int bestLap = bestFix.lapNumber;
        // Builds the subtitle from the lap number and the formatted best time, for example "Best
        // lap L5 · <time> coloured by track speed", and then appends the other-laps note.
        HashUtils.appendParts(sb, bestLap, " · ", bestTimeText, " coloured by track speed");
        canvas.drawText(sb.append(othersNote).toString(), 40.0f, 88.0f, infoPaint);
        Paint rulePaint = new Paint();
        rulePaint.setColor(-16777216);
        rulePaint.setStrokeWidth(1.5f);
        // This heavier rule closes the header block at y 98. The map area below it is centred at y
        // 419.
        canvas.drawLine(40.0f, 98.0f, 555.0f, 98.0f, rulePaint);

        // Project the track outline to local metres around the origin
        ArrayList shapeMeters = new ArrayList(CollectionUtil.collectionSizeOrDefault(trackShape));
        // An equirectangular approximation: 111320 m per degree of latitude, with longitude
        // degrees shrunk by cos(origin latitude). At latitude 60°, cos is 0.5, so 0.001° of
        // longitude is about 55.66 m east.
        for (LabeledValue point : (List<LabeledValue>) trackShape) {
            double lat = ((Number) point.first).doubleValue();
            Double east = (((Number) point.second).doubleValue() - originLon) * (Math.cos(Math.toRadians(originLat)) * 111320.0d);
            Double north = (lat - originLat) * 111320.0d;
            shapeMeters.add(new LabeledValue(east, north));
        }

        // Resample the closed outline into steps of about 2 m
        ArrayList densified;
        // With fewer than 3 points there is no closed loop to resample, so the raw points are
        // used. Corner and start-line work below then skips itself because it needs at least 8
        // points.
        if (shapeMeters.size() < 3) {
            densified = shapeMeters;
        } else {
            densified = new ArrayList();
            int count = shapeMeters.size();
            int index = 0;
            while (index < count) {
                LabeledValue from = (LabeledValue) shapeMeters.get(index);
                index++;
                // The modulo pairs the last vertex with the first, so the closing edge of the loop
                // is resampled too.
                LabeledValue to = (LabeledValue) shapeMeters.get(index % shapeMeters.size());
                double dx = ((Number) to.first).doubleValue() - ((Number) from.first).doubleValue();
                Number toY = (Number) to.second;
                Number fromY = (Number) from.second;
                // Each edge is cut into floor(length / 2) equal steps, with at least one. A 9 m
                // edge gives 4 steps at 2.25 m spacing, and a 1.5 m edge gives 1 step.
                int steps = (int) (Math.hypot(dx, toY.doubleValue() - fromY.doubleValue()) / 2.0d);
                if (steps < 1) {
                    steps = 1;
                }
                // Fractions run from 0 up to, but not including, 1. Each edge therefore
                // contributes its start point but not its end, which is the next edge's start, so
                // no vertex appears twice.
                for (int step = 0; step < steps; step++) {
                    double fraction = (double) step / steps;
                    Number fromX = (Number) from.first;
                    double fromXValue = fromX.doubleValue();
                    Double x = (((Number) to.first).doubleValue() - fromX.doubleValue()) * fraction + fromXValue;
                    double fromYValue = fromY.doubleValue();
                    Double y = (toY.doubleValue() - fromY.doubleValue()) * fraction + fromYValue;
                    densified.add(new LabeledValue(x, y));
                }
            }
        }

        // Pull points drifting more than 7 m off the track back to the corridor edge
        ArrayList clampedLaps = new ArrayList(CollectionUtil.collectionSizeOrDefault(laps));
        // Counts clamped points across all laps for the footnote at the bottom of the page.
        int clampedCount = 0;
        for (LapTrace lap : (ArrayList<LapTrace>) laps) {
            List points = lap.points;
            LabeledValue clampResult;
            // Without a resampled outline or without points there is nothing to snap to, so the
            // lap keeps its points with zero clamped.
            if (!densified.isEmpty() && !points.isEmpty()) {
                int trackSize = densified.size();
                // The first point is matched against the whole outline through nearestIndex. Later
                // points only search near the previous match, which is cheaper and keeps the match
                // from jumping to a nearby, unrelated stretch of track.
                int nearest = RouteSmoothing.nearestIndex(densified, ((TracePoint) IterableUtil.first(points)).x, ((TracePoint) IterableUtil.first(points)).y);
                ArrayList clampedPoints = new ArrayList(CollectionUtil.collectionSizeOrDefault(points));
                Iterator pointIterator = points.iterator();
                int clamped = 0;
                int pointIndex = 0;
                while (pointIterator.hasNext()) {
                    TracePoint point = (TracePoint) pointIterator.next();
                    // For every point after the first, it checks the 81 outline samples from 40
                    // before to 40 after the previous match. At about 2 m spacing this covers
                    // roughly ±80 m of track. The first point keeps the index found above.
                    if (pointIndex != 0) {
                        double bestDistance = Double.MAX_VALUE;
                        int bestIndex = nearest;
                        for (int offset = -40; offset < 41; offset++) {
                            // The double modulo keeps negative offsets inside the loop. With 100
                            // samples, nearest 5 and offset -40, ((-35 % 100) + 100) % 100 gives
                            // 65.
                            int candidate = ((nearest + offset) % trackSize + trackSize) % trackSize;
                            double distance = Math.hypot(((Number) ((LabeledValue) densified.get(candidate)).first).doubleValue() - point.x,
                                    ((Number) ((LabeledValue) densified.get(candidate)).second).doubleValue() - point.y);
                            if (distance < bestDistance) {
                                bestDistance = distance;
                                bestIndex = candidate;
                            }
                        }
                        nearest = bestIndex;
                    }
                    LabeledValue anchor = (LabeledValue) densified.get(nearest);
                    double dx = point.x - ((Number) anchor.first).doubleValue();
                    Number anchorY = (Number) anchor.second;
                    double dy = point.y - anchorY.doubleValue();
                    double distance = Math.hypot(dx, dy);
                    // Points up to and including 7 m from their matched outline sample are kept
                    // unchanged. Anything farther is moved onto the 7 m circle around that sample.
                    if (!(distance <= 7.0d)) {
                        clamped++;
                        // Scaling the offset keeps its direction but shortens it to 7 m. An offset
                        // of (9, 12) is 15 m long, so the factor is 7/15 and the new offset is
                        // (4.2, 5.6).
                        double factor = 7.0d / distance;
                        double x = dx * factor + ((Number) anchor.first).doubleValue();
                        double y = dy * factor + anchorY.doubleValue();
                        point = new TracePoint(x, y, point.speedKmh);
                    }
                    clampedPoints.add(point);
                    pointIndex++;
                }
                clampResult = new LabeledValue(clampedPoints, Integer.valueOf(clamped));
            } else {
                // The original list is reused here, not copied.
                clampResult = new LabeledValue(points, Integer.valueOf(0));
            }
            List resultPoints = (List) clampResult.first;
            clampedCount += ((Number) clampResult.second).intValue();
            clampedLaps.add(new LapTrace(lap.lap, resultPoints));
        }

        // The best lap is found again by id among the rebuilt traces, so the coloured line uses
        // the clamped points.
        String bestId = bestFix.id;
        LapTrace bestClamped = null;
        for (LapTrace candidate : (ArrayList<LapTrace>) clampedLaps) {
            if (Checks.areEqual(candidate.lap.id, bestId)) {
                bestClamped = candidate;
                break;
            }
        }
        if (bestClamped == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        ArrayList allPoints = new ArrayList();
        for (LapTrace lap : (ArrayList<LapTrace>) clampedLaps) {
            Iterable points = lap.points;
            ArrayList coordinates = new ArrayList(CollectionUtil.collectionSizeOrDefault(points));
            for (TracePoint point : (Iterable<TracePoint>) points) {
                coordinates.add(new LabeledValue(Double.valueOf(point.x), Double.valueOf(point.y)));
            }
            CollectionsKt.addAll(allPoints, coordinates);
        }
        // The bounding box covers the unresampled outline plus every clamped point of every lap.
        // Resampling only adds points along the outline's edges, so the box would come out the
        // same either way.
        ArrayList bounds = IterableUtil.plus(shapeMeters, allPoints);
        if (bounds.isEmpty()) {
            return;
        }
        Iterator minXIterator = bounds.iterator();
        if (!minXIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double minX = ((Number) ((LabeledValue) minXIterator.next()).first).doubleValue();
        while (minXIterator.hasNext()) {
            minX = Math.min(minX, ((Number) ((LabeledValue) minXIterator.next()).first).doubleValue());
        }
        Iterator maxXIterator = bounds.iterator();
        if (!maxXIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double maxX = ((Number) ((LabeledValue) maxXIterator.next()).first).doubleValue();
        while (maxXIterator.hasNext()) {
            maxX = Math.max(maxX, ((Number) ((LabeledValue) maxXIterator.next()).first).doubleValue());
        }
        Iterator minYIterator = bounds.iterator();
        if (!minYIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double minY = ((Number) ((LabeledValue) minYIterator.next()).second).doubleValue();
        while (minYIterator.hasNext()) {
            minY = Math.min(minY, ((Number) ((LabeledValue) minYIterator.next()).second).doubleValue());
        }
        Iterator maxYIterator = bounds.iterator();
        if (!maxYIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double maxY = ((Number) ((LabeledValue) maxYIterator.next()).second).doubleValue();
        while (maxYIterator.hasNext()) {
            maxY = Math.max(maxY, ((Number) ((LabeledValue) maxYIterator.next()).second).doubleValue());
        }
        // The 1 m floor keeps the scale finite when all points share one x or one y value.
        double spanX = Divider.atLeast(maxX - minX, 1.0d);
        double spanY = Divider.atLeast(maxY - minY, 1.0d);
        double margin = 2 * 18.0d;
        // The map area is 515 × 614 with an 18-unit margin on each side, so the usable area is 479
        // × 578. A 400 m × 200 m box gives min(479/400, 578/200) = 1.1975 units per metre, so the
        // wider axis sets the scale and the aspect ratio is kept.
        double scale = Math.min((515.0d - margin) / spanX, (614.0d - margin) / spanY);
        // The box centre in metres is mapped to page point (297.5, 419). 297.5 is the middle of
        // the 40–555 content width.
        MapProjection projection = new MapProjection(scale, (minX + maxX) / 2.0d, (minY + maxY) / 2.0d, 297.5d, 419.0d);
        // The ribbon follows the original outline vertices, not the resampled ones. A single
        // vertex cannot form a path, so it is skipped.
        if (shapeMeters.size() >= 2) {
            Paint ribbonPaint = new Paint();
            ribbonPaint.setColor(-2171170);
            ribbonPaint.setStyle(Paint.Style.STROKE);
            ribbonPaint.setAntiAlias(true);
            // The stroke is 10 m wide in page units, but never less than 5 units. At scale 1.1975
            // the stroke is about 12 units wide.
            ribbonPaint.setStrokeWidth(Divider.atLeastF((float) (scale * 10.0d), 5.0f));
            ribbonPaint.setStrokeJoin(Paint.Join.ROUND);
            ribbonPaint.setStrokeCap(Paint.Cap.ROUND);
            Path path = new Path();
            path.moveTo(projection.projectX(((Number) ((LabeledValue) shapeMeters.get(0)).first).doubleValue()), projection.projectY(((Number) ((LabeledValue) shapeMeters.get(0)).second).doubleValue()));
            int shapeSize = shapeMeters.size();
            for (int index = 1; index < shapeSize; index++) {
                path.lineTo(projection.projectX(((Number) ((LabeledValue) shapeMeters.get(index)).first).doubleValue()), projection.projectY(((Number) ((LabeledValue) shapeMeters.get(index)).second).doubleValue()));
            }
            // Closing the path joins the last vertex back to the first, matching the wrap-around
            // used in resampling.
            path.close();
            canvas.drawPath(path, ribbonPaint);
        }
        Paint ghostPaint = new Paint();
        ghostPaint.setColor(1184538790);
        ghostPaint.setStyle(Paint.Style.STROKE);
        ghostPaint.setStrokeWidth(1.1f);
        ghostPaint.setAntiAlias(true);
        ghostPaint.setStrokeJoin(Paint.Join.ROUND);
        ghostPaint.setStrokeCap(Paint.Cap.ROUND);
        // Every lap except the best is drawn as a thin, fixed-colour line after
        // RouteSmoothing.smoothPoints has been applied to it. The speed-coloured best lap is drawn
        // afterwards, so it sits on top.
        for (LapTrace lap : (ArrayList<LapTrace>) clampedLaps) {
            if (!Checks.areEqual(lap.lap.id, bestId)) {
                List smoothed = RouteSmoothing.smoothPoints(lap.points);
                Path ghostPath = new Path();
                ghostPath.moveTo(projection.projectX(((TracePoint) smoothed.get(0)).x), projection.projectY(((TracePoint) smoothed.get(0)).y));
                int smoothedSize = smoothed.size();
                for (int index = 1; index < smoothedSize; index++) {
                    ghostPath.lineTo(projection.projectX(((TracePoint) smoothed.get(index)).x), projection.projectY(((TracePoint) smoothed.get(index)).y));
                }
                canvas.drawPath(ghostPath, ghostPaint);
            }
        }
        List bestPoints = bestClamped.points;
        // Colours come from the smoothed best-lap points. The range is taken only from points that
        // have a speed; points with a null speed are ignored here.
        List bestSmoothed = RouteSmoothing.smoothPoints(bestPoints);
        ArrayList speeds = new ArrayList();
        Iterator speedIterator = bestSmoothed.iterator();
        while (speedIterator.hasNext()) {
            Double speed = ((TracePoint) speedIterator.next()).speedKmh;
            if (speed != null) {
                speeds.add(speed);
            }
        }
        Iterator minSpeedIterator = speeds.iterator();
        Double minSpeedOrNull;
        if (!minSpeedIterator.hasNext()) {
            minSpeedOrNull = null;
        } else {
            double lowest = ((Number) minSpeedIterator.next()).doubleValue();
            while (minSpeedIterator.hasNext()) {
                lowest = Math.min(lowest, ((Number) minSpeedIterator.next()).doubleValue());
            }
            minSpeedOrNull = Double.valueOf(lowest);
        }
        // With no known speeds the range falls back to 0–1.
        double minSpeed = minSpeedOrNull != null ? minSpeedOrNull.doubleValue() : 0.0d;
        Double maxSpeedOrNull = IterableUtil.maxOrNull(speeds);
        // maxSpeed is kept at least 1 km/h above minSpeed, so the colour fraction never divides by
        // zero. If every speed is 40, min is 40 and max becomes 41.
        double maxSpeed = Divider.atLeast(maxSpeedOrNull != null ? maxSpeedOrNull.doubleValue() : 1.0d, minSpeed + 1.0d);
        Paint speedPaint = new Paint();
        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeWidth(3.4f);
        speedPaint.setAntiAlias(true);
        speedPaint.setStrokeCap(Paint.Cap.ROUND);
        int lastIndex = bestSmoothed.size() - 1;
        int segment = 0;
        // Draws one straight segment per consecutive pair of smoothed points, each in its own
        // colour. The loop variable advances halfway through, so "to" is always the point after
        // "from".
        while (segment < lastIndex) {
            TracePoint from = (TracePoint) bestSmoothed.get(segment);
            segment++;
            TracePoint to = (TracePoint) bestSmoothed.get(segment);
            // Only non-null endpoint speeds are averaged. If one end is missing, the other end's
            // speed is used. If both are missing, the segment falls back to a fixed colour.
            ArrayList knownSpeeds = CollectionHelper.filterNotNull(new Double[]{from.speedKmh, to.speedKmh});
            if (knownSpeeds.isEmpty()) {
                knownSpeeds = null;
            }
            Double averageSpeed;
            if (knownSpeeds != null) {
                averageSpeed = IterableUtil.average(knownSpeeds);
            } else {
                averageSpeed = null;
            }
            int rgb;
            if (averageSpeed != null) {
                // Speed is normalised to the 0–1 range before the colour lookup. With min 30, max
                // 90 and an average of 60 the fraction is 0.5.
                ColorRgb color = RouteSmoothing.colorAt((averageSpeed - minSpeed) / (maxSpeed - minSpeed));
                rgb = Color.rgb(color.red.intValue(), color.green.intValue(), ((Number) color.blue).intValue());
            } else {
                rgb = -9736589;
            }
            speedPaint.setColor(rgb);
            canvas.drawLine(projection.projectX(from.x), projection.projectY(from.y), projection.projectX(to.x), projection.projectY(to.y), speedPaint);
        }
        // Corner labels need at least 8 resampled samples, because corner detection looks 4
        // samples either side of each point.
        if (densified.size() >= 8) {
            TrackLineEntity startFinish = null;
            // The first gate with sectorIndex 0 is taken as start/finish.
            for (Object gate : gates) {
                if (((TrackLineEntity) gate).sectorIndex == 0) {
                    startFinish = (TrackLineEntity) gate;
                    break;
                }
            }
            int startIndex;
            if (startFinish != null) {
                // The gate's midpoint is converted to metres with the same formula as the outline,
                // then matched to the nearest resampled sample. Corner numbering is measured from
                // that sample.
                double lineLat = (startFinish.gate1Lat + startFinish.gate2Lat) / 2.0d;
                double lineEast = ((startFinish.gate1Lon + startFinish.gate2Lon) / 2.0d - originLon) * (Math.cos(Math.toRadians(originLat)) * 111320.0d);
                startIndex = RouteSmoothing.nearestIndex(densified, lineEast, (lineLat - originLat) * 111320.0d);
            } else {
                // Without a start/finish gate, numbering is measured from the sample nearest the
                // best lap's first point.
                startIndex = RouteSmoothing.nearestIndex(densified, ((TracePoint) IterableUtil.first(bestPoints)).x, ((TracePoint) IterableUtil.first(bestPoints)).y);
            }
            // Decide whether the lap runs in the outline's own direction
            boolean forward;
            // Tallies, over consecutive best-lap points, whether each step along the outline goes
            // forward or backward in index order.
            if (densified.size() >= 3 && bestPoints.size() >= 2) {
                int trackSize = densified.size();
                int previous = RouteSmoothing.nearestIndex(densified, ((TracePoint) bestPoints.get(0)).x, ((TracePoint) bestPoints.get(0)).y);
                int pointCount = bestPoints.size();
                int balance = 0;
                for (int pointIndex = 1; pointIndex < pointCount; pointIndex++) {
                    int current = RouteSmoothing.nearestIndex(densified, ((TracePoint) bestPoints.get(pointIndex)).x, ((TracePoint) bestPoints.get(pointIndex)).y);
                    // Both loop distances are taken modulo the outline size. With 100 samples,
                    // going from 98 to 2 gives ahead 4 and behind 96, so the step counts as
                    // forward even though the index dropped.
                    int ahead = (current - previous + trackSize) % trackSize;
                    int behind = (previous - current + trackSize) % trackSize;
                    if (ahead != 0 || behind != 0) {
                        balance += ahead <= behind ? 1 : -1;
                    }
                    previous = current;
                }
                // Ties between ahead and behind, and an overall balance of zero, both count as
                // forward.
                forward = balance >= 0;
            } else {
                forward = true;
            }
            Paint labelPaint = new Paint();
            labelPaint.setColor(-10855070);
            labelPaint.setTextSize(18.0f);
            labelPaint.setFakeBoldText(true);
            labelPaint.setAntiAlias(true);
            Paint labelFillPaint = new Paint();
            labelFillPaint.setColor(-855310);
            labelFillPaint.setStyle(Paint.Style.FILL);
            labelFillPaint.setAntiAlias(true);
            Paint labelBorderPaint = new Paint();
            labelBorderPaint.setColor(-3552823);
            labelBorderPaint.setStyle(Paint.Style.STROKE);
            labelBorderPaint.setStrokeWidth(0.8f);
            labelBorderPaint.setAntiAlias(true);
            int trackSize = densified.size();
            List corners = CollectionsKt.emptyList();
            if (trackSize >= 8) {
                // Corners are runs of high smoothed curvature with enough total turn
                double[] segmentLengths = new double[trackSize];
                double[] headings = new double[trackSize];
                // headings[i] is the direction of the edge from sample i to sample i+1, with the
                // last edge wrapping to sample 0. Edge lengths are floored at 1e-6 so the division
                // below cannot blow up on repeated points.
                for (int index = 0; index < trackSize; index++) {
                    LabeledValue from = (LabeledValue) densified.get(index);
                    LabeledValue to = (LabeledValue) densified.get((index + 1) % trackSize);
                    double dx = ((Number) to.first).doubleValue() - ((Number) from.first).doubleValue();
                    Number toY = (Number) to.second;
                    Number fromY = (Number) from.second;
                    segmentLengths[index] = Divider.atLeast(Math.hypot(dx, toY.doubleValue() - fromY.doubleValue()), 1.0E-6d);
                    // atan2 takes x first, so 0° points north (+y) and angles grow clockwise: east
                    // is 90° and west is -90°.
                    headings[index] = Math.toDegrees(Math.atan2(((Number) to.first).doubleValue() - ((Number) from.first).doubleValue(), toY.doubleValue() - fromY.doubleValue()));
                }
                double[] curvature = new double[trackSize];
                for (int index = 0; index < trackSize; index++) {
                    // Java's % keeps the sign of the dividend, so the raw difference lies in
                    // (-360, 360) and is then folded into (-180, 180]. Going from 170° to -170°
                    // gives -340, which folds to +20: a 20° right turn.
                    double turn = (headings[(index + 1) % trackSize] - headings[index]) % 360.0d;
                    if (turn > 180.0d) {
                        turn -= 360.0d;
                    }
                    if (turn < -180.0d) {
                        turn += 360.0d;
                    }
                    // Curvature here is degrees of turn per metre of edge. A 20° turn over a 2 m
                    // edge gives 10.
                    curvature[index] = turn / segmentLengths[index];
                }
                double[] smoothedCurvature = new double[trackSize];
                for (int index = 0; index < trackSize; index++) {
                    double sum = 0.0d;
                    // A 9-sample moving average, centred and wrapping around the loop, smooths out
                    // single-sample heading noise before thresholding.
                    for (int offset = -4; offset < 5; offset++) {
                        sum += curvature[(index + offset + trackSize) % trackSize];
                    }
                    smoothedCurvature[index] = sum / 9.0d;
                }
                boolean[] inCorner = new boolean[trackSize];
                for (int index = 0; index < trackSize; index++) {
                    // Samples whose smoothed curvature is above 1.5° per metre, in either
                    // direction, are marked as corner samples.
                    inCorner[index] = Math.abs(smoothedCurvature[index]) > 1.5d;
                }
                ArrayList ranges = new ArrayList();
                int start = 0;
                // Groups marked samples into ranges from left to right. Ranges never wrap past the
                // last sample here; a corner split across index 0 is joined just below.
                while (start < trackSize) {
                    if (!inCorner[start]) {
                        start++;
                        continue;
                    }
                    int end = start;
                    scan:
                    while (true) {
                        int lastCorner = end;
                        // Looks up to 5 samples beyond the last marked one. If any of them is
                        // marked, the scan restarts from it. Runs separated by 4 or fewer unmarked
                        // samples therefore merge into one range.
                        for (int gap = 0; end < trackSize - 1 && gap < 5; gap++) {
                            end++;
                            if (inCorner[end]) {
                                continue scan;
                            }
                        }
                        // The range ends at the last marked sample. Scanning resumes after the 5
                        // unmarked samples just checked.
                        ranges.add(new SegmentRange(start, lastCorner, 1));
                        start = end + 1;
                        break;
                    }
                }
                // Join a corner split across the start of the outline
                if (ranges.size() >= 2 && ((SegmentRange) IterableUtil.first(ranges)).first < 5 && ((SegmentRange) IterableUtil.last(ranges)).last > trackSize - 6) {
                    SegmentRange head = (SegmentRange) ranges.remove(0);
                    SegmentRange tail = (SegmentRange) ranges.remove(ranges.size() - 1);
                    ranges.add(new SegmentRange(tail.first, head.last + trackSize, 1));
                }
                ArrayList cornerCandidates = new ArrayList();
                Iterator rangeIterator = ranges.iterator();
                while (rangeIterator.hasNext()) {
                    SegmentRange range = (SegmentRange) rangeIterator.next();
                    int rangeLast = range.last;
                    // Adding curvature × length back together gives the summed raw turn in degrees
                    // over the range. Left and right turns cancel each other.
                    IndexIterator indexIterator = (IndexIterator) new SegmentRange(range.first, rangeLast, 1).iterator();
                    double totalTurn = 0.0d;
                    while (indexIterator.hasMore) {
                        int wrapped = indexIterator.nextInt() % trackSize;
                        totalTurn = curvature[wrapped] * segmentLengths[wrapped] + totalTurn;
                    }
                    LabeledValue corner;
                    // Ranges turning less than 35° in total are treated as kinks, not corners, and
                    // get no label.
                    if (Math.abs(totalTurn) < 35.0d) {
                        corner = null;
                    } else {
                        IndexIterator peakIterator = (IndexIterator) new SegmentRange(range.first, rangeLast, 1).iterator();
                        if (!peakIterator.hasMore) {
                            throw new NoSuchElementException();
                        }
                        // The apex is the sample with the largest smoothed curvature. The strict
                        // comparison keeps the earliest one on ties.
                        int peak = peakIterator.nextInt();
                        if (peakIterator.hasMore) {
                            double peakCurvature = Math.abs(smoothedCurvature[peak % trackSize]);
                            do {
                                int candidate = peakIterator.nextInt();
                                double candidateCurvature = Math.abs(smoothedCurvature[candidate % trackSize]);
                                if (Double.compare(peakCurvature, candidateCurvature) < 0) {
                                    peakCurvature = candidateCurvature;
                                    peak = candidate;
                                }
                            } while (peakIterator.hasMore);
                        }
                        // The apex is stored modulo the outline size, because merged ranges can
                        // run past the last index.
                        corner = new LabeledValue(Integer.valueOf(peak % trackSize), Double.valueOf(totalTurn));
                    }
                    if (corner != null) {
                        cornerCandidates.add(corner);
                    }
                }
                if (!cornerCandidates.isEmpty()) {
                    // The comparator is built from the start index, the outline size and the
                    // driving direction. Corners are numbered T1, T2, … in the order it produces.
                    Iterable sorted = IterableUtil.sortedWith(cornerCandidates, new CornerComparator(startIndex, trackSize, forward));
                    ArrayList labels = new ArrayList(CollectionUtil.collectionSizeOrDefault(sorted));
                    corners = labels;
                    int number = 0;
                    for (Object entry : sorted) {
                        number++;
                        LabeledValue corner = (LabeledValue) entry;
                        int apex = ((Number) corner.first).intValue();
                        double turn = ((Number) corner.second).doubleValue();
                        LabeledValue apexPoint = (LabeledValue) densified.get(apex);
                        // The tangent at the apex spans from two samples before it to two samples
                        // after it, wrapping around the loop.
                        LabeledValue before = (LabeledValue) densified.get((apex - 2 + trackSize) % trackSize);
                        LabeledValue after = (LabeledValue) densified.get((apex + 2) % trackSize);
                        double dx = ((Number) after.first).doubleValue() - ((Number) before.first).doubleValue();
                        double dy = ((Number) after.second).doubleValue() - ((Number) before.second).doubleValue();
                        double length = Divider.atLeast(Math.hypot(dx, dy), 1.0E-6d);
                        double side;
                        // Positive total turn is clockwise (a right-hand turn) under the heading
                        // convention above.
                        if (turn > 0.0d) {
                            side = 1.0d;
                        } else {
                            side = -1.0d;
                        }
                        // Offset the label 12 m outwards from the corner
                        double normalX = -dy / length * side;
                        double normalY = dx / length * side;
                        Number apexY = (Number) apexPoint.second;
                        labels.add(new CornerLabel(number, ((Number) apexPoint.first).doubleValue(), apexY.doubleValue(),
                                normalX * 12.0d + ((Number) apexPoint.first).doubleValue(), normalY * 12.0d + apexY.doubleValue()));
                    }
                }
            }
            // Each label is drawn as a filled rounded box with a thin border, with its text on
            // top. The list stays empty when no corner passed the filters.
            for (CornerLabel label : (List<CornerLabel>) corners) {
                String text = "T" + label.number;
                float textWidth = labelPaint.measureText(text);
                float centerX = projection.projectX(label.labelX);
                float baseY = projection.projectY(label.labelY);
                float halfWidth = textWidth / 2.0f;
                float left = centerX - halfWidth;
                // The box extends 5 units past the text on each side, from 15 above to 8 below the
                // projected point. The text baseline sits 2 units below that point.
                RectF rectF = new RectF(left - 5.0f, baseY - 15.0f, centerX + halfWidth + 5.0f, 8.0f + baseY);
                canvas.drawRoundRect(rectF, 4.0f, 4.0f, labelFillPaint);
                canvas.drawRoundRect(rectF, 4.0f, 4.0f, labelBorderPaint);
                canvas.drawText(text, left, baseY + 2.0f, labelPaint);
            }
        }
        Paint gateTextPaint = new Paint();
        gateTextPaint.setColor(-16777216);
        gateTextPaint.setTextSize(18.0f);
        gateTextPaint.setFakeBoldText(true);
        gateTextPaint.setAntiAlias(true);
        Paint gateLinePaint = new Paint();
        gateLinePaint.setColor(-16777216);
        gateLinePaint.setStyle(Paint.Style.STROKE);
        gateLinePaint.setStrokeWidth(1.2f);
        gateLinePaint.setAntiAlias(true);
        Paint gateFillPaint = new Paint();
        gateFillPaint.setStyle(Paint.Style.FILL);
        gateFillPaint.setAntiAlias(true);
        // Both gate ends are converted to metres exactly as the outline was, then projected. A
        // marker circle with its label is drawn at the projected midpoint.
        for (TrackLineEntity gate : (List<TrackLineEntity>) gates) {
            double lonScale1 = Math.cos(Math.toRadians(originLat)) * 111320.0d;
            double x1 = (gate.gate1Lon - originLon) * lonScale1;
            double y1 = (gate.gate1Lat - originLat) * 111320.0d;
            double lonScale2 = Math.cos(Math.toRadians(originLat)) * 111320.0d;
            double x2 = (gate.gate2Lon - originLon) * lonScale2;
            double y2 = (gate.gate2Lat - originLat) * 111320.0d;
            // The line paint is thickened for the gate line and then reset, because the same paint
            // outlines the marker circle.
            gateLinePaint.setStrokeWidth(1.6f);
            canvas.drawLine(projection.projectX(x1), projection.projectY(y1), projection.projectX(x2), projection.projectY(y2), gateLinePaint);
            gateLinePaint.setStrokeWidth(1.2f);
            float centerX = (projection.projectX(x2) + projection.projectX(x1)) / 2.0f;
            float centerY = (projection.projectY(y2) + projection.projectY(y1)) / 2.0f;
            int gateIndex = gate.sectorIndex;
            // Start/finish (sector 0) gets a different fill from the sector split gates.
            gateFillPaint.setColor(gateIndex == 0 ? -16734116 : -2743412);
            canvas.drawCircle(centerX, centerY, 5.5f, gateFillPaint);
            canvas.drawCircle(centerX, centerY, 5.5f, gateLinePaint);
            // The label is centred over the marker and raised 10 units above it.
            String gateText = gateIndex == 0 ? "S/F" : String.valueOf(gateIndex);
            canvas.drawText(gateText, centerX - (gateTextPaint.measureText(gateText) / 2.0f), centerY - 10.0f, gateTextPaint);
        }
        Paint legendPaint = new Paint();
        legendPaint.setStyle(Paint.Style.FILL);
        int step = 0;
        // The legend is 36 boxes, 5 units wide each, from x 40 to x 220, between y 758 and 767.
        // Dividing by 35 makes the first box use fraction 0 and the last use 1, matching the speed
        // colours.
        while (step < 36) {
            ColorRgb color = RouteSmoothing.colorAt((double) step / 35);
            legendPaint.setColor(Color.rgb(color.red.intValue(), color.green.intValue(), ((Number) color.blue).intValue()));
            float stepWidth = 180.0f / 36;
            float left = step * stepWidth + 40.0f;
            step++;
            canvas.drawRect(left, 758.0f, step * stepWidth + 40.0f, 767.0f, legendPaint);
        }
        Paint notePaint = HashUtils.textPaint(-9736589, 9.0f, true);
        canvas.drawText("TRACK SPEED, BEST LAP L" + bestLap, 40.0f, 752.0f, notePaint);
        // The minimum speed is printed under the left end of the legend. The maximum speed below
        // is right-aligned to x 220, the legend's right end, so the two labels frame the scale.
        canvas.drawText(String.format(locale, "%.0f km/h", Arrays.copyOf(new Object[]{Double.valueOf(minSpeed)}, 1)), 40.0f, 779.0f, notePaint);
        String maxSpeedText = String.format(locale, "%.0f km/h", Arrays.copyOf(new Object[]{Double.valueOf(maxSpeed)}, 1));
        canvas.drawText(maxSpeedText, 220.0f - notePaint.measureText(maxSpeedText), 779.0f, notePaint);
        String rateNote = gpsRateHz + " Hz GPS · speed derived from positions · line spline-interpolated between fixes";
        String clampNote;
        // The clamp note compares clamped points with the total number of points across all laps,
        // for example "12 of 3400 points clamped …". It is left out when nothing was clamped.
        if (clampedCount > 0) {
            int totalPoints = 0;
            for (LapTrace lap : (ArrayList<LapTrace>) clampedLaps) {
                totalPoints += lap.points.size();
            }
            clampNote = clampedCount + " of " + totalPoints + " points clamped to the ±" + NumberText.format(7.0d)
                    + " m track corridor (GPS drift)";
        } else {
            clampNote = null;
        }
        // Both footnotes are right-aligned to the content edge at x 555.
        canvas.drawText(rateNote, 555.0f - notePaint.measureText(rateNote), 767.0f, notePaint);
        if (clampNote != null) {
            canvas.drawText(clampNote, 555.0f - notePaint.measureText(clampNote), 779.0f, notePaint);
        }
    }

    /**
     * Draws the page footer line at y 818 with the page number.
     */
    public static void drawFooter(Canvas canvas, int page, String version) {
        Paint footerPaint = HashUtils.textPaint(-9736589, 9.0f, true);
        // A null version leaves out the version note entirely.
        String versionNote = version == null ? "" : " · recorded with v".concat(version);
        canvas.drawText("64Karting" + versionNote + " · page " + page, 40.0f, 818.0f, footerPaint);
    }

    /**
     * Draws one sector-time cell. The style string picks the colour, and any style other than
     * "plain" is bold.
     */
    public static void drawSector(Canvas canvas, Long timeMs, String style, float x, float y) {
        // Only "all_time_best" and "session_best" get their own colours; every other value,
        // including "plain", uses the default.
        Paint cellPaint = HashUtils.textPaint(style.equals("all_time_best") ? -2743412 : style.equals("session_best") ? -16734116 : -16777216, 12.0f, true);
        cellPaint.setFakeBoldText(!style.equals("plain"));
        String text;
        if (timeMs != null) {
            text = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{timeMs.longValue() / 1000.0}, 1));
        } else {
            // Unlike drawLapTime's em dash, a missing sector shows "--.--", the placeholder the
            // glossary explains.
            text = "--.--";
        }
        canvas.drawText(text, x, y, cellPaint);
    }

    /**
     * Draws the lap-table column titles and rule, then a reference row of the track's best lap and
     * best sector times. Returns the baseline for the first lap row, 44 units below y.
     */
    public static float drawLapTableHeader(Canvas canvas, TrackInfo track, float y) {
        Paint headerPaint = new Paint();
        headerPaint.setColor(-9736589);
        headerPaint.setTextSize(10.0f);
        headerPaint.setAntiAlias(true);
        headerPaint.setFakeBoldText(true);
        // Same layout scheme as LEADERBOARD_COLUMNS: offsets are added to the 40 margin, so "S1"
        // lands at x 180.
        List columns = CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("LAP", Float.valueOf(0.0f)), new LabeledValue("TIME", Float.valueOf(40.0f)), new LabeledValue("S1", Float.valueOf(140.0f)), new LabeledValue("S2", Float.valueOf(200.0f)), new LabeledValue("S3", Float.valueOf(260.0f)), new LabeledValue("TOP KM/H", Float.valueOf(340.0f)), new LabeledValue("AVG KM/H", Float.valueOf(420.0f))});
        Iterator it = columns.iterator();
        while (it.hasNext()) {
            LabeledValue column = (LabeledValue) it.next();
            canvas.drawText((String) column.first, ((Number) column.second).floatValue() + 40.0f, y, headerPaint);
        }
        Paint linePaint = new Paint();
        linePaint.setColor(-2236963);
        linePaint.setStrokeWidth(1.0f);
        float lineY = y + 6.0f;
        canvas.drawLine(40.0f, lineY, 555.0f, lineY, linePaint);
        // The reference row uses the same 22-unit row pitch that the column header leaves.
        float rowY = y + 22.0f;
        Paint labelPaint = new Paint();
        labelPaint.setColor(-2743412);
        labelPaint.setTextSize(11.0f);
        labelPaint.setFakeBoldText(true);
        labelPaint.setAntiAlias(true);
        Paint valuePaint = new Paint();
        valuePaint.setColor(-2743412);
        valuePaint.setTextSize(12.0f);
        valuePaint.setFakeBoldText(true);
        valuePaint.setAntiAlias(true);
        canvas.drawText("ATB", 40.0f, rowY, labelPaint);
        // Each value is placed under its column: the lap time at 80 under TIME, the sector times
        // at 180, 240 and 300 under S1–S3, and the note at 380 under TOP KM/H.
        canvas.drawText(OffsetChecks.formatLapTime(track.bestLapMs), 80.0f, rowY, valuePaint);
        // Null sector records draw an em dash through drawLapTime.
        drawLapTime(canvas, track.bestSector0Ms, 180.0f, rowY, valuePaint);
        drawLapTime(canvas, track.bestSector1Ms, 240.0f, rowY, valuePaint);
        drawLapTime(canvas, track.bestSector2Ms, 300.0f, rowY, valuePaint);
        Paint notePaint = new Paint();
        notePaint.setColor(-9736589);
        notePaint.setTextSize(9.0f);
        notePaint.setAntiAlias(true);
        canvas.drawText("track record", 380.0f, rowY, notePaint);
        Paint rowLinePaint = new Paint();
        rowLinePaint.setColor(-2236963);
        rowLinePaint.setStrokeWidth(1.0f);
        float rowLineY = rowY + 6.0f;
        canvas.drawLine(40.0f, rowLineY, 555.0f, rowLineY, rowLinePaint);
        // The next row starts 22 below this one, leaving room for the row rule 6 units under its
        // baseline.
        return rowY + 22.0f;
    }

    /**
     * Builds the glossary as an ordered list of titled sections of label/text pairs. The map and
     * leaderboard sections are included only when their flags are set, and the GPS rate is written
     * into the map footnote.
     */
    public static List glossarySections(int gpsRateHz, boolean withMap, boolean withLeaderboard) {
        ArrayList sections = new ArrayList();
        // The opening section's only entry has an empty label, which gives it the full 515-unit
        // wrap width in wrapEntry. Its 15.0f argument differs from the 11.0f passed to every other
        // section.
        sections.add(new HelpSection("HOW TO READ THIS REPORT", 15.0f, CollectionsKt.listOf(new LabeledValue("", "Every number in this report is computed from this session's own recorded data. A dash (— or --.--) always means the value could not be measured honestly — nothing is ever estimated or filled in."))));
        sections.add(new HelpSection("SUMMARY (PAGE 1, TOP)", 11.0f, CollectionsKt.listOf(new LabeledValue[]{
                new LabeledValue("LAPS", "Flying laps completed. The out-lap (OUT) and the final partial in-lap (IN) are not counted in any statistic."),
                new LabeledValue("BEST / AVERAGE", "Fastest and mean flying-lap time of this session."),
                new LabeledValue("THEO BEST", "Theoretical best — the sum of this session's three fastest individual sector times, even if they came from different laps: the lap you could have driven by combining your best sectors."),
                new LabeledValue("DISTANCE", "Total distance actually driven (integrated from GPS speed), including out/in-laps."),
                new LabeledValue("CONSISTENCY", "Standard deviation (±s) of your flying-lap times — smaller is more repeatable. ±0.30s means most laps land within about a third of a second of your average."),
                new LabeledValue("COV", "Coefficient of variation — the same consistency as a percentage of your average lap, comparable across different tracks."),
                new LabeledValue("WITHIN 1.5%", "Share of flying laps within 1.5% of your best lap — how often you drive near your own limit."),
                new LabeledValue("BEST 3-LAP AVG", "Your best average over three consecutive laps — the honest race-pace number, much harder to fluke than a single lap."),
                new LabeledValue("TIME ON THE TABLE", "Per sector: your best sector time minus your median (typical) one, shown negative. The largest value (bold) marks the sector where consistency would gain you the most lap time — practice that one first."),
                new LabeledValue("WEATHER LINE", "The Wx temp / Pressure / Rain / Cloud values: weather at the track when the session started (Wx = weather service data; a plain TEMP would be the phone's own sensor)."),
                new LabeledValue("GPS SIGNAL / SATS", "Average satellite signal quality (dB-Hz) and satellite count — higher is better; they qualify how trustworthy this session's GPS data is.")})));
        sections.add(new HelpSection("LAP TABLE", 11.0f, CollectionsKt.listOf(new LabeledValue[]{
                new LabeledValue("ATB", "All-Time Best — the track-record reference row (pink): the record lap plus the three fastest sector times ever recorded on this track, to compare every lap below against."),
                new LabeledValue("OUT / IN", "OUT = from pressing START until first crossing the start/finish line (includes the pit exit — an elapsed segment, not a comparable lap). IN = the final partial lap when the session ended mid-lap."),
                new LabeledValue("L1, L2, …", "Completed flying laps, in driven order."),
                new LabeledValue("S1 / S2 / S3", "The lap's three sector times in seconds. --.-- means that sector's gate crossing was missed by GPS and its time is honestly unknown (the lap total is still real, anchored on two genuine start/finish crossings)."),
                new LabeledValue("PINK VALUE", "This time is the current track record (all-time best)."),
                new LabeledValue("GREEN VALUE", "Fastest of this session, but not the track record."),
                new LabeledValue("TOP / AVG KM/H", "Fastest and average GPS speed within that lap.")})));
        // The map section's wording describes the 10 m ribbon and the 7 m clamp distance that
        // drawTrackMaps uses.
        if (withMap) {
            // The rate of 1 gives "1 time per second", and any other rate gives "times".
            String plural = gpsRateHz == 1 ? "" : "s";
            List mapEntries = CollectionsKt.listOf(new LabeledValue[]{
                    new LabeledValue("GREY RIBBON", "The real track layout, drawn at roughly its true 10 m width."),
                    new LabeledValue("COLOURED LINE", "Your best lap's actual driven line, coloured by track speed — blue slowest to red fastest; the legend gives the km/h scale."),
                    new LabeledValue("THIN GREY LINES", "Every other flying lap of the session — the spread shows how consistent your line is, corner by corner."),
                    new LabeledValue("T1, T2, …", "Corners, numbered in driving direction from the start/finish line."),
                    new LabeledValue("S/F, 1, 2", "The timing lines: S/F = start/finish, 1 and 2 = the sector split gates. Every lap's drawn start and end sit exactly on the S/F line — two different crossings of the same line can sit apart ALONG it."),
                    new LabeledValue("FOOTNOTES", "GPS records ~" + gpsRateHz + " time" + plural + " per second: the line between fixes is interpolated, speed is derived from the positions themselves, and points drifting more than 7 m off the track (GPS error) are pulled back to the track edge — the note states how many were.")});
            sections.add(new HelpSection("DRIVING LINE (MAP PAGE)", 11.0f, mapEntries));
        }
        // This section is added only when withLeaderboard is true.
        if (withLeaderboard) {
            List leaderboardEntries = CollectionsKt.listOf(new LabeledValue[]{
                    new LabeledValue("LEADERBOARD", "The venue's own beam-timed leaderboard for this session, exactly as broadcast — an independent timing source from this app's GPS."),
                    new LabeledValue("GPS VS OFFICIAL", "Your GPS-timed best compared with the venue's beam-timed best for your kart. A stable difference across many sessions means the app's start/finish line sits slightly off the physical timing beam — a calibration hint, not an error in either number.")});
            sections.add(new HelpSection("APEX TIMING (OFFICIAL LEADERBOARD PAGE)", 11.0f, leaderboardEntries));
        }
        List generalEntries = CollectionsKt.listOf(new LabeledValue("RECORDED WITH vX.Y.Z", "The footer states which app version's timing logic produced this session's numbers — provenance for comparing sessions across app updates."));
        sections.add(new HelpSection("GENERAL", 11.0f, generalEntries));
        // The sections always run in this order: reading guide, summary, lap table, the optional
        // map and leaderboard sections, then general.
        return sections;
    }

    /**
     * Wraps one glossary entry's text. Entries with a label lose 118 units of width, leaving 397,
     * so the text fits beside the label. Unlabelled entries use the full 515.
     */
    public static ArrayList wrapEntry(LabeledValue entry, Paint paint) {
        float maxWidth = 515.0f - (((CharSequence) entry.first).length() == 0 ? 0.0f : 118.0f);
        // The text is split on single spaces, so each word keeps any punctuation attached to it.
        return wrapLines(StringHelper.split((CharSequence) entry.second, new String[]{" "}, 0, 6), paint, maxWidth, " ");
    }

    /**
     * Greedy word wrap: words are added to the current line until the measured text would exceed
     * maxWidth, then a new line starts. An empty word list returns an empty list.
     */
    public static ArrayList wrapLines(List words, Paint paint, float maxWidth, String separator) {
        ArrayList lines = new ArrayList();
        StringBuilder sb = new StringBuilder();
        for (String word : (List<String>) words) {
            String candidate;
            if (sb.length() == 0) {
                candidate = word;
            } else {
                candidate = sb + separator + word;
            }
            // The non-empty check means a single word wider than maxWidth still gets a line of its
            // own instead of being split or dropped.
            if (sb.length() > 0 && paint.measureText(candidate) > maxWidth) {
                lines.add(sb.toString());
                // The word that did not fit starts the next line; the current line is saved
                // without it.
                sb = new StringBuilder(word);
                continue;
            }
            sb = new StringBuilder(candidate);
        }
        // The last partly filled line is added after the loop, since the loop only saves lines
        // when they overflow.
        if (sb.length() > 0) {
            lines.add(sb.toString());
        }
        return lines;
    }
}
