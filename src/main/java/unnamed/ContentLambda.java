package unnamed;

public final class ContentLambda extends ChunkNode implements SuspendFunction2 {
    public final long $$dirty;
    public final ResponseSource $content;
    public final boolean $enabled;
    public final By $modifier;
    public final Timestamped $style;

    /**
     * Captured values are stored unchanged and handed to a new ContentInnerLambda on each run.
     */
    public ContentLambda(ResponseSource content, long dirty, boolean enabled, By modifier, Timestamped style) {
        super(2);
        this.$content = content;
        this.$$dirty = dirty;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Ob composer = (Ob) obj;
        // When the low two bits of the flags equal 2 and composer.z() holds, nothing is provided.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
            composer.N();
            return uU.a;
        }
        CursorColumnUtil.provide(AppLocals.localResponseSource.a(this.$content), Eq.O(-1426434671, new ContentInnerLambda(this.$$dirty, this.$enabled, this.$modifier, this.$style), composer), composer, 56);
        return uU.a;
    }
}
