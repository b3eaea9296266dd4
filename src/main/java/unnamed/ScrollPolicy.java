package unnamed;

/** Copies a byte range. */
public interface ScrollPolicy {
    byte[] copyBytesRange(int srcPos, int length, byte[] src);
}
