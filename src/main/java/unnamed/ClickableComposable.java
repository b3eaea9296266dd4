package unnamed;

/**
 * Three-argument modifier factory: the incoming modifier, the composer and an int flags value.
 */
public final class ClickableComposable extends ArityLambda implements TriFunction {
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
        UiModifier combinedModifier = (UiModifier) obj;
        UiComposer composer = (UiComposer) obj2;
        ((Number) integer).intValue();
        // Group keys and their start/end pairing must stay fixed, or slot positions shift between
        // recompositions.
        composer.startGroup(-756081143);
        IndicationSpec indicationSpec = (IndicationSpec) composer.readLocal(androidx.compose.foundation.d.a);
        InteractionTracker indication;
        // Node-based indications get no tracker; every other indication shares one tracker
        // remembered across recompositions.
        if (indicationSpec instanceof NodeIndicationSpec) {
            composer.startGroup(617140216);
            composer.endGroup(false);
            indication = null;
        } else {
            composer.startGroup(617248189);
            Object rememberedValue = composer.nextSlot();
            // EMPTY marks a slot never written, so the tracker is created once and then reused.
            if (rememberedValue == SlotMarkers.EMPTY) {
                rememberedValue = new InteractionTracker();
                composer.storeSlot(rememberedValue);
            }
            indication = (InteractionTracker) rememberedValue;
            composer.endGroup(false);
        }
        Defaults4 defaultsModifier = Defaults4.INSTANCE;
        ClickRole interactionSource = this.interactionSource;
        ClickHandler onClick = this.onClick;
        UiModifier boxModifier = androidx.compose.foundation.a.b(defaultsModifier, indication, indicationSpec, this.enabled, this.label, interactionSource, onClick);
        composer.endGroup(false);
        return boxModifier;
    }
}
