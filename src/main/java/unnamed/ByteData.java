package unnamed;

import okio.ByteString;

/** okio's byte strings under the files' name. */
public final class ByteData {
    public static final ByteString EMPTY = ByteString.EMPTY;

    private ByteData() {
    }
}
