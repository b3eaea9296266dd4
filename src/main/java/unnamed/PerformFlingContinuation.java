package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * DraggableScrollState.performFling's frame (a compiled suspend function's state): g the remaining
 * velocity, h the result it is resumed with, j the label.
 */
public final class PerformFlingContinuation extends id {
    public final DraggableScrollState owner;
    public Ref.LongRef g = new Ref.LongRef();
    public Object h;
    public int j;

    public PerformFlingContinuation(DraggableScrollState owner, id completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) {
        this.h = result;
        this.j |= Integer.MIN_VALUE;
        return this.owner.performFling(0L, this);
    }
}
