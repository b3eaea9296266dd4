package unnamed;

/**
 * A recorded change of a composition (Compose's Operation): how many int and object arguments it
 * takes, and what it does when the changes are applied. defaults is the default-argument mask
 * (bit 0: no ints, bit 1: no objects).
 */
public abstract class CommandBase {
    public final int ints;
    public final int objects;

    protected CommandBase(int ints, int objects, int defaults) {
        this.ints = (defaults & 1) != 0 ? 0 : ints;
        this.objects = (defaults & 2) != 0 ? 0 : objects;
    }

    public abstract void draw(NodeApplier applier, TrackShapePointDao trackShapePointDao, SlotCursor cursor, OperationContext context);
}
