/*
 * Renders a count inside a HudBox scope as white bold text, or the word OUT when showCount is
 * false.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HudCounter implements Function3 {
    public final int count;
    public final boolean showCount;

    public HudCounter(int count, boolean showCount) {
        this.showCount = showCount;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        Checks.checkNotNullParameter(boxScope, "$this$HudBox");
        // Skipped only when the changed flags mark the scope unchanged and the composer allows
        // skipping, which keeps the previous output.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean show = this.showCount;
            // The number is built at size 40 through Units.sp and OUT at size 30, using the bold
            // HUD font and white colour for both.
            String text = show ? String.valueOf(this.count) : "OUT";
            long color = HudTheme.white;
            TextStyle textStyle = TextStyle.Companion.getDefault();
            HudText.render(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.build(HudFonts.bold, Units.sp(show ? 40 : 30), 0L, 0L, 12), composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
