/*
 * A two-argument lambda that captures eight values at construction. When it is invoked with a
 * Composer, it calls EmitContent.render with them in the same order. The second argument is read
 * only as a Number, and its value is discarded.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class EmitInvoker extends LambdaBase implements Function2 {
    public final Action $isActive;
    public final long $numRows;
    public final long $pageSize;
    public final int $timedOut;
    public final ClickHandler $tag;
    public final Modifier $onCancel;
    public final float $scrapeRestoreDelayMs;
    public final int $$changed;

    /**
     * Each argument is stored unchanged; the changed flags are stored last and are the only value
     * adjusted at invoke time.
     */
    public EmitInvoker(ClickHandler clickHandler, Modifier modifier, long j, long j2, int i, float f, Action action, int i2) {
        super(2);
        this.$tag = clickHandler;
        this.$onCancel = modifier;
        this.$numRows = j;
        this.$pageSize = j2;
        this.$timedOut = i;
        this.$scrapeRestoreDelayMs = f;
        this.$isActive = action;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags, and the result is passed through updateChangedFlags
        // before render receives it as its final argument, after the Composer.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        EmitContent.render(this.$tag, this.$onCancel, this.$numRows, this.$pageSize, this.$timedOut, this.$scrapeRestoreDelayMs, this.$isActive, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
