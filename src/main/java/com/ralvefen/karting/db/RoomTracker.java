package com.ralvefen.karting.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Field;

/**
 * The Room InvalidationTracker as KartingSchemaOpener drives it: l is its lock, g its initialized
 * flag, h its cleanup statement and d(db) installs its table triggers.
 */
public final class RoomTracker {
    private final InvalidationTracker tracker;

    RoomTracker(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    public Object getL() {
        return (Object) read("trackerLock");
    }

    public boolean getG() {
        return (Boolean) read("initialized");
    }

    public void setG(boolean initialized) {
        try {
            field("initialized").setBoolean(tracker, initialized);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public SupportSQLiteStatement getH() {
        return tracker.getCleanupStatement$room_runtime_release();
    }

    public void setH(SupportSQLiteStatement statement) {
        tracker.setCleanupStatement$room_runtime_release(statement);
    }

    public void d(SupportSQLiteDatabase db) {
        tracker.syncTriggers$room_runtime_release(db);
    }

    private Object read(String name) {
        try {
            return field(name).get(tracker);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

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
