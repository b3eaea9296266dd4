/*
 * Per-row content for a lazy list: it checks Compose change flags, then either skips the group or
 * draws items[index], cast to SessionSummary, with SessionCard and the values captured at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ComposableItemList extends ps implements km {
    public final List items;
    public final boolean enabled;
    public final gm onFirst;
    public final gm onSecond;
    public final gm onThird;
    public final em content;

    public ComposableItemList(List items, boolean enabled, gm onFirst, gm onSecond, gm onThird, em content) {
        super(4);
        this.items = items;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.content = content;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope scope = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        int dirty;
        // Bits 0x6 track the scope; when the caller left them zero, 4 is added if the composer
        // reports the scope changed, else 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when the masked flags equal 0x92 and the composer is skipping; e.g. changed=0
        // with nothing changed gives 0x12, so the row is redrawn.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SessionSummary item = (SessionSummary) items.get(index);
            composer.startReplaceGroup(-278798317);
            em content = this.content;
            SessionComposablesKt.SessionCard(item, enabled, onFirst, onSecond, onThird, content, composer, 8);
            composer.endReplaceGroup();
        }
        return uU.a;
    }
}
