package unnamed;

/**
 * One pointer's change between two input events (Compose's PointerInputChange): whether it is
 * down now and was before, where it is and was (Offset's packed long), its type and whether a
 * handler has consumed it. (Kotlin's GateCheck in this package is another name of LocationSample.)
 */
public final class GateCheck {
    public final boolean pressed;
    public final boolean previousPressed;
    public final long position;
    public final long previousPosition;
    public final int type;
    private final boolean consumed;

    public GateCheck(boolean pressed, boolean previousPressed, long position, long previousPosition, int type, boolean consumed) {
        this.pressed = pressed;
        this.previousPressed = previousPressed;
        this.position = position;
        this.previousPosition = previousPosition;
        this.type = type;
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
