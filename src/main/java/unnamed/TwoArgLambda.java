/*
 * Two-argument function whose body is picked by kind, using three captured objects whose types
 * depend on the branch. Kinds 0 and 1 are composable bodies that take a Composer and an int of
 * change flags. Kind 0 provides common composition locals for an Owner and a UriHandler around
 * content. Kind 1 draws a ContextMenuColumn whose items come from a remembered PanelBody. Any
 * other kind takes two floats and scrolls.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class TwoArgLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TwoArgLambda(Object object, Object object2, Object object3, int n) {
        super(2);
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                // Low two bits equal to 2 mean no input changed. Only then, and only when the
                // composer is skipping, is the body bypassed.
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Owner slotState = (Owner)this.first;
                    Function2 content = (Function2)this.third;
                    CompositionLocalsKt.ProvideCommonCompositionLocals(slotState, (UriHandler)this.second, content, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ContextMenuColors panelState;
                    // PanelBody captures the item builder from third and the colors from first;
                    // the colors also go to ContextMenuColumn.
                    Function3 content = ComposableLambdaKt.rememberComposableLambda(1156688164, true, new PanelBody((Function1)this.third, 0, panelState = (ContextMenuColors)this.first), composer, 54);
                    ContextMenuUi_androidKt.ContextMenuColumn(panelState, (Modifier)this.second, content, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Scrolls by the part of the delta not yet applied and accumulates what was consumed.
                float f = ((Number)object).floatValue();
                ((Number)object2).floatValue();
                Ref.FloatRef total = (Ref.FloatRef)this.first;
                // total holds what was applied so far, so only the new part is scrolled: progress
                // 30 after a total of 20 scrolls 10.
                float f2 = f - total.element;
                DraggableScrollState draggableScrollState = (DraggableScrollState)this.second;
                // reverseIfNeeded and toOffset turn the scalar into an offset for this state's
                // direction.
                long l = draggableScrollState.toOffset(draggableScrollState.reverseIfNeeded(f2));
                DraggableScrollState draggableScrollState2 = ((ScrollingScope)this.third).state;
                long l2 = DraggableScrollState.performScroll(draggableScrollState2, draggableScrollState2.outerStateScope, l, 1);
                // performScroll's result goes back through toMainAxis and reverseIfNeeded, so
                // total grows by that returned amount as a scalar.
                f = draggableScrollState.reverseIfNeeded(draggableScrollState.toMainAxis(l2));
                total.element += f;
                return Unit.INSTANCE;
            }
        }
    }
}
