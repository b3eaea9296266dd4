package unnamed;

import java.util.List;

/**
 * One pointer of a converted MotionEvent (Compose ui PointerInputEventData); positions are packed
 * Offsets, type is the pointer type (1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown).
 */
public final class PointerData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    public final List historical;
    public final long scrollDelta;
    public final long originalEventPosition;

    public PointerData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, List historical, long scrollDelta, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }
}
