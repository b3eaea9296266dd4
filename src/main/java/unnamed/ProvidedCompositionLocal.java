/*
 * A CompositionLocal with two kinds chosen by the constructor. Kind 0 defaults through
 * NodeFactory.DEFAULT and uses its own ValueHolder as the value source. Kind 1 takes a caller's
 * default function, keeps the base value source and attaches the given Scroller to every provided
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProvidedCompositionLocal extends CompositionLocal {
    public final int kind;
    public final Object source;

    public ProvidedCompositionLocal(Scroller scroller, Function0 function0) {
        super(function0);
        this.kind = 1;
        this.source = scroller;
    }

    public ProvidedCompositionLocal() {
        super(NodeFactory.DEFAULT);
        this.kind = 0;
        this.source = new ValueHolder();
    }

    @Override // unnamed.CompositionLocal
    public final ProvidedValue provided(Object obj) {
        switch (this.kind) {
            case 0:
                // The third argument flags a null value; kind 0 has no Scroller, so null fills
                // that slot.
                return new ProvidedValue(this, obj, obj == null, null, true);
            default:
                return new ProvidedValue(this, obj, obj == null, (Scroller) this.source, true);
        }
    }

    @Override // unnamed.CompositionLocal
    public ValueSource getValueSource() {
        switch (this.kind) {
            case 0:
                return (ValueHolder) this.source;
            default:
                // Kind 1 stores a Scroller in source, so it defers to the base class for the value
                // source.
                return super.getValueSource();
        }
    }
}
