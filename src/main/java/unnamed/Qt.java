package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Qt extends ps implements im {
    public final Modifier e;
    public final Hu f;
    public final qC g;
    public final boolean h;
    public final Y5 i;
    public final Alignment.Horizontal j;
    public final Bf k;
    public final boolean l;
    public final gm m;
    public final int n;
    public final int o;

    public Qt(Modifier modifier, Hu state, qC padding, boolean reversed, Y5 arrangement, Alignment.Horizontal alignment, Bf fling, boolean enabled, gm content, int changed, int defaults) {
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
        // Bit 1 is ORed into the captured flags before XU.B. All other captured arguments are
        // passed through unchanged to TT.e.
        int updatedFlags = XU.B(n | 1);
        Bf fling = this.k;
        int defaults = this.o;
        TT.e(e, f, g, h, this.i, j, fling, l, m, composer, updatedFlags, defaults);
        return uU.a;
    }
}
