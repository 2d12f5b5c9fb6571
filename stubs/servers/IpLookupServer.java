// Stand-in for the public-IP lookup service (outside code, https://api.ipify.org): on 127.0.0.1 it
// answers each request with the address the request came from, {"ip": "..."} for ?format=json.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class IpLookupServer {
    /** Starts on a free port of 127.0.0.1 and returns the port. */
    public int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", IpLookupServer::answer);
        server.start();
        return server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        String query = exchange.getRequestURI().getQuery();
        // Any query holding format=json matches here, including format=jsonp, which gets bare
        // JSON. ipify instead wraps JSONP answers in a callback.
        boolean json = query != null && query.contains("format=json");
        byte[] body = (json ? "{\"ip\":\"" + ip + "\"}" : ip).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", json ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
