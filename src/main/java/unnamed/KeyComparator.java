/*
 * Compares two keyed items by the index keyExtractor.indexOf gives for each key, so a sort follows
 * the extractor's order, reversed when order is not 0.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator implements Comparator {
    public final int order;
    public final KartingSchemaOpener keyExtractor;

    public KeyComparator(KartingSchemaOpener keyExtractor, int order) {
        this.order = order;
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to KeyedItem; the default branch only swaps them, so
        // compareValues sees b's index first.
        switch (order) {
            case 0: {
                var index1 = this.keyExtractor.indexOf(((KeyedItem) a).key);
                var index2 = this.keyExtractor.indexOf(((KeyedItem) b).key);
                return ComparisonsKt.compareValues(index1, index2);
            }
            default: {
                var index1 = this.keyExtractor.indexOf(((KeyedItem) b).key);
                var index2 = this.keyExtractor.indexOf(((KeyedItem) a).key);
                return ComparisonsKt.compareValues(index1, index2);
            }
        }
    }
}
