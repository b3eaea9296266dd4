package unnamed;

import java.util.List;

public final class LapListContent implements gm {
    public final List items;

    public final boolean enabled;

    public final em onFirstAction;

    public final em onSecondAction;

    public final gm onRowChange;

    public final gm onHeaderChange;

    public final gm onFooterChange;

    public LapListContent(List list, boolean z, em clickHandler, em clickHandler2, gm action, gm action2, gm action3) {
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
        tu lazyColumn = (tu) obj;
        Fq.v(lazyColumn, "$this$LazyColumn");
        // The export options block is built once here and wrapped as the single sticky header
        // item.
        lb composableLambda = new lb(1140441896, new ExportOptionsContent(this.onFirstAction, this.onSecondAction, this.enabled), true);
        // The header is keyed "best_laps_export" and registered before the rows, so it always sits
        // at index 0.
        fT stickyHeader = new fT(new Tab(1, "best_laps_export"), new Tab(2, null), new lb(-1010194746, new HeaderWrapper(2, composableLambda), true));
        S9 intervals = lazyColumn.a;
        intervals.a(1, stickyHeader);
        IndexedFunction keySelector = new IndexedFunction(7);
        List list = this.items;
        int size = list.size();
        // One entry is added per item, with keys taken from ListKeys over the same list.
        // onSecondAction is shared by the header and every row.
        intervals.a(size, new fT(new ItemFactory(keySelector, 21, list), new ListKeys(0, list), new lb(-632812321, new ComposableItemList(list, this.enabled, this.onRowChange, this.onHeaderChange, this.onFooterChange, this.onSecondAction), true)));
        return uU.a;
    }
}
