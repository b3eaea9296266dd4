package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import unnamed.HudComposeKt;

/**
 * Compose's BoxScope (BoxScopeInstance) under its shortened name.
 */
public final class a {
    public static final a a = new a();

    private a() {
    }

    /** Modifier.align(alignment) inside a Box. */
    public final Modifier a(Alignment alignment) {
        return HudComposeKt.alignIn(alignment);
    }
}
