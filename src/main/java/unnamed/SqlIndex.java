/*
 * Describes a SQL index by name, uniqueness, columns and per-column sort orders, and compares
 * indices by value. Any two names starting with "index_" count as interchangeable, so such indices
 * are equal when their other fields match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SqlIndex {
    public final String name;
    public final boolean unique;
    public final List columns;
    public List orders;

    public SqlIndex(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        // orders must not be null. An empty list becomes one "ASC" per column, so columns [a, b]
        // give [ASC, ASC]; a non-empty list is kept as given.
        if (orders.isEmpty()) {
            // Default every column to ascending order
            int size = columns.size();
            ArrayList list = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                list.add("ASC");
            }
            orders = list;
        }
        this.orders = orders;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqlIndex)) {
            return false;
        }
        SqlIndex sqlIndex = (SqlIndex) obj;
        if (this.unique != sqlIndex.unique || !Checks.areEqual(this.columns, sqlIndex.columns) || !Checks.areEqual(this.orders, sqlIndex.orders)) {
            return false;
        }
        String str = this.name;
        // For example, "index_a" and "index_b" are equal when the other fields match, while "idx"
        // and "idx2" are not.
        return StringPrefixes.startsWith(str, "index_", false) ? StringPrefixes.startsWith(sqlIndex.name, "index_", false) : str.equals(sqlIndex.name);
    }

    public final int hashCode() {
        String str = this.name;
        // The constant stands in for every "index_" name, which keeps hashCode consistent with
        // equals; the result is ((nameHash * 31 + unique) * 31 + columns) * 31 + orders.
        return this.orders.hashCode() + ((this.columns.hashCode() + ((((StringPrefixes.startsWith(str, "index_", false) ? -1184239155 : str.hashCode()) * 31) + (this.unique ? 1 : 0)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Index{name='");
        sb.append(this.name);
        sb.append("', unique=");
        sb.append(this.unique);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append("'}");
        return sb.toString();
    }
}
