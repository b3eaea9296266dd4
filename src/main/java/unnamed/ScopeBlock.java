package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of ComposableContent.draw (kind 5): draws the items again with the same
 * colours; bit 0 of the stored flags is forced so the rerun is not skipped.
 */
public final class ScopeBlock implements Function2 {
    private final int changed;
    private final int kind;
    private final Object target;
    private final Object arg;

    public ScopeBlock(int changed, int kind, Object target, Object arg) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ((ComposableContent) target).draw((ContextMenuColors) arg, (Composer) composer, ChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
