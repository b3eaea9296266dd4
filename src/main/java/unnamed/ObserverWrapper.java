/*
 * Links a query observer to table invalidation. It keeps parallel arrays of table ids and table
 * names. Given a set of invalidated ids, it collects the matching names and, if there is at least
 * one, sends uU.a into the observer's channel. The constructor throws IllegalStateException when
 * the two arrays differ in length.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper {
    public final QueryFlowObserver observer;
    public final int[] tableIds;
    public final String[] tableNames;
    public final Set singleTableSet;

    public ObserverWrapper(QueryFlowObserver observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        Set tableSet;
        // No names gives EmptySet.INSTANCE. Otherwise the first name is cached as a singleton, which the
        // single-table path in notifyByTableInvalidStatus() returns directly.
        if (tableNames.length == 0) {
            tableSet = EmptySet.INSTANCE;
        } else {
            tableSet = Collections.singleton(tableNames[0]);
            Intrinsics.checkNotNullExpressionValue(tableSet, "singleton(...)");
        }
        this.singleTableSet = tableSet;
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /**
     * Example: ids [3, 7], names ["laps", "points"] and invalidated {7} collect {"points"}, so the
     * channel is signalled; with {5} nothing is sent.
     */
    public final void notifyByTableInvalidStatus(Set invalidatedTablesIds) {
        Intrinsics.checkNotNullParameter(invalidatedTablesIds, "invalidatedTablesIds");
        int[] tableIds = this.tableIds;
        int length = tableIds.length;
        Object tables = EmptySet.INSTANCE;
        // With no tracked tables the set stays empty, so the observer is never signalled.
        if (length != 0) {
            int index = 0;
            // The single-table case reuses the cached set and skips building a new one.
            if (length != 1) {
                SetBuilder matched = new SetBuilder();
                int count = tableIds.length;
                int nameIndex = 0;
                while (index < count) {
                    int tableId = tableIds[index];
                    // index and nameIndex advance together, which depends on the equal-length
                    // check in the constructor.
                    int nextNameIndex = nameIndex + 1;
                    if (invalidatedTablesIds.contains(tableId)) {
                        matched.add(tableNames[nameIndex]);
                    }
                    index++;
                    nameIndex = nextNameIndex;
                }
                tables = LibraryHandOns.build(matched);
            } else if (invalidatedTablesIds.contains(tableIds[0])) {
                tables = this.singleTableSet;
            }
        }
        if (!((Collection) tables).isEmpty()) {
            QueryFlowObserver observer = this.observer;
            ((j8) observer.channel).n(uU.a);
        }
    }
}
