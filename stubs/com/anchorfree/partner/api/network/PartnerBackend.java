// Stand-in for the partner backend (an outside server): lives inside the SDK stand-in and answers
// each request from stubs/partner-api.json (countries with their servers, traffic, remote config)
// and from what it was sent; it remembers the tokens and credentials it handed out.
package com.anchorfree.partner.api.network;

import com.anchorfree.partner.exceptions.RequestException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PartnerBackend {
    public static final PartnerBackend INSTANCE = new PartnerBackend();
    /** The data file; tests may point it elsewhere. */
    public static File dataFile = new File(System.getProperty("user.dir"), "stubs/partner-api.json");

    private final Set<String> tokens = new HashSet<>();
    private final Map<String, JsonObject> issued = new HashMap<>();

    public synchronized String answer(String path, Map<String, String> data) throws RequestException, IOException {
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject out = new JsonObject();
        switch (path) {
            case "/user/login":
                require(data, "device_id");
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                out.addProperty("accessToken", token);
                return out.toString();
            case "/user/countries":
                authorize(data);
                JsonArray countries = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("countries")) {
                    JsonObject country = new JsonObject();
                    country.addProperty("country", c.getAsJsonObject().get("country").getAsString());
                    country.addProperty("servers", c.getAsJsonObject().getAsJsonArray("servers").size());
                    countries.add(country);
                }
                out.add("countries", countries);
                return out.toString();
            case "/user/provide":
                authorize(data);
                return provide(db, data.get("country")).toString();
            case "/user/verify":
                JsonObject creds = issued.get(require(data, "username"));
                if (creds == null || !creds.get("password").getAsString().equals(data.get("password"))
                        || creds.get("expireTime").getAsLong() <= System.currentTimeMillis()) {
                    throw new RequestException("INVALID", "Unknown or expired credentials");
                }
                return "{}";
            case "/user/remainingTraffic":
                authorize(data);
                return db.get("traffic").toString();
            case "/user/remoteConfig":
                authorize(data);
                return db.get("remoteConfig").toString();
            default:
                throw new RequestException("NOT_FOUND", "No such method " + path);
        }
    }

    /** Credentials for the servers of the asked country, or of the first country that has servers. */
    private JsonObject provide(JsonObject db, String country) throws RequestException {
        List<String> servers = new ArrayList<>();
        for (JsonElement c : db.getAsJsonArray("countries")) {
            String code = c.getAsJsonObject().get("country").getAsString();
            JsonArray list = c.getAsJsonObject().getAsJsonArray("servers");
            if ((country == null && list.size() > 0) || code.equalsIgnoreCase(String.valueOf(country))) {
                country = code;
                for (JsonElement ip : list) {
                    servers.add(ip.getAsString());
                }
                break;
            }
        }
        if (servers.isEmpty()) {
            throw new RequestException("SERVER_UNAVAILABLE", "No servers for country " + country);
        }
        JsonObject creds = new JsonObject();
        creds.addProperty("country", country);
        creds.addProperty("username", "user-" + UUID.randomUUID());
        creds.addProperty("password", UUID.randomUUID().toString());
        creds.addProperty("expireTime", System.currentTimeMillis() + db.get("credentialsTtlSeconds").getAsLong() * 1000);
        JsonArray list = new JsonArray();
        for (String ip : servers) {
            JsonObject server = new JsonObject();
            server.addProperty("address", ip);
            list.add(server);
        }
        creds.add("servers", list);
        issued.put(creds.get("username").getAsString(), creds);
        return creds;
    }

    private void authorize(Map<String, String> data) throws RequestException {
        if (!tokens.contains(data.get("access_token"))) {
            throw new RequestException("NOT_AUTHORIZED", "Unknown access token");
        }
    }

    private static String require(Map<String, String> data, String key) throws RequestException {
        String value = data.get(key);
        if (value == null || value.isEmpty()) {
            throw new RequestException("INVALID", "Missing " + key);
        }
        return value;
    }
}
