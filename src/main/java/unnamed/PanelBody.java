package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The column content of Compose foundation's ContextMenuPopup (kind 0): keeps one menu scope
 * (ComposableContent) across recompositions, clears it, lets the builder block add the items and
 * draws them with the colors.
 */
public final class PanelBody extends LambdaBase implements Function3 {
    public final int kind;
    public final Function1 builder;
    public final ContextMenuColors colors;

    public PanelBody(Function1 builder, int kind, ContextMenuColors colors) {
        super(3);
        this.kind = kind;
        this.builder = builder;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scope, Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = ((Number)object2).intValue();
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object menu = composer.rememberedValue();
        if (menu == Composer.Companion.getEmpty()) {
            menu = new ComposableContent();
            composer.updateRememberedValue(menu);
        }
        ComposableContent content = (ComposableContent)menu;
        content.layers.clear();
        this.builder.invoke(content);
        content.draw(this.colors, composer, 0);
        return Unit.INSTANCE;
    }
}
