/*
 * Converts each Android MotionEvent into a SessionRegistry of pointer records, keeping state
 * across events. Platform pointer ids are mapped to ids drawn from the ever-increasing nextId, so
 * a reused platform id gets a new identity once its earlier pointer has gone. A flag per platform
 * id marks mouse and hover pointers, whose ids survive an up action. Every call clears and refills
 * the same pointers list.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerTracker {
    public int lastSource = -1;
    public int lastToolType = -1;
    public long nextId;
    public final ArrayList pointers = new ArrayList();
    public final SparseLongArray pointerIds = new SparseLongArray();
    public final SparseBooleanArray stylusFlags = new SparseBooleanArray();

    public final SessionRegistry translate(MotionEvent motionEvent, CoordinateMapper mapper) {
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray ids = this.pointerIds;
        SparseBooleanArray flags = this.stylusFlags;
        // ACTION_CANCEL and ACTION_OUTSIDE drop all mappings and produce no result.
        if (actionMasked == 3 || actionMasked == 4) {
            ids.clear();
            flags.clear();
            return null;
        }
        // A change of tool type or source starts a fresh set of pointer ids.
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                flags.clear();
                ids.clear();
            }
        }
        // ACTION_DOWN and ACTION_POINTER_DOWN give the acting pointer a new id and flag it when
        // its tool is a mouse; ACTION_HOVER_ENTER gives the first pointer one.
        if (actionMasked != 0 && actionMasked != 5) {
            if (actionMasked == 9) {
                int pointerId = motionEvent.getPointerId(0);
                if (ids.indexOfKey(pointerId) < 0) {
                    ids.put(pointerId, this.nextId);
                    this.nextId++;
                }
            }
        } else {
            int actionIndex = motionEvent.getActionIndex();
            int pointerId2 = motionEvent.getPointerId(actionIndex);
            if (ids.indexOfKey(pointerId2) < 0) {
                ids.put(pointerId2, this.nextId);
                this.nextId++;
                if (motionEvent.getToolType(actionIndex) == 3) {
                    flags.put(pointerId2, true);
                }
            }
        }
        // Hover actions always flag the acting pointer, so its id is kept after it leaves.
        boolean hover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
        boolean scroll = actionMasked == 8;
        if (hover) {
            flags.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        int upIndex = -1;
        // upIndex is the leaving pointer: index 0 for ACTION_UP, the action index for
        // ACTION_POINTER_UP, otherwise none.
        if (actionMasked != 1) {
            if (actionMasked == 6) {
                upIndex = motionEvent.getActionIndex();
            }
        } else {
            upIndex = 0;
        }
        ArrayList arrayList = this.pointers;
        arrayList.clear();
        int pointerCount = motionEvent.getPointerCount();
        for (int index = 0; index < pointerCount; index++) {
            // A pointer counts as down unless it is hovering, leaving, or scrolling with no button
            // pressed.
            boolean down = !hover && index != upIndex && (!scroll || motionEvent.getButtonState() != 0);
            int pointerId3 = motionEvent.getPointerId(index);
            int keyIndex = ids.indexOfKey(pointerId3);
            long id;
            // Any pointer still unmapped, such as one moving after the mapping was cleared, gets a
            // fresh id here.
            if (keyIndex >= 0) {
                id = ids.valueAt(keyIndex);
            } else {
                id = this.nextId;
                this.nextId = id + 1L;
                ids.put(pointerId3, id);
            }
            float pressure = motionEvent.getPressure(index);
            long position = OffsetChecks.offsetOf(motionEvent.getX(index), motionEvent.getY(index));
            // Taken from the event's local x and y before position may be replaced by the remapped
            // screen point.
            long originalPosition = ValueFormat.copyOffset(position, 0.0f, 3);
            long screenPosition;
            // Pointer 0 has raw coordinates on every API level; other pointers have them only from
            // API 29, and before that the screen point is derived from the local one.
            if (index == 0) {
                screenPosition = OffsetChecks.offsetOf(motionEvent.getRawX(), motionEvent.getRawY());
                position = mapper.screenToLocal(screenPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
                screenPosition = MotionEventApi29.INSTANCE.rawPosition(motionEvent, index);
                position = mapper.screenToLocal(screenPosition);
            } else {
                screenPosition = mapper.localToScreen(position);
            }
            int toolType2 = motionEvent.getToolType(index);
            // Platform tool types finger, stylus, mouse and eraser map to 1, 3, 2 and 4, and
            // anything else to 0.
            int type = toolType2 == 1 ? 1 : toolType2 == 2 ? 3 : toolType2 == 3 ? 2 : toolType2 == 4 ? 4 : 0;
            int historySize = motionEvent.getHistorySize();
            ArrayList history = new ArrayList(historySize);
            int historySize2 = motionEvent.getHistorySize();
            for (int h = 0; h < historySize2; h++) {
                float historicalX = motionEvent.getHistoricalX(index, h);
                float historicalY = motionEvent.getHistoricalY(index, h);
                // Historical samples with an infinite or NaN coordinate are dropped.
                if (!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY) && !Float.isNaN(historicalY)) {
                    long historicalPosition = OffsetChecks.offsetOf(historicalX, historicalY);
                    long historicalEventTime = motionEvent.getHistoricalEventTime(h);
                    history.add(new HistoricalPoint(historicalEventTime, historicalPosition, historicalPosition));
                }
            }
            // Horizontal and negated vertical scroll axes; adding 0.0f turns a negative zero into
            // positive zero.
            long scrollDelta = motionEvent.getActionMasked() == 8 ? OffsetChecks.offsetOf(motionEvent.getAxisValue(10), (-motionEvent.getAxisValue(9)) + 0.0f) : 0L;
            boolean flagged = flags.get(motionEvent.getPointerId(index), false);
            long eventTime = motionEvent.getEventTime();
            arrayList.add(new PointerData(id, eventTime, screenPosition, position, down, pressure, type, flagged, history, scrollDelta, originalPosition));
        }
        switch (actionMasked) {
            case 1:
            case 6:
                int pointerId4 = motionEvent.getPointerId(motionEvent.getActionIndex());
                // The leaving pointer's mapping is removed unless flagged, so a mouse or hover
                // pointer keeps its id.
                if (!flags.get(pointerId4, false)) {
                    ids.delete(pointerId4);
                    flags.delete(pointerId4);
                }
                break;
        }
        // Drop ids of pointers that are no longer part of the event.
        if (ids.size() > motionEvent.getPointerCount()) {
            // Walks backwards so removeAt does not shift entries still to be visited; with
            // mappings for platform pointers 0, 1 and 2 and an event holding only 0 and 2, key 1
            // and its flag are removed.
            for (int size = ids.size() - 1; size > -1; size--) {
                int key = ids.keyAt(size);
                int pointerCount2 = motionEvent.getPointerCount();
                int j = 0;
                while (true) {
                    if (j < pointerCount2) {
                        if (motionEvent.getPointerId(j) == key) {
                            break;
                        }
                        j++;
                    } else {
                        ids.removeAt(size);
                        flags.delete(key);
                        break;
                    }
                }
            }
        }
        motionEvent.getEventTime();
        return new SessionRegistry(arrayList, motionEvent);
    }
}
