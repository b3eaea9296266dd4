/*
 * Runs as a recurring task that sends WebSocket pings and fails the connection when the previous
 * ping went unanswered. The pending-pong flag and the ping count are read and updated under the
 * connection's lock, and the frame is written after the lock is released. Each run returns the
 * same interval as the delay before the next run.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import okio.ByteString;

public final class PingTask extends ScheduledTask {
    public final WebSocketConnection connection;
    public final long pingIntervalMillis;

    public PingTask(String str, WebSocketConnection realConnection, long pingTask) {
        super(true, str);
        this.connection = realConnection;
        this.pingIntervalMillis = pingTask;
    }

    @Override
    public final long runPing() {
        WebSocketConnection connection = this.connection;
        FrameWriter writer;
        int sentPings;
        synchronized (connection) {
            // If the connection has already failed or has no writer, nothing is sent and the task
            // simply waits another interval.
            if (connection.failed || (writer = connection.writer) == null) {
                return this.pingIntervalMillis;
            }
            // a pong still pending means the previous ping went unanswered
            if (connection.awaitingPong) {
                sentPings = connection.sentPingCount;
            } else {
                sentPings = -1;
            }
            // The count is incremented and the pong flag set even on the failing path.
            connection.sentPingCount++;
            connection.awaitingPong = true;
        }
        // For example, if sentPings is 4, the message reads "after 3 successful ping/pongs",
        // because the unanswered ping is not counted as successful.
        if (sentPings != -1) {
            long intervalMillis = connection.pingIntervalMillis;
            StringBuilder sb = new StringBuilder();
            sb.append("sent ping but didn't receive pong within ");
            sb.append(intervalMillis);
            sb.append("ms");
            sb.append(" (after ");
            sb.append(sentPings - 1);
            sb.append(" successful ping/pongs)");
            connection.fail(new SocketTimeoutException(sb.toString()));
        } else {
            try {
                // lets the compiler accept the IOException catch below
                if (false) {
                    throw (IOException) null;
                }
                // Opcode 9 is the WebSocket ping control frame, sent here with an empty payload.
                writer.writeControlFrame(9, ByteString.EMPTY);
            } catch (IOException e) {
                connection.fail(e);
            }
        }
        return this.pingIntervalMillis;
    }
}
