/*
 * Singleton operation that removes a run of items from the applier's target. Argument 0 is the
 * start index and argument 1 is the count; argumentName gives those names, and any other index is
 * left to the base class.
 */
package unnamed;

public final class RemoveIndexCountOp extends Operation {
    public static final RemoveIndexCountOp INSTANCE = new RemoveIndexCountOp(2, 0, 2);

    @Override
    public final void execute(OperationArgs args, TargetApplier applier, SlotEditor slots, ChangeLog changes) {
        int i = args.intAt(0);
        int i2 = args.intAt(1);
        ((IndexedTarget) applier.target).removeRange(i, i2);
    }

    @Override
    public final String argumentName(int i) {
        if (IntCodes.matches(i, 0)) {
            return "removeIndex";
        }
        if (IntCodes.matches(i, 1)) {
            return "count";
        }
        return super.argumentName(i);
    }

    public RemoveIndexCountOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
