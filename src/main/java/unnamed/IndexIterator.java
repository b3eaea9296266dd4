package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an int range from first to last, step 1 (Kotlin's IntProgressionIterator).
 */
public final class IndexIterator implements Iterator<Integer> {
    public boolean hasNext;
    private int next;
    private final int last;

    public IndexIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextIndex();
    }

    public int nextIndex() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
