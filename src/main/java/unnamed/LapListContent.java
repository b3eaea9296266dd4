/*
 * Fills a lazy column with a pinned header followed by one row per item. The header is keyed
 * "best_laps_export" and is built from the two click handlers and the enabled flag. Each row is
 * drawn by ComposableItemList with the list, the flag, the three change callbacks and the second
 * click handler.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LapListContent implements gm {
    public final List items;

    public final boolean enabled;

    public final ClickHandler onFirstAction;

    public final ClickHandler onSecondAction;

    public final gm onRowChange;

    public final gm onHeaderChange;

    public final gm onFooterChange;

    public LapListContent(List list, boolean z, ClickHandler clickHandler, ClickHandler clickHandler2, gm action, gm action2, gm action3) {
        this.items = list;
        this.enabled = z;
        this.onFirstAction = clickHandler;
        this.onSecondAction = clickHandler2;
        this.onRowChange = action;
        this.onHeaderChange = action2;
        this.onFooterChange = action3;
    }

    @Override
    public final Object k(Object obj) {
        LazyListScope lazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // The sticky header stays pinned at the top while the rows scroll beneath it.
        Function3 composableLambda = ComposableLambdaKt.composableLambdaInstance(1140441896, true, new ExportOptionsContent(this.onFirstAction, this.onSecondAction, this.enabled));
        lazyColumn.stickyHeader("best_laps_export", null, composableLambda);
        IndexedFunction keySelector = new IndexedFunction(7);
        List list = this.items;
        int size = list.size();
        // Following LazyListScope.items, the second argument supplies the item keys and the third
        // the content types; stable keys let rows keep their state when the list changes.
        lazyColumn.items(size, new ItemFactory(keySelector, 21, list), new ListKeys(0, list), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ComposableItemList(list, this.enabled, this.onRowChange, this.onHeaderChange, this.onFooterChange, this.onSecondAction)));
        return uU.a;
    }
}
