package unnamed;

import kotlin.Unit;

/**
 * The placement block of a measured layout: places placeable at the origin (kind 1: the fill
 * node's placeRelative(0, 0)).
 */
public final class q3 implements Action {
    public final Placeable placeable;
    public final int kind;

    public q3(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        this.placeable.placeAt(0, 0);
        return Unit.INSTANCE;
    }
}
