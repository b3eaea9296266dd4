package unnamed;

/**
 * One kind of recorded composition change, applied later with its int and object arguments
 * (Compose runtime changelist Operation). The mask sets to 0 the counts left at their default
 * (bit 1 ints, bit 2 objects).
 */
public abstract class ChangeOperation {
    public final int ints;
    public final int objects;

    public ChangeOperation(int ints, int objects, int mask) {
        this.ints = (mask & 1) != 0 ? 0 : ints;
        this.objects = (mask & 2) != 0 ? 0 : objects;
    }

    public abstract void applyMove(OperationArgs args, ApplyContext context, SlotEditor slotEditor, RememberTracker tracker);

    /** Name of int argument i, for debugging. */
    public String argName(int i) {
        return "IntParameter(" + i + ")";
    }
}
