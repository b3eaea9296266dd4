package unnamed;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * The table observer of a Room query flow (CoroutinesRoom.createFlow): each invalidation of its
 * tables sends Unit to the flow's channel e, which re-runs the query.
 */
public final class QL extends InvalidationTracker.Observer {
    public final Object e;

    public QL(String[] tables, j8 channel) {
        super(tables);
        this.e = channel;
    }

    @Override
    public void onInvalidated(Set tables) {
        ((j8) e).n(uU.a);
    }
}
