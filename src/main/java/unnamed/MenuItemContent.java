/*
 * Supplies one context-menu entry as a three-argument composable function: the label provider,
 * enabled flag, modifier, leading icon and click handler are fixed at construction. Each invoke
 * resolves the label in the current composition, then draws the item.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One item of a ComposableContent (Compose's ContextMenuScope.item): drawn with the menu's colours,
 * it shows Compose's ContextMenuItem with the label the composable gives.
 */
public final class MenuItemContent implements ThreeArgFunction {
    private final ContentProvider label;
    private final boolean enabled;
    private final Modifier modifier;
    private final Function3 leadingIcon;
    private final ClickHandler onClick;

    public MenuItemContent(ContentProvider label, boolean enabled, Modifier modifier, Function3 leadingIcon, ClickHandler onClick) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object colors, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The label is resolved through the composer on every call, so it follows the composition
        // it is drawn in. The changed argument is not passed on; zero flags are given instead.
        String resolvedLabel = (String) label.invoke(composer, 0);
        ContextMenuUi_androidKt.ContextMenuItem(resolvedLabel, enabled, (ContextMenuColors) colors, modifier, leadingIcon, onClick, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
