package unnamed;

import java.util.Comparator;

/**
 * The files' comparators, picked by kind: 18 orders zip entries by path.
 */
public final class ZipPathComparator implements Comparator {
    private final int kind;

    public ZipPathComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((CentralHeader) a).path.compareTo(((CentralHeader) b).path);
    }
}
