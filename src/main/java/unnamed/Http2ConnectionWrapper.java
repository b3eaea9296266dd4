package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Writer;

/**
 * An HTTP/2 connection (okhttp3.internal.http2.Http2Connection): z writes its frames, a closes it.
 * Error codes are given as ErrorCode ordinal + 1.
 */
public final class Http2ConnectionWrapper {
    public final Http2Connection connection;
    public final Writer z;

    public Http2ConnectionWrapper(Http2Connection connection) {
        this.connection = connection;
        this.z = new Writer(connection.getWriter());
    }

    /** Closes the connection and its streams with the two codes (Http2Connection.close). */
    public final void a(int connectionCode, int streamCode, IOException cause) {
        connection.close$okhttp(ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause);
    }

    /** The connection's frame writer (okhttp3.internal.http2.Http2Writer). */
    public static final class Writer {
        public final Http2Writer writer;

        public Writer(Http2Writer writer) {
            this.writer = writer;
        }

        /** Writes a WINDOW_UPDATE frame granting increment bytes on the stream. */
        public final void k(long increment, int streamId) throws IOException {
            writer.windowUpdate(streamId, increment);
        }
    }
}
