package unnamed;

/**
 * A click that hands the session to an export handler (PDF, MoTeC, best laps); variant is the
 * button it was made for.
 */
public final class ClickAction implements ClickHandler {
    private final Action handler;
    private final Object item;
    private final int variant;

    public ClickAction(Action handler, Object item, int variant) {
        this.handler = handler;
        this.item = item;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return handler.invoke(item);
    }
}
