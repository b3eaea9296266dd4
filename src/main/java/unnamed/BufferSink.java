package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface BufferSink extends Closeable, Flushable {
    Timeout buffer();

    @Override
    void close();

    void write(Buffer source, long byteCount);

    @Override
    void flush();
}
