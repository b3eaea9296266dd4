/*
 * Reaches parts of Room's InvalidationTracker that it does not make public. The lock object and
 * the initialized flag are read and written by reflection on the tracker's declared fields. The
 * cleanup statement and trigger sync go through Room's internal Kotlin members, which Java sees
 * under names ending in the module suffix.
 */
package com.ralvefen.karting.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Field;

/**
 * The Room InvalidationTracker as KartingSchemaOpener drives it: trackerLock is its lock,
 * initialized its flag, cleanupStatement its cleanup statement and syncTriggers(db) installs its
 * table triggers.
 */
public final class RoomTracker {
    private final InvalidationTracker tracker;

    RoomTracker(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    public Object getTrackerLock() {
        return read("trackerLock");
    }

    public boolean getInitialized() {
        // Field.get boxes a primitive boolean field, and the cast unboxes it; a field of any other
        // type fails here with ClassCastException.
        return (Boolean) read("initialized");
    }

    public void setInitialized(boolean initialized) {
        try {
            field("initialized").setBoolean(tracker, initialized);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public SupportSQLiteStatement getCleanupStatement() {
        return tracker.getCleanupStatement$room_runtime_release();
    }

    public void setCleanupStatement(SupportSQLiteStatement statement) {
        tracker.setCleanupStatement$room_runtime_release(statement);
    }

    public void syncTriggers(SupportSQLiteDatabase db) {
        tracker.syncTriggers$room_runtime_release(db);
    }

    private Object read(String name) {
        try {
            return field(name).get(tracker);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call looks the field up again and opens its access. A missing field surfaces as an
     * IllegalStateException, the same unchecked type used for access failures.
     */
    private static Field field(String name) {
        try {
            Field f = InvalidationTracker.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
