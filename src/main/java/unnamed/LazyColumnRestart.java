/*
 * Holds every argument of one LazyColumnKit.lazyColumn call, plus its changed and defaults flags,
 * so the same call can be made again later with whatever Composer is handed in. The constructor
 * only stores values. The work happens in i, which casts its first argument to Composer, reads the
 * second as a number and drops it, then calls lazyColumn with the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LazyColumnRestart extends ps implements im {
    public final Modifier modifier;
    public final LazyListStateRef state;
    public final PaddingSpec padding;
    public final boolean reversed;
    public final VerticalArrangement arrangement;
    public final Alignment.Horizontal alignment;
    public final FlingSpec fling;
    public final boolean enabled;
    public final gm content;
    /**
     * Kept as received, because the bit-1 adjustment happens in i, so each later call starts from
     * the same value.
     */
    public final int changed;
    public final int defaults;

    public LazyColumnRestart(Modifier modifier, LazyListStateRef state, PaddingSpec padding, boolean reversed, VerticalArrangement arrangement, Alignment.Horizontal alignment, FlingSpec fling, boolean enabled, gm content, int changed, int defaults) {
        // The two arguments match i(obj, obj2).
        super(2);
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.reversed = reversed;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.fling = fling;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the captured flags before ChangedFlags.updateChangedFlags. All other captured arguments are
        // passed through unchanged to LazyColumnKit.lazyColumn.
        int updatedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        // defaults is passed through untouched, so arguments the first call left out fall back to
        // the same LazyColumn defaults on every later call.
        LazyColumnKit.lazyColumn(modifier, state, padding, reversed, arrangement, alignment, fling, enabled, content, composer, updatedFlags, defaults);
        return uU.a;
    }
}
