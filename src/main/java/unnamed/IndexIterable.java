package unnamed;

import java.util.Iterator;

/** An int range first..last, iterated with IndexIterator (Kotlin IntRange). */
public final class IndexIterable implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexIterable(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last);
    }
}
