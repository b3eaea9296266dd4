package androidx.compose.foundation.gestures;

import unnamed.PixelScrollScope;

/**
 * Compose foundation's scrollable internals under their shortened names.
 */
public final class a {
    private a() {
    }

    /** NoOpScrollScope: a scroll scope that consumes every pixel it is given. */
    public static final PixelScrollScope a = pixels -> pixels;
}
