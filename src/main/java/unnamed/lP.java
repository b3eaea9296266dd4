package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

/**
 * A Compose snapshot state record under its short member names: a = assign, b = create.
 */
public abstract class lP extends StateRecord {
    public abstract void a(lP value);

    public abstract lP b();

    @Override
    public final void assign(StateRecord value) {
        a((lP) value);
    }

    @Override
    public final StateRecord create() {
        return b();
    }
}
