/*
 * A two-argument lambda that calls one of two composables again with the arguments it captured.
 * Each constructor fixes the variant: 0 calls ComposeHelpers.backHandler and 1 calls
 * SettingsSection.render. Both paths take the Composer from the first argument and read the second
 * only as a Number, discarding its value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ChunkInvoker extends LambdaBase implements Function2 {
    // Selects which composable this lambda invokes
    public final int variant;
    /**
     * Changed-flag bits captured from the caller; invoke always sets bit 0 before passing them on.
     */
    public final int $$changed;
    /**
     * Holds a ClickHandler for variant 0 or a TextBoundaryNavigator for variant 1, and invoke
     * casts it to match the variant.
     */
    public final Object $animationSpec;
    public final boolean $hasSeenFirstDocFragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 0 passes the flags with bit 0 set straight to backHandler, without going
                // through updateChangedFlags.
                i = this.$$changed | 1;
                ClickHandler clickHandler = (ClickHandler) this.$animationSpec;
                boolean z = this.$hasSeenFirstDocFragment;
                ComposeHelpers.backHandler(z, clickHandler, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the flags, with bit 0 set, go through ChangedFlags.updateChangedFlags
                // before render receives them.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
                TextBoundaryNavigator settingsRepository = (TextBoundaryNavigator) this.$animationSpec;
                boolean z2 = this.$hasSeenFirstDocFragment;
                SettingsSection.render(settingsRepository, z2, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0; the boolean, handler and flags are stored in the fields that invoke reads
     * for backHandler.
     */
    public ChunkInvoker(boolean z, ClickHandler clickHandler, int i) {
        super(2);
        this.variant = 0;
        this.$hasSeenFirstDocFragment = z;
        this.$animationSpec = clickHandler;
        this.$$changed = i;
    }

    /**
     * Builds variant 1, which renders the settings section with the captured navigator and flag.
     */
    public ChunkInvoker(TextBoundaryNavigator settingsRepository, boolean hasSeenFirstDocFragment, int changed) {
        super(2);
        this.variant = 1;
        this.$animationSpec = settingsRepository;
        this.$hasSeenFirstDocFragment = hasSeenFirstDocFragment;
        this.$$changed = changed;
    }
}
