/*
 * Runs a prepared statement against the karting database and maps each cursor row to a
 * SessionEntity. The int given at construction picks the result shape: 0 returns a list of all
 * rows, 1 returns only the first row or null, and any other value returns a list built the same
 * way as 0. Variants 0 and 1 release the statement in call right after closing the cursor. The
 * other variants leave the statement open after call, and finalize releases it only for value 2.
 */
package unnamed;

import android.database.Cursor;

import com.ralvefen.karting.db.KartingDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionQueryCallable implements Callable<Object> {
    /**
     * Statement passed to DbQueryUtil.query on each call. call releases it for variants 0 and 1,
     * and finalize releases it for variant 2.
     */
    public final StatementQuery query;
    /**
     * Its database field is cast to KartingDatabase_Impl on each call, so any other type there
     * throws ClassCastException.
     */
    public final DatabaseHolder holder;
    /**
     * Variant selector: 0 gives a list, 1 gives a single row or null, and any other value gives a
     * list without releasing the statement in call.
     */
    public final int switching_field;

    @Override
    public final Object call() {
        switch (switching_field) {
            case 0: {
                Cursor cursor = DbQueryUtil.query((KartingDatabase_Impl) holder.database, this.query);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // reads below do not depend on the column order of the query.
                    int idIndex = CursorColumnUtil.getColumnIndex(cursor, "id");
                    int trackIdIndex = CursorColumnUtil.getColumnIndex(cursor, "trackId");
                    int startedAtIndex = CursorColumnUtil.getColumnIndex(cursor, "startedAt");
                    int endedAtIndex = CursorColumnUtil.getColumnIndex(cursor, "endedAt");
                    int locationSourceNameIndex = CursorColumnUtil.getColumnIndex(cursor, "locationSourceName");
                    int measuredTempCIndex = CursorColumnUtil.getColumnIndex(cursor, "measuredTempC");
                    int weatherTempCIndex = CursorColumnUtil.getColumnIndex(cursor, "weatherTempC");
                    int pressureHpaIndex = CursorColumnUtil.getColumnIndex(cursor, "pressureHpa");
                    int rainMmIndex = CursorColumnUtil.getColumnIndex(cursor, "rainMm");
                    int cloudCoverPctIndex = CursorColumnUtil.getColumnIndex(cursor, "cloudCoverPct");
                    int gpsAvgSignalDbHzIndex = CursorColumnUtil.getColumnIndex(cursor, "gpsAvgSignalDbHz");
                    int gpsAvgSatCountIndex = CursorColumnUtil.getColumnIndex(cursor, "gpsAvgSatCount");
                    int driverNameIndex = CursorColumnUtil.getColumnIndex(cursor, "driverName");
                    int teamNameIndex = CursorColumnUtil.getColumnIndex(cursor, "teamName");
                    int apexSessionNameIndex = CursorColumnUtil.getColumnIndex(cursor, "apexSessionName");
                    int kartNumberIndex = CursorColumnUtil.getColumnIndex(cursor, "kartNumber");
                    int appVersionIndex = CursorColumnUtil.getColumnIndex(cursor, "appVersion");
                    int finalizedIndex = CursorColumnUtil.getColumnIndex(cursor, "finalized");
                    // Sized to the row count. An empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row in
                    // order, starting with the first.
                    while (cursor.moveToNext()) {
                        // id, trackId, both timestamps and locationSourceName are read without a
                        // null check and passed straight to the entity.
                        String id = cursor.getString(idIndex);
                        String trackId = cursor.getString(trackIdIndex);
                        long startedAt = cursor.getLong(startedAtIndex);
                        long endedAt = cursor.getLong(endedAtIndex);
                        String locationSourceName = cursor.getString(locationSourceNameIndex);
                        // Nullable columns are checked with isNull first, so a SQL NULL becomes a
                        // Java null rather than a numeric value from the getter; a row with no
                        // measured temperature gives measuredTempC == null.
                        Double measuredTempC = cursor.isNull(measuredTempCIndex) ? null : Double.valueOf(cursor.getDouble(measuredTempCIndex));
                        Double weatherTempC = cursor.isNull(weatherTempCIndex) ? null : Double.valueOf(cursor.getDouble(weatherTempCIndex));
                        Double pressureHpa = cursor.isNull(pressureHpaIndex) ? null : Double.valueOf(cursor.getDouble(pressureHpaIndex));
                        Double rainMm = cursor.isNull(rainMmIndex) ? null : Double.valueOf(cursor.getDouble(rainMmIndex));
                        // cloudCoverPct is the one nullable integer column, so it is boxed as
                        // Integer rather than Double.
                        Integer cloudCoverPct = cursor.isNull(cloudCoverPctIndex) ? null : Integer.valueOf(cursor.getInt(cloudCoverPctIndex));
                        Double gpsAvgSignalDbHz = cursor.isNull(gpsAvgSignalDbHzIndex) ? null : Double.valueOf(cursor.getDouble(gpsAvgSignalDbHzIndex));
                        Double gpsAvgSatCount = cursor.isNull(gpsAvgSatCountIndex) ? null : Double.valueOf(cursor.getDouble(gpsAvgSatCountIndex));
                        String driverName = cursor.isNull(driverNameIndex) ? null : cursor.getString(driverNameIndex);
                        String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                        String apexSessionName = cursor.isNull(apexSessionNameIndex) ? null : cursor.getString(apexSessionNameIndex);
                        String kartNumber = cursor.isNull(kartNumberIndex) ? null : cursor.getString(kartNumberIndex);
                        String appVersion = cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex);
                        // finalized is stored as an integer: 0 gives false, and any other value,
                        // such as 1, gives true.
                        boolean finalized = cursor.getInt(finalizedIndex) != 0;
                        arrayList.add(new SessionEntity(id, trackId, startedAt, endedAt, locationSourceName, measuredTempC, weatherTempC, pressureHpa, rainMm, cloudCoverPct, gpsAvgSignalDbHz, gpsAvgSatCount, driverName, teamName, apexSessionName, kartNumber, appVersion, finalized));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            case 1: {
                Cursor cursor = DbQueryUtil.query((KartingDatabase_Impl) holder.database, this.query);
                try {
                    int idIndex = CursorColumnUtil.getColumnIndex(cursor, "id");
                    int trackIdIndex = CursorColumnUtil.getColumnIndex(cursor, "trackId");
                    int startedAtIndex = CursorColumnUtil.getColumnIndex(cursor, "startedAt");
                    int endedAtIndex = CursorColumnUtil.getColumnIndex(cursor, "endedAt");
                    int locationSourceNameIndex = CursorColumnUtil.getColumnIndex(cursor, "locationSourceName");
                    int measuredTempCIndex = CursorColumnUtil.getColumnIndex(cursor, "measuredTempC");
                    int weatherTempCIndex = CursorColumnUtil.getColumnIndex(cursor, "weatherTempC");
                    int pressureHpaIndex = CursorColumnUtil.getColumnIndex(cursor, "pressureHpa");
                    int rainMmIndex = CursorColumnUtil.getColumnIndex(cursor, "rainMm");
                    int cloudCoverPctIndex = CursorColumnUtil.getColumnIndex(cursor, "cloudCoverPct");
                    int gpsAvgSignalDbHzIndex = CursorColumnUtil.getColumnIndex(cursor, "gpsAvgSignalDbHz");
                    int gpsAvgSatCountIndex = CursorColumnUtil.getColumnIndex(cursor, "gpsAvgSatCount");
                    int driverNameIndex = CursorColumnUtil.getColumnIndex(cursor, "driverName");
                    int teamNameIndex = CursorColumnUtil.getColumnIndex(cursor, "teamName");
                    int apexSessionNameIndex = CursorColumnUtil.getColumnIndex(cursor, "apexSessionName");
                    int kartNumberIndex = CursorColumnUtil.getColumnIndex(cursor, "kartNumber");
                    int appVersionIndex = CursorColumnUtil.getColumnIndex(cursor, "appVersion");
                    int finalizedIndex = CursorColumnUtil.getColumnIndex(cursor, "finalized");
                    // moveToFirst is false for an empty result, which gives null. When several
                    // rows match, only the first is mapped and the rest are ignored. Each column
                    // follows the same null rules as the list variant.
                    return cursor.moveToFirst() ? new SessionEntity(cursor.getString(idIndex), cursor.getString(trackIdIndex), cursor.getLong(startedAtIndex), cursor.getLong(endedAtIndex), cursor.getString(locationSourceNameIndex), cursor.isNull(measuredTempCIndex) ? null : Double.valueOf(cursor.getDouble(measuredTempCIndex)), cursor.isNull(weatherTempCIndex) ? null : Double.valueOf(cursor.getDouble(weatherTempCIndex)), cursor.isNull(pressureHpaIndex) ? null : Double.valueOf(cursor.getDouble(pressureHpaIndex)), cursor.isNull(rainMmIndex) ? null : Double.valueOf(cursor.getDouble(rainMmIndex)), cursor.isNull(cloudCoverPctIndex) ? null : Integer.valueOf(cursor.getInt(cloudCoverPctIndex)), cursor.isNull(gpsAvgSignalDbHzIndex) ? null : Double.valueOf(cursor.getDouble(gpsAvgSignalDbHzIndex)), cursor.isNull(gpsAvgSatCountIndex) ? null : Double.valueOf(cursor.getDouble(gpsAvgSatCountIndex)), cursor.isNull(driverNameIndex) ? null : cursor.getString(driverNameIndex), cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex), cursor.isNull(apexSessionNameIndex) ? null : cursor.getString(apexSessionNameIndex), cursor.isNull(kartNumberIndex) ? null : cursor.getString(kartNumberIndex), cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex), cursor.getInt(finalizedIndex) != 0) : null;
                } finally {
                    // Same close-then-release order as variant 0, and it also runs if reading
                    // throws.
                    cursor.close();
                    this.query.release();
                }
            }
            // Handles every value other than 0 and 1. Row mapping is identical to variant 0.
            default: {
                // the query is released in finalize() for this variant
                Cursor cursor = DbQueryUtil.query((KartingDatabase_Impl) holder.database, this.query);
                try {
                    int idIndex = CursorColumnUtil.getColumnIndex(cursor, "id");
                    int trackIdIndex = CursorColumnUtil.getColumnIndex(cursor, "trackId");
                    int startedAtIndex = CursorColumnUtil.getColumnIndex(cursor, "startedAt");
                    int endedAtIndex = CursorColumnUtil.getColumnIndex(cursor, "endedAt");
                    int locationSourceNameIndex = CursorColumnUtil.getColumnIndex(cursor, "locationSourceName");
                    int measuredTempCIndex = CursorColumnUtil.getColumnIndex(cursor, "measuredTempC");
                    int weatherTempCIndex = CursorColumnUtil.getColumnIndex(cursor, "weatherTempC");
                    int pressureHpaIndex = CursorColumnUtil.getColumnIndex(cursor, "pressureHpa");
                    int rainMmIndex = CursorColumnUtil.getColumnIndex(cursor, "rainMm");
                    int cloudCoverPctIndex = CursorColumnUtil.getColumnIndex(cursor, "cloudCoverPct");
                    int gpsAvgSignalDbHzIndex = CursorColumnUtil.getColumnIndex(cursor, "gpsAvgSignalDbHz");
                    int gpsAvgSatCountIndex = CursorColumnUtil.getColumnIndex(cursor, "gpsAvgSatCount");
                    int driverNameIndex = CursorColumnUtil.getColumnIndex(cursor, "driverName");
                    int teamNameIndex = CursorColumnUtil.getColumnIndex(cursor, "teamName");
                    int apexSessionNameIndex = CursorColumnUtil.getColumnIndex(cursor, "apexSessionName");
                    int kartNumberIndex = CursorColumnUtil.getColumnIndex(cursor, "kartNumber");
                    int appVersionIndex = CursorColumnUtil.getColumnIndex(cursor, "appVersion");
                    int finalizedIndex = CursorColumnUtil.getColumnIndex(cursor, "finalized");
                    // As in variant 0, an empty result returns an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String trackId = cursor.getString(trackIdIndex);
                        long startedAt = cursor.getLong(startedAtIndex);
                        long endedAt = cursor.getLong(endedAtIndex);
                        String locationSourceName = cursor.getString(locationSourceNameIndex);
                        Double measuredTempC = cursor.isNull(measuredTempCIndex) ? null : Double.valueOf(cursor.getDouble(measuredTempCIndex));
                        Double weatherTempC = cursor.isNull(weatherTempCIndex) ? null : Double.valueOf(cursor.getDouble(weatherTempCIndex));
                        Double pressureHpa = cursor.isNull(pressureHpaIndex) ? null : Double.valueOf(cursor.getDouble(pressureHpaIndex));
                        Double rainMm = cursor.isNull(rainMmIndex) ? null : Double.valueOf(cursor.getDouble(rainMmIndex));
                        Integer cloudCoverPct = cursor.isNull(cloudCoverPctIndex) ? null : Integer.valueOf(cursor.getInt(cloudCoverPctIndex));
                        Double gpsAvgSignalDbHz = cursor.isNull(gpsAvgSignalDbHzIndex) ? null : Double.valueOf(cursor.getDouble(gpsAvgSignalDbHzIndex));
                        Double gpsAvgSatCount = cursor.isNull(gpsAvgSatCountIndex) ? null : Double.valueOf(cursor.getDouble(gpsAvgSatCountIndex));
                        String driverName = cursor.isNull(driverNameIndex) ? null : cursor.getString(driverNameIndex);
                        String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                        String apexSessionName = cursor.isNull(apexSessionNameIndex) ? null : cursor.getString(apexSessionNameIndex);
                        String kartNumber = cursor.isNull(kartNumberIndex) ? null : cursor.getString(kartNumberIndex);
                        String appVersion = cursor.isNull(appVersionIndex) ? null : cursor.getString(appVersionIndex);
                        boolean finalized = cursor.getInt(finalizedIndex) != 0;
                        arrayList.add(new SessionEntity(id, trackId, startedAt, endedAt, locationSourceName, measuredTempC, weatherTempC, pressureHpa, rainMm, cloudCoverPct, gpsAvgSignalDbHz, gpsAvgSatCount, driverName, teamName, apexSessionName, kartNumber, appVersion, finalized));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, so the statement is still unreleased when
                    // call returns.
                    cursor.close();
                }
            }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (switching_field) {
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Only stores the holder, statement and variant. No query runs until call.
     */
    public SessionQueryCallable(DatabaseHolder holder, StatementQuery query, int switching_field) {
        this.switching_field = switching_field;
        this.holder = holder;
        this.query = query;
    }
}
