package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Compose foundation's SelectionHandle content inside the provided view configuration: the handle icon
 * (SelectionHandleHandOnsKt.selectionHandleContent) with the minimum touch target size (a packed DpSize), the side,
 * the semantics modifier and the handle's offset provider.
 */
public final class ContentInnerLambda extends LambdaBase implements Function2 {
    private final long minTouchTargetSize;
    private final boolean isLeft;
    private final Modifier semanticsModifier;
    private final Timestamped offsetProvider;

    public ContentInnerLambda(long minTouchTargetSize, boolean isLeft, Modifier semanticsModifier, Timestamped offsetProvider) {
        super(2);
        this.minTouchTargetSize = minTouchTargetSize;
        this.isLeft = isLeft;
        this.semanticsModifier = semanticsModifier;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return uU.a;
        }
        SelectionHandleHandOnsKt.selectionHandleContent(minTouchTargetSize, isLeft, semanticsModifier, offsetProvider, composer, 0);
        return uU.a;
    }
}
