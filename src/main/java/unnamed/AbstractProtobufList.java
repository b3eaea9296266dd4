package unnamed;

import java.util.AbstractList;

/**
 * The base of protobuf's list types (protobuf's AbstractProtobufList): mutable until made
 * immutable; d is the mutable flag, c throws when the list may no longer change.
 */
public abstract class AbstractProtobufList extends AbstractList implements ProtobufList {
    public boolean d = true;

    /** Throws UnsupportedOperationException when the list is immutable (ensureIsMutable). */
    public final void c() {
        if (!d) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        d = false;
    }

    @Override
    public boolean isModifiable() {
        return d;
    }
}
