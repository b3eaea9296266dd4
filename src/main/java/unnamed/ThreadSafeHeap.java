package unnamed;

/**
 * A binary min-heap of scheduled nodes, guarded by its own lock (kotlinx ThreadSafeHeap): a holds
 * the nodes, each node knows its index; removeAtImpl removes the node at an index.
 */
public class ThreadSafeHeap {
    public ScheduledNode[] a;
    public int size;

    /** Adds node and restores the heap order (ThreadSafeHeap.addImpl). */
    public final void add(ScheduledNode node, DelayedTaskQueue heap) {
        node.setHeap(heap);
        ScheduledNode[] nodes = a;
        if (nodes == null) {
            nodes = new ScheduledNode[4];
            a = nodes;
        } else if (size >= nodes.length) {
            ScheduledNode[] grown = new ScheduledNode[size * 2];
            System.arraycopy(nodes, 0, grown, 0, size);
            nodes = grown;
            a = nodes;
        }
        int i = size++;
        nodes[i] = node;
        node.index = i;
        siftUpFrom(i);
    }

    /** Removes the node at index and returns it (ThreadSafeHeap.removeAtImpl). */
    public final ScheduledNode removeAtImpl(int index) {
        ScheduledNode[] nodes = a;
        size--;
        if (index < size) {
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && nodes[index].compareTo(nodes[parent]) < 0) {
                swap(index, parent);
                siftUpFrom(parent);
            } else {
                siftDownFrom(index);
            }
        }
        ScheduledNode result = nodes[size];
        result.setHeap(null);
        result.index = -1;
        nodes[size] = null;
        return result;
    }

    private void siftUpFrom(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (a[parent].compareTo(a[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDownFrom(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= size) {
                return;
            }
            if (child + 1 < size && a[child + 1].compareTo(a[child]) < 0) {
                child++;
            }
            if (a[i].compareTo(a[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        ScheduledNode first = a[j];
        ScheduledNode second = a[i];
        a[i] = first;
        a[j] = second;
        first.index = i;
        second.index = j;
    }
}
