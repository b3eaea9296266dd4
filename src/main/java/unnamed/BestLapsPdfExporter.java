/*
 * Builds a one-page PDF of a track's best laps as a coroutine body and returns the written file.
 * Sessions paired with their laps are flattened into flying laps, meaning no out or in lap and all
 * three sectors timed. The ten first in sort order fill the top table. The same laps, grouped per
 * session and per kart, feed a per-kart summary of best lap, median, lap and session counts, wet
 * sessions and a form delta. Everything is drawn on one canvas, with a row cursor shared by the
 * cells of each table, and the page is written under the app's external files directory.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class BestLapsPdfExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;
    public final TrackInfo track;
    /**
     * Pairs of a session and its list of laps; the list is walked twice, once for the top table
     * and once for the groupings.
     */
    public final List sessions;

    /**
     * Arity 2 matches the scope and continuation passed to invoke.
     */
    public BestLapsPdfExporter(Application application, TrackInfo track, List sessions, Continuation dispatcher) {
        super(2, dispatcher);
        this.application = application;
        this.track = track;
        this.sessions = sessions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation through create and
        // runs it at once; the body has no suspension point, so the file comes back directly.
        return ((BestLapsPdfExporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation dispatcher) {
        // The new instance gets the same three inputs, so it renders the same data.
        return new BestLapsPdfExporter(this.application, this.track, this.sessions, dispatcher);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed resume value is rethrown before any work starts.
            ResultKt.throwOnFailure(obj);
            List lapColumns = PdfTable.LAP_COLUMNS;
            Iterable sessionsWithLaps = this.sessions;
            Checks.requireParam(sessionsWithLaps, "sessionsWithLaps");
            ArrayList arrayList = new ArrayList();
            for (LabeledValue pair : (Iterable<LabeledValue>) sessionsWithLaps) {
                SessionEntity session = (SessionEntity) pair.first;
                Iterable laps = (List) pair.second;
                ArrayList sessionLapPairs = new ArrayList(CollectionUtil.collectionSizeOrDefault(laps));
                for (Lap lap : (Iterable<Lap>) laps) {
                    sessionLapPairs.add(new SessionLap(lap, session));
                }
                CollectionsKt.addAll(arrayList, sessionLapPairs);
            }
            ArrayList flyingLaps = new ArrayList();
            for (Object next : arrayList) {
                Lap lap = ((SessionLap) next).lap;
                // Only flying laps count: a lap flagged as out or in, or one with any sector
                // missing, is dropped here and in the groupings below.
                if (!lap.isOutLap && !lap.isInLap && lap.sector1Ms != null && lap.sector2Ms != null && lap.sector3Ms != null) {
                    flyingLaps.add(next);
                }
            }
            // Sorted with the comparator combined from two selector functions; only the first ten
            // reach the table, and fewer when fewer flying laps exist.
            List topLaps = ListOps.take(10, ListOps.sortedWith(flyingLaps, SharedFunctions.compareByAll(new IndexedFunction(5), new IndexedFunction(6))));
            // Repeats the same flattening and filter to get every flying lap, not the ten-row cut,
            // for the per-session and per-kart groupings.
            ArrayList arrayList2 = new ArrayList();
            for (LabeledValue pair2 : (Iterable<LabeledValue>) sessionsWithLaps) {
                SessionEntity session2 = (SessionEntity) pair2.first;
                Iterable laps2 = (List) pair2.second;
                ArrayList sessionLapPairs2 = new ArrayList(CollectionUtil.collectionSizeOrDefault(laps2));
                for (Lap lap : (Iterable<Lap>) laps2) {
                    sessionLapPairs2.add(new SessionLap(lap, session2));
                }
                CollectionsKt.addAll(arrayList2, sessionLapPairs2);
            }
            ArrayList allFlyingLaps = new ArrayList();
            for (Object next : arrayList2) {
                Lap lap2 = ((SessionLap) next).lap;
                if (!lap2.isOutLap && !lap2.isInLap && lap2.sector1Ms != null && lap2.sector2Ms != null && lap2.sector3Ms != null) {
                    allFlyingLaps.add(next);
                }
            }
            // Insertion-ordered map keyed by session id, so the groups keep the order in which
            // sessions first appear in the input.
            Map lapsBySession = new LinkedHashMap();
            for (Object next : allFlyingLaps) {
                String sessionId = ((SessionLap) next).session.id;
                Object group = lapsBySession.get(sessionId);
                if (group == null) {
                    group = new ArrayList();
                    lapsBySession.put(sessionId, group);
                }
                ((List) group).add(next);
            }
            ArrayList bestPerSession = new ArrayList(lapsBySession.size());
            for (Map.Entry entry : (Set<Map.Entry>) lapsBySession.entrySet()) {
                List sessionLaps = (List) entry.getValue();
                SessionEntity sessionEntity = ((SessionLap) ListOps.first(sessionLaps)).session;
                Iterator it7 = sessionLaps.iterator();
                // Cannot fire, because each group is created together with its first lap.
                if (!it7.hasNext()) {
                    throw new NoSuchElementException();
                }
                Long bestTime = ((SessionLap) it7.next()).lap.totalTimeMs;
                while (it7.hasNext()) {
                    Long candidate = ((SessionLap) it7.next()).lap.totalTimeMs;
                    // Keeps the smallest total time, and the earlier lap on a tie; for example
                    // 62100, 61850, 61850 gives 61850.
                    if (((Comparable) bestTime).compareTo(candidate) > 0) {
                        bestTime = candidate;
                    }
                }
                bestPerSession.add(new LabeledValue(sessionEntity, bestTime));
            }
            Map lapsByKart = new LinkedHashMap();
            for (Object next : allFlyingLaps) {
                String kart = ((SessionLap) next).session.kartNumber;
                // Kart numbers are normalized before grouping, so numbers that normalize alike
                // share one row. Sessions without a kart number all fall under the null key, which
                // prints as ? later.
                String kartKey = kart != null ? ApexRecordMatcher.normalize(kart) : null;
                Object group = lapsByKart.get(kartKey);
                if (group == null) {
                    group = new ArrayList();
                    lapsByKart.put(kartKey, group);
                }
                ((List) group).add(next);
            }
            ArrayList summaries = new ArrayList(lapsByKart.size());
            for (Map.Entry entry2 : (Set<Map.Entry>) lapsByKart.entrySet()) {
                String kartFamily = (String) entry2.getKey();
                List kartLaps = (List) entry2.getValue();
                ArrayList kartSessions = new ArrayList(CollectionUtil.collectionSizeOrDefault(kartLaps));
                Iterator it8 = kartLaps.iterator();
                while (it8.hasNext()) {
                    kartSessions.add(((SessionLap) it8.next()).session);
                }
                // Removes duplicate sessions by id while keeping first-seen order, because one
                // session gives several laps to the same kart.
                HashSet seenSessionIds = new HashSet();
                ArrayList distinctSessions = new ArrayList();
                for (Object next6 : kartSessions) {
                    if (seenSessionIds.add(((SessionEntity) next6).id)) {
                        distinctSessions.add(next6);
                    }
                }
                Iterator it = kartLaps.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Best lap for the kart is the minimum total time over all of its flying laps,
                // across sessions.
                long bestLap = ((SessionLap) it.next()).lap.totalTimeMs;
                while (it.hasNext()) {
                    long candidate = ((SessionLap) it.next()).lap.totalTimeMs;
                    if (bestLap > candidate) {
                        bestLap = candidate;
                    }
                }
                int lapCount = kartLaps.size();
                int sessionCount = distinctSessions.size();
                ArrayList lapTimes = new ArrayList(CollectionUtil.collectionSizeOrDefault(kartLaps));
                Iterator it11 = kartLaps.iterator();
                while (it11.hasNext()) {
                    lapTimes.add(Long.valueOf(((SessionLap) it11.next()).lap.totalTimeMs));
                }
                List sorted = ListOps.sorted(lapTimes);
                // Odd size takes the middle value; even size averages the two middle values with
                // integer division. For example 60000, 61000, 62000, 64000 gives middle 2, lower
                // 61000 and (62000 + 61000) / 2 = 61500.
                int middle = sorted.size() / 2;
                long medianMillis;
                if (sorted.size() % 2 == 1) {
                    medianMillis = ((Number) sorted.get(middle)).longValue();
                } else {
                    long lower = ((Number) sorted.get(middle - 1)).longValue();
                    medianMillis = (((Number) sorted.get(middle)).longValue() + lower) / 2;
                }
                Long medianLap = medianMillis;
                int wetSessions;
                // A session counts as wet when its rain is above zero, and a missing rain value
                // counts as dry. The overflow check trips only if the int count wraps negative.
                if (distinctSessions.isEmpty()) {
                    wetSessions = 0;
                } else {
                    wetSessions = 0;
                    for (SessionEntity kartSession : (ArrayList<SessionEntity>) distinctSessions) {
                        Double rainfallMm = kartSession.rainMm;
                        if ((rainfallMm != null ? rainfallMm.doubleValue() : 0.0d) > 0.0d && ++wetSessions < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                Long formDelta;
                // The form delta needs at least three sessions with flying laps across the whole
                // track, not per kart; with fewer it stays null and prints as a dash.
                if (bestPerSession.size() < 3) {
                    formDelta = null;
                } else {
                    // Map capacity is derived from the session count and never set below 16.
                    int capacity = MapOps.capacityFor(CollectionUtil.collectionSizeOrDefault(bestPerSession));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    Map bestBySessionId = new LinkedHashMap(capacity);
                    for (LabeledValue pair3 : (ArrayList<LabeledValue>) bestPerSession) {
                        SessionEntity session3 = (SessionEntity) pair3.first;
                        long longValue = ((Number) pair3.second).longValue();
                        bestBySessionId.put(session3.id, longValue);
                    }
                    ArrayList deltas = new ArrayList(CollectionUtil.collectionSizeOrDefault(distinctSessions));
                    for (SessionEntity kartSession : (ArrayList<SessionEntity>) distinctSessions) {
                        // For each of the kart's sessions, all session bests are ordered by a
                        // comparator built around that session, and the first five are kept; their
                        // median becomes the reference time.
                        Iterable medianOfLaps = ListOps.take(5, ListOps.sortedWith(bestPerSession, SharedFunctions.compareByAll(new SessionSelector(2, kartSession), new IndexedFunction(4))));
                        ArrayList referenceTimes = new ArrayList(CollectionUtil.collectionSizeOrDefault(medianOfLaps));
                        for (LabeledValue reference : (Iterable<LabeledValue>) medianOfLaps) {
                            referenceTimes.add(Long.valueOf(((Number) reference.second).longValue()));
                        }
                        List sorted2 = ListOps.sorted(referenceTimes);
                        int middle2 = sorted2.size() / 2;
                        long referenceMillis;
                        if (sorted2.size() % 2 == 1) {
                            referenceMillis = ((Number) sorted2.get(middle2)).longValue();
                        } else {
                            long lower2 = ((Number) sorted2.get(middle2 - 1)).longValue();
                            referenceMillis = (((Number) sorted2.get(middle2)).longValue() + lower2) / 2;
                        }
                        // The delta is that session's best minus the reference, so a negative
                        // value means a faster lap; for example best 61200 against reference 61500
                        // gives -300. The lookup finds the id because each kart session has flying
                        // laps.
                        deltas.add(Long.valueOf(((Number) MapOps.require(kartSession.id, bestBySessionId)).longValue() - referenceMillis));
                    }
                    // The kart's form delta is the median of its per-session deltas, with even
                    // counts averaged and truncated as above.
                    List sorted3 = ListOps.sorted(deltas);
                    int middle3 = sorted3.size() / 2;
                    long deltaMillis;
                    if (sorted3.size() % 2 == 1) {
                        deltaMillis = ((Number) sorted3.get(middle3)).longValue();
                    } else {
                        long lower3 = ((Number) sorted3.get(middle3 - 1)).longValue();
                        deltaMillis = (((Number) sorted3.get(middle3)).longValue() + lower3) / 2;
                    }
                    formDelta = deltaMillis;
                }
                summaries.add(new KartSummary(kartFamily, bestLap, lapCount, sessionCount, medianLap, wetSessions, formDelta));
            }
            List sortedSummaries = ListOps.sortedWith(summaries, new FixComparator(7));
            Context context = this.application;
            Checks.requireParam(context, "context");
            TrackInfo track = this.track;
            Checks.requireParam(track, "track");
            PdfDocument document = new PdfDocument();
            // Single page of 595 by 842 units, page number 1. All drawing below goes onto this one
            // canvas, so content that does not fit is cut off rather than moved to a new page.
            PdfDocument.Page startPage = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
            Canvas canvas = startPage.getCanvas();
            Checks.notNull(canvas);
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_64racing_dark);
            // Despite its name this is the logo width, scaled so the height is 40 and the aspect
            // ratio is kept; a 128 by 64 bitmap gives 80, drawn from x 40 to 120 between y 34 and
            // 74.
            float height = ((float) decodeResource.getWidth()) / decodeResource.getHeight() * 40.0f;
            canvas.drawBitmap(decodeResource, null, new RectF(40.0f, 34.0f, height + 40.0f, 74.0f), new Paint(1));
            // The bitmap is not used again after drawing, so its memory is freed here.
            decodeResource.recycle();
            Paint titlePaint = new Paint();
            titlePaint.setColor(-16777216);
            titlePaint.setTextSize(16.0f);
            titlePaint.setFakeBoldText(true);
            titlePaint.setAntiAlias(true);
            canvas.drawText("ALL-TIME BEST LAPS", 40.0f, 92.0f, titlePaint);
            Paint subtitlePaint = new Paint();
            subtitlePaint.setColor(-9736589);
            subtitlePaint.setTextSize(12.0f);
            subtitlePaint.setAntiAlias(true);
            // The generation date uses a fixed US locale, so month names do not follow the device
            // language.
            String format = new SimpleDateFormat("d MMMM yyyy", Locale.US).format(new Date());
            StringBuilder sb = new StringBuilder();
            sb.append(track.name);
            sb.append(" \u00b7 ");
            sb.append(track.location);
            sb.append(" \u00b7 ");
            sb.append(track.country);
            sb.append(" \u00b7 ");
            sb.append(track.length);
            sb.append("m \u2014 generated ");
            sb.append(format);
            canvas.drawText(sb.toString(), 40.0f, 110.0f, subtitlePaint);
            Paint rulePaint = new Paint();
            rulePaint.setColor(-16777216);
            rulePaint.setStrokeWidth(1.5f);
            canvas.drawLine(40.0f, 122.0f, 555.0f, 122.0f, rulePaint);
            RowCursor row = new RowCursor();
            // drawHeader returns the baseline of the first data row; RowCursor carries that y to
            // every cell of a row.
            row.y = PdfTable.drawHeader(canvas, PdfTable.LAP_COLUMNS, 146.0f);
            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yy", Locale.US);
            Iterator it14 = topLaps.iterator();
            int index = 0;
            while (true) {
                if (!it14.hasNext()) {
                    break;
                }
                int rank = index + 1;
                SessionLap lap3 = (SessionLap) it14.next();
                // Only rank 1 gets a different colour and fake bold.
                boolean isTop = index == 0;
                Paint paint = new Paint();
                paint.setColor(isTop ? -2743412 : -16777216);
                paint.setTextSize(12.0f);
                paint.setAntiAlias(true);
                paint.setFakeBoldText(isTop);
                PdfTable.lapCell(canvas, row, paint, "#", String.valueOf(rank));
                // startedAt is read as epoch milliseconds and shown as a short US date.
                PdfTable.lapCell(canvas, row, paint, "DATE", dateFormat.format(new Date(lap3.session.startedAt)));
                Lap bestLap = lap3.lap;
                PdfTable.lapCell(canvas, row, paint, "LAP TIME", OffsetChecks.formatLapTime(bestLap.totalTimeMs));
                PdfTable.lapCell(canvas, row, paint, "S1", PdfTable.formatSplit(bestLap.sector1Ms));
                PdfTable.lapCell(canvas, row, paint, "S2", PdfTable.formatSplit(bestLap.sector2Ms));
                PdfTable.lapCell(canvas, row, paint, "S3", PdfTable.formatSplit(bestLap.sector3Ms));
                SessionEntity session4 = lap3.session;
                String str = session4.kartNumber;
                if (str == null) {
                    str = "?";
                }
                PdfTable.lapCell(canvas, row, paint, "KART", str);
                String str2 = session4.appVersion;
                if (str2 != null) {
                    Checks.requireParam(str2, "<this>");
                    Checks.requireParam(str2, "missingDelimiterValue");
                    // Text after the first plus sign is cut off, so 2.1.0+abc becomes 2.1.0; a
                    // version without a plus stays unchanged.
                    int plusIndex = HashUtils.indexOf(str2, '+', 0, false, 6);
                    if (plusIndex != -1) {
                        str2 = str2.substring(0, plusIndex);
                        Checks.requireValue(str2, "substring(...)");
                    }
                }
                PdfTable.lapCell(canvas, row, paint, "APP", str2 != null ? str2 : "?");
                ArrayList weather = new ArrayList();
                // A measured temperature takes priority over the weather temperature.
                Number temp = session4.measuredTempC;
                if (temp == null) {
                    temp = session4.weatherTempC;
                }
                if (temp != null) {
                    weather.add(NumberText.format(temp.doubleValue()) + "C");
                }
                Number number = session4.rainMm;
                if (number != null) {
                    // Rain is shown only when above zero, with one decimal, so 3.0 becomes 3.0mm.
                    if (!(number.doubleValue() > 0.0d)) {
                        number = null;
                    }
                    if (number != null) {
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = Double.valueOf(number.doubleValue());
                        String format2 = String.format(Locale.US, "%.1fmm", Arrays.copyOf(formatArgs, 1));
                        weather.add(format2);
                    }
                }
                Number cloud = session4.cloudCoverPct;
                if (cloud != null) {
                    // Cloud cover is turned into sunshine: 30 gives 70% sun.
                    weather.add((100 - cloud.intValue()) + "% sun");
                }
                // Weather parts are joined with a middle dot, and a dash is shown when none are
                // known.
                String str3 = weather.isEmpty() ? "-" : ListOps.joinToString(weather, " \u00b7 ", null, null, null, 62);
                PdfTable.lapCell(canvas, row, paint, "WEATHER", str3);
                // Every row advances the shared cursor by 22 units, the same step the empty
                // message and the kart table use.
                row.y += 22.0f;
                index = rank;
            }
            // With no flying laps, one grey message line takes the place of the table rows.
            if (topLaps.isEmpty()) {
                float emptyRowY = row.y;
                canvas.drawText("No completed laps recorded on this track yet.", 40.0f, emptyRowY, HashUtils.textPaint(-9736589, 12.0f, true));
                row.y += 22.0f;
            }
            // The kart section starts 26 units below the last row of the first table.
            float f = row.y + 26.0f;
            Paint sectionPaint = new Paint();
            sectionPaint.setColor(-16777216);
            sectionPaint.setTextSize(14.0f);
            sectionPaint.setFakeBoldText(true);
            sectionPaint.setAntiAlias(true);
            canvas.drawText("BY KART \u2014 every flying lap, not just the top list", 40.0f, f, sectionPaint);
            RowCursor row2 = new RowCursor();
            row2.y = PdfTable.drawHeader(canvas, PdfTable.KART_COLUMNS, f + 20.0f);
            Paint kartPaint = HashUtils.textPaint(-16777216, 12.0f, true);
            for (KartSummary summary : (List<KartSummary>) sortedSummaries) {
                // Stops when the current baseline plus one row height passes 802, leaving room for
                // the footer at 818; at y 790, 812 is past the limit. Karts after that point are
                // left out.
                if ((row2.y + 22.0f) > 802.0f) {
                    break;
                }
                String str4 = summary.kart;
                PdfTable.kartCell(canvas, row2, kartPaint, "KART", str4 != null ? str4 : "?");
                PdfTable.kartCell(canvas, row2, kartPaint, "BEST LAP", OffsetChecks.formatLapTime(summary.bestLap));
                PdfTable.kartCell(canvas, row2, kartPaint, "LAPS", String.valueOf(summary.lapCount));
                int wetCount = summary.wetSessions;
                // Four sessions of which two were wet prints 4 (2 wet); with no wet sessions only
                // the count is shown.
                PdfTable.kartCell(canvas, row2, kartPaint, "SESSIONS", summary.sessionCount + (wetCount > 0 ? FloatHashUtils.concat(" (", wetCount, " wet)") : ""));
                PdfTable.kartCell(canvas, row2, kartPaint, "MEDIAN", OffsetChecks.formatLapTime(summary.medianLap));
                Number trend = summary.formDelta;
                String trendText;
                // A dash is shown when there is no form delta or when the formatter returns null.
                if (trend == null || (trendText = OffsetChecks.formatSigned(trend.longValue(), 2)) == null) {
                    trendText = "—";
                }
                PdfTable.kartCell(canvas, row2, kartPaint, "Δ FORM", trendText);
                row2.y += 22.0f;
            }
            canvas.drawText("Laptrace \u2014 all-time best laps report", 40.0f, 818.0f, HashUtils.textPaint(-9736589, 9.0f, true));
            // The page must be finished before the document can be written.
            document.finishPage(startPage);
            // Exports go to an exports folder in the app-specific external files directory; the
            // result of mkdirs is not checked, and a folder that already exists is fine.
            File dir = new File(context.getExternalFilesDir((String) null), "exports");
            dir.mkdirs();
            // The name depends only on the track id, so a new export for the same track overwrites
            // the previous file.
            File outputFile = new File(dir, HashUtils.appendAll(new StringBuilder("laptrace_"), track.id, "_best_laps.pdf"));
            FileOutputStream stream = new FileOutputStream(outputFile);
            try {
                document.writeTo(stream);
            } catch (Throwable th) {
                // On a write failure the stream is closed with that failure passed along, then the
                // failure is rethrown.
                Closeables.closeFinally(stream, th);
                throw th;
            }
            Closeables.closeFinally(stream, (Throwable) null);
            document.close();
            return outputFile;
        } catch (Throwable th2) {
            // Any failure, including checked I/O errors, leaves invokeSuspend unchanged through
            // sneakyThrow.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
