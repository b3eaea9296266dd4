package unnamed;

import java.util.Set;

import androidx.room.InvalidationTracker;

/**
 * The table observer of a Room query flow (CoroutinesRoom.createFlow): each invalidation of its
 * tables sends Unit to the flow's channel, which re-runs the query.
 */
public final class QueryFlowObserver extends InvalidationTracker.Observer {
    public final Object channel;

    public QueryFlowObserver(String[] tables, j8 channel) {
        super(tables);
        this.channel = channel;
    }

    @Override
    public void onInvalidated(Set tables) {
        ((j8) channel).n(uU.a);
    }
}
