/*
 * Exports one recorded session as a zip of telemetry files, run as a coroutine body. The GPS
 * fixes, gyro samples and phone status samples become named time-series channels, which LdWriter
 * turns into a .ld binary. That binary is zipped under the app's "exports" folder with an optional
 * guide PDF, an optional .ldx lap file and a fixed workspace plus generated workbook. Every
 * channel time is seconds since the first fix, and the span from first to last fix is passed as
 * the duration of every series. The constructor captures the inputs, create copies them into a
 * fresh instance, and invoke runs invokeSuspend on that copy.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

/**
 * Exports a session as a MoTeC zip; the result is null when the session has fewer than 2 fixes.
 */
public final class MotecExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Context used for the external files directory and for building the guide PDF.
     */
    public final Application $context;
    public final List<GyroSampleEntity> $gyroSamples;
    /**
     * Receives every progress update.
     */
    public final TrackViewModel $progressListener;
    public final List<PhoneStatusSampleEntity> $phoneStatus;
    public final List<FixPoint> $fixes;
    public final TrackInfo $track;
    /**
     * Supplies the session entity, whose metadata fills the .ld header, and the laps used for lap
     * markers and the workbook.
     */
    public final SessionSummary $bundle;

    /**
     * The 2 passed to SuspendLambda is the arity matching Function2; the lists are stored as given
     * and only read by invokeSuspend.
     */
    public MotecExporter(Application application, TrackInfo trackInfo, SessionSummary composeItem, List<FixPoint> list, List<GyroSampleEntity> list2, List<PhoneStatusSampleEntity> list3, TrackViewModel trackViewModel, Continuation continuation) {
        super(2, continuation);
        this.$context = application;
        this.$track = trackInfo;
        this.$bundle = composeItem;
        this.$fixes = list;
        this.$gyroSamples = list2;
        this.$phoneStatus = list3;
        this.$progressListener = trackViewModel;
    }

    /**
     * Each call builds a new instance bound to the supplied continuation, so state from one run
     * never leaks into the next; p1 is ignored by create.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MotecExporter) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The receiver argument is unused; the new instance shares the same captured inputs and
     * differs only in its continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Application application = this.$context;
        TrackInfo trackInfo = this.$track;
        SessionSummary composeItem = this.$bundle;
        List<FixPoint> list = this.$fixes;
        List<GyroSampleEntity> list2 = this.$gyroSamples;
        List<PhoneStatusSampleEntity> list3 = this.$phoneStatus;
        TrackViewModel trackViewModel = this.$progressListener;
        return new MotecExporter(application, trackInfo, composeItem, list, list2, list3, trackViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // sneakyThrow unchanged.
        try {
            // Rethrows if the value this body was resumed with is a failure; otherwise the body
            // runs straight through from the top.
            ResultKt.throwOnFailure(obj);
            SessionSummary composeItem = this.$bundle;
            SessionEntity sessionEntity = composeItem.session;
            List<Lap> list = composeItem.laps;
            // Progress goes to reportExportProgress on the view model as a fraction plus a message.
            ProgressReference progressCallback = new ProgressReference(2, this.$progressListener, TrackViewModel.class, "reportExportProgress", "reportExportProgress(DLjava/lang/String;)V", 0, 3);
            Context context = this.$context;
            // Each check fails with an exception naming the argument, so a null input stops the
            // export before any file is touched.
            Intrinsics.checkNotNullParameter(context, "context");
            TrackInfo trackInfo = this.$track;
            Intrinsics.checkNotNullParameter(trackInfo, "track");
            SessionEntity sessionEntity2 = sessionEntity;
            Intrinsics.checkNotNullParameter(sessionEntity2, "session");
            List<FixPoint> list2 = this.$fixes;
            Intrinsics.checkNotNullParameter(list2, "fixes");
            List<GyroSampleEntity> list3 = this.$gyroSamples;
            Intrinsics.checkNotNullParameter(list3, "gyroSamples");
            List<PhoneStatusSampleEntity> list4 = this.$phoneStatus;
            Intrinsics.checkNotNullParameter(list4, "phoneStatus");
            // With fewer than two fixes there is no time span and no consecutive pair for G-force,
            // so the result is null and no zip is written.
            if (list2.size() < 2) {
                return null;
            }
            MotecProgress motecProgress = new MotecProgress(progressCallback);
            // The first fix is time zero for every channel, including gyro and battery samples.
            long startNanos = ((FixPoint) CollectionsKt.first(list2)).timeNanos;
            // Example: first fix at 1,000,000,000 ns and last at 31,500,000,000 ns gives 30.5 s.
            double durationSeconds = (((FixPoint) CollectionsKt.last(list2)).timeNanos - startNanos) / 1.0E9d;
            // One estimated rate is shared by all GPS-derived channels; gyro uses a fixed 20 and
            // battery a fixed 1.
            int sampleRate = MotecSupport.estimateSampleRate(list2);
            motecProgress.report(0.0, "Resampling GPS channels");
            // Pairs each fix time with its speed for resampling; the resulting array is read by
            // fix index below as the distance at that fix, so it must hold at least one value per
            // fix.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<FixPoint> it = list2.iterator();
            while (it.hasNext()) {
                FixPoint next = it.next();
                arrayList.add(new Pair(next.timeNanos, next.speed));
            }
            double[] dArrResample = TrackMath.resample(arrayList);
            DataType dataType = DataType.FLOAT32;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<FixPoint> it2 = list2.iterator();
            while (it2.hasNext()) {
                FixPoint next2 = it2.next();
                // Converts to seconds relative to the first fix, so the first fix gives 0.0.
                Double dNanosToSeconds = LdChannels.nanosToSeconds(next2.timeNanos, startNanos);
                Double dValueOf = next2.latitude;
                arrayList2.add(new Pair(dNanosToSeconds, dValueOf));
            }
            // Latitude and longitude are always included.
            Channel latitudeChannel = LdChannels.createSeries("GPS Latitude", "deg", sampleRate, dataType, arrayList2, durationSeconds, false, null, 192);
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<FixPoint> it3 = list2.iterator();
            while (it3.hasNext()) {
                FixPoint next3 = it3.next();
                Double dNanosToSeconds2 = LdChannels.nanosToSeconds(next3.timeNanos, startNanos);
                Double dValueOf2 = next3.longitude;
                arrayList3.add(new Pair(dNanosToSeconds2, dValueOf2));
            }
            Channel longitudeChannel = LdChannels.createSeries("GPS Longitude", "deg", sampleRate, dataType, arrayList3, durationSeconds, false, null, 192);
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<FixPoint> it4 = list2.iterator();
            while (it4.hasNext()) {
                arrayList4.add(Double.valueOf(LdChannels.nanosToSeconds(it4.next().timeNanos, startNanos)));
            }
            // This channel takes only timestamps, one event per fix, with no values.
            Channel newFixChannel = LdChannels.buildSeries("GPS New Fix", arrayList4, sampleRate, durationSeconds);
            DataType dataType2 = DataType.INT16;
            ArrayList arrayList5 = new ArrayList();
            Iterator<FixPoint> it5 = list2.iterator();
            while (it5.hasNext()) {
                FixPoint next4 = it5.next();
                // Fixes with no speed are skipped rather than written as zero.
                Double dValueOf3 = next4.speed != null ? next4.speed.doubleValue() : null;
                // The factor 3.6 converts metres per second to km/h, e.g. 10 m/s becomes 36 km/h.
                Pair labeledValue = dValueOf3 != null ? new Pair(LdChannels.nanosToSeconds(next4.timeNanos, startNanos), dValueOf3.doubleValue() * 3.6d) : null;
                if (labeledValue != null) {
                    arrayList5.add(labeledValue);
                }
            }
            Channel speedChannel = LdChannels.createSeries("Ground Speed", "km/h", sampleRate, dataType2, arrayList5, durationSeconds, false, null, 192);
            ArrayList arrayList6 = new ArrayList();
            Iterator<FixPoint> it6 = list2.iterator();
            while (it6.hasNext()) {
                FixPoint next5 = it6.next();
                Double dValueOf4 = next5.heading != null ? next5.heading.doubleValue() : null;
                Pair labeledValue2 = dValueOf4 != null ? new Pair(LdChannels.nanosToSeconds(next5.timeNanos, startNanos), dValueOf4.doubleValue()) : null;
                if (labeledValue2 != null) {
                    arrayList6.add(labeledValue2);
                }
            }
            // Heading differs from the other GPS channels by passing true and 128 instead of false
            // and 192.
            Channel headingChannel = LdChannels.createSeries("GPS Heading", "deg", sampleRate, dataType2, arrayList6, durationSeconds, true, null, 128);
            ArrayList arrayList7 = new ArrayList();
            Iterator<FixPoint> it7 = list2.iterator();
            while (it7.hasNext()) {
                FixPoint next6 = it7.next();
                Double dValueOf5 = next6.accuracy;
                Pair labeledValue3 = dValueOf5 != null ? new Pair(LdChannels.nanosToSeconds(next6.timeNanos, startNanos), dValueOf5.doubleValue()) : null;
                if (labeledValue3 != null) {
                    arrayList7.add(labeledValue3);
                }
            }
            Channel accuracyChannel = LdChannels.createSeries("GPS Accuracy", "m", sampleRate, dataType2, arrayList7, durationSeconds, false, null, 192);
            ArrayList arrayList8 = new ArrayList();
            for (FixPoint fixPoint : list2) {
                Integer numValueOf = fixPoint.satellites;
                Pair labeledValue4 = numValueOf != null ? new Pair(LdChannels.nanosToSeconds(fixPoint.timeNanos, startNanos), (double) numValueOf.intValue()) : null;
                if (labeledValue4 != null) {
                    arrayList8.add(labeledValue4);
                }
            }
            // Satellites, signal and altitude become null when no fix carries that value.
            Channel satellitesChannel = !arrayList8.isEmpty() ? LdChannels.createSeries("GPS Sats", "", sampleRate, dataType2, arrayList8, durationSeconds, false, null, 192) : null;
            ArrayList arrayList9 = new ArrayList();
            for (FixPoint fixPoint2 : list2) {
                Double dValueOf6 = fixPoint2.signal;
                Pair labeledValue5 = dValueOf6 != null ? new Pair(LdChannels.nanosToSeconds(fixPoint2.timeNanos, startNanos), dValueOf6.doubleValue()) : null;
                if (labeledValue5 != null) {
                    arrayList9.add(labeledValue5);
                }
            }
            Channel signalChannel = !arrayList9.isEmpty() ? LdChannels.createSeries("GPS Signal", "dB-Hz", sampleRate, dataType2, arrayList9, durationSeconds, false, null, 192) : null;
            ArrayList arrayList10 = new ArrayList();
            for (FixPoint fixPoint3 : list2) {
                Double dValueOf7 = fixPoint3.altitude;
                Pair labeledValue6 = dValueOf7 != null ? new Pair(LdChannels.nanosToSeconds(fixPoint3.timeNanos, startNanos), dValueOf7.doubleValue()) : null;
                if (labeledValue6 != null) {
                    arrayList10.add(labeledValue6);
                }
            }
            Channel altitudeChannel = !arrayList10.isEmpty() ? LdChannels.createSeries("Altitude", "m", sampleRate, dataType, arrayList10, durationSeconds, false, null, 192) : null;
            // The Distance channel pairs each fix time with the resampled value at the same index.
            SegmentRange iterableIndices = Lists.indices(list2);
            ArrayList arrayList11 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableIndices, 10));
            // IndexIterator.hasMore tells whether another index remains, nextInt() returns it
            IndexIterator it8 = (IndexIterator) iterableIndices.iterator();
            while (it8.hasMore) {
                int next7 = it8.nextInt();
                Double dNanosToSeconds3 = LdChannels.nanosToSeconds(list2.get(next7).timeNanos, startNanos);
                Double dValueOf8 = dArrResample[next7];
                arrayList11.add(new Pair(dNanosToSeconds3, dValueOf8));
            }
            List gpsChannels = j6.j0(new Channel[]{latitudeChannel, longitudeChannel, newFixChannel, speedChannel, headingChannel, accuracyChannel, satellitesChannel, signalChannel, altitudeChannel, LdChannels.createSeries("Distance", "m", sampleRate, dataType, arrayList11, durationSeconds, false, null, 192)});
            motecProgress.report(0.35, "Computing G-force channels");
            List listEmptyList = CollectionsKt.emptyList();
            List gForceChannels;
            // Always false after the early return above, so this branch only keeps the list type
            // consistent.
            if (list2.size() < 2) {
                gForceChannels = listEmptyList;
            } else {
                ArrayList lateralList = new ArrayList();
                ArrayList longitudinalList = new ArrayList();
                int size1 = list2.size();
                // Consecutive pairs give at most size-1 samples: e.g. 5 fixes yield up to 4
                // lateral and 4 longitudinal points.
                for (int i = 1; i < size1; i++) {
                    FixPoint previous = list2.get(i - 1);
                    FixPoint current = list2.get(i);
                    // computeGForce may return null for a pair; lateral and longitudinal are each
                    // optional too, so the two lists can differ in length.
                    GForce gForce = ExportSupport.computeGForce(new MotionPoint(previous.timeNanos, previous.latitude, previous.longitude, previous.speed, previous.heading), new MotionPoint(current.timeNanos, current.latitude, current.longitude, current.speed, current.heading), previous.speed, current.speed);
                    if (gForce != null) {
                        // Each sample sits halfway between the two fixes it was derived from
                        double midpoint = LdChannels.nanosToSeconds((previous.timeNanos + current.timeNanos) / 2, startNanos);
                        Number lateral = gForce.lateral;
                        if (lateral != null) {
                            lateralList.add(new Pair(midpoint, lateral.doubleValue()));
                        }
                        Number longitudinal = gForce.longitudinal;
                        if (longitudinal != null) {
                            longitudinalList.add(new Pair(midpoint, longitudinal.doubleValue()));
                        }
                    }
                }
                // The G-force channels pass a short name and 64 where most channels pass null and
                // 192.
                Channel lateralChannel = !lateralList.isEmpty() ? LdChannels.createSeries("G Force Lat", "g", sampleRate, dataType2, lateralList, durationSeconds, false, "GFrcLat", 64) : null;
                gForceChannels = j6.j0(new Channel[]{lateralChannel,
                        !longitudinalList.isEmpty() ? LdChannels.createSeries("G Force Long", "g", sampleRate, dataType2, longitudinalList, durationSeconds, false, "GFrcLon", 64) : null});
            }
            motecProgress.report(0.5, "Resampling gyro channels");
            List listBuildGyroChannels;
            // Gyro channels exist only when gyro samples were recorded.
            if (!list3.isEmpty()) {
                ArrayList gyroX = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (GyroSampleEntity gyroSample : list3) {
                    // The ts field is in milliseconds, so it is multiplied by 1,000,000 to share
                    // the fix timeline. Radians per second become degrees per second, e.g. 1 rad/s
                    // is about 57.3 deg/s.
                    gyroX.add(new Pair(LdChannels.nanosToSeconds(gyroSample.ts * 1_000_000L, startNanos), Math.toDegrees(gyroSample.xRadPerSec)));
                }
                // Gyro channels use a fixed rate of 20 rather than the GPS estimate.
                Channel gyroXChannel = LdChannels.createSeries("Gyro X", "deg/s", 20, dataType2, gyroX, durationSeconds, false, null, 192);
                ArrayList gyroY = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (GyroSampleEntity gyroSample : list3) {
                    gyroY.add(new Pair(LdChannels.nanosToSeconds(gyroSample.ts * 1_000_000L, startNanos), Math.toDegrees(gyroSample.yRadPerSec)));
                }
                Channel gyroYChannel = LdChannels.createSeries("Gyro Y", "deg/s", 20, dataType2, gyroY, durationSeconds, false, null, 192);
                ArrayList gyroZ = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (GyroSampleEntity gyroSample : list3) {
                    gyroZ.add(new Pair(LdChannels.nanosToSeconds(gyroSample.ts * 1_000_000L, startNanos), Math.toDegrees(gyroSample.zRadPerSec)));
                }
                listBuildGyroChannels = Lists.listOf(new Channel[]{gyroXChannel, gyroYChannel, LdChannels.createSeries("Gyro Z", "deg/s", 20, dataType2, gyroZ, durationSeconds, false, null, 192)});
            } else {
                listBuildGyroChannels = listEmptyList;
            }
            motecProgress.report(0.85, "Building lap-marker channels");
            // Lap marker times come back in seconds on the same timeline; an empty list means no
            // lap channels and, later, no .ldx entry.
            List<Double> listComputeLapDeltas = LdChannels.computeLapDeltas(list2, list);
            List lapChannels;
            if (listComputeLapDeltas.isEmpty()) {
                lapChannels = listEmptyList;
            } else {
                // Rebuilds the Distance points as a lookup table for interpolating distance at
                // marker times that fall between fixes.
                SegmentRange iterableIndices2 = Lists.indices(list2);
                ArrayList arrayList12 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableIndices2, 10));
                IndexIterator it9 = (IndexIterator) iterableIndices2.iterator();
                while (it9.hasMore) {
                    int next8 = it9.nextInt();
                    arrayList12.add(new Pair(LdChannels.nanosToSeconds(list2.get(next8).timeNanos, startNanos), dArrResample[next8]));
                }
                // Lap distance drops back to zero at every lap marker passed
                ArrayList lapDistance = new ArrayList();
                int size = list2.size();
                double d = 0.0d;
                int i = 0;
                int i2 = 0;
                // Walks fixes and markers together; the marker index only moves forward, so
                // markers must be ascending for each to be emitted.
                while (i2 < size) {
                    FixPoint fixPoint4 = list2.get(i2);
                    double dNanosToSeconds4 = LdChannels.nanosToSeconds(fixPoint4.timeNanos, startNanos);
                    // Every marker at or before the current fix is emitted before that fix's own
                    // point, which keeps the points in time order.
                    while (i < listComputeLapDeltas.size() && listComputeLapDeltas.get(i).doubleValue() <= dNanosToSeconds4) {
                        double markerTime = listComputeLapDeltas.get(i).doubleValue();
                        // Example: distances 0, 50, 100, 150 m at 0, 1, 2, 3 s and a marker at 1.5
                        // s. At the 2 s fix the interpolated value, 75 if linear, gives the points
                        // (1.5, 75) and (1.5, 0), and then (2, 25).
                        double dInterpolate = LdChannels.interpolate(arrayList12, markerTime, false);
                        // The drop at the marker is written as two points at the same time, so the
                        // channel jumps straight down instead of ramping. coerceAtLeast keeps the
                        // lap distance from going negative if the distance dips.
                        lapDistance.add(new Pair(markerTime, RangesKt.coerceAtLeast(dInterpolate - d, 0.0d)));
                        lapDistance.add(new Pair(markerTime, 0.0d));
                        i++;
                        d = dInterpolate;
                    }
                    // Each fix's lap distance is its distance minus the distance at the last
                    // marker passed; before any marker that base is 0.
                    lapDistance.add(new Pair(dNanosToSeconds4, RangesKt.coerceAtLeast(dArrResample[i2] - d, 0.0d)));
                    i2++;
                }
                // Lap Marker and Beacon are built from the same marker times.
                lapChannels = Lists.listOf(new Channel[]{LdChannels.buildSeries("Lap Marker", listComputeLapDeltas, sampleRate, durationSeconds), LdChannels.buildSeries("Beacon", listComputeLapDeltas, sampleRate, durationSeconds), LdChannels.createSeries("Lap Distance", "m", sampleRate, dataType, lapDistance, durationSeconds, false, null, 192)});
            }
            motecProgress.report(0.95, "Building battery channels");
            List listEmptyList5 = listEmptyList;
            // Phone status channels are skipped when no status samples exist; each of the three is
            // null when no sample has that field.
            if (!list4.isEmpty()) {
                ArrayList listEmptyList6 = new ArrayList();
                for (PhoneStatusSampleEntity batterySample : list4) {
                    Double dValueOf13 = batterySample.batteryPct;
                    // Status timestamps are milliseconds as well, converted the same way as gyro
                    // samples.
                    Pair labeledValue10 = dValueOf13 != null ? new Pair(LdChannels.nanosToSeconds(batterySample.ts * 1_000_000L, startNanos), dValueOf13.doubleValue()) : null;
                    if (labeledValue10 != null) {
                        listEmptyList6.add(labeledValue10);
                    }
                }
                // Battery is stored as INT16 at rate 1; the two temperatures use FLOAT32.
                Channel batteryChannel = !listEmptyList6.isEmpty() ? LdChannels.createSeries("Battery", "%", 1, DataType.INT16, listEmptyList6, durationSeconds, false, "Batt", 64) : null;
                ArrayList listEmptyList8 = new ArrayList();
                for (PhoneStatusSampleEntity batterySample2 : list4) {
                    Double dValueOf14 = batterySample2.batteryTempC;
                    Pair labeledValue11 = dValueOf14 != null ? new Pair(LdChannels.nanosToSeconds(batterySample2.ts * 1_000_000L, startNanos), dValueOf14.doubleValue()) : null;
                    if (labeledValue11 != null) {
                        listEmptyList8.add(labeledValue11);
                    }
                }
                Channel batteryTempChannel = !listEmptyList8.isEmpty() ? LdChannels.createSeries("Battery Temp", "C", 1, DataType.FLOAT32, listEmptyList8, durationSeconds, false, "BattTmp", 64) : null;
                ArrayList listEmptyList10 = new ArrayList();
                for (PhoneStatusSampleEntity batterySample3 : list4) {
                    Double dValueOf15 = batterySample3.ambientTempC;
                    Pair labeledValue12 = dValueOf15 != null ? new Pair(LdChannels.nanosToSeconds(batterySample3.ts * 1_000_000L, startNanos), dValueOf15.doubleValue()) : null;
                    if (labeledValue12 != null) {
                        listEmptyList10.add(labeledValue12);
                    }
                }
                listEmptyList5 = j6.j0(new Channel[]{batteryChannel, batteryTempChannel,
                        !listEmptyList10.isEmpty() ? LdChannels.createSeries("Ambient Temp", "C", 1, DataType.FLOAT32, listEmptyList10, durationSeconds, false, "AmbTemp", 64) : null});
            }
            // Concatenates the groups in this fixed order: GPS, G-force, gyro, lap and battery.
            List listPlus = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(gpsChannels, gForceChannels), listBuildGyroChannels), lapChannels), listEmptyList5);
            // From here progress goes straight to the view model callback with its own fractions
            // rather than through motecProgress.
            progressCallback.invoke(0.8, "Writing .ld telemetry file");
            // The .ld file is written to memory first; nothing goes to disk until the zip is
            // opened below.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // startedAt is read as epoch milliseconds by the Date constructor.
            Date date = new Date(sessionEntity2.startedAt);
            String kartNumber = sessionEntity2.kartNumber;
            // A missing kart number becomes "1" and a missing driver name becomes an empty string.
            String kart = kartNumber == null ? "1" : kartNumber;
            String driverName = sessionEntity2.driverName;
            String driver = driverName == null ? "" : driverName;
            // Each optional session value present appends a " - " segment with label, value and
            // unit; absent values add nothing.
            StringBuilder builder = new StringBuilder("Trackbox session export");
            String teamName = sessionEntity2.teamName;
            if (teamName != null) {
                builder.append(" - Team: ".concat(teamName));
            }
            Number temperature = sessionEntity2.measuredTempC;
            if (temperature != null) {
                builder.append(" - Temp " + Formats.formatNumber(temperature.doubleValue()) + "C");
            }
            Number weatherTemperature = sessionEntity2.weatherTempC;
            if (weatherTemperature != null) {
                builder.append(" - Wx temp " + Formats.formatNumber(weatherTemperature.doubleValue()) + "C");
            }
            Number pressure = sessionEntity2.pressureHpa;
            if (pressure != null) {
                builder.append(" - Pressure " + Formats.formatNumber(pressure.doubleValue()) + "hPa");
            }
            Number rainfall = sessionEntity2.rainMm;
            if (rainfall != null) {
                // Locale.US keeps a dot as decimal separator on any device; e.g. 1.04 mm prints as
                // "1.0mm".
                builder.append(" - Rain " + String.format(Locale.US, "%.1f", rainfall.doubleValue()) + "mm");
            }
            Number cloudCover = sessionEntity2.cloudCoverPct;
            if (cloudCover != null) {
                // intValue truncates, so 42.9 percent prints as "42%".
                builder.append(" - Cloud " + cloudCover.intValue() + "%");
            }
            Number gpsSignal = sessionEntity2.gpsAvgSignalDbHz;
            if (gpsSignal != null) {
                builder.append(" - GPS " + Formats.formatNumber(gpsSignal.doubleValue()) + "dB-Hz");
            }
            Number satelliteCount = sessionEntity2.gpsAvgSatCount;
            if (satelliteCount != null) {
                builder.append(" - Sats ".concat(String.format(Locale.US, "%.1f", satelliteCount.doubleValue())));
            }
            // Track name and length, kart, the built comment and driver form the file header.
            LdHeader ldHeader = new LdHeader(trackInfo.name, kart, builder.toString(), driver, trackInfo.length);
            LdWriter.write(byteArrayOutputStream, listPlus, date, ldHeader);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            progressCallback.invoke(0.9, "Bundling MoTeC zip");
            // Exports go to an "exports" folder inside the app-specific external files directory.
            File file = new File(context.getExternalFilesDir(null), "exports");
            file.mkdirs();
            // take keeps at most 8 characters, so shorter ids are used whole. Example: track id 7
            // and session id abcdef123456 give a base name ending in "_7_abcdef12".
            String shortId = StringsKt.take(sessionEntity2.id, 8);
            String str = "trackbox_" + trackInfo.id + "_" + shortId;
            ArrayList listEmptyList11 = new ArrayList();
            // Converts lap times from milliseconds to seconds, e.g. 83,400 ms becomes 83.4.
            for (Lap lapEntity : list) {
                Double dValueOf16 = lapEntity.totalTimeMs / 1000.0;
                if (dValueOf16 != null) {
                    listEmptyList11.add(dValueOf16);
                }
            }
            Double dMaxOrNull = CollectionHelpers.maxOrNull(listEmptyList11);
            // The longest lap sets the workbook's time scale; with no laps it falls back to 60
            // seconds.
            double dDoubleValue = dMaxOrNull != null ? dMaxOrNull.doubleValue() : 60.0d;
            // Recomputed from the same inputs as the lap channels, so the .ldx entry appears
            // exactly when lap channels were built.
            List<Double> lapMarkers = LdChannels.computeLapDeltas(list2, list);
            byte[] pdfBytes;
            try {
                // A failed PDF build only drops the guide from the zip; the export continues.
                pdfBytes = GuidePdf.build(context);
            } catch (Exception e) {
                Log.w("LdExporter", "Failed to build the getting-started guide PDF — exporting without it", e);
                pdfBytes = null;
            }
            File zipFile = new File(file, str + "_motec.zip");
            // FileOutputStream replaces any earlier zip with the same name, so re-exporting a
            // session overwrites its previous file.
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            try {
                // Entry order is guide PDF, .ld, .ldx, workspace and workbook, each closed before
                // the next is opened.
                if (pdfBytes != null) {
                    zipOutputStream.putNextEntry(new ZipEntry("!Getting Started.pdf"));
                    zipOutputStream.write(pdfBytes);
                    zipOutputStream.closeEntry();
                }
                zipOutputStream.putNextEntry(new ZipEntry(str + ".ld"));
                zipOutputStream.write(byteArray);
                zipOutputStream.closeEntry();
                if (!lapMarkers.isEmpty()) {
                    zipOutputStream.putNextEntry(new ZipEntry(str + ".ldx"));
                    byte[] bytes = MotecSupport.buildLdx(lapMarkers, list).getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    zipOutputStream.write(bytes);
                    zipOutputStream.closeEntry();
                }
                String strBuildWorkbook = MotecReportBuilder.INSTANCE.buildWorkbook(dDoubleValue);
                Intrinsics.checkNotNullParameter(strBuildWorkbook, "workbookXml");
                // The workspace XML is fixed text; its workbook XRef path and the Active name must
                // match the entry written after it, or the workbook is not linked.
                zipOutputStream.putNextEntry(new ZipEntry("Trackbox Workspace/Workspace.i2wsp"));
                byte[] bytes2 = "<?xml version=\"1.0\"?>\n<Analysis DefaultLocale=\"C\" Version=\"103\" ShowOverlays=\"0\" ExcludeUntrusted=\"1\" IncludeOverlays=\"0\" GraphTimeFormat=\"4\" RemoveOnChanDblClick=\"1\" ProfileId=\"Circuit\" SetupSheetPasswdReqd=\"0\" LapTimeDisplayFormat=\"0\" LapNameInOut=\"1\" AutoLapNumber=\"0\" LapTrustPC=\"0\" Splitter.PC=\"7500\">\n <Resources/>\n <LatGTrackGen/>\n <DataSelect SelectFastestOnLoad=\"1\" DefaultShowDisabled=\"0\" MainColorSource=\"0\">\n  <Explore HRef=\"\"/>\n </DataSelect>\n <ChannelsWindow/>\n <CAN/>\n <MoTeC.TrackPos Version=\"100\" Name=\"TrackPosCtrl.inner\" PosPC=\"0,0,300,300\" ShowCaption=\"0\" AutoCaption=\"0\" LinkZoom=\"1\" ModeId=\"\" ShowDataLegend=\"1\" TelemetryZoom=\"0\" ShowSectColors=\"1\" ShowSectLabels=\"0\" ShowSectMarks=\"1\" LinkCursor=\"1\" UseLocalColors=\"0\">\n  <ComponentColorScheme>\n   <Entry Name=\"CptDataBackground\">\n    <RenderMode Mode=\"SCREEN\" RGB=\"0,128,0\"/>\n    <RenderMode Mode=\"PRINT\" RGB=\"255,255,255\"/>\n   </Entry>\n   <Entry Name=\"CptDataForeground\">\n    <RenderMode Mode=\"SCREEN\" RGB=\"255,255,255\"/>\n    <RenderMode Mode=\"PRINT\" RGB=\"0,0,0\"/>\n   </Entry>\n   <Entry Name=\"RangeMark\">\n    <RenderMode Mode=\"SCREEN\" RGB=\"200,0,0\"/>\n    <RenderMode Mode=\"PRINT\" RGB=\"200,0,0\"/>\n   </Entry>\n  </ComponentColorScheme>\n  <TrackMapWindow>\n   <SizeScheme>\n    <SizeSchemeEntry Name=\"Cursor\" INTValue=\"7\"/>\n    <SizeSchemeEntry Name=\"Detail\" INTValue=\"1\"/>\n    <SizeSchemeEntry Name=\"Material\" INTValue=\"1\"/>\n   </SizeScheme>\n  </TrackMapWindow>\n </MoTeC.TrackPos>\n <ValuesWindow SplitterPos=\"7739\" ViewMode=\"1\">\n  <MoTeC.TrackPos Version=\"100\" Name=\"ValuesWindowTrack.1\" PosPC=\"0,0,300,300\" ShowCaption=\"0\" AutoCaption=\"0\" LinkZoom=\"1\" ModeId=\"\" ShowDataLegend=\"1\" TelemetryZoom=\"0\" ShowSectColors=\"1\" ShowSectLabels=\"0\" ShowSectMarks=\"0\" LinkCursor=\"1\" UseLocalColors=\"0\">\n  <ComponentColorScheme>\n   <Entry Name=\"CptDataBackground\">\n    <RenderMode Mode=\"SCREEN\" RGB=\"0,128,0\"/>\n    <RenderMode Mode=\"PRINT\" RGB=\"255,255,255\"/>\n   </Entry>\n   <Entry Name=\"CptDataForeground\">\n    <RenderMode Mode=\"SCREEN\" RGB=\"255,255,255\"/>\n    <RenderMode Mode=\"PRINT\" RGB=\"0,0,0\"/>\n   </Entry>\n   <Entry Name=\"RangeMark\">\n    <RenderMode Mode=\"SCREEN\" RGB=\"200,0,0\"/>\n    <RenderMode Mode=\"PRINT\" RGB=\"200,0,0\"/>\n   </Entry>\n  </ComponentColorScheme>\n   <TrackMapWindow/>\n  </MoTeC.TrackPos>\n </ValuesWindow>\n <QuickSelectKeys>\n  <Key Name=\"F5\" Customised=\"0\" Prompted=\"0\"/>\n  <Key Name=\"F6\" Customised=\"0\" Prompted=\"0\"/>\n  <Key Name=\"F7\" Customised=\"0\" Prompted=\"0\"/>\n  <Key Name=\"F8\" Customised=\"0\" Prompted=\"0\"/>\n </QuickSelectKeys>\n <Workbooks Version=\"100\" Name=\"My Workbooks\" Active=\"trackbox\">\n  <Workbook XRef=\"Workbooks\\trackbox.i2wkb\" Name=\"trackbox\"/>\n </Workbooks>\n <DockWindows>\n  <DockWindow Id=\"Alarms\" Visible=\"0\" IsDocked=\"1\" IsPinned=\"1\" DockOffset=\"0.25\" DockSide=\"0\" DockIndex=\"0\" Height=\"160\" Width=\"220\"/>\n  <DockWindow Id=\"Data\" Visible=\"1\" IsDocked=\"1\" IsPinned=\"1\" DockOffset=\"0\" DockSide=\"35\" DockIndex=\"0\" Height=\"110\" Width=\"220\"/>\n  <DockWindow Id=\"Channels\" Visible=\"1\" IsDocked=\"1\" IsPinned=\"1\" DockOffset=\"0\" DockSide=\"35\" DockIndex=\"1\" Height=\"110\" Width=\"220\"/>\n  <DockWindow Id=\"Reports\" Visible=\"1\" IsDocked=\"1\" IsPinned=\"1\" DockOffset=\"0\" DockSide=\"35\" DockIndex=\"2\" Height=\"110\" Width=\"220\"/>\n  <DockWindow Id=\"Layouts\" Visible=\"1\" IsDocked=\"1\" IsPinned=\"1\" DockOffset=\"0\" DockSide=\"35\" DockIndex=\"3\" Height=\"110\" Width=\"220\"/>\n  <DockWindow Id=\"Maths\" Visible=\"1\" IsDocked=\"1\" IsPinned=\"1\" DockOffset=\"0\" DockSide=\"35\" DockIndex=\"4\" Height=\"110\" Width=\"220\"/>\n  <DockWindow Id=\"Track\" Visible=\"0\" IsDocked=\"0\" Position=\"460,323,701,491\"/>\n </DockWindows>\n <TelemetrySettings/>\n <DataExport Path=\"\" File=\"\" Selection=\"0\" Rate=\"0\" Flags=\"0\"/>\n <VideoGenerate VideoView=\"\" Selection=\"0\">\n  <OptionItems/>\n </VideoGenerate>\n <ConversionWizard ConverterId=\"0\" InFilesChkd=\"1\" InFilesDir=\"\" InFoldersDir=\"\" InSubFolderChkd=\"1\" OutFolderChkd=\"0\" OutFolder=\"\" UnitMappingLastUsed=\"\" OpenFilesChkd=\"0\" OverwriteChkd=\"0\"/>\n</Analysis>\n".getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                zipOutputStream.write(bytes2);
                zipOutputStream.closeEntry();
                // This path matches the XRef inside the workspace written just before.
                zipOutputStream.putNextEntry(new ZipEntry("Trackbox Workspace/Workbooks/trackbox.i2wkb"));
                byte[] bytes3 = strBuildWorkbook.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
                zipOutputStream.write(bytes3);
                zipOutputStream.closeEntry();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    ExportSupport.closeFinally(zipOutputStream, th);
                }
            }
            // Closing finishes the zip, so the file is only complete after this call and before
            // progress reports done.
            ExportSupport.closeFinally(zipOutputStream, null);
            progressCallback.invoke(1.0, "Done");
            // The result carries the finished zip file.
            return new ExportResult(zipFile);
        } catch (Throwable undeclared) {
            // The original throwable propagates unwrapped, as if thrown directly from
            // invokeSuspend.
            throw sneakyThrow(undeclared);
        }
    }

    // Lets checked exceptions pass through an override that does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so no check happens and the throwable leaves as is. The
        // declared return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
