package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The default factory of a composition local that must be provided: invoking it throws.
 */
public final class NodeFactory implements Function0 {
    /** The default of LocalLifecycleOwner. */
    public static final NodeFactory EMPTY = new NodeFactory("LocalLifecycleOwner");
    /** The default of a local that keeps its own value holder, so it is never asked. */
    public static final NodeFactory DEFAULT = new NodeFactory("with its own value holder");

    private final String localName;

    private NodeFactory(String localName) {
        this.localName = localName;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal " + localName + " not present");
    }
}
