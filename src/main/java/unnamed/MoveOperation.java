/*
 * A change operation with three int arguments, from, to and count, that moves nodes within the
 * applier, which is cast to NodeTree.
 */
package unnamed;

public final class MoveOperation extends ChangeOperation {
    /**
     * Shared instance reused wherever this operation is recorded.
     */
    public static final MoveOperation MOVE_OP = new MoveOperation(3, 0, 2);

    public MoveOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void applyMove(OperationArgs args, ApplyContext context, SlotEditor slotEditor, RememberTracker tracker) {
        ((NodeTree) context.applier).move(args.getInt(0), args.getInt(1), args.getInt(2));
    }

    @Override
    public final String argName(int i) {
        // Names argument slots 0 to 2; any other index falls back to the base class's naming.
        return ScreenUi.sameInt(i, 0) ? "from" : ScreenUi.sameInt(i, 1) ? "to" : ScreenUi.sameInt(i, 2) ? "count" : super.argName(i);
    }
}
