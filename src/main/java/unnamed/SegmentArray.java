package unnamed;

import java.util.Arrays;

/** A growable stack of nodes over an array (Compose MutableVector), as the focus pass uses it. */
public final class SegmentArray {
    public Object[] content;
    public int size;

    public SegmentArray(Object[] content) {
        this.content = content;
    }

    public final void add(Object value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = value;
    }

    /** Pushes value on the stack (add). */
    public final void push(Object value) {
        add(value);
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    /** Empties the vector, dropping the references it held. */
    public final void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    public final boolean isNotEmpty() {
        return size != 0;
    }

    /** The index of the first element equal to value, or -1 (MutableVector.indexOf). */
    public final int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public final Object removeAt(int index) {
        Object value = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return value;
    }
}
