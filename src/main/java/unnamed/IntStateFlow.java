package unnamed;

public final class IntStateFlow extends BufferBase implements ValueSource {
    public IntStateFlow(int replay, int bufferCapacity, OverflowPolicy onBufferOverflow) {
        super(replay, bufferCapacity, onBufferOverflow);
    }

    @Override
    public final Object getValue() {
        synchronized (this) {
            Object[] objArr = slots;
            Checks.checkNotNull(objArr);
            // Computes the index of the newest buffered value, masked into the ring. With
            // firstSlotIndex 10, bufferSize 1 and 8 slots, (10+1-1)&7 = 2. The mask equals a
            // modulo only when the slot count is a power of two.
            int size = (int) (head + (int) (firstSlotIndex() + bufferSize - head) - 1L) & (objArr.length - 1);
            Object obj = objArr[size];
            return Integer.valueOf(((Number) obj).intValue());
        }
    }

    public final void addDelta(int delta) {
        synchronized (this) {
            Object[] objArr = slots;
            Checks.checkNotNull(objArr);
            int size = (int) (head + (int) (firstSlotIndex() + bufferSize - head) - 1L) & (objArr.length - 1);
            Object obj = objArr[size];
            // The read and the write happen under one lock, so concurrent addDelta calls cannot
            // interleave and lose an update.
            setValue(Integer.valueOf(((Number) obj).intValue() + delta));
        }
    }
}
