package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class Qq {
    public final QL a;
    public final int[] b;
    public final String[] c;
    public final Set d;

    public Qq(QL observer, int[] tableIds, String[] tableNames) {
        this.a = observer;
        this.b = tableIds;
        this.c = tableNames;
        Set tableSet;
        // No names gives Qi.d. Otherwise the first name is cached as a singleton, which the
        // single-table path in a() returns directly.
        if (tableNames.length == 0) {
            tableSet = Qi.d;
        } else {
            tableSet = Collections.singleton(tableNames[0]);
            Intrinsics.checkNotNullExpressionValue(tableSet, "singleton(...)");
        }
        this.d = tableSet;
        // Ids and names are parallel arrays: name i belongs to id i. A length mismatch throws
        // IllegalStateException after the fields are already set.
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final void a(Set invalidatedTablesIds) {
        Intrinsics.checkNotNullParameter(invalidatedTablesIds, "invalidatedTablesIds");
        int[] tableIds = this.b;
        int length = tableIds.length;
        Object tables = Qi.d;
        if (length != 0) {
            int index = 0;
            // With several tables, only the names whose ids appear in invalidatedTablesIds are
            // collected.
            if (length != 1) {
                dM matched = new dM();
                int count = tableIds.length;
                int nameIndex = 0;
                while (index < count) {
                    int tableId = tableIds[index];
                    int nextNameIndex = nameIndex + 1;
                    if (invalidatedTablesIds.contains(tableId)) {
                        matched.add(c[nameIndex]);
                    }
                    index++;
                    nameIndex = nextNameIndex;
                }
                tables = Ny.k(matched);
            } else if (invalidatedTablesIds.contains(tableIds[0])) {
                tables = this.d;
            }
        }
        // The observer is notified only when at least one watched table was invalidated. An empty
        // id array never notifies.
        if (!((Collection) tables).isEmpty()) {
            QL observer = this.a;
            uU unit = uU.a;
            ((j8) observer.e).n(unit);
        }
    }
}
