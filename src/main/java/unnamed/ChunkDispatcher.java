package unnamed;

public final class ChunkDispatcher implements BiCallback {
    public final UiModifier window;
    public final ClickHandler payload;
    public final int start;
    public final int count;

    /**
     * The third argument is stored in start and the fourth in count.
     */
    public ChunkDispatcher(UiModifier modifier, ClickHandler onDelete, int count, int flags) {
        this.window = modifier;
        this.payload = onDelete;
        this.start = count;
        this.count = flags;
    }

    @Override
    public final Object invoke(Object value, Object token) {
        ComposeScope composer = (ComposeScope) value;
        ((Integer) token).getClass();
        // Only start gets the low bit set. Count is passed through unchanged as the last argument.
        int changed = ComposeFlags.updateChangedFlags(this.start | 1);
        SessionComposablesKt.DeleteSessionButton(this.window, this.payload, composer, changed, this.count);
        return UnitValue.INSTANCE;
    }
}
