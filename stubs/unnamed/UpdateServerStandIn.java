// Stand-in for the app's update server (it can't be had): serves a given version document on 127.0.0.1.
package unnamed;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's update server (UpdateCheckClient's GET .../api/version): serves the
 * version document it is given, on 127.0.0.1 at a free port. Point the app at url() with the
 * system property karting.update.url.
 */
public final class UpdateServerStandIn implements AutoCloseable {
    private final HttpServer server;

    /** Serves document (e.g. {"version":"1.2.0","url":"https://..."}) with HTTP status. */
    public UpdateServerStandIn(String document, int status) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/version", exchange -> {
            byte[] body = document.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/version";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
