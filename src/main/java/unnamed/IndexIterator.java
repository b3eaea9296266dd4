package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

/**
 * Iterator over an int progression (Kotlin's IntProgressionIterator) whose "has more" flag is
 * a public field, as compiled code reads it; hasNext and hasMore always hold the same value.
 */
public final class IndexIterator extends IntIterator {
    private final int step;
    private final int finalElement;
    private int next;
    public boolean hasNext;
    public boolean hasMore;

    public IndexIterator(int first, int last) {
        this(first, last, 1);
    }

    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.hasMore = this.hasNext;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }

    public int nextIndex() {
        return nextInt();
    }
}
