package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LazyColumnRestart extends ps implements im {
    public final Modifier e;
    public final LazyListStateRef f;
    public final PaddingSpec g;
    public final boolean h;
    public final VerticalArrangement i;
    public final Alignment.Horizontal j;
    public final FlingSpec k;
    public final boolean l;
    public final gm m;
    public final int n;
    public final int o;

    public LazyColumnRestart(Modifier modifier, LazyListStateRef state, PaddingSpec padding, boolean reversed, VerticalArrangement arrangement, Alignment.Horizontal alignment, FlingSpec fling, boolean enabled, gm content, int changed, int defaults) {
        // The two arguments match i(obj, obj2).
        super(2);
        e = modifier;
        f = state;
        g = padding;
        h = reversed;
        i = arrangement;
        j = alignment;
        k = fling;
        l = enabled;
        m = content;
        n = changed;
        o = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the captured flags before ChangedFlags.updateChangedFlags. All other captured arguments are
        // passed through unchanged to TT.e.
        int updatedFlags = ChangedFlags.updateChangedFlags(n | 1);
        TT.e(e, f, g, h, this.i, j, k, l, m, composer, updatedFlags, o);
        return uU.a;
    }
}
