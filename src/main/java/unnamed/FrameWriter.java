package unnamed;

import java.io.IOException;
import okhttp3.internal.ws.WebSocketWriter;
import okio.ByteString;

/** Writes a WebSocket's frames (OkHttp's WebSocketWriter). */
public final class FrameWriter {
    public final WebSocketWriter writer;

    public FrameWriter(WebSocketWriter writer) {
        this.writer = writer;
    }

    /** Opcode 9 is a ping, 10 a pong. */
    public void writeControlFrame(int opcode, ByteString payload) throws IOException {
        if (opcode == 9) {
            writer.writePing(payload);
        } else {
            writer.writePong(payload);
        }
    }
}
