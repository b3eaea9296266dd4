package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * R8 facade of compose ui's draw modifiers.
 */
public final class a {
    private a() {
    }

    /** Modifier.drawBehind(onDraw). */
    public static Modifier a(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }
}
