package unnamed;

import kotlin.Unit;

public final class StateCallback extends LambdaBase implements ClickHandler {
    public final int state;
    public final StateOwner owner;

    public StateCallback(int state, StateOwner owner) {
        super(0);
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (state) {
            case 0:
                // Returns a fresh ValueFormat with the same bits rather than the flow's own
                // instance.
                return new ValueFormat(((ValueFormat) owner.flow.getValue()).bits);
            case 1:
                owner.running = false;
                return Unit.INSTANCE;
            default:
                owner.running = false;
                return Unit.INSTANCE;
        }
    }
}
