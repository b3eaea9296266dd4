package unnamed;

import java.io.EOFException;
import okio.BufferedSource;

/**
 * A buffered okio source.
 */
public interface Input extends BufferedSource {
    /**
     * Reads one line of at most limit bytes without its line break (readUtf8LineStrict); throws
     * EOFException when the source ends first.
     */
    String readUtf8Line(long limit) throws EOFException;

    /** Reads byteCount bytes as UTF-8 (readUtf8). */
    default String readString(long byteCount) throws java.io.IOException {
        return readUtf8(byteCount);
    }
}
