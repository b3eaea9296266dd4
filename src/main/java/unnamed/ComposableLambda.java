/*
 * A two-argument function taking a Composer and a flags integer, which reruns one of two
 * composable renderers with captured arguments. The ComposableBlock constructor sets variant 0,
 * and invoke then calls Dp.renderComposable. The ContentBlock constructor sets variant 1, which
 * falls to the default branch and calls Checks.renderContent. tracked and value hold the block and
 * its arguments for whichever variant was built.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableLambda extends LambdaBase implements Function2 {
    /**
     * Fixed by the constructor: 0 or 1; invoke treats anything but 0 as the content variant.
     */
    public final int variant;
    public final Object key;
    public final int kind;
    public final Object tracked;
    public final int updateFlags;
    public final Object value;

    public ComposableLambda(Object obj, int i, ContentBlock contentBlock, ContentArgs contentArgs, int i2) {
        // Passing 2 to the base class records the arity of invoke.
        super(2);
        this.variant = 1;
        this.key = obj;
        this.kind = i;
        this.tracked = contentBlock;
        this.value = contentArgs;
        this.updateFlags = i2;
    }

    public ComposableLambda(ComposableBlock composableBlock, Object obj, int i, Object obj2, int i2) {
        super(2);
        this.variant = 0;
        this.tracked = composableBlock;
        this.key = obj;
        this.kind = i;
        this.value = obj2;
        this.updateFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags get bit 1 set and are passed through Updater.updateChangedFlags
                // on each call. The field itself never changes, so repeated invocations start from
                // the same value.
                int iUpdateChangedFlags = Updater.updateChangedFlags(this.updateFlags | 1);
                Object obj3 = this.value;
                Dp.renderComposable((ComposableBlock) this.tracked, this.key, this.kind, obj3, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same flag handling as the other variant; the second argument is unboxed but not
                // used.
                int iUpdateChangedFlags2 = Updater.updateChangedFlags(this.updateFlags | 1);
                ContentArgs contentArgs = (ContentArgs) this.value;
                Checks.renderContent(this.key, this.kind, (ContentBlock) this.tracked, contentArgs, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
