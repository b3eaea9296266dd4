package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;

/**
 * The lazy layout's item animator (LazyLayoutItemAnimator) as its disappearing-items node reads it:
 * h holds the items animating out; c() resets it.
 */
public final class a {
    public final ArrayList h = new ArrayList();

    public final void c() {
        this.h.clear();
    }
}
