package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;

/**
 * The null and equality checks Kotlin's compiler puts in (kotlin.jvm.internal.Intrinsics).
 */
public final class Checks {
    private Checks() {
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalValues(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void notNullParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void notNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The composition's coroutine scope (rememberCoroutineScope's createCompositionCoroutineScope). */
    public static CoroutineScope A(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** Compose's DisposableEffect(key, effect). */
    public static void c(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** Compose's LaunchedEffect(key, block). */
    public static void f(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); bit 1 of mask gives replay 0, bit 4 SUSPEND. */
    public static FixSink mutableSharedFlow(int replay, int extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int mask) {
        return new FixSink(kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, extraBufferCapacity,
                (mask & 4) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow));
    }

    /** Intrinsics.checkNotNullParameter under another name. */
    public static void requireParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue under another name. */
    public static void requireExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullExpressionValue under another name. */
    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullExpressionValue under another name. */
    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** rememberCoroutineScope's scope: cancelled when it leaves the composition. */
    public static kotlinx.coroutines.CoroutineScope createCoroutineScope(androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** CoroutineScope(context): a scope over the given context. */
    public static kotlinx.coroutines.CoroutineScope createCoroutineScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** Compose's LazyLayoutPinnableItem(key, index, pinnedItemList, content). */
    public static void renderContent(Object key, int index, ContentBlock pinnedItems, ContentArgs content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, pinnedItems.list, content, composer, changed);
    }

    /** Compose's Modifier.clip(shape). */
    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** Compose's LaunchedEffect(key1, key2, block). */
    public static void effect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** Compose's DisposableEffect(key, effect). */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** The labelled HUD cell (HudWidgetsKt.labelText); the ints are Compose's changed and default flags. */
    public static void labelText(String label, androidx.compose.ui.Modifier modifier, long background, androidx.compose.ui.graphics.Shape shape,
            long labelColor, long borderColor, float labelSize, float cornerRadius, androidx.compose.foundation.layout.PaddingValues padding,
            androidx.compose.ui.Alignment.Horizontal contentAlignment, Function2 content, Composer composer, int changed, int changed1, int defaults) {
        HudWidgetsKt.labelText(label, modifier, background, shape, labelColor, borderColor, labelSize, cornerRadius, padding, contentAlignment,
                content, composer, changed, changed1, defaults);
    }

    /** The start-light overlay while visible. */
    public static void showLightOverlay(int changed, Composer composer, boolean visible) {
        HudWidgetsKt.lightOverlay(visible, composer, changed);
    }

    /** Runs block in a new coroutine scope and returns its result (kotlinx coroutineScope). */
    public static Object runScoped(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** Throws NullPointerException when value is null (Kotlin !!). */
    public static void requireNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    /** rememberCoroutineScope's scope (the composition's coroutine scope). */
    public static CoroutineScope rememberScope(Composer composer) {
        return A(composer);
    }

    /** checkNotNullParameter for an extension receiver. */
    public static void checkReceiver(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Whether a remembered value equals the int key. */
    public static boolean isEqualValue(Object first, int second) {
        return areEqual(first, Integer.valueOf(second));
    }

    /** A labelled panel (TrackUiKt.sectionPanel); a label colour of 0 takes the theme's. */
    public static void section(String title, androidx.compose.ui.Modifier modifier, long labelColor, Object shape, long background, long border, float padding, float spacing, Object titleStyle, Object valueStyle, Object content, androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        TrackUiKt.sectionPanel(title, modifier, labelColor, content, composer, 0);
    }

    /** runBlocking(block): runs block to its end on this thread; what it throws is thrown here. */
    public static Object z(Object block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (Function2) block);
    }
}
