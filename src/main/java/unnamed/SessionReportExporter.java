/*
 * Builds a multi-page PDF lap report for one recorded session, writes it into an "exports" folder
 * under the app's external files directory, and returns that File. It runs as a Kotlin suspend
 * lambda: invoke makes a fresh copy through create and runs invokeSuspend, which does all the work
 * in one pass with no suspension point. invokeSuspend draws the header, the summary statistics,
 * the consistency, sector-gap and conditions blocks and the lap table. It then adds a track-map
 * page, and a leaderboard or notice page, only when the data call for them, and ends with a
 * glossary page. One PdfDocument, current page, canvas, page counter and footer string are
 * threaded through every section. Each page break runs drawFooter, finishPage and startPage in
 * that order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import com.ralvefen.karting.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

/**
 * Arity 2 is passed to SuspendLambda, matching Function2, so callers supply a scope object and a
 * Continuation and get back the exported File or a coroutine marker.
 */
public final class SessionReportExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both the resources for the logo bitmap and the external files directory the PDF is
     * written to.
     */
    public final Application app;

    public final TrackInfo track;

    public final SessionSummary summary;

    /**
     * Leaderboard rows cast to ApexLeaderboardRowEntity; an empty list skips the leaderboard page
     * and may bring up the notice page instead.
     */
    public final List apexLeaderboard;

    /**
     * GPS fixes cast to GpsFixEntity; they feed the distance total, sector count, map centre and
     * per-lap traces.
     */
    public final List fixes;

    /**
     * Track outline points read as LabeledValue pairs whose first is latitude and second is
     * longitude, both as Number.
     */
    public final List trackShape;

    /**
     * Timing lines cast to TrackLineEntity; the first one with sectorIndex 0 supplies the start
     * gate for splitting laps on the map.
     */
    public final List gates;

    /**
     * Stores the captured inputs as they are given; completion is handed to SuspendLambda so the
     * result can be delivered when invokeSuspend returns.
     */
    public SessionReportExporter(Application app, TrackInfo track, SessionSummary summary, List apexLeaderboard, List fixes, List trackShape, List gates, Continuation completion) {
        super(2, completion);
        this.app = app;
        this.track = track;
        this.summary = summary;
        this.apexLeaderboard = apexLeaderboard;
        this.fixes = fixes;
        this.trackShape = trackShape;
        this.gates = gates;
    }

    /**
     * Each call builds a new instance through create and runs it with Unit as the starting result,
     * so one invocation never shares drawing state with another.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Object scope = p1;
        return ((SessionReportExporter) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The value argument is ignored; only the captured inputs and the new completion go into the
     * copy.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        List trackShape = this.trackShape;
        List gates = this.gates;
        return new SessionReportExporter(app, track, summary, apexLeaderboard, fixes, trackShape, gates, completion);
    }

    /**
     * Runs the whole export synchronously. Any Throwable, checked or not, leaves through rethrow
     * unwrapped, so callers see the original exception type.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Throws at once if the coroutine was resumed with a failure, before any PDF work
            // starts.
            ResultKt.throwOnFailure(result);
            Context context = app;
            PdfDocument document = new PdfDocument();
            // Locale.US keeps month names and digits fixed no matter what the device language is.
            DateFormat format = new SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.US);
            SessionEntity session = summary.session;
            String date = format.format(new Date(session.startedAt));

            // Pairs each fix's timestamp with its speed, in fix order, as the input
            // cumulativeDistances expects.
            ArrayList speedSamples = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(fixes));
            for (GpsFixEntity fix : (List<GpsFixEntity>) fixes) {
                speedSamples.add(new LabeledValue(fix.ts, fix.speed));
            }
            // The last element is taken as the running total in metres; an empty array yields 0 km
            // rather than an index error.
            double[] distances = DistanceMath.cumulativeDistances(speedSamples);
            Double totalDistance;
            if (distances.length == 0) {
                totalDistance = null;
            } else {
                totalDistance = distances[distances.length - 1];
            }
            // For example, a final total of 8450.0 becomes 8.45 and is shown later as "8.45 km".
            double distanceKm = (totalDistance != null ? totalDistance.doubleValue() : 0.0) / 1000.0;
            // Passed on to the map and glossary helpers so they match the number of sectors in the
            // fixes.
            int sectorCount = SectorCounter.count(fixes);

            // Page sizes are in PostScript points; the layout keeps a 40-point left margin, a
            // right edge at 555 and a bottom limit of 802 for content.
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
            Canvas canvas = page.getCanvas();

            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_64racing_dark);
            // Scales the logo to 40 points tall and keeps its aspect ratio; a 128×64 bitmap
            // becomes 80 points wide, filling the box from x 40 to 120 and y 34 to 74.
            float logoWidth = (float) logo.getWidth() / logo.getHeight() * 40.0F;
            canvas.drawBitmap(logo, null, new RectF(40.0F, 34.0F, logoWidth + 40.0F, 74.0F), new Paint(1));
            // The bitmap has already been drawn onto the page, so its pixel memory is released
            // here.
            logo.recycle();

            Paint metaPaint = new Paint();
            metaPaint.setColor(-9736589);
            metaPaint.setTextSize(12.0F);
            metaPaint.setAntiAlias(true);
            String[] trackParts = new String[4];
            String lengthText = track.length + "m";
            trackParts[0] = track.name;
            trackParts[1] = track.location;
            trackParts[2] = track.country;
            trackParts[3] = lengthText;
            // Joins name, location, country and length with a middle dot and wraps them to the
            // 515-point content width, one line every 16 points starting at baseline 88.
            ArrayList metaLines = LapReportRenderer.wrapLines(Lists.listOf(trackParts), metaPaint, 515.0F, " \u00b7 ");
            int metaIndex = 0;
            for (Object line : metaLines) {
                canvas.drawText((String) line, 40.0F, metaIndex * 16.0F + 88.0F, metaPaint);
                metaIndex++;
            }
            // Puts the date one line below the last meta line; two wrapped lines give 16 + 88 + 16
            // = 120.
            float dateY = (metaLines.size() - 1) * 16.0F + 88.0F + 16.0F;
            canvas.drawText(date, 40.0F, dateY, metaPaint);

            String driver = session.driverName;
            // Builds "Driver: …" and "Team: …" only for non-null values; filterNotNull drops the
            // missing ones, so with neither present the joined string is empty and nothing is
            // drawn.
            String driverText = driver != null ? "Driver: ".concat(driver) : null;
            String team = session.teamName;
            String people = IterableUtil.joinToString(CollectionHelper.filterNotNull(new String[]{driverText, team != null ? "Team: ".concat(team) : null}), "   \u00b7   ", null,
                    null, null, 62);
            float peopleY;
            if (people.length() > 0) {
                Paint peoplePaint = new Paint();
                peoplePaint.setColor(-16777216);
                peoplePaint.setTextSize(12.0F);
                peoplePaint.setFakeBoldText(true);
                peoplePaint.setAntiAlias(true);
                // Right-aligns the names to x 555; the test below requires an 8-point gap after
                // the date text, which starts at x 40.
                float peopleX = 555.0F - peoplePaint.measureText(people);
                // Drop below the date line when right-aligned text would overlap it.
                if (peopleX < metaPaint.measureText(date) + 40.0F + 8.0F) {
                    // The moved line is passed through Divider.atLeastF with the 40-point left
                    // margin as its bound.
                    peopleX = Divider.atLeastF(peopleX, 40.0F);
                    peopleY = dateY + 16.0F;
                } else {
                    peopleY = dateY;
                }
                canvas.drawText(people, peopleX, peopleY, peoplePaint);
            } else {
                peopleY = dateY;
            }
            // Whichever of the date and names lines sits lower decides where the rule and the
            // stats row go, so moving the names down pushes the rest of the page down too.
            float headerBottom = Math.max(dateY, peopleY);
            Paint rulePaint = new Paint();
            rulePaint.setColor(-16777216);
            rulePaint.setStrokeWidth(1.5F);
            float ruleY = headerBottom + 12.0F;
            canvas.drawLine(40.0F, ruleY, 555.0F, ruleY, rulePaint);

            // Stats sit 36 points below the lower header line, 24 points under the rule.
            float statsY = headerBottom + 36.0F;
            Paint statLabelPaint = HashUtils.textPaint(-9736589, 10.0F, true);
            Paint statValuePaint = new Paint();
            statValuePaint.setColor(-16777216);
            statValuePaint.setTextSize(16.0F);
            statValuePaint.setFakeBoldText(true);
            statValuePaint.setAntiAlias(true);
            List laps = summary.laps;
            // Counts only laps that are neither in-laps nor out-laps, the same filter used later
            // for the sector gaps.
            int lapCount = 0;
            for (Object item : laps) {
                Lap lap = (Lap) item;
                if (!lap.isInLap && !lap.isOutLap) {
                    lapCount++;
                }
            }
            // Best, average and ideal times are nullable values handed to formatLapTime, which
            // decides how a missing value is shown.
            LabeledValue[] stats = new LabeledValue[5];
            stats[0] = new LabeledValue("LAPS", String.valueOf(lapCount));
            Long bestLap = summary.bestLapMs;
            stats[1] = new LabeledValue("BEST", OffsetChecks.formatLapTime(bestLap));
            stats[2] = new LabeledValue("AVERAGE", OffsetChecks.formatLapTime(summary.avgLapMs));
            stats[3] = new LabeledValue("THEO BEST", OffsetChecks.formatLapTime(summary.idealMs));
            stats[4] = new LabeledValue("DISTANCE", String.format(Locale.US, "%.2f km", distanceKm));
            List statList = Lists.listOf(stats);
            // Splits the 515-point width evenly, so the five columns start at x 40, 143, 246, 349
            // and 452, each value 20 points under its label.
            float statWidth = 515.0F / statList.size();
            int statIndex = 0;
            for (Object item : statList) {
                LabeledValue stat = (LabeledValue) item;
                float x = statIndex * statWidth + 40.0F;
                canvas.drawText((String) stat.first, x, statsY, statLabelPaint);
                canvas.drawText((String) stat.second, x, 20.0F + statsY, statValuePaint);
                statIndex++;
            }

            float y = statsY + 44.0F;
            // A null result, which compute returns for laps it can't measure, skips the whole
            // consistency row and leaves y unchanged.
            ConsistencyStats consistency = ConsistencyCalculator.compute(laps);
            if (consistency != null) {
                Paint consistencyLabelPaint = HashUtils.textPaint(-9736589, 10.0F, true);
                Paint consistencyValuePaint = new Paint();
                consistencyValuePaint.setColor(-16777216);
                consistencyValuePaint.setTextSize(13.0F);
                consistencyValuePaint.setFakeBoldText(true);
                consistencyValuePaint.setAntiAlias(true);
                // Standard deviation in milliseconds becomes seconds with two decimals; 412 ms
                // shows as "±0.41s".
                LabeledValue spread = new LabeledValue("CONSISTENCY",
                        String.format(Locale.US, "\u00b1%.2fs", Double.valueOf(consistency.stdDevMs / 1000.0)));
                // Both fractions are scaled to percent; a COV of 0.0234 shows as "2.3%" and 0.75
                // within tolerance as "75%".
                LabeledValue variation = new LabeledValue("COV",
                        String.format(Locale.US, "%.1f%%", Double.valueOf(consistency.coefficientOfVariation * 100.0)));
                LabeledValue within = new LabeledValue("WITHIN 1.5%",
                        String.format(Locale.US, "%.0f%%", Double.valueOf(consistency.withinTolerance * 100.0)));
                Number bestThree = consistency.bestThreeLapAverage;
                String bestThreeText;
                if (bestThree != null) {
                    // Formatted as m:ss.t
                    long tenths = bestThree.longValue() / 100;
                    long minutes = tenths / 600;
                    long remainder = tenths % 600;
                    long seconds = remainder / 10;
                    long tenth = remainder % 10;
                    // Seconds are passed through StringHelper.padStart to two characters so the
                    // seconds field keeps its width.
                    bestThreeText = minutes + ":" + StringHelper.padStart(String.valueOf(seconds), 2) + "." + tenth;
                } else {
                    bestThreeText = "\u2014";
                }
                List consistencyList = Lists.listOf(new LabeledValue[]{spread, variation, within, new LabeledValue("BEST 3-LAP AVG", bestThreeText)});
                // Four columns of 128.75 points each, value 16 points under its label; the row
                // takes 36 points in all.
                float consistencyWidth = 515.0F / consistencyList.size();
                int consistencyIndex = 0;
                for (Object item : consistencyList) {
                    LabeledValue stat = (LabeledValue) item;
                    float x = consistencyIndex * consistencyWidth + 40.0F;
                    canvas.drawText((String) stat.first, x, y, consistencyLabelPaint);
                    canvas.drawText((String) stat.second, x, y + 16.0F, consistencyValuePaint);
                    consistencyIndex++;
                }
                y += 36.0F;
            }

            // Only timed laps count, so in and out laps never set a sector's best or median.
            ArrayList timedLaps = new ArrayList<>();
            for (Object item : laps) {
                Lap lap = (Lap) item;
                if (!lap.isOutLap && !lap.isInLap) {
                    timedLaps.add(lap);
                }
            }
            // Median minus best time for each of the three sectors.
            SegmentRange sectorIndices = new SegmentRange(0, 2, 1);
            ArrayList sectorGaps = new ArrayList<>();
            Iterator indexIterator = sectorIndices.iterator();
            while (((IndexIterator) indexIterator).hasMore) {
                int sector = ((IndexIterator) indexIterator).nextInt();
                ArrayList sectorTimes = new ArrayList<>();
                for (Lap lap : (ArrayList<Lap>) timedLaps) {
                    // Laps where sectorMs returns null for this sector are left out, so each
                    // sector's sample can be a different size.
                    Long time = lap.sectorMs(sector);
                    if (time != null) {
                        sectorTimes.add(time);
                    }
                }
                SectorGap gap;
                // A sector with no times at all gets no gap entry, so fewer than three gaps can be
                // drawn.
                if (sectorTimes.isEmpty()) {
                    gap = null;
                } else {
                    long best = ((Number) IterableUtil.min(sectorTimes)).longValue();
                    List sorted = IterableUtil.sorted(sectorTimes);
                    int middle = sorted.size() / 2;
                    long median;
                    // Odd counts take the middle value. For even counts the two middle values are
                    // averaged with integer division: [30100, 30500, 31000, 32000] gives middle 2,
                    // median (31000 + 30500) / 2 = 30750, best 30100 and loss 650.
                    if (sorted.size() % 2 == 1) {
                        median = ((Number) sorted.get(middle)).longValue();
                    } else {
                        long lower = ((Number) sorted.get(middle - 1)).longValue();
                        median = (((Number) sorted.get(middle)).longValue() + lower) / 2;
                    }
                    gap = new SectorGap(sector, best, median, median - best);
                }
                if (gap != null) {
                    sectorGaps.add(gap);
                }
            }
            // The heading and gap row appear only when at least one sector had times, so y moves
            // on by 24 only in that case.
            if (!sectorGaps.isEmpty()) {
                Paint headingPaint = new Paint();
                headingPaint.setColor(-9736589);
                headingPaint.setTextSize(10.0F);
                headingPaint.setFakeBoldText(true);
                headingPaint.setAntiAlias(true);
                canvas.drawText("TIME ON THE TABLE", 40.0F, y, headingPaint);
                // Finds the largest loss among the gaps; the list was just checked to be
                // non-empty, so the first next() always has an element.
                Iterator gapIterator = sectorGaps.iterator();
                if (!gapIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                long largestLoss = ((SectorGap) gapIterator.next()).timeLoss;
                while (gapIterator.hasNext()) {
                    long loss = ((SectorGap) gapIterator.next()).timeLoss;
                    if (largestLoss < loss) {
                        largestLoss = loss;
                    }
                }
                for (SectorGap gap : (ArrayList<SectorGap>) sectorGaps) {
                    Paint gapPaint = HashUtils.textPaint(-16777216, 11.0F, true);
                    // Every gap equal to the largest loss is bold, so ties all stand out.
                    gapPaint.setFakeBoldText(gap.timeLoss == largestLoss);
                    long loss = gap.timeLoss;
                    // A loss of 650 ms prints "-0.65"; exactly zero prints "0.00" without a sign.
                    String lossText = loss == 0L ? "0.00"
                            : String.format(Locale.US, "-%.2f", Double.valueOf(loss / 1000.0));
                    int index = gap.sectorIndex;
                    // Each sector sits in a fixed slot by its index, so S1, S2 and S3 start at x
                    // 170, 260 and 350 even when some sector is missing.
                    canvas.drawText("S" + (index + 1) + " " + lossText, index * 90.0F + 170.0F, y, gapPaint);
                }
                y += 24.0F;
            }

            // Each reading is added only when the session holds a value, in a fixed order; rain
            // and satellites keep one decimal, cloud cover is truncated to an integer percent, and
            // the rest go through NumberText.format.
            List conditions = new ArrayList();
            Number temperature = session.measuredTempC;
            if (temperature != null) {
                conditions.add("Temp " + NumberText.format(temperature.doubleValue()) + "\u00b0C");
            }
            Number weatherTemperature = session.weatherTempC;
            if (weatherTemperature != null) {
                conditions.add("Wx temp " + NumberText.format(weatherTemperature.doubleValue()) + "\u00b0C");
            }
            Number pressure = session.pressureHpa;
            if (pressure != null) {
                conditions.add("Pressure " + NumberText.format(pressure.doubleValue()) + " hPa");
            }
            Number rain = session.rainMm;
            if (rain != null) {
                conditions.add("Rain " + String.format(Locale.US, "%.1f", rain.doubleValue()) + "mm");
            }
            Number cloudCover = session.cloudCoverPct;
            if (cloudCover != null) {
                conditions.add("Cloud " + cloudCover.intValue() + "%");
            }
            Number gpsSignal = session.gpsAvgSignalDbHz;
            if (gpsSignal != null) {
                conditions.add("GPS signal " + NumberText.format(gpsSignal.doubleValue()) + " dB-Hz");
            }
            Number satellites = session.gpsAvgSatCount;
            if (satellites != null) {
                conditions.add("Sats ".concat(String.format(Locale.US, "%.1f", satellites.doubleValue())));
            }
            List conditionList = conditions;
            if (!conditionList.isEmpty()) {
                Paint conditionPaint = HashUtils.textPaint(-9736589, 10.5F, true);
                ListIterator conditionIterator = conditionList.listIterator(0);
                float x = 40.0F;
                while (conditionIterator.hasNext()) {
                    String condition = (String) conditionIterator.next();
                    String text;
                    // x still at the margin means this item starts a line, so it gets no leading
                    // separator.
                    if (x == 40.0F) {
                        text = condition;
                    } else {
                        text = "   \u00b7   " + condition;
                    }
                    float width = conditionPaint.measureText(text);
                    // When an item with its separator would pass x 555 and the line already has
                    // content, it moves 16 points down and is drawn without the separator. A
                    // single item wider than the line is still drawn at the margin and runs past
                    // it.
                    if (x > 40.0F && x + width > 555.0F) {
                        y += 16.0F;
                        canvas.drawText(condition, 40.0F, y, conditionPaint);
                        x = conditionPaint.measureText(condition) + 40.0F;
                        continue;
                    }
                    canvas.drawText(text, x, y, conditionPaint);
                    x += width;
                }
                // y ends 22 points below the last conditions line, whether or not the list
                // wrapped.
                y += 22.0F;
            }

            // The returned value is the baseline of the first lap row under the column header.
            float rowY = LapReportRenderer.drawLapTableHeader(canvas, track, y);
            int pageNumber = 1;
            // The session's app version string is the footer text on every page.
            String footer = session.appVersion;
            for (Object item : laps) {
                Lap lap = (Lap) item;
                // A row that would end past 802 closes the page with its footer and numbers the
                // next page; the column header is redrawn at the top of the new page so every page
                // of the table has one.
                if (rowY + 22.0F > 802.0F) {
                    LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                    document.finishPage(page);
                    pageNumber++;
                    page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
                    canvas = page.getCanvas();
                    rowY = LapReportRenderer.drawLapTableHeader(canvas, track, 40.0F);
                }
                Paint cellPaint = HashUtils.textPaint(-16777216, 12.0F, true);
                // The lap time is drawn in one colour for "all_time_best", another for
                // "session_best" and black-text default for anything else; every highlight except
                // "plain" is bold.
                String highlight = summary.lapHighlight(lap);
                int timeColor;
                if (highlight.equals("all_time_best")) {
                    timeColor = -2743412;
                } else if (!highlight.equals("session_best")) {
                    timeColor = -16777216;
                } else {
                    timeColor = -16734116;
                }
                Paint timePaint = new Paint();
                timePaint.setColor(timeColor);
                timePaint.setTextSize(12.0F);
                timePaint.setFakeBoldText(!highlight.equals("plain"));
                timePaint.setAntiAlias(true);
                // In and out laps are labelled "IN" and "OUT"; only other laps show their lap
                // number after "L".
                canvas.drawText(lap.isInLap ? "IN" : lap.isOutLap ? "OUT" : "L" + lap.lapNumber, 40.0F, rowY, cellPaint);
                canvas.drawText(OffsetChecks.formatLapTime(Long.valueOf(lap.totalTimeMs)), 80.0F, rowY, timePaint);
                String sector1Highlight = summary.sectorHighlight(lap, 0);
                // Each sector goes to drawSector with its own highlight at x 180, 240 and 300;
                // null sector times are left for drawSector to show.
                LapReportRenderer.drawSector(canvas, lap.sector1Ms, sector1Highlight, 180.0F, rowY);
                String sector2Highlight = summary.sectorHighlight(lap, 1);
                LapReportRenderer.drawSector(canvas, lap.sector2Ms, sector2Highlight, 240.0F, rowY);
                String sector3Highlight = summary.sectorHighlight(lap, 2);
                LapReportRenderer.drawSector(canvas, lap.sector3Ms, sector3Highlight, 300.0F, rowY);
                // Two nullable speed fields fill the columns at x 380 and 460, rounded to whole
                // numbers, with a dash when absent.
                Number minSpeed = lap.maxSpeedKmh;
                String minSpeedText;
                if (minSpeed != null) {
                    minSpeedText = String.format(Locale.US, "%.0f", minSpeed.doubleValue());
                } else {
                    minSpeedText = "\u2014";
                }
                canvas.drawText(minSpeedText, 380.0F, rowY, cellPaint);
                Number maxSpeed = lap.avgSpeedKmh;
                String maxSpeedText;
                if (maxSpeed != null) {
                    maxSpeedText = String.format(Locale.US, "%.0f", maxSpeed.doubleValue());
                } else {
                    maxSpeedText = "\u2014";
                }
                canvas.drawText(maxSpeedText, 460.0F, rowY, cellPaint);
                rowY += 22.0F;
            }

            // Centre of the track map: mean of the track outline, else mean of the GPS fixes.
            LabeledValue center;
            // With fewer than two fixes there is no centre even if an outline exists, which also
            // rules out traces and the map page.
            if (fixes.size() >= 2) {
                // The outline takes priority when present; the fixes' mean is used only for an
                // empty outline.
                if (!trackShape.isEmpty()) {
                    double latitudeSum = 0.0;
                    for (Object point : trackShape) {
                        latitudeSum = ((Number) ((LabeledValue) point).first).doubleValue() + latitudeSum;
                    }
                    Double latitude = latitudeSum / trackShape.size();
                    double longitudeSum = 0.0;
                    for (Object point : trackShape) {
                        longitudeSum = ((Number) ((LabeledValue) point).second).doubleValue() + longitudeSum;
                    }
                    Double longitude = longitudeSum / trackShape.size();
                    center = new LabeledValue(latitude, longitude);
                } else {
                    double latitudeSum = 0.0;
                    for (Object fix : fixes) {
                        latitudeSum += ((GpsFixEntity) fix).lat;
                    }
                    Double latitude = latitudeSum / fixes.size();
                    double longitudeSum = 0.0;
                    for (Object fix : fixes) {
                        longitudeSum += ((GpsFixEntity) fix).lon;
                    }
                    Double longitude = longitudeSum / fixes.size();
                    center = new LabeledValue(latitude, longitude);
                }
            } else {
                center = null;
            }
            Iterable traces;
            if (center != null) {
                double centerLatitude = ((Number) center.first).doubleValue();
                double centerLongitude = ((Number) center.second).doubleValue();
                // The loop keeps the first matching gate; with none found, both ends stay null and
                // the traces are split without a gate.
                TrackLineEntity startGate = null;
                for (Object gate : gates) {
                    if (((TrackLineEntity) gate).sectorIndex == 0) {
                        startGate = (TrackLineEntity) gate;
                        break;
                    }
                }
                // TrackLineEntity ends as metres east/north of the centre.
                LabeledValue gateStart;
                if (startGate != null) {
                    // Metres per degree of longitude shrink with the cosine of latitude; at 60° a
                    // longitude offset of 0.001° is about 0.001 × 0.5 × 111320 ≈ 55.7 m east.
                    double metresPerLongitude = Math.cos(Math.toRadians(centerLatitude)) * 111320.0;
                    Double east = (startGate.gate1Lon - centerLongitude) * metresPerLongitude;
                    Double north = (startGate.gate1Lat - centerLatitude) * 111320.0;
                    gateStart = new LabeledValue(east, north);
                } else {
                    gateStart = null;
                }
                LabeledValue gateEnd;
                if (startGate != null) {
                    double metresPerLongitude = Math.cos(Math.toRadians(centerLatitude)) * 111320.0;
                    Double east = (startGate.gate2Lon - centerLongitude) * metresPerLongitude;
                    Double north = (startGate.gate2Lat - centerLatitude) * 111320.0;
                    gateEnd = new LabeledValue(east, north);
                } else {
                    gateEnd = null;
                }
                // Fixes are converted to points and split into per-lap traces against the laps,
                // using the same centre and gate offsets the map is drawn around.
                traces = RouteSmoothing.splitByIntersections(FixPointKt.toFixPoints(fixes), laps, centerLatitude, centerLongitude, gateStart, gateEnd);
            } else {
                traces = CollectionsKt.emptyList();
            }
            ArrayList drawableTraces = new ArrayList<>();
            for (Object item : traces) {
                LapTrace trace = (LapTrace) item;
                Lap lap = trace.lap;
                // Only timed laps with at least four points are kept; the count of kept traces
                // also decides whether the glossary describes the map.
                if (!lap.isOutLap && !lap.isInLap && trace.points.size() >= 4) {
                    drawableTraces.add(trace);
                }
            }
            // The map gets its own fresh page after the lap table's page is closed with its
            // footer.
            if (!drawableTraces.isEmpty() && center != null) {
                LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                document.finishPage(page);
                pageNumber++;
                page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
                canvas = page.getCanvas();
                LapReportRenderer.drawTrackMaps(canvas, track, summary, drawableTraces, trackShape, gates, center, sectorCount);
            }

            List leaderboard = apexLeaderboard;
            // The session's kartNumber is the value later matched against leaderboard rows, and
            // when it is non-null with no rows it brings up the notice page.
            String apexDriverName = session.kartNumber;
            if (!leaderboard.isEmpty()) {
                LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                document.finishPage(page);
                pageNumber++;
                page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
                canvas = page.getCanvas();
                Paint titlePaint = new Paint();
                titlePaint.setColor(-16777216);
                titlePaint.setTextSize(16.0F);
                titlePaint.setFakeBoldText(true);
                titlePaint.setAntiAlias(true);
                canvas.drawText("APEX TIMING \u2014 OFFICIAL LEADERBOARD", 40.0F, 54.0F, titlePaint);
                String apexTitle = session.apexSessionName;
                float titleBottom;
                if (apexTitle != null) {
                    Paint subtitlePaint = HashUtils.textPaint(-9736589, 12.0F, true);
                    // The session name is split on spaces and rewrapped to 515 points, one line
                    // every 16 points from baseline 72.
                    ArrayList subtitleLines = LapReportRenderer.wrapLines(StringHelper.split(apexTitle, new String[]{" "}, 0, 6), subtitlePaint, 515.0F, " ");
                    int subtitleIndex = 0;
                    for (Object line : subtitleLines) {
                        canvas.drawText((String) line, 40.0F, subtitleIndex * 16.0F + 72.0F, subtitlePaint);
                        subtitleIndex++;
                    }
                    // Two subtitle lines give 16 + 18 + 54 = 88; with no subtitle the title
                    // baseline 54 is used, so the rule lands at 102 or 68.
                    titleBottom = (subtitleLines.size() - 1) * 16.0F + 18.0F + 54.0F;
                } else {
                    titleBottom = 54.0F;
                }
                Paint titleRulePaint = new Paint();
                titleRulePaint.setColor(-16777216);
                titleRulePaint.setStrokeWidth(1.5F);
                float titleRuleY = titleBottom + 14.0F;
                canvas.drawLine(40.0F, titleRuleY, 555.0F, titleRuleY, titleRulePaint);
                // The header goes 38 points below the title block; the value returned is the
                // baseline of the first row.
                float entryY = LapReportRenderer.drawLeaderboardHeader(canvas, titleBottom + 38.0F);
                for (Object item : leaderboard) {
                    ApexLeaderboardRowEntity entry = (ApexLeaderboardRowEntity) item;
                    // Same 802-point limit as the lap table; continuation pages start with the
                    // header redrawn at y 40.
                    if (entryY + 22.0F > 802.0F) {
                        LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                        document.finishPage(page);
                        pageNumber++;
                        page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber)
                                .create());
                        canvas = page.getCanvas();
                        entryY = LapReportRenderer.drawLeaderboardHeader(canvas, 40.0F);
                    }
                    Paint entryPaint = HashUtils.textPaint(-16777216, 12.0F, true);
                    Integer position = entry.position;
                    String positionText;
                    if (position == null || (positionText = position.toString()) == null) {
                        positionText = "\u2014";
                    }
                    // Each column's x offset is the second value of its LEADERBOARD_COLUMNS pair
                    // plus the 40-point margin; the driver name uses entry 2 and the kart number
                    // entry 1.
                    List columns = LapReportRenderer.LEADERBOARD_COLUMNS;
                    canvas.drawText(positionText, ((Number) ((LabeledValue) columns.get(0)).second).floatValue() + 40.0F, entryY, entryPaint);
                    float nameX = ((Number) ((LabeledValue) columns.get(2)).second).floatValue() + 40.0F;
                    canvas.drawText(entry.driverName, nameX, entryY, entryPaint);
                    float kartX = ((Number) ((LabeledValue) columns.get(1)).second).floatValue() + 40.0F;
                    canvas.drawText(entry.kartNumber, kartX, entryY, entryPaint);
                    Number lastLap = entry.lastLapMs;
                    String lastLapText;
                    // Missing times show as a dash; the null checks also replace a null formatted
                    // string with the dash.
                    if (lastLap == null || (lastLapText = OffsetChecks.formatLapTime(lastLap.longValue())) == null) {
                        lastLapText = "\u2014";
                    }
                    canvas.drawText(lastLapText, ((Number) ((LabeledValue) columns.get(3)).second).floatValue() + 40.0F, entryY, entryPaint);
                    Number entryBestLap = entry.bestLapMs;
                    String bestLapText;
                    if (entryBestLap == null || (bestLapText = OffsetChecks.formatLapTime(entryBestLap.longValue())) == null) {
                        bestLapText = "\u2014";
                    }
                    canvas.drawText(bestLapText, ((Number) ((LabeledValue) columns.get(4)).second).floatValue() + 40.0F, entryY, entryPaint);
                    Number gap = entry.gapMs;
                    String gapText;
                    if (gap != null) {
                        // The sign is dropped and the milliseconds are shown after a dot, passed
                        // through padStart to three characters; 12345 and -12345 both give "12"
                        // and "345".
                        long absoluteGap = Math.abs(gap.longValue());
                        gapText = absoluteGap / 1000 + "." + StringHelper.padStart(String.valueOf(absoluteGap % 1000), 3);
                    } else {
                        gapText = "\u2014";
                    }
                    canvas.drawText(gapText, ((Number) ((LabeledValue) columns.get(5)).second).floatValue() + 40.0F, entryY, entryPaint);
                    Integer lapsDone = entry.lapCount;
                    String lapsText;
                    if (lapsDone == null || (lapsText = lapsDone.toString()) == null) {
                        lapsText = "\u2014";
                    }
                    canvas.drawText(lapsText, ((Number) ((LabeledValue) columns.get(6)).second).floatValue() + 40.0F, entryY, entryPaint);
                    entryY += 22.0F;
                }

                // GPS best lap compared with the official best of the matching driver.
                LapTimeDelta delta;
                // The comparison needs a GPS best lap plus the first row that both matches the
                // session value through ApexRecordMatcher and has an official best.
                if (bestLap != null) {
                    ApexLeaderboardRowEntity match = null;
                    for (Object item : leaderboard) {
                        ApexLeaderboardRowEntity entry = (ApexLeaderboardRowEntity) item;
                        if (ApexRecordMatcher.matches(apexDriverName, entry.kartNumber) && entry.bestLapMs != null) {
                            match = entry;
                            break;
                        }
                    }
                    if (match != null) {
                        Long officialBest = match.bestLapMs;
                        if (officialBest != null) {
                            long official = officialBest;
                            // A positive difference means the GPS best is slower; GPS 61850
                            // against official 62100 gives -250, printed as "-0.250s".
                            long difference = bestLap - official;
                            delta = new LapTimeDelta(official, difference);
                        } else {
                            delta = null;
                        }
                    } else {
                        delta = null;
                    }
                } else {
                    delta = null;
                }
                if (delta != null) {
                    // A full page sends the comparison line to a new page at y 40 with no
                    // leaderboard header.
                    if (entryY + 22.0F > 802.0F) {
                        LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                        document.finishPage(page);
                        pageNumber++;
                        page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber)
                                .create());
                        canvas = page.getCanvas();
                        entryY = 40.0F;
                    }
                    long official = delta.official;
                    long difference = delta.delta;
                    // official plus difference gives back the GPS best lap, so both times come
                    // from the same delta.
                    String gpsBestText = OffsetChecks.formatLapTime(official + difference);
                    String officialText = OffsetChecks.formatLapTime(official);
                    canvas.drawText("GPS BEST " + gpsBestText + " vs OFFICIAL " + officialText + " \u2014 GPS "
                            + String.format(Locale.US, "%+.3fs", difference / 1000.0), 40.0F, entryY,
                            HashUtils.textPaint(-9736589, 10.5F, true));
                }
            } else if (apexDriverName != null) {
                // No rows arrived but the session has a kart number, so a page with a fixed
                // explanation takes the leaderboard's place.
                LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                document.finishPage(page);
                pageNumber++;
                page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
                canvas = page.getCanvas();
                Paint titlePaint = new Paint();
                titlePaint.setColor(-16777216);
                titlePaint.setTextSize(16.0F);
                titlePaint.setFakeBoldText(true);
                titlePaint.setAntiAlias(true);
                canvas.drawText("APEX TIMING \u2014 OFFICIAL LEADERBOARD", 40.0F, 54.0F, titlePaint);
                Paint titleRulePaint = new Paint();
                titleRulePaint.setColor(-16777216);
                titleRulePaint.setStrokeWidth(1.5F);
                canvas.drawLine(40.0F, 68.0F, 555.0F, 68.0F, titleRulePaint);
                Paint noticePaint = HashUtils.textPaint(-9736589, 12.0F, true);
                List noticeLines = Lists.listOf(new String[]{"Apex Timing was enabled for this session, but no session data was ever received \u2014",
                        "no results to show here. This usually means the venue's own timing display wasn't",
                        "actively running for this particular session."});
                int noticeIndex = 0;
                for (Object line : noticeLines) {
                    canvas.drawText((String) line, 40.0F, noticeIndex * 18.0F + 92.0F, noticePaint);
                    noticeIndex++;
                }
            }

            // Every path ends here: the current page is closed and a glossary page is always
            // started.
            LapReportRenderer.drawFooter(canvas, pageNumber, footer);
            document.finishPage(page);
            pageNumber++;
            page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
            canvas = page.getCanvas();
            // The glossary list depends on the sector count and on whether the map and leaderboard
            // pages were actually drawn, so it describes only what the report contains.
            ListIterator sections = LapReportRenderer.glossarySections(sectorCount, !drawableTraces.isEmpty(), !leaderboard.isEmpty()).listIterator(0);
            float sectionTop = 40.0F;
            while (sections.hasNext()) {
                HelpSection section = (HelpSection) sections.next();
                Paint measurePaint = HashUtils.textPaint(-9736589, 8.5F, true);
                // Measures a section before drawing it: title size plus 14, then 11 points per
                // wrapped line plus 4 per entry. A 12-point title with entries of 2 and 3 lines
                // gives 26 + 26 + 37 = 89.
                float sectionHeight = section.titleSize + 14.0F;
                for (LabeledValue entry : (List<LabeledValue>) section.entries) {
                    sectionHeight += LapReportRenderer.wrapEntry(entry, measurePaint).size() * 11.0F + 4.0F;
                }
                // A section that would run past 802, with its 8-point trailing gap, moves whole to
                // a new page; one taller than a page is still drawn and runs past the limit.
                if (sectionHeight + 8.0F + sectionTop > 802.0F) {
                    LapReportRenderer.drawFooter(canvas, pageNumber, footer);
                    document.finishPage(page);
                    pageNumber++;
                    page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
                    canvas = page.getCanvas();
                    sectionTop = 40.0F;
                }
                Paint headingPaint = new Paint();
                headingPaint.setColor(-16777216);
                float titleSize = section.titleSize;
                headingPaint.setTextSize(titleSize);
                headingPaint.setFakeBoldText(true);
                headingPaint.setAntiAlias(true);
                Paint termPaint = new Paint();
                termPaint.setColor(-16777216);
                termPaint.setTextSize(8.5F);
                termPaint.setFakeBoldText(true);
                termPaint.setAntiAlias(true);
                Paint descriptionPaint = new Paint();
                descriptionPaint.setColor(-9736589);
                descriptionPaint.setTextSize(8.5F);
                descriptionPaint.setAntiAlias(true);
                float headingY = sectionTop + titleSize;
                canvas.drawText(section.title, 40.0F, headingY, headingPaint);
                Paint dividerPaint = new Paint();
                dividerPaint.setColor(-2236963);
                dividerPaint.setStrokeWidth(1.0F);
                float dividerY = headingY + 4.0F;
                canvas.drawLine(40.0F, dividerY, 555.0F, dividerY, dividerPaint);
                float entryTop = headingY + 14.0F;
                for (LabeledValue entry : (List<LabeledValue>) section.entries) {
                    ArrayList descriptionLines = LapReportRenderer.wrapEntry(entry, descriptionPaint);
                    CharSequence term = (CharSequence) entry.first;
                    // Entries with a term put the term at x 40 and the description at x 158; an
                    // empty term lets the description start at the margin.
                    float textX = term.length() == 0 ? 40.0F : 158.0F;
                    if (term.length() > 0) {
                        canvas.drawText((String) term, 40.0F, entryTop + 8.5F, termPaint);
                    }
                    int lineIndex = 0;
                    for (Object line : descriptionLines) {
                        canvas.drawText((String) line, textX, lineIndex * 11.0F + (entryTop + 8.5F), descriptionPaint);
                        lineIndex++;
                    }
                    // Advances by the same 11 points per line plus 4 used in the measuring pass,
                    // so the height check matches what is drawn.
                    entryTop += descriptionLines.size() * 11.0F + 4.0F;
                }
                // Sections are separated by 8 points, the same gap the page-fit test adds.
                sectionTop = entryTop + 8.0F;
            }
            LapReportRenderer.drawFooter(canvas, pageNumber, footer);
            document.finishPage(page);

            // The exports folder is created if absent; the result of mkdirs is not checked, so a
            // failure shows up when the stream is opened.
            File exportDir = new File(context.getExternalFilesDir(null), "exports");
            exportDir.mkdirs();
            String shortId = StringHelper.take(session.id, 8);
            // Uses the track id and the first eight characters of the session id as taken by
            // StringHelper.take, so exporting the same session again opens the same path and
            // overwrites the earlier file.
            String fileName = "lapreport_" + track.id + "_" + shortId + ".pdf";
            File file = new File(exportDir, fileName);
            FileOutputStream stream = new FileOutputStream(file);
            try {
                document.writeTo(stream);
            } catch (Throwable e) {
                // On a write failure the stream is closed with that exception passed along and the
                // original error is rethrown.
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(stream, e);
                }
            }
            // Reached only when writeTo succeeded; the stream is closed with no pending exception
            // before the document is released.
            Closeables.closeFinally(stream, null);
            document.close();
            // The written File becomes the coroutine's result.
            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Type inference sets T to an unchecked type, so any Throwable, checked ones included, is
     * thrown unchanged. The method never returns normally, and its RuntimeException return type
     * lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
