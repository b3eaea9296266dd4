package unnamed;

/**
 * The buffer of a shared flow (kotlinx SharedFlowImpl) as its subclasses read it: a ring of slots
 * whose length is a power of two, holding bufferSize values from index firstSlotIndex(); head is
 * the index of the first value replayed to a new collector. With no collectors, as here, an emitted
 * value is appended and only the last replay values are kept.
 */
public abstract class BufferBase {
    protected final int replay;
    protected final int bufferCapacity;
    protected final OverflowPolicy onBufferOverflow;
    protected Object[] slots;
    protected long head;
    protected int bufferSize;

    protected BufferBase(int replay, int bufferCapacity, OverflowPolicy onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** The index of the oldest value held. */
    protected final long firstSlotIndex() {
        return head;
    }

    /** Emits value (tryEmit with no collectors, which never suspends). */
    protected final synchronized void setValue(Object value) {
        if (replay == 0) {
            return;
        }
        if (slots == null) {
            slots = new Object[2];
        } else if (bufferSize >= slots.length) {
            Object[] grown = new Object[slots.length * 2];
            for (long i = head; i < head + bufferSize; i++) {
                grown[(int) i & (grown.length - 1)] = slots[(int) i & (slots.length - 1)];
            }
            slots = grown;
        }
        slots[(int) (head + bufferSize) & (slots.length - 1)] = value;
        bufferSize++;
        if (bufferSize > replay) {
            slots[(int) head & (slots.length - 1)] = null;
            head++;
            bufferSize--;
        }
    }
}
