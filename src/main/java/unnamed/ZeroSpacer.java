/*
 * A shared command whose draw step only advances the slot cursor, leaving the applier, DAO and
 * context untouched.
 */
package unnamed;

public final class ZeroSpacer extends CommandBase {
    public static final ZeroSpacer INSTANCE = new ZeroSpacer(0, 0, 3);

    @Override // unnamed.CommandBase
    public final void draw(NodeApplier applier, TrackShapePointDao trackShapePointDao, SlotCursor cursor, OperationContext context) {
        cursor.advance();
    }

    public ZeroSpacer(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
