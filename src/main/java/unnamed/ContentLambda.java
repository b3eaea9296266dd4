/*
 * Composable body that makes a given view configuration current and then composes an inner lambda
 * with the remaining captured values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class ContentLambda extends LambdaBase implements Function2 {
    public final long $$dirty;
    public final ViewConfiguration $content;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Timestamped $style;

    public ContentLambda(ViewConfiguration content, long dirty, boolean enabled, Modifier modifier, Timestamped style) {
        super(2);
        this.$content = content;
        this.$$dirty = dirty;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When bits 0 and 1 of the second argument equal 2 and the composer can skip, the whole
        // group is skipped instead of being composed again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return uU.a;
        }
        // Everything composed inside the inner lambda sees $content as LocalViewConfiguration, and
        // the other four captured values are passed through unchanged.
        CursorColumnUtil.provide(CompositionLocalsKt.getLocalViewConfiguration().provides(this.$content), ComposeCalls.composableLambda(-1426434671, new ContentInnerLambda(this.$$dirty, this.$enabled, this.$modifier, this.$style), composer), composer, 56);
        return uU.a;
    }
}
