/*
 * Composed modifier factory, called with a modifier, a composer and an int, that returns a
 * clickable modifier. It reads the current LocalIndication. When that indication is not an
 * IndicationNodeFactory, it remembers one InteractionTracker for the composition; otherwise it
 * passes none. It then hands the tracker, indication, enabled flag, label, role and click handler
 * to the foundation builder.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ClickableComposable extends Lambda implements TriFunction {
    public final boolean enabled;
    public final String label;
    public final ClickRole interactionSource;
    public final ClickHandler onClick;

    public ClickableComposable(boolean enabled, String str, ClickRole role, ClickHandler onClick) {
        super(3);
        this.enabled = enabled;
        this.label = str;
        this.interactionSource = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object integer) {
        Modifier combinedModifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) integer).intValue();
        // The outer group and each branch group are closed by ComposerEndKt.end calls, which keeps
        // the group structure balanced whichever branch runs.
        composer.startReplaceGroup(-756081143);
        Indication indicationSpec = (Indication) composer.consume(IndicationKt.getLocalIndication());
        InteractionTracker indication;
        if (indicationSpec instanceof IndicationNodeFactory) {
            composer.startReplaceGroup(617140216);
            ComposerEndKt.end(composer, false);
            indication = null;
        } else {
            // Each branch has its own group key, so the slot of the remembered tracker stays apart
            // from the other branch.
            composer.startReplaceGroup(617248189);
            Object rememberedValue = composer.rememberedValue();
            // The tracker is created only on first composition; later recompositions get the same
            // instance back.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InteractionTracker();
                composer.updateRememberedValue(rememberedValue);
            }
            indication = (InteractionTracker) rememberedValue;
            ComposerEndKt.end(composer, false);
        }
        Defaults4 defaultsModifier = Defaults4.INSTANCE;
        ClickRole interactionSource = this.interactionSource;
        ClickHandler onClick = this.onClick;
        Modifier boxModifier = androidx.compose.foundation.a.b(defaultsModifier, indication, indicationSpec, this.enabled, this.label, interactionSource, onClick);
        ComposerEndKt.end(composer, false);
        return boxModifier;
    }
}
