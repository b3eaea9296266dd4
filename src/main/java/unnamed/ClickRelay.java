package unnamed;

/**
 * A remembered click that runs the given handler; variant is the card it was made for.
 */
public final class ClickRelay implements ClickHandler {
    private final kotlin.jvm.functions.Function0 handler;
    private final int variant;

    public ClickRelay(kotlin.jvm.functions.Function0 handler, int variant) {
        this.handler = handler;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return handler.invoke();
    }
}
