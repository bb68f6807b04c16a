// Stand-in for the app's two outside servers, the weather service and the ad-config server: a small
// HTTP server on this machine that answers from a JSON data file given to it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StandInServer {

    private final JsonObject data;
    private final HttpServer server;

    /**
     * Serves the data file's "weather" entries by the requested locationKey and its "config"
     * entries by the posted key, on a free port of this machine; an unknown one gets status 404.
     */
    public StandInServer(Path dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/wtr-v3/weather/all", exchange ->
                answer(exchange, "weather", param(exchange.getRequestURI().getRawQuery(), "locationKey")));
        server.createContext("/api/queryConfigByKey", exchange ->
                answer(exchange, "config", param(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), "key")));
        server.start();
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange, String section, String key) throws IOException {
        JsonElement found = key == null ? null : data.getAsJsonObject(section).get(key);
        byte[] body = (found != null ? found.toString() : "{\"code\":404,\"msg\":\"unknown key\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found != null ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The named parameter of a query or form body, decoded; null when absent. */
    private static String param(String query, String name) throws IOException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
