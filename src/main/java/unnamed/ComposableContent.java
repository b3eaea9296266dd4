package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ComposableContent {
    public final ContentLayers layers = new ContentLayers();

    public static void addContent(ComposableContent vc, ContentProvider composable, boolean composeImmediately, ClickHandler callback) {
        Defaults4 defaultModifier = Defaults4.INSTANCE;
        MenuItemContent contentLayer = new MenuItemContent(composable, composeImmediately, defaultModifier, null, callback);
        ComposableBlock contentWithDefaultModifierLayer = new ComposableBlock(262103052, contentLayer, true);
        vc.layers.add(contentWithDefaultModifierLayer);
    }

    public final void draw(ContextMenuColors scope, Composer composer, int changed) {
        composer.startRestartGroup(1320309496);
        int dirty = changed;
        // Bits 6 of changed describe the scope argument. When both bits are zero its change state
        // is unknown, so composer.changed decides: 4 means changed and 2 means the same.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(this) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18 and the composer is skipping. For
        // example, dirty 18 skips, while dirty 20 gives 16 and runs.
        if (((dirty & 19) != 18 || !composer.getSkipping())) {
            ContentLayers contentLayers = this.layers;
            int index = 0;
            int count = contentLayers.size();
            while (index < count) {
                int i = index;
                index++;
                ThreeArgFunction contentLayer = (ThreeArgFunction) contentLayers.get(i);
                // dirty & 14 forwards only the scope's bits to each layer.
                contentLayer.invoke(scope, composer, dirty & 14);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // A null scope means nothing here can trigger a restart. Otherwise the ScopeBlock captures
        // the original changed bits, this and scope for the restart.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScopeBlock(changed, 5, this, scope));
        }
    }
}
