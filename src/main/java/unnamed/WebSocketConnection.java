package unnamed;

import java.io.IOException;

/**
 * The ping state of an open WebSocket (OkHttp's RealWebSocket): its frame writer, the pings sent
 * and whether the last one still waits for its pong. fail ends it: no frame is written after.
 */
public class WebSocketConnection {
    public final long pingIntervalMillis;
    public FrameWriter writer;
    public boolean failed;
    public boolean awaitingPong;
    public int sentPingCount;
    public Exception failure;

    public WebSocketConnection(FrameWriter writer, long pingIntervalMillis) {
        this.writer = writer;
        this.pingIntervalMillis = pingIntervalMillis;
    }

    public void fail(Exception e) {
        FrameWriter closing;
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            failure = e;
            closing = writer;
            writer = null;
        }
        if (closing != null) {
            try {
                closing.writer.getSink().close();
            } catch (IOException ignored) {
                // Already failed.
            }
        }
    }
}
