// Stand-in for the more-apps list server (outside code, http://apps.example/API/): on 127.0.0.1 it
// answers the form POST appList (field appId) with {"data": {...}} from more_apps.json beside this
// file, leaving out the asking app, and serves the icons and banners under /API/files/.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class MoreAppsServer {
    /** Folder of more_apps.json and the image files. */
    public static final File DIR = new File("stubs/servers");
    private String base;

    /** Starts on a free port of 127.0.0.1 and returns the port; the app's base URL is then http://127.0.0.1:port/API/. */
    public int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/API/";
        server.createContext("/API/appList", this::appList);
        server.createContext("/API/files/", MoreAppsServer::file);
        server.start();
        return server.getAddress().getPort();
    }

    private void appList(HttpExchange exchange) throws IOException {
        String appId = null;
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("appId")) {
                    appId = URLDecoder.decode(kv[1], "UTF-8");
                }
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || appId == null) {
            send(exchange, 400, "application/json", "{\"error\":\"appId required\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = new String(Files.readAllBytes(new File(DIR, "more_apps.json").toPath()), StandardCharsets.UTF_8)
                .replace("{base}", base);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        for (String list : new String[]{"appList", "popularApps"}) {
            JsonArray others = new JsonArray();
            for (JsonElement app : data.getAsJsonArray(list)) {
                if (!appId.equals(app.getAsJsonObject().get("appId").getAsString())) {
                    others.add(app);
                }
            }
            data.add(list, others);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange exchange) throws IOException {
        File file = new File(DIR, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.getName().endsWith(".png") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
