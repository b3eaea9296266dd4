package unnamed;

/** A byte string with its cached UTF-8 text (okio's ByteString shape the copies use). */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
