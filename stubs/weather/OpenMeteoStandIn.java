// Stand-in for the Open-Meteo forecast API (the real service can't be had): a small HTTP server on 127.0.0.1 that
// answers GET /v1/forecast?latitude=..&longitude=..&current=a,b,.. with the "current" values it is given.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class OpenMeteoStandIn implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, ? extends Number> current;
    /** Forecast requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();

    /** Starts on a free port of 127.0.0.1; [current] holds the values by Open-Meteo field name. */
    public OpenMeteoStandIn(Map<String, ? extends Number> current) throws IOException {
        this.current = current;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/forecast", this::answer);
        server.start();
    }

    /** What the app's weather base-URL setting is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        StringBuilder json = new StringBuilder("{\"latitude\":").append(query.get("latitude"))
                .append(",\"longitude\":").append(query.get("longitude")).append(",\"current\":{\"interval\":900");
        // Only the fields asked for and known here are answered, as the real API leaves out what it lacks.
        for (String field : query.getOrDefault("current", "").split(",")) {
            Number value = current.get(field);
            if (value != null) json.append(",\"").append(field).append("\":").append(value);
        }
        byte[] body = json.append("}}").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
