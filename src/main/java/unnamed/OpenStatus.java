package unnamed;

/**
 * Open status for a context menu; holding the offset makes two open statuses compare by offset,
 * not by identity.
 */
public final class OpenStatus extends ContextMenuStatus {

    public final long offset;

    public OpenStatus(long offset) {
        this.offset = offset;
        // Throws for any offset PackedOffsets.isSpecified rejects; the message directs callers to the closed status
        // instead.
        if (!PackedOffsets.isSpecified(offset)) {
            throw new IllegalStateException("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OpenStatus)) {
            return false;
        }
        return PackedOffset.equals(this.offset, ((OpenStatus)other).offset);
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with PackedOffset.equals in equals.
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + PackedOffset.toString(this.offset) + ")";
    }
}
